/*
 * Lets the user choose a punch-in location on a map and returns it to the fragment that opened
 * this one. When the map is ready, a location listener is installed and a device fix is requested.
 * A successful fix starts a nearby POI search whose pages fill the list, and a single marker
 * follows the chosen POI. If the fix or the search fails, a manual-punch panel replaces the list.
 * The title, latitude, lontitude and address fields are shared state: each marker placement or
 * punch button overwrites them, and setArr reads them when the user confirms. The page and
 * location fields tell each POI result whether to replace or append the list and whether to move
 * the marker.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SerchLocationAdatper;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.LocationBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.popwindow.SingMapScherPopWindow;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.soltezo.fix.server.utils.LocationUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.location.map.model.LatLng;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for choosing or adjusting a punch location. Its result is a LocationBean in a Bundle
 * under KEY_BEAN.
 */
public class PunchClockMapFragment extends BaseNormalFragment {

    /**
     * Use this factory to create the fragment: init reads KEY_FLGE back from the arguments, and
     * setArr uses that flag to pick the result code.
     */
    public static PunchClockMapFragment newInstance(boolean isUpdate) {
        PunchClockMapFragment fragment = new PunchClockMapFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FLGE, isUpdate);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY_FLGE = "PunchClockMapFragment_KEY_FLGE";
    /**
     * Picks the result code in setArr: 73 when true, 71 when false.
     */
    private boolean isUpdate = false;

    /**
     * Set by the locate button and by pull-to-refresh. The next non-empty POI result clears it and
     * moves the marker to the first result.
     */
    private boolean location = false;
    /**
     * One-based page of the nearby POI list. Page 1 replaces the adapter contents and moves the
     * marker, and a higher page appends to the list.
     */
    private int page = 1;
    /**
     * Passed as the distance argument to every POI search made here.
     */
    private final static int DISTANCE = 500;
    /**
     * Passed to every moveCamera call together with 100.
     */
    private static final int LEAVE = 18;

    private SingMapScherPopWindow singMapScherPopWindow;
    private SerchLocationAdatper serchLocationAdatper;

    /**
     * Message 0 hides the soft keyboard on a later pass of the looper rather than inside the
     * popup's dismiss callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideSoftInput();
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * Exactly one of these panels or the refresh layout is visible at a time, as set by showType.
     */
    @BindView(R.id.f_sign_manual_sign_location)
    LinearLayout manualSign;
    @BindView(R.id.f_sign_serach_location)
    LinearLayout serachLocation;
    @BindView(R.id.f_sign_not_sign_location)
    LinearLayout notSign;


    /**
     * Created by the first showSignMarker call. Once it is non-null, later calls take the update
     * path and never add a second marker.
     */
    private MapAllEngineerInfor mapInfor;


    @BindView(R.id.f_sign_magnifying_glass)
    ImageView magnifying;

    @BindView(R.id.f_sign_mapview)
    protected MapView mapView;

    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;
    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;
    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;
    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;
    /**
     * Holds the BottomButton that setBottom adds.
     */
    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;

    @BindView(R.id.f_sign_sign_btn)
    Button button;

    @BindView(R.id.f_map_sign_serch)
    LinearLayout serch;
    @BindView(R.id.f_sign_manual_sign_location_text)
    protected TextView location_text;

    private LatLng fixPoint;

    private OrderDetailBean bean;

    private LatLng showPoint;

    /**
     * The single location marker. It is assigned only inside the OnShow callback, so until that
     * callback runs, updates that need it are skipped.
     */
    private Marker signMarker = null;

    /**
     * Last successful fix, or null until one arrives. The popup searches are skipped while it is
     * null, but the pull-to-refresh and load-more requests pass it unchecked.
     */
    private MyLocationBean myMapLocation;


    /**
     * Overwritten by getLatLon, showSignMarker(MyLocationBean) and the punch buttons. setArr sends
     * whatever latitude, lontitude and address hold at confirm time.
     */
    private String title;
    private String latitude;
    private String lontitude;
    private String address;

    public static final String KEY_BEAN = "PunchClockMapFragment_KEY_BEAN";

    /**
     * Each constant maps to one visible panel in showType. BUTTON also changes what the bottom
     * confirm button submits.
     */
    public enum SHOW_TYPE {
        SERACH, //搜索
        NOT,    //没有点
        LIST,  //列表
        BUTTON //手动打卡
    }

    /**
     * Starts in LIST, so before any failure the confirm button submits the last selected POI's
     * fields unchanged.
     */
    private SHOW_TYPE show_type = SHOW_TYPE.LIST;

    @Override
    protected void init() {
        // The map view gets the saved state and its create call before anything else uses it. Its
        // resume, pause and destroy calls follow the fragment lifecycle further down.
        mapView.onCreate(savedInstanceState);
        isUpdate = getArguments().getBoolean(KEY_FLGE);

        location_text.setText("无法获取附近的地点，\n请试一下搜索或以此位置打卡");
        mToolbar.setTitle("地址调整");

        Animation scale = AnimationUtils.loadAnimation(_mActivity, R.anim.magnifying_glass);
        LinearInterpolator lin = new LinearInterpolator();
        scale.setInterpolator(lin);
        magnifying.startAnimation(scale);

        initView();
        setBottom();
    }

    /**
     * Adds the bottom confirm button to the footer and shows it.
     */
    private void setBottom() {
        BottomButton bottomButton = new BottomButton(_mActivity);
        bottomButton.setImageShow(false);
        bottomButton.setName("确认打卡");

        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In BUTTON mode no POI is selected, so the fix coordinates are used, or "0" and
                // "0" without a fix, and the address is cleared. In other modes the fields from
                // the last marker placement are submitted.
                if (show_type == SHOW_TYPE.BUTTON) {

                    if (myMapLocation != null) {
                        latitude = String.valueOf(myMapLocation.getLatitude());
                        lontitude = String.valueOf(myMapLocation.getLongitude());
                    } else {
                        latitude = "0";
                        lontitude = "0";
                    }
                    address = "";
                }
                setArr();
            }
        });

        footer.addView(bottomButton);
        footer.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the search popup and the list adapter, then wires the map, list, button, popup and
     * refresh callbacks.
     */
    private void initView() {
        singMapScherPopWindow = new SingMapScherPopWindow(_mActivity, SingMapScherPopWindow.TYPE.SIGN);

        serchLocationAdatper = new SerchLocationAdatper(_mActivity, null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(serchLocationAdatper);

        mapView.setMapListener(new MapView.MapListener() {
            @Override
            public void onMapReady() {
                // The location listener is installed before location starts, so the first fix has
                // a receiver.
                setAmapListener();

                startLocation();
            }

            @Override
            public void onLocationClick() {
                // Setting location and page 1 makes the next POI result replace the list and
                // recentre the marker on its first item.
                location = true;
                page = 1;
                startLocation();
            }
        });

        // Clears every select flag and then sets the tapped one, so exactly one item is marked.
        // marker() then moves the pin and rewrites the coordinate fields the confirm button
        // submits.
        serchLocationAdatper.setOnItemClickListener((view, position, viewType, adapter) -> {
            List<PoiBean> beans = serchLocationAdatper.getList();
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setSelect(false);
            }

            beans.get(position).setSelect(true);
            serchLocationAdatper.setList(beans);

            marker(beans.get(position));
        });

        button.setText("以此位置打卡");

        // Punches at the device fix, or at "0" and "0" without one. address keeps the value last
        // written by getLatLon or showSignMarker.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myMapLocation != null) {
                    latitude = String.valueOf(myMapLocation.getLatitude());
                    lontitude = String.valueOf(myMapLocation.getLongitude());
                } else {
                    latitude = "0";
                    lontitude = "0";
                }
                setArr();
            }
        });


        // Hides the toolbar while the popup is anchored to it. onDismiss makes it visible again.
        serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput(singMapScherPopWindow.clearEditText);
                mToolbar.setVisibility(View.GONE);

                singMapScherPopWindow.showPopupWindow(mToolbar);
            }
        });

        // Popup search requests use the popup's own serchPage, and their results come back through
        // onPoiSearched, which routes them to the popup while it is showing.
        singMapScherPopWindow.setSingMapPopWindow(new SingMapScherPopWindow.SingMapPopWindow() {
            @Override
            public void onRefresh(String text, RefreshLayout refreshLayout) {
                if (myMapLocation != null) {
                    locationUtils.poi(myMapLocation, DISTANCE, text, singMapScherPopWindow.serchPage);
                }
            }

            @Override
            public void onLoadMore(String text, RefreshLayout refreshLayout) {
                if (myMapLocation != null) {
                    locationUtils.poi(myMapLocation, DISTANCE, text, singMapScherPopWindow.serchPage);
                }
            }

            @Override
            public void onTextChang(String text) {
                if (!TextUtils.isEmpty(text) && myMapLocation != null) {
                    // A text change always restarts the search at page 1. Empty text sends no
                    // request.
                    locationUtils.poi(myMapLocation, DISTANCE, text, 1);
                }
            }

            @Override
            public void onDismiss() {

                mToolbar.setVisibility(View.VISIBLE);
                // Hides the keyboard through the handler after the dismiss callback returns.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int type) {
                rootView.requestFocus();
                hideSoftInput();
            }

            @Override
            public void onItemClick(PoiBean poiBean) {
                // Replaces the list with only the chosen POI and disables load-more, because later
                // pages would belong to the nearby search. Resetting page to 1 makes a later
                // refresh start over.
                singMapScherPopWindow.dismiss();
                List<PoiBean> beans = new ArrayList<>();
                beans.add(poiBean);
                page = 1;
                showType(SHOW_TYPE.LIST);
                beans.get(0).setSelect(true);
                marker(beans.get(0));
                serchLocationAdatper.setList(beans);

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and sets location, so the marker recentres on the
                // first result.
                location = true;
                page = 1;
                locationUtils.poi(myMapLocation, DISTANCE, page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request because onPoiSearched reads it to choose
                // between append and replace. For example, on page 2 the results are appended
                // under the first 20.
                page++;
                locationUtils.poi(myMapLocation, DISTANCE, page);
            }
        });

        // Sets a default result of code 0 with no bundle. setArr sets its own result on confirm.
        setFragmentResult(0, null);
    }

    /**
     * 获取地址
     */
    private void setAmapListener() {
        // Handles fixes and POI results for both the nearby list and the search popup.
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {

                // Stops location before handling the fix, so each request is handled once.
                stopLocation();
                // A code of 0 is the only success case here. Success stores the fix and searches
                // page 1. Failure switches to the manual panel and places the marker at the
                // previous fix, if there is one.
                if (null != myLocationBean && myLocationBean.getCode() == 0) {


                    myMapLocation = myLocationBean;
                    locationUtils.poi(myLocationBean, DISTANCE, 1);

                } else {
                    //定点失败
                    showType(SHOW_TYPE.BUTTON);

                    showSignMarker(myMapLocation);
                }
            }

            @Override
            public void onPoiSearched(List<PoiBean> list) {


                // While the popup is showing, the results belong to its search, and the list, page
                // and marker are left alone.
                if (null != singMapScherPopWindow && singMapScherPopWindow.isShowing()) {
                    singMapScherPopWindow.setPoiResult(list, 0);
                } else {
                    try {
                        // An empty or null result is treated like a failed fix: the manual punch
                        // panel is shown instead of an empty list. An empty later page only ends
                        // load-more.
                        if (null != list && list.size() != 0) {
                            //有数据
                            if (list.size() > 0) {
                                showType(SHOW_TYPE.LIST);

                                // The first result set ever received creates the marker at its
                                // first item.
                                if (signMarker == null) {
                                    list.get(0).setSelect(true);
                                    showSignMarker(list.get(0));
                                }

                                if (location) {
                                    location = false;
                                    list.get(0).setSelect(true);
                                    if (signMarker == null) {
                                        list.get(0).setSelect(true);
                                        showSignMarker(list.get(0));
                                    } else {
                                        moveTo(list.get(0));
                                    }
                                }

                                // Any first page moves the marker to its first item, so the punch
                                // fields match the default selection.
                                if (page == 1) {
                                    marker(list.get(0));
                                }


                            } else {
                                //没有数据
                                showType(SHOW_TYPE.BUTTON);
                                showSignMarker(myMapLocation);
                            }

                            if (page == 1) {
                                serchLocationAdatper.setList(list);
                            } else {
                                serchLocationAdatper.addList(list);
                            }

                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();

                            // A full page of 20 or more may have more results. For example, 20
                            // enables load-more and 13 disables it.
                            if (list.size() >= 20) {
                                mRefreshLayout.setEnableLoadMore(true);
                            } else {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            //点失败
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // An empty later page only ends paging. The list already shown and
                            // LIST mode stay.
                            if (page > 1) {
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            showType(SHOW_TYPE.BUTTON);
                            showSignMarker(myMapLocation);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the results, such as a malformed geo point
                        // in getLatLon, falls back to the manual panel.
                        e.printStackTrace();
                        //点失败
                        showType(SHOW_TYPE.BUTTON);
                        showSignMarker(myMapLocation);
                    }
                }
            }
        });
    }


    /**
     * Creates the marker on first use, otherwise moves it. Either way the punch fields are
     * rewritten.
     */
    private void marker(PoiBean bean) {
        if (signMarker == null) {
            showSignMarker(bean);
        } else {
            moveTo(bean);
        }
    }

    /**
     * Besides returning the point, overwrites title, latitude, lontitude and address. The geo
     * point is "lon,lat": for "116.4,39.9", latitude becomes "39.9" and lontitude becomes "116.4".
     */
    private LatLng getLatLon(PoiBean poiBean) {
        title = poiBean.getName();

        String[] gps = poiBean.getGeoPoint().split(",");
        latitude = gps[1];
        lontitude = gps[0];

        // The address is the POI's address name followed directly by the POI name.
        address = poiBean.getAddress().getName() + poiBean.getName();
        LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(lontitude));

        return point;
    }

    /**
     * 移动Marker
     *
     * @param poiBean
     */
    private void moveTo(PoiBean poiBean) {
        // Only called when signMarker is non-null. It moves the existing marker and then the
        // camera to the POI.
        LatLng point = getLatLon(poiBean);
        mapView.moveMarker(signMarker, point.lat, point.lon);
        mapView.moveCamera(point.lat, point.lon, PunchClockMapFragment.LEAVE, 100);
    }

    /**
     * 初始化Marker
     *
     * @param poiItem
     */
    private void showSignMarker(PoiBean poiItem) {
        // The fields are written through getLatLon even when the marker is not created yet.
        LatLng point = getLatLon(poiItem);

        if (null == mapInfor) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    // The marker icon is a bitmap rendered from the mapInfor view.
                    MarkerOptions markerOptions = new MarkerOptions().title("1").position(point).icon(getViewBitmap(mapInfor));
                    signMarker = mapView.addMarker(markerOptions);

                    String[] gps = poiItem.getGeoPoint().split(",");

                    mapView.moveCamera(point.lat, point.lon, PunchClockMapFragment.LEAVE, 100);
                }
            });
        } else {
            // Reuses the existing marker. If the OnShow callback has not run yet, the camera does
            // not move.
            if (signMarker != null) {
                signMarker.setLatLng(point);
                mapView.moveCamera(point.lat, point.lon, PunchClockMapFragment.LEAVE, 100);
            }
        }
    }

    /**
     * Same create-or-move logic as the POI version, but the punch fields come from the fix, with
     * the address detail as the title.
     */
    private void showSignMarker(MyLocationBean myLocationBean) {
        // no location has been received yet
        if (myLocationBean == null) {
            return;
        }
        LatLng point = new LatLng(myLocationBean.getLatitude(), myLocationBean.getLongitude());
        title = myLocationBean.getAddressDetail();
        latitude = String.valueOf(myLocationBean.getLatitude());
        lontitude = String.valueOf(myLocationBean.getLongitude());
        address = myLocationBean.getAddress();
        if (null == mapInfor) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions markerOptions = new MarkerOptions().title("2").position(point).icon(getViewBitmap(mapInfor));
                    signMarker = mapView.addMarker(markerOptions);

                    mapView.moveCamera(point.lat, point.lon, PunchClockMapFragment.LEAVE, 100);
                }
            });
        } else {
            if (signMarker != null) {
                signMarker.setLatLng(point);
                mapView.moveCamera(point.lat, point.lon, PunchClockMapFragment.LEAVE, 100);
            }
        }
    }

    /**
     * Packs the current latitude, lontitude and address into a LocationBean under KEY_BEAN. It
     * sets result 73 or 71 depending on isUpdate, then closes the screen through onBackPressed.
     */
    private void setArr() {
        LocationBean bean = new LocationBean(latitude, lontitude, address);

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        if (isUpdate) {
            setFragmentResult(73, bundle);
        } else {

            setFragmentResult(71, bundle);
        }
        _mActivity.onBackPressed();
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Reads the order's coordinates, using 0 for an empty string. It returns null if either
     * coordinate is 0: latitude "31.2" with longitude "" gives null. A non-numeric string makes
     * Double.valueOf throw.
     */
    private LatLng getFixLocation(OrderDetailBean bean) {
        double latitude = 0;
        double lontitude = 0;
        if (!TextUtils.isEmpty(bean.getOrder().getLatitude())) {
            latitude = Double.valueOf(bean.getOrder().getLatitude());
        }

        if (!TextUtils.isEmpty(bean.getOrder().getLongitude())) {
            lontitude = Double.valueOf(bean.getOrder().getLongitude());
        }

        if (0 != latitude && 0 != lontitude) {
            LatLng point = new LatLng(latitude, lontitude);
            return point;
        } else {
            return null;
        }
    }

    private void showType(SHOW_TYPE type) {
        // Recorded first because the bottom confirm button reads show_type to decide what to
        // submit.
        show_type = type;
        switch (type) {
            case SERACH:
                mToolbar.setActionTextColor(R.color.blue);
                serachLocation.setVisibility(View.VISIBLE);
                notSign.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.GONE);
                break;
            case NOT:
                mToolbar.setActionTextColor(R.color.blue);
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.GONE);
                break;
            case LIST:
                mToolbar.setActionTextColor(R.color.blue);
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                manualSign.setVisibility(View.GONE);
                break;
            case BUTTON:
                // Only the manual mode uses the blue_not action colour.
                mToolbar.setActionTextColor(R.color.blue_not);
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * View生成Bitmap
     */
    private Bitmap getViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),   //确定控件的宽高值
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());  //指定视图的坐标值
        v.buildDrawingCache();        //生成Bitmap
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        return bmp;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_sign;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The map view needs the host's resume and pause calls to keep its rendering state in step.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps teardown from failing when the bound map view is absent.
        if (null != mapView) {
            mapView.onDestroy();
        }
    }
}
