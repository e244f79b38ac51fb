/*
 * A composite view that inflates a layout with a recycler list and fills it with the check events
 * of an order. setData reshapes the order's event list so that each top-level entry carries a
 * sub-list, keeps that list for getData, and attaches a new adapter. The edit-click listener is
 * passed to whatever adapter exists at that moment. It must therefore be set after setData, and
 * set again after each later setData, or it is dropped.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PollingCheckDetailAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.CheckEventBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.utils.PollingUtils;

import java.util.ArrayList;
import java.util.List;

public class PollingCheckView extends LinearLayout {

    private View baseView;
    private Context context;
    public MaxRecyclerView recyclerView;

    private PollingCheckDetailAdapter pollingCheckDetailAdapter;

    /**
     * Stays null until setData gets past both of its null checks, so getData returns null before
     * that.
     */
    private List<CheckEventBean> list = null;

    public PollingCheckView(Context context){
        super(context);
        this.context = context;
        init();
    }

    public PollingCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_polling_check, this, true);
        recyclerView = baseView.findViewById(R.id.v_polling_check_recycler);
    }

    public List<CheckEventBean> getData() {
        return list;
    }

    /**
     * If the bean or its event list is null, this returns early and leaves the earlier list and
     * adapter in place. The last adapter argument is the negation of
     * PollingUtils.checkAllEventHaveEdit applied to the reshaped list.
     */
    public void setData(OrderDetailBean orderDetailBean, Constants.OrderFragmentType type, int commitIsPass) {
        if (null == orderDetailBean) {
            return;
        }
        if (null == orderDetailBean.getOrder_check_event_list()) {
            return;
        }
        list = changeData(orderDetailBean.getOrder_check_event_list());
        pollingCheckDetailAdapter = new PollingCheckDetailAdapter(context, list, commitIsPass, !PollingUtils.checkAllEventHaveEdit(list));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(pollingCheckDetailAdapter);
    }

    public void setOnEditPollingCheckEventClick(PollingCheckDetailAdapter.OnEditPollingCheckEventClick onEditPollingCheckEventClick) {
        if (this.pollingCheckDetailAdapter != null) {
            this.pollingCheckDetailAdapter.setOnEditPollingCheckEventClick(onEditPollingCheckEventClick);
        }
    }

    /**
     * Produces exactly one output entry per input, in the same order. An entry that already has a
     * sub-list is kept as it is. An entry without one is wrapped in a new parent that has a fixed
     * label and a one-item sub-list. Example: [A(lower=[x]), B(lower=null)] becomes [A, P(label,
     * lower=[B])].
     */
    private List<CheckEventBean> changeData(List<CheckEventBean> list) {
        List<CheckEventBean> listResult = new ArrayList<>();
        for (CheckEventBean checkEventBean : list) {
            if (checkEventBean.getEvent_lower() != null) {
                listResult.add(checkEventBean);
            } else {
                CheckEventBean checkEventBean1 = new CheckEventBean();
                checkEventBean1.setName("巡检事件");

                List<CheckEventBean> list1 = new ArrayList<>();
                list1.add(checkEventBean);
                checkEventBean1.setEvent_lower(list1);

                listResult.add(checkEventBean1);
            }
        }
        return listResult;
    }

}
