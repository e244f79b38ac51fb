/*
 * A form row whose main body is either an editable EditTextAreaView or a read-only TextView,
 * chosen by the type field. The XML attribute value 1 or 2 sets the starting type, and setType or
 * setBaseFragment can switch it later, showing one view and hiding the other. Most text accessors
 * go only to the view the current type selects, while setAllText and setHint write both. The row
 * also holds a suggestion DataSet that MyTextWatcher refills from DescribleDataHelp queries on
 * each text change; refreshPostData hands out this DataSet. A flag is flipped by fragment
 * visibility calls and by media page callbacks.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.DBUtil.DescribleDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.DataSet;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextViewHelperListener;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;

import java.util.List;

public class RowEditTextAreaView<customerTextWatcher> extends LinearLayout {

    //子控件
    public TextView red_star;
    public AlignTextView left_text;
    public TextView left_text2;
    public TextView left_text3;
    public EditTextAreaView left_edit_text;
    public TextView left_edit_text_tv;
    public ImageView right_arr;
    public TextView right_text;
    public TextView right_location;


    //模块属性可设置一些界面控制
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    //基本view和其上下文
    private View baseView;
    private Context context;

    // 仅上下文构造
    public RowEditTextAreaView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    // 带参构造
    public RowEditTextAreaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    // 带参构造
    public RowEditTextAreaView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    /**
     * Creates the suggestion helper and DataSet here. Field initializers run before the
     * constructor body, so these assignments are not overwritten by the null initializer of
     * mDataSet.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_edit_text_area_linear_layout, this, true);
        red_star = baseView.findViewById(R.id.left_text_red_star);
        left_text = baseView.findViewById(R.id.left_text);
        left_text2 = baseView.findViewById(R.id.left_text2);
        left_text3 = baseView.findViewById(R.id.left_text3);
        left_edit_text = baseView.findViewById(R.id.left_edit_text);
        left_edit_text_tv = baseView.findViewById(R.id.left_edit_text_tv);
        right_arr = baseView.findViewById(R.id.right_arr);
        right_location = baseView.findViewById(R.id.right_location);

        describleDataHelp = new DescribleDataHelp(context);
        mDataSet = new DataSet();
    }

    /**
     * A null fragment returns before the type changes. The lines value applies only to the
     * read-only view, and -1 leaves its line count alone. If the fragment has a media page, it
     * registers callbacks that clear the flag when the page becomes visible and set it when the
     * page is dismissed. This replaces any callbacks already registered there.
     */
    public void setBaseFragment(BaseFragment baseFragment, TYPE type, int lines) {
        if (baseFragment == null) {
            return;
        }

        this.type = type;
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(View.VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.VISIBLE);
                break;
        }
        if (lines != -1) {
            left_edit_text_tv.setLines(lines);
        }

        if (null != baseFragment.mediaViewPage) {
            baseFragment.mediaViewPage.setOnVisibilityChange(new MediaViewPage.OnVisibilityChange() {
                @Override
                public void onVisibilityChange(int visibilityChange) {
                    if (visibilityChange == View.VISIBLE) {
                        is_ct_trouble_pop_show = false;
                    }
                }
            });
            baseFragment.mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                @Override
                public void onDismiss() {
                    is_ct_trouble_pop_show = true;
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean b) {
        left_edit_text.setEnabled(b);
    }

    @Override
    public void setClickable(boolean b) {
        left_edit_text.setClickable(b);
    }

    public void setLeftText(String s) {
        left_text.setText(s);
        left_text2.setText(s);
    }

    /**
     * Returns whichever body view the current type shows, so callers get the visible one.
     */
    public View getEditText() {
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text;
            case TEXT:
                return left_edit_text_tv;
            default:
                return null;
        }
    }

    public void setType(TYPE type) {
        this.type = type;
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(View.VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns trimmed text from the view the current type selects. Text held in the hidden view is
     * ignored.
     */
    public String getText() {
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text.getText().toString().trim();
            case TEXT:
                return left_edit_text_tv.getText().toString().trim();
            default:
                return "";
        }
    }

    public void setText(String s) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setText(s);
                break;
            case TEXT:
                left_edit_text_tv.setText(s);
                break;
            default:
                break;
        }
    }

    /**
     * Writes both views, so the same text stays shown after a later setType switch.
     */
    public void setAllText(String s) {
        left_edit_text.setText(s);
        left_edit_text_tv.setText(s);
    }

    public void setHint(String s) {
        left_edit_text.setHint(s);
        left_edit_text_tv.setHint(s);
    }

    /**
     * Always reads the editable field's hint, whatever the type. setHint keeps it in step with the
     * read-only view, but the hint attribute writes only one of the two views.
     */
    public String getHint() {
        return left_edit_text.getHint().toString().trim();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setOnFocusChangeListener(onFocusChangeListener);
                break;

            default:
                break;
        }
    }

    public void append(String s) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.append(s);
                break;
            case TEXT:
                left_edit_text_tv.append(s);
                break;
            default:
                break;
        }
    }

    /**
     * The type attribute defaults to 2, so a row without it starts read-only. Any value other than
     * 1 or 2 matches no case and leaves the initial CLEAR_TEXT type without hiding either view.
     * The text, hint and body visibility go only to the view the chosen type selects.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.row_view);
        String title = typedArray.getString(7);
        int visible_left_text = typedArray.getInt(8, GONE);
        int visible_right_location = typedArray.getInt(13, GONE);

        int visible_left_text2 = typedArray.getInt(9, GONE);
        int visible_left_text3 = typedArray.getInt(10, GONE);

        typedArray.getString(1);
        String hint = typedArray.getString(4);
        String text = typedArray.getString(5);
        int visible_left_edit_text = typedArray.getInt(3, GONE);

        int text_color = typedArray.getColor(2, Color.BLACK);

        String right_text = typedArray.getString(15);
        typedArray.getInt(16, GONE);

        int visible_right_arr = typedArray.getInt(0, GONE);

        // 1: 可编辑输入框, 2: 只读文本
        int _type = typedArray.getInt(18, 2);
        typedArray.getInt(12, 2);

        if (!TextUtils.isEmpty(title)) {
            left_text.setText(title);
            left_text2.setText(title);
            left_text3.setText(title);
        }
        setVisibility(left_text, visible_left_text);
        setVisibility(left_text2, visible_left_text2);
        setVisibility(left_text3, visible_left_text3);

        if (!TextUtils.isEmpty(right_text)) {
            right_location.setText(right_text);
        }
        setVisibility(right_location, visible_right_location);

        setVisibility(right_arr, visible_right_arr);

        // Example: a type value of 2 sets TYPE.TEXT, puts the text and hint on the TextView,
        // applies the body visibility to it, and forces the editable field GONE.
        switch (_type) {
            case 1:
                type = TYPE.CLEAR_TEXT;
                if (!TextUtils.isEmpty(text)) {
                    left_edit_text.setText(text);
                }
                if (!TextUtils.isEmpty(hint)) {
                    left_edit_text.setHint(hint);
                }
                setVisibility(left_edit_text, visible_left_edit_text);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case 2:
                type = TYPE.TEXT;
                if (!TextUtils.isEmpty(text)) {
                    left_edit_text_tv.setText(text);
                }
                if (!TextUtils.isEmpty(hint)) {
                    left_edit_text_tv.setHint(hint);
                }
                setVisibility(left_edit_text_tv, visible_left_edit_text);
                // In read-only mode the colour attribute is used for the hint colour, not the text
                // colour.
                left_edit_text_tv.setHintTextColor(text_color);
                left_edit_text.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置控件显示或隐藏
     *
     * @param v
     * @param type
     */
    private void setVisibility(View v, int type) {
        switch (type) {
            case VISIBLE:
                v.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                v.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                v.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * CLEAR_TEXT selects the editable area and TEXT selects the read-only TextView. Every accessor
     * above switches on this value.
     */
    public enum TYPE {
        CLEAR_TEXT, TEXT
    }

    /**
     * A delegate that MyTextWatcher forwards each callback to, but only when it is non-null.
     */
    private TextWatcher customerTextWatcher;

    /**
     * A caller-held position kept for the caller; nothing else in this class reads it.
     */
    public int getP() {
        return position;
    }

    public void setP(int position) {
        this.position = position;
    }

    private int position = 0;

    private DataSet mDataSet = null;

    /**
     * Refreshes the suggestion data on each change and then forwards all three callbacks to the
     * delegate.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (customerTextWatcher != null) {
                customerTextWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text uses the no-filter query, and any other text is used as the filter. The
            // DataSet is updated before the delegate is called, so the delegate sees the refreshed
            // suggestions.
            if (TextUtils.isEmpty(s)) {
                List<String> mList = describleDataHelp.GetDescribleBeanBynull();
                mDataSet.addData(mList);
            } else {
                List<String> mList = describleDataHelp.GetDescribleBeanByDescrible(s.toString());
                mDataSet.addData(mList);
            }
            if (customerTextWatcher != null) {
                customerTextWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (customerTextWatcher != null) {
                customerTextWatcher.afterTextChanged(s);
            }
        }
    }

    /**
     * Set true by onSupportVisible and by media page dismissal. Set false by onSupportInvisible
     * and by the media page becoming visible.
     */
    private boolean is_ct_trouble_pop_show = false;

    private DescribleDataHelp describleDataHelp;

    private TYPE type = TYPE.CLEAR_TEXT;

    public void onSupportVisible() {
        this.is_ct_trouble_pop_show = true;
    }

    public void onSupportInvisible() {
        this.is_ct_trouble_pop_show = false;
    }

    private class InputOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private class InputMyAutoCompleteTextViewHelperListener implements MyAutoCompleteTextViewHelperListener {
        @Override
        public void resetMarkNum() {

        }

        /**
         * Ignores the typed string and returns the shared DataSet as the text watcher last filled
         * it.
         */
        @Override
        public DataSet refreshPostData(String s) {
            return mDataSet;
        }
    }
}
