/*
 * Fills each i_visitor_list row with a VisitorBean through a VisitorItem view. One Type value,
 * fixed when the adapter is built, goes to every row, so all rows of one adapter share the same
 * Type.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.ui.view.visitor_item.VisitorItem;

import java.util.List;

public class VisitorListAdapter extends BaseAdapter {

    /**
     * This value is never changed after construction, and each bind passes it to the row before
     * the data.
     */
    private Type type;

    public VisitorListAdapter(Context context, List list, Type type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view,int postion) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_visitor_list;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_visitor_list_item)
        VisitorItem visitorItem;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Items must be VisitorBean, because the cast fails on any other type.
            VisitorBean model = (VisitorBean) getItemBean(position);
            visitorItem.setBottom(type);
            visitorItem.setData(model);
        }
    }

    public enum Type {
        UNARRIVED, ARRIVED
    }

}
