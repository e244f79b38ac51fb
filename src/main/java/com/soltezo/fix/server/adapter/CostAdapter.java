/*
 * Shows a list of CostBean rows, each with a check box and an amount, and stores user edits in the
 * beans themselves. showPosition copies a bean into the row's views, then attaches listeners that
 * write changes back to that bean. Those listeners report each change, with the whole list,
 * through the optional OnItemChange. The shared canEdit flag picks between the editable AmountView
 * and plain price text.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.ui.view.AmountView;

import java.util.List;

public class CostAdapter extends BaseAdapter {

    /**
     * This is read inside each showPosition, so a change appears only on rows bound after it is
     * set.
     */
    private boolean canEdit = true;

    public CostAdapter(Context mContext, List list) {
        super(mContext, list);
    }

    public void canEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHolder(view, position);
    }


    public OnItemChange getOnItemChange() {
        return onItemChange;
    }

    public void setOnItemChange(OnItemChange onItemChange) {
        this.onItemChange = onItemChange;
    }

    private OnItemChange onItemChange;

    /**
     * onItemChange fires when the check state changes, and onMoneyChange fires when the amount is
     * edited. Both receive the row position, the bean and the adapter's list.
     */
    public interface OnItemChange {
        void onItemChange(int position, Object change, List list);

        void onMoneyChange(int position, Object change, List list);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_cost_adapter;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_cost_cb)
        CheckBox checkBox;
        @BindView(R.id.i_cost_text)
        TextView textView;
        @BindView(R.id.i_cost_amount)
        AmountView amountView;
        @BindView(R.id.i_cost_amount2)
        TextView amountTextView;

        public ViewHolder(View view, int position) {
            super(view, position);
        }

        CostBean costBean;

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            costBean = (CostBean) getItemBean(position);
            // Only a bean without money starts at its price_num; an amount edited before the row
            // was recycled is kept. It is read before setPrice, whose calculation reports the
            // previous row's text through the listener still attached.
            if (costBean.getMoney() == null) {
                costBean.setMoney(costBean.getPrice_num());
            }
            String beanMoney = costBean.getMoney();

            amountView.setPrice("1");
            amountView.isInt(false);
            amountView.setMoney(beanMoney);

            amountTextView.setText(costBean.getPrice_num());

            // Replaces the listener left from the previous bind. Later edits store the new text on
            // the bean and report it with the position captured at this bind.
            amountView.setMoneyChange((money, oldMoney) -> {
                costBean.setMoney(money);
                if (onItemChange != null) {
                    onItemChange.onMoneyChange(position, costBean, getList());
                }
            });

            // The check listener from an earlier bind is still attached at this point. If the
            // state changes here, it fires and reports that earlier bind's position.
            checkBox.setChecked(costBean.isCheck());

            // When canEdit is false, the row shows price_num as text, for example "50", even if
            // the bean's money was edited.
            if (canEdit) {
                amountView.setVisibility(View.VISIBLE);
                amountTextView.setVisibility(View.GONE);
            } else {
                amountTextView.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.GONE);
            }

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                costBean.setCheck(isChecked);
                if (onItemChange != null) {
                    onItemChange.onItemChange(position, costBean, getList());
                }
            });

            textView.setText(costBean.getPrice_name());
            // A tap on the name toggles the bean first and then the box. The box's listener then
            // fires and reports as well, so one tap reaches onItemChange twice.
            textView.setOnClickListener(v -> {
                costBean.setCheck(!costBean.isCheck());
                checkBox.setChecked(costBean.isCheck());

                if (onItemChange != null) {
                    onItemChange.onItemChange(position, costBean, getList());
                }

            });
        }
    }
}
