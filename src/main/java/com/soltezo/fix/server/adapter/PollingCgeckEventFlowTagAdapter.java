/*
 * Shows the checks of a flow as coloured tags, one PollingCheckBean per row. showPosition sets the
 * check name. It then lets PollingUtils.checkMust choose one of two background and text colour
 * pairs, applying the background to both the label and its container. A state of 2 shows the red
 * marker and icon, and any other state hides them. showState is stored from the constructor.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PollingCheckBean;
import com.soltezo.fix.server.utils.PollingUtils;

import java.util.List;

public class PollingCgeckEventFlowTagAdapter extends BaseListViewAdapter {

    private boolean showState = true;


    public PollingCgeckEventFlowTagAdapter(Context context, List list, boolean showState) {
        super(context, list);
        this.showState = showState;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.bg)
        ConstraintLayout bg;

        @BindView(R.id.i_tag_info_text)
        TextView textView;

        @BindView(R.id.i_tag_icon)
        ImageView icon;

        @BindView(R.id.i_tag_info_red)
        TextView red;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // There is no null check: a null item throws NullPointerException at getCheck_name
            // below.
            PollingCheckBean pollingCheckBean = (PollingCheckBean) getItemBean(position);

            textView.setText(pollingCheckBean.getCheck_name());

            // Both branches set the label background, the container background and the text
            // colour, so a reused row is fully restyled on every bind.
            if (PollingUtils.checkMust(pollingCheckBean)) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_ffefea));
                bg.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_ffefea));
                textView.setTextColor(context.getResources().getColor(R.color._FF6430));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_e0f6eb));
                bg.setBackground(context.getResources().getDrawable(R.drawable.tag_bg_2179_e0f6eb));
                textView.setTextColor(context.getResources().getColor(R.color._30C27B));
            }


            // Only a state of exactly 2 shows the marker and icon. Otherwise the marker becomes
            // INVISIBLE, keeping its space, and the icon becomes GONE, freeing its space.
            if (pollingCheckBean.getState() == 2 ) {
                red.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
            } else {
                red.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_polling_event;
    }
}
