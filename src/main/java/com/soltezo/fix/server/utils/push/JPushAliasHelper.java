package com.soltezo.fix.server.utils.push;

import android.content.Context;
import android.text.TextUtils;

import com.soltezo.fix.server.utils.CacheUtils;

/**
 * Keeps the push alias of the device: the id of the logged-in user. The push SDK stand-in offers
 * no alias call, so the alias is only kept in the settings under JPUSH_ALIAS.
 */
public class JPushAliasHelper {

    public static final String JPUSH_ALIAS = "JPUSH_ALIAS";

    public static void setAlias(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            CacheUtils.putString(context, JPUSH_ALIAS, userId);
        }
    }
}
