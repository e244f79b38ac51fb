package com.soltezo.fix.server.utils.push;

import android.content.Context;
import android.content.Intent;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.utils.UserUtils;

/**
 * The account was signed in elsewhere (push error 6002): clears the login and opens the login
 * screen in a fresh task.
 */
public class ForceLogoutHelper {

    public static void handle(Context context) {
        MainPushUtils.cancelAllPush(context);
        UserUtils.setLoginInfo(context, null, false);
        UserUtils.setLogin(context, false);
        UserUtils.setToken(context, null);
        Intent intent = new Intent(context, LoginAcitvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
