package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;

/**
 * Upload spinner that shows the percentage sent so far.
 */
public class LoadingProgressDialog extends LoadingDialog {

    public LoadingProgressDialog(Context context) {
        super(context);
        setForce(true);
    }

    /** @param percent 0..1 as reported by the upload */
    public void setProgress(double percent) {
        if (textView != null) {
            textView.setText((int) (percent * 100) + "%");
        }
    }
}
