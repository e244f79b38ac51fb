/*
 * Builds signed request URLs for the server API and reports the proxy and network state. The
 * public getUrl overloads feed the private six-argument getUrl. That method takes its base and
 * path from getBaseUrl, appends the app, order, user, company and timestamp parameters, adds a
 * sign from getSign, and then the alliance/agent suffix. getSign re-reads the same cache entry and
 * stored ids on its own, so the query and the signature must keep drawing on the same sources.
 * isWifiProxy and isWifi answer separate questions about the device's connection.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.constants.UrlName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * param：网络工具类
 */

public class NetUtils_2022 {

    /**
     * Parameter names written as key=value in the query and as key followed by value in the
     * signature input.
     */
    private static final String APP_ID = "app_id";
    private static final String COMPANY_ID = "main_company";
    private static final String USER_ID = "user_id";
    private static final String TIMESTAP = "timestamp";
    private static final String SIGN = "sign";
    private static final String ORDER_ID = "order_id";//订单编号

    /**
     * getAction获取url地址
     *
     * @param context
     * @param url
     * @return
     */
    public static String getUrl(Context context, String url) {
        // Used for GET requests: with no overrides, the stored user and company ids are used and
        // the path comes from the cache.
        return getUrl(context, url, "", "", "",false);
    }

    /**
     * postBody获取url地址
     *
     * @param context
     * @param url
     * @param map
     * @return
     */
    public static String getUrl(Context context, String url, Map<String, String> map) {

        String order_id = "";
        String user_id = "";

        // Only the order_id and user_id entries of the body map are used, and they go into both
        // the query and the signature; other keys are ignored, and a missing key keeps its empty
        // default.
        for (String key : map.keySet()) {
            if (ORDER_ID.equals(key)) {
                order_id = map.get(key);
            } else if (USER_ID.equals(key)) {
                user_id = map.get(key);
            }
        }
        // Passes false for isNeedCall, as the other public overload does, so getBaseUrl takes its
        // cache branch.
        return getUrl(context, url, user_id, "", order_id,false);
    }

    /**
     * 拼接所有信息为获取的URL
     *
     * @param context
     * @param url
     * @param temp_user_id
     * @param temp_company_id
     * @param order_id
     * @param isNeedCall    true时url直接拼接在默认API地址之后
     * @return
     */
    private static String getUrl(Context context, String url, String temp_user_id, String temp_company_id,
                                String order_id, boolean isNeedCall) {
        List<String> mParams = new ArrayList<>();
        // getBaseUrl returns the base and path already ending in ?, so parameters can follow
        // directly.
        String real_url = getBaseUrl(context, url, isNeedCall);

        String app_id = paramAppend(APP_ID, AppUtils.getAppaId(context));
        if (!isEmpty(app_id)) {
            mParams.add(app_id);
        }

        if (!isEmpty(order_id)) {
            mParams.add(paramAppend(ORDER_ID, order_id));
        }

        // A non-empty temp_user_id replaces the stored user id here, and getSign makes the same
        // choice.
        if (isEmpty(temp_user_id)) {
            String user_id = paramAppend(USER_ID, UserUtils.getUserId(context));
            if (!isEmpty(user_id)) {
                mParams.add(user_id);
            }
        } else {
            mParams.add(paramAppend(USER_ID, temp_user_id));
        }

        // The company override reaches only the query, while the signature uses the stored company
        // id; both entry points pass no override.
        if (isEmpty(temp_company_id)) {
            String main_company = paramAppend(COMPANY_ID, UserUtils.getCompanyId(context));
            if (!isEmpty(main_company)) {
                mParams.add(main_company);
            }
        } else {
            mParams.add(paramAppend(COMPANY_ID, temp_company_id));
        }

        // The timestamp is read here for the query and read again separately inside getSign.
        String timestamp = paramAppend(TIMESTAP, TimeUtils.getCurrentTime());
        if (!isEmpty(timestamp)) {
            mParams.add(timestamp);
        }

        if (mParams.size() > 0) {
            for (String param : mParams) {
                real_url = real_url + param + "&";
            }
        }

        // The else branch is taken only when no parameter was added, giving ?&sign=...; otherwise
        // the URL already ends in &.
        if (real_url.endsWith("&")) {
            // getSign receives the raw url key and resolves it through the cache again itself.
            real_url = real_url + paramAppend(SIGN, getSign(context, url, order_id, temp_user_id));
        } else {
            real_url = real_url + "&" + paramAppend(SIGN, getSign(context, url, order_id, temp_user_id));
        }

        // The alliance/agent suffix, with each part starting with &, follows the sign and is not
        // signed.
        String sign_text = getAlliance_Agent_code(context);
        if (!TextUtils.isEmpty(sign_text)) {
            real_url = real_url + sign_text;
        }
        return real_url;
    }

    /**
     * 获取base_url、加上?
     *
     * @param context
     * @param url
     * @param isNeedCall true：url直接拼接在默认API地址之后；false：从缓存读取url再拼接
     * @return String
     */
    public static String getBaseUrl(Context context, String url, boolean isNeedCall) {

        String real_url;
        // With isNeedCall true, defaultApiUrl is used directly, bypassing any base stored under
        // APIURL_V2, and url is appended as given with no cache lookup.
        if (isNeedCall) {
            real_url = defaultApiUrl();
            real_url = real_url + url + "?";
        } else {
            real_url = getApiUrl(context);

            // Unlike NetUtils, a missing cache entry falls back to url itself, so a plain path
            // still works. Signing reads the cache the same way, so the path signed is the one
            // sent.
            String url1 = CacheUtils.getString(context, url, url);
            if (!url1.startsWith("http")) {
                real_url = real_url + url1 + "?";
            } else {
                real_url = url1 + "?";
            }
        }
        return real_url;
    }

    /**
     * 获取加密码
     *
     * @param context
     * @param url
     * @param order_id
     * @return String
     */
    private static String getSign(Context context, String url, String order_id, String temp_user_id) {
        String api_url = CacheUtils.getString(context, url, url);
        List<String> params = new ArrayList<>();
        String app_id = notEmptyAppend(APP_ID, AppUtils.getAppaId(context));
        if (!isEmpty(app_id)) {
            params.add(app_id);
        }

        String orderid = notEmptyAppend(ORDER_ID, order_id);
        if (!isEmpty(orderid)) {
            params.add(orderid);
        }

        String user_id = "";
        if (TextUtils.isEmpty(temp_user_id)) {
            user_id = notEmptyAppend(USER_ID, UserUtils.getUserId(context));
        } else {
            user_id = notEmptyAppend(USER_ID, temp_user_id);
        }

        if (!isEmpty(user_id)) {
            params.add(user_id);
        }

        String main_company = notEmptyAppend(COMPANY_ID, UserUtils.getCompanyId(context));
        if (!isEmpty(main_company)) {
            params.add(main_company);
        }

        String timestamp = notEmptyAppend(TIMESTAP, TimeUtils.getCurrentTime());
        if (!isEmpty(timestamp)) {
            params.add(timestamp);
        }

        // The signed input is the resolved path, then the secret key from AppUtils, then the
        // entries passed through OtherUtils.getSort. For example, app id a1 and order 7 contribute
        // app_ida1 and order_id7. The SHA-1 result is logged and then lowercased.
        String sign_params = api_url + AppUtils.getSecrekey(context) + OtherUtils.getSort(params);

        sign_params = Md5Utils.encodeSHA1(sign_params);
        Logutils.e(sign_params + "///");
        sign_params = OtherUtils.toLower(sign_params);

        return sign_params;
    }

    /**
     * 获取API地址
     *
     * @param context
     * @return
     */
    public static String getApiUrl(Context context) {
        // A base stored under APIURL_V2 wins; otherwise defaultApiUrl picks the developer or
        // regular address from Constants.isAPPDEBUG.
        return CacheUtils.getString(context, "APIURL_V2", defaultApiUrl());
    }

    /**
     * 获取API地址
     */
    private static String defaultApiUrl() {
        if (Constants.isAPPDEBUG()) {
            return UrlName.getApiUrlDeveloper();
        } else {
            return UrlName.getApiUrl();
        }
    }

    /**
     * 仅读取URL
     *
     * @param urlname
     * @param context
     * @return
     */
    public static String getUrl(String urlname, Context context) {
        // Reads the cache with an empty default, unlike getBaseUrl, which falls back to the key
        // itself.
        return CacheUtils.getString(context, urlname, "");
    }

    private static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Signature form of an entry: timestamp with T gives timestampT; an empty value gives an empty
     * string.
     */
    public static String notEmptyAppend(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            return key + value;
        }
        return "";
    }

    /**
     * Query form of an entry: timestamp with T gives timestamp=T; an empty value gives an empty
     * string.
     */
    public static String paramAppend(String key, String value) {
        if (TextUtils.isEmpty(value))
            return "";
        return key + "=" + value;
    }

    /**
     * 判断是否开启代理
     *
     * @return true 开启了代理，false 正常
     */
    public static boolean isWifiProxy(Context context) {
        final boolean IS_NEWVERSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        // From Android 4.0 on, system properties hold the proxy, and a missing port is treated as
        // -1; earlier versions query android.net.Proxy with the context.
        if (IS_NEWVERSION) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return !(TextUtils.isEmpty(proxyAddress) || (proxyPort == -1));
    }

    /**
     * 渠道ID和授权变成字符串输出
     *
     * @param context
     * @return
     */
    public static String getAlliance_Agent_code(Context context) {
        // The alliance code uses the given context but the agent code uses App.getContext(). The
        // result is empty, &alliance_code=X, &agent_code=Y, or both in that order.
        String alliance_code = AppUtils.getAlliance_code(context);
        String agent_code = AppUtils.getAgent_code(App.getContext());
        String sign_text = "";
        if (!TextUtils.isEmpty(alliance_code)) {
            sign_text = "&alliance_code=" + alliance_code;
        }
        if (!TextUtils.isEmpty(agent_code)) {
            sign_text = sign_text + "&agent_code=" + agent_code;
        }
        return sign_text;
    }

    //判断用户是否处于WIFI
    public static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as not on Wi-Fi;
        // any other active network type also returns false.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

}
