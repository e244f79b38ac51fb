/*
 * Builds a labelled form row from one inflated layout that holds label texts and three alternative
 * input widgets: a clearable edit field, a plain text view and an auto-complete field. `type`
 * decides which widget is shown, and getText, setText, append, getEditText and
 * setOnFocusChangeListener then route to that widget only. Typing feeds the suggestions: each
 * change in the two editable fields queries DescribleDataHelp and adds the hits to mDataSet, and
 * the auto-complete helper listener hands that set back when asked. A visibility flag decides
 * whether focusing an empty auto-complete field re-sets its text. onSupportVisible,
 * onSupportInvisible and the fragment's media pager all toggle that flag.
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
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextView;
import com.soltezo.fix.server.ui.view.AutoCompleteTextView.MyAutoCompleteTextViewHelperListener;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;

import java.util.List;

public class RowEditView<customerTextWatcher> extends LinearLayout {
    private Context context;
    public TextView red_star;
    public TextView left_text2, left_text3;
    public AlignTextView left_text;
    public ClearEditText left_edit_text;
    public TextView left_edit_text_tv;
    public MyAutoCompleteTextView left_edit_text_auto_complete;
    public TextView right_text;
    public ImageView right_arr;
    public TextView right_location;

    /**
     * Index kept for callers through getP and setP; nothing else in this class reads it.
     */
    private int position = 0;
    /**
     * Suggestion set shared by two parts: MyTextWatcher adds each query result to it, and the
     * auto-complete helper listener returns it.
     */
    private DataSet mDataSet = null;
    /**
     * True after onSupportVisible or a media pager dismiss, and false after onSupportInvisible or
     * the pager becoming visible. Whichever of these events fires last decides, and the focus
     * listener only re-sets empty text while it is true.
     */
    private boolean is_ct_trouble_pop_show = false;

    /**
     * Only one caller watcher is kept. Every forwarding MyTextWatcher reads this field at callback
     * time, so a later addTextChangedListener call redirects all of them.
     */
    private TextWatcher customerTextWatcher;

    private View baseView;


    private DescribleDataHelp describleDataHelp;  //描述帮助类

    /**
     * 输入框类型
     */
    public enum TYPE {//输入框类型
        AUTO_COMPLETE,  //自动完成
        CLEAR_TEXT,   //输入框
        TEXT
    }

    /**
     * Default when the row is built from code. The attribute path replaces it and falls to TEXT
     * when no input type attribute is given, because that attribute's default code is GONE (2).
     */
    private TYPE type = TYPE.CLEAR_TEXT;

    /**
     * Attribute codes 0, 1 and 2, not the View constants of the same names (0, 4, 8). Inside this
     * class these names hide the View ones, so View.VISIBLE etc. must be qualified; setVisibility
     * below translates, e.g. code 1 becomes View.INVISIBLE.
     */
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    public RowEditView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Attributes are applied after init because they write into the child views that init
        // looks up.
        initAttributes(attrs);
    }

    public RowEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
        initAttributes(attrs);
    }


    private void init() {
        // attachToRoot true puts the inflated children directly inside this LinearLayout.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_edit_linear_layout, this, true);
        red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        left_text3 = (TextView) baseView.findViewById(R.id.left_text3);
        left_edit_text = (ClearEditText) baseView.findViewById(R.id.left_edit_text);
        left_edit_text_tv = (TextView) baseView.findViewById(R.id.left_edit_text_tv);
        left_edit_text_auto_complete = (MyAutoCompleteTextView) baseView.findViewById(R.id.left_edit_text_auto_complete);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
        right_location = (TextView) baseView.findViewById(R.id.right_location);

        describleDataHelp = new DescribleDataHelp(context);
        mDataSet = new DataSet();
        left_edit_text_auto_complete.setOnItemSelectedListener(new InputOnItemSelectedListener());    //自动完成listener
        left_edit_text_auto_complete.setAutoCompleteTextViewHelpListener(new InputMyAutoCompleteTextViewHelperListener());//自动完成listener
        // When the flag allows it and the current text is empty, setting "" again fires any
        // attached MyTextWatcher with empty text, which reloads mDataSet with the no-filter query.
        // A later setOnFocusChangeListener call while type is AUTO_COMPLETE replaces this
        // listener.
        left_edit_text_auto_complete.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (is_ct_trouble_pop_show && TextUtils.isEmpty(getText()))
                        setText("");
                }
            }
        });
        // A tap on an empty auto-complete field does the same re-set, without checking the flag.
        left_edit_text_auto_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(left_edit_text_auto_complete.getText()))
                    left_edit_text_auto_complete.setText("");
            }
        });
    }

    /**
     * 有下拉框时传入fragment，传入编辑框类型
     *
     * @param baseFragment
     * @param type
     */
    public void setBaseFragment(BaseFragment baseFragment, TYPE type, final int liness) {
        // With no fragment nothing changes: neither the type, the line count nor the media pager
        // hooks are applied.
        if (baseFragment == null)
            return;
        this.type = type;

        // Same visibility switch as setType, so the routed methods target the widget shown from
        // here on.
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(View.VISIBLE);
                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case AUTO_COMPLETE:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_auto_complete.setVisibility(View.VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.VISIBLE);
                break;
        }
        // -1 keeps each widget's current line count; any other value goes to all three widgets,
        // e.g. 3 gives three-line fields.
        if (liness != -1) {
            left_edit_text.setLines(liness);
            left_edit_text_auto_complete.setLines(liness);
            left_edit_text_tv.setLines(liness);
        }

        if (baseFragment.mediaViewPage != null) {
            baseFragment.mediaViewPage.setOnVisibilityChange(new MediaViewPage.OnVisibilityChange() {
                @Override
                public void onVisibilityChange(int v) {
                    if (v == View.VISIBLE) {//可见时不显示下拉框
                        is_ct_trouble_pop_show = false;
                    }
                }
            });
            baseFragment.mediaViewPage.setOnDismiss(new MediaViewPage.OnDismiss() {
                @Override
                public void onDismiss() {//隐藏时允许显示下拉框
                    is_ct_trouble_pop_show = true;
                }
            });
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        left_edit_text.setEnabled(enabled);
        left_edit_text_auto_complete.setEnabled(enabled);
    }

    @Override
    public void setClickable(boolean enabled) {
        left_edit_text.setClickable(enabled);
        left_edit_text_auto_complete.setClickable(enabled);
    }

    /**
     * Writes both label views but not left_text3, which only the attribute path fills.
     */
    public void setLeftText(String text) {
        left_text.setText(text);
        left_text2.setText(text);
    }


    /**
     * Returns the widget of the current type, the same one getText and setText use.
     */
    public View getEditText() {
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text;
            case AUTO_COMPLETE:
                return left_edit_text_auto_complete;
            case TEXT:
                return left_edit_text_tv;
            default:
                return null;
        }
    }

    /**
     * Changes only visibility and routing. Line counts and pager hooks stay as setBaseFragment
     * left them, and text already in another widget is not moved.
     */
    public void setType(TYPE type) {
        this.type = type;
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setVisibility(View.VISIBLE);
                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case AUTO_COMPLETE:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_auto_complete.setVisibility(View.VISIBLE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;
            case TEXT:
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the clearable field receives this setting.
     */
    public void setInputConnection(int type) {
        left_edit_text.setInputConnection(type);
    }

    public void saveText() {
        // Stores the trimmed text of the current widget together with the current time in
        // milliseconds, turned into a string.
        describleDataHelp.SaveDescrible(getText(), System.currentTimeMillis() + "");
    }

    public String getText() {
        // Reads only the widget of the current type and trims it, e.g. "  pump leak " gives "pump
        // leak".
        switch (type) {
            case CLEAR_TEXT:
                return left_edit_text.getText().toString().trim();
            case AUTO_COMPLETE:
                return left_edit_text_auto_complete.getText().toString().trim();
            case TEXT:
                return left_edit_text_tv.getText().toString().trim();
            default:
                return "";
        }
    }

    public void setText(String text) {
        // Writes only the current widget. The hidden ones keep their old text, which is what shows
        // if the type is switched later.
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setText(text);
                break;
            case AUTO_COMPLETE:
                left_edit_text_auto_complete.setText(text);
                break;
            case TEXT:
                left_edit_text_tv.setText(text);
                break;
        }
    }

    /**
     * Writes all three widgets, so the content survives a later setType.
     */
    public void setAllText(String text) {
        left_edit_text_auto_complete.setText(text);
        left_edit_text.setText(text);
        left_edit_text_tv.setText(text);
    }

    public void setHint(String text) {
        left_edit_text_auto_complete.setHint(text);
        left_edit_text.setHint(text);
        left_edit_text_tv.setHint(text);
    }

    public String getHint() {
        // The text view's hint is never consulted. The auto-complete hint wins when it is
        // non-empty; otherwise the clearable field's hint is returned, even if it is empty.
        String hint1 = left_edit_text_auto_complete.getHint().toString().trim();
        String hint2 = left_edit_text.getHint().toString().trim();

        if (!TextUtils.isEmpty(hint1))
            return hint1;

        return hint2;
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        // Each call attaches another forwarder to both editable fields, while only the latest
        // watcher passed in is called; the text view gets no watcher.
        customerTextWatcher = textWatcher;
        left_edit_text_auto_complete.addTextChangedListener(new MyTextWatcher());
        left_edit_text.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Routes the listener to the current widget. For AUTO_COMPLETE it replaces the refresh
        // listener set in init, and for TEXT it is dropped.
        switch (type) {
            case CLEAR_TEXT:
                left_edit_text.setOnFocusChangeListener(onFocusChangeListener);
                break;
            case AUTO_COMPLETE:
                left_edit_text_auto_complete.setOnFocusChangeListener(onFocusChangeListener);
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
            case AUTO_COMPLETE:
                left_edit_text_auto_complete.append(text);
                break;
            case TEXT:
                left_edit_text_tv.append(text);
                break;
        }
    }

    //属性获取
    private void initAttributes(AttributeSet attrs) {
        // Reads row_view attributes by index. Content, hint and hint colour go only to the widget
        // that the input type selects, and absent integer attributes default to code 2 (hidden).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.row_view);
        String left_text_content_r = a.getString(7);
        int left_text_r = a.getInt(8, GONE);
        int right_location_visibility_r = a.getInt(13, GONE);
        int left_text2_r = a.getInt(9, GONE);
        int left_text3_r = a.getInt(10, GONE);
        a.getString(1);
        String hint_text_r = a.getString(4);
        String contant_text_r = a.getString(5);
        int edit_text_visibility_r = a.getInt(3, GONE);
        int edit_text_hint_color_r = a.getColor(2, Color.BLACK);
        String right_location_text_r = a.getString(15);
        a.getInt(16, GONE);
        int right_arr_r = a.getInt(0, GONE);
        int input_type_t = a.getInt(18, GONE);
        a.getInt(12, GONE);

        // Label text is copied into all three label views only when non-empty, so a missing
        // attribute keeps the layout's text.
        if (!TextUtils.isEmpty(left_text_content_r)) {
            left_text.setText(left_text_content_r);
            left_text2.setText(left_text_content_r);
            left_text3.setText(left_text_content_r);
        }
        setVisibility(left_text, left_text_r);
        setVisibility(left_text2, left_text2_r);
        setVisibility(left_text3, left_text3_r);

        if (!TextUtils.isEmpty(right_location_text_r))
            right_location.setText(right_location_text_r);
        setVisibility(right_location, right_location_visibility_r);
        setVisibility(right_arr, right_arr_r);

        // Input type code 0 selects AUTO_COMPLETE, 1 selects CLEAR_TEXT, and 2 (also the default)
        // selects TEXT. Any other code leaves type at CLEAR_TEXT and touches no widget.
        switch (input_type_t) {
            case VISIBLE://AUTO
                type = TYPE.AUTO_COMPLETE;
                if (!TextUtils.isEmpty(contant_text_r))
                    left_edit_text_auto_complete.setText(contant_text_r);
                if (!TextUtils.isEmpty(hint_text_r))
                    left_edit_text_auto_complete.setHint(hint_text_r);

                // The chosen widget's visibility also comes from an attribute defaulting to code
                // 2, so without it the chosen widget is hidden too.
                setVisibility(left_edit_text_auto_complete, edit_text_visibility_r);
                left_edit_text_auto_complete.setHintTextColor(edit_text_hint_color_r);

                // The other two widgets are hidden, so at most the chosen one shows.
                left_edit_text.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;

            case INVISIBLE://CLEAR_TEXT
                type = TYPE.CLEAR_TEXT;
                if (!TextUtils.isEmpty(contant_text_r))
                    left_edit_text.setText(contant_text_r);
                if (!TextUtils.isEmpty(hint_text_r))
                    left_edit_text.setHint(hint_text_r);

                setVisibility(left_edit_text, edit_text_visibility_r);

                left_edit_text.setHintTextColor(edit_text_hint_color_r);

                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text_tv.setVisibility(View.GONE);
                break;

            case GONE://TEXT
                type = TYPE.TEXT;
                if (!TextUtils.isEmpty(contant_text_r))
                    left_edit_text_tv.setText(contant_text_r);
                if (!TextUtils.isEmpty(hint_text_r))
                    left_edit_text_tv.setHint(hint_text_r);

                setVisibility(left_edit_text_tv, edit_text_visibility_r);

                left_edit_text_tv.setHintTextColor(edit_text_hint_color_r);

                left_edit_text_auto_complete.setVisibility(View.GONE);
                left_edit_text.setVisibility(View.GONE);
                break;
        }

    }

    private void setVisibility(View v, int visibility) {
        // Translates attribute codes 0/1/2 to View constants; any other code leaves the view's
        // visibility unchanged. This is a private overload, not View.setVisibility(int).
        switch (visibility) {
            case VISIBLE:
                v.setVisibility(View.VISIBLE);
                break;

            case INVISIBLE:
                v.setVisibility(View.INVISIBLE);
                break;

            case GONE:
                v.setVisibility(View.GONE);
                break;
        }
    }

    public int getP() {
        return position;
    }

    public void setP(int position) {
        this.position = position;
    }

    private class InputOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * 返回自动完成数据
     */
    private class InputMyAutoCompleteTextViewHelperListener implements MyAutoCompleteTextViewHelperListener {
        @Override
        public DataSet refreshPostData(String searchString) {
            // Ignores searchString and returns the set built by the last text change, so
            // suggestions follow MyTextWatcher's query rather than the string passed here.
            return mDataSet;
        }

        @Override
        public void resetMarkNum() {
        }
    }

    /**
     * Forwarder attached to both editable fields; it refreshes suggestions before passing each
     * callback on to customerTextWatcher.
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
            // Empty text runs the no-filter query; any other text queries by the whole current
            // text. The results are added to mDataSet before the caller's watcher sees the change.
            if (TextUtils.isEmpty(s)) {
                List<String> cdb = describleDataHelp.GetDescribleBeanBynull();
                mDataSet.addData(cdb);
            } else {
                List<String> cdb = describleDataHelp.GetDescribleBeanByDescrible(s.toString());
                mDataSet.addData(cdb);//添加数据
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
     * 页面可见时允许显示下拉列表
     */
    public void onSupportVisible() {
        is_ct_trouble_pop_show = true;
    }

    public void onSupportInvisible() {
        // Blocks the empty-text re-set and passes 0 to the auto-complete field's setState_Pop.
        is_ct_trouble_pop_show = false;
        left_edit_text_auto_complete.setState_Pop(0);
    }
}
