package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.wz.location.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot AMap location and nearby POI search for the fragments. There is one instance; the
 * fragment that set the listener last receives the results. A location that fails (or a client
 * that cannot start) is reported with a non-zero code.
 */
public class LocationUtils implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    public interface OnLocationListener {
        void onLocationReceived(MyLocationBean bean);

        void onPoiSearched(List<PoiBean> list);
    }

    private static LocationUtils instance;

    private final Context context;
    private AMapLocationClient client;
    private OnLocationListener listener;

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
        try {
            AMapLocationClient.updatePrivacyShow(this.context, true, true);
            AMapLocationClient.updatePrivacyAgree(this.context, true);
            client = new AMapLocationClient(this.context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this);
        } catch (Exception e) {
            Logutils.e(e.getMessage());
            client = null;
        }
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (client == null) {
            MyLocationBean bean = new MyLocationBean();
            bean.setCode(-1);
            if (listener != null) {
                listener.onLocationReceived(bean);
            }
            return;
        }
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        MyLocationBean bean = new MyLocationBean();
        if (location == null) {
            bean.setCode(-1);
        } else {
            bean.setCode(location.getErrorCode());
            bean.setProvince(location.getProvince());
            bean.setCity(location.getCity());
            bean.setDistrict(location.getDistrict());
            bean.setDistrictCode(location.getAdCode());
            bean.setAddressDetail(location.getStreet() + location.getStreetNum());
            bean.setAddress(location.getAddress());
            bean.setLatitude(String.valueOf(location.getLatitude()));
            bean.setLongitude(String.valueOf(location.getLongitude()));
        }
        if (listener != null) {
            listener.onLocationReceived(bean);
        }
    }

    public void poi(MyLocationBean location, int radius, int page) {
        poi(location, radius, "", page);
    }

    public void poi(MyLocationBean location, int radius, String keyword, int page) {
        if (location == null || location.getLatitude() == null || location.getLongitude() == null) {
            return;
        }
        poi(new LatLng(location.getLatitude(), location.getLongitude()), radius, keyword, page);
    }

    /** Places around the point within radius metres, by keyword (empty for all), 20 a page. */
    public void poi(LatLng point, int radius, String keyword, int page) {
        if (point == null) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(page);
        try {
            PoiSearch search = new PoiSearch(context, query);
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(point.lat, point.lon), radius));
            search.setOnPoiSearchListener(this);
            search.searchPOIAsyn();
        } catch (Exception e) {
            Logutils.e(e.getMessage());
        }
    }

    /** Each place as a PoiBean: geoPoint "longitude,latitude", address with province, city, district. */
    @Override
    public void onPoiSearched(PoiResult result, int code) {
        List<PoiBean> list = new ArrayList<>();
        if (result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                PoiBean bean = new PoiBean();
                bean.setName(item.getTitle());
                bean.setGeoPoint(item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude());
                PoiBean.AddressBean address = new PoiBean.AddressBean();
                address.setName(item.getSnippet());
                List<PoiBean.AddressBean.ContextBean> parts = new ArrayList<>();
                for (String name : new String[]{item.getProvinceName(), item.getCityName(), item.getAdName()}) {
                    PoiBean.AddressBean.ContextBean part = new PoiBean.AddressBean.ContextBean();
                    part.setName(name);
                    parts.add(part);
                }
                address.setContext(parts);
                bean.setAddress(address);
                list.add(bean);
            }
        }
        if (listener != null) {
            listener.onPoiSearched(list);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    /** The order's repair site; null when either coordinate is empty or 0. */
    public LatLng getFixLocation(OrderDetailBean bean) {
        String lat = bean.getOrder().getLatitude(), lon = bean.getOrder().getLongitude();
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || Double.parseDouble(lat) == 0 || Double.parseDouble(lon) == 0) {
            return null;
        }
        return new LatLng(lat, lon);
    }
}
