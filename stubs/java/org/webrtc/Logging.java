// Stand-in for the WebRTC Android library (not served): only the members the partial com/qiniu tree calls.
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
