/*
 * Shows a flat list of part models, one row per PartBean, all using the i_stock_right layout and a
 * single ViewHolder. Each bind loads the part image, writes the model, specification and serial
 * number after their labels, and toggles the apply badge and the stock count. The stock_type
 * chosen at construction decides, for every row, whether the stock count appears.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.BaseStockListFragment;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StockRightAdapter extends BaseAdapter {

    /**
     * One image loader and one set of options, reused for every row's image.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private BaseStockListFragment.STOCK_TYPE stock_type;

    public StockRightAdapter(Context context, List dataList, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context, dataList);
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions3();
        this.stock_type = stock_type;
    }

    /**
     * Every row gets the same holder, whatever the viewType.
     */
    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Must be the layout that holds the ids ViewHolder binds.
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.i_stock_right;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_stock_right_image)
        ImageView imageView;
        @BindView(R.id.i_stock_right_model)
        TextView model;
        @BindView(R.id.i_stock_right_type)
        TextView type;
        @BindView(R.id.i_stock_right_number)
        TextView number;
        @BindView(R.id.i_stock_right_stock_number)
        TextView stockNumber;
        @BindView(R.id.i_stock_right_point)
        TextView point;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // A null bean leaves the recycled row showing its previous content.
            PartBean bean = (PartBean) getItemBean(position);
            if (bean == null) {
                return;
            }
            imageLoader.displayImage(bean.getImage_full_path(), imageView, options);
            // A null name, specification or serial number appears as the text null after its
            // label.
            model.setText("型号：" + bean.getName());
            type.setText("规格：" + bean.getSpecification());
            number.setText("编号：" + bean.getSerial_number());
            // A null, empty or "0" apply_num hides the badge; any other text is shown as is, for
            // example 3.
            if (bean.getApply_num() == null || TextUtils.isEmpty(bean.getApply_num()) || "0".equals(bean.getApply_num())) {
                point.setVisibility(View.GONE);
            } else {
                point.setVisibility(View.VISIBLE);
                point.setText(bean.getApply_num());
            }
            // Visibility is set in both branches, because a recycled row may still have the other
            // state.
            if (stock_type == BaseStockListFragment.STOCK_TYPE.MY_STOCK) {
                stockNumber.setVisibility(View.VISIBLE);
                stockNumber.setText("库存：" + bean.getNum());
            } else {
                stockNumber.setVisibility(View.GONE);
            }
        }
    }
}
