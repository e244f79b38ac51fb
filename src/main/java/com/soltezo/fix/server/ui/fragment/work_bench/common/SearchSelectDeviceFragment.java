/*
 * Search form with five optional text fields for device name, location, point, manufacturer and
 * other text. Pressing search requires at least one non-empty field. It then builds a
 * SearchPushBean holding only the filled fields, returns it as a fragment result with code 20
 * under KEY_BEAN, and goes back.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.ui.view_2176.RowEditView;

/**
 * @description: 搜索数据
 */

public class SearchSelectDeviceFragment extends BaseNormalFragment {

    /**
     * Key under which the returned search bean is put in the result bundle.
     */
    public final static String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.SearchSelectDeviceFragment.KEY_BEAN";
    @BindView(R.id.f_search_select_device_name)
    RowEditView name;
    @BindView(R.id.f_search_select_device_location)
    RowEditView location;
    @BindView(R.id.f_search_select_device_point)
    RowEditView point;
    @BindView(R.id.f_search_select_device_manufacturer)
    RowEditView manufacturer;
    @BindView(R.id.f_search_select_device_other)
    RowEditView other;
    @BindView(R.id.f_search_select_device_btn_search)
    Button button;//搜索按钮

    public static SearchSelectDeviceFragment newInstance() {
        Bundle args = new Bundle();
        SearchSelectDeviceFragment fragment = new SearchSelectDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_select_device;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("搜索设备");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With all five fields empty, only a toast is shown and no result is returned.
                if (
                        TextUtils.isEmpty(name.getText())
                                && TextUtils.isEmpty(location.getText())
                                && TextUtils.isEmpty(point.getText())
                                && TextUtils.isEmpty(manufacturer.getText())
                                && TextUtils.isEmpty(other.getText())

                ) {
                    showToast("请至少填写一个搜索项");
                } else {
                    getSearchData();
                }

            }
        });
    }


    /**
     * Empty fields are not set on the bean, so each criterion is either the typed text or the
     * bean's own default. For example, filling only the manufacturer yields a bean with just
     * manufacturer_name set.
     */
    private void getSearchData() {
        SearchPushBean searchPushBean = new SearchPushBean();
        if (!TextUtils.isEmpty(name.getText())) {
            searchPushBean.setDevice_name(name.getText().toString());
        }
        if (!TextUtils.isEmpty(location.getText())) {
            searchPushBean.setDevice_address(location.getText().toString());
        }
        if (!TextUtils.isEmpty(point.getText())) {
            searchPushBean.setDevice_area(point.getText().toString());
        }

        if (!TextUtils.isEmpty(manufacturer.getText())) {
            searchPushBean.setManufacturer_name(manufacturer.getText().toString());
        }

        if (!TextUtils.isEmpty(other.getText())) {
            searchPushBean.setDescribe(other.getText().toString());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, searchPushBean);
        // The result is set before going back so that it travels with the closing of this
        // fragment.
        setFragmentResult(20, bundle);
        _mActivity.onBackPressed();
    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }
}
