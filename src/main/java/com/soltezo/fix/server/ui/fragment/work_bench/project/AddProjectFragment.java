package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.SelectUserForJson;
import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSelectPersonView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Form for adding a project (null bean, from the work bench menu) or editing one (bean from
 * ProjectDetailFragment); submits to PROJECT_PROJECT with POST or PUT. The customer comes back
 * from MyCustomerListFragment / its search page under MyCustomerListFragment.KEY with code 10.
 */
public class AddProjectFragment extends BaseNormalFragment {
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.project.AddProjectFragment.key";

    RowEditView projectName;
    RowView customer;
    RowView manager;
    BaseExpandView expandManagerView;
    RowView startTime;
    RowView endTime;
    RowEditView describle;
    BottomButton bottomButton;

    private ProjectDetailBean projectDetailBean;
    private CompanyBean customerBean;
    private List<SelelctUserBean> selectManager = new ArrayList<>();
    private String projectNameStr;

    public static AddProjectFragment newInstance(ProjectDetailBean projectDetailBean) {
        AddProjectFragment fragment = new AddProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, projectDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_project;
    }

    @Override
    protected void init() {
        projectDetailBean = (ProjectDetailBean) getArguments().getSerializable(KEY);
        projectNameStr = AliasUtils.getProjectNameAlias(_mActivity);
        projectName.setLeftText(projectNameStr + "名称");
        projectName.setHint("请输入" + projectNameStr + "名称");
        describle.setLeftText(projectNameStr + "描述");
        describle.setHint("请输入" + projectNameStr + "描述");
        projectName.red_star.setVisibility(View.VISIBLE);
        manager.left_text_red_star.setVisibility(View.VISIBLE);
        startTime.left_text_red_star.setVisibility(View.VISIBLE);
        endTime.left_text_red_star.setVisibility(View.VISIBLE);
        if (projectDetailBean == null) {
            mToolbar.setTitle("添加" + projectNameStr);
            bottomButton.setName("添加");
        } else {
            mToolbar.setTitle("编辑" + projectNameStr);
            bottomButton.setName("保存");
            projectName.setText(projectDetailBean.getName());
            setRowText(customer, projectDetailBean.getCustomer_name());
            if (projectDetailBean.getUser_list() != null) {
                for (ProjectDetailBean.UserListBean u : projectDetailBean.getUser_list()) {
                    SelelctUserBean s = new SelelctUserBean();
                    s.setUid(u.getUser_id());
                    s.setName(u.getUser_name());
                    s.setMobile(u.getMobile());
                    selectManager.add(s);
                }
            }
            setUserInfo();
            setRowText(startTime, TimeUtils.getTime(projectDetailBean.getPlan_start_date_time(), "yyyy-MM-dd"));
            setRowText(endTime, TimeUtils.getTime(projectDetailBean.getPlan_end_date_time(), "yyyy-MM-dd"));
            describle.setText(projectDetailBean.getDescribe());
        }
        customer.setOnClickListener(v -> startForResult(MyCustomerListFragment.newInstance(1), 10));
        manager.setOnClickListener(v -> {
            SelectSettingBean selectSettingBean = new SelectSettingBean();
            selectSettingBean.setResultCode(20);
            selectSettingBean.setTitle("负责人");
            selectSettingBean.setType(SelectSettingBean.TYPE.MULTIPLE);
            startForResult(SelectPersonFragment.newInstance(selectManager, selectSettingBean), 20);
        });
        startTime.setOnClickListener(v -> showTime(startTime));
        endTime.setOnClickListener(v -> showTime(endTime));
        bottomButton.setOnClickListener(v -> submit());
    }

    private void setRowText(RowView row, String text) {
        row.conter_text.setText(text);
        row.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
        row.setHasData(!TextUtils.isEmpty(text));
    }

    private void showTime(final RowView row) {
        TimePickerView picker = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY, null, false);
        picker.setRange(1990, Calendar.getInstance().get(Calendar.YEAR) + 10);
        picker.setCyclic(false);
        picker.setCancelable(true);
        picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (date != null) setRowText(row, new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        });
        picker.show();
    }

    /** "yyyy-MM-dd" to epoch seconds at 23:59:59 of that day, as AddTaskFragment sends it. */
    private String getTime(String s) {
        return String.valueOf(Long.valueOf(TimeUtils.dateToStamp(s + " 23:59:59", "yyyy-MM-dd HH:mm:ss")) / 1000);
    }

    private void submit() {
        if (TextUtils.isEmpty(projectName.getText())) {
            showErrorTip("请输入" + projectNameStr + "名称");
            return;
        }
        if (selectManager.size() <= 0) {
            showErrorTip("请选择负责人");
            return;
        }
        if (!startTime.isHasData() || !endTime.isHasData()) {
            showErrorTip(!startTime.isHasData() ? "请选择开始时间" : "请选择结束时间");
            return;
        }
        String start = getTime(startTime.conter_text.getText().toString());
        String end = getTime(endTime.conter_text.getText().toString());
        if (Long.parseLong(start) > Long.parseLong(end)) {
            showErrorTip("结束时间不能早于开始时间");
            return;
        }
        List<SelectUserForJson> users = new ArrayList<>();
        for (SelelctUserBean s : selectManager) users.add(new SelectUserForJson(s.getUid(), s.getName(), s.getMobile()));
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("name", projectName.getText());
        params.put("describe", describle.getText());
        params.put("manager_users", OtherUtils.getJsonString(users));
        params.put("plan_start_date_time", start);
        params.put("plan_end_date_time", end);
        if (customerBean != null) {
            params.put("customer_id", customerBean.getId());
            params.put("customer_name", customerBean.getName());
        }
        Subscriber<NetReturnBean> subscriber = new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AddProjectFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        showToast(projectDetailBean == null ? "添加成功" : "修改成功");
                        setFragmentResult(99, new Bundle());
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        AddProjectFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        };
        if (projectDetailBean == null) {
            Loader.POST("PROJECT_PROJECT", params).subscribe(subscriber);
        } else {
            params.put("project_id", projectDetailBean.getProject_id());
            Loader.PUT("PROJECT_PROJECT", params).subscribe(subscriber);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 10 && data != null) {
            customerBean = (CompanyBean) data.getSerializable(MyCustomerListFragment.KEY);
            if (customerBean != null) setRowText(customer, customerBean.getName());
        } else if (resultCode == 20 && data != null) {
            selectManager = (List<SelelctUserBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPersonFragment.key");
            setUserInfo();
        }
    }

    private void setUserInfo() {
        expandManagerView.removeAllViews();
        for (final SelelctUserBean user : selectManager) {
            final RowSelectPersonView row = new RowSelectPersonView(_mActivity);
            row.setData(user);
            row.left_text.setVisibility(View.INVISIBLE);
            row.center_text.setVisibility(View.VISIBLE);
            row.center_text.setText(user.getName() + " " + user.getMobile());
            row.v_row_ll_del.setOnClickListener(v -> {
                selectManager.remove(user);
                expandManagerView.removeView(row);
            });
            expandManagerView.addView(row);
        }
        expandManagerView.expand();
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void initPresenter() {

    }
}
