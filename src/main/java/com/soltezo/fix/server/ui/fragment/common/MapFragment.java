/*
 * Shows a work order's movement tracks on a map. The order arrives in the fragment arguments, and
 * once the map reports ready, the fragment asks the server for the order's list of people and
 * fills a grid with them. Selecting a person clears the map and draws that person's set-out,
 * check-in and finish markers. It then looks up the person's terminal id and fetches history
 * points one time range after another into a single shared list, drawing them as one polyline
 * after the last range. A location button shows the device's own position, and a toggle button
 * collapses the grid to the group of three holding the selected person.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.MapUserAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.DistanceBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.TimeBean;
import com.soltezo.fix.server.bean.TrackUserBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.ui.view_2176.MapMarkView;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.soltezo.fix.server.utils.DistanceUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.TrackUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.wz.location.map.model.LatLng;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;
import com.wz.location.map.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MapFragment extends BaseNormalFragment {

    //地图缩放级别
    private static final int LEAVE = 18;

    //传递数据对象的key
    private final static String KEY = "com.soltezo.fix.server.ui.fragment.common.key";

    @BindView(R.id.f_sign_mapview)
    MapView mMapView;
    @BindView(R.id.f_map_grid)
    MyGridView myGridView;
    @BindView(R.id.f_map_btn)
    ImageView btn;

    //工单详情
    private OrderDetailBean orderDetailBean;

    //当前位置相关
    private Marker myMarker;
    private LatLng myLatLng;

    private List<TrackUserBean.ListBean> listData = null;
    private MapUserAdapter mapUserAdapter;

    /**
     * Resource arrays loaded in init; the drawable array is a TypedArray obtained from resources.
     */
    int[] line_color;
    TypedArray line_drawable;

    /**
     * Grid mode: 1 means the full list is shown, 2 means only the three-entry group around the
     * selected person.
     */
    private int type = 1;

    /**
     * The order is stored as a Serializable under KEY, and init reads it back, so this factory is
     * how the fragment gets its order.
     */
    public static MapFragment newInstance(OrderDetailBean orderDetailBean) {
        MapFragment mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        mapFragment.setArguments(bundle);
        return mapFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_show;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // The order must be read before initView, because the map-ready callback set up there
        // checks orderDetailBean.
        line_color = getContext().getResources().getIntArray(R.array.line_color);
        line_drawable = getContext().getResources().obtainTypedArray(R.array.line_drawable);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        mToolbar.setTitle("轨迹");
        mToolbar.setActionTextColor(R.color.blue);
        // The map view is created here, and the lifecycle overrides below forward resume, pause
        // and destroy to it.
        mMapView.onCreate(savedInstanceState);

        initView();

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cheange();
            }
        });
    }

    /**
     * Toggles between the full list and a three-entry group; listData must already be set by a
     * server response.
     */
    private void cheange() {
        if (type == 1) {
            btn.animate().setDuration(500)
                    .rotation(0)
                    .start();
            // Only the first selected entry is used, because the loop breaks after handling it.
            List<TrackUserBean.ListBean> list = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).isSelect()) {
                    // The group start is the selected index rounded down to a multiple of three.
                    // For example, with five entries and index 4 selected, the start is 3, so
                    // entries 3 and 4 are added, and index 5 is skipped because it is past the
                    // last entry.
                    if (listData.size() - 1 >= (int) Math.floor(i / 3.0d) * 3) {
                        list.add(listData.get((int) Math.floor(i / 3.0d) * 3));
                    }

                    if (listData.size() - 1 >= (int) Math.floor(i / 3.0d) * 3 + 1) {
                        list.add(listData.get((int) Math.floor(i / 3.0d) * 3 + 1));
                    }

                    if (listData.size() - 1 >= (int) Math.floor(i / 3.0d) * 3 + 2) {
                        list.add(listData.get((int) Math.floor(i / 3.0d) * 3 + 2));
                    }
                    break;
                }
            }
            // The sublist holds the same entry objects as listData, so selection flags set while
            // collapsed are seen when the full list returns.
            mapUserAdapter.setList(list);
            type = 2;
        } else {
            mapUserAdapter.setList(listData);
            type = 1;
            btn.animate().setDuration(500)
                    .rotation(180)
                    .start();
        }
    }


    //获取轨迹
    public void getTrajectory(final OrderDetailBean orderDetailBeanNow) {

        // The request is keyed by the current user, the order's company, the order id and the
        // servicing company.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBeanNow.getCompanyId());
        map.put("order_id", orderDetailBeanNow.getOrder().getId());
        map.put("servicer_company_id", orderDetailBeanNow.getOrder_service().getServicer_company_id());
        Loader.GET("ORDER_ORDERTRAJECTORY", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        MapFragment.this.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MapFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 carries the JSON track list, and type 1 carries an error code and
                        // message; other types are ignored.
                        switch (netReturnBean.getType()) {
                            case 0:
                                TrackUserBean trackUserBean = JSONObject.parseObject(netReturnBean.getJson(), TrackUserBean.class);
                                getTrack(trackUserBean);
                                break;
                            case 1:
                                MapFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * Runs on each successful response. It replaces listData and builds a new adapter, with the
     * first person selected and shown by default.
     */
    public void getTrack(final TrackUserBean trackUserBean) {

        listData = trackUserBean.getList();

        //刷新list列表
        if (listData == null || listData.size() <= 3) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }
        if (listData != null && listData.size() > 0) {
            listData.get(0).setSelect(true);
            showInfo(listData, listData.get(0));
            mapUserAdapter = new MapUserAdapter(_mActivity, listData);
            
            myGridView.setAdapter(mapUserAdapter);

            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's current list, which may be the collapsed
                    // sublist, so flags are updated on that list.
                    List<TrackUserBean.ListBean> list = mapUserAdapter.getListData();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelect(true);
                            //显示选中内容
                            showInfo(list, list.get(i));
                        } else {
                            list.get(i).setSelect(false);
                        }
                    }
                    mapUserAdapter.setList(list);
                }
            });
        }
    }

    private void showInfo(List<TrackUserBean.ListBean> listBean, TrackUserBean.ListBean bean) {
        // Clearing first removes the previous person's markers and polyline before the new ones
        // are drawn.
        mMapView.clear();
        showPoint(bean);
        getPersonTrack(listBean, bean);
    }

    private void getPersonTrack(final List<TrackUserBean.ListBean> listBean, final TrackUserBean.ListBean bean) {
        //计算时间集合
        if (!"0".equals(bean.getStart_time())) {
            List<TimeBean> timeBeanList = TimeUtils.checkDayTime(bean.getStart_time(), bean.getEnd_time());
            getTerminalTrack(timeBeanList, bean, listBean);
        }
    }

    public void getTerminalTrack(final List<TimeBean> timeBeanList, final TrackUserBean.ListBean bean, final List<TrackUserBean.ListBean> listBean) {

        // This one list is passed to every page request and read once the last range has been
        // handled.
        final List<com.soltezo.fix.server.bean.entity.LatLng> personTrack = new ArrayList<>();

        TrackUtils.getTerminalId(_mActivity, bean.getUser_id(), new TrackUtils.TerminalIdListener() {
            @Override
            public void getTerminalId(int status, long terminalId) {
                // Any status other than 0 stops here without drawing a track.
                if (status == 0) {
                    getTrack(listBean, bean, personTrack, terminalId, timeBeanList, 0);
                }
            }
        });
    }

    /**
     * Walks the time ranges by page index, starting each request only after the previous one
     * succeeds. With three ranges, pages 0, 1 and 2 are requested, and the call with page 3
     * converts and draws the points. A failed page stops the chain, so nothing is drawn.
     */
    private void getTrack(final List<TrackUserBean.ListBean> listBean, final TrackUserBean.ListBean bean, final List<com.soltezo.fix.server.bean.entity.LatLng> personTrack, final long terminalId, final List<TimeBean> list, final int page) {

        if (null == list || list.size() <= 0) {
            return;
        }

        if (list.size() <= page) {
            List<LatLng> personPoint = change(personTrack);
            show(listBean, personPoint, bean);
            return;
        }

        TrackUtils.getHistoryTrack(personTrack, list.get(page), 1, terminalId, new TrackUtils.TerminalHistoryTrackListener() {
            @Override
            public void getTerminalHistoryTrack(int status, HistoryTrackResponse response, List<com.soltezo.fix.server.bean.entity.LatLng> tracks) {
                if (status == 0) {
                    getTrack(listBean, bean, personTrack, terminalId, list, page + 1);
                }
            }
        });
    }

    /**
     * Converts the track entity points (getLat and getLon) into the map library's LatLng type,
     * keeping their order.
     */
    private List<LatLng> change(List<com.soltezo.fix.server.bean.entity.LatLng> personTrack) {
        List<LatLng> latLngList = new ArrayList<>();
        for (com.soltezo.fix.server.bean.entity.LatLng latLng : personTrack) {
            latLngList.add(new LatLng(latLng.getLat(), latLng.getLon()));
        }
        return latLngList;
    }

    private void show(List<TrackUserBean.ListBean> listBean, List<LatLng> personPoint, TrackUserBean.ListBean bean) {
        //进行连接
        if (personPoint.size() > 0) {
            mMapView.addPolyline(new PolylineOptions()
                    .addAll(personPoint)
                    .width(10)
                    .color(_mActivity.getResources().getColor(R.color._3684EC)));

            DistanceUtils.getDistance(personPoint.get(0), personPoint.get(personPoint.size() - 1), DistanceUtils.UNIT.C);
        }
    }

    /**
     * Each marker is added only when its latitude string is neither empty nor "0". The marker is
     * built inside the view's OnShow callback, because the icon bitmap is taken from that prepared
     * view.
     */
    private void showPoint(final TrackUserBean.ListBean bean) {
        //出发点
        if (!TextUtils.isEmpty(bean.getSetout_lat()) && !bean.getSetout_lat().equals("0")) {
            final MapMarkView mapMarkView = new MapMarkView(_mActivity);
            mapMarkView.setPoint("出发", R.drawable.bg_c_1fc17d, new MapMarkView.OnShow() {
                @Override
                public void show() {
                    LatLng latLngSetout = new LatLng(Double.parseDouble(bean.getSetout_lat()), Double.parseDouble(bean.getSetout_lng()));
                    MarkerOptions markerOptions = new MarkerOptions()
                            .title("1")
                            .position(latLngSetout)
                            .icon(getViewBitmap(mapMarkView));
                    mMapView.addMarker(markerOptions);
                    // Each added marker moves the camera to itself at zoom LEAVE.
                    mMapView.moveCamera(latLngSetout.lat, latLngSetout.lon, LEAVE, 100);
                }
            });
        }
        //到达点
        if (!TextUtils.isEmpty(bean.getCheckin_lat()) && !bean.getCheckin_lat().equals("0")) {
            final MapMarkView mapMarkView2 = new MapMarkView(_mActivity);
            mapMarkView2.setPoint("签到", R.drawable.bg_c_3684ec, new MapMarkView.OnShow() {
                @Override
                public void show() {
                    LatLng latLngCheckin = new LatLng(Double.valueOf(bean.getCheckin_lat()), Double.valueOf(bean.getCheckin_lng()));
                    MarkerOptions markerOptions2 = new MarkerOptions().title("2")
                            .position(latLngCheckin)
                            .icon(getViewBitmap(mapMarkView2));
                    mMapView.addMarker(markerOptions2);
                    mMapView.moveCamera(latLngCheckin.lat, latLngCheckin.lon, LEAVE, 100);
                }
            });
        }

        //完成点
        if (!TextUtils.isEmpty(bean.getFinish_lat()) && !bean.getFinish_lat().equals("0")) {
            final MapMarkView mapMarkView3 = new MapMarkView(_mActivity);
            mapMarkView3.setPoint("完成", R.drawable.bg_c_fc4c22, new MapMarkView.OnShow() {
                @Override
                public void show() {
                    LatLng latLngCheckin = new LatLng(Double.valueOf(bean.getFinish_lat()), Double.valueOf(bean.getFinish_lng()));
                    MarkerOptions markerOptions3 = new MarkerOptions().title("3")
                            .position(latLngCheckin)
                            .icon(getViewBitmap(mapMarkView3));
                    mMapView.addMarker(markerOptions3);
                    mMapView.moveCamera(latLngCheckin.lat, latLngCheckin.lon, LEAVE, 100);
                }
            });
        }
    }


    //初始化定位和地图监听
    private void initView() {

        // Location is stopped on the first callback, so each button press gives one fix; a
        // non-zero code is treated as a usable position.
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean baseStation) {

                stopLocation();

                if (baseStation != null && baseStation.getCode() != 0) {
                    myLatLng = new LatLng(baseStation.getLatitude(), baseStation.getLongitude());

                    showMyLocation();
                }

            }

            @Override
            public void onPoiSearched(List<PoiBean> poiList) {

            }
        });

        mMapView.setMapListener(new MapView.MapListener() {
            @Override
            public void onMapReady() {


                // The trajectory request waits for the map to be ready, so markers and lines have
                // a map to draw on.
                if (orderDetailBean != null) {
                    getTrajectory(orderDetailBean);
                }
            }

            @Override
            public void onLocationClick() {
                startLocation();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    //显示位置--自己
    private void showMyLocation() {
        // The own-position marker is created once, in its view callback; later fixes only move it.
        if (null == myMarker) {
            final MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead(UserUtils.getUserImage(_mActivity), "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {

                    MarkerOptions markerOptions = new MarkerOptions().title("4").position(myLatLng).icon(getViewBitmap(mapInfor));

                    myMarker = mMapView.addMarker(markerOptions);
                }
            });
        } else {
            mMapView.moveMarker(myMarker, myLatLng.lat, myLatLng.lon);
        }

        //如果订单中没有地址就使用当前位置
        DistanceBean distanceBean = DistanceUtils.getDistance(myLatLng, fixPoint, DistanceUtils.UNIT.C);
        if (null != distanceBean) {

            mMapView.moveCamera(distanceBean.getCenterPoint().lat, distanceBean.getCenterPoint().lon, LEAVE, 100);

        } else {
            mMapView.moveCamera(myLatLng.lat, myLatLng.lon, LEAVE, 100);
        }


    }

    //判断点
    private LatLng fixPoint;

    /**
     * For example, "0" and "116.4" give null, and an empty string counts as zero. Text that is not
     * a number makes Double.valueOf throw NumberFormatException.
     */
    private LatLng getFixLocation(String lat, String lng) {

        /**
         * 经纬度都不等于0时返回坐标，否则返回null
         */

        double latDouble = 0.00D;
        double lngDouble = 0.00D;

        if (!TextUtils.isEmpty(lat)) {
            latDouble = Double.valueOf(lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            lngDouble = Double.valueOf(lng);
        }

        if (0.00D != latDouble && 0.00D != lngDouble) {
            return new LatLng(latDouble, lngDouble);
        } else {
            return null;
        }

    }

    /**
     * Renders an unattached view to a bitmap for use as a marker icon.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // UNSPECIFIED specs let the view take its natural size, and layout must follow measure
        // before the drawing cache can be built.
        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // An immutable bitmap is created from the drawing cache for the marker icon.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        return bitmap;
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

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
        // The null check covers the case where the bound map view is already gone when the view is
        // destroyed.
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

}
