/*
 * Turns a list of raw items into wheel text, writing Integers below 10 with a leading zero so 7
 * shows as "07" and 12 as "12"; other items use their plain string form.
 */
package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;

import java.util.List;

/**
 * Numeric Wheel adapter.
 */
public class AppointmentTimeAdapter extends AbstractAppointmentTimeAdapter {

    private List list;

    /**
     * Constructor
     *
     * @param context the current context
     * @param list    the items
     */
    public AppointmentTimeAdapter(Context context, List list) {
        super(context);

        this.list = list;
    }


    @Override
    public String getItemText(int index) {
        // An index outside 0..size-1 gives an empty string rather than an exception.
        if (index >= 0 && index < list.size()) {
            String value = list.get(index) instanceof Integer ? (((Integer) list.get(index)) < 10 ? "0" + list.get(index) : "" + list.get(index)) : "" + list.get(index);
            return value;
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items.
        if (list == null)
            return 0;
        else
            return list.size();
    }


}
