/*
 * Drives a daily attendance screen: it loads today's punch record, tracks the device location, and
 * submits on-duty, off-duty or update punches. init wires the buttons and calls getData, which
 * asks the presenter for the record and, after a 400 ms delay, starts one location request through
 * the handler. The presenter answers in getPunchTheClock, which picks the layout mode, the state
 * value to submit and any distance limit. Location fixes and map picks both go through showMarke,
 * which stores the coordinates and address that punchTheClock sends. Punch success, punch failure
 * and leave success each call getData again, so the screen follows the server's new record.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.LocationBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.PunchTheClockBean;
import com.soltezo.fix.server.contract.work_bench.PunchTheClockContract;
import com.soltezo.fix.server.presenter.work_bench.PunchTheClockPresenter;
import com.soltezo.fix.server.ui.fragment.common.PunchClockMapFragment;
import com.soltezo.fix.server.ui.view.MapAllEngineerInfor;
import com.soltezo.fix.server.ui.view.PunchTheClockBtn;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.MapView;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DistanceUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.wz.location.map.model.LatLng;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of PunchTheClockContract; presenter results come back through getPunchTheClock,
 * punchTheClockSuccess, punchTheClockFail and askForLeaveSuccess.
 */
public class PunchTheClockFragment extends BaseNormalFragment<PunchTheClockPresenter, BaseModel_2022> implements PunchTheClockContract.View {

    /**
     * Status tags, each shown or hidden by setState from its own flag in the punch record.
     */
    @BindView(R.id.f_punchtheclock_top_time_early)
    TextView early;

    @BindView(R.id.f_punchtheclock_top_is_leave)
    TextView is_leave;

    @BindView(R.id.f_punchtheclock_top_is_off_duty_leave)
    TextView is_off_duty_leave;

    @BindView(R.id.f_punchtheclock_top_time_late)
    TextView late;

    @BindView(R.id.f_punchtheclock_top_time_absenteeism)
    TextView absenteeism;

    @BindView(R.id.f_punchtheclock_top_is_on_duty_lack_clock)
    TextView is_on_duty_lack_clock; //上班缺卡

    @BindView(R.id.f_punchtheclock_top_is_off_duty_lack_clock)
    TextView is_off_duty_lack_clock; //下班缺卡

    /**
     * On-duty (top) section: point, time, address and map; goToWork, goOffWork and updata decide
     * which of these show.
     */
    @BindView(R.id.f_punchtheclock_top_address)
    TextView topPunchAddress;

    @BindView(R.id.f_punchtheclock_top_address_edit)
    TextView topPunchAddressEdit;

    @BindView(R.id.f_punchtheclock_top_point)
    TextView topPoint;

    @BindView(R.id.f_punchtheclock_top_time)
    TextView topPunchTime;

    /**
     * Off-duty (bottom) section, laid out like the top one.
     */
    @BindView(R.id.f_punchtheclock_bottom_address)
    TextView bottomPunchAddress;


    @BindView(R.id.f_punchtheclock_bottom_address_edit)
    TextView bottomPunchAddressEdit;


    @BindView(R.id.f_punchtheclock_bottom_point)
    TextView bottomPoint;


    @BindView(R.id.f_punchtheclock_bottom_time)
    TextView bottomPunchTime;


    @BindView(R.id.f_punchtheclock_top_address_ly)
    LinearLayout punchAddressLayout;

    @BindView(R.id.f_punchtheclock_bottom_address_ly)
    LinearLayout bottomPunchAddressLayout;

    /**
     * Both maps get onCreate in initMap and follow the onResume, onPause and onDestroyView calls
     * below; each carries one marker for the current punch location.
     */
    @BindView(R.id.f_punchtheclock_top_mapview)
    MapView topMapView;

    @BindView(R.id.f_punchtheclock_bottom_mapview)
    MapView bottomMapView;

    /**
     * Link shown only in the UPDATA layout; with no distance limit it opens the map picker with
     * the update flag set.
     */
    @BindView(R.id.f_punchtheclock_bottom_updata)
    TextView updata;


    @BindView(R.id.f_punchtheclock_top_btn)
    PunchTheClockBtn topPunchTheClockBtn;

    @BindView(R.id.f_punchtheclock_bottom_btn)
    PunchTheClockBtn bottomPunchTheClockBtn;

    /**
     * Layout mode chosen from the server record: GOWORK before the on-duty punch, OFFWORK after
     * it, UPDATA once the off-duty punch exists.
     */
    enum TYPE {
        GOWORK, OFFWORK, UPDATA
    }

    /**
     * Null until the first record arrives; showMarke writes the address into the top label for
     * GOWORK, the bottom label for OFFWORK, and neither label otherwise.
     */
    private TYPE type;

    public static PunchTheClockFragment newInstance() {
        Bundle args = new Bundle();
        PunchTheClockFragment fragment = new PunchTheClockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this fragment and the model, so its results reach the contract
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {

        mToolbar.setTitle("考勤打卡");

        mToolbar.setActionTextColor(R.color.blue);

        topPunchTheClockBtn.setTitle("上班打卡");
        bottomPunchTheClockBtn.setTitle("下班打卡");

        // Gives the map views onCreate before getData can lead to a fix that adds markers to them.
        initMap();
        // Tapping either map opens the picker without the update flag, whatever the limit.
        topMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSelectLocationFromMap(false);
            }
        });
        bottomMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSelectLocationFromMap(false);
            }
        });

        updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A limit of -1 means no distance rule, so the user picks a place on the map and
                // onFragmentResult punches with it; with a limit the last device fix is checked
                // instead.
                if (limit_position == -1) {
                    goSelectLocationFromMap(true);
                } else {
                    punchTheClockLimitPosition();
                }
            }
        });

        // Both punch buttons follow the same rule as the update link but open the picker without
        // the update flag.
        topPunchTheClockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limit_position == -1) {
                    goSelectLocationFromMap(false);
                } else {
                    punchTheClockLimitPosition();
                }
            }
        });
        bottomPunchTheClockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limit_position == -1) {
                    goSelectLocationFromMap(false);
                } else {
                    punchTheClockLimitPosition();
                }
            }
        });

        // Loads the record and starts locating once the views are ready.
        getData();
    }

    /**
     * Allowed distance from positionLatLng; -1, the default and the value whenever the record has
     * no position rule, disables the check and sends taps to the map picker.
     */
    private int limit_position = -1;

    /**
     * Checks the last device fix against the allowed distance, then punches. It waits for a fix in
     * locLatLng and does nothing without a configured point. Example: limit 500 and a distance of
     * 620 gives 500 < 620, so only the warning shows; a distance of exactly 500 passes.
     */
    private void punchTheClockLimitPosition() {
        if (locLatLng == null) {
            showErrorTip("正在定位中，请稍后");
            return;
        }
        if (positionLatLng == null)
            return;

        if (limit_position < DistanceUtils.getDistance(locLatLng, positionLatLng)) {
            baseDialog = DialogUtils.confirm(
                    _mActivity
                    , "您离打卡位置超过 " + limit_position + " 米"
                    , ""
                    , "我知道了"
                    , new MessageDialog.ButtonCallback() {
                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                        }
                    });
            baseDialog.show();
            return;
        } else {

            // With a non-empty address the user confirms first; with an empty one the punch goes
            // out at once. Either way it sends the coordinate strings stored by showMarke, which
            // may come from a map pick rather than from locLatLng.
            if (!TextUtils.isEmpty(address)) {
                baseDialog = DialogUtils.confirm(
                        _mActivity
                        , ""
                        , "确认以" + address + "地址打卡吗？"
                        , "取消"
                        , "确认打卡"
                        , new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                punchTheClock();
                                dialog.dismiss();
                            }
                        });
                baseDialog.show();
            } else {
                punchTheClock();
            }


        }

    }

    /**
     * Registers the callback for the next location result; the handler calls this right before
     * startLocation.
     */
    private void setAmapListener() {

        locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
            @Override
            public void onLocationReceived(MyLocationBean myLocationBean) {

                // Locating stops on each result, so every startLocation yields one fix.
                stopLocation();

                // Code 0 on a non-null result counts as success; anything else shows a dialog
                // asking to turn on location and keep the network up, and no marker or coordinates
                // change.
                if (myLocationBean != null && myLocationBean.getCode() == 0) {
                    showSignMarker(myLocationBean);
                } else {
                    MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                    builder.title("请开启定位并且保持手机网络通畅");
                    builder.leftShow(false);
                    builder.rightText("确认");
                    builder.callback(new MessageDialog.ButtonCallback() {
                        @Override
                        public void onLeft(MessageDialog dialog, View v) {
                            super.onLeft(dialog, v);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRight(MessageDialog dialog, View v) {
                            super.onRight(dialog, v);
                            dialog.dismiss();
                        }
                    });
                    baseDialog = builder.dismissType(MessageDialog.DismissType.FORCE).build();
                    baseDialog.show();
                }

            }

            @Override
            public void onPoiSearched(List<PoiBean> poiList) {

            }
        });

    }

    /**
     * Any message, whatever its what value, re-registers the listener and starts one location
     * request. getData and the address retry in showSignMarker both post to it with a 400 ms
     * delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setAmapListener();
            startLocation();
        }
    };

    /**
     * Starts the delayed location request and asks the presenter for today's record for this
     * company and user; the answer arrives in getPunchTheClock.
     */
    private void getData() {

        //获取定位
        handler.sendEmptyMessageDelayed(0, 400);

        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        mPresenter.getPunchTheClock(map);
    }

    /**
     * Value sent as the state parameter of the next punch; getPunchTheClock maps server state 0 to
     * 1, 1 to 2, and 2 or 5 to 5. It stays 1 until the first record arrives.
     */
    private int state = 1;

    /**
     * Shows the success dialog for a punch result: type 1 uses the on-duty layout, types 2 and 5
     * the off-duty layout, and any other type shows nothing. The time string is shown as given.
     */
    private void punchTheClockDialog(int type, String time) {
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        View inflate = null;
        String mes = "";
        switch (type) {
            case 1:
                inflate = LayoutInflater.from(_mActivity).inflate(R.layout.d_punch_the_work_go_work, null);
                mes = "上班打卡成功";
                break;
            case 2:
                inflate = LayoutInflater.from(_mActivity).inflate(R.layout.d_punch_the_work_off_work, null);
                mes = "下班打卡成功";
                break;
            case 5:
                inflate = LayoutInflater.from(_mActivity).inflate(R.layout.d_punch_the_work_off_work, null);
                mes = "下班打卡成功";
                break;

        }
        // Unknown types return here, before the custom view is read.
        if (inflate == null) {
            return;
        }
        TextView mTime = inflate.findViewById(R.id.d_punch_the_work_time);
        TextView mMes = inflate.findViewById(R.id.d_punch_the_work_msg);
        mTime.setText(time);
        mMes.setText(mes);

        builder
                .titleShow(false)
                .leftShow(false)
                .rightText("我知道了")
                .customView(inflate)
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View v) {
                        super.onLeft(dialog, v);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                    }
                });

        // Kept in baseDialog like the other dialogs here, replacing the previous reference.
        baseDialog = builder.build();
        baseDialog.show();

    }

    /**
     * Sends a punch with the stored coordinate strings, address and current state value. The map
     * is filled first, but nothing is sent when either coordinate is null or empty, for example
     * before any fix or map pick.
     */
    private void punchTheClock() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserId(_mActivity));
        map.put("state", String.valueOf(state));
        map.put("latitude", latitude);
        map.put("longitude", lontitude);
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(lontitude)) {
            showErrorTip("没有获取到您的地址，请调整地址后再试");
            return;
        }

        // The address may be empty; it is sent as it is.
        map.put("address", address);
        mPresenter.punchTheClock(map);
    }

    @Override
    public void getPunchTheClock(PunchTheClockBean data) {

        if (data == null) {
            return;
        }
        // States 2 and 5 both lead to the UPDATA layout and state 5, so later punches are sent as
        // updates.
        switch (data.getState()) {
            case 0:
                state = 1;
                goToWork();
                break;
            case 1:
                state = 2;
                goOffWork(data);
                break;
            case 5:
                state = 5;
                updata(data);
                break;
            case 2:
                state = 5;
                updata(data);
                break;
        }
        setState(data);
        // The leave action is offered only while neither leave flag is set; the action count check
        // keeps refreshes from adding it twice, and either flag being set removes all actions.
        if (data.getIs_leave() == 0 && data.getIs_off_duty_leave() == 0) {
            if (mToolbar.getActionCount() == 0) {
                mToolbar.addAction(new TitleToolbar.TextAction("请假") {
                    @Override
                    public void performAction(View view) {
                        baseDialog = DialogUtils.confirm(
                                _mActivity,
                                "确认是否请假？",
                                "取消",
                                "确认请假", new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onLeft(MessageDialog dialog, View v) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("company_id", UserUtils.getCompanyId(_mActivity));
                                        map.put("user_id", UserUtils.getUserId(_mActivity));
                                        mPresenter.askForLeave(map);
                                        dialog.dismiss();
                                    }
                                });
                        baseDialog.show();
                    }
                });
            }
        } else {
            mToolbar.removeAllActions();
        }

        if (data.getSet() != null && data.getSet().getIs_position() == 1) {
            // Integer.valueOf and Double.valueOf throw NumberFormatException on text that is not a
            // number. Example: limit "300" with point "31.2", "121.4" gives limit_position 300 and
            // positionLatLng (31.2, 121.4).
            limit_position = Integer.valueOf(data.getSet().getLimit_position());
            positionLatLng = new LatLng(Double.valueOf(data.getSet().getLatitude()), Double.valueOf(data.getSet().getLongitude()));
        } else {
            // positionLatLng is left as it is; every distance check first tests limit_position, so
            // it is not read while the limit is -1.
            limit_position = -1;
        }

    }

    /**
     * Latest device fix from showSignMarker; null until the first successful location, which makes
     * the button path show a wait tip.
     */
    private LatLng locLatLng = null;

    @Override
    public void punchTheClockSuccess(PunchTheClockBean data) {
        getData();
        if (data != null) {
            punchTheClockDialog(data.getState(), data.getTime());
        }
    }

    @Override
    public void punchTheClockFail() {
        getData();
    }

    @Override
    public void askForLeaveSuccess(PunchTheClockBean data) {
        baseDialog = DialogUtils.showIconDialog(_mActivity,
                "请假成功",
                "我知道了", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        baseDialog.show();
        getData();
    }

    /**
     * Markers on the top and bottom maps; both are created in the OnShow callback of mapInfor and
     * moved by later showMarke calls.
     */
    private Marker signMarker = null;

    private Marker signMarker2 = null;

    /**
     * Opens PunchClockMapFragment for a result under GO_SELECT_MAP, passing isUpData; the choice
     * comes back in onFragmentResult.
     */
    private void goSelectLocationFromMap(boolean isUpData) {
        startForResult(PunchClockMapFragment.newInstance(isUpData), GO_SELECT_MAP);

    }

    /**
     * Request code for the map picker; onFragmentResult does not check it and looks only at
     * resultCode.
     */
    private static final int GO_SELECT_MAP = 70;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results that carry a Bundle are handled. Codes 71 and 73 move the marker to the
        // chosen location. Any such result then punches right away, with the coordinates stored at
        // that moment, unless a position limit is set and the chosen place lies beyond it.
        if (data != null) {
            // The picker's LocationBean under this key; its coordinates arrive as strings and go
            // through showMarke.
            LocationBean locationBean = (LocationBean) data.getSerializable("PunchClockMapFragment_KEY_BEAN");
            switch (resultCode) {
                case 71:
                    showMarke(locationBean.getLatitude(), locationBean.getLongitude(), locationBean.getAddress());
                    break;
                case 73:
                    showMarke(locationBean.getLatitude(), locationBean.getLongitude(), locationBean.getAddress());
                    break;
            }
            // Unlike the button path, distance is measured from the stored coordinate strings,
            // that is the place just picked, not the last device fix; an empty coordinate skips
            // the check and leaves punchTheClock to show its own tip.
            if (limit_position != -1 && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lontitude)
                    && limit_position < DistanceUtils.getDistance(new LatLng(Double.valueOf(latitude), Double.valueOf(lontitude)), positionLatLng)) {
                showErrorTip("您离打卡位置超过 " + limit_position + " 米");
                return;
            }
            punchTheClock();

        }

    }

    /**
     * Clock-in point from the record's position rule.
     */
    private LatLng positionLatLng = null;

    /**
     * Coordinates as strings with eight decimals, written only by showMarke and sent by
     * punchTheClock.
     */
    private String latitude;

    private String lontitude;

    /**
     * Address of the last fix or pick; the empty default makes the button path punch without the
     * confirm dialog.
     */
    private String address = "";

    /**
     * Marker view, built once on the first showMarke call.
     */
    private MapAllEngineerInfor mapInfor;

    /**
     * Extra location requests made because a fix came back without an address; nothing in this
     * class resets it, so at most two retries happen over the fragment's life.
     */
    private int locateRetryCount = 0;

    /**
     * Stores the fix in locLatLng and address before the retry check, so the distance check can
     * use the position while the address lookup is retried.
     */
    private void showSignMarker(MyLocationBean myLocationBean) {
        locLatLng = new LatLng(myLocationBean.getLatitude(), myLocationBean.getLongitude());
        address = myLocationBean.getAddress();

        // retry locating up to twice when no address was resolved
        if (myLocationBean.getAddress() == null || TextUtils.isEmpty(myLocationBean.getAddress())) {
            if (locateRetryCount < 2) {
                locateRetryCount++;
                stopLocation();
                handler.sendEmptyMessageDelayed(0, 400);
                return;
            }
        }
        // Once the retries are used up, an empty address is passed on and shown as it is.
        showMarke(String.valueOf(myLocationBean.getLatitude()), String.valueOf(myLocationBean.getLongitude()), myLocationBean.getAddress());
    }

    /**
     * Validates and stores a coordinate pair and address, then places or moves both markers. The
     * parameters shadow the fields, so the fields are written explicitly after formatting.
     * Example: "31.2" becomes "31.20000000"; the # pattern allows an empty integer part, so 0.5
     * becomes ".50000000".
     */
    private void showMarke(String latitude, String lontitude, String address) {

        // Empty coordinates only show a tip; the stored values and markers stay unchanged.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(lontitude)) {
            showErrorTip("定位失败，点击地址调整选择位置");
            return;
        }
        LatLng locLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(lontitude));

        DecimalFormat df = new DecimalFormat("#.00000000");
        latitude = df.format(locLatLng.lat);
        lontitude = df.format(locLatLng.lon);

        this.latitude = latitude;
        this.lontitude = lontitude;

        this.address = address;

        // The first call builds the info view and adds the markers inside its OnShow callback, at
        // this call's position; until that callback runs both markers are null and later calls
        // skip the move.
        if (null == mapInfor) {
            mapInfor = new MapAllEngineerInfor(_mActivity);
            mapInfor.setDis(null);
            mapInfor.setTitleShow(false);
            mapInfor.setType(MapAllEngineerInfor.POINT_TYPE.ENGINEER);
            mapInfor.setHead("", "", new MapAllEngineerInfor.OnShow() {
                @Override
                public void show() {
                    MarkerOptions markerOptions = new MarkerOptions().title("1")
                            .position(locLatLng)
                            .icon(getViewBitmap(mapInfor));
                    signMarker = topMapView.addMarker(markerOptions, 30, 30);
                    signMarker2 = bottomMapView.addMarker(markerOptions, 30, 30);

                    topMapView.moveCamera(locLatLng.lat, locLatLng.lon, 15, 100);
                    bottomMapView.moveCamera(locLatLng.lat, locLatLng.lon, 15, 100);
                }
            });
        } else {
            // Later calls move the existing markers and recenter each map.
            if (null != signMarker) {
                topMapView.moveMarker(signMarker, locLatLng.lat, locLatLng.lon);
                topMapView.moveCamera(locLatLng.lat, locLatLng.lon, 15, 100);
            }
            if (null != signMarker2) {
                bottomMapView.moveMarker(signMarker2, locLatLng.lat, locLatLng.lon);
                bottomMapView.moveCamera(locLatLng.lat, locLatLng.lon, 15, 100);
            }
        }

        // In the UPDATA layout neither address label is changed here.
        if (type != null) {
            switch (type) {
                case GOWORK:
                    topPunchAddress.setText(address);
                    break;
                case OFFWORK:
                    bottomPunchAddress.setText(address);
                    break;
            }
        }


    }


    /**
     * Passes the fragment's saved state to both maps and hides their location buttons.
     */
    private void initMap() {
        topMapView.onCreate(savedInstanceState);
        topMapView.setLocBtn(View.GONE);

        bottomMapView.onCreate(savedInstanceState);
        bottomMapView.setLocBtn(View.GONE);
    }

    /**
     * Each tag is visible only when its flag equals 1; any other value hides it.
     */
    private void setState(PunchTheClockBean data) {
        if (data.getIs_late() == 1) {
            late.setVisibility(View.VISIBLE);
        } else {
            late.setVisibility(View.GONE);
        }
        if (data.getIs_absenteeism() == 1) {
            absenteeism.setVisibility(View.VISIBLE);
        } else {
            absenteeism.setVisibility(View.GONE);
        }

        if (data.getIs_early() == 1) {
            early.setVisibility(View.VISIBLE);
        } else {
            early.setVisibility(View.GONE);
        }

        if (data.getIs_on_duty_lack_clock() == 1) {
            is_on_duty_lack_clock.setVisibility(View.VISIBLE);
        } else {
            is_on_duty_lack_clock.setVisibility(View.GONE);
        }
        if (data.getIs_off_duty_lack_clock() == 1) {
            is_off_duty_lack_clock.setVisibility(View.VISIBLE);
        } else {
            is_off_duty_lack_clock.setVisibility(View.GONE);
        }
        if (data.getIs_leave() == 1) {
            is_leave.setVisibility(View.VISIBLE);
        } else {
            is_leave.setVisibility(View.GONE);
        }
        if (data.getIs_off_duty_leave() == 1) {
            is_off_duty_leave.setVisibility(View.VISIBLE);
        } else {
            is_off_duty_leave.setVisibility(View.GONE);
        }
    }

    /**
     * GOWORK layout: the top section is active with blue point, address, map and button, while the
     * whole bottom section and the update link are hidden.
     */
    private void goToWork() {
        type = TYPE.GOWORK;
        topPoint.setBackgroundResource(R.drawable.blue_point);
        topPunchTime.setVisibility(View.GONE);
        punchAddressLayout.setVisibility(View.VISIBLE);
        topPunchAddress.setVisibility(View.VISIBLE);
        topPunchAddressEdit.setVisibility(View.GONE);
        topMapView.setVisibility(View.VISIBLE);
        topPunchTheClockBtn.setVisibility(View.VISIBLE);

        bottomPoint.setBackgroundResource(R.drawable.gray_point);
        bottomPunchTime.setVisibility(View.GONE);
        bottomPunchAddressLayout.setVisibility(View.GONE);
        bottomPunchAddress.setVisibility(View.GONE);
        bottomPunchAddressEdit.setVisibility(View.GONE);
        bottomMapView.setVisibility(View.GONE);
        bottomPunchTheClockBtn.setVisibility(View.GONE);

        updata.setVisibility(View.GONE);
    }

    /**
     * OFFWORK layout: the top section shows the recorded on-duty time and address without map or
     * button, and the bottom section becomes active.
     */
    private void goOffWork(PunchTheClockBean data) {
        type = TYPE.OFFWORK;
        topPoint.setBackgroundResource(R.drawable.gray_point);
        topPunchTime.setVisibility(View.VISIBLE);
        punchAddressLayout.setVisibility(View.VISIBLE);
        topPunchAddress.setVisibility(View.VISIBLE);
        topPunchAddressEdit.setVisibility(View.GONE);
        topMapView.setVisibility(View.GONE);
        topPunchTheClockBtn.setVisibility(View.GONE);

        bottomPoint.setBackgroundResource(R.drawable.blue_point);
        bottomPunchTime.setVisibility(View.GONE);
        bottomPunchAddressLayout.setVisibility(View.VISIBLE);
        bottomPunchAddress.setVisibility(View.VISIBLE);
        bottomPunchAddressEdit.setVisibility(View.GONE);
        bottomMapView.setVisibility(View.VISIBLE);
        bottomPunchTheClockBtn.setVisibility(View.VISIBLE);

        updata.setVisibility(View.GONE);

        if (data != null) {

            // An empty or "0" start time leaves the label blank instead of being formatted.
            if (TextUtils.isEmpty(data.getStart_time()) || "0".equals(data.getStart_time())) {
                topPunchTime.setText("");
            } else {
                topPunchTime.setText(TimeUtils.getTime(data.getStart_time(), "HH:mm:ss"));
            }

            topPunchAddress.setText(data.getStart_address());
        }


    }


    /**
     * UPDATA layout: both sections show their times and addresses with no maps or buttons, and the
     * update link appears.
     */
    private void updata(PunchTheClockBean data) {
        type = TYPE.UPDATA;
        topPoint.setBackgroundResource(R.drawable.gray_point);
        topPunchTime.setVisibility(View.VISIBLE);
        punchAddressLayout.setVisibility(View.VISIBLE);
        topPunchAddress.setVisibility(View.VISIBLE);
        topPunchAddressEdit.setVisibility(View.GONE);
        topMapView.setVisibility(View.GONE);
        topPunchTheClockBtn.setVisibility(View.GONE);

        bottomPoint.setBackgroundResource(R.drawable.blue_point);
        bottomPunchTime.setVisibility(View.VISIBLE);
        bottomPunchAddressLayout.setVisibility(View.VISIBLE);
        bottomPunchAddress.setVisibility(View.VISIBLE);
        bottomPunchAddressEdit.setVisibility(View.GONE);
        bottomMapView.setVisibility(View.GONE);
        bottomPunchTheClockBtn.setVisibility(View.GONE);

        updata.setVisibility(View.VISIBLE);

        if (data != null) {


            if (TextUtils.isEmpty(data.getStart_time())|| "0".equals(data.getStart_time())) {
                topPunchTime.setText("");
            } else {
                topPunchTime.setText(TimeUtils.getTime(data.getStart_time(), "HH:mm:ss"));
            }

            topPunchAddress.setText(data.getStart_address());

            String time, address;

            // A missing or "0" update time means no update yet, so the original off-duty time and
            // address are shown; otherwise the latest update's time and address are shown.
            if (TextUtils.isEmpty(data.getUpdate_time())|| data.getUpdate_time().equals("0")) {
                time = TimeUtils.getTime(data.getEnd_time(), "HH:mm:ss");
                address = data.getEnd_address();
            } else {
                time = TimeUtils.getTime(data.getUpdate_time(), "HH:mm:ss");
                address = data.getUpdate_address();
            }

            bottomPunchTime.setText(time);
            bottomPunchAddress.setText(address);

        }
    }


    /**
     * Renders a view that is not attached to a window into a bitmap for the marker icon. It
     * measures with UNSPECIFIED so the view takes its natural size, lays it out at that size, then
     * returns an immutable bitmap made from its drawing cache.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    /**
     * 必须重写以下方法，MapView的生命周期必须和地图Activity的生命周期保持一致。
     **/
    @Override
    public void onResume() {
        // Forwards resume to both maps; the null checks skip maps that are not bound.
        super.onResume();
        if (topMapView != null) {
            topMapView.onResume();
        }
        if (bottomMapView != null) {
            bottomMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Forwards pause to both maps.
        super.onPause();
        if (topMapView != null) {
            topMapView.onPause();
        }
        if (bottomMapView != null) {
            bottomMapView.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        // Destroys both maps together with the view, matching the onCreate calls in initMap.
        super.onDestroyView();

        if (topMapView != null) {
            topMapView.onDestroy();
        }

        if (bottomMapView != null) {
            bottomMapView.onDestroy();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_punchtheclock;
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

}
