/*
 * Location service core that runs all control work on one HandlerThread and talks to the client
 * through Messengers. onCreate builds the thread, handler and Messenger, and onBind hands out that
 * Messenger's binder. Message 1 fills device info and records the client's replyTo. Message 7
 * reads options, fills sessionConfig and creates the sensor and location controllers. Other codes
 * start or stop controllers, add geofences, or forward payloads to the client. The handler thread
 * reads and writes serviceOptions, sessionConfig and the running flag, and running blocks a second
 * message 7 until a stop, destroy or message 11 clears it.
 */
package com.tallano.location.toolkit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.tallano.location.api.ILocationService;
import com.tallano.location.toolkit.control.Controller;
import com.tallano.location.toolkit.control.GeofenceController;
import com.tallano.location.toolkit.control.GeofenceManager;
import com.tallano.location.toolkit.control.LocationController;
import com.tallano.location.toolkit.control.ControllerRegistry;
import com.tallano.location.toolkit.control.SensorController;
import com.tallano.location.toolkit.control.SceneController;
import com.tallano.location.toolkit.model.FenceModel;
import com.tallano.location.toolkit.model.SessionConfig;
import com.tallano.location.toolkit.model.ServiceOptions;
import com.tallano.location.toolkit.utils.LogUtil;
import com.tallano.location.toolkit.utils.AppInfoUtil;
import com.tallano.location.toolkit.utils.DeviceIdUtil;
import com.tallano.location.toolkit.utils.ExceptionHandlers;
import com.tallano.location.toolkit.utils.ServiceManager;
import com.tallano.location.toolkit.utils.OptionManager;
import com.tallano.location.toolkit.utils.SerializationUtil;
import com.tallano.location.toolkit.utils.DeviceContext;

public final class ServiceDefault implements ILocationService {
    // 配置
    private ServiceOptions serviceOptions = new ServiceOptions();

    /**
     * 服务是否正在运行
     */
    private boolean running = false;

    /**
     * Holds a LocationController, SceneController or GeofenceController, chosen by serviceMode
     * each time createLocationController runs; it is null until then.
     */
    private Controller locationController;
    private Controller sensorController;
    private SessionConfig sessionConfig;
    private ServiceHandler handler = null;
    private Messenger messenger = null;
    /**
     * Set only by message 1 from msg.replyTo; until then sendToClient fails inside its try and the
     * message is lost.
     */
    private Messenger clientMessenger = null;
    private Context context;
    private GeofenceManager geoFenceManager;

    /**
     * 手机设备相关物理参数
     */
    private DeviceContext deviceContext;

    /**
     * The Messenger wraps this handler, so every client message is handled one at a time on
     * "service-thread".
     */
    private void initHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("service-thread");

        // 捕获HandlerThread的异常
        handlerThread.setUncaughtExceptionHandler(ExceptionHandlers.EXCEPTION_HANDLER);
        // The thread must be started before getLooper, which gives null for a thread that is not
        // alive.
        handlerThread.start();
        handler = new ServiceHandler(handlerThread.getLooper());
        messenger = new Messenger(handler);
        // 围栏管理器
        geoFenceManager = GeofenceManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The messenger exists only after onCreate has run initHandlerThread.
        return messenger.getBinder();
    }

    @Override
    public boolean onUnBind(Intent intent) {
        return false;
    }

    @Override
    public void onCreate(Context context) {
        LogUtil.e("DYLOAD", "启动版本名：7.1.0 版本号：710 isDynamic:false");
        // 初始化，创建线程和handler
        this.context = context;
        initHandlerThread();
        // An empty config that message 1 (fillDeviceInfo) and message 7 (fillSessionInfo) fill in
        // later.
        this.sessionConfig = new SessionConfig();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        destroyControllers();
    }

    private void destroyControllers() {
        ServiceManager.getInstance().destroy();
        if (sensorController != null) {
            sensorController.onDestroy();
        }
        if (locationController != null) {
            locationController.onDestroy();
        }
    }

    @Override
    public String getVersion() {
        return "7.1.0";
    }

    @Override
    public int getVersionCode() {
        return 710;
    }

    final class ServiceHandler extends android.os.Handler {
        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // The reply comes from this handler's message pool and is sent only by the
                // forwarding and geofence cases.
                final Message reply = obtainMessage();
                Bundle bundle = null;
                // bundle stays null when obj is missing or not a Bundle, and readOptions,
                // fillSessionInfo and case 14 each check for that.
                if (msg.obj instanceof Bundle) {
                    bundle = (Bundle) msg.obj;
                }
                switch (msg.what) {
                    case 1:
                        // 初始化
                        LogUtil.e("CONTROL_SERVICE", "[控制]INIT");
                        initServices();
                        // replyTo is recorded after initServices, so a failure there leaves
                        // clientMessenger unset.
                        clientMessenger = msg.replyTo;
                        break;
                    case 2:
                        LogUtil.e("CONTROL_SERVICE", "[控制]START_LOCATION");

                        // A start that arrives before message 7 creates the controller here from
                        // the current serviceOptions.
                        if (locationController == null) {
                            // 创建定位通道
                            createLocationController();
                        }
                        // 启动定位
                        locationController.start(serviceOptions.interval, 500, serviceOptions);
                        break;
                    case 3:
                        LogUtil.e("CONTROL_SERVICE", "[控制]STOP_LOCATION");
                        if (locationController != null) {
                            locationController.stop();
                        }
                        // Clearing running lets a later message 7 read new options and rebuild the
                        // controllers.
                        running = false;
                        break;
                    case 9:
                        LogUtil.e("CONTROL_SERVICE", "[控制]START_SENSOR");
                        if (sensorController == null) {
                            createSensorController();
                        }
                        if (sensorController != null) {
                            sensorController.start(20000, 20000, serviceOptions);
                        }
                        break;
                    case 10:
                        LogUtil.e("CONTROL_SERVICE", "[控制]STOP_SENSOR");
                        if (sensorController != null) {
                            sensorController.stop();
                        }
                        // Stopping the sensor also stops location, unlike message 3, which leaves
                        // the sensor running.
                        if (locationController != null) {
                            locationController.stop();
                        }
                        running = false;
                        break;
                    case 11:
                        // Only clears the flag, so the next message 7 is processed again without
                        // stopping anything.
                        running = false;
                        break;
                    case 6:
                        // 结束
                        LogUtil.e("CONTROL_SERVICE", "[控制]DESTROY");
                        ServiceDefault.this.destroyControllers();
                        running = false;
                        break;
                    case 7:
                        // 初始化option
                        LogUtil.e("CONTROL_SERVICE", "[控制]INIT_OPTION");
                        // While running, a repeated message 7 is dropped with no reply, and its
                        // options are ignored.
                        if (running) {
                            return;
                        }
                        running = true;
                        readOptions(bundle);
                        fillSessionInfo(bundle);
                        // The device id from the options is checked and the result stored before
                        // the controllers are created.
                        String checkedCustomId = DeviceIdUtil.checkCustomDeviceId(context,
                                serviceOptions.deviceId);
                        DeviceIdUtil.setLastCustomId(context, checkedCustomId);
                        // Recreates both controllers, so the serviceMode and frequency from the
                        // new options take effect.
                        startServices();
                        break;
                    case 8:
                        LogUtil.e("CONTROL_SERVICE", "[控制]SYNC_LOCATION");
                        break;
                    case 12:
                        // 给上游发报文，事件
                        LogUtil.e("CONTROL_SERVICE", "[控制]SEND_EVENT");
                        // The looper recycles msg after handleMessage returns, so its payload is
                        // copied into a separate reply before it goes to the client.
                        reply.what = 12;
                        reply.obj = msg.obj;
                        sendToClient(reply);
                        break;
                    case 4:
                        // 给上游发数据，如定位结果、管道状态等
                        reply.what = 4;
                        reply.obj = msg.obj;
                        sendToClient(reply);
                        break;
                    case 5:
                        // 给上游发送错误
                        LogUtil.e("CONTROL_SERVICE", "[控制]SEND_ERROR");
                        reply.what = 5;
                        reply.obj = msg.obj;
                        sendToClient(reply);
                        break;
                    // Forwarded the same way as 4, 5 and 12, but without a log line.
                    case 17:
                        reply.what = 17;
                        reply.obj = msg.obj;
                        sendToClient(reply);
                        break;
                    case 14:
                        LogUtil.e("CONTROL_SERVICE", "[控制]ADD_GEOFENCE_REQ");
                        if (bundle != null) {
                            // Reads the FenceModel bytes that getBundle of the geofence classes
                            // writes under "BUNDLE_ADDFENCE".
                            FenceModel geoFence = SerializationUtil.getFromSerializableBytes(bundle.getByteArray("BUNDLE_ADDFENCE"),
                                    FenceModel.class);
                            if (null == geoFence) {
                                LogUtil.e("CONTROL_SERVICE", "[ASSERT]GeoFence序列化失败");
                                // A payload that cannot be deserialized gets no reply at all, so
                                // the client receives neither 15 nor 16.
                                return;
                            }

                            String fenceId = geoFenceManager.tryOfflineCreateFence(geoFence);
                            // A non-empty id gives reply 15 with the id under
                            // "BUNDLE_ADDFENCE_FENCEID"; a null or empty id gives reply 16 with an
                            // error message about too many fences.
                            if (!TextUtils.isEmpty(fenceId)) {
                                reply.what = 15;
                                Bundle result = new Bundle();
                                result.putString("BUNDLE_ADDFENCE_FENCEID", fenceId);
                                reply.obj = result;
                            } else {
                                reply.what = 16;
                                Bundle result = new Bundle();
                                result.putString("ERROR", "创建了过多围栏");
                                reply.obj = result;
                            }
                            sendToClient(reply);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                LogUtil.e("WzException", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Any failure, including a dead client or an unset clientMessenger, is dropped without retry.
     */
    private void sendToClient(Message msg) {
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
            // 忽略发送失败
        }
    }

    /**
     * 填充配置信息
     *
     * @param bundle bundle
     */
    private void fillSessionInfo(Bundle bundle) {
        if (bundle != null) {
            this.sessionConfig.product = bundle.getString("Product");
            // The user agent is product plus "/" plus the version: product "Demo" gives
            // "Demo/7.1.0", and a missing key gives "null/7.1.0".
            this.sessionConfig.userAgent = this.sessionConfig.product + "/" + getVersion();
        }
        // A device id from the options overrides the one fillDeviceInfo read during message 1.
        if (!TextUtils.isEmpty(serviceOptions.deviceId)) {
            this.sessionConfig.deviceId = serviceOptions.deviceId;
        }
        if (!TextUtils.isEmpty(serviceOptions.userId)) {
            // userId有值时作为tenant使用
            this.sessionConfig.tenant = serviceOptions.userId;
        }
        // The apiKey read from the app by message 1 takes priority, and the options value is used
        // only when that one is empty, for example when message 7 arrives before message 1.
        if (TextUtils.isEmpty(sessionConfig.apiKey)) {
            // 未读取到apiKey时使用传入值
            this.sessionConfig.apiKey = serviceOptions.apiKey;
        }

    }

    /**
     * Sensor first, then location, then the options are handed to ControllerRegistry.
     */
    private void startServices() {
        createSensorController();
        createLocationController();
        ControllerRegistry.getInstance().setOptions(serviceOptions);
    }

    private void initDeviceContext() {
        this.deviceContext = new DeviceContext(context);
    }

    /**
     * 根据工作模式创建定位通道
     */
    private void createLocationController() {
        // 重置定位通道
        if (locationController != null) {
            if (locationController.isRunning()) {
                locationController.stop();
                locationController.onDestroy();
            }
        }
        // Mode 0 gives location, 1 gives scene and 2 gives geofence, and any other value falls
        // back to LocationController. Each controller shares the handler thread's looper.
        switch (serviceOptions.serviceMode) {
            case 0:
                LogUtil.e("CONTROL_SERVICE", "[控制]定位模式");
                locationController = new LocationController(context, handler.getLooper());
                break;
            case 1:
                LogUtil.e("CONTROL_SERVICE", "[控制]场景模式");
                locationController = new SceneController(context, handler.getLooper());
                break;
            case 2:
                LogUtil.e("CONTROL_SERVICE", "[控制]geofence模式");
                locationController = new GeofenceController(context, handler.getLooper());
                break;
            default:
                locationController = new LocationController(context, handler.getLooper());
                break;

        }
        locationController.init(sessionConfig);
    }

    private void createSensorController() {
        if (sensorController != null) {
            if (sensorController.isRunning()) {
                sensorController.stop();
                sensorController.onDestroy();
            }
        }
        // The sampling setting comes from serviceOptions.frequency, so it reflects the options as
        // of this call.
        sensorController =
                new SensorController(context, serviceOptions.frequency);
        sensorController.init(sessionConfig);
    }

    /**
     * 初始化Service
     */
    private void initServices() {
        // 控制器初始化消息处理器
        ServiceManager.getInstance().initMessageHandler(handler);
        // Device info is filled before the DeviceContext is built, and both need the context
        // stored by onCreate.
        fillDeviceInfo();
        initDeviceContext();
    }

    private void fillDeviceInfo() {
        // These values are defaults: fillSessionInfo can later replace deviceId, and it sets
        // apiKey only if this call left it empty.
        sessionConfig.apiKey = AppInfoUtil.checkAppKey(context);
        sessionConfig.applicationId = AppInfoUtil.getAppId(context);
        sessionConfig.deviceId = DeviceIdUtil.getDeviceId(context);
    }

    /**
     * 取配置
     *
     * @param bundle bundle
     */
    private void readOptions(Bundle bundle) {
        if (bundle != null) {
            // Setting the class loader first lets the bundle unparcel its contents with this
            // class's loader.
            bundle.setClassLoader(this.getClass().getClassLoader());
            // A failed deserialization also keeps the previous options.
            ServiceOptions options = SerializationUtil.getFromSerializableBytes(bundle.getByteArray("BUNDLE_OPTION"), ServiceOptions.class);
            if (options != null) {
                serviceOptions = options;
            }
            // OptionManager gets the current options even when deserialization failed and the
            // previous ones were kept.
            OptionManager.getInstance().setOption(serviceOptions);
        }
    }
}
