/*
 * Lists parts for charge-off, one row per PartBean, showing an image, names, counts, who added it
 * and when, plus a NumberView for how many to charge off now. Each bind caps the NumberView at the
 * amount not yet charged off, restores the earlier choice from temp_amount or defaults to the full
 * remainder, and copies the shown value into apply_num. Value changes update both bean fields and
 * are then passed to the optional AmountChange callback, so the bean list itself holds the chosen
 * amounts as rows are rebound.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.view_2176.NumberView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 零件核销
 */

public class StockChargeOffAdapter extends BaseAdapter {

    //ImageView图片加载
    private ImageLoader imageLoader;
    /**
     * Built once in the constructor and reused for every row's image load.
     */
    private DisplayImageOptions options;

    /**
     * Optional; null until setAmountChange is called, and rows skip the callback while it is null.
     */
    private AmountChange amountChange;


    public StockChargeOffAdapter(Context context, List list) {
        super(context, list);

        this.imageLoader = ImageLoader.getInstance();
        this.options = ImageUtil.getCircularDisplayImageOptions3();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setAmountChange(AmountChange amountChange) {

        this.amountChange = amountChange;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_stock_charge_off_shop;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_stock_shop_cb)
        CheckBox checkBox;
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

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            final PartBean partBean = (PartBean) getItemBean(position);

            // A null item returns before touching any view, so the row keeps whatever its previous
            // bind set.
            if (null == partBean) return;

            imageLoader.displayImage(partBean.getImage_full_path(), imageView, options);
            checkBox.setChecked(partBean.isCheck());

            // spare_parts_name wins; parts_name is only the fallback when it is null or empty.
            String parts_name = partBean.getSpare_parts_name();

            if (TextUtils.isEmpty(parts_name)) {
                parts_name = partBean.getParts_name();
            }
            String c_parts_name = partBean.getC_parts_name();

            // Without c_parts_name, parts_name is the single name shown on the lower line; with
            // it, parts_name moves to the upper line and c_parts_name takes the lower one.
            if (TextUtils.isEmpty(c_parts_name)) {
                partsName.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(parts_name)) {
                    cPartsName.setVisibility(View.VISIBLE);
                    cPartsName.setText("名称：" + parts_name);
                } else {
                    cPartsName.setVisibility(View.GONE);
                }

            } else {
                if (!TextUtils.isEmpty(parts_name)) {
                    partsName.setVisibility(View.VISIBLE);
                    partsName.setText("类名称：" + parts_name);
                } else {
                    partsName.setVisibility(View.GONE);
                }
                cPartsName.setVisibility(View.VISIBLE);
                cPartsName.setText("名称：" + c_parts_name);
            }
            model.setText("型号：" + partBean.getParts_model_name());

            type.setText("数量：" + partBean.getParts_amount());
            number.setText("已核销：" + partBean.getAlready_charge_off_num());

            stockNumber.setText("添加人：" + partBean.getUser_name());

            // addtime is formatted by TimeUtils.getTime with a month-day hour:minute pattern.
            backType.setText("时间：" + TimeUtils.getTime(partBean.getAddtime(), "MM-dd HH:mm"));


            // Remaining amount, e.g. parts_amount "10" and already_charge_off_num "3" give a max
            // of 7; both strings must parse as integers.
            int max = Integer.valueOf(partBean.getParts_amount()) - Integer.valueOf(partBean.getAlready_charge_off_num());

            amountView.setMax(max);

            // A non-empty temp_amount holds a value chosen earlier, so the choice survives the row
            // being rebound; otherwise the remainder is shown and stored in temp_amount so later
            // binds reuse it.
            if (!TextUtils.isEmpty(partBean.getTemp_amount())) {
                amountView.setCurrentValueLock(Integer.valueOf(partBean.getTemp_amount()));
                // After either branch apply_num equals the value shown in the NumberView.
                partBean.setApply_num(partBean.getTemp_amount());
            } else {
                amountView.setCurrentValueLock(max);
                partBean.setApply_num(String.valueOf(max));
                partBean.setTemp_amount(String.valueOf(max));
            }


            // Created on each bind so it captures and writes to this row's current partBean.
            amountView.setOnValueChangeListener(new NumberView.OnValueChangeListener() {
                @Override
                public void onValueChange(int value) {

                    partBean.setApply_num(String.valueOf(value));

                    partBean.setTemp_amount(String.valueOf(value));

                    // Called after both fields are updated, so the callback sees the new value on
                    // the bean.
                    if (amountChange != null) {
                        amountChange.onAmountChange(partBean);
                    }

                }
            });


        }


    }

    /**
     * Lets the adapter's owner react whenever a row's chosen amount changes; it receives the
     * updated bean.
     */
    public interface AmountChange {
        void onAmountChange(PartBean partBean);
    }

}
