// Stand-in for the Huawei HMS Core SDK (not served): only the members this app calls.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/** A plain view in place of the camera scanner: it keeps the callback; decoded(text) stands for a code the camera read. */
public class RemoteView extends FrameLayout {
    private OnResultCallback callback;
    private boolean continuously, paused;
    private final Rect boundingBox;

    private RemoteView(Builder b) {
        super(b.context);
        continuously = b.continuously;
        boundingBox = b.boundingBox;
    }

    public void setOnResultCallback(OnResultCallback callback) { this.callback = callback; }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** A code the camera decoded (no camera here: the caller hands over its text); dropped while scanning is paused. */
    public void decoded(String text) {
        if (callback != null && !paused) callback.onResult(new com.huawei.hms.ml.scan.HmsScan[]{new com.huawei.hms.ml.scan.HmsScan(text)});
    }

    public void pauseContinuouslyScan() { paused = true; }

    public void resumeContinuouslyScan() { paused = false; }

    public static class Builder {
        private Context context;
        private Rect boundingBox;
        private boolean continuously;

        public Builder setContext(Context context) { this.context = context; return this; }

        public Builder setBoundingBox(Rect rect) { boundingBox = rect; return this; }

        public Builder setContinuouslyScan(boolean on) { continuously = on; return this; }

        public RemoteView build() { return new RemoteView(this); }
    }
}
