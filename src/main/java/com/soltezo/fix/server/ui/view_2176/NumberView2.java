/*
 * A stepper with minus and plus buttons around an editable number. The number is held between a
 * minimum and a maximum read from attributes, and each resulting value is reported as a string
 * through ValueChange. Pressing a button or its container starts a thread that keeps posting
 * messages to myHandler every SLEEP ms while the finger stays down, and the handler calls sub or
 * plus. Both of these change the text and then call checkBtn, which clamps the value and sets the
 * enable flags. A text watcher also reacts to every edit, including typing. isOnLongClick is the
 * one flag shared between the touch code and the repeat threads.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

import java.math.BigDecimal;

public class NumberView2 extends LinearLayout implements View.OnTouchListener {

    private ImageView mIvAdd;//增加按钮
    private LinearLayout addLy;//增加按钮容器
    private ImageView mIvMinus;//减少按钮
    private LinearLayout minLy;//减少按钮容器
    private EditText mEditValue;//中间显示的数字
    private int mMax;//最大值
    private int mMin;//最小值
    private int mStep;//步长

    /**
     * Delay in ms between repeats; 150 gives about six to seven steps a second while a button is
     * held.
     */
    private int SLEEP = 150;
    /**
     * These flags gate sub and plus; the watcher and checkBtn keep them in step with the buttons'
     * enabled state.
     */
    private boolean miusEnable = false;
    private boolean plusEnable = false;
    /**
     * Loop condition for both repeat threads: set on down and move, cleared on up or cancel.
     */
    private boolean isOnLongClick = false;

    private PlusThread plusThread;
    private MiusThread miusThread;


    /**
     * Built without a Looper, this handler runs sub and plus on the thread that created the view,
     * where the views may be changed.
     */
    Handler myHandler = new Handler(){
        public void handleMessage(Message msg) {
            // 1 means minus and 2 means plus, the same codes onTouchChange uses.
            switch (msg.what){
                case 1:
                    sub();
                    break;
                case 2:
                    plus();
                    break;
            }
        };
    };

    public NumberView2(Context context) {
        this(context, null);
    }

    public NumberView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views are built before attributes are read, so mMax, mMin and mStep stay 0 until
        // getAttrs runs.
        initView(context);
        getAttrs(context,attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        // Values are read by position in the NumberView styleable, defaulting to max 999999, min 0
        // and step 1 when absent.
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.NumberView);
        mMax = ta.getInt(1,999999);
        mMin = ta.getInt(2,0);
        mStep = ta.getInt(3,1);

    }

    private void initView(Context context) {
        // Inflated unattached and then added, so the layout root becomes this view's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_number,this,false);
        addView(view);
        mIvAdd = view.findViewById(R.id.iv_add);
        addLy = view.findViewById(R.id.iv_add_ly);
        mIvMinus = view.findViewById(R.id.iv_minus);
        minLy = view.findViewById(R.id.iv_minus_ly);
        mEditValue = view.findViewById(R.id.edit_value);

        // Icon and container share one handler, so touching either one starts repeating.
        mIvAdd.setOnTouchListener(this);
        addLy.setOnTouchListener(this);
        mIvMinus.setOnTouchListener(this);
        minLy.setOnTouchListener(this);

        mEditValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value;//中间
                // Empty text counts as 0, and text that is not a decimal number makes the
                // BigDecimal constructor throw.
                if (!TextUtils.isEmpty(s.toString())) {
                    value = s.toString();
                } else {
                    value = "0";
                }
                // At or below the minimum only the minus button is disabled; the text is left as
                // typed.
                if (new BigDecimal(value).compareTo(new BigDecimal(mMin)) <= 0) {
                    miusEnable = false;
                } else {
                    miusEnable = true;
                }
                mIvMinus.setEnabled(miusEnable);

                // Above the maximum the text is replaced. With max 100, typing 150 makes setText
                // re-enter this watcher with 100; that nested call finishes first, and the outer
                // call then leaves plus disabled.
                if (new BigDecimal(value).compareTo(new BigDecimal(mMax)) > 0) {
                    value = new BigDecimal(mMax).toString();
                    mEditValue.setText(value);
                    mEditValue.setSelection(value.length());
                    plusEnable = false;
                } else {
                    plusEnable = true;
                }
                mIvAdd.setEnabled(plusEnable);

                if(valueChange!=null){
                    valueChange.valueChange(value);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public int getmMax() {
        return mMax;
    }

    /**
     * Only stores the bound; the buttons and text are not rechecked until the next edit or
     * checkBtn call.
     */
    public void setmMax(int mMax) {
        this.mMax = mMax;
    }

    public int getmMin() {
        return mMin;
    }

    public void setmMin(int mMin) {
        this.mMin = mMin;
    }

    public int getmStep() {
        return mStep;
    }

    public void setmStep(int mStep) {
        this.mStep = mStep;
    }

    /**
     * With min 0 and max 10, passing 15 is capped to 10 by the watcher, and checkBtn then disables
     * plus.
     */
    public void setmCurrentValue(int mCurrentValue) {
        mEditValue.setText(String.valueOf(mCurrentValue));
        checkBtn();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.iv_add://点击加号
            case R.id.iv_add_ly://点击加号
                onTouchChange(2,event.getAction());
                break;
            case R.id.iv_minus://点击减号
            case R.id.iv_minus_ly://点击减号
                onTouchChange(1,event.getAction());
                break;
        }
        // Returning true claims the whole gesture, so the later move, up and cancel events reach
        // this listener.
        return true;
    }


    /**
     * @param value 1:减号 2：加号
     * @param action 触摸动作
     */
    private void onTouchChange(int value,int action){
        // Each down starts a new repeat thread. Up or cancel clears the flag, and the thread stops
        // after its current sleep.
        if(value==1){
            switch (action) {
                case MotionEvent.ACTION_DOWN://当手指按下的时候
                    miusThread = new MiusThread();
                    isOnLongClick = true;
                    miusThread.start();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(miusThread!=null)
                        isOnLongClick = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP://当手指抬起的时候
                    if(miusThread!=null)
                        isOnLongClick = false;
                    break;
            }
        }else{
            switch (action) {
                case MotionEvent.ACTION_DOWN://当手指按下的时候

                    plusThread = new PlusThread();
                    isOnLongClick = true;
                    plusThread.start();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(plusThread!=null)
                        isOnLongClick = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP://当手指抬起的时候
                    if(plusThread!=null)
                        isOnLongClick = false;
                    break;
            }
        }
    }

    /**
     * Sleeps before posting, so the first step lands SLEEP ms after the press, and a tap shorter
     * than that still yields one step because the post follows the sleep regardless.
     */
    class MiusThread extends Thread{
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(SLEEP);
                    myHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }
    class PlusThread extends Thread{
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


    /**
     * Unlike the watcher, this check treats reaching the maximum (>=) as the limit. Text at or
     * below the minimum is rewritten to the minimum, so min 0 and text "-3" become "0" with minus
     * disabled.
     */
    private void checkBtn(){
        String value;//中间
        if (!TextUtils.isEmpty(mEditValue.getText().toString().trim())) {
            value = mEditValue.getText().toString().trim();
        } else {
            value = "0";
        }
        if (new BigDecimal(value).compareTo(new BigDecimal(mMin)) <= 0) {
            miusEnable = false;
            value = String.valueOf(mMin);
            mEditValue.setText(value);
        } else {
            miusEnable = true;
        }
        mIvMinus.setEnabled(miusEnable);

        if (new BigDecimal(value).compareTo(new BigDecimal(mMax)) >= 0) {
            plusEnable = false;
            value = String.valueOf(mMax);
            mEditValue.setText(value);
        } else {
            plusEnable = true;
        }
        mIvAdd.setEnabled(plusEnable);

        if(valueChange!=null){
            valueChange.valueChange(value);
        }
    }

    /**
     * 加按钮的操作
     */
    private void plus() {
        String value;
        if (plusEnable) {
            if (!TextUtils.isEmpty(mEditValue.getText().toString().trim())) {
                value = mEditValue.getText().toString().trim();
            } else {
                value = "0";
            }
            String cureentValue = new BigDecimal(value).add(new BigDecimal(mStep)).toString();
            mEditValue.setText(cureentValue);

        }
        checkBtn();
    }

    /**
     * 减按钮的操作
     */
    private void sub() {
        String value;
        if (miusEnable) {
            if (!TextUtils.isEmpty(mEditValue.getText().toString().trim())) {
                value = mEditValue.getText().toString().trim();
            } else {
                value = "0";
            }
            String cureentValue = new BigDecimal(value).subtract(new BigDecimal(mStep)).toString();

            mEditValue.setText(cureentValue);
        }
        checkBtn();
    }

    /**
     * A single listener, called with the value string after each watcher pass and each checkBtn
     * pass.
     */
    private ValueChange valueChange;

    public interface ValueChange{
        void valueChange(String value);
    }

    public void setValueChange(ValueChange valueChange) {
        this.valueChange = valueChange;
    }
}
