package com.soltezo.fix.server.ui.view.inspection;

import android.view.View;
import android.widget.AdapterView;

import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;

/**
 * Callbacks of an editable inspection check item.
 */
public class InspectionItemListener {

    public interface Callback {
        /** Save pressed with the chosen state, the detail text and the measured value. */
        void onSaveCheck(View view, PollingCheckBean check, CheckEventBean event, int state, String detail, String value);

        /** The item wants a photo taken and uploaded. */
        void onUploadRequested(View view, PollingCheckBean check);

        /** A photo of the item was tapped. */
        void onPhotoPreview(AdapterView<?> parent, View view, int position, long id, PollingCheckBean check, CheckEventBean event);
    }
}
