package com.soltezo.fix.server.ui.view.inspection;

/**
 * Display settings of InspectionView.
 */
public class InspectionViewConfig {

    /** ONE: the check events; TWO: the checked devices. */
    public enum InspectionDisplayMode {
        ONE, TWO
    }
}
