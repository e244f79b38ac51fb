/*
 * Shows the company's engineers on a map at their latest tracked positions, together with the
 * current user's own location, and lists the engineers in a grid under the map. After the
 * permission check, initMap fetches up to 999 work users. For each user it asks TrackUtils for a
 * terminal id, then posts the bean to `handler` after 500 ms, which queries the latest point.
 * Users with a point get a marker drawn from a rendered MapPointView before they are added to the
 * grid; users without one go straight into the grid. Once the grid holds as many entries as the
 * fetched list, the grid height is fixed and `handler2` fits the map to the markers one second
 * later. Separately, the location listener places or moves a "current position" marker.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.track.query.entity.Point;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.EngineerMapUserAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view_2176.MapPointView;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.TrackUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.wz.location.map.model.LatLng;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class EngineerMapFragment extends BaseNormalFragment {

    @BindView(R.id.f_sign_mapview)
    MapView mMapView;
    @BindView(R.id.f_map_grid)
    GridView gridView;

    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.common.EngineerMapFragment.key";
    /**
     * Passed as the third argument of every moveCamera call in this fragment, both for engineer
     * markers and for the user's own position.
     */
    private static final int LEAVE = 16;

    private Marker myMarker;
    private LatLng myLatLng;
    private EngineerMapUserAdapter engineerMapUserAdapter;
    /**
     * The full user list from the last successful fetch; its size is the count that addItem waits
     * for before it finishes the grid and the map.
     */
    private List<WorkUserBean.ListBean> locUserList;
    /**
     * Holds engineer markers only, never myMarker. It is replaced with a new empty list on every
     * successful fetch and read by handler2 to fit the camera.
     */
    private List<Marker> markers;

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * built the fragment. Each message carries one user bean whose terminal id is already set, and
     * handling it starts that user's latest-point query.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            WorkUserBean.ListBean bean = (WorkUserBean.ListBean) msg.obj;
            getLatestPoint(bean);
        }
    };
    /**
     * Skips the camera fit when no engineer has a marker, so setMarkersAndMove only ever receives
     * a non-empty list.
     */
    private Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if(markers.size() > 0){
                mMapView.setMarkersAndMove(markers);
            }
        }
    };

    public EngineerMapFragment() {

    }

    /**
     * Stores the order under KEY in the arguments bundle.
     */
    public static EngineerMapFragment newInstance(OrderDetailBean orderDetailBean) {

        EngineerMapFragment fragment = new EngineerMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static EngineerMapFragment newInstance() {

        EngineerMapFragment fragment = new EngineerMapFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_engineer_map;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("工程师位置");

        // Starts with no list; onNext installs a fresh empty list before any engineer is added.
        engineerMapUserAdapter = new EngineerMapUserAdapter(_mActivity,null);
        gridView.setAdapter(engineerMapUserAdapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> {

            WorkUserBean.ListBean itemBean = (WorkUserBean.ListBean) engineerMapUserAdapter.getItemBean(position);
            // Only engineers whose latest point was found have a marker, so a tap on any other
            // entry shows the offline tip instead of moving the camera.
            if(itemBean.getMarker()!=null){
                mMapView.moveCamera(itemBean.getMarker().getPosition().lat, itemBean.getMarker().getPosition().lon, LEAVE, 100);
                itemBean.getMarker().setLatLng(itemBean.getMarker().getPosition());
            }else{
                showErrorTip("此工程师已离线");
            }
        });

        //初始化地图
        checkPermission();

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    private void checkPermission() {

        // initMap runs whether or not the permissions are granted; on denial the error dialog is
        // shown first.
        permissionXUtils.checkPermissionX((allGranted, grantedList, deniedList) -> {

            if(allGranted){

                initMap();

            }else{
                permissionXUtils.showError(_mActivity,allGranted,grantedList,deniedList);
                initMap();
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void initMap() {

        // The map must receive onCreate before any marker is added. Only after that are the
        // location listener registered and the user list requested.
        mMapView.onCreate(savedInstanceState);

        initView();
        getUserList();
    }

    private void getUserList(){

        // all_user=1 with page 1 and size 999 asks for every user in a single page, up to 999.
        Map<String,String>map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("all_user","1");
        map.put("size","999");
        map.put("page","1");

        // onStart shows the loading indicator, and both onNext and onError hide it.
        Loader.GET("USER_WORKUSER_V2",map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                stopLoading();
                EngineerMapFragment.this.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();

                showLoading("");
            }

            @Override
            public void onNext(NetReturnBean returnBean) {

                stopLoading();
                // Type 0 is success and type 1 carries a server error code and message; any other
                // type is ignored.
                switch (returnBean.getType()){

                    case 0:

                        WorkUserBean workUserBean = JSONObject.parseObject(returnBean.getJson(), WorkUserBean.class);
                        // Resetting the adapter list and the markers here keeps a later fetch from
                        // counting entries left over from an earlier one.
                        engineerMapUserAdapter.setList(new ArrayList<>());
                        locUserList = workUserBean.getList();
                        markers = new ArrayList<>();
                        setEngineerPoint(workUserBean);

                        break;
                    case 1:
                        EngineerMapFragment.this.onError(returnBean.getCode(),returnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Starts one asynchronous terminal lookup per user, so the users can reach the grid in any
     * order.
     */
    private void setEngineerPoint(WorkUserBean workUserBean) {

        for (WorkUserBean.ListBean b:workUserBean.getList()) {

            getTid(b);
        }
    }

    private void getTid(WorkUserBean.ListBean listBean) {

        TrackUtils.getTerminalId(_mActivity, listBean.getUser().getId(), (result, terminalId) -> {

            Message message = new Message();
            //查询到终端ID
            if(result == 0){

                listBean.setTerminalId(terminalId);
                message.obj = listBean;

            }else {

                listBean.setTerminalId(-1l);
                message.obj = listBean;
            }

            // A new Message is built for each callback because a Message cannot be queued twice.
            // The 500 ms delay postpones the point query.
            handler.sendMessageDelayed(message,500);
        });
    }

    private void getLatestPoint(WorkUserBean.ListBean bean){

        TrackUtils.getLatestPoint(_mActivity, bean.getTerminalId(), (result, response) -> {

            //查询到其最新点
            if(result == 0){

                Point latestPoint = response.getLatestPoint().getPoint();
                bean.setPoint(latestPoint);
                showEngineerLatestPoint(latestPoint,bean);

            }else {

                showEngineerLatestPoint(null,bean);
            }
        });
    }

    private void showEngineerLatestPoint(Point latestPoint, WorkUserBean.ListBean bean) {

        if(latestPoint == null){

            addItem(bean);

        }else{

            MapPointView mapPointView = new MapPointView(_mActivity);
            // The marker is built inside setHead's callback so the view is rendered to a bitmap
            // only after setHead completes. Title "1" marks engineer markers, and "2" marks the
            // user's own marker.
            mapPointView.setHead(latestPoint,bean,()->{

                MarkerOptions markerOption = new MarkerOptions()
                        .title("1")
                        .position(new LatLng(latestPoint.getLat(), latestPoint.getLng()))
                        .icon(getViewBitmap(mapPointView));

                Marker marker = mMapView.addMarker(markerOption);
                markers.add(marker);

                bean.setMarker(marker);

                addItem(bean);
            });
        }
    }

    /**
     * Appends one engineer and checks whether every fetched user has now arrived. For example,
     * with 3 fetched users the grid height is fixed and the map fit is scheduled only on the third
     * call.
     */
    private void addItem(WorkUserBean.ListBean bean){

        List<WorkUserBean.ListBean> listData = engineerMapUserAdapter.getListData();
        listData.add(bean);
        engineerMapUserAdapter.setList(listData);

        if(locUserList.size() == engineerMapUserAdapter.getListData().size()){

            setGridViewHeight(gridView);
            engineerMapUserAdapter.notifyDataSetChanged();

            handler2.sendEmptyMessageDelayed(0,1000);

        }
    }

    /**
     * Adds the measured height of the first item of each row, for at most three rows. For example,
     * with 4 columns and 10 items it measures items 0, 4 and 8 (three rows); with 4 columns and 5
     * items it measures items 0 and 4 (two rows).
     */
    public void setGridViewHeight(GridView gridView) {

        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        int columnNums = gridView.getNumColumns();
        // 最多计算三行的高度
        for (int i = 0, len = listAdapter.getCount(); i < Math.min(len, columnNums * 3); i += columnNums) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    private void initView() {

        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {

                // Location is stopped after the first callback, so each location request yields
                // one fix. Only a non-null result with code 0 updates the marker.
                stopLocation();
                //获取最新定位成功
                if(myLocationBean != null && myLocationBean.getCode() == 0){

                    myLatLng = new LatLng(myLocationBean.getLatitude(),
                            myLocationBean.getLongitude());
                    showMyLocation();
                }
            }

            @Override
            public void onPoiSearched(List<PoiBean> poiBeans) {

            }
        });
    }

    /**
     * The first fix creates the marker from a rendered MapAllEngineerInfor; later fixes move that
     * existing marker. The camera is recentred on every call.
     */
    private void showMyLocation() {

        if(myMarker == null){

            MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead(UserUtils.getUserImage(_mActivity),"当前位置",()-> {

                MarkerOptions markerOption = new MarkerOptions()
                        .title("2")
                        .position(myLatLng)
                        .icon(getViewBitmap(mapInfor));

                myMarker = mMapView.addMarker(markerOption);

            });
        }else{
            mMapView.moveMarker(myMarker,myLatLng.lat,myLatLng.lon);
        }
        mMapView.moveCamera(myLatLng.lat,myLatLng.lon,LEAVE,100);
    }

    /**
     * Measures the view with no size limits and lays it out at its natural size so an off-screen
     * view has dimensions; the drawing cache is then copied into a new bitmap for use as a marker
     * icon.
     */
    private Bitmap getViewBitmap(View view){

        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }
}
