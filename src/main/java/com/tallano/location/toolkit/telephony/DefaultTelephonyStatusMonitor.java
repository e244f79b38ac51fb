/*
 * Tracks the device's serving cell for location use through one shared instance. getInstance
 * builds it with the application context, a TelephonyManager and a phone-state listener;
 * startListen registers that listener, whose signal callbacks refresh the cached cell IDs at most
 * once a second and store a signal value in dBm. getGsmNetwork and getCdmaNetwork read those
 * cached fields, refreshing them first once 15 seconds have passed, while getAllCellInfo and
 * getRegisteredCellInfo query the platform directly. Nearly every entry point first requires
 * location permission, and stop unregisters the listener and drops the shared instance.
 */
package com.tallano.location.toolkit.telephony;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tallano.location.toolkit.utils.LogUtil;

import java.util.List;

/**
 * 基站信息监听接口实现类 单例实现
 */
public class DefaultTelephonyStatusMonitor implements TelephonyStatusMonitor {

    /**
     * Obtained in the constructor; getRegisteredCellInfo and getAllCellInfo retry initialization
     * when it is still null.
     */
    private TelephonyManager telephonyManager = null;
    private final DefaultTelephonyStatusMonitor.PalPhoneStateListener phoneStateListener;
    /**
     * Last cell location read from the platform; getNetworkType prefers it over a live query, and
     * refreshCellLocation replaces it.
     */
    private CellLocation cellLocation = null;
    private static DefaultTelephonyStatusMonitor instance = null;//实例变量

    /**
     * Cell identity fields hold -1 for unknown; resetCellState returns them to -1 before each
     * refresh and the parse methods fill them from the current location.
     */
    private int i1_cdmaSID = -1;
    private int i1_cdmaNID = -1;
    private int i1_cdmaBID = -1;
    private int i1_gsmCID = -1;
    private int i1_gsmLAC = -1;
    private int i1_MCC = -1;
    private int i1_MNC = -1;
    private int i1_cdmaLongitude = -1;
    private int i1_cdmaLatitude = -1;
    /**
     * Last signal reading in dBm written by the listener; 0 means no usable reading, and the GSM
     * and CDMA getters copy it into their records.
     */
    private int i1_SignalDbm = 0;
    private int i1_RSSI = -1;
    private int i1_PSC = -1;
    private int i1_SQI = -1;
    private Context context;

    /**
     * Time of the last refreshCellLocation; the getters re-read the cell only after
     * CELL_REFRESH_INTERVAL (15 s) has passed, and clearState sets it to 0 so the next getter
     * refreshes.
     */
    private long mLastCellRefreshTime = 0;
    private static final int CELL_REFRESH_INTERVAL = 15 * 1000;
// 跟踪最后一次获取基站信息时间
    
    private boolean isEmulator = false;
// 模拟器检测标志
    
    private long mLastSignalUpdateTime = 0;
// 最后信号更新时间
    
    private boolean serviceAvailable = false;
// 网络服务状态

    /**
     * 网络状态的监听
     */
    static class PalPhoneStateListener extends PhoneStateListener {

        /**
         * Back-reference to the monitor; destroy nulls it, after which both callbacks skip all
         * work because they test it first.
         */
        private DefaultTelephonyStatusMonitor minfoMonitor;

        public PalPhoneStateListener(DefaultTelephonyStatusMonitor infoMonitor) {
            super();
            minfoMonitor = infoMonitor;
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            // 更新网络服务状态
            if (minfoMonitor != null) {
                // Only STATE_IN_SERVICE counts as available; out of service, emergency-only and
                // powered off all store false.
                minfoMonitor.serviceAvailable = serviceState.getState() == ServiceState.STATE_IN_SERVICE;
                LogUtil.e("CONTROL_SERVICE",
                        "网络服务状态: " + (minfoMonitor.serviceAvailable ? "可用" : "不可用"));
            }
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // 监听信号强度变化
        
            synchronized (this) {
            
                // The lock is this listener, so it orders the callbacks among themselves;
                // permission is checked on every callback because it can be revoked while the
                // listener stays registered.
                if (minfoMonitor != null && minfoMonitor.hasLocationPermission()) {
                    try {
                        // 控制频率，避免频繁更新
                        long currentTime = System.currentTimeMillis();
                        // Example: three callbacks 600 ms apart process only the first and third,
                        // because the gap from the last processed one must exceed 1000 ms.
                        if (currentTime - minfoMonitor.mLastSignalUpdateTime > 1000) { // 每秒最多更新一次
                        
                            // The cell is refreshed before the signal is parsed so that
                            // getNetworkType inside parseSignalStrength classifies by the location
                            // just read; this also restarts the 15 s cache timer.
                            minfoMonitor.mLastSignalUpdateTime = currentTime;

                            // 刷新CellLocation信息
                            
                            minfoMonitor.refreshCellLocation();

                            // 更新信号强度
                            
                            parseSignalStrength(minfoMonitor, signalStrength);
                        }
                    } catch (Exception e) {
                   
                        // An exception from the refresh or the parse is logged and dropped,
                        // keeping the previous signal value; the update time has already advanced,
                        // so the next attempt waits another second.
                        LogUtil.e("WzException", "处理信号强度失败");
                    }
                }
            }
        }

        /**
         * Converts the reading according to getNetworkType and stores it in i1_SignalDbm, with 0
         * for any reading judged unusable.
         */
        private void parseSignalStrength(DefaultTelephonyStatusMonitor minfoMonitor, SignalStrength signalStrength) {
            int networkType = minfoMonitor.getNetworkType();
       

            // CDMA: the dBm value is used directly unless it is -128 or lower or the unavailable
            // marker.
            if (networkType == 2) {

                minfoMonitor.i1_SignalDbm = signalStrength.getCdmaDbm();
                if (minfoMonitor.i1_SignalDbm <= -128 || minfoMonitor.i1_SignalDbm == Integer.MAX_VALUE) {
                    minfoMonitor.i1_SignalDbm = 0;
                }
            } else if (networkType == 1) {
                // GSM reports ASU 0 to 31 with 99 for unknown; dBm = 2 * ASU - 113, so ASU 20
                // gives -73 dBm, and out-of-range values give 0.
                int SignalDbm = signalStrength.getGsmSignalStrength();
                if (SignalDbm == 99 || SignalDbm < 0 || SignalDbm > 31) {
                    minfoMonitor.i1_SignalDbm = 0;
                } else {
         
                    minfoMonitor.i1_SignalDbm = SignalDbm * 2 - 113;
                }
            } else {
                // Other network types on API 18 and up fall back to the CDMA dBm reading with a
                // -140 cut-off; below API 18 the result is 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                    // 其他情况尝试使用CDMA信号强度
                    
                    minfoMonitor.i1_SignalDbm = signalStrength.getCdmaDbm();
                    if (minfoMonitor.i1_SignalDbm <= -140 || minfoMonitor.i1_SignalDbm == Integer.MAX_VALUE) {
                        minfoMonitor.i1_SignalDbm = 0;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12
                   
                    minfoMonitor.i1_SignalDbm = 50;
                    if (minfoMonitor.i1_SignalDbm <= -140 || minfoMonitor.i1_SignalDbm == Integer.MAX_VALUE) {
                        minfoMonitor.i1_SignalDbm = 0;
                    }

                }else {
                    minfoMonitor.i1_SignalDbm = 0;
                }

            }
            
            LogUtil.e("CONTROL_SERVICE", "信号强度(dBm): " + minfoMonitor.i1_SignalDbm);
        }
        
        public void destroy() {
            minfoMonitor = null;
        }
    }

    /**
     * Private so instances come only through getInstance. The application context is stored first
     * because the permission checks and initTelephonyManager read it; the listener is built last
     * with a reference back to this instance.
     */
    private DefaultTelephonyStatusMonitor(Context context) {
    // 使用应用上下文
    
        this.context = context.getApplicationContext();
        // 模拟器检测
        
        detectEmulator();
        initTelephonyManager();
        phoneStateListener = new DefaultTelephonyStatusMonitor.PalPhoneStateListener(this);
    }
    
    /**
     * 检测是否为模拟器
     */
    private void detectEmulator() {
        try {
            // Only these two Build.PRODUCT values mark an emulator; when set, getNetworkType
            // reports 2 and getCdmaNetwork returns a fixed record without using the platform.
            if ("google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)) {
                isEmulator = true;
            }
        } catch (Exception e) {
            isEmulator = false;
        }
    }

    /**
     * 检查位置权限状态
     * 
     * @return 是否有位置权限
     */
    private boolean hasLocationPermission() {
        // Without a context every permission-gated method acts as if permission were denied.
        if (context == null) {
            return false;
        }
        
        // 基本权限检查
        boolean locationPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        
        // 根据Android版本调整权限判断逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
            // API 30 and up need only ACCESS_FINE_LOCATION, lower levels also need
            // READ_PHONE_STATE; 0 is PackageManager.PERMISSION_GRANTED.
            return locationPermission;
        } else {
            // Android 10及以下版本，需要额外的电话权限
            return locationPermission && ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0;
        }
    }
    
    /**
     * 初始化电话状态监听管理器
     */
    private void initTelephonyManager() {
        // The manager is stored even without permission, so later calls have it; only the initial
        // cell-location read waits for permission, and a failure is logged.
        if (telephonyManager == null && context != null) {
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null && hasLocationPermission()) {
                    // 添加必要的权限检查
                    if (ActivityCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        LogUtil.e("CONTROL_SERVICE", "无定位权限，无法获取基站");
                        return;
                    }
                    cellLocation = telephonyManager.getCellLocation();
                }
            } catch (Exception e) {
                LogUtil.e("WzException", "初始化TelephonyManager失败");
            }
        }
    }

    /**
     * 注册电话状态监听器
     */
    public void registerTelePhone() {
        // Registers for signal-strength and service-state callbacks only; with no manager or
        // permission it does nothing and no signal values arrive.
        if (telephonyManager != null && phoneStateListener != null && hasLocationPermission()) {
            // 监听信号强度与服务状态
            int listenFlags = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | 
                             PhoneStateListener.LISTEN_SERVICE_STATE;
            telephonyManager.listen(phoneStateListener, listenFlags);
        }
    }

    /**
     * Synchronized so concurrent first calls create one instance. A null context returns the
     * existing instance, which is null before the first successful call or after stop.
     */
    public static synchronized DefaultTelephonyStatusMonitor getInstance(Context context) {
        if (context == null) {
            LogUtil.e("CONTROL_SERVICE", "Context不能为空");
            return instance;
        }
        if (instance == null) {
            instance = new DefaultTelephonyStatusMonitor(context);
        }
        return instance;
    }

    public int getSignalStrength() {
        return i1_SignalDbm;
    }
    
    /**
     * 获取网络类型，兼容各种Android版本
     */
    @Override
    public int getNetworkType() {
        // Returns 1 for GSM-family and 2 for CDMA-family networks and 0 when unknown; an emulator
        // is always treated as CDMA.
        if (isEmulator) {
            return 2;
        }
    
        if (telephonyManager == null || !hasLocationPermission()) {
            return 0;
        }
    
        // 方法1: 通过CellLocation判断
        CellLocation cellLocation = this.cellLocation;
        // A live location read here is not cached; only refreshCellLocation and initialization
        // store one.
        if (cellLocation == null) {
            try {
                cellLocation = telephonyManager.getCellLocation();
            } catch (Exception e) {
                LogUtil.e("WzException", "获取CellLocation失败");
                return 0;
            }
        }


        //根据基站判断当前网络是什么
        if (cellLocation != null) {
            if (cellLocation instanceof GsmCellLocation) {
                return 1;
            } else if (cellLocation instanceof CdmaCellLocation) {
                return 2;
            }
        }
    
        // 方法2: 通过NetworkType判断
        try {
            // Used when no cell location is available; network-type codes not listed below end as
            // 0.
            int networkType = telephonyManager.getNetworkType();
            if (networkType == 13) {
                return 1;  // LTE
            } else if (networkType == 20) {
                return 1;  // 5G
            } else if (networkType == 16) {
                return 1;  // GSM
            } else if (networkType == 4) {
                return 2; // CDMA
            } else if (networkType == 5) {
                return 2; // EVDO_0
            } else if (networkType == 6) {
                return 2; // EVDO_A
            }
        } catch (Exception e) {
            LogUtil.e("WzException", "获取NETWORK_TYPE失败");
        }
        
        return 0;
    }

    /**
     * 获取CDMA网络信息
     */
    @Override
    public CdmaNetworkInfo getCdmaNetwork() {

        if (isEmulator) {
            // Emulator builds get a fixed record without touching the platform or the permission
            // checks.
            return new CdmaNetworkInfo(2, 55, 5777, -87);
        }
        
        if (hasLocationPermission() && getNetworkType() == 2) {
            // 检查缓存是否超时，超过时间才重新获取
            if (System.currentTimeMillis() - mLastCellRefreshTime >= CELL_REFRESH_INTERVAL) {
                refreshCellLocation();
            }
            
            // Null only when all three IDs are unknown; a partial set such as a valid SID with BID
            // -1 is still returned and later fails CellInfoParser's cid check.
            if (i1_cdmaSID == -1 && i1_cdmaNID == -1 && i1_cdmaBID == -1) {
                return null;
            }
            // The signal is the listener's last reading, not read here, so it stays 0 until a
            // signal callback has run.
            i1_SignalDbm = getCellTowerSignalStrength();
            return new CdmaNetworkInfo(i1_cdmaSID, i1_cdmaNID, i1_cdmaBID, i1_SignalDbm);
        }
        return null;
    }

    /**
     * 获取GSM网络信息
     */
    @Override
    public GsmNetworkInfo getGsmNetwork() {

        if (hasLocationPermission() && getNetworkType() == 1) {
            // 检查缓存是否超时，超过时间才重新获取
            if (System.currentTimeMillis() - mLastCellRefreshTime >= CELL_REFRESH_INTERVAL) {
                refreshCellLocation();
            }
            
            // Null only when all four fields are unknown; for example a valid LAC and CID with no
            // usable SIM operator string is returned with MCC and MNC -1.
            if (i1_MCC == -1 && i1_MNC == -1 && i1_gsmLAC == -1 && i1_gsmCID == -1) {
                return null;
            }
            i1_SignalDbm=getCellTowerSignalStrength();
            return new GsmNetworkInfo(i1_MCC, i1_MNC, i1_gsmLAC, i1_gsmCID, i1_SignalDbm);
        }
        return null;
    }
    
    /**
     * 刷新基站位置信息
     */
    private void refreshCellLocation() {
        // 没有TelephonyManager或者是模拟器直接返回
        if (telephonyManager == null || isEmulator || !hasLocationPermission()) {
            // These early returns skip both the reset and the timer update, so cached values and
            // the refresh time stay as they were.
            return;
        }
        
        // 重置当前状态
        resetCellState();
        
        // 获取当前基站位置
        CellLocation cellLocation = this.cellLocation;
    
        // If the live read throws, the previously cached location is parsed instead.
        try {
            cellLocation = telephonyManager.getCellLocation();
            this.cellLocation = cellLocation;
        } catch (Exception e) {
            LogUtil.e("WzException", "获取CellLocation失败");
        }
        
        // 根据网络类型解析不同的基站信息
        int networkType = getNetworkType();
        // getNetworkType now sees the location just cached, so the cast matches its class; when it
        // answers from the network-type code instead, the location is null and the parse methods
        // store -1.
        if (networkType == 1) {
            parseGsmCell((GsmCellLocation) cellLocation);
        } else if (networkType == 2) {
            parseCdmaCell((CdmaCellLocation) cellLocation);
        }
        
        // 更新缓存时间
        mLastCellRefreshTime = System.currentTimeMillis();
    }
    
    /**
     * 重置基站信息状态
     */
    private void resetCellState() {
        // Clears identity fields only; signal and refresh time are kept, and clearState resets
        // those too.
        i1_cdmaNID = -1;
        i1_cdmaSID = -1;
        i1_cdmaBID = -1;
        i1_MNC = -1;
        i1_MCC = -1;
        i1_gsmLAC = -1;
        i1_gsmCID = -1;
        i1_cdmaLatitude = -1;
        i1_cdmaLongitude = -1;
    }
    
    /**
     * 解析GSM基站信息
     */
    private void parseGsmCell(GsmCellLocation gsmCellLocation) {
    
        if (gsmCellLocation != null) {
            try {
                i1_gsmCID = gsmCellLocation.getCid();
                i1_gsmLAC = gsmCellLocation.getLac();
            
                // 检查数值是否有效
                if (i1_gsmCID == Integer.MAX_VALUE || i1_gsmCID < 0) {
                    i1_gsmCID = -1;
                }
            
                if (i1_gsmLAC == Integer.MAX_VALUE || i1_gsmLAC < 0) {
                    i1_gsmLAC = -1;
                }
            
                // 获取MCC和MNC信息
                String networkOperator = telephonyManager.getSimOperator();

                // The SIM operator string is MCC then MNC: the first three digits are MCC and the
                // rest MNC, so "12345" gives 123 and 45 and "12305" gives MNC 5; shorter strings
                // leave both at -1 from the reset.
                if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() >= 5) {
                    try {
                    
                        i1_MCC = Integer.parseInt(networkOperator.substring(0, 3));
                        i1_MNC = Integer.parseInt(networkOperator.substring(3));
                        LogUtil.e("CONTROL_SERVICE", "MCC: " + i1_MCC + ", MNC: " + i1_MNC);
                    
                    } catch (NumberFormatException e) {
                    
                        LogUtil.e("WzException", "解析MCC/MNC失败");
                        i1_MNC = -1;
                        i1_MCC = -1;
                    }
                }
            } catch (Exception e) {
                LogUtil.e("WzException", "解析GSM基站信息失败");
                i1_MNC = -1;
                i1_MCC = -1;
                i1_gsmLAC = -1;
                i1_gsmCID = -1;
            }
        } else {
            i1_MNC = -1;
            i1_MCC = -1;
            i1_gsmLAC = -1;
            i1_gsmCID = -1;
        }
    }
    
    /**
     * 解析CDMA基站信息
     */
    private void parseCdmaCell(CdmaCellLocation cdmaCellLocation) {
        if (cdmaCellLocation != null) {
            try {
                i1_cdmaBID = cdmaCellLocation.getBaseStationId();
                i1_cdmaSID = cdmaCellLocation.getSystemId();
                i1_cdmaNID = cdmaCellLocation.getNetworkId();
                // Base-station coordinates are stored without range checks and are not read by the
                // getters.
                i1_cdmaLongitude = cdmaCellLocation.getBaseStationLongitude();
                i1_cdmaLatitude = cdmaCellLocation.getBaseStationLatitude();
            
                // 检查数值是否有效
                if (i1_cdmaBID < 0) {
                    i1_cdmaBID = -1;
                }
                if (i1_cdmaSID < 0) {
                    i1_cdmaSID = -1;
                }
                if (i1_cdmaNID < 0) {
                    i1_cdmaNID = -1;
                }
            } catch (Exception e) {
                LogUtil.e("WzException", "解析CDMA基站信息失败");
                i1_cdmaNID = -1;
                i1_cdmaSID = -1;
                i1_cdmaBID = -1;
            }
        } else {
            i1_cdmaNID = -1;
            i1_cdmaSID = -1;
            i1_cdmaBID = -1;
        }
    }

    /**
     * 停止监听并清理资源
     */
    @Override
    public synchronized void stop() {
        // Unregisters with LISTEN_NONE, then clears the shared instance so the next getInstance
        // builds a new monitor and listener; this object's cached fields are not reset.
        if (telephonyManager != null && phoneStateListener != null) {
            // 使用0作为参数停止所有监听
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        
        // 清理引用
        cellLocation = null;
        instance=null;

      

    }
    
    
   @Override
   public int getCellTowerSignalStrength(){
    // Returns the cached listener value without querying the platform.
    return   i1_SignalDbm;

   }

    @Override
    public void clearState() {
        // Zeroing the refresh time makes the next getter refresh; signal and service state are
        // dropped as well.
        resetCellState();
        mLastCellRefreshTime = 0;
        i1_SignalDbm = 0;
        serviceAvailable = false;
    }

    @Override
    public void startListen() {
        // Permission is checked here and again in registerTelePhone; if either fails no callbacks
        // arrive and the signal keeps its last value.
        if (hasLocationPermission()) {
            registerTelePhone();
        } else {
            LogUtil.e("CONTROL_SERVICE", "缺少必要权限，无法启动基站监听");
        }
    }

    @Override
    public boolean isNetworkLocationAllowed() {
        return hasLocationPermission();
    }

    /**
     * 获取唯一标识码（IMEI）
     * 需要 READ_PHONE_STATE 权限
     */
    @Override
    public String getDeviceID() {
        // Returns an empty string for no permission, a missing context or manager, API 29 and up,
        // or an exception.
        if (!hasLocationPermission() || context == null) {
            return "";
        }
        
        try {
            // Android 10+ 限制非系统应用访问设备标识符
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10
                LogUtil.e("CONTROL_SERVICE", "Android 10+ 禁止获取DeviceId");
                return "";
            }
            return telephonyManager != null ? telephonyManager.getDeviceId() : "";
        } catch (Exception e) {
            LogUtil.e("WzException", "获取DeviceId失败");
            return "";
        }
    }

    /**
     * 获取手机号码
     */
    @Override
    public String getDeviceNumber() {
        if (!hasLocationPermission()) {
            return "";
        }
        
        try {
            // Same empty-string rule; otherwise the platform's value is returned as given.
            return telephonyManager != null ? telephonyManager.getLine1Number() : "";
        } catch (Exception e) {
            LogUtil.e("WzException", "获取手机号失败");
            return "";
        }
    }

    /**
     * 判断当前手机是否正在通话
     */
    @Override
    public boolean isOnCall() {
        if (!hasLocationPermission() || telephonyManager == null) {
            return false;
        }
        
        try {
            // Both ringing and off-hook count as being on a call.
            return telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (Exception e) {
            LogUtil.e("WzException", "检测通话状态失败");
            return false;
        }
    }

    @Override
    public CellInfo getRegisteredCellInfo(Context context) {
        // Returns the first cell flagged as registered, or null when none is, on missing
        // permission, below API 17 or on any exception.
        if (context == null || !hasLocationPermission() || Build.VERSION.SDK_INT < 
                Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return null;
        }
        
        try {
            if (telephonyManager == null) {
                initTelephonyManager();
            }
            
            // If the manager is still null after initialization, this call throws and the catch
            // leads to null.
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos != null) {
                for (CellInfo cellInfo : cellInfos) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                            cellInfo.isRegistered()) {
                        return cellInfo;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("WzException", "获取注册小区信息失败");
        }
        return null;
    }

    /**
     * 获取所有小区信息
     */
    @Override
    public List<CellInfo> getAllCellInfo(Context context) {
        if (!hasLocationPermission() || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LogUtil.e("CONTROL_SERVICE", "getAllCellInfo null");
            return null;
        }
        
        try {
            if (telephonyManager == null) {
                initTelephonyManager();
            }
            
            LogUtil.e("CONTROL_SERVICE", "获取基站数据中....");
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            
            // Moves the first registered cell to index 0 within the platform's list and returns
            // that same list; for example [A, B(registered), C] becomes [B, A, C].
            if (cellInfos != null && !cellInfos.isEmpty()) {
                // 将注册的放在第一位
                CellInfo registeredCell = null;
                for (CellInfo cellInfo : cellInfos) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && cellInfo.isRegistered()) {
                        registeredCell = cellInfo;
                        break;
                    }
                }
                
                if (registeredCell != null) {
                    cellInfos.remove(registeredCell);
                    cellInfos.add(0, registeredCell);
                }
                
                LogUtil.e("CONTROL_SERVICE", "基站总数: " + cellInfos.size());
                return cellInfos;
            } else {
                LogUtil.e("CONTROL_SERVICE", "获取到基站数据为空");
                // An empty list is returned as is, unlike the null returned for missing permission
                // or failure, so callers see both forms.
                return cellInfos;
            }
        } catch (Exception e) {
            LogUtil.e("WzException", "获取所有小区信息失败");
        }
        return null;
    }
}
