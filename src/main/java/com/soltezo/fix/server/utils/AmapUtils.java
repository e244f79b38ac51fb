/*
 * Wraps a location client, a geocode search and per-call POI searches, and delivers every
 * asynchronous result to one listener held in a static field. The constructor records privacy
 * consent and creates the location client. It configures the client for a single latest
 * high-accuracy fix with address, then registers the geocode callbacks. The POI methods build a
 * new query and search object on every call. Because the listener is static, setAmapListener on
 * any instance replaces the receiver for all of them, and callbacks that arrive while it is null
 * are dropped.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public class AmapUtils {

    private Context context;
    private GeocodeSearch mSearch = null;
    private PoiSearch.Query query = null;
    private PoiSearch poiSearch = null;

    /**
     * Static, so it is shared by every instance. Each callback checks it for null before
     * forwarding.
     */
    private static AmapListener amapListener;
    private AMapLocationClient mLocClient;


    /**
     * Category filter passed as the type argument of every POI query, with the codes joined by
     * '|'.
     */
    private final static String TYPE = "010000|020000|030000|040000|050000|060000|070000|080000" +
            "|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|190000" +
            "|200000|220000|970000|990000";

    public AmapUtils(Context context) {
        this.context = context;
        if (mLocClient == null) {
            try {
                // Privacy consent is recorded before the client is built. If construction throws,
                // mLocClient stays null and both stopLocation and startLocation return without
                // doing anything.
                AMapLocationClient.updatePrivacyShow(context, true, true);
                AMapLocationClient.updatePrivacyAgree(context, true);
                mLocClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // setParameter uses mLocClient, so it is skipped if the client creation above
            // failed.
            if (mLocClient != null) {
                setParameter();
            }
        }
        if (mSearch == null) {
            // The listener is attached once here, and results from both geocode methods arrive
            // through it.
            mSearch = new GeocodeSearch(context);
            setGeocodeSearchParameter();
        }

        if (query == null) {

        }
    }

    /**
     * 停止定位
     */

    public void stopLocation() {
        if (mLocClient == null) {
            return;
        }
        mLocClient.stopLocation();
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        if (mLocClient == null) {
            return;
        }
        // If a request is already running, it is stopped and message 1 restarts it 200 ms later
        // through handler, rather than immediately.
        if (mLocClient.isStarted()) {
            mLocClient.stopLocation();
            handler.sendEmptyMessageDelayed(1, 200);
        } else
            mLocClient.startLocation();
    }

    /**
     * 根据地址名称查询在地图中对应的位置
     *
     * @param city    城市
     * @param address 地址名称
     */
    public void getFromLocationName(String city, String address) {
        if (mSearch == null) {
            return;
        }
        //量大用异步接口  GeocodeSearch.GeocodeQuery  城市区号，北京：010,  上海：021
        GeocodeQuery query1 = new GeocodeQuery(address, city);
        // Returns at once; the result later reaches amapListener.onGeocodeSearched.
        mSearch.getFromLocationNameAsyn(query1);// 设置异步地理编码请求
    }

    /**
     * 根据经纬度获取地址
     *
     * @param point      经纬度坐标
     * @param radius     查询范围
     * @param latLonType 坐标类型
     */
    public void getFromLocationAsyn(LatLonPoint point, int radius, String latLonType) {
        if (mSearch == null) {
            return;
        }
        RegeocodeQuery query = new RegeocodeQuery(point, radius, latLonType);
        // radius and latLonType go straight into the query, and the result arrives in
        // amapListener.onRegeocodeSearched.
        mSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 附近搜索
     *
     * @param context
     * @param point    中心点
     * @param distance 搜索半径
     * @param pageNum  页码
     */
    public void poi(Context context, LatLonPoint point, int distance, int pageNum) {

        // Each call replaces query and poiSearch with new objects. The empty keyword and city
        // leave only the type filter and the circle of radius distance around point to limit
        // results, 30 per page.
        query = new PoiSearch.Query("", TYPE, "");
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码
        poiSearch = new PoiSearch(context, query);
        // setPoi reads poiSearch, so it must run after the assignment above and before the search
        // starts.
        setPoi();
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(point, distance);//设置搜索范围
        poiSearch.setBound(bound);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 条件搜索
     *
     * @param context_
     * @param keyWord  关键字
     * @param city     城市
     * @param point    中心点
     * @param distance 搜索半径
     * @param pageNum  页码
     */
    public void poi(Context context_, String keyWord, String city, LatLonPoint point, int distance, int pageNum) {
        // Same flow as the nearby search, but keyWord and city are added to the query; the
        // circular bound still applies.
        query = new PoiSearch.Query(keyWord, TYPE, city);
        query.setPageSize(30);
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(context_, query);
        setPoi();
        poiSearch.setBound(new PoiSearch.SearchBound(point, distance));//设置搜索范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 关键字搜索
     *
     * @param context_
     * @param point    中心点
     * @param keyWord  关键字
     * @param distance 搜索半径
     * @param pageNum  页码
     */
    public void poi(Context context_, LatLonPoint point, String keyWord, int distance, int pageNum) {
        // Keyword search with no city; the keyword, type filter and bound together narrow the
        // results.
        query = new PoiSearch.Query(keyWord, TYPE, "");
        query.setPageSize(30);
        query.setPageNum(pageNum);// 设置查询页码
        poiSearch = new PoiSearch(context_, query);
        setPoi();
        poiSearch.setBound(new PoiSearch.SearchBound(point, distance));//设置搜索范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    private void setPoi() {
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (amapListener != null)
                    amapListener.onPoiSearched(poiResult, i);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                if (amapListener != null)
                    amapListener.onPoiItemSearched(poiItem, i);
            }
        });
    }

    private void setGeocodeSearchParameter() {
        mSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (amapListener != null)
                    amapListener.onRegeocodeSearched(regeocodeResult, i);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (amapListener != null)
                    amapListener.onGeocodeSearched(geocodeResult, i);
            }
        });
    }

    public void setAmapListener(AmapListener amapListener) {
        AmapUtils.amapListener = amapListener;
    }

    /**
     * 定位参数与定位监听
     */
    private void setParameter() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 用于设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 用于设置是否获取最近的定位结果
        option.setOnceLocationLatest(true);
        // 用于设置是否返回地址信息
        option.setNeedAddress(true);
        mLocClient.setLocationOption(option);
        // 设置定位监听
        mLocClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {


                // If DebugUtils.setLoc returns non-null, its result replaces the fix. It is called
                // a second time to obtain that value, so on this path it runs twice.
                if (DebugUtils.setLoc(context, aMapLocation) != null) {

                    aMapLocation = DebugUtils.setLoc(context, aMapLocation);

                }

                // The client is stopped before the listener is notified, so it stops after the fix
                // it delivers, and the listener may call startLocation again to get another.
                stopLocation();
                if (amapListener != null)
                    amapListener.onLocationChanged(aMapLocation);
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * AmapUtils. Only message 1, sent by startLocation, is handled, and it restarts the client.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mLocClient.startLocation();
            }
        }
    };

    /**
     * Receives every result from this class. The int argument is the status code passed through
     * unchanged from the SDK callbacks, and onLocationChanged gets the fix after any DebugUtils
     * replacement.
     */
    public interface AmapListener {
        void onGeocodeSearched(GeocodeResult geocodeResult, int i);

        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i);

        void onPoiItemSearched(PoiItem poiItem, int i);

        void onPoiSearched(PoiResult poiResult, int i);

        void onLocationChanged(AMapLocation aMapLocation);
    }
}
