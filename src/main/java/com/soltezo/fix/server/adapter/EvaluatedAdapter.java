/*
 * Lists order tasks for rating: each row shows a person's name and avatar, a five-star bar with a
 * text label and a comment box. Star changes and typing write the rate and detail straight into
 * the mList entry at the row's position. Star changes also pass the whole list to the OnRateChange
 * callback, so the caller can read every row's current input from that list.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.star.StarRatingView;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.util.List;

public class EvaluatedAdapter extends BaseAdapter {

    public EvaluatedAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view,viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_evaluated;
    }

    /**
     * 星星变化的响应
     */
    public interface OnRateChange {
        /**
         * Receives the new star count, the row position, the bean bound at that time and the
         * adapter's full list.
         */
        void onRateChange(int rate, int position, OrderTaskBean orderTaskBean, List list);
    }

    /**
     * Without a callback, a star change only updates the label and is not saved into the list.
     */
    private OnRateChange onRateChange;

    public void setOnRateChange(OnRateChange onRateChange) {
        this.onRateChange = onRateChange;
    }

    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_evaluated_image)
        NameImage imageView;
        @BindView(R.id.i_evaluated_name)
        TextView name;
        @BindView(R.id.i_evaluated_edit)
        EditText editText;
        @BindView(R.id.i_evaluated_star_text)
        TextView starText;
        @BindView(R.id.i_evaluated_star)
        StarRatingView star;
        @BindView(R.id.i_evaluated_ly)
        LinearLayout linearLayout;

        private TextWatcher textWatcher;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // With a single item both margin setters run and setBottom wins, giving a 15dp top and
            // a 30dp bottom.
            if (position == 0) {
                setTop();
            }
            if (position == getItemCount() - 1) {
                setBottom();
            }

            final OrderTaskBean orderTaskBean = (OrderTaskBean) getItemBean(position);
            name.setText(orderTaskBean.getUser_name());
            imageView.setNameAndImage(orderTaskBean.getUser_name(), orderTaskBean.getHead_img());

            // Rows whose bean reports isCompany hide the comment box and avatar; other rows show
            // them, which also undoes the hiding on a recycled view.
            if (orderTaskBean.isCompany()) {
                editText.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
            }


            // Detaching the previous binding's watcher first keeps setText below from writing this
            // bean's detail into the row position the holder showed before.
            if (textWatcher != null) {
                editText.removeTextChangedListener(textWatcher);
            }
            editText.setText(orderTaskBean.getDetail());

            // position is captured at bind time, so both listeners write to that index of mList
            // even if the list changes later.
            star.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
                @Override
                public void onRateChange(int rate) {
                    String text = setText(rate);
                    starText.setText(text);
                    if (onRateChange == null) {
                        return;
                    } else {
                        //保存星星
                        ((OrderTaskBean) mList.get(position)).setRate(rate);
                        // The comment text is trimmed and saved together with the rate, so the
                        // callback sees both current inputs.
                        String detail = editText.getText().toString().trim();
                        ((OrderTaskBean) mList.get(position)).setDetail(detail);
                        onRateChange.onRateChange(rate, position, orderTaskBean, mList);

                    }
                }
            });

            // Applied after the listener is attached, so any change callback this call triggers
            // goes through that listener.
            star.setRate(orderTaskBean.getRate());

            // Kept in the field so the next binding can remove it; each keystroke stores the
            // untrimmed text as the detail.
            editText.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //保存评论文字
                    ((OrderTaskBean) mList.get(position)).setDetail(s.toString());
                }
            });
        }

        /**
         * Gives the first row a 30dp top margin and 15dp sides, copying the existing params so
         * width and height are kept.
         */
        private void setTop() {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(linearLayout.getLayoutParams());
            layoutParams.setMargins(DpOrPxUtils.dp2px(context, 15), DpOrPxUtils.dp2px(context, 30), DpOrPxUtils.dp2px(context, 15), 0);
            linearLayout.setLayoutParams(layoutParams);
        }

        /**
         * Gives the last row a 30dp bottom margin, with 15dp on the top and sides.
         */
        private void setBottom() {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(linearLayout.getLayoutParams());
            layoutParams.setMargins(DpOrPxUtils.dp2px(context, 15), DpOrPxUtils.dp2px(context, 15), DpOrPxUtils.dp2px(context, 15), DpOrPxUtils.dp2px(context, 30));
            linearLayout.setLayoutParams(layoutParams);
        }

        /**
         * Maps star counts 1 to 5 to the quoted rating labels; any other value, such as 0, gives
         * an empty label.
         */
        private String setText(int pos) {
            String text = "";
            switch (pos) {
                case 1:
                    text = "“非常差”";
                    break;
                case 2:
                    text = "“差”";
                    break;
                case 3:
                    text = "“一般”";
                    break;
                case 4:
                    text = "“好”";
                    break;
                case 5:
                    text = "“非常好”";
                    break;
            }
            return text;
        }
    }
}
