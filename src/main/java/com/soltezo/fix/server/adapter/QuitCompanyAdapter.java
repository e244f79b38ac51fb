/*
 * Lists companies, each row showing the company name beside a fixed action label. BaseAdapter
 * inflates the item layout and asks getViewHoder for a ViewHoder, whose showPosition reads the
 * CompanyBean at that position and fills the row.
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

public class QuitCompanyAdapter extends BaseAdapter {

    /**
     * The inner holder uses this field to resolve the label's text color from resources.
     */
    private Context context;

    public QuitCompanyAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_switch_company_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewtype) {
        return new ViewHoder(view);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_switch_company_list_tv)
        TextView tv;
        @BindView(R.id.i_switch_company_list_tv_right)
        TextView img;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            CompanyBean companyBean = (CompanyBean) getItemBean(position);

            tv.setText(companyBean.getName());


            // The label text, its blue background and its white text color are the same on every
            // row, and no click handling is attached here.
            img.setText("退出公司");
            img.setBackgroundResource(R.color.blue);
            img.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
