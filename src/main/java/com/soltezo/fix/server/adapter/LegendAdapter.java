/*
 * Supplies a list view with rows inflated from i_tag_2167. Each row's text is its own position
 * number.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;

import java.util.List;

public class LegendAdapter extends BaseListViewAdapter {
    public LegendAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_tag_2167;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_tag_info_text)
        TextView textView;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int i) {
            super.showPosition(i);
            // This shows the position, not the list item: row 0 reads "0" and row 4 reads "4". The
            // item at that position is never read here.
            textView.setText(String.valueOf(i));
        }
    }
}
