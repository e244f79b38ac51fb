package com.soltezo.fix.server.ui.view.productpickerview;

/**
 * What an OrderTypePickerView lists.
 */
public interface PickerCallbacks {

    enum PickerType {
        ORDERTYPE, REPORTCOMPANY
    }
}
