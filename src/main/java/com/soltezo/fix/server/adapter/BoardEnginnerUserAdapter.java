/*
 * Fills the left-hand column of the engineer board with one engineer name per row. Rows are
 * striped in the same pattern as BoardEnginnerDataAdapter, so the two sides line up row by row.
 * getViewHoder supplies a ViewHolder whose showPosition draws the row.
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
import com.soltezo.fix.server.bean.entity.BoardEngineerDataBean;

import java.util.List;

public class BoardEnginnerUserAdapter extends BaseAdapter {

    public BoardEnginnerUserAdapter(Context context, List listsData) {
        super(context, listsData);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_left_item;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.tv_table_content_ly)
        LinearLayout ly;

        @BindView(R.id.tv_table_content_item_left)
        TextView textView;


        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(int pos) {
            super.showPosition(pos);

            // Even rows get _f4f4f4 and odd rows get white, the same as the right-hand table.
            if(pos%2==0){
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            }else{
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Items must be BoardEngineerDataBean or the cast throws, and only the name is read.
            BoardEngineerDataBean engineerBean = (BoardEngineerDataBean) getItemBean(pos);
            textView.setText(engineerBean.getName());

        }


    }
}
