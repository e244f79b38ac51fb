/*
 * An amount-entry EditText that rewrites its own text on every change. onTextChanged strips the
 * fraction in integer mode, cuts decimals to two digits, turns a lone "." into "0.", rejects a
 * leading zero not followed by a point, and caps the value at maxMoney through check3. check3
 * remembers the last in-range text in temp and restores it when a new value is too large. After
 * filtering, the IsFree callback learns whether the text is empty, and OnMoneyTextChangedListener
 * receives the filtered text. A right-hand clear icon follows content and focus and empties the
 * field when tapped.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.TSnackbarUtils;

import java.math.BigDecimal;

/**
 * 金额输入框
 */
public class MoneyEditView extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Right compound drawable taken from XML or a default resource; its bounds are set once in
     * init so setCompoundDrawables can draw it.
     */
    private Drawable mClearDrawable;
    /**
     * When false, setClearIconVisible does nothing, so after disDelete the icon stays hidden
     * through focus and text changes.
     */
    private boolean showDelete = true;
    private boolean isFirst0Toas = false;
    /**
     * Message shown by showToasFirst0, and only when isFirst0Toas is true.
     */
    private String first0Toas = "价格不能以0开头";

    private Context context;
    /**
     * Upper limit enforced by check3; maxMoneyValue holds the same number as a BigDecimal and is
     * rebuilt whenever this changes.
     */
    private int maxMoney = 99999;
    /**
     * When true, onTextChanged drops the point and everything after it, so "12.5" becomes "12".
     */
    private boolean isInt = true;
    private final int moreMoneyType = 3;

    public MoneyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxMoneyValue has no initializer, so it must be built here before any text reaches
        // check3.
        maxMoneyValue = new BigDecimal(maxMoney);
        this.context = context;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        init();
    }

    /**
     * Resource id of the over-limit message; the default -1 makes toasError show nothing.
     */
    public void setStringId(int stringId) {
        this.stringId = stringId;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
        maxMoneyValue = new BigDecimal(maxMoney);
        // A remembered value above the new cap is discarded, so check3 falls back to the cap
        // instead of restoring it; e.g. temp "800" with setMaxMoney(500) leaves temp null.
        if (temp != null && maxMoneyValue.compareTo(new BigDecimal(temp.trim())) < 0) {
            temp = null;
        }
    }

    public boolean isInt() {
        return isInt;
    }

    public void setIsInt(boolean isInt) {
        this.isInt = isInt;
    }

    public void setFirst0Toas(boolean first0Toas) {
        isFirst0Toas = first0Toas;
    }

    public void setFirst0Toas(String first0Toas) {
        this.first0Toas = first0Toas;
    }

    private OnMoneyTextChangedListener onMoneyTextChangedListener = null;

    public void setOnMoneyTextChangedListener(OnMoneyTextChangedListener onMoneyTextChangedListener) {
        this.onMoneyTextChangedListener = onMoneyTextChangedListener;
    }

    /**
     * Receives the filtered text from onTextChanged, which can differ from what the field showed
     * when the change arrived, e.g. "12." is reported as "12.0".
     */
    public void onMoneyTextChanged(CharSequence s) {
        if (onMoneyTextChangedListener != null) {
            onMoneyTextChangedListener.onMoneyTextChanged(s);
        }
    }

    public interface OnMoneyTextChangedListener {
        void onMoneyTextChanged(CharSequence s);
    }


    /**
     * Attaches the icon even when the field is empty or unfocused; the next focus or text change
     * recomputes it.
     */
    public void showDelete() {
        showDelete = true;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                mClearDrawable,
                getCompoundDrawables()[3]);
    }

    public void disDelete() {
        showDelete = false;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                null,
                getCompoundDrawables()[3]);
    }

    public void setDeleteShow(boolean isDelete) {
        if (isDelete) {
            showDelete();
        } else {
            disDelete();
        }
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right-hand drawable, so a drawableRight from XML
        // becomes the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources()
                    .getDrawable(R.drawable.icon_clearedittext_del);
        }
        // setCompoundDrawables draws a drawable using its existing bounds, so they are set here to
        // the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (getCompoundDrawables()[2] != null) {

            // True for an ACTION_UP whose x lies in the icon-wide strip just left of the right
            // padding; y is not checked. With width 600, padding 20 and icon width 40, x must be
            // between 540 and 580.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) &&
                    (event.getX() < ((getWidth() - getPaddingRight())));

            if (touchable) {
                this.setText("");
            }
        }

        // The event still goes to the superclass so normal cursor and keyboard handling continue
        // after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On focus, the icon appears only if there is text to clear.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {

        if (showDelete) {
            Drawable right = visible ? mClearDrawable : null;
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1],
                    right,
                    getCompoundDrawables()[3]);
        }

    }

    /**
     * Each setText below re-enters this method with the rewritten text, so the whole filter runs
     * again on it; the current pass keeps working on its local cs.
     */
    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        //首先判定是否是整数类型的如果是就要去除“.”以及其后面的所有内容
        if (isInt && cs.toString().contains(".")) {
            cs = cs.toString().subSequence(0, cs.toString().indexOf("."));
            setText(cs);
            try {
                setSelection(cs.length());
            } catch (Exception e) {

            }
        }
        //保留两位小数
        if (cs.toString().contains(".") && cs.length() - 1 - cs.toString().indexOf(".") > 2) {
            cs = cs.toString().subSequence(0, cs.toString().indexOf(".") + 3);
            setText(cs);
            try {
                setSelection(cs.length());
            } catch (Exception e) {

            }
        }
        //只输入了一个点时前面补0
        if (cs.toString().trim().substring(0).equals(".")) {
            cs = "0" + cs;
            setText(cs);
            setSelection(2);
        }
        //第一位是0
        if (cs.toString().startsWith("0")
                && cs.toString().trim().length() > 1) {

            // A zero followed by anything but a point, e.g. "05", is reset to "0"; the return
            // skips the notifications, which the re-entrant pass for "0" sends.
            if (!cs.toString().substring(1, 2).equals(".")) {

                showToasFirst0();

                setText(cs.subSequence(0, 1));
                setSelection(1);
                return;
            }
        }

        if (!TextUtils.isEmpty(cs.toString().trim())) {
            if (cs.toString().trim().endsWith(".")) {
                // A trailing point gets a "0" only in the local copy so BigDecimal can parse it;
                // the field keeps "12." unless check3 rewrites it.
                cs = cs.toString().trim() + "0";
            }
            // check returns null when the value is within the cap, otherwise the replacement text
            // already written into the field.
            String d = check(cs);
            if (d != null) {
                cs = d;
            }
        }

        // 根据金额是否为空通知
        if (!TextUtils.isEmpty(cs)) {
            setIsFree(false);
        } else {
            setIsFree(true);
        }

        // 每次返回输入的金额
        onMoneyTextChanged(cs);

        // Updated after every change regardless of focus.
        setClearIconVisible(cs.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private String check(CharSequence cs) {
        return check3(cs);
    }

    /**
     * 超过最大金额时逐位删去末尾，直到不超过最大金额
     */
    private String check1(CharSequence cs) {
        // Over the cap, trailing characters are removed one at a time by sub until the value fits:
        // with cap 99999, "123456" becomes "12345".
        BigDecimal tempPrice = new BigDecimal(cs.toString().trim());
        String result = null;
        // compareTo returns -1 when the cap is smaller than the entered value.
        if (maxMoneyValue.compareTo(tempPrice) == -1) {

            toasError();
            result = sub(cs.toString());

            setMoneyEditText(result);
        }

        return result;
    }

    /**
     * 直接就让输入框等于最大额度
     */
    private String check2(CharSequence cs) {
        // Over the cap, the field is replaced by the cap itself, e.g. "123456" becomes "99999".
        BigDecimal tempPrice = new BigDecimal(cs.toString().trim());
        String result = null;
        if (maxMoneyValue.compareTo(tempPrice) == -1) {

            toasError();
            result = maxMoneyValue.toString();
            setMoneyEditText(maxMoneyValue.toString());
        }
        return result;
    }


    /**
     * Last in-range text accepted by check3; shared with setMaxMoney, which clears it when it
     * exceeds a new cap.
     */
    private String temp = null;

    /**
     * 这个表示的就是当金额超过的时候就让他上一次的输入值
     */
    private String check3(CharSequence cs) {
        // With cap 100: typing "50" stores "50" in temp; then "500" restores "50". If the first
        // value is already too large, e.g. "500" with temp null, the field becomes "100" and that
        // becomes temp.
        BigDecimal tempPrice = new BigDecimal(cs.toString().trim());
        String result = null;
        if (maxMoneyValue.compareTo(tempPrice) == -1) {

            toasError();

            if (temp == null) {
                result = maxMoneyValue.toString();
                temp = maxMoneyValue.toString();
                setMoneyEditText(maxMoneyValue.toString());
            } else {
                result = temp;
                setMoneyEditText(temp);
            }
        } else {
            // Every in-range value, including "12.0" built from "12.", becomes the restore point.
            temp = cs.toString();
        }

        return result;
    }


    private BigDecimal maxMoneyValue;
    private BigDecimal bigTemp;

    private void toasError() {

        if (stringId != -1) {
            TSnackbarUtils.show(this, context, getContext().getString(stringId));
        }

    }

    /**
     * Recurses, dropping one trailing character per call and trimming, until the parsed value is
     * no larger than the cap.
     */
    private String sub(String str) {

        String temp = str.subSequence(0, str.length() - 1).toString().trim();

        bigTemp = new BigDecimal(temp);
        //等于－1表示 输入的比最大值要大
        if (maxMoneyValue.compareTo(bigTemp) == -1) {
            return sub(temp);
        }
        return temp;
    }

    private void showToasFirst0() {
        if (isFirst0Toas) {
            TSnackbarUtils.show(this, context, first0Toas);
        }

    }

    private int stringId = -1;


    /**
     * setText re-enters onTextChanged with the replacement, and the cursor then moves to the end
     * of the new text.
     */
    private void setMoneyEditText(String result) {
        setText(result);
        setSelection(getText().toString().length());
    }

    private IsFree isFree;

    /**
     * Receives true when the filtered text is empty and false otherwise, once per pass of
     * onTextChanged that reaches the notifications.
     */
    public interface IsFree {
        void isFree(boolean finialFree);
    }

    private void setIsFree(boolean isFree) {
        if (this.isFree != null) {
            this.isFree.isFree(isFree);
        }
    }

    /**
     * Public overload that registers the callback; the private setIsFree(boolean) fires it.
     */
    public void setIsFree(IsFree isFree) {
        this.isFree = isFree;
    }

}
