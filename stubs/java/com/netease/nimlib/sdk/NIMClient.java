// Stand-in for the NetEase NIM V2 SDK (not served): only the members this app calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService;

import java.util.HashMap;
import java.util.Map;

/** Holds the options and hands out one local service object per interface; each init starts with new services. */
public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static boolean isInitialized() { return context != null; }

    public static synchronized void initV2(Context ctx, SDKOptions opts) {
        context = ctx;
        options = opts;
        services.clear();
    }

    public static Context getContext() { return context; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            if (clazz == V2NIMLoginService.class) s = new V2NIMLoginService();
            else if (clazz == V2NIMMessageService.class) s = new V2NIMMessageService();
            else throw new IllegalArgumentException("no stand-in service " + clazz.getName());
            services.put(clazz, s);
        }
        return (T) s;
    }
}
