/*
 * Supplies BaseAdapter with the company-level row layout and a holder that writes each
 * CompanyBean's name into the row's title. The base class decides when holders are created and
 * when showPosition runs. This code only maps one bean to one label.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CompanyBean;

import java.util.List;

public class CompanyLevelListAdapter extends BaseAdapter {


    public CompanyLevelListAdapter(Context mContext, List<CompanyBean> list) {
        super(mContext, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_company_level_list;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_company_level_list_title)
        protected TextView title;


        public ViewHoder(View view, int position) {
            super(view, position);
        }

        @Override
        public void showPosition(int position) {
            CompanyBean companyBean = (CompanyBean) getItemBean(position);
            // A bean whose id is the string "-1" shows its bare name. Any other id gets a "> "
            // prefix, so the name "Sales" reads "> Sales". A null id would throw here.
            if (!companyBean.getId().equals("-1")) {
                title.setText("> " + companyBean.getName());
            } else {
                title.setText(companyBean.getName());
            }
        }
    }

}
