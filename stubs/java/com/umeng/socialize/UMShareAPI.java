// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No WeChat client is reached: sign-in answers with the identity last given to {@link #signIn} (unionid, openid,
 * nickname, headimgurl), and calls the listener's onError while none is given.
 */
public class UMShareAPI {
    /** Marks a share SDK of 7.1.0 or later: the served Umeng common SDK looks this field up at init and shows a notice without it. */
    private static boolean isZyb;
    private static UMShareAPI instance;
    private static Map<String, String> identity;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** The WeChat user that the next sign-ins answer with; null makes them fail. */
    public static synchronized void signIn(Map<String, String> who) {
        identity = who == null ? null : new HashMap<>(who);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    private static void answer(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        Map<String, String> who;
        synchronized (UMShareAPI.class) {
            who = identity == null ? null : new HashMap<>(identity);
        }
        listener.onStart(platform);
        if (who == null) listener.onError(platform, action, new IllegalStateException(platform + " client not available"));
        else listener.onComplete(platform, action, who);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
