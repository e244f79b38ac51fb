/*
 * Shows a list of price-center buttons, each one a single-line text label laid out with weight and
 * fixed margins. Rows read their text from PriceCenterBean items, while setP and cancelP cast the
 * same list's items to DescribleTagBean to set or clear a per-item flag, so those two methods work
 * only when the list holds that type. The flag methods change the data only, and nothing here
 * redraws the list afterwards.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.PriceCenterBean;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.util.List;

public class PriceCenterBtnAdapter extends BaseListViewAdapter {

    public PriceCenterBtnAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHolder(view);
    }


    //将对应position的状态设为true
    public void setP(int position){
        // Positions at or past the list size are ignored, and other items' flags are left as they
        // are, so selecting just one item needs cancelP first.
        if (position < mList.size()){
            ((DescribleTagBean) mList.get(position)).setP(true);
        }

    }

    //清除所有的状态为false
    public void cancelP(){
        // A null or empty list makes this a no-op.
        if (mList !=null && mList.size()>0){
            for(int i = 0;i<mList.size();i++){
                ((DescribleTagBean) mList.get(i)).setP(false);
            }
        }
    }


    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_price_center_text)
        TextView textView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            PriceCenterBean data = (PriceCenterBean) getItemBean(position);
            textView.setText(data.getText());

            //修改View的布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
            // New params are built on each bind: both sizes wrap content with weight 1, so the
            // labels share spare space along the parent LinearLayout's orientation, and the dp
            // margins are converted to pixels for the current screen.
            params.topMargin = DpOrPxUtils.dp2px(context,10);
            params.rightMargin = DpOrPxUtils.dp2px(context,15);
            textView.setLayoutParams(params);

            //说明: 保证只有一行显示
            textView.setMaxLines(1);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_price_center_btn;
    }
}
