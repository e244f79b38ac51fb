/*
 * Adds an order's creator to the company that services the order, optionally placing them in a
 * chosen department. init reads the order and screen type from the arguments and starts a
 * department-list request. It then fills the user and company rows and wires the department row
 * and the confirm button. When the list arrives, initDeptList builds a picker. The picker stores
 * its choice in selectedDept, selectedDeptId and selectedDeptName and shows it on the department
 * row. joinCompany sends selectedDeptId only when one was picked; on success it shows a tip and
 * navigates back.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.server_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddUserToCompanyFragment extends BaseNormalFragment {

    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.AddUserToCompanyFragment.key";
    private static final String FRAGMENT_TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.server_order.AddUserToCompanyFragment.fragment_type";

    private OrderDetailBean orderDetailBean;
    private Constants.OrderFragmentType fragmentType;

    /**
     * departmentPop stays null until a non-empty department list arrives, so tapping the
     * department row does nothing before then.
     */
    public List<DepartmentBean> departmentBeanlist;//公司部门列表
    public ProductPickerWheelView departmentPop = null;//公司部门弹标
    private OrderTypeBean selectedDept;//选中的部门
    private String selectedDeptId;//选中的部门id
    private String selectedDeptName;//选中的部门名字

    @BindView(R.id.add_user_to_company_user)
    RowView user;
    @BindView(R.id.add_user_to_company_company)
    RowView company;
    @BindView(R.id.add_user_to_company_dept)
    RowView dept;

    @BindView(R.id.add_user_to_company_btn)
    BottomButton bottomButton;

    /**
     * The whole detail bean goes into the arguments as a Serializable, since init needs its order,
     * titles and service company.
     */
    public static AddUserToCompanyFragment newInstance(OrderDetailBean orderDetailBean, Constants.OrderFragmentType fragmentType) {
        AddUserToCompanyFragment fragment = new AddUserToCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(FRAGMENT_TYPE, fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_user_to_company;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("加入公司");

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        // The department request is started before the rows are filled; its result comes back
        // through the callback into initDeptList.
        getDept(orderDetailBean);
        // DEAL_REPORT, DETAIL_REPORT and ORDER_ALL show the bean's bottom title on the user row.
        // Every other type, including the inspection and check types, shows the top title.
        String t = fragmentType == Constants.OrderFragmentType.DEAL_REPORT
                || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT
                || fragmentType == Constants.OrderFragmentType.ORDER_ALL
                ? orderDetailBean.getBottom_title()
                : orderDetailBean.getTop_title();
        user.conter_text.setText(t);
        company.conter_text.setText(orderDetailBean.getOrder_service().getServicer_company_name());

        dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is null until the list has loaded, and the isShowing check keeps a
                // second tap from showing it again.
                if (null != departmentPop && !departmentPop.isShowing()) {
                    departmentPop.show();
                }
            }
        });

        bottomButton.setImageShow(false);
        bottomButton.setMargin(0);
        bottomButton.setHeight(44);
        bottomButton.setBgColor(R.color.blue);
        bottomButton.setName("确定");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinCompany(orderDetailBean);
            }
        });
    }

    /**
     * The user added is the order's creator, not the logged-in user, and the company is the
     * servicing company's id.
     */
    private void joinCompany(OrderDetailBean orderDetailBean) {
        Map params = new HashMap();
        params.put("user_id", orderDetailBean.getOrder().getCreate_user_id());
        params.put("company_id", orderDetailBean.getOrder_service().getServicer_company_id());
        // department_str is sent only after a department was picked. While selectedDeptId is null
        // or empty, the key is left out and no department is requested.
        if (null != selectedDeptId && !TextUtils.isEmpty(selectedDeptId)) {
            params.put("department_str", selectedDeptId);
        }
        POST("USER_COMPANY_V2", params, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // This success tip is shown through the same call the base class names for error
                // tips.
                showErrorTip("添加成功");
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    private void getDept(OrderDetailBean orderDetailBean) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("company_id", orderDetailBean.getOrder_service().getServicer_company_id());
        params.put("type", "9");
        GET("COMPANY_DEPARTMENTLIST_V2", params, DepartmentListBean.class, true, new ResultCallback<DepartmentListBean>() {
            @Override
            public void onSuccess(DepartmentListBean o) {
                // A null body or an empty list skips initDeptList, which leaves departmentPop null
                // and the department row without a picker.
                if (null != o) {
                    if (null != o.getList() && o.getList().size() > 0) {
                        initDeptList(o.getList());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean personalCentreBean) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Converts each department into an OrderTypeBean, with the name kept and dept_id used as the
     * order type, so the shared wheel picker can show it. Given null, it resets the selection to
     * empty strings. Given an empty list, it keeps the current selection and builds no picker.
     */
    public void initDeptList(List<DepartmentBean> pickerClues) {
        departmentBeanlist = pickerClues;
        if (null == departmentBeanlist) {
            selectedDept = null;
            selectedDeptId = "";
            selectedDeptName = "";
            return;
        }

        List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
        for (DepartmentBean pickerClue : pickerClues) {
            OrderTypeBean typeBean = new OrderTypeBean();
            typeBean.setName(pickerClue.getName());
            typeBean.setOrdertype(pickerClue.getDept_id());
            orderTypeBeans.add(typeBean);
        }

        if (orderTypeBeans.size() > 0) {
            departmentPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, orderTypeBeans, 0);
            departmentPop.setTitle("请选择部门");
            if (null != departmentPop) {
                // The picker is told the current selection, which is still null on the first load.
                departmentPop.setSelectOrdeType(selectedDept);
            }
            departmentPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
                @Override
                public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                    // Concatenating with "" turns the picked order type into the id string that
                    // joinCompany sends. The row text then switches to the _262626 color and shows
                    // the chosen name.
                    selectedDept = orderTypeBean;
                    selectedDeptId = "" + selectedDept.getOrdertype();
                    selectedDeptName = selectedDept.getName();

                    dept.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                    dept.conter_text.setText(selectedDeptName);
                }
            });
        }
    }

}
