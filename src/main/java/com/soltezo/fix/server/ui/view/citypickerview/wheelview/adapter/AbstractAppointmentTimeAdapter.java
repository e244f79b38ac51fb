package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;

/**
 * Text wheel adapter for the date and time wheels; items are their own text.
 */
public abstract class AbstractAppointmentTimeAdapter extends AbstractWheelTextAdapter {

    protected AbstractAppointmentTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public abstract String getItemText(int index);
}
