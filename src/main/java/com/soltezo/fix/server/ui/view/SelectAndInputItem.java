/*
 * Form row with a left title mark and a right-hand value that is either picked elsewhere or typed
 * in. init inflates i_select_input and caches the title, the selected-text view, the clearable
 * input and the arrow image. setType then decides which of the selected text and the input is
 * shown, and which view forwards taps to the OnSelect callback. Text and hints are written to both
 * right-hand views at once, so a mode switch keeps them, and getText reads back whichever one
 * counts. setRightFilters restricts what can be typed into the input.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;

import java.util.ArrayList;
import java.util.List;

/**
 * 左边红色竖线为指示，点击可选择，可输入
 */

public class SelectAndInputItem extends LinearLayout {

    private Context context;
    private View baseView;
    private LeftRedMark leftRedMark; // 左侧标题
    private TextView select; // 右侧显示选中数据
    private ClearEditText clearEditText; // 右侧输入框
    private ImageView imageView; // 向右的图标

    public SelectAndInputItem(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public SelectAndInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    /**
     * 初始化view
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_select_input, this, true);


        leftRedMark = baseView.findViewById(R.id.v_select_input_left);
        select = baseView.findViewById(R.id.v_select_input_selcet);

        clearEditText = baseView.findViewById(R.id.v_select_input_input_ct);
        imageView = baseView.findViewById(R.id.v_select_input_input_img);

    }

    public void setLeftText(String text){
        leftRedMark.setLeftText(text);
    }

    /**
     * Overrides LinearLayout.setGravity, so the gravity goes to the selected-text view and no
     * longer arranges this layout's children.
     */
    public void setGravity(int gravity){
        select.setGravity(gravity);
    }

    public void setRed(int red) {
        leftRedMark.setRed(red);
    }

    /**
     * 设置提示内容
     */
    public void setRightHint(String hint) {
        select.setHint(hint);
        clearEditText.setHint(hint);
    }

    /**
     * 设置右边的内容
     */
    public void setRightText(String text) {
        // Both views get the text, so the value survives a later setType and getText finds it in
        // either mode.
        select.setText(text);
        clearEditText.setText(text);
    }

    public String getText() {

        // The selected text wins over the typed text while it is shown; with both empty this
        // returns an empty string, never null.
        String select_t = select.getText().toString();
        String input_t = clearEditText.getText().toString();


        if (!TextUtils.isEmpty(select_t) && select.getVisibility() == VISIBLE) {
            return select_t;
        }

        if (!TextUtils.isEmpty(input_t)) {
            return input_t;
        }

        return "";
    }

    /**
     * Returns the cached input view itself, so callers can change it beyond what this class wraps.
     */
    public ClearEditText getClearEditText() {
        return clearEditText;
    }

    /**
     * 设置提示内容
     */
    public void setRightHint(int hint) {
        select.setHint(hint);
        clearEditText.setHint(hint);
    }

    /**
     * digits lists the only characters allowed and length is the maximum text length. An empty or
     * null digits skips the character filter, and -1 skips the length cap. For example,
     * ("0123456789", 11) yields a digit filter followed by an 11-character limit.
     */
    public void setRightFilters(String digits, int length) {

        codeInputFilter codeInputFilter;
        List<InputFilter> inputFilters = new ArrayList<>();

        if (!TextUtils.isEmpty(digits)) {
            codeInputFilter = new codeInputFilter(digits);
            inputFilters.add(codeInputFilter);
        }
        if (length != -1) {
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(length);
            inputFilters.add(lengthFilter);
        }

        // setFilters replaces every filter on the input, including any from the layout, so it is
        // not called when neither restriction was asked for.
        if (inputFilters.size() > 0) {
            InputFilter[] inputFilters_t = new InputFilter[inputFilters.size()];
            for (int i = 0; i < inputFilters.size(); i++) {
                inputFilters_t[i] = inputFilters.get(i);
            }
            clearEditText.setFilters(inputFilters_t);
        }
    }


    /**
     * 过滤器
     */
    private class codeInputFilter implements InputFilter {
        private String digits;

        public codeInputFilter(String digits) {
            this.digits = digits;
        }

        /**
         * Rejects an insertion whole if any of its characters is missing from digits. Returning an
         * empty string drops the new text, while null keeps it. Pasting "12a" with digits
         * "0123456789" inserts nothing, not "12".
         */
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            for (int j = 0; j < charSequence.length(); j++) {
                if (digits.indexOf(charSequence.charAt(j)) < 0) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Each mode sets the visibility of the selected text, the input and the arrow, and replaces
     * their click listeners, so a mode change also drops the previous mode's select callback.
     * SELECT and ENABLED show the selected text, while INPUT and SELECT_INPUT show the input. Only
     * SELECT sets a forwarding listener on the text, and only SELECT_INPUT sets one on the arrow.
     */
    public void setType(TYPE type) {
        switch (type) {
            case SELECT:
                select.setVisibility(VISIBLE);
                clearEditText.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);

                select.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSelectClick(view);
                    }
                });
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
            case INPUT:
                clearEditText.setVisibility(VISIBLE);
                select.setVisibility(GONE);
                imageView.setVisibility(GONE);
                // Empty listeners replace any forwarding ones left by an earlier mode.
                select.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
            case SELECT_INPUT:

                clearEditText.setVisibility(VISIBLE);
                select.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);

                select.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSelectClick(view);
                    }
                });
                break;
            case ENABLED:
                select.setVisibility(VISIBLE);
                clearEditText.setVisibility(GONE);
                imageView.setVisibility(GONE);
                // The arrow's listener is left as it was, but the arrow is hidden in this mode.
                select.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
        }
    }

    public interface OnSelect {
        void onSelect(View view);
    }

    private OnSelect onSelect;

    /**
     * Does nothing until setOnSelect has supplied a callback; the tapped view is passed through
     * unchanged.
     */
    private void onSelectClick(View view) {

        if (null != onSelect) {
            onSelect.onSelect(view);
        }
    }

    public void setOnSelect(OnSelect onSelect) {

        this.onSelect = onSelect;
    }


    /**
     * SELECT_INPUT shows the input for typing, with the arrow as the way to pick a value.
     */
    public enum TYPE {
        SELECT, // 可选择
        INPUT,  // 可输入
        SELECT_INPUT,
        ENABLED // 不可编辑
    }

}
