/*
 * Lets the user pick an address from nearby places on a map and hands it back to the previous
 * screen as fragment result 201. Once the map reports ready, location starts; the first good fix
 * places a "current position" marker and, 500 ms later, searches places around searchLatLng, which
 * is the coordinates passed as arguments if any, else the fix. Results from that search, from
 * panning, refresh and load-more go to the paged list, tracked by the shared page field, unless
 * the search popup is showing, in which case the popup receives them. Choosing an entry in either
 * place builds an AddressBean through setAddress and then goes back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SerchLocationAdatper;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.popwindow.SingMapScherPopWindow;
import com.soltezo.fix.server.ui.view_2176.MapView;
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
import java.util.List;

public class SelectMapFragment extends BaseNormalFragment {

    /**
     * Argument keys read by init; both values are strings and must parse as doubles when
     * non-empty.
     */
    private static final String KEY_BEAN_LATITUDE = "SelectMapFragment_latitude";
    private static final String KEY_BEAN_LONTITUDE = "SelectMapFragment_lontitude";

    /**
     * Search radius for the first nearby search, pull-to-refresh and load-more; panning and popup
     * text search use 5000 instead.
     */
    private static final int DISTANCE = 500;
    /**
     * Third argument of every moveCamera call, always passed together with 100.
     */
    private static final int LEAVE = 18;

    private boolean location = false;

    @BindView(R.id.f_sign_mapview)
    MapView mMapView;
    @BindView(R.id.f_sign_manual_sign_location)
    LinearLayout manualSign;
    @BindView(R.id.f_map_sign_serch)
    LinearLayout serch;
    @BindView(R.id.f_sign_serach_location)
    LinearLayout serachLocation;
    @BindView(R.id.f_sign_magnifying_glass)
    ImageView magnifying;

    //刷新和加载
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader)
    protected BezierCircleHeader mRefreshLayoutHader;
    @BindView(R.id.b_refresh_fragment_refreshlayout_footer)
    protected BallPulseFooter mRefreshLayoutFooter;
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
    @BindView(R.id.b_refresh_fragment_customer_footer)
    protected LinearLayout footer;
    @BindView(R.id.f_sign_manual_sign_location_text)
    protected TextView location_text;

    //获取搜索结果
    private SerchLocationAdatper serchLocationAdatper;

    /**
     * myLatLng is the last good device fix and positions the marker; searchLatLng is the centre of
     * every place search and changes on a fix or a pan.
     */
    private LatLng myLatLng;
    private LatLng searchLatLng;
    private LatLng fixPoint;

    private Marker myMarker;
    private MyLocationBean myAMapLocation;

    /**
     * Keyword search popup; whether it is showing decides where onPoiSearched sends results.
     */
    private SingMapScherPopWindow singMapScherPopWindow;


    /**
     * Either coordinate may be empty or null, in which case the device fix becomes the search
     * centre; a non-empty value that is not a number makes Double.valueOf or parseDouble throw in
     * the location callback or in onMapReady.
     */
    public static SelectMapFragment newInstance(String latitude, String lontitude) {
        SelectMapFragment selectMapFragment = new SelectMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_BEAN_LATITUDE, latitude);
        bundle.putString(KEY_BEAN_LONTITUDE, lontitude);
        selectMapFragment.setArguments(bundle);
        return selectMapFragment;
    }

    /**
     * Overwritten in init; getString returns null if a key is absent, which TextUtils.isEmpty
     * treats like "".
     */
    private String latitude_loc = "";
    private String lontitude_loc = "";

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_map_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        latitude_loc = getArguments().getString(KEY_BEAN_LATITUDE);
        lontitude_loc = getArguments().getString(KEY_BEAN_LONTITUDE);
        // Text of the manual-sign panel shown when a search yields nothing.
        location_text.setText("无法获取附近的地点\n请试一下搜索");
        mToolbar.setTitle("地址");
        mToolbar.setActionTextColor(R.color.blue);
        mMapView.onCreate(savedInstanceState);
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.magnifying_glass);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        magnifying.startAnimation(animation);
        initView();

        location = true;

    }

    /**
     * Wires the location callback, map ready/relocate and pan listeners, list taps, the search
     * popup and the refresh layout; all of them read or write searchLatLng and page.
     */
    private void initView() {
        singMapScherPopWindow = new SingMapScherPopWindow(_mActivity, SingMapScherPopWindow.TYPE.SELECT);
        serchLocationAdatper = new SerchLocationAdatper(_mActivity, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(serchLocationAdatper);
        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean bean) {
                // Location stops on the first callback, so every relocation must call
                // startLocation again.
                stopLocation();
                // Only a non-null result with code 0 counts as a fix; anything else shows a dialog
                // that leaves the screen.
                if (bean != null && bean.getCode() == 0) {
                    myAMapLocation = bean;
                    myLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                    // Passed-in coordinates win over the fix for searching, but the marker and the
                    // camera still go to the fix via showMyLocation.
                    if (TextUtils.isEmpty(latitude_loc) || TextUtils.isEmpty(lontitude_loc)) {
                        searchLatLng = myLatLng;
                    } else {
                        searchLatLng = new LatLng(Double.valueOf(latitude_loc), Double.valueOf(lontitude_loc));
                    }
                    // First nearby search: radius DISTANCE, no keyword, page 1, run 500 ms after
                    // the fix.
                    handler.postDelayed(() -> locationUtils.poi(searchLatLng, DISTANCE, "", 1), 500);

                    showMyLocation();

                } else {
                    // Single-button dialog with FORCE dismissal; confirming dismisses it and backs
                    // out of this screen.
                    MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                    builder.title("请开启定位并且保持手机网络通畅");
                    builder.leftShow(false);
                    builder.rightText("确认");
                    builder.callback(new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View view) {
                            super.onLeft(dialog, view);
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View view) {
                            super.onRight(dialog, view);
                            dialog.dismiss();
                            _mActivity.onBackPressed();
                        }
                    });
                    baseDialog = builder.dismissType(MessageDialog.DismissType.FORCE).build();
                    baseDialog.show();
                }

            }

            @Override
            public void onPoiSearched(List<PoiBean> results) {

                // While the popup is showing, results go to it with 0 as the second argument and
                // the list and page are untouched.
                if (singMapScherPopWindow != null && singMapScherPopWindow.isShowing()) {
                    singMapScherPopWindow.setPoiResult(results, 0);
                } else {
                    try {

                        // No results, or any exception while filling the list, switches to the
                        // manual-sign view instead of the list; an empty later page only ends
                        // load-more.
                        if (results == null || results.size() == 0) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // An empty page after the first means the end was reached: load-more
                            // is switched off and the list stays as is.
                            if (page > 1) {
                                mRefreshLayout.setEnableLoadMore(false);
                                return;
                            }
                            showType(SHOW_TYPE.BUTTON);
                        } else {
                            showType(SHOW_TYPE.LIST);
                            // Page 1 replaces the list and preselects its first entry; later pages
                            // append.
                            if (page == 1) {
                                results.get(0).setSelect(true);
                                serchLocationAdatper.setList(results);
                            } else {
                                serchLocationAdatper.addList(results);
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            // Load-more stays on only when a page brings at least 20 entries; for
                            // example 12 results on page 2 are appended and load-more turns off.
                            if (results.size() >= 20) {
                                mRefreshLayout.setEnableLoadMore(true);
                            } else {
                                mRefreshLayout.setEnableLoadMore(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showType(SHOW_TYPE.BUTTON);
                    }

                }

            }
        });

        mMapView.setMapListener(new MapView.MapListener() {

            @Override
            public void onMapReady() {
                // The camera goes to the passed-in coordinates right away, but showMyLocation
                // later moves it to the device fix.
                startLocation();
                if (!TextUtils.isEmpty(latitude_loc) && !TextUtils.isEmpty(lontitude_loc)) {
                    mMapView.moveCamera(Double.parseDouble(latitude_loc), Double.parseDouble(lontitude_loc), LEAVE, 100);
                }
            }

            @Override
            public void onLocationClick() {
                //重定位
                location = true;
                // Resetting page makes the next result replace the list instead of appending.
                page = 1;
                startLocation();
            }
        });

        // Panning the map re-centres the search with a 5000 radius and restarts the list at page 1.
        mMapView.setMoveListener(latLng -> {
            // This runs even while the popup is showing, in which case the results go to the
            // popup.
            searchLatLng = latLng;
            page = 1;
            locationUtils.poi(searchLatLng, 5000, "", 1);
        });

        // Marks only the tapped entry as selected, returns it through setAddress and leaves the
        // screen.
        serchLocationAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                List poiBeans = serchLocationAdatper.getList();

                for (int i = 0; i < poiBeans.size(); i++) {
                    ((PoiBean) poiBeans.get(i)).setSelect(false);
                }
                ((PoiBean) poiBeans.get(position)).setSelect(true);
                serchLocationAdatper.setList(poiBeans);


                setAddress((PoiBean) poiBeans.get(position));
                _mActivity.onBackPressed();


            }
        });

        // The toolbar is hidden while the popup is open and shown again in onDismiss.
        serch.setOnClickListener(v -> {

            //此处弹窗
            showSoftInput(singMapScherPopWindow.clearEditText);
            mToolbar.setVisibility(View.GONE);
            singMapScherPopWindow.showPopupWindow(mToolbar);


        });

        singMapScherPopWindow.setSingMapPopWindow(new SingMapScherPopWindow.SingMapPopWindow() {
            @Override
            public void onRefresh(String s, RefreshLayout refreshlayout) {
                // Popup refresh and load-more page with the popup's own serchPage counter, not
                // with page, around the current searchLatLng.
                locationUtils.poi(searchLatLng, 5000, s, singMapScherPopWindow.serchPage);
            }

            @Override
            public void onLoadMore(String s, RefreshLayout refreshlayout) {
                locationUtils.poi(searchLatLng, 5000, s, singMapScherPopWindow.serchPage);
            }

            @Override
            public void onTextChang(String s) {
                // Clearing the text starts no search, so the popup keeps its last results.
                if (!TextUtils.isEmpty(s)) {
                    locationUtils.poi(searchLatLng, 5000, s, 1);
                }

            }

            @Override
            public void onDismiss() {
                mToolbar.setVisibility(View.VISIBLE);
                // Hiding the soft input is posted to the handler, so it runs after the dismiss has
                // been handled.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onScroll(RecyclerView view, int scrollState) {
                // Scrolling the results moves focus to the root view and closes the keyboard.
                rootView.requestFocus();
                hideSoftInput();
            }

            @Override
            public void onItemClick(PoiBean bean) {
                // A popup pick closes the popup, shows just that entry in the list with load-more
                // off, returns it and goes back.
                singMapScherPopWindow.dismiss();
                List<PoiBean> poiBeans = new ArrayList<>();

                poiBeans.add(bean);
                page = 1;
                showType(SHOW_TYPE.LIST);
                poiBeans.get(0).setSelect(true);
                setAddress(poiBeans.get(0));
                serchLocationAdatper.setList(poiBeans);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(false);
                _mActivity.onBackPressed();
            }
        });

        // Pull-to-refresh reloads page 1 around searchLatLng with radius DISTANCE.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                location = true;
                page = 1;
                locationUtils.poi(searchLatLng, DISTANCE, "", page);

            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page goes up before the request, so onPoiSearched sees the new value and
                // appends; for example page 2 becomes 3 and the third page is added.
                page++;
                locationUtils.poi(searchLatLng, DISTANCE, "", page);

            }
        });


    }

    /**
     * Shared by the list paths only: 1 means results replace the list, above 1 means they are
     * appended.
     */
    private int page = 1;
    /**
     * Every message, whatever its content, only hides the soft input.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideSoftInput();
        }
    };

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * 将选择的信息传递到上个页面
     */
    private void setAddress(PoiBean poiBean) {
        AddressBean addressBean = new AddressBean();
        String addString = poiBean.getAddress().getName();
        String localString = poiBean.getGeoPoint();

        String[] p = localString.split(",");
        String latitude = p[1];
        String longitude = p[0];

        addressBean.setProvince_name(poiBean.getAddress().getContext().get(0).getName());
        addressBean.setCity_name(poiBean.getAddress().getContext().get(1).getName());
        addressBean.setDistrict_name(poiBean.getAddress().getContext().get(2).getName());
        addressBean.setLongitude(longitude);
        addressBean.setLatitude(latitude);
        addressBean.setAddress(poiBean.getAddress().getName());

        Bundle bundle = new Bundle();
        bundle.putSerializable("AddressBean", addressBean);

        setFragmentResult(201, bundle);

    }

    /**
     * The first call builds the marker view, and the marker is added only when its OnShow callback
     * fires; later calls move the existing marker. The camera follows the fix either way.
     */
    private void showMyLocation() {
        if (myMarker == null) {
            MapAllEngineerInfor mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead(UserUtils.getUserImage(_mActivity), "当前位置", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions options = new MarkerOptions()
                            .title("1")
                            .position(myLatLng)
                            .icon(getViewBitmap(mapInfor));
                    myMarker = mMapView.addMarker(options);
                }
            });
        } else {
            mMapView.moveMarker(myMarker, myLatLng.lat, myLatLng.lon);
        }
        mMapView.moveCamera(myLatLng.lat, myLatLng.lon, LEAVE, 100);

    }

    private SHOW_TYPE show_type = SHOW_TYPE.LIST;

    /**
     * SERACH shows the searching panel, LIST the refreshable list, BUTTON the manual-sign panel
     * with the dimmed action colour.
     */
    public enum SHOW_TYPE {

        SERACH, LIST, BUTTON
    }


    /**
     * Exactly one of the three panels ends up visible for each value.
     */
    private void showType(SHOW_TYPE show_type) {
        this.show_type = show_type;
        switch (show_type) {
            case SERACH:
                mToolbar.setActionTextColor(R.color.blue);

                serachLocation.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.GONE);
                break;
            case LIST:
                mToolbar.setActionTextColor(R.color.blue);

                serachLocation.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                manualSign.setVisibility(View.GONE);
                break;
            case BUTTON:
                mToolbar.setActionTextColor(R.color.blue_not);

                serachLocation.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                manualSign.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

    }

    /**
     * Measures the view at its natural size with UNSPECIFIED specs, lays it out at that size and
     * draws it through the drawing cache, so a view never attached to a window can become a marker
     * icon.
     */
    private Bitmap getViewBitmap(View v) {

        v.setDrawingCacheEnabled(true);

        v.measure(View.MeasureSpec.makeMeasureSpec(0,

                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec

                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());

        return bitmap;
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


    /**
     * Only this forwarding call checks the map view for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null)
            mMapView.onDestroy();

    }
}
