package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;

/**
 * Loading spinner that cannot be cancelled by the user; only stopLoading2 closes it.
 */
public class LoadingDialog2 extends LoadingDialog {

    public LoadingDialog2(Context context) {
        super(context);
        setForce(true);
    }
}
