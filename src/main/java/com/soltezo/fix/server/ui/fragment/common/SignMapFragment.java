/*
 * Shows a map screen where an engineer checks in for an order task. The order detail comes in
 * through the fragment arguments, and the repair site taken from the order's coordinates is drawn
 * as a marker at startup. Each time the fragment becomes visible, a location fix is requested
 * through AmapUtils. A good fix is kept in myLatLng and starts a nearby POI search, whose result
 * picks between the list panel and the manual-sign panel; a failed fix raises a forced dialog that
 * leaves the screen. The check-in button confirms through a dialog, then posts myLatLng with the
 * user and order ids through OrderTaskLoader.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SignLocationAdatper;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PoiInfoBean;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AmapUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SignMapFragment extends BaseNormalFragment {

    private static final String KEY_BEAN = "SignMapFragment_KEY_BEAN";

    /**
     * Stores the order detail as a Serializable argument under KEY_BEAN so init can read it back.
     * The bean must be non-null, because init and setArr dereference its order and order task.
     */
    public static SignMapFragment newInstance(OrderDetailBean bean) {
        SignMapFragment fragment = new SignMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.f_sign_mapview)
    TextureMapView mMapView;

    private UiSettings mUiSettings;

    private AMap aMap;

    private AMapLocationClient locationClient;


    @BindView(R.id.f_sign_location_btn)
    ImageButton locationBtn;

    @BindView(R.id.f_sign_not_sign_location)
    LinearLayout notSign;

    @BindView(R.id.f_sign_manual_sign_location)
    LinearLayout manualSign;

    @BindView(R.id.f_sign_serach_location)
    LinearLayout serachLocation;

    @BindView(R.id.f_sign_magnifying_glass)
    ImageView magnifying;

    @BindView(R.id.f_sign_list_view)
    ListView listView;

    private SignLocationAdatper signLocationAdatper;

    private int signDis = -1;

    /**
     * Latest device position from a successful fix. The check-in confirm reads it, so it is null
     * until the first fix arrives.
     */
    private LatLng myLatLng;

    /**
     * Repair-site coordinates parsed from the order, or null when either coordinate is missing or
     * zero. The marker callback reads this field, not a local variable.
     */
    private LatLng fixPoint;

    private LatLng engineerPoint;
    private AmapUtils amapUtils;

    @BindView(R.id.f_sign_sign_btn)
    Button button;

    /**
     * Holds the marker most recently added by showSignMarker.
     */
    private Marker showMarker = null;

    /**
     * Values posted by setArr. The confirm step fills latitude and longitude from myLatLng as
     * fixed eight-decimal strings and sets address to empty.
     */
    private String address;
    private String latitude;
    private String lontitude;

    /**
     * The dialog shown most recently: either the forced location-failure prompt or the check-in
     * confirmation.
     */
    private Dialog messageDialog;

    /**
     * Info view built on the first showSignMarker call and reused afterwards as the bitmap source
     * for the current-location marker.
     */
    private MapAllEngineerInfor mapInfor;

    private GeocodeSearch coder;

    private OrderDetailBean bean;

    /**
     * Names the four panels that showType switches between.
     */
    public enum SHOW_TYPE {
        SERACH, NOT, LIST, BUTTON
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_sign;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("签到");
        mToolbar.addAction(new TitleToolbar.TextAction("确定") {
            @Override
            public void performAction(View view) {
            }
        });

        // Arguments must hold the bean put there by newInstance. A fragment created any other way
        // has no arguments bundle and fails here.
        bean = (OrderDetailBean) getArguments().get(KEY_BEAN);


        // The map view must receive onCreate before getMap is called, so this order of the next
        // two lines cannot be swapped.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();
        setUiSetting();

        /***动画（显示在位置列表）***/
        Animation rotateAnimation = AnimationUtils.loadAnimation(_mActivity, R.anim.magnifying_glass);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the animation's rate constant instead of easing at the start
        // and end.
        rotateAnimation.setInterpolator(linearInterpolator);
        magnifying.startAnimation(rotateAnimation);


        amapUtils = new AmapUtils(_mActivity);
        amapUtils.setAmapListener(new AmapUtils.AmapListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each fix stops further updates, so one request yields one result and a fresh fix
                // needs startLocation again.
                stopLocation();
                // A null result, or a latitude or longitude of exactly zero, counts as no fix. The
                // dialog hides its left button, uses FORCE dismissal, and its right button closes
                // the screen through onBackPressed.
                if ((aMapLocation == null) || (aMapLocation.getLatitude() == 0.0) || (aMapLocation.getLongitude() == 0.0)) {

                    MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                    builder.title("请开启定位并且保持手机网络通畅");
                    builder.leftShow(false);
                    builder.rightText("确认");
                    builder.callback(new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                            _mActivity.onBackPressed();
                        }
                    });
                    messageDialog = builder.dismissType(MessageDialog.DismissType.FORCE).build();
                    messageDialog.show();

                } else {

                    // Keeps the fix for check-in, then searches for points of interest around the
                    // same coordinates; the answer arrives in onPoiSearched.
                    myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    /***获取周边位置列表***/
                    amapUtils.poi(_mActivity, new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 200, 1);
                }
            }

            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                try {
                    // A null result, an empty list or any exception while converting falls back to
                    // the manual-sign panel; otherwise the list panel is shown.
                    if (result == null) {
                        showType(SHOW_TYPE.BUTTON);
                    } else {

                        List<PoiItem> pois = result.getPois();
                        List<PoiInfoBean> infoList = new ArrayList<>();

                        for (int i = 0; i < pois.size(); i++) {
                            PoiItem poiItem = pois.get(i);

                            PoiInfoBean info = new PoiInfoBean(poiItem);

                            infoList.add(info);
                        }

                        if (infoList.size() > 0) {
                            showType(SHOW_TYPE.LIST);
                        } else {
                            showType(SHOW_TYPE.BUTTON);
                        }

                        // The adapter is replaced even when the list is empty, so selections made
                        // on the previous adapter are dropped.
                        listView.setAdapter(new SignLocationAdatper(_mActivity, infoList));
                    }
                } catch (Exception e) {
                    showType(SHOW_TYPE.BUTTON);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

            }
        });

        // Requests a fresh fix, which repeats the whole fix-then-search sequence and overwrites
        // myLatLng.
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocation();
            }
        });


        /***选择位置***/
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single selection: every item is cleared, the tapped one is marked, and the same
                // list is handed back so the adapter redraws.
                SignLocationAdatper signLocationAdatper = (SignLocationAdatper) parent.getAdapter();

                List<PoiInfoBean> list = signLocationAdatper.getListData();

                for (int i = 0; i < list.size(); i++) {
                    PoiInfoBean info = list.get(i);
                    info.setSelect(false);
                }

                list.get(position).setSelect(true);

                signLocationAdatper.setList(list);
            }
        });

        /***签到***/
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                builder.title("签到");
                builder.leftText("取消");
                builder.rightText("签到");
                builder.callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);

                        // The pattern forces eight fraction digits and drops a leading zero: 31.2
                        // becomes "31.20000000", and 0.5 becomes ".50000000".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00000000");

                        latitude = decimalFormat.format(myLatLng.latitude);
                        lontitude = decimalFormat.format(myLatLng.longitude);
                        address = "";

                        /***保存签到信息***/
                        setArr();
                    }
                });
                messageDialog = builder.dismissType(MessageDialog.DismissType.AUTO).build();
                messageDialog.show();

            }
        });

        // Sets result code 0 with no data on the fragment before any check-in takes place.
        setFragmentResult(0, null);

        // Draws the repair-site marker at startup; the aMap.clear call inside that method removes
        // any earlier markers.
        showFixLocationMarkAndInfo(bean);

    }

    @Override
    public void startLocation() {
        // Runs the base version first, then starts the AmapUtils client that delivers
        // onLocationChanged.
        super.startLocation();
        amapUtils.startLocation();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs on every return to visibility, so each visit produces a new fix and a new POI
        // search.
        startLocation();
    }

    private void setArr() {
        // Builds the check-in form from the stored user, the order task's company and id, and the
        // formatted coordinates.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("user_id", UserUtils.getUserId(_mActivity));
        stringMap.put("user_name", UserUtils.getUserName(_mActivity));
        stringMap.put("company_id", bean.getOrder_task().getCompany_id());
        stringMap.put("order_task_id", bean.getOrder_task().getId());
        stringMap.put("latitude", latitude);
        stringMap.put("longitude", lontitude);
        stringMap.put("address", address);

        // The order id goes into the call itself and the rest into the form map. A reply of type 0
        // leaves the screen, any other type stays, and errors go to the base onError.
        OrderTaskLoader.orderTaskDealCheckIn(bean.getOrder().getId(), stringMap)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SignMapFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        if (netReturnBean.getType() == 0) {
                            _mActivity.onBackPressed();
                        }
                    }
                });
    }

    /**
     * Adds a labelled marker at the given point and moves the camera there at zoom 15. On first
     * use, the marker is added only inside the OnShow callback, after the info view's head is set.
     * Later calls add the marker straight away from the cached view.
     */
    private void showSignMarker(final LatLng point) {

        if (mapInfor == null) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions options = new MarkerOptions().position(point)
                            .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(mapInfor)));
                    showMarker = aMap.addMarker(options);
                }
            });

        } else {
            MarkerOptions options = new MarkerOptions().position(point)
                    .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(mapInfor)));
            showMarker = aMap.addMarker(options);
        }

        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(point, 15f);
        aMap.moveCamera(mCameraUpdate);
    }

    /**
     * Clears the map, then adds the repair-site marker only when the order has non-zero
     * coordinates. The marker is added in the OnShow callback, once the info view is ready to be
     * rendered.
     */
    private void showFixLocationMarkAndInfo(OrderDetailBean bean) {
        aMap.clear();
        LatLng orderTaskLocation = getFixLocation(bean);
        fixPoint = orderTaskLocation;

        if (fixPoint == null) {
            return;
        } else {

            if (fixPoint != null) {
                final MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
                mapInfor.setDis(null);
                mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.LOCATION);
                mapInfor.setHead("", "维修位置", new MapAllEngineerInfor.OnShow() {
                    @Override
                    public void show() {
                        MarkerOptions options = new MarkerOptions().position(fixPoint)
                                .icon(BitmapDescriptorFactory.fromBitmap(getViewBitmap(mapInfor)));
                        aMap.addMarker(options);
                    }
                });
            }
        }
    }

    /**
     * Renders a view that is not attached to any layout. Measuring with UNSPECIFIED lets it take
     * its natural size, and layout gives it those bounds. A Bitmap is then created from the
     * drawing cache for use as a marker icon.
     */
    private Bitmap getViewBitmap(View view) {

        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * An empty or null string becomes 0.0, and a zero on either axis returns null, so "30.5" with
     * "" gives null. A non-numeric string makes Double.valueOf throw NumberFormatException.
     */
    private LatLng getFixLocation(OrderDetailBean bean) {

        double locationX;
        double locationY;


        if (!TextUtils.isEmpty(bean.getOrder().getLatitude())) {
            locationX = Double.valueOf(bean.getOrder().getLatitude());
        } else {
            locationX = 0.0;
        }

        if (!TextUtils.isEmpty(bean.getOrder().getLongitude())) {
            locationY = Double.valueOf(bean.getOrder().getLongitude());
        } else {
            locationY = 0.0;
        }

        if (0.0 != locationX && 0.0 != locationY) {
            return new LatLng(locationX, locationY);
        }

        return null;
    }

    /**
     * Midpoint of two positions. With start latitude 30 and end latitude 32, centLat is -2 and the
     * result latitude is 32 + (-1) = 31; longitude works the same way.
     */
    private LatLng getCenterPoint(LatLng tempStart, LatLng tempEnd) {
        double centLat = tempStart.latitude - tempEnd.latitude;
        double centLng = tempStart.longitude - tempEnd.longitude;

        LatLng point = new LatLng(tempEnd.latitude + centLat / 2, tempEnd.longitude + centLng / 2);

        return point;
    }

    /**
     * Each case makes one panel VISIBLE and the other three GONE; a value without a case leaves
     * all panels unchanged.
     */
    private void showType(SHOW_TYPE type) {

        switch (type) {
            case SERACH:
                serachLocation.setVisibility(View.VISIBLE);
                notSign.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                manualSign.setVisibility(View.GONE);

                break;
            case NOT:
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                manualSign.setVisibility(View.GONE);

                break;
            case LIST:
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                manualSign.setVisibility(View.GONE);

                break;
            case BUTTON:
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                manualSign.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Enables pinch and pan gestures, the on-screen zoom buttons and the scale bar.
     */
    private void setUiSetting() {
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setScaleControlsEnabled(true);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * ##########################生命周期处理##################
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view does not follow the fragment lifecycle by itself, so save, resume and pause
        // are forwarded to it.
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
        // Destroys the map view along with the fragment's view and clears its overlays.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != aMap) {
            aMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


}
