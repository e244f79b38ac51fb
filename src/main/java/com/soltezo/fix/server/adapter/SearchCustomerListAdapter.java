/*
 * Adapter listing companies for a customer search, one i_search_customer_list row per item.
 * ViewHolder.showPosition casts the item at its position to ConfirmCompanyBean and shows its name.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;

import java.util.List;

public class SearchCustomerListAdapter extends BaseAdapter {


    public SearchCustomerListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_search_customer_list;
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_search_customer_list_tv_company_name)
        TextView tv_company_name;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            ConfirmCompanyBean companyBean = (ConfirmCompanyBean) getItemBean(position);
            // A null item returns early, so the row keeps whatever text it already showed.
            if (companyBean == null) {
                return;
            }
            tv_company_name.setText(companyBean.getName());
        }
    }
}
