/*
 * Lists fault types with one text view per row, in one of two modes chosen by the search string.
 * With no search text, a row shows the name followed by the level in brackets. Once setSearch has
 * stored non-empty text, a row shows the text from OtherUtils.getSearchFaultTypeName and colours
 * every match of the search text blue. setSearch only stores the string, so a row changes the next
 * time it is bound.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.utils.OtherUtils;

import java.util.List;

public class SelectFaultTypeAdapter2302 extends BaseAdapter {

    /**
     * Starts empty so rows begin in plain mode. TextUtils.isEmpty also treats null as empty, so
     * setSearch(null) switches back to plain mode.
     */
    private String search = "";

    public SelectFaultTypeAdapter2302(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_fault_type_2302;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_select_fault_type_name)
        TextView name;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            FaultTypeBean faultTypeBean = (FaultTypeBean) getItemBean(position);


            if (TextUtils.isEmpty(search)) {
                String nameS = faultTypeBean.getName();
                // Name "Leak" with level "2" gives "Leak(2)". A null or empty level adds nothing.
                if (faultTypeBean.getLevel() != null && !TextUtils.isEmpty(faultTypeBean.getLevel())) {
                    nameS += "(" + faultTypeBean.getLevel() + ")";
                }
                name.setText(nameS);
            } else {

                String content = OtherUtils.getSearchFaultTypeName(faultTypeBean);
                SpannableString ss = new SpannableString(content);
                if (!TextUtils.isEmpty(search) && !TextUtils.isEmpty(content)) {
                    // highlight every occurrence of the search text
                    for (int i = 0; i < content.length(); i++) {
                        int index = content.indexOf(search, i);
                        if (index < 0) break;
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
                        ss.setSpan(colorSpan, index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                name.setText(ss);
            }
        }

        @Override
        public void showPosition(Object o) {
            super.showPosition(o);
        }
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
