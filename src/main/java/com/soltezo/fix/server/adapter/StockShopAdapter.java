/*
 * Shows spare parts as list rows with a picture, names, model, specification and serial number,
 * plus a counter for how many to request. The adapter supplies the row layout and builds one
 * holder per row, and the holder's showPosition fills each row from the PartBean at that position.
 * The stock type given at construction decides whether the stock count and return target are
 * shown. Counter changes are written back to the bean and, when a listener was set through
 * setAmountChange, reported with the row position.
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
import com.soltezo.fix.server.ui.view_2176.NumberView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StockShopAdapter extends BaseAdapter {
    /**
     * Optional; while it is null, counter changes only update the bean.
     */
    private AmountChange amountChange;
    /**
     * Fixed for the adapter's lifetime; only MY_STOCK makes rows show the stock and return fields.
     */
    private BaseStockListFragment.STOCK_TYPE stock_type;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared by every row, so all images load with the same settings.
     */
    private DisplayImageOptions options = ImageUtil.getCircularDisplayImageOptions3();

    public StockShopAdapter(Context context, List list, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context, list);

        this.stock_type = stock_type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_stock_shop;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View i_view, int viewType) {
        return new ViewHolder(i_view);
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_stock_shop_image)
        ImageView imageView;

        @BindView(R.id.i_stock_shop_parts_name)
        TextView partsName;

        @BindView(R.id.i_stock_shop_c_parts_name)
        TextView cPartsName;

        @BindView(R.id.i_stock_shop_model)
        TextView model;

        @BindView(R.id.i_stock_shop_type)
        TextView type;

        @BindView(R.id.i_stock_shop_number)
        TextView number;

        @BindView(R.id.i_stock_shop_stock_number)
        TextView stockNumber;

        @BindView(R.id.i_stock_shop_back_type)
        TextView backType;

        @BindView(R.id.i_stock_shop_amount)
        NumberView amountView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            // When the item is null the method returns before touching any view, so the row keeps
            // whatever it showed before.
            final PartBean partBean = (PartBean) getItemBean(position);

            if (partBean == null) {
                return;
            }

            imageLoader.displayImage(partBean.getImage_full_path(), imageView, options);

            // The spare part name wins, and the part name is the fallback when it is null or
            // empty. When both are empty the label is hidden.
            String sparePartsName = partBean.getSpare_parts_name();
            if (TextUtils.isEmpty(sparePartsName)) {
                sparePartsName = partBean.getParts_name();
            }

            if (!TextUtils.isEmpty(sparePartsName)) {
                partsName.setVisibility(View.VISIBLE);
                partsName.setText("类名称：" + sparePartsName);
            } else {
                partsName.setVisibility(View.GONE);
            }

            // Hidden when empty, so a row never shows a bare label prefix.
            if (!TextUtils.isEmpty(partBean.getC_parts_name())) {
                cPartsName.setVisibility(View.VISIBLE);
                cPartsName.setText("名称：" + partBean.getC_parts_name());
            } else {
                cPartsName.setVisibility(View.GONE);
            }

            model.setText("型号：" + partBean.getName());
            type.setText("规格：" + partBean.getSpecification());
            number.setText("编号：" + partBean.getSerial_number());
            // Both branches set visibility because row views are reused, and a view last used in
            // the other mode would otherwise keep its old state.
            if (stock_type == BaseStockListFragment.STOCK_TYPE.MY_STOCK) {
                stockNumber.setVisibility(View.VISIBLE);
                backType.setVisibility(View.VISIBLE);
                stockNumber.setText("库存：" + partBean.getNum());
                // Only codes 1 and 2 set a text; any other code sets none.
                switch (partBean.getBackType()) {
                    case 1:
                        backType.setText("退至员工库");
                        break;

                    case 2:
                        backType.setText("退至公司库");
                        break;
                }
            } else {
                stockNumber.setVisibility(View.GONE);
                backType.setVisibility(View.GONE);
            }

            // A null or empty apply_num starts the counter at 1. Otherwise the string is parsed,
            // so "3" shows 3. A non-numeric string throws NumberFormatException.
            if (TextUtils.isEmpty(partBean.getApply_num())) {
                amountView.setCurrentValue(1);
            } else {
                amountView.setCurrentValue(Integer.valueOf(partBean.getApply_num()));
            }

            // The listener is replaced on every bind so that it captures this row's bean and
            // position, not those of the item the view showed before.
            amountView.setOnValueChangeListener(new NumberView.OnValueChangeListener() {
                @Override
                public void onValueChange(int value) {
                    // Storing the value on the bean keeps the count across scrolling, because the
                    // next bind reads it back through getApply_num.
                    partBean.setApply_num(String.valueOf(value));
                    if (amountChange != null) {
                        amountChange.onAmountChange(partBean, position);
                    }
                }
            });
        }
    }

    public void setAmountChange(AmountChange amountChange) {
        this.amountChange = amountChange;
    }

    /**
     * Called with the edited bean and its adapter position after apply_num has already been
     * updated.
     */
    public interface AmountChange {
        void onAmountChange(PartBean partBean, int position);
    }
}
