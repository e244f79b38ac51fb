/*
 * Shows DepartmentBean rows with a name, an optional count suffix, a check area and a background
 * that marks the department whose id equals department_id. canSelectDept and setDepartment_id only
 * set fields that showPosition reads, so rows change only when they are bound again. A tap on the
 * check area goes to OnCheckedChangeListener with the bean and position; the check box itself only
 * mirrors bean.isCheck().
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;

public class SelectPersonLeftAdapter2 extends BaseAdapter {


    /**
     * When true, the check area is shown and the blank label removed; when false, the reverse.
     * Defaults to true.
     */
    private boolean can = true;
    /**
     * Id of the department drawn with a white background; the empty default matches no row.
     */
    private String department_id = "";

    public SelectPersonLeftAdapter2(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view);
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    /**
     * Optional tap callback; taps on the check area are ignored while it is null.
     */
    private OnCheckedChangeListener onCheckedChangeListener;


    public void canSelectDept(boolean b) {
        can = b;
    }


    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_left_part2;
    }

    public class ViewHolder extends MyBaseViewHolder {


        @BindView(R.id.i_select_left_part_name)
        TextView name;
        @BindView(R.id.i_select_left_part_check)
        CheckBox check;
        @BindView(R.id.i_select_left_part_check_ly)
        LinearLayout checkLy;
        @BindView(R.id.i_select_left_part_blank)
        TextView blank;
        @BindView(R.id.i_select_left_bg)
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            DepartmentBean bean = (DepartmentBean) getItemBean(position);


            // setText resets the label, so the count suffix appended below never piles up across
            // binds.
            name.setText(bean.getName());


            if (bean.getList() != null && bean.getList().size() > 0) {
                name.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                name.setTextColor(context.getResources().getColor(R.color._555555));
            }


            // A count of 3 appends " (3)", colored blue over its whole length of 4 characters; a
            // count of 0 or less appends nothing.
            if (bean.getLower_level_count() > 0) {
                String blank = " (" + bean.getLower_level_count() + ")";
                SpannableString spannableString = new SpannableString(blank);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, blank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                name.append(spannableString);
            }


            // The box only reflects the bean; changing the selection is left to the listener,
            // which must update the bean and rebind.
            if (bean.isCheck()) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }


            // An empty department_id never matches. Because equals is called on department_id, a
            // null getId() just yields false. context.getColor needs API 23 or higher.
            if (!TextUtils.isEmpty(department_id) && department_id.equals(bean.getId())) {
                relativeLayout.setBackgroundColor(context.getColor(R.color.white));
            } else {
                relativeLayout.setBackgroundColor(context.getColor(R.color.fragment_bg));
            }

            // Exactly one of the check area and the blank label is visible, chosen by can.
            checkLy.setVisibility(can ? View.VISIBLE : View.GONE);
            blank.setVisibility(can ? View.GONE : View.VISIBLE);

            // The position is captured at bind time, so the listener gets the index this row had
            // when it was last bound.
            checkLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(bean, position);
                    }
                }
            });


        }

    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(DepartmentBean bean, int position);
    }

}
