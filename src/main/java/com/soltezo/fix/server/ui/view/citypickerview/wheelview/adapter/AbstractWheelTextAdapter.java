package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter that shows each item as one line of text; subclasses give the items
 * (getItemText) and may turn an item into its text (label).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private int textColor = Color.parseColor("#262626");
    private int textSize = 16;
    private int padding = 5;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The item at index, or null. */
    public abstract Object getItemText(int index);

    /** Text shown for an item. */
    protected CharSequence label(Object item) {
        return item == null ? "" : item.toString();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** @param textSize in sp */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** @param padding in dp, above and below the text */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(index >= 0 && index < getItemsCount() ? label(getItemText(index)) : "");
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
        int p = (int) (padding * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, p, 0, p);
        view.setSingleLine(true);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter to redraw. */
    public void notifyDataChangedEvent() {
        for (DataSetObserver o : new ArrayList<>(observers)) {
            o.onChanged();
        }
    }
}
