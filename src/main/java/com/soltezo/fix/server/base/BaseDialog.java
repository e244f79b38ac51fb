package com.soltezo.fix.server.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs. A forced dialog stays up when the user presses back or touches
 * outside it; only the code dismisses it.
 */
public class BaseDialog extends Dialog {

    private boolean force;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setForce(boolean force) {
        this.force = force;
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);
    }

    public boolean isForce() {
        return force;
    }

    public boolean isForced() {
        return force;
    }

    /** A locked (forced) dialog is not closed by other dialogs opening. */
    public boolean isLocked() {
        return force;
    }
}
