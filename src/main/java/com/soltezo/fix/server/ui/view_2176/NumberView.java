package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Amount stepper "- [n] +": the buttons and typing change the value within 0..max (no upper limit
 * until setMax); every change by the user or by setCurrentValue goes to the listener,
 * setCurrentValueLock and setDefaultValue change it silently.
 */
public class NumberView extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    private int max = Integer.MAX_VALUE;
    private int value;
    private boolean silent;
    private final EditText input;
    private OnValueChangeListener listener;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(button("-", -1), new LayoutParams(size, size));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setMinWidth(size * 3 / 2);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(button("+", 1), new LayoutParams(size, size));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (silent) {
                    return;
                }
                int v;
                try {
                    v = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    v = max;
                }
                if (v > max) {
                    set(max, true);
                } else if (v != value) {
                    value = v;
                    notifyChange();
                }
            }
        });
        set(0, false);
    }

    private TextView button(String text, final int step) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(Color.parseColor("#262626"));
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                set(value + step, true);
            }
        });
        return b;
    }

    private void set(int v, boolean notify) {
        value = Math.max(0, Math.min(max, v));
        silent = true;
        input.setText(String.valueOf(value));
        input.setSelection(input.getText().length());
        silent = false;
        if (notify) {
            notifyChange();
        }
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onValueChange(value);
        }
    }

    public void setMax(int max) {
        this.max = max;
        if (value > max) {
            set(max, false);
        }
    }

    public void setCurrentValue(int value) {
        set(value, true);
    }

    public void setCurrentValueLock(int value) {
        set(value, false);
    }

    public void setDefaultValue(int value) {
        set(value, false);
    }

    public int getCurrentValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
