/*
 * Builds signed request URLs for the server API. The public getUrl overloads fill in empty
 * defaults and pass control to the five-argument getUrl. That method resolves a path through
 * CacheUtils and joins it to the base from getApiUrl. It then appends the app, order, user,
 * company and timestamp query parameters, then a sign value from getSignWithPath, and last the
 * alliance/agent suffix. getUrl2 follows the same steps but appends the given path unchanged. The
 * signature is rebuilt from the same sources as the query, so any change to which user or company
 * value is sent needs the same change in getSignWithPath.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.constants.UrlName;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * param：网络工具类
 */

public class NetUtils {

    /**
     * Parameter names shared by two outputs: the query string, where paramAppend writes key=value,
     * and the signature input, where notEmptyAppend writes the key and value with no separator.
     */
    private static final String APP_ID = "app_id";
    private static final String COMPANY_ID = "main_company";
    private static final String USER_ID = "user_id";
    private static final String TIMESTAP = "timestamp";
    private static final String SIGN = "sign";
    private static final String ORDER_ID = "order_id";//订单编号

    /**
     * 此方法用于直接获得url
     *
     * @param context
     * @return
     */
    public static String getUrl(Context context, String url) {
        // Passes empty user, company and order ids, so the stored user and company ids are used
        // and no order_id is sent.
        return getUrl(context, url, "", "", "");
    }

    /**
     * 获取url地址
     *
     * @param context
     * @param url
     * @param order_id
     * @return
     */
    public static String getUrl(Context context, String url, String order_id) {
        return getUrl(context, url, "", "", order_id);
    }

    /**
     * 获取url地址
     *
     * @param context
     * @param url
     * @param temp_company_id
     * @param order_id
     * @return
     */
    public static String getUrl(Context context, String url, String temp_company_id, String order_id) {
        // The empty third argument leaves the user id to be read from UserUtils, while the company
        // id given here replaces the stored one.
        return getUrl(context, url, "", temp_company_id, order_id);
    }

    /**
     * 获取url地址
     *
     * @param context
     * @param url
     * @param temp_user_id
     * @param order_id
     * @return
     */
    public static String getUrl_userId(Context context, String url, String temp_user_id, String order_id) {
        // A distinct name is needed because getUrl(Context, String, String, String) already exists
        // with the same parameter types; here the user id is overridden instead of the company id.
        return getUrl(context, url, temp_user_id, "", order_id);
    }

    /**
     * 此方法用于直接获得url
     *
     * @param context
     * @return
     */
    public static String getUrl(Context context, String url, String temp_user_id, String temp_company_id, String order_id) {
        try {
            // Posts an OverallMessageBean to the activity-scoped event bus before building; any
            // exception from this is printed and swallowed, so URL building continues regardless.
            EventBusActivityScope.getDefault(null).post(new OverallMessageBean(9950, true));
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> mParams = new ArrayList<>();
        String real_url = getApiUrl(context);

        // url is a cache key, not a path. A stored value that starts with http is a full URL and
        // replaces the base; any other value is appended to the API base. A missing entry gives an
        // empty string, which leaves just the base plus ?, and that empty path is then what gets
        // signed.
        String url1 = CacheUtils.getString(context, url, "");
        if(!url1.startsWith("http")) {
            real_url = real_url + url1 + "?";
        }else {
            real_url =  url1 + "?";
        }



        // paramAppend returns an empty string for an empty value, so each optional parameter is
        // left out rather than sent as key=; for example, app id a1 becomes app_id=a1.
        String app_id = paramAppend(APP_ID, AppUtils.getAppaId(context));
        if (!isEmpty(app_id)) {
            mParams.add(app_id);
        }

        if (!isEmpty(order_id)) {
            mParams.add(paramAppend(ORDER_ID, order_id));
        }

        // A non-empty temp_user_id wins over the stored user id; getSignWithPath repeats the same
        // choice, so the signed value matches the one sent.
        if (isEmpty(temp_user_id)) {
            String user_id = paramAppend(USER_ID, UserUtils.getUserId(context));
            if (!isEmpty(user_id)) {
                mParams.add(user_id);
            }
        } else {
            mParams.add(paramAppend(USER_ID, temp_user_id));
        }

        // An explicit company id overrides the stored one, in the query and in the signed values
        // alike.
        if (isEmpty(temp_company_id)) {
            String main_company = paramAppend(COMPANY_ID, UserUtils.getCompanyId(context));
            if (!isEmpty(main_company)) {
                mParams.add(main_company);
            }
        } else {
            mParams.add(paramAppend(COMPANY_ID, temp_company_id));
        }

        // The timestamp is read here for the query and read again separately inside
        // getSignWithPath.
        String timestamp = paramAppend(TIMESTAP, TimeUtils.getCurrentTime());
        if (!isEmpty(timestamp)) {
            mParams.add(timestamp);
        }

        // Each parameter is followed by &. With app_id=a1 and timestamp=T the URL reads base +
        // path + ?app_id=a1&timestamp=T&, ready for the sign.
        if (mParams.size() > 0) {
            for (String param : mParams) {
                real_url = real_url + param + "&";
            }
        }

        // The else branch is reached only when no parameter was added, so the URL still ends in ?
        // and becomes ?&sign=...
        if (real_url.endsWith("&")) {
            // The sign is computed over url1, the resolved path or full URL, not over the cache
            // key url.
            real_url = real_url + paramAppend(SIGN, getSignWithPath(context, url1, order_id, temp_user_id, temp_company_id));
        } else {
            real_url = real_url + "&" + paramAppend(SIGN, getSignWithPath(context, url1, order_id, temp_user_id, temp_company_id));
        }

        // The suffix is appended after sign and is not part of the signed input; each of its parts
        // starts with &, so no separator is added here.
        String sign_text = getAlliance_Agent_code(context);
        if (!TextUtils.isEmpty(sign_text)) {
            real_url = real_url + sign_text;
        }
        return real_url;
    }

    /**
     * 获取url地址2
     *
     * @param context
     * @param url
     * @param order_id
     * @return
     */
    public static String getUrl2(Context context, String url, String order_id) {
        return getUrl2(context, url, "", "", order_id);
    }

    /**
     * 此方法用于直接获得url，url直接拼接在API地址(getApiUrl)之后
     * @return
     */
    public static String getUrl2(Context context, String url, String temp_user_id, String temp_company_id, String order_id) {


        List<String> mParams = new ArrayList<>();


        String real_url = getApiUrl(context);

        // Unlike getUrl, url is used as the path itself with no cache lookup, and the same raw url
        // is what gets signed below.
        real_url = real_url + url + "?";

        String app_id = paramAppend(APP_ID, AppUtils.getAppaId(context));
        if (!isEmpty(app_id)) {
            mParams.add(app_id);
        }

        if (!isEmpty(order_id)) {
            mParams.add(paramAppend(ORDER_ID, order_id));
        }

        if (isEmpty(temp_user_id)) {
            String user_id = paramAppend(USER_ID, UserUtils.getUserId(context));
            if (!isEmpty(user_id)) {
                mParams.add(user_id);
            }
        } else {
            mParams.add(paramAppend(USER_ID, temp_user_id));
        }


        if (isEmpty(temp_company_id)) {
            String main_company = paramAppend(COMPANY_ID, UserUtils.getCompanyId(context));
            if (!isEmpty(main_company)) {
                mParams.add(main_company);
            }
        } else {
            mParams.add(paramAppend(COMPANY_ID, temp_company_id));
        }

        String timestamp = paramAppend(TIMESTAP, TimeUtils.getCurrentTime());
        if (!isEmpty(timestamp)) {
            mParams.add(timestamp);
        }

        if (mParams.size() > 0) {
            for (String param : mParams) {
                real_url = real_url + param + "&";
            }
        }

        if (real_url.endsWith("&")) {
            real_url = real_url + paramAppend(SIGN, getSignWithPath(context, url, order_id, temp_user_id, temp_company_id));
        } else {
            real_url = real_url + "&" + paramAppend(SIGN, getSignWithPath(context, url, order_id, temp_user_id, temp_company_id));
        }

        String sign_text = getAlliance_Agent_code(context);
        if (!TextUtils.isEmpty(sign_text)) {
            real_url = real_url + sign_text;
        }

        return real_url;
    }

    /**
     * 获取加密码
     *
     * @param context
     * @param url
     * @param order_id
     * @return
     */
    public static String getSign(Context context, String url, String order_id, String temp_user_id) {
        // Resolves url through the cache as getUrl does and passes no company override, so the
        // stored company id is signed.
        return getSignWithPath(context, CacheUtils.getString(context, url, ""), order_id, temp_user_id, "");
    }

    /**
     * Each present value is written as key+value, so order 7 gives order_id7. The entries are
     * collected in the order app, order, user, company, timestamp, then passed through
     * OtherUtils.getSort. The result is prefixed with api_url and the secret key from AppUtils,
     * encoded with SHA-1 via Md5Utils and lowercased. The user and company overrides follow the
     * same rules as in getUrl.
     */
    private static String getSignWithPath(Context context, String api_url, String order_id, String temp_user_id, String temp_company_id) {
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

        String main_company = notEmptyAppend(COMPANY_ID, TextUtils.isEmpty(temp_company_id) ? UserUtils.getCompanyId(context) : temp_company_id);
        if (!isEmpty(main_company)) {
            params.add(main_company);
        }

        String timestamp = notEmptyAppend(TIMESTAP, TimeUtils.getCurrentTime());
        if (!isEmpty(timestamp)) {
            params.add(timestamp);
        }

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
        // A base stored under APIURL_V2 takes precedence; defaultApiUrl is evaluated on every call
        // even when the stored value is used, because it is passed as an argument.
        return CacheUtils.getString(context, "APIURL_V2", defaultApiUrl());
    }

    /**
     * 获取API地址
     */
    private static String defaultApiUrl() {
        // Constants.isAPPDEBUG chooses between the developer address and the regular API address
        // from UrlName.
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
        // Returns the cached value for urlname, or an empty string when none is stored, with no
        // base or parameters added.
        return CacheUtils.getString(context, urlname, "");
    }

    private static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Builds signature entries. The key and value are joined with no separator, so user_id with u5
     * gives user_idu5; an empty or null value gives an empty string.
     */
    public static String notEmptyAppend(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            return key + value;
        }
        return "";
    }

    /**
     * Builds query entries, such as order_id=7; an empty or null value gives an empty string,
     * which callers skip.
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
        // From Android 4.0 on, the proxy is read from the http.proxyHost and http.proxyPort system
        // properties, with an absent port counted as -1; older versions ask android.net.Proxy.
        final boolean IS_NEWVERSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_NEWVERSION) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        // A proxy counts as set only when a host is present and the port is not -1.
        return !(TextUtils.isEmpty(proxyAddress) || (proxyPort == -1));
    }

    /**
     * 渠道ID和授权变成字符串输出
     *
     * @param context
     * @return
     */
    public static String getAlliance_Agent_code(Context context) {
        // The alliance code is read with the given context, but the agent code with
        // App.getContext(). The result is empty, &alliance_code=X, &agent_code=Y, or both in that
        // order.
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

}
