/*
 * Shows a list of DescribleTagBean tags through BaseListViewAdapter, using layout i_tag_2167 for
 * each row and letting ViewHolder fill in the text, layout weight, margins and line limit. setP
 * and cancelP change the p flag on the same entries the rows display. getDataList and setDataList
 * only pass the list to and from the base class. Every entry is cast to DescribleTagBean, so the
 * list must hold only that type.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.utils.DpOrPxUtils;

import java.util.List;

public class DescribleTagsAdapter extends BaseListViewAdapter {

    public DescribleTagsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_2167;
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_tag_info_text)          //单选的tag
        TextView textView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            // The cast fails unless the item at this position is a DescribleTagBean.
            DescribleTagBean bean = (DescribleTagBean) getItemBean(position);

            textView.setText(bean.getName());
            //设置权重和外边距
            LinearLayout.LayoutParams lineaLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // Margins go through dp2px so the spacing scales with screen density: 10dp above and
            // 7dp to the right. Weight 1 lets the tags share spare width in a horizontal
            // LinearLayout.
            lineaLayoutParams.topMargin = DpOrPxUtils.dp2px(context, 10);
            lineaLayoutParams.rightMargin = DpOrPxUtils.dp2px(context, 7);
            textView.setLayoutParams(lineaLayoutParams);
            // The line limit comes from each bean, so every tag can be capped differently.
            textView.setMaxLines(bean.getMaxLine());
        }
    }

    /**
     * Positions at or past the end of the list are ignored. Only the flag is set; no redraw is
     * requested here.
     */
    public void setP(int position) {
        if (position < mList.size()) {
            ((DescribleTagBean) mList.get(position)).setP(true);
        }
    }

    /**
     * Sets p to false on every entry; a null or empty list is skipped.
     */
    public void cancelP() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                ((DescribleTagBean) mList.get(i)).setP(false);
            }
        }
    }

    public List<DescribleTagBean> getDataList() {
        return getListData();
    }

    public void setDataList(List<DescribleTagBean> list) {
        setList(list);
    }
}
