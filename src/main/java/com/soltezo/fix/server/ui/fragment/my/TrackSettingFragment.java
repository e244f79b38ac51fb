/*
 * Shows whether coarse (foreground) location and background location permission are granted, and
 * lets the user request either one by tapping its row. init names the rows and reads the current
 * state. Each request callback shows an error when the permission is not granted, then rereads
 * both permissions so the labels match the system state.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.SettingView;

public class TrackSettingFragment extends BaseNormalFragment {

    /**
     * Both rows are bound by the view binding class, which also routes their clicks to onClick.
     */
    @BindView(R.id.f_track_setting_1)
    SettingView setting_1;

    @BindView(R.id.f_track_setting_2)
    SettingView setting_2;

    public static TrackSettingFragment newInstance() {
        Bundle args = new Bundle();
        TrackSettingFragment fragment = new TrackSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {

        mToolbar.setTitle("轨迹设置");

        setting_1.setName("申请前台定位权限");
        setting_2.setName("申请后台定位权限");

        initPermission();
    }


    /**
     * Sets each row's right-hand label from ContextCompat.checkSelfPermission: PERMISSION_GRANTED
     * shows one label and any other result shows the other. Runs on init and after every request
     * result.
     */
    private void initPermission() {

        if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            setting_1.setRightName("已获取");

        } else {
            setting_1.setRightName("未获取");

        }

        if (ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            setting_2.setRightName("已获取");

        } else {
            setting_2.setRightName("未获取");

        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @OnClick({
            R.id.f_track_setting_1,
            R.id.f_track_setting_2
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_track_setting_1:    //申请前台定位权限


                // Requests coarse location through the inherited helper; initPermission runs
                // whether or not it was granted.
                permissionXUtils.checkPermissionX((granted, all, denied) -> {
                    if (!granted) {

                        permissionXUtils.showError(_mActivity, granted, all, denied);

                    }

                    initPermission();

                }, Manifest.permission.ACCESS_COARSE_LOCATION);


                break;
            case R.id.f_track_setting_2:    //申请后台定位权限


                // Same flow for background location: an error is shown if it is denied, then both
                // labels are refreshed.
                permissionXUtils.checkPermissionX((granted, all, denied) -> {
                    if (!granted) {

                        permissionXUtils.showError(_mActivity, granted, all, denied);

                    }

                    initPermission();

                }, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_track_setting;
    }

    @Override
    public void initPresenter() {

    }
}
