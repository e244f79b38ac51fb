/*
 * Lists the units a user belongs to. Each row shows a person or company icon, the name, a tag for
 * the default unit and an optional red dot. The holder's showPosition reads the CompanyBean at its
 * position and styles the row. OtherUtils decides whether the dot shows, using the redPoint list
 * given at construction.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.utils.OtherUtils;

import java.util.List;

public class SwitchCompanyAdapter extends BaseAdapter {
    /**
     * Used to read color resources and passed on to the red-dot check.
     */
    private Context context;
    /**
     * Read on every bind, so changes to this list take effect the next time a row is bound.
     */
    private List<CompanyBean> redPoint;

    public SwitchCompanyAdapter(Context context, List list, List<CompanyBean> redPoint) {
        super(context, list);

        this.context = context;
        this.redPoint = redPoint;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_switch_company_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View i_view, int viewType) {
        return new ViewHoder(i_view);
    }


    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_switch_company_list_img_logo)
        ImageView logo;

        @BindView(R.id.i_switch_company_list_tv)
        TextView tv;

        @BindView(R.id.i_switch_company_list_tv_right)
        TextView img;

        @BindView(R.id.i_switch_company_list_red_point)
        TextView red_point;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            CompanyBean companyBean = (CompanyBean) getItemBean(position);

            tv.setText(companyBean.getName());
            // Made visible on every bind so that a reused row never keeps a hidden logo.
            logo.setVisibility(View.VISIBLE);

            if (companyBean.isPeserson()) {
                logo.setImageResource(R.drawable.icon_left_top_person);
            } else {
                logo.setImageResource(R.drawable.icon_left_top_company);
            }

            // Only the value 1 marks the default unit, which gets a filled blue background with
            // white text. Any other value gets the outlined blue style and a different label. Both
            // branches set text, background and color because rows are recycled.
            if (companyBean.getIs_default() == 1) {
                img.setText("主单位");
                img.setBackgroundResource(R.color.blue);
                img.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                img.setBackgroundResource(R.drawable.btn_bg_blue2);
                img.setTextColor(context.getResources().getColor(R.color.blue));
                img.setText("设为主单位");
            }

            // Recomputed for each row from the shared list; the dot is hidden unless the check
            // returns true.
            red_point.setVisibility(OtherUtils.getCompanyHasRedPoint(context,redPoint,companyBean)?View.VISIBLE:View.GONE);
        }
    }


}
