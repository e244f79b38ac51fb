/*
 * Fills the left, name-only column of the main board customer table. Rows use the table_left_item
 * layout, and each holder stripes its row by position and writes the name of the
 * BoardCustomerDataBean at that position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.BoardCustomerDataBean;

import java.util.List;

/**
 * 类描述： 主看板 客户数据
 */

public class BoardCustomerUserAdapter extends BaseAdapter {


    public BoardCustomerUserAdapter(Context c, List dataList) {
        super(c, dataList);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_left_item;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.tv_table_content_ly)
        LinearLayout ly;

        @BindView(R.id.tv_table_content_item_left)
        TextView textView;

        public ViewHolder(View convertView, int Position) {
            super(convertView, Position);
        }

        @Override
        public void showPosition(int Position) {
            super.showPosition(Position);


            //  设置背景
            if (Position % 2 != 0) {
                // Uses the same striping rule as the figure columns (odd positions _f4f4f4, even
                // ones white), so a name row and its figure row at the same position get the same
                // colour.
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            }else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Items must be BoardCustomerDataBean, the same bean type the figure adapter reads, so
            // one list can drive both columns.
            BoardCustomerDataBean data_bean = (BoardCustomerDataBean) BoardCustomerUserAdapter.this.getItemBean(Position);
            // Gravity is set on every bind so names line up at the left and are centred
            // vertically, whatever the layout declares.
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setText(data_bean.getName());
        }
    }


}
