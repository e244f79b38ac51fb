/*
 * A form row made of two title labels, a required-mark label, a centre text and an AmountView, all
 * inflated from one layout and exposed as public fields. When the row is built from XML, the
 * row_view attributes set the title on both labels, the centre text, the visibility of each, and
 * the centre text colour. setTitle and getTitle work on the labels after construction.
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
import com.soltezo.fix.server.ui.view.AmountView;

public class RowAmount extends LinearLayout{

    //子控件
    public AlignTextView left_text;
    public TextView left_text_red_star;
    public TextView left_text2;
    public TextView conter_text;
    public AmountView amount;

    //模块属性可设置一些界面控制
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    //基本view和其上下文
    private View baseView;
    private Context context;

    // 仅上下文构造
    public RowAmount(Context context) {
        super(context);
        this.context = context;
        init();
    }

    // 带参构造
    public RowAmount(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    // 带参构造
    public RowAmount(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_amount_linear_layout, this, true);
        left_text = baseView.findViewById(R.id.left_text);
        left_text2 = baseView.findViewById(R.id.left_text2);
        conter_text = baseView.findViewById(R.id.conter_text);
        left_text_red_star = baseView.findViewById(R.id.left_text_red_star);
        amount = baseView.findViewById(R.id.amount);
    }

    /**
     * Reads by position within the row_view styleable array, which the other row views share. Each
     * visibility attribute defaults to GONE (2), so a row that omits one hides that label.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.row_view);
        String title = typedArray.getString(7);
        int visible_left_text = typedArray.getInt(8, GONE);
        int visible_left_text2 = typedArray.getInt(9, GONE);

        String conter_title = typedArray.getString(1);
        int visible_conter_text = typedArray.getInt(3, GONE);

        int text_color = typedArray.getColor(2, Color.BLACK);

        // An empty or missing title leaves the layout's own text, but the visibility values below
        // are still applied.
        if (!TextUtils.isEmpty(title)) {
            left_text.setText(title);
            left_text2.setText(title);
        }
        setVisibility(left_text, visible_left_text);
        setVisibility(left_text2, visible_left_text2);

        if (!TextUtils.isEmpty(conter_title)) {
            conter_text.setText(conter_title);
        }
        setVisibility(conter_text, visible_conter_text);

        // Always applied. It falls back to black when the attribute is absent, which overrides any
        // colour set in the layout file.
        conter_text.setTextColor(text_color);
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

    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }

    /**
     * Reads only left_text2. This matches left_text because both setTitle and the title attribute
     * write the same string to both labels.
     */
    public String getTitle() {
        return left_text2.getText().toString().trim();
    }
}
