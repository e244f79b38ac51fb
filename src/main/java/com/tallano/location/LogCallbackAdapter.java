/*
 * Adapts the toolkit's LogUtil log callback to the public MapsInitializer callback and silently
 * drops log records when no callback was given.
 */
package com.tallano.location;

import com.tallano.location.toolkit.utils.LogUtil;

class LogCallbackAdapter implements LogUtil.LogCallback {
    final MapsInitializer.LogCallback callback;

    LogCallbackAdapter(MapsInitializer.LogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLogReceived(int level, String module, String message) {
        // A null callback is accepted at construction, so the check sits here at delivery time.
        if (this.callback != null) {
            this.callback.onLogReceived(level, module, message);
        }
    }
}
