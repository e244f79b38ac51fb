/*
 * Static entry points for push setup and teardown. init and RegistPush hand off to NIMUtils.
 * cancelAllPush logs out of NIMUtils, then asks the server to drop the push binding for the token
 * cached under PUSH_TOKEN. The cached token is cleared once that delete request finishes, whether
 * it succeeded or failed.
 */
package com.soltezo.fix.server.utils.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class MainPushUtils {

    public static final String PUSH_TOKEN = "HuaweiPushToken";

    private static PUSH_TAG TAG = PUSH_TAG.NON;

    public static PUSH_TAG getTag() {
        return TAG;
    }

    public static void init(App app, Context context) {
        NIMUtils nimUtils = new NIMUtils(app, context);
        nimUtils.init();
    }

    public static void RegistPush(Activity app) {//注册
        NIMUtils.login(app);
    }

    public static void setToken(Context cn, String token) {
    }

    public static void delToken(Context context,String token) {
        // An empty token sends no request; this includes the empty default that cancelAllPush
        // passes when no token is cached.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(context));
        map.put("push_token", token);
        map.put("type", String.valueOf(getType()));
        Loader.DELETE("USER_PUSHBIND", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The cached token is cleared on error as well as on success, so a later
                // cancelAllPush finds no token to send.
                Logutils.e("HMS;NetError：");
                CacheUtils.putString(context, PUSH_TOKEN, "");
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                Logutils.e("HMS;NetReturn：" + netReturnBean.getType());
                CacheUtils.putString(context, PUSH_TOKEN, "");
            }
        });
    }

    public static void cancelAllPush(Context cn) {
        NIMUtils.logout();
        delToken(cn,CacheUtils.getString(cn, PUSH_TOKEN, ""));
    }


    /**
     * Maps TAG to the numeric push type sent to the server: JPUSH 1, HUAWEI 2, OPPO 3, VIVO 4, MI
     * 5, and 0 for NON.
     */
    private static int getType() {
        int type = 0;
        PUSH_TAG tag = getTag();
        switch (tag) {
            case JPUSH:
                type = 1;
                break;
            case HUAWEI:
                type = 2;
                break;
            case OPPO:
                type = 3;
                break;
            case VIVO:
                type = 4;
                break;
            case MI:
                type = 5;
                break;
        }
        return type;
    }


    public enum PUSH_TAG {
        HUAWEI, JPUSH, OPPO, VIVO, MI, NON
    }
}
