/*
 * Fills the right-hand figure rows of the customer data table on the main board. The project
 * BaseAdapter is given the table_customer_right_item layout and a holder factory, and each holder
 * paints its row from the BoardCustomerDataBean at its position. Rows are striped by position, and
 * ten figures are written into ten TextViews. An optional Integer mask, set through setShowTitle,
 * decides which of those columns are shown or removed from the layout.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.BoardCustomerDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 主看板  客户数据 列表
 */

public class BoardCustomerDataAdapter extends BaseAdapter {
    /**
     * Column mask read by every holder: entry i equal to 1 shows column i, and any other value
     * hides it; null leaves column visibility untouched.
     */
    private Integer[] title = null;

    public BoardCustomerDataAdapter(Context c, List dataList) {
        super(c, dataList);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_customer_right_item;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }

    /**
     * Stores the mask by reference and redraws all rows, so the new column choice applies at once.
     */
    public void setShowTitle(Integer[] title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public class ViewHolder extends MyBaseViewHolder {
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

        @BindView(R.id.tv_table_content_right_item9)
        TextView textView9;

        public ViewHolder(View convertView, int Position) {
            super(convertView, Position);
        }

        /**
         * Runs on each bind: the base call comes first, then striping, text and column visibility
         * are applied in that order.
         */
        @Override
        public void showPosition(int Position) {
            super.showPosition(Position);
            //  设置背景
            if (Position % 2 != 0) {
                // Odd positions get the _f4f4f4 colour and even ones white. For example, position
                // 3 gives 3 % 2 = 1 and the grey, while position 0 gives white. Both branches set
                // a colour, so a recycled row never keeps a stale stripe.
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The cast assumes every item in the adapter's list is a BoardCustomerDataBean; any
            // other type throws ClassCastException.
            BoardCustomerDataBean data_bean = (BoardCustomerDataBean) BoardCustomerDataAdapter.this.getItemBean(Position);

            textView0.setText(data_bean.getAllOrderCount());
            textView1.setText(data_bean.getAllTaskCount());
            textView2.setText(data_bean.getAddUpCompleteCount());
            textView3.setText(data_bean.getAppointDateCompleteCount());
            textView4.setText(data_bean.getCloseOrderCount());

            textView5.setText(data_bean.getAddUpCompleteTo24HoursCount());
            textView6.setText(data_bean.getAddUpCompleteTo48HoursCount());
            textView7.setText(data_bean.getAllWorkHours());
            textView8.setText(data_bean.getAverageWorkHours());
            // Only the total cost gets the ￥ prefix; the other nine columns show the getter values
            // as they are.
            textView9.setText("￥" + data_bean.getTotalCost());

            // The list runs in order 0 to 9 to match the mask order, so mask entry i controls
            // textView i.
            List<TextView> list = new ArrayList<>();
            list.add(textView0);
            list.add(textView1);

            list.add(textView2);

            list.add(textView3);
            list.add(textView4);

            list.add(textView5);

            list.add(textView6);

            list.add(textView7);
            list.add(textView8);
            list.add(textView9);

            // Runs after all texts are set, so the mask decides the final visibility of each of
            // the ten columns.
            checkVisibility(list, BoardCustomerDataAdapter.this.title);


        }


        /**
         * 显示是否显示 对应textView
         */
        private void checkVisibility(List<TextView> list, Integer[] mTitle) {
            // With no mask, the row keeps the visibility its views already had.
            if (mTitle == null || mTitle == null) {
                return;
            }
            // The loop runs over all ten views, so the mask needs at least ten entries, and a null
            // entry throws when it is unboxed for the comparison. For example, a mask of {1, 0, 1,
            // ...} hides textView1 and keeps textView0 and textView2.
            for (int i = 0; i < list.size(); i++) {
                if (mTitle[i] == 1) {
                    list.get(i).setVisibility(View.VISIBLE);
                } else {
                    list.get(i).setVisibility(View.GONE);
                }
            }
        }


    }
}
