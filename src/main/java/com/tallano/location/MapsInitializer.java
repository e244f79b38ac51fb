package com.tallano.location;

import android.content.Context;

import com.tallano.location.toolkit.utils.LogUtil;
import com.tallano.location.toolkit.utils.PrivacyUtil;

/**
 * Static facade over PrivacyUtil and LogUtil; the setters are synchronized on the class, so
 * concurrent updates to privacy or log state run one at a time, while the getters read without
 * that lock.
 */
public class MapsInitializer {

    /**
     * 设置是否要显示隐私协议
     *
     * @param context 上下文
     * @param show    true 显示,false不显示
     * @param agree   刚设置是否有过同意
     */
    public synchronized static void updatePrivacyShow(Context context, boolean show, boolean agree) {
        // Both the show flag and the agree flag are passed through together in a single call.
        PrivacyUtil.showPrivacyDialog(context, show, agree);
    }

    /**
     * 更新隐私协议同意状态
     *
     * @param context 上下文
     * @param agree   是否同意
     */
    public synchronized static void updatePrivacyAgree(Context context, boolean agree) {
        PrivacyUtil.updatePrivacyAgree(context, agree);
    }


    /**
     * 是否同意了，sdk隐私协议
     *
     * @param context 上下文
     */
    public static boolean getPrivacyAgree(Context context) {
        return PrivacyUtil.getPrivacyAgree(context);
    }


    /**
     * 日志开关
     *
     * @param enabled 是否使能 true 开启,false 禁止
     */
    public synchronized static void setLogEnabled(boolean enabled) {
        LogUtil.setLogEnabled(enabled);
    }

    /**
     * 获取日志状态
     */
    public static boolean isLogEnabled() {
        return LogUtil.isLogEnabled();
    }

    /**
     * 设置日志Callback
     *
     * @param logCallback 日志回调
     */
    public synchronized static void setLogCallback(LogCallback logCallback) {
        // The callback is wrapped in a new LogCallbackAdapter on each call, so setting it again
        // replaces the previous adapter instead of adding another listener.
        LogUtil.setLogCallback(new LogCallbackAdapter(logCallback));
    }

    /**
     * sdk日志的回调函数
     */
    public interface LogCallback {
        /**
         * sdk中的日志接口，有SDK的日志会通过此方法回调回去
         *
         * @param level 日志级别
         * @param tag   日志标签
         * @param msg   日志内容
         */
        void onLogReceived(int level, String tag, String msg);
    }
}
