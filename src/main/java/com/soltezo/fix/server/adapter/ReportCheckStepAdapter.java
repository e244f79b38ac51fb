/*
 * Renders the steps of an approval flow. BaseAdapter inflates the step layout and calls
 * getViewHoder with the row's view type, which passes it on to MyBaseViewHolder. showPosition then
 * reads the FlowBean at that position and shows its name and the names of its users.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderCheckFlowBean;

import java.util.List;

/**
 * 审核步骤
 */

public class ReportCheckStepAdapter extends BaseAdapter {

    public ReportCheckStepAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_report_check_step;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewtype) {
        // Unlike the other adapters here, this one passes the view type on to the holder's
        // two-argument constructor.
        return new ViewHolder(view, viewtype);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_report_check_step_name)
        TextView name;
        @BindView(R.id.i_report_check_step_user2)
        TextView user;

        public ViewHolder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        public void showPosition(int position) {

            super.showPosition(position);

            OrderCheckFlowBean.FlowBean flowBean = (OrderCheckFlowBean.FlowBean) getItemBean(position);

            name.setText(flowBean.getName());

            String names = "";
            List<OrderCheckFlowBean.FlowBean.FlowUserBean> flowUserBeanList = flowBean.getUser_list();
            // Each user name is followed by a semicolon, so users A and B give "A;B;" with a
            // trailing separator, and a null or empty list leaves names as an empty string.
            if (flowUserBeanList != null && flowUserBeanList.size() > 0) {
                for (OrderCheckFlowBean.FlowBean.FlowUserBean flowUserBean : flowUserBeanList) {
                    names += flowUserBean.getUser_name() + ";";
                }
            }
            // setText replaces any text left from a previous row, and an empty list clears the field.
            user.setText(names);
        }
    }
}
