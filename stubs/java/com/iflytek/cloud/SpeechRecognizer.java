// Stand-in for the iFlytek speech SDK (not served): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** No speech engine here: init reports UNAVAILABLE (posted to the main thread) and so does startListening. */
public class SpeechRecognizer {
    public static final int UNAVAILABLE = 21001;
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer(InitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(UNAVAILABLE));
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    /** A null key clears all parameters. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) { return UNAVAILABLE; }

    public void stopListening() {
    }

    public void cancel() {
    }
}
