/*
 * Shows user messages. showError and the three-argument show both display a long Toast centered on
 * screen. The four-argument show raises a TSnackbar on the given view, with the normal prompt
 * theme, black text and a minimum height of 44 dp converted to pixels.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.snack_bar.Prompt;
import com.soltezo.fix.server.ui.view.snack_bar.TSnackbar;

public class TSnackbarUtils {
    /**
     * error
     * @param v
     * @param message
     */
    public static void showError(View v, Context context, String message) {
        // Builds the same centered long toast as the three-argument show.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * success
     * @param v
     * @param message
     */
    public static void show(View v,Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * 带有长度的显示
     * @param v
     * @param context
     * @param message
     * @param length
     */
    public static void show(View v, Context context, String message, int length) {
        // The caller's length is passed straight to TSnackbar.make.
        TSnackbar.make(v, message, length, 0).setPromptThemBackground(Prompt.NORMAL).setTextColor(context.getResources().getColor(R.color.black)).setMinHeight(0,DpOrPxUtils.dp2px(context,44.0F)).show();
    }
}
