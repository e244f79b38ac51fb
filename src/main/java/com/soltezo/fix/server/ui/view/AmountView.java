/*
 * A quantity stepper: an editable amount field between minus and plus buttons, which reports
 * quantity times unit price to a MoneyChange listener whenever the text changes. Pressing a button
 * starts a background thread. While the shared isOnLongClick flag stays set, that thread wakes
 * every SLEEP milliseconds and posts a message to myHandler. The handler, created on the thread
 * that builds the view, rechecks the bounds in setBtnEnable and steps the field by 1. The text
 * watcher then reports the new total.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

import java.math.BigDecimal;

/**
 * 商品数量加减View
 */
public class AmountView extends LinearLayout implements View.OnTouchListener {

    private Context context;

    private View baseView;

    private MoneyEditView editText;

    private LinearLayout mius;
    private LinearLayout plus;

    private ImageView miusIm;
    private ImageView plusIm;

    /**
     * These are the bounds for stepping: minus works only while the value is above MINVALUE, and
     * plus only while it is below MAXVALUE.
     */
    public int MINVALUE = 1;
    public int MAXVALUE = 999999999;

    // 商品现价
    private BigDecimal price;
    private BigDecimal bigDecimal;

    private MoneyChange moneyChange;

    public void setMAXVALUE(int MAXVALUE) {
        this.MAXVALUE = MAXVALUE;
        editText.setMaxMoney(MAXVALUE);
    }

    public void setMINVALUE(int MINVALUE) {
        this.MINVALUE = MINVALUE;
    }

    /**
     * The string must parse as a BigDecimal or this throws, and the new total is reported at once.
     */
    public void setPrice(String price) {
        this.price = new BigDecimal(price);
        calculation();
    }

    public void isInt(boolean is) {
        editText.setIsInt(is);
    }

    @Override
    public void setEnabled(boolean is) {
        editText.setEnabled(is);
    }

    public void setMoney(String money) {
        editText.setText(money);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_amount, this, true);

        mius = baseView.findViewById(R.id.v_amount_mius_ly);
        plus = baseView.findViewById(R.id.v_amount_plus_ly);

        miusIm = baseView.findViewById(R.id.v_amount_mius_im);
        plusIm = baseView.findViewById(R.id.v_amount_plus_im);

        editText = baseView.findViewById(R.id.v_amount_et);

        // This text is set before the watcher is added, so the default 1 triggers no calculation.
        editText.setText("1");
        editText.disDelete();

        mius.setOnTouchListener(this);
        plus.setOnTouchListener(this);

        miusIm.setOnTouchListener(this);
        plusIm.setOnTouchListener(this);

        // 输入框变化监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculation();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shared by both repeat threads and written from the UI thread; ACTION_UP or ACTION_CANCEL
     * clears it, ending the loop after at most one more step.
     */
    boolean isOnLongClick = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            case R.id.v_amount_mius_im:
                onTouchChange(0, event.getAction());
                break;
            case R.id.v_amount_mius_ly:
                onTouchChange(0, event.getAction());
                break;
            case R.id.v_amount_plus_im:
                onTouchChange(1, event.getAction());
                break;
            case R.id.v_amount_plus_ly:
                onTouchChange(1, event.getAction());
                break;
        }
        // Returning true consumes the DOWN event, so this listener keeps receiving the MOVE, UP
        // and CANCEL events that end the repeat.
        return true;
    }

    /**
     * Position 0 is minus and 1 is plus. Each DOWN starts a new thread, while UP or CANCEL only
     * clears the flag, which the running thread checks after its current sleep. Both directions
     * share one flag, so releasing either button stops any running loop.
     */
    private void onTouchChange(int position, int action) {
        if (position == 0) {
            if (action == MotionEvent.ACTION_DOWN) {
                miusThread = new MiusThread();
                isOnLongClick = true;
                miusThread.start();

            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (miusThread != null)
                    isOnLongClick = false;

            } else if (action == MotionEvent.ACTION_MOVE) {
                if (miusThread != null)
                    isOnLongClick = true;

            }
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                plusThread = new PlusThread();
                isOnLongClick = true;
                plusThread.start();

            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (plusThread != null)
                    isOnLongClick = false;

            } else if (action == MotionEvent.ACTION_MOVE) {
                if (plusThread != null)
                    isOnLongClick = true;

            }
        }
    }

    class MiusThread extends Thread {//数值减thread
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    // Sleeping before sending means a brief tap still gives one step: DOWN sets
                    // the flag, the thread sleeps 250 ms and posts one message, then finds the
                    // flag cleared by UP and exits.
                    Thread.sleep(SLEEP);//睡眠
                    // A message with what 1 asks myHandler to subtract one, and PlusThread sends 2
                    // to add one.
                    myHandler.sendEmptyMessage(1);//发送消息
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }

    }

    MiusThread miusThread;//数值减线程
    PlusThread plusThread;//数值加线程

    class PlusThread extends Thread {//数值加线程
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(SLEEP);
                    myHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }

    }

    private final int SLEEP = 250;//点击间隔时间

    private void calculation() {
        String a = editText.getText().toString();
        if (price != null && moneyChange != null) {
            if (TextUtils.isEmpty(a))
                a = "0";
            // For example, price 2.5 and text "3" give "7.5". An empty field is reported as amount
            // "0" and money "0.0", because the product keeps the price's one decimal place.
            String money = new BigDecimal(a).multiply(price).toString().trim();
            moneyChange.moneyChange(money, a);
        } else {
            if (moneyChange != null) {
                // With no price, the money is reported empty and the amount is passed on
                // unchanged, even when it is blank.
                moneyChange.moneyChange("", a);
            }
        }
    }

    /**
     * Steps only when setBtnEnable, run first on the text as it is now, allows it and the field is
     * enabled (setEnabled reaches only the field); an empty field becomes "0" there before any step.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            setBtnEnable();
            switch (msg.what) {
                case 1:
                    // For example, with MINVALUE 1 and text "2", setBtnEnable sees 2 > 1, so the
                    // step sets "1". The second setBtnEnable then turns minus off and swaps its
                    // icon, so later repeats do nothing.
                    if (miusEnable && editText.isEnabled()) {
                        editText.setText(new BigDecimal(editText.getText().toString()).subtract(new BigDecimal("1")) + "");
                        calculation();
                    }
                    break;
                case 2:
                    if (plusEnable && editText.isEnabled()) {
                        editText.setText(new BigDecimal(editText.getText().toString()).add(new BigDecimal("1")) + "");
                        calculation();
                    }
                    break;
            }
            setBtnEnable();
        }
    };

    /**
     * 数量设置
     */
    public void setAmount(String str) {
        editText.setText(str);
    }

    public String getAmount() {
        return editText.getText().toString().trim();
    }

    boolean miusEnable = false;
    boolean plusEnable = false;

    private void setBtnEnable() {

        if (TextUtils.isEmpty(editText.getText().toString()))
            editText.setText("0");

        // The comparison is done as BigDecimal, so "1.0" counts as equal to MINVALUE 1 and turns
        // minus off just as "1" does.
        if (new BigDecimal(editText.getText().toString()).compareTo(new BigDecimal(MINVALUE + "")) > 0) {
            miusEnable = true;
            miusIm.setBackgroundResource(R.drawable.icon_amount_reduce);
        } else {
            miusEnable = false;
            miusIm.setBackgroundResource(R.drawable.icon_amount_reduce_n);
        }

        if (new BigDecimal(editText.getText().toString()).compareTo(new BigDecimal(MAXVALUE + "")) < 0) {
            plusEnable = true;
            plusIm.setBackgroundResource(R.drawable.icon_amount_plus);
        } else {
            plusEnable = false;
            plusIm.setBackgroundResource(R.drawable.icon_amount_plus);
        }
    }

    public void setMoneyChange(MoneyChange moneyChange) {
        this.moneyChange = moneyChange;
    }

    public interface MoneyChange {

        public void moneyChange(String money, String amount);

    }

}
