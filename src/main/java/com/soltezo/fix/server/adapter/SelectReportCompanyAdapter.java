/*
 * Shows a list of CompanyBean rows, each with a name, a profile line and a name color that marks
 * the selected company. The base adapter asks for the row layout and for a holder per row view.
 * The holder's showPosition then fills that row from the bean at the given position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.List;

public class SelectReportCompanyAdapter extends BaseListViewAdapter {

    public SelectReportCompanyAdapter(Context context, List beanList) {
        super(context, beanList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_report_company;
    }
    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_company_name)
        TextView name;
        @BindView(R.id.i_select_company_info)
        TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The list must hold only CompanyBean items; any other element makes this cast throw
            // ClassCastException.
            CompanyBean companyBean = (CompanyBean) getItemBean(position);
            // An empty or null name or profile is skipped, so a reused row keeps the text it
            // showed before.
            if (!TextUtils.isEmpty(companyBean.getName())) {
                name.setText(companyBean.getName());
            }
            if (!TextUtils.isEmpty(companyBean.getProfile())) {
                info.setText(companyBean.getProfile());
            }
            // The color is set in both branches, so a reused row never keeps the highlight of an
            // earlier selected item.
            if (companyBean.isIsselect()) {
                name.setTextColor(context.getResources().getColor(R.color._f7534f));
            } else {
                name.setTextColor(context.getResources().getColor(R.color._333333));
            }
        }
    }
}
