/*
 * Fetches the remote app configuration, applies it to the API environment, the URL set and the
 * cached privacy-statement state, and runs the in-app update flow. getConfig must run first: it
 * creates the ConfigUrlUtils instance that checkConfig and initUrl write to. It also stores the
 * config through App.setConfigBean, where checkVerson later reads it. Update checks all pass
 * through updata, which picks a forced or a normal dialog from update_state. Both dialogs lead
 * either to startDownloadTask, which downloads an APK and launches the installer, or to toMarket,
 * which opens the store listing; outcomes that show no dialog go to the CallBack interface.
 */
package com.soltezo.fix.server.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ConfigBean;
import com.soltezo.fix.server.bean.ConfigUrlBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.UpVersonBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.ConfigLoader;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.progress.NumberProgressBar;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class ConfigUtils {

    /**
     * Used by the privacy-statement cache accessors; getConfig replaces it with its own argument.
     */
    private Context context;
    private static final String msg = "暂未安装应用市场，请下载更新";
    private static final String msg_newest = "已是最新版本";
    /**
     * Shared by the subscribers in getConfig and initUrl: onStart sets start, onCompleted sets
     * end, and the difference is logged as the response time.
     */
    private long start;
    private long end;
    /**
     * Created in getConfig; checkConfig and initUrl dereference it, so they rely on getConfig
     * having run on this instance.
     */
    private ConfigUrlUtils configUrlUtils;
    /**
     * Holds the download-progress dialog so the download subscriber can dismiss it on success or
     * failure.
     */
    MessageDialog dialog;


    public ConfigUtils(Context context) {

        this.context = context;
    }

    public void getConfig(Context context) {
        this.context = context;

        configUrlUtils = new ConfigUrlUtils(context);
        configUrlUtils.initConfig();

        // Only a response of type 0 with a non-empty JSON body is applied; errors are only logged,
        // and other types change nothing.
        ConfigLoader.checkConfig()
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        start = SystemClock.currentThreadTimeMillis();
                    }

                    @Override
                    public void onCompleted() {
                            end = SystemClock.currentThreadTimeMillis();
                            Logutils.e("接口响应时间："+(end-start));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logutils.e(e.toString());

                    }

                    @Override
                    public void onNext(NetReturnBean net) {
                        if (net.getType() == 0) {   //连接正常
                            if (!TextUtils.isEmpty(net.getJson())) {
                                ConfigBean bean = JSONObject.parseObject(net.getJson(), ConfigBean.class);

                                checkConfig(bean);
                            }

                        }
                    }
                });
    }

    private void checkConfig(ConfigBean bean) {
        App.setConfigBean(bean);

        // The raw environment value is passed on unchanged; the checks below map "1", "2" and "3"
        // to a named URL set, and any other value leaves the API URL as it was.
        configUrlUtils.setEnvironment(bean.getApi_environment());


        if (!TextUtils.isEmpty(bean.getApi_environment())) {
            if (bean.getApi_environment().equals("1")) {
                configUrlUtils.setApiUrl("STAFF_API_URL_V2");
            } else if (bean.getApi_environment().equals("2")) {
                configUrlUtils.setApiUrl("PRE_API_URL_V2");
            } else if (bean.getApi_environment().equals("3")) {
                configUrlUtils.setApiUrl("TEST_API_URL_V2");
            }
        }


        // Refreshes the URL set only when the server's API version is strictly newer than the
        // stored one, e.g. "2.1" against "2.0"; equal or older versions skip the network call.
        if (compareVersion(bean.getApi_version(), configUrlUtils.getApiVersion()) > 0) {
            initUrl(bean.getApi_version());
        }


        // The statement is flagged to show when the server's privacy version is newer than the
        // cached one, or when the user has not accepted it. With nothing cached the version
        // defaults to "0", so any version above 0 counts as newer.
        if (compareVersion(bean.getPrivacy_statement_version(), getPrivacyStatementVersion()) > 0 || isPrivacyStatement() == false) {
            setPrivacyStatementShow(true);
        } else {
            setPrivacyStatementShow(false);
        }
        // Saved after the comparison so this run compares against the previously stored value;
        // saving first would make both sides equal.
        setPrivacyStatementVersion(bean.getPrivacy_statement_version());
        setPrivacyStatementText(bean.getPrivacy_statement_text());

    }

    /**
     * Does nothing until getConfig has stored a config. Debug builds always go on to updata;
     * release builds do so only when app_version is non-empty. No version is compared here: the
     * outcome rests on update_state alone.
     */
    public void checkVerson(CallBack callBack, Context context) {

        ConfigBean bean = App.getConfigBean();

        if (bean == null) {
            return;
        }

        if (Constants.isAPPDEBUG()) {   //测试版
            updata(callBack, bean, context);
        } else {    //正式版
            if (bean.getApp_version() != null && !TextUtils.isEmpty(bean.getApp_version())) {
                updata(callBack, bean, context);
            }
        }

    }

    /**
     * Compares a separately fetched version record with the installed version name. When it is
     * newer, its fields are wrapped in a ConfigBean with update_state "2", so this path always
     * shows the dismissable dialog and never the forced one.
     */
    public void checkVresonForUpVerson(CallBack callBack, UpVersonBean bean, Context context) {
        String localVresonName = AppUtils.getVersionName(App.getContext());

        if (compareVersion(bean.getApp_version(), localVresonName) > 0) {   //此app有新版本

            ConfigBean configBean = new ConfigBean();
            configBean.setUpdate_title(bean.getUpdate_title());
            configBean.setUpdate_content(bean.getUpdate_content());
            configBean.setUpdate_state("2");
            configBean.setDownload_url_android(bean.getDownload_url_android());

            updata(callBack, configBean, context);

        } else {   //已是最新版本
            callBack.onNewest(msg_newest);
        }
    }


    /**
     * Compares dot-separated versions part by part, padding the shorter one with "0". "1.10" vs
     * "1.9" is positive because 10 > 9 as numbers, and "1.0" vs "1" gives 0. If a part fails to
     * parse as a long on either side, string comparison is used instead, so "1.a" vs "1.b" is
     * negative. Only the sign matters, and both arguments must be non-null.
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].trim() : "0";
            String y = i < b.length ? b[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Maps update_state to an action: 1 shows the forced dialog and 2 the normal one. Null, empty
     * or any other number reports the newest-version message. A non-numeric value makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void updata(CallBack callBack, ConfigBean bean, Context context) {

        String updateWay = bean.getUpdate_state();

        int way = -1;
        if (updateWay != null && !TextUtils.isEmpty(updateWay)) {
            way = Integer.valueOf(updateWay);
        }

        //update_state = 1 强更新 2 普通更新
        switch (way) {
            case -1:
                callBack.onNewest(msg_newest);
                break;
            case 1:
                forcedDialog(callBack, bean, context);
                break;
            case 2:
                popUpdateDialog(callBack, bean, context);
                break;

            default:
                callBack.onNewest(msg_newest);
                break;

        }
    }


    //强更新弹框
    private void forcedDialog(CallBack callBack, ConfigBean bean, Context context) {

        // Uses FORCE dismissal and passes a null CallBack to startDownloadTask, which makes the
        // progress dialog button-less and reports download failure as a Toast.
        View view = LayoutInflater.from(context).inflate(R.layout.dv_updata, null);
        TextView textView = (TextView) view.findViewById(R.id.dv_updata);
        textView.setText(bean.getUpdate_content());

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title(bean.getUpdate_title())
                .dismissType(MessageDialog.DismissType.FORCE)
                .customView(view)
                .leftText("立即更新")
                .rightText("商店更新").callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);

                startDownloadTask(bean.getDownload_url_android(), context, null);
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                //去应用市场

                toMarket(callBack, context);

            }

        });
        MessageDialog dialog = builder.build();
        dialog.show();
    }


    //普通更新弹框
    private void popUpdateDialog(CallBack callBack, ConfigBean bean, Context context) {


        // Same layout as the forced dialog, but with AUTO dismissal and a title cancel control.
        // The CallBack is passed on, which makes the progress dialog closable and routes download
        // failure to CallBack.onError.
        View view = LayoutInflater.from(context).inflate(R.layout.dv_updata, null);
        TextView textView = (TextView) view.findViewById(R.id.dv_updata);
        textView.setText(bean.getUpdate_content());

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title(bean.getUpdate_title())
                .titleCancelShow(true)
                .dismissType(MessageDialog.DismissType.AUTO)
                .customView(view)
                .leftText("立即更新")
                .rightText("商店更新").callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);

                startDownloadTask(bean.getDownload_url_android(), context, callBack);
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                //去应用市场

                toMarket(callBack, context);

            }
        });
        MessageDialog dialog = builder.build();

        dialog.show();
    }


    /**
     * Builds a market: view intent for this app's own package name; whether anything can handle it
     * is checked separately by judge.
     */
    public static Intent getIntent(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        return i;
    }


    /**
     * Returns true when no activity resolves the intent, that is, when the list is null or empty.
     */
    public boolean judge(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0x40);
        return (infos == null || infos.size() <= 0);
    }

    /**
     * Starts the store only if some activity resolves the intent; the catch covers launch failure
     * as well. Both failure paths report msg through CallBack.onError.
     */
    private void toMarket(CallBack callBack, Context context) {
        Intent intent = getIntent(context);
        boolean empty = judge(context, intent);
        if (!empty) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                callBack.onError(msg);
            }
        } else {
            callBack.onError(msg);
        }
    }


    /**
     * Returns at once for an empty URL. If UserUtils reports a download in progress, only a notice
     * is shown; otherwise a progress dialog is built and the APK download is subscribed. A null
     * callBack marks the forced path.
     */
    private void startDownloadTask(String downloadUrl, Context context, CallBack callBack) {

        if (TextUtils.isEmpty(downloadUrl)) return;

        if (!UserUtils.isAppDownloading(context)) {

            View view = LayoutInflater.from(context).inflate(R.layout.dv_download_progress, null);
            NumberProgressBar numberProgressBar = (NumberProgressBar) view.findViewById(R.id.dv_progress);
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.title("下载中");

            // With a CallBack, the progress dialog can be closed by an outside tap or by its
            // single button. Without one it is FORCE with no buttons, so the user has to wait for
            // the download.
            if (callBack != null) {//去除强制更新按钮

                builder.dismissType(MessageDialog.DismissType.OUTSIDECANLE)
                        .customView(view)
                        .leftShow(false)
                        .rightText("知道了").callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                    }
                });
            } else {

                builder.dismissType(MessageDialog.DismissType.FORCE)
                        .customView(view);

            }
            // Assigned to the field rather than a local because the subscriber below reads it to
            // dismiss the dialog.
            dialog = builder.build();
            dialog.show();

            Loader.DOWNLOAD(downloadUrl, FileUtils.getTimeString() + ".apk")
                    .subscribe(

                            new Subscriber<File>() {
                                @Override
                                public void onNext(File responseBody) {
                                    // The downloading flag is cleared here and in onError, so a
                                    // later call can start a new download however this one ends.
                                    UserUtils.setAppDownloading(context, false);

                                    if (dialog != null) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                    }


                                    // Hands the APK to the system installer by its package-archive
                                    // MIME type; the read-permission flag lets the receiving
                                    // activity open the uri from FileUtils.getUri.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);

                                    Uri uri = FileUtils.getUri(context, responseBody);

                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");

                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    context.startActivity(intent);

                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logutils.e(e.toString());
                                    UserUtils.setAppDownloading(context, false);

                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                    // Failure goes to the CallBack on the normal path, and to a
                                    // Toast on the forced path, where no CallBack exists.
                                    if (callBack != null) {
                                        callBack.onError("下载失败");
                                    } else {
                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                    );

        } else {

            // Reached while a download is flagged as running; it only informs the user and starts
            // nothing.
            MessageDialog.Builder builder = new MessageDialog.Builder(context);
            builder.title("正在下载")
                    .dismissType(MessageDialog.DismissType.FORCE)
                    .leftShow(false)
                    .rightText("我知道了")
                    .callback(new MessageDialog.ButtonCallback() {
                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                        }
                    });

            MessageDialog messageDialog = builder.build();
            messageDialog.show();
        }
    }



    /*
     *  设置项目地址
     * */
    private void initUrl(String version) {
        // Fetches the URL set for the given API version. A type 0 response with non-empty JSON
        // replaces all URLs via setAllUrl; anything else is logged or ignored.
        ConfigLoader.initConfig(version)

                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        start = SystemClock.currentThreadTimeMillis();
                    }

                    @Override
                    public void onCompleted() {
                        end = SystemClock.currentThreadTimeMillis();
                        Logutils.e("接口响应时间："+(end-start));

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logutils.e(e.toString());

                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        if (netReturnBean.getType() == 0) {   //连接正常
                            if (!TextUtils.isEmpty(netReturnBean.getJson())) {
                                ConfigUrlBean bean = JSONObject.parseObject(netReturnBean.getJson(), ConfigUrlBean.class);

                                configUrlUtils.setAllUrl(bean);
                            }

                        }
                    }
                });
    }


    /**
     * Receives outcomes that show no update dialog: onError for store or download failures,
     * onNewest when no update is offered.
     */
    public interface CallBack {
        void onError(String msg);

        void onNewest(String msg);
    }


    /*
    *  隐私协议版本
    * */
    public static final String PRIVACY_STATEMENT_VERSION = "PRIVACY_STATEMENT_VERSION";

    /**
     * These accessors keep the privacy state in CacheUtils under the keys above, through the
     * context field. The defaults are version "0", empty text, not accepted, and due to show.
     */
    public String getPrivacyStatementVersion() {
        return CacheUtils.getString(context, PRIVACY_STATEMENT_VERSION, "0");
    }

    public void setPrivacyStatementVersion(String version) {
        CacheUtils.putString(context, PRIVACY_STATEMENT_VERSION, version);
    }

    /*
    *  隐私协议文本
    * */
    public static final String PRIVACY_STATEMENT_TEXT = "PRIVACY_STATEMENT_TEXT";

    public String getPrivacyStatementText() {
        return CacheUtils.getString(context, PRIVACY_STATEMENT_TEXT, "");
    }

    public void setPrivacyStatementText(String text) {
        CacheUtils.putString(context, PRIVACY_STATEMENT_TEXT, text);
    }

    /*
    *  隐私协议
    * */
    public static final String PRIVACY_STATEMENT = "PRIVACY_STATEMENT";

    /**
     * Read by checkConfig: while this is false, the show flag is always set, whatever the version.
     */
    public boolean isPrivacyStatement() {
        return CacheUtils.getBoolean(context, PRIVACY_STATEMENT, false);
    }

    public void setPrivacyStatement(boolean isPrivacyStatement) {
        CacheUtils.putBoolean(context, PRIVACY_STATEMENT, isPrivacyStatement);
    }


    /*
     *  隐私协议展示
     * */
    public static final String PRIVACY_STATEMENT_SHOW = "PRIVACY_STATEMENT_SHOW";

    public boolean isPrivacyStatementShow() {
        return CacheUtils.getBoolean(context, PRIVACY_STATEMENT_SHOW, true);
    }

    public void setPrivacyStatementShow(boolean isClash) {
        CacheUtils.putBoolean(context, PRIVACY_STATEMENT_SHOW, isClash);
    }


}
