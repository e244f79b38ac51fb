/*
 * Fills the value columns of a branch office statistics table. Each row shows six counts of a
 * BranchOfficeBean, hides the columns switched off in title, and colours a value with _FF3C00 when
 * it is below the matching value of the average row. Callers set the average with setAvg and the
 * flags with setShowTitle; both are adapter fields that every holder reads in showPosition. Values
 * compare as decimals, or as HH:mm times when either side has a colon.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.BranchOfficeListBean;
import com.soltezo.fix.server.bean.entity.BranchOfficeBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BranchOfficeDataAdapter extends BaseAdapter {

    /**
     * Average row from the last setAvg call; while it is null, no column is recoloured.
     */
    private BranchOfficeBean avgBranchOfficeBean = null;

    /**
     * One flag per column, indexes 0 to 5 matching textView0 to textView5. A value of 1 shows the
     * column and any other value hides it. Null leaves visibility as it is and skips colouring of
     * columns 1 to 5.
     */
    private Integer[] title = null;

    public BranchOfficeDataAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view, viewType);
    }

    /**
     * 平均值数据
     */
    public void setAvg(BranchOfficeListBean bean)
    {
        // A missing bean and a missing average both reset the field to null. No
        // notifyDataSetChanged follows, so rows already on screen change colour only when they are
        // bound again.
        if(bean != null && bean.getAvg_list() != null)
        {
            avgBranchOfficeBean =bean.getAvg_list();
        }
        else
        {
            avgBranchOfficeBean = null;
        }
    }

    /**
     * 显示哪些列表
     */
    public void setShowTitle(Integer[] showTitle) {
        this.title = showTitle;
        // Rebinds every row so the new flags apply to the visible rows at once.
        this.notifyDataSetChanged();
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.tv_table_content_right_item0)
        TextView textView0;
        @BindView(R.id.tv_table_content_right_item1)
        TextView textView1;
        @BindView(R.id.tv_table_content_right_item2)
        TextView textView2;
        @BindView(R.id.tv_table_content_right_item3)
        TextView textView3;
        @BindView(R.id.tv_table_content_right_item4)
        TextView textView4;
        @BindView(R.id.tv_table_content_right_item5)
        TextView textView5;


        @BindView(R.id.tv_table_ly)
        LinearLayout ly;


        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            if (position % 2 == 0) {
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            BranchOfficeBean branchOfficeBean = (BranchOfficeBean) getItemBean(position);

            textView0.setText(branchOfficeBean.getTotalOrderCount());
            textView1.setText(branchOfficeBean.getUntreatedOrderCount());
            textView2.setText(branchOfficeBean.getUnderwayOrderCount());
            textView3.setText(branchOfficeBean.getFinishOrderCount());
            textView4.setText(branchOfficeBean.getCloseOrderCount());
            textView5.setText(branchOfficeBean.getAvgTaskCount());

            // The order of this list fixes the column index: entry i is paired with title[i] in
            // checkVisibility.
            List<TextView> textViewList = new ArrayList<>();
            textViewList.add(textView0);
            textViewList.add(textView1);
            textViewList.add(textView2);
            textViewList.add(textView3);
            textViewList.add(textView4);
            textViewList.add(textView5);

            checkVisibility(textViewList, title);

            // Column 0 needs only an average. Columns 1 to 5 also need title to be set and their
            // own flag to be 1; otherwise they are not recoloured.
            if (avgBranchOfficeBean != null)
                setColor(textView0, branchOfficeBean.getTotalOrderCount(), avgBranchOfficeBean.getTotalOrderCount());
            if (avgBranchOfficeBean != null && title != null && title[1] == 1)
                setColor(textView1, branchOfficeBean.getUntreatedOrderCount(), avgBranchOfficeBean.getUntreatedOrderCount());
            if (avgBranchOfficeBean != null && title != null && title[2] == 1)
                setColor(textView2, branchOfficeBean.getUnderwayOrderCount(), avgBranchOfficeBean.getUnderwayOrderCount());
            if (avgBranchOfficeBean != null && title != null && title[3] == 1)
                setColor(textView3, branchOfficeBean.getFinishOrderCount(), avgBranchOfficeBean.getFinishOrderCount());
            if (avgBranchOfficeBean != null && title != null && title[4] == 1)
                setColor(textView4, branchOfficeBean.getCloseOrderCount(), avgBranchOfficeBean.getCloseOrderCount());
            if (avgBranchOfficeBean != null && title != null && title[5] == 1)
                setColor(textView5, branchOfficeBean.getAvgTaskCount(), avgBranchOfficeBean.getAvgTaskCount());


        }

        /**
         * 判断列表显示隐藏
         */
        private void checkVisibility(List<TextView> textViewList, Integer[] title) {
            if (title == null)
                return;

            // The loop runs over the six views, not the array, so title needs at least six
            // entries, none of them null, since each is unboxed for the comparison. GONE also
            // takes the cell out of the row's layout.
            for(int i = 0; i < textViewList.size(); i++)
            {
                if (title[i] == 1)
                    textViewList.get(i).setVisibility(View.VISIBLE);
                else
                    textViewList.get(i).setVisibility(View.GONE);
            }
        }

        private void setColor(TextView textView, String textString, String avg) {
            try {
                // A colon on either side selects time comparison, so "01:20" against "00:45"
                // compares times while "12" against "9.5" compares decimals. A null value or text
                // that BigDecimal cannot parse throws into the catch and gets _555555.
                if (textString.contains(":") || avg.contains(":")) {
                    if (compareTime(textString, avg))
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    else
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                } else {
                    if (compareTo(textString, avg))
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    else
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                }
            } catch (Exception e) {
                textView.setTextColor(context.getResources().getColor(R.color._555555));
            }
        }

        /**
         * Returns true only when the first time is earlier than the average. A parse failure is
         * logged and counts as not below.
         */
        private boolean compareTime(String textString, String avg) {
            // The "HH:mm" pattern uses the 0 to 23 hour field, parsed leniently. For example,
            // "09:30" gives 34,200,000 ms relative to the epoch in the local zone. Both sides use
            // the same pattern, so the comparison stays consistent.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try {
                Date data1 = sdf.parse(textString);
                Date data2 = sdf.parse(avg);
                // Millisecond values go back to strings so the decimal comparison can be reused;
                // "08:00" against "09:30" gives true.
                return compareTo(String.valueOf(data1.getTime()), String.valueOf(data2.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }

        private boolean compareTo(String textString, String avg) {
            // Null or empty on either side counts as not below. The result is true only for a
            // strictly smaller value: "3" against "3.50" gives true, and "4" against "4.0" gives
            // false because BigDecimal.compareTo ignores scale.
            if (textString != null && !TextUtils.isEmpty(textString)
                    && avg != null && !TextUtils.isEmpty(avg)) {
                return new BigDecimal(textString).compareTo(new BigDecimal(avg)) == -1;
            }
            return false;
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_branch_office_right_item;
    }
}
