/*
 * Shows a repair location and the device's current position as markers on an AMap map. The repair
 * coordinates arrive as strings in the fragment arguments. init sets up the map view, draws the
 * repair marker and then starts location. Each location result comes through the AmapUtils
 * listener, which stops location, stores myLatLng, places or moves the current-position marker and
 * moves the camera. The camera uses a center and zoom from DistanceUtils when it returns a result.
 * The fragment forwards its lifecycle calls to the map view.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.DistanceBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.utils.AmapUtils;
import com.soltezo.fix.server.utils.DistanceUtils;
import com.soltezo.fix.server.utils.UserUtils;

/**
 * 地图显示维修位置和当前位置
 */

public class ShowMapFragment extends BaseNormalFragment {


    /**
     * Argument keys for the repair coordinates, written by newInstance and read in init.
     */
    private static final String KEY_BEAN_LATITUDE = "ShowMapFragment_latitude";
    private static final String KEY_BEAN_LONTITUDE = "ShowMapFragment_lontitude";
    /**
     * Zoom level used when DistanceUtils gives no result.
     */
    private static final int LEAVE = 18;

    @BindView(R.id.f_sign_mapview)
    TextureMapView mMapView;
    @BindView(R.id.f_sign_location_btn)
    ImageButton locationBtn;

    private AMap aMap;
    private UiSettings mUiSettings;
    private LatLng myLatLng;//当前定位的经纬度
    private Marker myMarker;
    /**
     * Starts as "" but init replaces it with the argument value, which is null if newInstance got
     * null.
     */
    private String latitude_loc = "";//维修地址对应的经纬度
    private String lontitude_loc = "";//维修地址对应的经纬度
    /**
     * Null when either repair coordinate is missing or zero, and then no repair marker is drawn.
     */
    private LatLng fixPoint;//维修地址的经纬度
    private AmapUtils amapUtils;

    /**
     * Stores the coordinates as strings; parsing waits until getFixLocation runs.
     */
    public static ShowMapFragment newInstance(String latitude, String lontitude) {
        ShowMapFragment fragment = new ShowMapFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BEAN_LATITUDE, latitude);
        args.putString(KEY_BEAN_LONTITUDE, lontitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void init() {
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        latitude_loc = getArguments().getString(KEY_BEAN_LATITUDE);
        lontitude_loc = getArguments().getString(KEY_BEAN_LONTITUDE);

        mToolbar.setTitle("地址");
        mToolbar.setActionTextColor(R.color.blue);

        // The map view must get onCreate before getMap, and aMap is needed by setUiSetting and the
        // marker code that follows.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();
        setUiSetting();

        // initView must run before startLocation, because startLocation calls amapUtils. The
        // repair marker is drawn first because it clears the map, which would otherwise remove the
        // current-position marker.
        initView();
        showFixLocationMarkAndInfo(latitude_loc, lontitude_loc);
        startLocation();

    }

    private void initView() {
        amapUtils = new AmapUtils(_mActivity);
        amapUtils.setAmapListener(new AmapUtils.AmapListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Location stops on every callback, so each start yields one fix; the button
                // starts a new one.
                stopLocation();
                // A zero latitude or longitude counts as no fix, so the marker and camera are left
                // unchanged.
                if (null != aMapLocation && 0 != aMapLocation.getLatitude() && 0 != aMapLocation.getLongitude()) {
                    myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    showMyLocation();
                }
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });

        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });
    }

    /**
     * Converts between the two LatLng types DistanceUtils and AMap use, passing null through.
     */
    private static com.wz.location.map.model.LatLng toWzLatLng(LatLng p) {
        return p == null ? null : new com.wz.location.map.model.LatLng(p.latitude, p.longitude);
    }

    /** The map's own location client gives the fix; the base class asks for the permission. */
    @Override
    public void startLocation() {
        super.startLocation();
        amapUtils.startLocation();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void showMyLocation() {
        // The marker is added inside the OnShow callback, so myMarker stays null until that
        // callback runs; a later fix before then builds another view.
        if (null == myMarker) {
            final MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead(UserUtils.getUserImage(_mActivity), "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    final MarkerOptions options = new MarkerOptions()
                            .position(myLatLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(mapInfor)));
                    myMarker = aMap.addMarker(options);
                }
            });
        } else {
            myMarker.setPosition(myLatLng);
        }

        //中心点
        DistanceBean distanceBean = DistanceUtils.getDistance(toWzLatLng(myLatLng), toWzLatLng(fixPoint), DistanceUtils.UNIT.C);
        CameraUpdate cu;
        if (null != distanceBean) {
            // Uses the midpoint from DistanceUtils if present, else myLatLng, together with the
            // zoom DistanceUtils chose for the span.
            cu = CameraUpdateFactory.newLatLngZoom(distanceBean.getCenterPoint() == null ? myLatLng : new LatLng(distanceBean.getCenterPoint().lat, distanceBean.getCenterPoint().lon), distanceBean.getLeaver());
            //地图显示当前范围
        } else {
            cu = CameraUpdateFactory.newLatLngZoom(myLatLng, LEAVE);//以当前位置为中心
        }
        aMap.moveCamera(cu);
    }

    /**
     * Empty strings count as 0, and either value being 0 yields null; for example "31.2" and ""
     * gives null. Text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private LatLng getFixLocation(String latitude, String longtitude) {
        double fix_lati, fix_lonti;
        if (!TextUtils.isEmpty(latitude)) {
            fix_lati = Double.valueOf(latitude);
        } else {
            fix_lati = 0;
        }
        if (!TextUtils.isEmpty(longtitude)) {
            fix_lonti = Double.valueOf(longtitude);
        } else {
            fix_lonti = 0;
        }
        if (0 == fix_lati || 0 == fix_lonti) {
            return null;
        }

        return new LatLng(fix_lati, fix_lonti);
    }

    private void showFixLocationMarkAndInfo(String latitude, String longtitude) {
        //清空所有marker
        aMap.clear();

        // The map is cleared before the null check, so a missing location still leaves the map
        // empty.
        fixPoint = getFixLocation(latitude, longtitude);//维修实际地址
        if (null == fixPoint) {
            return;
        }

        if (null != fixPoint) {
            final MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.LOCATION);
            mapInfor.setHead("", "维修位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions options = new MarkerOptions()
                            .position(fixPoint)
                            .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(mapInfor)));
                    aMap.addMarker(options);
                }
            });
        }
    }

    //设置地图
    private void setUiSetting() {
        //设置缩放
        mUiSettings.setZoomGesturesEnabled(true);
        //设置拖动
        mUiSettings.setScrollGesturesEnabled(true);
        //设置缩放控件
        mUiSettings.setZoomControlsEnabled(true);
        //设置比例尺
        mUiSettings.setScaleControlsEnabled(true);
    }

    /**
     * View 转 Bitmap
     */
    private Bitmap getViewBitmap(View view) {
        // Measuring with UNSPECIFIED specs lets the view take its natural size, and layout then
        // fixes those bounds so the drawing cache has a nonzero size to render.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View
                .MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // Copies the cache into a separate bitmap for the marker icon.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_show;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state and lifecycle, so each fragment callback is forwarded
        // to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover the case where the binding has already cleared the view.
        if (null != mMapView) {
            mMapView.onDestroy();
        }
        if (null != aMap) {
            aMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }
}
