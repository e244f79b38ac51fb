/*
 * Sets up process-wide state when the app process starts and then serves as a static hub for it:
 * the context, the activity list, the server config, an unread badge count, the Qiniu upload
 * manager and the AMap track client. onCreate does the local setup (logging, image loader,
 * fragment stack, permissions) and runs initShare only after the privacy statement has been
 * accepted; initShare sets up the third-party SDKs at most once, guarded by sdkInited. Tracking
 * runs checkTrack → startTrack or showDialog → start. start then looks up or creates a terminal,
 * stores terminalId and starts the track service, and onTrackLifecycleListener starts gathering
 * once that service reports success. Almost all state is static, so attachBaseContext must store
 * context before any helper here is used.
 */
package com.soltezo.fix.server;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.hms.aaid.HmsInstanceId;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.ConfigBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.ConfigUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.NotifyManager;
import com.soltezo.fix.server.utils.PermissionUtils;
import com.soltezo.fix.server.utils.TrackUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wz.location.map.util.WzManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.litepal.LitePal;

public class App extends MultiDexApplication {

    //微信分享
    public static final String APPID = "YOUR_WECHAT_APP_ID";
    public static final String APPSECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Set together with application in onCreate and returned by instance() and getInstance(); null
     * before onCreate runs.
     */
    private static App instance;
    //全局context
    private static Context context;
    //全局未读消息数量
    public static int badgeCount = 0;
    //微信接口
    private static IWXAPI api;
    //轨迹终端ID
    private static long terminalId;
    /**
     * Null until track() has built it; start() builds it on demand, and stopTrack skips its call
     * while it is null.
     */
    private static AMapTrackClient aMapTrackClient;
    private static PermissionUtils permissionUtils;
    //第三方SDK是否已初始化
    private static volatile boolean sdkInited;
    //七牛上传
    private static UploadManager uploadManager;
    /**
     * Only the most recently registered fragment is kept; showDialog's confirm button uses its
     * permissionXUtils, so a fragment must have been registered through addFragment before that
     * button is pressed.
     */
    private static BaseFragment baseFragment;
    /**
     * Created in onCreate, so addActivity before then would hit null; nothing here removes
     * entries.
     */
    private static List<Activity> activityList;
    private static ConfigBean configBean;
    /**
     * Single listener notified by setConfigBean after a new config has been stored.
     */
    private static CheckConfig checkConfig;
    public static App application;


    public static App instance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The static context is the base context handed in here, not the Application, and every
        // static helper below reads it.
        this.context = base;
        // Installs the secondary dex files before onCreate, so classes held in them can load.
        MultiDex.install(context);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        instance = this;
        // Must come first because Constants.isAPPDEBUG() is read by Logutils, Fragmentation, Umeng
        // and Bugly below.
        Constants.init(Constants.APP_MODEL.RELEASE);
        //初始化Act操作类
        activityList = new ArrayList<Activity>();

        ConfigUtils configUtils = new ConfigUtils(context);
        Logutils.init(Constants.isAPPDEBUG());
        //imageTool初始化
        initImageLoader(context);
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(Constants.isAPPDEBUG())
                .install();
        // Shared instance returned by getPermission(); permissionReload swaps in a new one.
        permissionUtils = new PermissionUtils(context);
        // Without an accepted privacy statement, no third-party SDK is started here and they stay
        // uninitialized until initShare runs.
        if (configUtils.isPrivacyStatement()) {
            UMConfigure.preInit(context, null, null);
            initShare();
        }

    }

    public static void initShare() {
        // Makes repeated calls no-ops; the flag is set before any SDK work, so an exception part
        // way through is not followed by a second attempt.
        if (sdkInited) {
            return;
        }
        sdkInited = true;
        // Qiniu, tracking, vendor push, LitePal, Umeng, WeChat, Bugly and location are set up only
        // in the main process; every process still runs the push init after this block.
        if (NIMUtil.isMainProcess(application)) {
            //七牛上传
            initQiNiu();
            //轨迹上传
            track();

            HmsInstanceId.getInstance(context).getId();
            AGConnectInstance.initialize(application);
            HeytapPushManager.init(application, true);
            HonorPushClient.getInstance().init(application, true);
            LitePal.initialize(context);
            //显式进行用户的隐私授权确认。“true”表示已经获得用户授权，SDK会正常采集数据。
            UMConfigure.submitPolicyGrantResult(context, true);
            //友盟初始化
            UMConfigure.init(context, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(Constants.isAPPDEBUG());
            // Hands the WeChat app credentials to Umeng's share platform, with the file provider
            // authority it uses for file sharing.
            PlatformConfig.setWeixin(APPID, APPSECRET);
            PlatformConfig.setWXFileProvider("com.soltezo.fix.server.fileprovider");
            // 将该app注册到微信
            api = WXAPIFactory.createWXAPI(context, APPID, true);
            // Registers with WeChat immediately, and the receiver below registers again each time
            // WeChat's refresh broadcast arrives.
            api.registerApp(APPID);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(APPID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

            // Bugly crash reporting, with its debug mode following the app's debug flag.
            CrashReport.initCrashReport(App.getContext(), "YOUR_BUGLY_APP_ID", Constants.isAPPDEBUG());

            //初始化定位
            WzManager.getInstance(context);

            // Ensures the notification channels exist before any notification is posted.
            NotifyManager.ensureChannels(context);
        }

        //推送初始化
        MainPushUtils.init(application, context);

    }

    public static IWXAPI getApi() {
        return api;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    //初始化轨迹服务客户端
    public static void track() {
        try {
            // Both privacy flags are set before the client is constructed, as the track SDK checks
            // them when it starts.
            AMapTrackClient.updatePrivacyShow(context, true, true);
            AMapTrackClient.updatePrivacyAgree(context, true);
            aMapTrackClient = new AMapTrackClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置上传或缓存的最小时间间隔(单位秒)
        aMapTrackClient.setInterval(10, 60);
        aMapTrackClient.setCacheSize(20);
    }

    public static AMapTrackClient getaMapTrackClient() {
        return aMapTrackClient;
    }

    /**
     * Decides per company whether tracking should run; a null or empty list, or one where no
     * company qualifies, ends in stopTrack. Each qualifying company calls startTrack separately,
     * so two qualifying companies give two start attempts or two dialogs.
     */
    public static void checkTrack(List<CompanyBean> list, PermissionUtils permissionUtils, Context context) {
        boolean finish = true;
        if (list != null && list.size() > 0) {
            for (CompanyBean mCompanyBean : list) {
                String id_s = mCompanyBean.getId();
                getPermission();
                // Uses the permissionUtils argument, not the static field, to check permission
                // code 555 for this company id.
                boolean check = permissionUtils.checkPermissionSing(id_s, 555);
                // && binds tighter than ||, so is_location == 1 qualifies on its own, while either
                // record flag needs check to be true; e.g. is_location 0, is_trajectory_record 1,
                // check false does not start.
                if (mCompanyBean.getIs_location() == 1 || (mCompanyBean.getIs_trajectory_record() == 1 || mCompanyBean.getIs_task_track_record() == 1) && check) {
                    finish = false;
                    startTrack(mCompanyBean, context);
                }
            }
            if (finish) {
                stopTrack();
            }
        } else {
            stopTrack();
        }
    }

    public static void stopTrack() {
        String userId = UserUtils.getUserId(context);
        // terminalId stays 0 until start() has stored a terminal, so before that no stop request
        // is sent.
        if (aMapTrackClient != null && terminalId != 0) {
            aMapTrackClient.stopTrack(new TrackParam(TrackUtils.serviceId, terminalId), onTrackLifecycleListener);
        }
    }

    public static void startTrack(CompanyBean mCompanyBean, Context context) {
        // Only coarse location is checked; when granted, tracking starts at once, otherwise the
        // company is asked for permission through the dialog.
        int permissionState = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            showDialog(mCompanyBean, context);
        }

    }

    public static void showDialog(CompanyBean mCompanyBean, Context context) {
        String name = mCompanyBean.getName();
        // The fixed prefix "系统检测到您所在的 " is 10 characters (9 plus the space), which the span
        // offsets below depend on.
        String string = "系统检测到您所在的 " + name + " 已经开启了轨迹上传功能，请您开启定位权限";

        SpannableStringBuilder spanString = new SpannableStringBuilder(string);

        //设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF262626);
        // Dark grey over the 10-character prefix [0, 10).
        spanString.setSpan(foregroundColorSpan, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xFFF7534F);
        // Red over the company name; for a 4-character name this covers [10, 14), and the grey
        // tail then covers [14, string.length()).
        spanString.setSpan(foregroundColorSpan2, 10, name.length() + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(0xFF262626);
        spanString.setSpan(foregroundColorSpan3, name.length() + 10, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The left button only dismisses. The right button asks for coarse location through the
        // registered fragment and calls start() directly when it is granted, skipping startTrack's
        // check.
        DialogUtils.confirm(context, "提示", spanString, "取消", "确定", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                baseFragment.permissionXUtils.checkPermissionX((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        App.start();
                    } else {
                        baseFragment.permissionXUtils.showError(context, allGranted, grantedList, deniedList);
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION);
            }


        }).show();
    }

    /**
     * The terminal is looked up by the user id. A tid of 0 or less means none exists yet, so one
     * is created; otherwise the existing tid is reused. In both cases the tid is stored in
     * terminalId before startTrack is called.
     */
    public static void start() {
        String userId = UserUtils.getUserId(context);
        if (aMapTrackClient == null) {
            track();
            // Runs again now that track() has assigned the client, and the return stops this call
            // from running on.
            start();
            return;
        }
        // Each response arrives asynchronously in the listener below; only onQueryTerminalCallback
        // drives the flow.
        aMapTrackClient.queryTerminal(new QueryTerminalRequest(TrackUtils.serviceId, userId), new OnTrackListener() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                if (response.isSuccess()) {
                    if (response.getTid() <= 0) {
                        // Creates a terminal named by the user id under the same service id used
                        // for the query.
                        aMapTrackClient.addTerminal(new AddTerminalRequest(userId, TrackUtils.serviceId), new OnTrackListener() {
                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse response) {
                                if (response.isSuccess()) {
                                    // Stored so stopTrack can later stop this terminal.
                                    terminalId = response.getTid();
                                    Logutils.e("MapTrack+terminalId//" + terminalId);
                                    // The shared lifecycle listener receives the result and starts
                                    // gathering on success.
                                    aMapTrackClient.startTrack(new TrackParam(TrackUtils.serviceId, terminalId), onTrackLifecycleListener);
                                } else {
                                    Logutils.e("MapTrack+请求失败");
                                }
                            }

                            // Apart from terminal creation, callbacks on this inner listener only
                            // write log lines.
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse response) {
                                Logutils.e("MapTrack+onQueryTerminalCallback");
                                Logutils.e("MapTrack" + response.getTid());
                            }

                            @Override
                            public void onDistanceCallback(DistanceResponse distanceResponse) {
                                Logutils.e("MapTrack+DistanceResponse//" + distanceResponse.getData());
                            }

                            @Override
                            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                                Logutils.e("MapTrack+latestPointResponse//" + latestPointResponse.getTermainl());
                            }

                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                Logutils.e("MapTrack+historyTrackResponse//" + historyTrackResponse.getData());
                            }

                            @Override
                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                Logutils.e("MapTrack+queryTrackResponse//" + queryTrackResponse.getData());
                            }

                            @Override
                            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                Logutils.e("MapTrack+addTrackResponse//" + addTrackResponse.getData());
                            }

                            @Override
                            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                                Logutils.e("MapTrack+paramErrorResponse//" + paramErrorResponse.getData());
                            }
                        });
                    } else {
                        // An existing terminal's tid is also stored in terminalId, so stopTrack()
                        // can later stop the same terminal.
                        long terminalId2 = response.getTid();
                        terminalId = terminalId2;
                        Logutils.e("MapTrack+terminalId2//" + terminalId2);
                        TrackParam trackParam2 = new TrackParam(TrackUtils.serviceId, terminalId2);
                        aMapTrackClient.startTrack(trackParam2, onTrackLifecycleListener);
                    }
                } else {
                    // A failed query is only logged; terminalId keeps its old value and no track
                    // is started.
                    Logutils.e("MapTrack+请求失败");
                }
            }

            // The remaining callbacks of the outer listener are left empty, except add-track,
            // which logs the response.
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onQueryTrackCallback(QueryTrackResponse response) {

            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                Logutils.e(addTrackResponse.toString());
            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }
        });
    }

    /**
     * The unread counter is a plain static int: setBadgeCount adds one per call, e.g. three calls
     * from 0 give 3, and badgeCountClean resets it to 0.
     */
    public static int getBadgeCount() {
        return badgeCount;
    }

    public static void setBadgeCount() {
        App.badgeCount += 1;
    }

    public static void badgeCountClean() {
        App.badgeCount = 0;
    }

    /**
     * One listener shared by every startTrack, startGather and stopTrack call in this class. The
     * order is startTrack → onStartTrackCallback → startGather → onStartGatherCallback.
     */
    static OnTrackLifecycleListener onTrackLifecycleListener = new OnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Logutils.e("MapTrack+onBindServiceCallback！" + status + "//" + msg);
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Only status 2009 or 2010 is logged as a successful gather start; any other status is
            // logged together with its message.
            if (status == 2010 || status == 2009) {
                Logutils.e("MapTrack+定位采集开启成功！");
            } else {
                // 定位采集开启失败，请根据上报参考信息查询失败原因
                Logutils.e("MapTrack+定位采集启动异常！");
                Logutils.e("" + status + msg);
            }
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Gathering is started only after status 2005, 2006 or 2007; with any other status the
            // service failure is logged and no data is gathered.
            if (status == 2005 || status == 2006 || status == 2007) {
                Logutils.e("MapTrack+服务启动成功，继续开启收集上报！");
                // Passes this same listener, so the gather result comes back to
                // onStartGatherCallback above.
                aMapTrackClient.startGather(this);
            } else {
                // 服务启动失败，请根据上报参考信息查询失败原因
                Logutils.e("MapTrack+轨迹上报服务服务启动异常！");
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            Logutils.e("MapTrack+onStopGatherCallback！" + status + "//" + msg);
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            Logutils.e("MapTrack+onStopTrackCallback！" + status + "//" + msg);
        }
    };

    /**
     * Returns whichever instance is current, so references taken before permissionReload keep the
     * old object.
     */
    public static PermissionUtils getPermission() {
        return permissionUtils;
    }

    public static App getInstance() {
        return instance;
    }

    /** Whether the user has permission code type in the company. */
    public boolean hasPermission(String companyId, int type) {
        // Though instance methods, these three helpers read the static PermissionUtils, so their
        // answers follow the latest permissionReload.
        return getPermission().checkPermission(companyId, type);
    }

    /** Whether the company's repair tasks are signed in on site (visit module with check-in). */
    public boolean canSignIn(String companyId) {
        return getPermission().checkSignMap(companyId, 2);
    }

    /** Whether the company's repair module allows making an electronic order. */
    public boolean canCreateElecOrder(String companyId) {
        return getPermission().checkModule(2, companyId, PermissionUtils.TASK_ELECTRONIC);
    }

    public static void permissionReload() {
        // Builds a fresh PermissionUtils from the stored context and replaces the shared one.
        permissionUtils = new PermissionUtils(context);
    }

    /**
     * Files over 1 MB are uploaded in 512 KB chunks, e.g. a 3 MB file in 6 chunks; connecting
     * times out after 10 s and a server response after 60 s.
     */
    private static void initQiNiu() {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        UploadManager uploadManager = new UploadManager(config);
        // Kept for getUploadManager, which returns null until initShare has run in the main
        // process.
        App.uploadManager = uploadManager;
    }

    static public ConfigBean getConfigBean() {
        return configBean;
    }

    /**
     * configBean must be non-null because it is dereferenced right away. The company limit is
     * saved only when present, the repair flag always, and checkConfig is called last so it sees
     * the saved values.
     */
    public static void setConfigBean(ConfigBean configBean) {
        App.configBean = configBean;
        if (configBean.getCompany_limit() != null) {
            UserUtils.setCompanyLimit(context, configBean.getCompany_limit());
        }
        UserUtils.setIS_XCX_REPAIR(context, configBean);
        if (checkConfig != null)
            checkConfig.check();
    }

    public static void exit() {
        // Finishes every registered activity but leaves the list as it is, so finished activities
        // stay in it.
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static List<Activity> getAllActivity() {
        return activityList;
    }

    public static void addFragment(BaseFragment fragment) {
        // Replaces any earlier fragment; only the latest is used by showDialog.
        baseFragment = fragment;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    //获取context
    public static Context getContext() {
        return context;
    }

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    public static void initImageLoader(Context context) {
        StorageUtils.getOwnCacheDirectory(context,
                "imageloader/Cache");
        // Decodes to at most 480x800 in memory on 3 download threads, with a 2 MB
        // frequency-limited memory cache, a 50 MB disk cache under MD5 file names, LIFO order so
        // the newest requests load first, and 5 s connect / 30 s read timeouts.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).imageDownloader(new BaseImageDownloader(context, 5*1000, 30*1000))
                .writeDebugLogs()
                .build();
        // ImageLoader is a singleton; this configures it for the whole process.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    public static void setCheckConfig(CheckConfig checkConfig) {
        App.checkConfig = checkConfig;
    }

    public Application getApp() {
        return this;
    }

    /**
     * Callback run by setConfigBean after a new ConfigBean has been stored and its limits saved.
     */
    public interface CheckConfig {
        void check();
    }

}
