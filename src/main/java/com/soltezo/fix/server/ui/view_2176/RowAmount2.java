/*
 * A form row like the amount row, except that it uses a NumberView for the value and adds a tip
 * line. XML attributes from row_view set the shared title on both left labels, the centre text
 * with its colour and visibility, and the tip. The tip is shown only when its attribute has text.
 * Child views are public fields that callers reach directly, and setTitle and getTitle keep the
 * two title labels in step.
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

public class RowAmount2 extends LinearLayout{

    //子控件
    public AlignTextView left_text;
    public TextView left_text_red_star;
    public TextView left_text2;
    public TextView tip;
    public TextView conter_text;
    /**
     * A NumberView, whereas the sibling amount row uses AmountView.
     */
    public NumberView amount;

    //模块属性可设置一些界面控制
    private final int VISIBLE = 0;
    /**
     * Private codes 0/1/2 read from attributes. They are not the framework's View constants, which
     * is why setVisibility maps each code to one of them.
     */
    private final int INVISIBLE = 1;
    private final int GONE = 2;

    //基本view和其上下文
    private View baseView;
    private Context context;

    // 仅上下文构造
    public RowAmount2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    // 带参构造
    public RowAmount2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    // 带参构造
    public RowAmount2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        init();
        initAttributes(attributeSet);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_amount_linear_layout2, this, true);
        left_text = baseView.findViewById(R.id.left_text);
        left_text2 = baseView.findViewById(R.id.left_text2);
        tip = baseView.findViewById(R.id.tip);
        conter_text = baseView.findViewById(R.id.conter_text);
        left_text_red_star = baseView.findViewById(R.id.left_text_red_star);
        amount = baseView.findViewById(R.id.amount);
    }

    /**
     * Same attribute positions as the sibling row, plus position 17 for the tip text. Missing
     * visibility values resolve to GONE, and a missing colour resolves to black.
     */
    private void initAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.row_view);
        String title = typedArray.getString(7);
        String tip_title = typedArray.getString(17);
        int visible_left_text = typedArray.getInt(8, GONE);
        int visible_left_text2 = typedArray.getInt(9, GONE);

        String conter_title = typedArray.getString(1);
        int visible_conter_text = typedArray.getInt(3, GONE);

        int text_color = typedArray.getColor(2, Color.BLACK);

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

        conter_text.setTextColor(text_color);

        // Unlike the other children, the tip has no visibility attribute. Non-empty text forces it
        // VISIBLE and anything else forces it GONE, whatever the layout file says.
        if (!TextUtils.isEmpty(tip_title)) {
            tip.setText(tip_title);
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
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

    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }

    /**
     * The result is trimmed, so a title with leading or trailing spaces comes back without them.
     */
    public String getTitle() {
        return left_text2.getText().toString().trim();
    }
}
