/*
 * Builds a form row from v_row_money_linear_layout with label views, a money input and a read-only
 * text view. The mode in type decides which of the two value fields is shown, and which one
 * getText, setText, append and getEditText act on. XML attributes set the labels, the visibilities
 * and the starting mode once, in initAttributes; setType and setBaseFragment can switch the mode
 * later. Each edit of the money input looks up matching strings through DescribleDataHelp into
 * mDataSet, then forwards the event to the single watcher stored in customerTextWatcher. A flag is
 * toggled by the fragment's media page callbacks and by onSupportVisible and onSupportInvisible.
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
import com.soltezo.fix.server.ui.view.MoneyEditView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;

import java.util.List;

public class RowMoneyView<customerTextWatcher> extends LinearLayout {

    private Context context;
    private View baseView;

    public AlignTextView left_text;
    public TextView left_text2;
    public TextView left_text3;
    public TextView red_star;

    public MoneyEditView left_edit_text;
    public TextView left_edit_text_tv;

    public ImageView right_arr;
    public TextView right_location;

    private TextWatcher customerTextWatcher;
    /**
     * Plain int kept for callers through getP and setP; nothing in this class reads it.
     */
    private int position = 0;

    private DescribleDataHelp describleDataHelp;
    private DataSet mDataSet = null;

    /**
     * Set false when the fragment's media page becomes visible or onSupportInvisible runs, and
     * true when the page is dismissed or onSupportVisible runs.
     */
    private boolean is_ct_trouble_pop_show = false;

    /**
     * Starts as CLEAR_TEXT. initAttributes turns it into TEXT when the mode attribute is absent,
     * because that attribute's default resolves to 2.
     */
    private TYPE type = TYPE.CLEAR_TEXT;

    public static enum TYPE {

        CLEAR_TEXT, TEXT;
    };

    /**
     * Skips initAttributes, so the row keeps CLEAR_TEXT and the visibilities from the layout file.
     */
    public RowMoneyView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public RowMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    /**
     * Must run before initAttributes, which writes into the child views looked up here.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_money_linear_layout, this, true);

        red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);

        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        left_text3 = (TextView) baseView.findViewById(R.id.left_text3);
        left_edit_text = (MoneyEditView) baseView.findViewById(R.id.left_edit_text);
        left_edit_text_tv = (TextView) baseView.findViewById(R.id.left_edit_text_tv);

        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
        right_location = (TextView) baseView.findViewById(R.id.right_location);

        describleDataHelp = new DescribleDataHelp(context);
        mDataSet = new DataSet();
    }

    /**
     * A null fragment returns before anything changes, so the row keeps its previous mode and line
     * count.
     */
    public void setBaseFragment(final BaseFragment fragment, TYPE type, int minLine) {
        if (fragment == null) {
            return;
        }
        this.type = type;
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(VISIBLE);
                break;
        }

        // -1 keeps the line counts from the layout. Any other value goes to both fields, e.g. 3
        // makes each field three lines tall.
        if (minLine != -1) {
            left_edit_text.setLines(minLine);
            left_edit_text_tv.setLines(minLine);
        }

        // Without a media page the flag is left as it is.
        if (fragment.mediaViewPage != null) {
            fragment.mediaViewPage.setOnVisibilityChange(new MediaViewPage.OnVisibilityChange() {
                @Override
                public void onVisibilityChange(int visibility) {
                    if (visibility == View.VISIBLE) {
                        is_ct_trouble_pop_show = false;
                    }
                }
            });
            fragment.mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                @Override
                public void onDismiss() {
                    is_ct_trouble_pop_show = true;
                }
            });
        }


    }

    /**
     * Only the money input is enabled or disabled; the text view shown in TEXT mode is not
     * touched.
     */
    @Override
    public void setEnabled(boolean edit) {
        left_edit_text.setEnabled(edit);
    }

    @Override
    public void setClickable(boolean clickable) {
        left_edit_text.setClickable(clickable);
    }

    /**
     * Writes the two main label views but not left_text3, which only initAttributes fills.
     */
    public void setLeftText(String text) {
        left_text.setText(text);
        left_text2.setText(text);
    }

    /**
     * Returns the field that holds the value in the current mode, typed as View because the two
     * fields are different classes.
     */
    public View getEditText() {
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text;
            case TEXT:
                return left_edit_text_tv;
        }
        return null;
    }

    public void setType(final TYPE type) {
        this.type = type;
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Trims the result, so " 12.50 " comes back as "12.50".
     */
    public String getText() {
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text.getText().toString().trim();
            case TEXT:
                return left_edit_text_tv.getText().toString().trim();
        }
        return "";
    }

    /**
     * Writes only the field of the current mode; setAllText keeps both fields in step across a
     * later setType.
     */
    public void setText(String text) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setText(text);
                break;
            case TEXT:
                left_edit_text_tv.setText(text);
                break;
        }
    }

    public void setAllText(String text) {
        left_edit_text.setText(text);
        left_edit_text_tv.setText(text);
    }

    public void setHint(String hint) {
        left_edit_text.setHint(hint);
        left_edit_text_tv.setHint(hint);
    }

    /**
     * Reads the money input's hint in either mode. When no hint has been set, getHint() returns
     * null and toString() throws NullPointerException.
     */
    public String getHint() {
        return left_edit_text.getHint().toString().trim();
    }

    /**
     * Each call adds another MyTextWatcher to the money input while replacing the stored watcher,
     * so after two calls the newest watcher receives each event twice. Edits to the TEXT-mode view
     * reach no watcher.
     */
    public void addTextChangedListener(TextWatcher textWatchers) {
        customerTextWatcher = textWatchers;
        left_edit_text.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * This overrides the View method, so the row itself never gets the listener; in TEXT mode the
     * listener is dropped entirely.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setOnFocusChangeListener(focusChangeListener);
                break;
            case TEXT:
                break;
        }
    }

    public void append(String text) {
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.append(text);
                break;
            case TEXT:
                left_edit_text_tv.append(text);
                break;
        }
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (customerTextWatcher != null) {
                customerTextWatcher.beforeTextChanged(charSequence, i, i1, i2);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Null or empty text uses the lookup without a keyword. Otherwise the full current
            // text is the keyword, so typing "12" queries "12", not just the new character.
            if (TextUtils.isEmpty(charSequence)) {
                List<String> describleBeans = describleDataHelp.GetDescribleBeanBynull();
                mDataSet.addData(describleBeans);

            } else {
                List<String> describleBeans = describleDataHelp.GetDescribleBeanByDescrible(charSequence.toString());
                mDataSet.addData(describleBeans);
            }

            // The lookup runs first, so the caller's watcher already sees mDataSet updated.
            if (customerTextWatcher != null) {
                customerTextWatcher.onTextChanged(charSequence, i, i1, i2);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (customerTextWatcher != null) {
                customerTextWatcher.afterTextChanged(editable);
            }
        }
    }

    /**
     * Returns the same mDataSet for any keyword, so suggestions reflect whatever the last text
     * change loaded.
     */
    private class InputMyAutoCompleteTextViewHelperListener implements MyAutoCompleteTextViewHelperListener {

        public InputMyAutoCompleteTextViewHelperListener() {

        }

        @Override
        public DataSet refreshPostData(String keyWords) {
            return mDataSet;
        }

        @Override
        public void resetMarkNum() {

        }

    }

    /**
     * Both callbacks are empty, so a selection changes nothing in the row.
     */
    private class InputOnItemSelectedListener implements
            AdapterView.OnItemSelectedListener {

        public InputOnItemSelectedListener() {

        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Values are read by position from row_view. Each visibility value uses this class's codes 0,
     * 1 and 2 and defaults to 2, so a view whose attribute is absent is set GONE.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_view);

        String left_text_str = typedArray.getString(7);
        int left_text_str_visible = typedArray.getInt(8, GONE);
        int red_text_visible = typedArray.getInt(14, GONE);
        int left_text2_str_visible = typedArray.getInt(9, GONE);
        int left_text3_str_visible = typedArray.getInt(10, GONE);
        typedArray.getString(1);

        String left_edit_str = typedArray.getString(4);
        String left_edit_text_str = typedArray.getString(5);
        int left_edit_str_visible = typedArray.getInt(3, GONE);

        int left_text_str_color = typedArray.getColor(2, Color.BLACK);

        String right_location_str = typedArray.getString(15);
        int right_location_str_color = typedArray.getInt(16, GONE);
        int right_location_visible = typedArray.getInt(13, GONE);

        int right_arr_visible = typedArray.getInt(0, GONE);

        // When absent this defaults to 2 and selects TEXT mode; if the edit visibility attribute
        // is also absent, both value fields end up GONE.
        int left_flag = typedArray.getInt(18, GONE);
        typedArray.getInt(12, GONE);

        // An empty or absent label leaves the layout's text in all three label views.
        if (!TextUtils.isEmpty(left_text_str)) {
            left_text.setText(left_text_str);
            left_text2.setText(left_text_str);
            left_text3.setText(left_text_str);
        }

        setVisibility(left_text, left_text_str_visible);
        setVisibility(left_text2, left_text2_str_visible);
        setVisibility(left_text3, left_text3_str_visible);

        if (!TextUtils.isEmpty(right_location_str)) {
            right_location.setText(right_location_str);
        }
        // The location view's visibility comes from the location attribute, the red star's from
        // the red-star attribute.
        setVisibility(right_location, right_location_visible);
        setVisibility(red_star, red_text_visible);
        setVisibility(right_arr, right_arr_visible);

        // 1: editable input, 2: plain text
        switch (left_flag) {
            // Values other than 1 and 2 leave type at CLEAR_TEXT and both fields as the layout set
            // them.
            case 1:
                type = TYPE.CLEAR_TEXT;
                if (!TextUtils.isEmpty(left_edit_text_str)) {
                    left_edit_text.setText(left_edit_text_str);
                }
                if (!TextUtils.isEmpty(left_edit_str)) {
                    left_edit_text.setHint(left_edit_str);
                }
                setVisibility(left_edit_text, left_edit_str_visible);
                // The color attribute is applied to the hint text only, not to typed text.
                left_edit_text.setHintTextColor(left_text_str_color);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case 2:
                type = TYPE.TEXT;
                if (!TextUtils.isEmpty(left_edit_text_str)) {
                    left_edit_text_tv.setText(left_edit_text_str);
                }
                if (!TextUtils.isEmpty(left_edit_str)) {
                    left_edit_text_tv.setHint(left_edit_str);
                }
                setVisibility(left_edit_text_tv, left_edit_str_visible);
                left_edit_text_tv.setHintTextColor(left_text_str_color);
                left_edit_text.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * These hide View's inherited constants inside this class. VISIBLE equals View.VISIBLE (0),
     * but INVISIBLE and GONE differ from View's 4 and 8, so a bare GONE here means attribute code
     * 2.
     */
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    /**
     * Overload, not an override of View.setVisibility(int). Codes outside 0 to 2 leave the view
     * unchanged.
     */
    private void setVisibility(View view, int visible) {
        switch (visible) {
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
                break;
        }
    }

    public int getP() {
        return position;
    }

    public void setP(int p) {
        this.position = p;
    }

    /**
     * Sets the same value that the media page's dismiss callback sets.
     */
    public void onSupportVisible() {
        is_ct_trouble_pop_show = true;
    }

    public void onSupportInvisible() {
        is_ct_trouble_pop_show = false;
    }

}
