/*
 * Shows an order's repair location and the device position on a map, lists nearby places from
 * radius searches, and sends a check-in request for the place the user picks. When the map reports
 * ready, a location request starts; its result is stored in myMapLocation and, after 1.5 s, a
 * page-1 place search runs. onPoiSearched either fills the list and places the sign marker, or
 * switches to the manual-sign panel. Selecting a place, from the list or the search popup, writes
 * the shared fields title, latitude, lontitude and address. Confirming through the toolbar action
 * or the bottom button then posts those fields in setArr.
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
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.popwindow.SingMapScherPopWindow;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.UserUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Must be created through newInstance, because init reads the order from the arguments and setArr
 * dereferences it.
 */
public class SignMapFragment_v205 extends BaseNormalFragment {

    /**
     * Argument key that newInstance writes and init reads back to get the order.
     */
    private static final String KEY_BEAN = "SignMapFragment_KEY_BEAN";

    public static SignMapFragment_v205 newInstance(OrderDetailBean bean) {
        SignMapFragment_v205 fragment = new SignMapFragment_v205();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_sign;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * The map view is driven by forwarding each fragment lifecycle step to it: start here, plus
     * create in init and resume, pause and destroy below.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @BindView(R.id.f_sign_mapview)
    protected MapView mapView;

    @BindView(R.id.f_map_sign_serch)
    LinearLayout serch;
    @BindView(R.id.f_sign_magnifying_glass)
    ImageView magnifying;
    @BindView(R.id.f_sign_not_sign_location)
    LinearLayout notSign;
    @BindView(R.id.f_sign_manual_sign_location)
    LinearLayout manualSign;
    @BindView(R.id.f_sign_manual_sign_location_text)
    protected TextView location_text;
    @BindView(R.id.f_sign_serach_location)
    LinearLayout serachLocation;
    @BindView(R.id.f_sign_sign_btn)
    Button button;

    @BindView(R.id.b_refresh_fragment_recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.b_refresh_fragment_refreshlayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;
    //nullView
    @BindView(R.id.b_refresh_fragment_customer_view)
    protected LinearLayout customerView;
    @BindView(R.id.b_refresh_fragment_customer_hader)
    protected LinearLayout header;
    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;
    @BindView(R.id.b_refresh_fragment_customer_view_img)
    protected ImageView nullImg;
    @BindView(R.id.b_refresh_fragment_customer_view_tv)
    protected TextView nullTv;

    /**
     * title, latitude, lontitude and address hold the pending check-in. getLatLon,
     * showSignMarker(MyLocationBean) or the manual button overwrite them, and setArr reads
     * whatever they hold at confirm time.
     */
    private SerchLocationAdatper serchLocationAdatper;
    private String title;
    private String latitude;
    private String lontitude;
    private String address;
    private OrderDetailBean bean;
    /**
     * Last successful location fix; it stays null until one arrives, and popup searches are
     * skipped while it is null.
     */
    private MyLocationBean myMapLocation = null;
    private SingMapScherPopWindow singMapScherPopWindow;
    /**
     * Set by the locate button and by pull-to-refresh so the next list result re-centres on its
     * first entry; it is cleared as soon as that is done.
     */
    private boolean location = false;

    /**
     * Passed with 100 to every moveCamera call in this fragment.
     */
    private static final int LEAVE = 18;
    //距离
    private static final int DISTANCE = 500;
    /**
     * List page number: 1 replaces the list and higher pages append. Locate and pull-to-refresh
     * reset it to 1; load-more increments it.
     */
    private int page = 1;

    /**
     * Any message sent here hides the keyboard. Runnables posted with postDelayed run directly and
     * do not reach handleMessage, so the delayed search does not hide the keyboard.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //隐藏虚拟键盘
            hideSoftInput();
        }
    };

    /**
     * mapView.onCreate must run before any marker or camera call on the map view.
     */
    @Override
    protected void init() {
        //创建地图
        mapView.onCreate(savedInstanceState);
        location_text.setText("无法获取附近的地点\n请试一下搜索或以此位置签到");
        mToolbar.setTitle("签到");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                // The action is ignored in BUTTON mode, where the bottom button takes over, and
                // while no place has set coordinates yet.
                if (show_type == SHOW_TYPE.BUTTON || latitude == null) {
                    return;
                }
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                builder.text("签到" + "\n\n您要在地址：" + title + "签到吗？");
                builder.textColorRes(R.color.black);
                builder.titleShow(false);
                builder.leftText("关闭");
                builder.rightText("签到").rightTextColorRes(R.color.blue);
                builder.callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        // setArr sends whatever the check-in fields hold at this moment, so the
                        // dialog text and the request match only while no other selection happens
                        // in between.
                        setArr();
                    }
                });
                baseDialog = builder.dismissType(MessageDialog.DismissType.AUTO).build();
                baseDialog.show();
            }
        });

        // The order is only read here, but every check-in path dereferences it, so it must be
        // present in the arguments.
        bean = (OrderDetailBean) getArguments().get(KEY_BEAN);

        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.magnifying_glass);
        animation.setInterpolator(new LinearInterpolator());
        magnifying.startAnimation(animation);
        initView();
    }

    /**
     * Wires every listener: location and place-search results, map events, list taps, the manual
     * button, the search popup and the list's refresh and load-more.
     */
    private void initView() {
        singMapScherPopWindow = new SingMapScherPopWindow(_mActivity, SingMapScherPopWindow.TYPE.SIGN);
        serchLocationAdatper = new SerchLocationAdatper(_mActivity, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(serchLocationAdatper);
        //设置定位监听
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean location) {
                // Stopping on every callback means each startLocation call yields a single fix.
                stopLocation();
                // On failure the fragment falls back to the manual panel. It marks the last good
                // fix; if there was none, showSignMarker returns without doing anything.
                if (location == null || location.getCode() != 0) {
                    //定位失败
                    showType(SHOW_TYPE.BUTTON);
                    showSignMarker(myMapLocation);
                    return;
                }
                myMapLocation = location;
                //定位成功
                //检索
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        locationUtils.poi(location, DISTANCE, 1);
                    }
                }, 1500);
            }

            @Override
            public void onPoiSearched(List<PoiBean> data) {
                // The popup and the list share this one callback, so whichever is visible receives
                // the results.
                if (singMapScherPopWindow != null && singMapScherPopWindow.isShowing()) {
                    //popwindow设置
                    singMapScherPopWindow.setPoiResult(data, 0);
                } else {
                    try {
                        // An empty page after the first only stops further load-more and keeps the
                        // rows already shown; an empty first page switches to the manual panel at
                        // the device fix.
                        if (data == null || data.size() == 0) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            if (page > 1) {
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            showType(SHOW_TYPE.BUTTON);
                            showSignMarker(myMapLocation);
                            return;
                        }
                        if (data.size() > 0) {
                            showType(SHOW_TYPE.LIST);
                            // The first results ever received select their first entry and create
                            // the sign marker there.
                            if (signMarker == null) {
                                data.get(0).setSelect(true);
                                showSignMarker(data.get(0));
                            }
                            // After a locate or refresh, the first entry is selected and the
                            // marker is created there or moved to it.
                            if (location) {
                                location = false;
                                data.get(0).setSelect(true);
                                if (signMarker == null) {
                                    data.get(0).setSelect(true);
                                    showSignMarker(data.get(0));
                                } else {
                                    moveTo(data.get(0));
                                }
                            }
                            // Every first page also points the marker at its first entry, which
                            // rewrites the check-in fields to that place.
                            if (page == 1) {
                                marker(data.get(0));
                            }
                        } else {
                            showType(SHOW_TYPE.BUTTON);
                            showSignMarker(myMapLocation);
                        }
                        if (page == 1) {
                            serchLocationAdatper.setList(data);
                        } else {
                            serchLocationAdatper.addList(data);
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A page of 20 or more results keeps load-more on. For example, 20 results
                        // enable it and 7 disable it, so a short page ends paging.
                        if (data.size() >= 20) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showType(SHOW_TYPE.BUTTON);
                        showSignMarker(myMapLocation);

                    }
                }
            }
        });
        //地图监听
        mapView.setMapListener(new MapView.MapListener() {
            @Override
            public void onMapReady() {
                //开始定位
                startLocation();
            }

            @Override
            public void onLocationClick() {
                //定位
                location = true;
                page = 1;
                startLocation();
            }
        });
        //列表点击
        serchLocationAdatper.setOnItemClickListener((view, position, viewType, beans) -> {
            //遍历所有数据
            List<PoiBean> list = serchLocationAdatper.getList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            list.get(position).setSelect(true);
            serchLocationAdatper.setList(list);
            //marker
            marker(list.get(position));
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                builder.text("签到" + "\n\n您要在地址：当前位置签到吗？");
                builder.textColorRes(R.color.black);
                builder.titleShow(false);
                builder.leftText("关闭");
                builder.rightText("签到").rightTextColorRes(R.color.blue);
                builder.callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        if (myMapLocation != null) {
                            latitude = String.valueOf(myMapLocation.getLatitude());
                            lontitude = String.valueOf(myMapLocation.getLongitude());
                        } else {
                            latitude = "0";
                            lontitude = "0";
                        }
                        address = "";
                        setArr();
                    }
                });
                baseDialog = builder.dismissType(MessageDialog.DismissType.AUTO).build();
                baseDialog.show();
            }
        });
        // The popup is anchored on the toolbar, which is hidden while the popup shows; onDismiss
        // restores it.
        serch.setOnClickListener(v -> {
            //唤起输入框
            showSoftInput(singMapScherPopWindow.clearEditText);
            mToolbar.setVisibility(View.GONE);
            singMapScherPopWindow.showPopupWindow(mToolbar);
        });
        singMapScherPopWindow.setSingMapPopWindow(new SingMapScherPopWindow.SingMapPopWindow() {
            @Override
            public void onRefresh(String text, RefreshLayout refreshLayout) {
                if (myMapLocation != null) {
                    // The popup owns its page number. The radius is DISTANCE, and no
                    // search is run until a fix exists.
                    locationUtils.poi(myMapLocation, DISTANCE, text, singMapScherPopWindow.serchPage);
                }
            }

            // Paging in the popup uses the popup's own serchPage, independent of this fragment's
            // page field.
            @Override
            public void onLoadMore(String text, RefreshLayout refreshlayout) {
                if (myMapLocation != null) {
                    locationUtils.poi(myMapLocation, DISTANCE, text, singMapScherPopWindow.serchPage);
                }
            }

            // Empty text is ignored, so clearing the field does not trigger a search.
            @Override
            public void onTextChang(String text) {
                //搜索
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (myMapLocation != null) {
                    locationUtils.poi(myMapLocation, DISTANCE, text, singMapScherPopWindow.serchPage);
                }
            }

            @Override
            public void onDismiss() {
                mToolbar.setVisibility(View.VISIBLE);
                // Hiding the keyboard goes through the handler as a message, so it runs on a later
                // loop pass after the dismiss has been handled.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onScroll(RecyclerView recyclerView, int dy) {
                // Moving focus to the root before hiding the keyboard stops the edit field from
                // holding focus while the user scrolls.
                rootView.requestFocus();
                hideSoftInput();
            }

            // A picked search result replaces the list with that single entry. Load-more is
            // disabled so the next page of nearby places cannot be appended under it.
            @Override
            public void onItemClick(PoiBean item) {
                singMapScherPopWindow.dismiss();
                List<PoiBean> list = new ArrayList<>();
                list.add(item);
                page = 1;
                showType(SHOW_TYPE.LIST);
                list.get(0).setSelect(true);
                marker(item);
                serchLocationAdatper.setList(list);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(false);
            }
        });
        // Pull-to-refresh reloads page 1 around myMapLocation as it stands, without taking a new
        // fix, and re-centres on the first result.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                location = true;
                page = 1;
                locationUtils.poi(myMapLocation, DISTANCE, page);
            }
        });
        // The page is incremented before the request, so from page 1 the next request asks for
        // page 2.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //下一页
                page++;
                locationUtils.poi(myMapLocation, DISTANCE, page);
            }
        });
        setFragmentResult(0, null);
        //地图显示维修位置
        showFixLocationMarkAndInfo(bean);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 判断当前marker应该显示在哪个位置
     */
    private void marker(PoiBean poiBean) {
        if (signMarker == null) {
            showSignMarker(poiBean);
        } else {
            moveTo(poiBean);
        }
    }

    /**
     * Converting a place also commits it as the pending check-in. The geo point is
     * "longitude,latitude", so "120.1,30.2" yields latitude "30.2" and lontitude "120.1". The
     * address is the place's address name followed by its own name.
     */
    private LatLng getLatLon(PoiBean poiBean) {
        //签到参数
        title = poiBean.getName();
        String[] geos = poiBean.getGeoPoint().split(",");
        latitude = geos[1];
        lontitude = geos[0];
        address = poiBean.getAddress().getName() + poiBean.getName();
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(lontitude));
        return latLng;
    }

    /**
     * 移动到新位置
     */
    private void moveTo(PoiBean poiBean) {
        LatLng latLng = getLatLon(poiBean);
        mapView.moveMarker(signMarker, latLng.lat, latLng.lon);
        mapView.moveCamera(latLng.lat, latLng.lon, LEAVE, 100);
    }

    /**
     * One info view backs the sign marker icon; it is built on the first showSignMarker call, and
     * later calls only move the marker.
     */
    private MapAllEngineerInfor mapInfor;
    private Marker signMarker = null;

    /**
     * On the first call the marker is added when the info view's OnShow fires. Later calls move
     * the existing marker, and if that callback has not fired yet, only the check-in fields
     * change.
     */
    private void showSignMarker(PoiBean poiItem) {
        LatLng point = getLatLon(poiItem);
        if (mapInfor == null) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .title("1")
                            .position(point);
                    markerOptions = markerOptions.icon(getViewBitmap(mapInfor));
                    signMarker = mapView.addMarker(markerOptions);
                    poiItem.getGeoPoint().split(",");
                    mapView.moveCamera(point.lat, point.lon, LEAVE, 100);
                }
            });

        } else {
            if (signMarker != null) {
                signMarker.setLatLng(point);
                mapView.moveCamera(point.lat, point.lon, LEAVE, 100);
            }
        }


    }

    /**
     * The device-fix variant: coordinates come straight from the fix as doubles, and the fix's
     * address detail serves as both the title and the address.
     */
    private void showSignMarker(MyLocationBean location) {
        // no location known yet: nothing to mark
        if (location == null) {
            return;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        //签到参数
        title = location.getAddressDetail();
        latitude = String.valueOf(location.getLatitude());
        lontitude = String.valueOf(location.getLongitude());
        address = location.getAddressDetail();
        if (mapInfor == null) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .title("2")
                            .position(point);
                    markerOptions = markerOptions.icon(getViewBitmap(mapInfor));
                    signMarker = mapView.addMarker(markerOptions);
                    mapView.moveCamera(point.lat, point.lon, LEAVE, 100);
                }
            });

        } else {
            if (signMarker != null) {
                signMarker.setLatLng(point);
                mapView.moveCamera(point.lat, point.lon, LEAVE, 100);
            }
        }
    }

    /**
     * 请求签到
     */
    private void setArr() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bean.getOrder_task().getCompany_id());
        map.put("order_task_id", bean.getOrder_task().getId());
        map.put("latitude", latitude);
        map.put("longitude", lontitude);
        map.put("address", address);
        OrderTaskLoader.orderTaskDealCheckIn(bean.getOrder().getId(), map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        SignMapFragment_v205.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 records the event and returns to the task list, type 1 reports
                        // the server's code and message, and any other type is ignored. Transport
                        // errors go to the fragment's onError.
                        switch (netReturnBean.getType()) {
                            case 0:
                                //成功
                                AnalyticsUtils.onEvent(_mActivity, "app_1028");
                                returnTaskList();
                                break;
                            case 1:
                                //错误
                                SignMapFragment_v205.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * clear removes every overlay on the map, so a later call would also remove the sign marker.
     * The repair marker uses a local info view, not the mapInfor field, so it never touches
     * signMarker.
     */
    private void showFixLocationMarkAndInfo(OrderDetailBean bean) {
        //清除所有覆盖物
        mapView.clear();
        // No repair marker is drawn when the order yields no location.
        fixPoint = locationUtils.getFixLocation(bean);
        if (fixPoint == null) {
            return;
        }
        //维修位置
        {
            if (fixPoint != null) {
                final MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
                mapInfor.setDis(null);
                mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.LOCATION);
                mapInfor.setHead("", "维修位置", new MapAllEngineerInfor.OnShow() {
                    @Override
                    public void show() {
                        MarkerOptions markerOptions = new MarkerOptions()
                                .title("3")
                                .position(fixPoint)
                                .icon(getViewBitmap(mapInfor));
                        mapView.addMarker(markerOptions);
                    }
                });
            }
        }
    }

    /**
     * Repair coordinates, read later by the marker's OnShow callback rather than captured at call
     * time.
     */
    private LatLng fixPoint;

    /**
     * Each value selects exactly one of the four panels below the map.
     */
    public enum SHOW_TYPE {
        //显示搜索button
        SERACH,
        //未签到
        NOT,
        //附近地点列表
        LIST,
        //附近地点网络请求错误（手动设置）
        BUTTON
    }

    /**
     * Starts as LIST, so the toolbar action works once a place has set latitude.
     */
    private SHOW_TYPE show_type = SHOW_TYPE.LIST;

    /**
     * Shows only the chosen panel and hides the other three. BUTTON also switches the toolbar
     * action to the blue_not colour, matching the toolbar action's early return in that mode.
     */
    private void showType(SHOW_TYPE show_type) {
        this.show_type = show_type;
        switch (show_type) {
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
                mToolbar.setActionTextColor(R.color.blue_not);
                serachLocation.setVisibility(View.GONE);
                notSign.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 把View转换为Bitmap
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }

    /**
     * Pause and resume are forwarded to the map view like the other lifecycle steps.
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

    /**
     * Both destroy callbacks forward onDestroy to the map view, each behind a null check on the
     * bound view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Global messages get no handling on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

}
