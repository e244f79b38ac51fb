package com.soltezo.fix.server.base;

import android.content.Context;

import java.util.List;

/**
 * BaseAdapter under the name the older order pages use; its OnItemClickListener is BaseAdapter's.
 */
public abstract class RecyclerAdapterB extends BaseAdapter {

    public RecyclerAdapterB(Context context, List list) {
        super(context, list);
    }
}
