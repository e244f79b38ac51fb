/*
 * Fills the right-hand figure rows of the main board device table. The project BaseAdapter gets
 * the table_device_right_item layout and a holder factory, and each holder paints the
 * BoardDeviceDataBean at its position. A row is striped by position, and twelve values are written
 * into twelve TextViews. A mask set through setShowTitle then shows or removes the first ten of
 * them. The mask is shared by all rows, so changing it redraws the whole table.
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
import com.soltezo.fix.server.bean.entity.BoardDeviceDataBean;

import java.util.ArrayList;
import java.util.List;

public class BoardDeviceDataAdapter extends BaseAdapter {

    /**
     * Column mask: entry i equal to 1 keeps column i visible, and anything else makes it GONE;
     * null means no change.
     */
    private Integer[] title = null;

    public BoardDeviceDataAdapter(Context c, List dataList) {
        super(c, dataList);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.table_device_right_item;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int position) {
        return new ViewHolder(convertView, position);
    }


    /**
     * Keeps the given array by reference and rebinds every row so the new mask takes effect.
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

        @BindView(R.id.tv_table_content_right_item10)
        TextView textView10;

        @BindView(R.id.tv_table_content_right_item11)
        TextView textView11;

        public ViewHolder(View convertView, int Position) {
            super(convertView, Position);
        }

        @Override
        public void showPosition(int Position) {
            super.showPosition(Position);
            //  设置背景
            if (Position % 2 != 0) {
                // Odd positions are tinted _f4f4f4 and even ones are white; for example, position
                // 5 gives 5 % 2 = 1 and the tint. Setting both cases stops recycled rows from
                // showing the previous stripe.
                ly.setBackgroundColor(context.getResources().getColor(R.color._f4f4f4));
            } else {
                ly.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // The cast requires each list item to be a BoardDeviceDataBean; otherwise it throws
            // ClassCastException.
            BoardDeviceDataBean data_bean = (BoardDeviceDataBean) BoardDeviceDataAdapter.this.getItemBean(Position);

            textView0.setText(data_bean.getDevice_sn());
            textView1.setText(data_bean.getDevice_number());
            textView2.setText(data_bean.getDevice_brand_name());

            textView3.setText(data_bean.getDevice_product_name());

            textView4.setText(data_bean.getDevice_model_name());

            // The two order counts go to textView10 and textView11, out of index order with the
            // rest.
            textView10.setText(data_bean.getTotal_order_count());
            textView11.setText(data_bean.getReport_for_repairCount());

            textView5.setText(data_bean.getPolling_order_count());
            textView6.setText(data_bean.getTask_count());

            textView7.setText(data_bean.getArtificial());

            // Service price and parts fee are the money columns, so they get the ￥ prefix.
            textView8.setText("￥" + data_bean.getService_price());
            textView9.setText("￥" + data_bean.getParts_total_fee());

            // textView10 and textView11 are left out of this list, so the mask governs only
            // columns 0 to 9. The last two stay as the layout or a recycled row left them.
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


            checkVisibility(list, BoardDeviceDataAdapter.this.title);
        }


        /**
         * 显示是否显示 对应textView
         */
        private void checkVisibility(List<TextView> list, Integer[] mTitle) {
            // A null mask returns at once and changes no visibility.
            if (mTitle == null || mTitle == null) {
                return;
            }
            // Index i walks ten views, so the mask must hold at least ten entries, and none of the
            // first ten may be null, since each is unboxed for the == 1 test. For example, a mask
            // whose entry 8 is 0 hides the service price column.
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
