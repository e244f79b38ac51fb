/*
 * Fills the left, name-only column of the main board device table. Rows use the table_left_item
 * layout, and each holder stripes its row by position and writes the device name of the
 * BoardDeviceDataBean at that position.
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
import com.soltezo.fix.server.bean.entity.BoardDeviceDataBean;

import java.util.List;

public class BoardDevicerUserAdapter extends BaseAdapter {

    public BoardDevicerUserAdapter(Context c, List dataList) {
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
            super(convertView);
        }

        @Override
        public void showPosition(int Position) {
            super.showPosition(Position);

            //  设置背景
            if (Position % 2 != 0) {
                // Odd positions get _f4f4f4 and even ones white, matching the device figure rows
                // at the same position.
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Items must be BoardDeviceDataBean, the bean type the device figure adapter also
            // reads, so one list can feed both columns.
            BoardDeviceDataBean data_bean = (BoardDeviceDataBean) BoardDevicerUserAdapter.this.getItemBean(Position);
            // Gravity is set on each bind so the name sits at the left and is vertically centred,
            // whatever the layout declares.
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            textView.setText(data_bean.getDevice_name());
        }
    }


}
