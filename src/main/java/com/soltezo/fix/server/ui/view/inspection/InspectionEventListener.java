package com.soltezo.fix.server.ui.view.inspection;

import android.view.View;

import com.soltezo.fix.server.bean.entity.CheckEventBean;

/**
 * Callbacks of an inspection event row in edit mode.
 */
public class InspectionEventListener {

    public interface Callback {
        /** The event's edit button was tapped. */
        void onEventClick(View view, CheckEventBean event);
    }
}
