/*
 * Shows the parts chosen for an order, each row with a composed name, an editable unit price and a
 * quantity control. showPosition fills a row from its PartBean and attaches listeners that write
 * edits straight back into the mList entry at that position. A quantity change sets parts_amount
 * and parts_price, and a price edit sets parts_unit_price and passes the new price to the
 * AmountView. After either write the optional onAmountClick listener is called, so the owning
 * screen can react. canEdit, fixed at construction, decides whether the price field can be used.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.view.AmountView;
import com.soltezo.fix.server.ui.view.MoneyEditView;

import java.math.BigDecimal;
import java.util.List;

public class PartsShoppingListAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime. It switches the price field's clickable and enabled state
     * and its delete button together.
     */
    private boolean canEdit = false;

    public PartsShoppingListAdapter(Context context, List list, boolean canEdit) {
        super(context, list);
        this.canEdit = canEdit;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, final int position) {
        return new ViewHolder(view, position);
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_part_shopping_name)
        TextView tv_name;
        @BindView(R.id.i_part_shopping_money)
        MoneyEditView tv_money;
        @BindView(R.id.i_part_shopping_amoount)
        AmountView tv_amount;


        public ViewHolder(View itemView, final int position) {
            super(itemView, position);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);
            PartBean itemBean = (PartBean) getItemBean(position);

            if (itemBean == null) {
                return;
            }


            tv_money.setIsInt(false);
            tv_money.setClickable(canEdit);
            tv_money.setEnabled(canEdit);
            tv_money.setDeleteShow(canEdit);

            //价格
            if (TextUtils.isEmpty(itemBean.getParts_unit_price())) {
                // An empty or null price is not parsed: the quantity control gets "0" and the
                // field shows "0.00".
                tv_amount.setPrice("0");
                tv_money.setText("0.00");
            } else {
                String price = itemBean.getParts_unit_price();
                // The quantity control gets the raw price string, while the field shows the
                // rounded form computed below.
                tv_amount.setPrice(price);
                // Scale 2 rounding half up: "12.345" shows as "12.35" and "3" as
                // "3.00". A price that is not a number throws NumberFormatException.
                tv_money.setText(new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }

            //名字
            if(!TextUtils.isEmpty(itemBean.getSpare_parts_name())){
                // A non-empty spare_parts_name is used as the base name; otherwise parts_name is
                // shown, even when it is empty.
                tv_name.setText(itemBean.getSpare_parts_name());
            }else{
                tv_name.setText(itemBean.getParts_name());
            }

            // Each suffix is added as "/" plus the value. Model and attribute are added only when
            // their name is non-empty and their id is not "0". For example, name "Pump" with model
            // "A1" and serial "S9" shows "Pump/A1/S9".
            if (!TextUtils.isEmpty(itemBean.getParts_model_name()) && !itemBean.getParts_model_id().equals("0")) {
                tv_name.append("/" + itemBean.getParts_model_name());
            }

            if (!TextUtils.isEmpty(itemBean.getParts_attribute_name()) && !itemBean.getParts_attribute_id().equals("0")) {
                tv_name.append("/" + itemBean.getParts_attribute_name());
            }

            // Serial number and specification are added whenever they are non-empty, with no id
            // check.
            if (!TextUtils.isEmpty(itemBean.getSerial_number())) {
                tv_name.append("/" + itemBean.getSerial_number());
            }

            if (!TextUtils.isEmpty(itemBean.getSpecification())) {
                tv_name.append("/" + itemBean.getSpecification());
            }


            //数量
            tv_amount.setAmount(itemBean.getParts_amount());

            // Replaced on every bind. The position captured here selects the mList entry that
            // receives the amount and the price reported by the control.
            tv_amount.setMoneyChange(new AmountView.MoneyChange() {
                @Override
                public void moneyChange(String Price, String amount) {

                    ((PartBean) mList.get(position)).setParts_amount(amount);
                    ((PartBean) mList.get(position)).setParts_price(Price);

                    if(amountClick!=null){
                        amountClick.onAmountClick();
                    }
                }
            });

            // Blank or whitespace-only input is stored as "0", so an edit never leaves an empty
            // unit price in the bean.
            tv_money.setOnMoneyTextChangedListener(new MoneyEditView.OnMoneyTextChangedListener() {
                @Override
                public void onMoneyTextChanged(CharSequence text) {
                    String s = text.toString().trim();
                    String chang;
                    if (TextUtils.isEmpty(s)) {
                        chang = "0";
                    } else {
                        chang = s;
                    }
                    change(chang, position);
                }
            });


        }

        /**
         * Writes the edited unit price into the bean at the captured position and passes it to the
         * quantity control so it works from the new price. Then it notifies the listener if one is
         * set.
         */
        private void change(String s, int position) {
            ((PartBean) mList.get(position)).setParts_unit_price(s);
            tv_amount.setPrice(s);
            if(amountClick!=null){
                amountClick.onAmountClick();
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_part_shopping;
    }


    /**
     * Carries no data, so the listener must read the list to see the updated amounts and prices.
     */
    public interface onAmountClick{
        void onAmountClick();
    }

    /**
     * Null until setOnAmountClick is called. While it is null, both write paths skip the
     * notification but still update the bean.
     */
    private onAmountClick amountClick;

    public void setOnAmountClick(onAmountClick amountClick){
        this.amountClick = amountClick;
    }

}
