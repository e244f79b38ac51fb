/*
 * Lists orders on the i_order_2167 layout, with each row handled by an OrderItem holder. The
 * constructor stores the list mode, the multiple-choice flag and the click callback. getViewHoder
 * hands these, together with this adapter, to every OrderItem it builds. subListId is only stored
 * and returned here, for other code to read.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.view_2167.OrderItem;

import java.util.List;

public class OrderItem2167Adapter extends BaseAdapter {
    /**
     * Stays 0 until setSubListId is called.
     */
    private int subListId = 0;
    private Context context;
    private Constants.MAINLIST mainlist;
    private boolean multiple_choice;
    private OrderItem.ItemOnClickEven itemOnClickEven;

    public OrderItem2167Adapter(Context context, List list, Constants.MAINLIST mainlist, boolean multiple_choice, OrderItem.ItemOnClickEven itemOnClickEven) {
        super(context, list);
        this.context = context;
        this.mainlist = mainlist;
        this.itemOnClickEven = itemOnClickEven;
        this.multiple_choice = multiple_choice;
    }

    public void setSubListId(int subListId) {
        this.subListId = subListId;
    }

    public int getSubListId() {
        return subListId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_order_2167;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        // Every holder gets this adapter and the same mode and multiple-choice setting, so all
        // rows of one adapter are built alike.
        OrderItem orderItem = new OrderItem(this, context, itemView, mainlist, multiple_choice);
        // The callback is set after construction, and every holder shares the same listener
        // instance.
        orderItem.setItemOnClickEven(itemOnClickEven);
        return orderItem;
    }

}
