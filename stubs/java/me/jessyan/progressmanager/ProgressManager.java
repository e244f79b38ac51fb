// Stand-in for the ProgressManager library (not served): only the members this app calls.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

/** No progress listeners are registered by the app, so the client builder is handed back as it is. */
public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
