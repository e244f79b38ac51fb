package com.soltezo.fix.server.ui.view.inspection;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callbacks of the picture grids inside the inspection rows.
 */
public class InspectionItemAdapterHelper {

    /** A picture of a check item was tapped (the grid, the cell, its position and id). */
    public interface OnInspectionItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
