/*
 * Fills the right-hand table rows with part data: each PartBean row shows the serial number, the
 * specification and two counts in the first four cells and hides the other five. Alternate rows
 * are striped. It uses the same table_right_item row layout as the engineer data adapter. It also
 * offers the same setAvg and setShowTitle entry points, which store an average bean and the column
 * flags, and setShowTitle redraws the list. The holder carries the same visibility, color and
 * comparison helpers.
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
import com.soltezo.fix.server.bean.BoardEnginnerDataListBean;
import com.soltezo.fix.server.bean.entity.BoardEngineerDataBean;
import com.soltezo.fix.server.bean.entity.PartBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoardPartsModelDataAdapter extends BaseAdapter {
    //平均数
    private BoardEngineerDataBean avgBoardEngineerDataBean = null;
    //显示的列  0不显示 1显示
    private Integer[] title = null;

    public BoardPartsModelDataAdapter(Context context, List listsData) {
        super(context, listsData);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }

    /**
     * A null list bean or null average clears the stored average, and no redraw happens here.
     */
    public void setAvg(BoardEnginnerDataListBean avgBean) {
        if (avgBean != null && avgBean.getAvg_list() != null) {
            this.avgBoardEngineerDataBean = avgBean.getAvg_list();
        } else {
            this.avgBoardEngineerDataBean = null;
        }
    }

    public void setShowTitle(Integer[] title) {
        this.title = title;
        // Redraws every row after the flags change.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_right_item;
    }

    public class ViewHolder extends MyBaseViewHolder{

        @BindView(R.id.tv_table_ly)
        LinearLayout ly;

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
        @BindView(R.id.tv_table_content_right_item6)
        TextView textView6;
        @BindView(R.id.tv_table_content_right_item7)
        TextView textView7;
        @BindView(R.id.tv_table_content_right_item8)
        TextView textView8;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(int pos) {
            super.showPosition(pos);

            // Even rows get _f4f4f4 and odd rows get white, matching the engineer table.
            if(pos%2==0){
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            }else{
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Items must be PartBean at this position, or the cast throws.
            PartBean partBean = (PartBean) getItemBean(pos);

            textView0.setText(partBean.getParts_serial_number());
            textView1.setText(partBean.getParts_specification());
            textView2.setText(partBean.getCompleteCount());
            textView3.setText(partBean.getTotalUsed());
            // Cells 4 to 8 are hidden on every bind. Cells 0 to 3 are never set to visible here,
            // so they keep their current visibility.
            textView4.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView6.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
            textView8.setVisibility(View.GONE);
        }

        /**
         * 根据参数控制显示数据
         */
        private void checkVisibility(List<TextView> boardEngineerDataBeans,Integer[] titles){
            // When titles is null nothing changes. Otherwise titles needs an entry for each list
            // item, where 1 shows the view and any other value hides it.
            if(titles == null ) return;
            for (int i = 0;i<boardEngineerDataBeans.size();i++){
                //控制显示或隐藏布局
                if(titles[i] == 1){
                    boardEngineerDataBeans.get(i).setVisibility(View.VISIBLE);
                }else{
                    boardEngineerDataBeans.get(i).setVisibility(View.GONE);
                }
            }
        }

        /**
         * Highlights the cell when value is below average. Any exception, such as a null value or
         * non-numeric text, falls back to _555555.
         */
        private void setColor(TextView textView,String value,String average){
            try{
                // A ':' on either side sends both strings to the time comparison.
                if(value.contains(":") || average.contains(":")){
                    //花费工时
                    if (compareTime(value,average)) {
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                    }
                }else{
                    if (compareTo(value,average)) {
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                    }
                }
            }catch (Exception e){
                textView.setTextColor(context.getResources().getColor(R.color._555555));
            }

        }

        /**
         * Works as the inverse of setColor: a value below average gets _555555 and anything else
         * gets _FF3C00. So a compare that returns false because a value is empty or unparsable
         * highlights the cell, while a thrown exception gives _555555.
         */
        private void setColor2(TextView textView,String value,String average){
            try{
                if(value.contains(":") || average.contains(":")){
                    //花费工时
                    if (compareTime(value,average)) {
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                    }else {
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    }
                }else{
                    if (compareTo(value,average)) {
                        textView.setTextColor(context.getResources().getColor(R.color._555555));
                    }else {
                        textView.setTextColor(context.getResources().getColor(R.color._FF3C00));
                    }
                }
            }catch (Exception e){
                textView.setTextColor(context.getResources().getColor(R.color._555555));
            }

        }

        //拿name跟name2数据比较，如果name小则返回true  否则返回false
        private boolean compareTo(String name, String name2) {
            // A null or empty string on either side returns false. Non-numeric text throws
            // NumberFormatException back to the caller.
            if (name != null && !TextUtils.isEmpty(name) && name2 != null && !TextUtils.isEmpty(name2)) {
                BigDecimal big1 = new BigDecimal(name);
                BigDecimal big2 = new BigDecimal(name2);
                // Scale is ignored: "2.0" against "2" gives 0 and returns false, while "7" against
                // "12" gives -1 and returns true.
                int k2 = big1.compareTo(big2);
                //1 >  0 =  -1 <

                switch (k2) {
                    case -1:
                        return true;
                    default:
                        return false;
                }
            }else {
                return false;
            }
        }


        private boolean compareTime(String a, String b){
            // HH is the 0 to 23 hour field, so "12:30" is later than "01:00". A parse failure
            // returns false.
            SimpleDateFormat format = new SimpleDateFormat(("HH:mm"));
            try {
                Date date1 = format.parse(a);
                Date date2 = format.parse(b);
                // Both times sit on the same parsed date, so their millisecond strings sort the
                // same way as the times: for example, "08:15" comes before "09:00".
                a = String.valueOf(date1.getTime());
                b = String.valueOf(date2.getTime());
                return compareTo(a, b);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            return  false;
        }
    }
}
