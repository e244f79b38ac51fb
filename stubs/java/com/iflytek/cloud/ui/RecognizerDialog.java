// Stand-in for the iFlytek speech SDK (not served): only the members this app calls.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/** A plain dialog with a "textlink" text view; with no engine, showing it reports UNAVAILABLE to the listener. */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        TextView text = new TextView(context);
        text.setTag("textlink");
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        if (initListener != null) new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(SpeechRecognizer.UNAVAILABLE));
    }

    public void setListener(RecognizerDialogListener listener) { this.listener = listener; }

    @Override
    public void show() {
        super.show();
        RecognizerDialogListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(new SpeechError(SpeechRecognizer.UNAVAILABLE, "speech engine not available")));
    }
}
