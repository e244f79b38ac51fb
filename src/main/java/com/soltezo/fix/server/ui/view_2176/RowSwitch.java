/*
 * Builds a labeled row from v_row_switch_linear_layout with a SwitchButton, a center text and a
 * tip line. When XML attributes are present, initAttributes sets the two label views, their
 * optional fixed width, the center text and its color, and the tip, once at construction. The
 * switch itself is left to callers through switch_button. setTitle writes both labels, and
 * getTitle reads back left_text2.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.suke.widget.SwitchButton;

public class RowSwitch extends LinearLayout {

    private Context context;
    private View baseView;

    public AlignTextView left_text;
    public TextView left_text2;
    public TextView tip;
    public SwitchButton switch_button;
    public TextView conter_text;

    public RowSwitch(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Only the XML constructors apply attributes; the Context-only constructor keeps the layout's
     * defaults.
     */
    public RowSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public RowSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_switch_linear_layout, this, true);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        tip = (TextView) baseView.findViewById(R.id.tip);
        switch_button = (SwitchButton) baseView.findViewById(R.id.switch_button);
        conter_text = (TextView) baseView.findViewById(R.id.conter_text);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_view);

        String left_text_str = typedArray.getString(7);
        String tip_str = typedArray.getString(17);
        int left_text_str_visible = typedArray.getInt(8, GONE);
        int left_text2_str_visible = typedArray.getInt(9, GONE);
        // Defaults to 0, which skips the fixed width below.
        float left_text_str_Width = typedArray.getDimension(11, 0);
        String hint2_text = typedArray.getString(1);
        int conter_text_str_visible = typedArray.getInt(3, GONE);

        int left_text_str_color = typedArray.getColor(2, Color.BLACK);

        if (!TextUtils.isEmpty(left_text_str)) {
            left_text.setText(left_text_str);
            left_text2.setText(left_text_str);
        }
        // Both labels share one LayoutParams object. Its width comes from DpOrPxUtils.dp2px of the
        // attribute value and its height from order_detail_minHeight.
        if (left_text_str_Width > 0) {
            LayoutParams linearParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            linearParams.width = DpOrPxUtils.dp2px(context, left_text_str_Width);
            linearParams.height = (int) context.getResources().getDimension(R.dimen.order_detail_minHeight);
            left_text.setLayoutParams(linearParams);
            left_text2.setLayoutParams(linearParams);
        }
        // Visibility values use this class's codes 0, 1 and 2; absent attributes default to 2,
        // which hides the view.
        setVisibility(left_text, left_text_str_visible);
        setVisibility(left_text2, left_text2_str_visible);

        if (!TextUtils.isEmpty(hint2_text)) {
            conter_text.setText(hint2_text);
        }
        setVisibility(conter_text, conter_text_str_visible);

        // Applied even when the color attribute is absent, so the center text then turns black.
        conter_text.setTextColor(left_text_str_color);

        // Unlike the other views, the tip is actively hidden when its text is empty, so once
        // attributes are read, its layout visibility is always overridden.
        if (!TextUtils.isEmpty(tip_str)) {
            tip.setText(tip_str);
            tip.setVisibility(VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
    }

    /**
     * These hide View's same-named constants inside this class. Only VISIBLE matches View's value,
     * so tip.setVisibility(VISIBLE) still shows the tip.
     */
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    /**
     * Codes outside 0 to 2 leave the view unchanged.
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

    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }
    /**
     * Reads left_text2 only, so a title written straight to left_text is not returned.
     */
    public String getTitle(){
        return left_text2.getText().toString().trim();
    }
}
