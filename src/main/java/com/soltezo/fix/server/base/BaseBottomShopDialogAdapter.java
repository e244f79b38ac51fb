/*
 * BaseAdapter that shows just one row until setUp(true) expands it to the full list. setUp(false)
 * collapses it again, and both calls redraw the list. Subclasses supply the layout and holder
 * through getItemLayoutId1 and getViewHoder1.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseBottomShopDialogAdapter extends BaseAdapter {
    public BaseBottomShopDialogAdapter(Context mContext, List mList) {
        super(mContext, mList);
    }

    private boolean isUp = false;

    @Override

    protected int getItemLayoutId() {
        return getItemLayoutId1();
    }

    protected abstract int getItemLayoutId1();

    @Override
    public int getItemCount() {

        // While collapsed, the count is 1 even for a null or empty list. The holder for row 0 then
        // receives null from getItemBean(0).
        if (isUp) {
            return super.getItemCount();
        } else {
            return 1;
        }

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return getViewHoder1(view);
    }

    protected abstract MyBaseViewHolder getViewHoder1(View view);

    public void setUp(boolean up) {
        isUp = up;
        notifyDataSetChanged();
    }
}
