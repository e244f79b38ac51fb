package com.soltezo.fix.server.ui.view.address_selector;

import java.util.List;

/**
 * List checks of the address selector.
 */
public class Lists {

    /** True for a non-null list with at least one item. */
    public static boolean notEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
