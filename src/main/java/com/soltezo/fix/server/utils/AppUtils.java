/*
 * Reads app and device facts: version name, brand plus model, a persistent random device id, and
 * values stored in the manifest meta-data. Meta-data strings have one leading "A" stripped.
 * Lookups that fail return "" rather than throwing. The longClickCopy overloads attach a
 * long-press listener that puts text on the system clipboard and shows a snackbar.
 */
package com.soltezo.fix.server.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.UUID;

/**
 * 类描述：App信息获取工具类
 */
public class AppUtils {

    /**
     * 获取App的versionName
     *
     * @param ctx 上下文环境信息
     * @return 版本信息
     */
    public static String getVersionName(Context ctx) {

        // A null context returns "" before the package manager is touched; a failed package lookup
        // also ends in "".
        if (ctx == null) {
            return "";
        }

        String version = "";
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取App的versionName
     *
     * @param ctx 上下文环境信息
     * @return 版本信息
     */
    public static String getVersionNameAndBase(Context ctx) {

        // Same lookup as getVersionName, returning the plain versionName.
        if (ctx == null) {
            return "";
        }

        String version = "";
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取设备机型
     */
    public static String getDeviceType() {

        // Brand and model are joined with no separator before being passed to OtherUtils.doTrim.
        return OtherUtils.doTrim(Build.BRAND + Build.MODEL);

    }


    /**
     * 获取设备id，首次生成一个默认的并保存在本地
     */
    public static String getDeviceId(Context context) {
        //获取到设备id
        return getDefaultDeviceId(context);
    }

    /**
     * 获取appid
     */
    public static String getAppaId(Context context) {
        String key = "";
        try {
            // metaData is null when the manifest declares no meta-data, so the get call then
            // throws; the catch turns that case, and a missing key, into "". String.valueOf turns
            // non-string values such as integers into text before getString runs.
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.appid");
            if (value != null) {
                key = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }


    /**
     * 获取secrekey
     */
    public static String getSecrekey(Context context) {
        String key = "";
        try {
            // Same meta-data read as getAppaId, for the key com.soltezo.secrekey.
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.secrekey");
            if (value != null) {
                key = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 获取渠道号
     */
    public static String getSourceCode(Context context) {
        String key = "";
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.source_code");
            if (value != null) {
                key = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 获取平台编号
     */
    public static String getplatformCode(Context context) {
        String platformCode = "";
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.platform_code");
            if (value != null) {
                platformCode = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return platformCode;
    }


    /**
     * 获取联盟code
     */
    public static String getAlliance_code(Context context) {
        String allianceCode = "";
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.alliance_code");
            if (value != null) {
                allianceCode = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allianceCode;
    }


    /**
     * 获取经销商code
     */
    public static String getAgent_code(Context context) {
        String agentCode = "";
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("com.soltezo.agent_code");
            if (value != null) {
                agentCode = getString(String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agentCode;
    }


    /**
     * 获取默认的设备id
     */
    private static String getDefaultDeviceId(Context context) {
        //获取缓存
        String defaultDeviceId = CacheUtils.getString(context, "DefaultDeviceId", "");
        // The id is made once and kept in CacheUtils under DefaultDeviceId, so later calls return
        // the same value while that entry exists. It comes from a random UUID passed through
        // Md5Utils.encode, not from device hardware.
        if (TextUtils.isEmpty(defaultDeviceId)) {
            //生成一个默认设备id并缓存
            defaultDeviceId = Md5Utils.encode(UUID.randomUUID().toString());
            CacheUtils.putString(context, "DefaultDeviceId", defaultDeviceId);
        }
        return defaultDeviceId;
    }


    /**
     * 如果第一个字符是A  则去掉第一个字符
     */
    private static String getString(String key) {
        // Removes only one leading A: "A123" → "123", "AA1" → "A1", while "B1" and "" are
        // unchanged.
        if (!TextUtils.isEmpty(key) && key.startsWith("A")) {
            key = key.substring(1, key.length());
        }
        return key;
    }


    /**
     * The text is read and trimmed at press time, so later changes to the view's text are what
     * gets copied. Returning true consumes the long press, so no click follows it.
     */
    public static void longClickCopy(TextView view, Context context) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = view.getText().toString().trim();
                myClip = ClipData.newPlainText("item", text);
                myClipboard.setPrimaryClip(myClip);
                TSnackbarUtils.show(view, context, "已复制!");
                return true;

            }
        });


    }


    /**
     * Copies textStr as it was when the listener was set, untrimmed, whatever the view shows
     * later.
     */
    public static void longClickCopy(View view, Context context,String textStr){
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = textStr ;
                myClip = ClipData.newPlainText("item", text);
                myClipboard.setPrimaryClip(myClip);
                TSnackbarUtils.show(view, context, "已复制!");
                return true;

            }
        });
    }


}
