/*
 * Fills the right-hand table of the engineer board, where each row shows nine figures from a
 * BoardEngineerDataBean and alternate rows are striped. The owner stores an average bean through
 * setAvg and a per-column show flag array through setShowTitle. On every bind, the ViewHolder's
 * showPosition reads both of these to hide columns and to color each shown figure against its
 * average. Values are compared as decimals, or as HH:mm times when either side holds ':'.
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

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BoardEnginnerDataAdapter extends BaseAdapter {
    //平均数
    private BoardEngineerDataBean avgBoardEngineerDataBean = null;
    //显示的列  0不显示 1显示 顺序为 全部任务、已修复、提前修复、通过24小时修复 、通过48小时修复、关闭、
    // 总工时、平均工时、总成本
    private Integer[] title = null;

    public BoardEnginnerDataAdapter(Context context, List listsData) {
        super(context, listsData);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }

    /**
     * Keeps only the average part of the list bean, and a null bean or null average clears it so
     * rows skip coloring. This does not refresh the list, so call it before setShowTitle or before
     * the data is redrawn for the colors to show.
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
        // Redraws every row so the new column flags take effect at once.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_right_item;
    }

    /**
     * Binds one table row, whose fields are filled by the matching _ViewBinding class from the
     * table_right_item layout.
     */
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

            // Stripes alternate rows: rows 0, 2 and 4 get _f4f4f4, and rows 1, 3 and 5 get white.
            if(pos%2==0){
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            }else{
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The list must hold a BoardEngineerDataBean at this position, or the cast throws.
            BoardEngineerDataBean boardEngineerDataBean = (BoardEngineerDataBean) getItemBean(pos);

            textView0.setText(boardEngineerDataBean.getAllTaskCount());
            textView1.setText(boardEngineerDataBean.getCompleteCount());
            textView2.setText(boardEngineerDataBean.getAppointDateCompleteCount());
            textView3.setText(boardEngineerDataBean.getAddUpCompleteTo24HoursCount());
            textView4.setText(boardEngineerDataBean.getAddUpCompleteTo48HoursCount());
            textView5.setText(boardEngineerDataBean.getCloseCount());
            textView6.setText(boardEngineerDataBean.getAllWorkHours());
            textView7.setText(boardEngineerDataBean.getAverageWorkHours());
            // The cell shows a currency sign before the total cost, but the coloring below
            // compares the raw getTotalCost value, so the sign never reaches the comparison.
            textView8.setText("￥"+boardEngineerDataBean.getTotalCost());

            // The order here matches the title indexes, so title[i] controls textViews.get(i).
            List<TextView> textViews = new ArrayList<>();
            textViews.add(textView0);
            textViews.add(textView1);
            textViews.add(textView2);
            textViews.add(textView3);
            textViews.add(textView4);
            textViews.add(textView5);
            textViews.add(textView6);
            textViews.add(textView7);
            textViews.add(textView8);
            // When title is null, no view's visibility is changed.
            checkVisibility(textViews,title);

            // The first column is colored whenever an average exists, whatever title holds. Every
            // later column also needs its flag set to 1, so a column that is not colored keeps its
            // previous text color.
            if(avgBoardEngineerDataBean !=null ) {
                setColor(textView0,boardEngineerDataBean.getAllTaskCount(),avgBoardEngineerDataBean.getAllTaskCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[1] == 1) {
                setColor(textView1,boardEngineerDataBean.getCompleteCount(),avgBoardEngineerDataBean.getCompleteCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[2] == 1) {
                setColor(textView2,boardEngineerDataBean.getAppointDateCompleteCount(),avgBoardEngineerDataBean.getAppointDateCompleteCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[3] == 1) {
                setColor(textView3,boardEngineerDataBean.getAddUpCompleteTo24HoursCount(),avgBoardEngineerDataBean.getAddUpCompleteTo24HoursCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[4] == 1) {
                setColor(textView4,boardEngineerDataBean.getAddUpCompleteTo48HoursCount(),avgBoardEngineerDataBean.getAddUpCompleteTo48HoursCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[5] == 1) {
                setColor(textView5,boardEngineerDataBean.getCloseCount(),avgBoardEngineerDataBean.getCloseCount());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[6] == 1) {
                setColor(textView6,boardEngineerDataBean.getAllWorkHours(),avgBoardEngineerDataBean.getAllWorkHours());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[7] == 1) {
                // Average work hours go through setColor2, so a value below the average shows in
                // the default color and a value at or above it is highlighted.
                setColor2(textView7,boardEngineerDataBean.getAverageWorkHours(),avgBoardEngineerDataBean.getAverageWorkHours());
            }

            if(avgBoardEngineerDataBean !=null && title != null && title[8] == 1) {
                setColor(textView8,boardEngineerDataBean.getTotalCost(),avgBoardEngineerDataBean.getTotalCost());
            }
        }

        /**
         * 根据参数控制显示数据
         */
        private void checkVisibility(List<TextView> boardEngineerDataBeans,Integer[] titles){
            if(titles == null ) return;
            // The loop runs over the list size, so titles must be at least that long, and a null
            // entry throws when it is unboxed.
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
         * Highlights the cell in _FF3C00 when value is below average, otherwise uses _555555.
         * Values holding ':' are compared as times. Any exception, for example a null value or
         * non-numeric text, falls back to _555555.
         */
        private void setColor(TextView textView,String value,String average){
            try{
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
         * Works as the mirror of setColor for a column where lower is better: a value below
         * average gets _555555 and anything else gets _FF3C00. A compare that returns false
         * because it could not run, such as an empty value or an unparsable time, therefore
         * highlights the cell. Only a thrown exception, such as a null value or non-numeric text,
         * falls back to _555555.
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
            // A null or empty string on either side gives false without parsing. Otherwise,
            // non-numeric text makes the BigDecimal constructor throw NumberFormatException back
            // to the caller.
            if (name != null && !TextUtils.isEmpty(name) && name2 != null && !TextUtils.isEmpty(name2)) {
                BigDecimal big1 = new BigDecimal(name);
                BigDecimal big2 = new BigDecimal(name2);
                // BigDecimal.compareTo ignores scale, so "1.50" against "1.5" gives 0 and returns
                // false, while "3" against "4.2" gives -1 and returns true.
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


        /**
         * Parses both values as HH:mm and compares their epoch milliseconds, e.g. "01:30" is
         * smaller than "02:00". HH is the 0 to 23 hour field. A parse failure returns false, and a
         * bare number paired with a time also fails here.
         */
        private boolean compareTime(String a, String b){
            // A new formatter is made on each call. Both strings parse onto the same date, so the
            // difference between their millisecond values is only the time of day.
            SimpleDateFormat format = new SimpleDateFormat(("HH:mm"));
            try {
                Date date1 = format.parse(a);
                Date date2 = format.parse(b);
                // The milliseconds are turned back into text so that compareTo's decimal
                // comparison can be reused.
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
