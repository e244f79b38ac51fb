/*
 * Collects a project search from a name field and a state picker and returns it to the fragment
 * that opened it. init fills the picker with three states and wires up the views. The search
 * button insists on at least one criterion; getSearchData then packs a SearchPushBean under
 * KEY_BEAN with result code 20 and closes the screen. The chosen state lives in orderTypeState,
 * which the picker listener sets and show() uses to restore the picker's selection.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索项目
 */
public class SearchPeojectFragment extends BaseNormalFragment {

    /**
     * Bundle key under which the search bean is returned; RelationProjectFragment reads the bean
     * back through the same constant.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui." +
            "fragment.work_bench.project.SearchPeojectFragment.KEY_BEAN";


    /**
     * These view fields are package-private so that the binding class can assign them.
     */
    @BindView(R.id.f_search_select_project_name)
    RowEditView name;
    @BindView(R.id.f_search_select_project_state)
    RowView state;

    @BindView(R.id.f_search_select_project_btn_search)
    Button button;

    private List<OrderTypeBean> stateList;
    private ProductPickerWheelView productWheelView;
    /**
     * Null until a state is picked; a state whose ordertype is -1 also counts as no state.
     */
    private OrderTypeBean orderTypeState;


    public static SearchPeojectFragment newInstance() {
        SearchPeojectFragment fragment = new SearchPeojectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("搜索");

        stateList = new ArrayList<>();

        // The three states carry ordertypes 0, 1 and 2, and that number becomes the state filter.
        stateList.add(new OrderTypeBean("未开始", 0));
        stateList.add(new OrderTypeBean("进行中", 1));
        stateList.add(new OrderTypeBean("已完成", 2));

        productWheelView = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, stateList, 0);
        productWheelView.setTitle("请选择状态");

        productWheelView.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                orderTypeState = orderTypeBean;
                // Shows the chosen state's name in the state row.
                setSelectBrand(orderTypeState.getName());
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks an empty search: with no name and no usable state, the button only shows
                // a toast.
                if (TextUtils.isEmpty(name.getText()) &&
                        (orderTypeState == null || orderTypeState.getOrdertype() == -1)) {
                    showToast("请至少填写一个搜索项");
                    return;
                }else {
                    getSearchData();
                }
            }

        });
    }

    private void getSearchData() {

        SearchPushBean searchPushBean = new  SearchPushBean();

        // Only filled criteria are set, so the receiver gets empty values for the rest and removes
        // those filters.
        if (!TextUtils.isEmpty(name.getText())) {
            searchPushBean.setName(name.getText().toString());
        }

        if (orderTypeState != null && orderTypeState.getOrdertype() != -1) {
            // The ordertype is sent as text, so the second entry becomes "1".
            searchPushBean.setState(String.valueOf(orderTypeState.getOrdertype()));
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN,searchPushBean);
        // Result code 20 is the code the caller checks for; the result is set before this screen
        // closes.
        setFragmentResult(20, bundle);

        // Closes this screen and returns to the caller.
        _mActivity.onBackPressed();
    }

    private void show() {

        // Reopens the picker on the last chosen state.
        if (null != orderTypeState){
            productWheelView.setSelectOrdeType(orderTypeState);
        }

        productWheelView.show();
    }

    private void setSelectBrand(String message) {
        // An empty name resets the row to the select_brand placeholder in the _9e9e9e colour.
        if (!TextUtils.isEmpty(message)) {
            state.conter_text.setText(message);
            state.conter_text.setTextColor(getResources().getColor(R.color._333333));
        } else {
            state.conter_text.setText(R.string.select_brand);
            state.conter_text.setTextColor(getResources().getColor(R.color._9e9e9e));
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_search_project;
    }
}
