/*
 * Lets the user create a temporary part model. On start it loads the company's part list and turns
 * it into entries for a wheel picker. The user picks a part, enters a model name and, optionally,
 * a price, specification and remark, and save() posts them. The picked part is held in
 * selectPartBean. Three places write it: the single-item auto-select, the picker listener and the
 * load itself, which clears it. save() reads it. partPop exists only after the list has loaded, so
 * tapping the name row before then does nothing. A successful post sets a fragment result and goes
 * back.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditTextAreaView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowMoneyView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPartsFragment extends BaseNormalFragment {

    @BindView(R.id.f_add_part_name)
    RowView partName;

    @BindView(R.id.f_add_part_model_name)
    RowEditView modelName;

    @BindView(R.id.f_add_part_model_money)
    RowMoneyView modelMoney;

    @BindView(R.id.f_add_part_model_specifications)
    RowEditView modelSpecifications;
    @BindView(R.id.f_add_part_model_remark)
    RowEditTextAreaView modelRemark;
    @BindView(R.id.f_add_part_model_btn)
    BottomButton bottomButton;

    /**
     * Stays null until getData returns at least one part. The click handler on the name row checks
     * for null because of this.
     */
    public ProductPickerWheelView partPop;
    /**
     * Holds the same list reference last passed to initServicerDeptList, including null.
     */
    public List<PartBean> partBeans;
    /**
     * The chosen part as a picker entry. Its ordertype carries the part id parsed in
     * initServicerDeptList, and save() sends it as parts_id.
     */
    private OrderTypeBean selectPartBean;


    /**
     * The key under which newInstance stores the PartBean argument.
     */
    private static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.work_bench.common.BEAN";

    public static AddPartsFragment newInstance(PartBean partBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, partBean);

        AddPartsFragment fragment = new AddPartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_part_model;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("添加临时型号");

        partName.conter_text.setText("请选择备件名称");
        partName.left_text_red_star.setVisibility(View.VISIBLE);
        partName.right_arr.setVisibility(View.VISIBLE);
        modelName.red_star.setVisibility(View.VISIBLE);
        modelMoney.left_edit_text.setIsInt(false);
        modelRemark.setHint("请输入备注");
        bottomButton.setImageShow(false);
        bottomButton.setName("确定");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The picker opens only once the part list has loaded and produced at least one entry.
        partName.conter_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (partPop != null) {
                    partPop.show();
                }
            }
        });

        getData();

    }

    /**
     * Validation runs in a fixed order: part first, then model name. It stops at the first failure
     * and shows only that message, so nothing is posted until both are set.
     */
    private void save() {

        if (selectPartBean == null) {
            showErrorTip("请选择备件名称");
            return;
        }

        String modelNameText = modelName.getText();
        if (TextUtils.isEmpty(modelNameText)) {
            showErrorTip("请输入型号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        // Sends the parsed id back as text. For example, a part whose id is "12" becomes ordertype
        // 12 and is sent as "12".
        map.put("parts_id", String.valueOf(selectPartBean.getOrdertype()));
        map.put("name", modelNameText);
        // Optional fields are added only when non-empty. An empty field leaves its key out of the
        // request rather than sending an empty string.
        if (!TextUtils.isEmpty(modelMoney.getText())) {
            map.put("unit_price", modelMoney.getText());
        }
        if (!TextUtils.isEmpty(modelSpecifications.getText())) {
            map.put("specification", modelSpecifications.getText());
        }
        if (!TextUtils.isEmpty(modelRemark.getText())) {
            map.put("remark", modelRemark.getText());
        }

        map.put("source_type", "3");

        // On success the fragment posts result code 9999 with an empty bundle before going back,
        // so the opener sees the result after the pop. Failures with a code go to the fragment's
        // own onError(code, desc).
        POST("PARTS_MODEL", map, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                Bundle bundle = new Bundle();
                setFragmentResult(9999, bundle);
                _mActivity.onBackPressed();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(int code, String desc) {
                AddPartsFragment.this.onError(code, desc);
            }
        });

    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * Requests the part list with parts_id "0". Only a non-null, non-empty list reaches
     * initServicerDeptList. An empty or failed response leaves partPop null and the name row
     * inert.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("parts_id", "0");
        GET("DEVICE_PARTS_V2", map, 1, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean partListBean) {
                if (partListBean != null && partListBean.getList() != null && partListBean.getList().size() > 0) {
                    List<PartBean> mList = partListBean.getList();
                    initServicerDeptList(mList);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(int code, String desc) {

            }
        });


    }

    /**
     * Maps each PartBean to an OrderTypeBean with its name and integer id. With exactly one part,
     * it is preselected and shown in the row; otherwise the selection is cleared and the user must
     * pick. For example, one part named "Pump" with id "7" is selected at once, while three parts
     * leave nothing selected.
     */
    public void initServicerDeptList(List<PartBean> partBeans) {
        this.partBeans = partBeans;
        if (partBeans == null) {
            selectPartBean = null;
            return;
        }


        List<OrderTypeBean> mList = new ArrayList<>();
        for (PartBean partBean : partBeans) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setName(partBean.getName());
            // Integer.valueOf needs a numeric id string. A non-numeric id throws
            // NumberFormatException and aborts the whole mapping.
            orderTypeBean.setOrdertype(Integer.valueOf(partBean.getId()));
            mList.add(orderTypeBean);
        }

        if (mList.size() == 1 && mList.get(0) != null) {
            selectPartBean = mList.get(0);
            partName.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
            partName.conter_text.setText(selectPartBean.getName());
        } else {
            selectPartBean = null;
        }

        // With no entries no picker is built, so partPop keeps whatever value it had before.
        if (mList.size() <= 0) return;

        partPop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, mList, 0);
        partPop.setTitle("请选择服务部门");
        // Moves the picker's initial position to the auto-selected single entry.
        if (selectPartBean != null) {
            partPop.setSelectOrdeType(selectPartBean);
        }

        // A pick replaces the selection and switches the row text to the _262626 colour, the same
        // as the single-item path.
        partPop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                selectPartBean = orderTypeBean;
                partName.conter_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                partName.conter_text.setText(selectPartBean.getName());
            }
        });

    }
}
