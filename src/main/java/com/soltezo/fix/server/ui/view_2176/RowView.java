/*
 * Builds a configurable row for work-order detail screens. Each constructor inflates one fixed
 * layout into this LinearLayout, and init binds the child views to public fields that callers then
 * change directly. When XML attributes are given, initAttributes applies the title, center text,
 * right text, arrow and red star settings, using a small 0/1/2 visibility code. The title is
 * written to both left text views, and getTitle reads it back from the second one.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;

/**
 * 工单详情的一些单项选择的 view
 */
public class RowView extends LinearLayout {
    private Context context;
    private View baseView;
    public LinearLayout root;
    public AlignTextView left_text;
    public TextView left_text2;
    public TextView left_text_red_star;
    public TextView conter_text;
    public ImageView conter_text_image;
    public TextView right_text;
    public TextView weight;
    public TextView right_red_point;
    public ImageView right_arr;
    public ImageView right_arr2;
    public ImageView right_state_image;
    public TextView conter_text_tip;
    public TextView conter_text_tip2;

    public LinearLayout bottom_stat_ly;
    public TextView bottom_stat_1;
    public TextView bottom_stat_2;

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * Defaults to false and changes only through setHasData; nothing in the display depends on it.
     */
    private boolean hasData = false;//是否有数据


    /**
     * Attribute visibility codes: 0 shows the view, 1 hides it but keeps its space, and 2 removes
     * it from layout. These fields hide the inherited View constants of the same names inside this
     * class, so setVisibility must write the real ones as View.VISIBLE and so on.
     */
    private final int VISIBLE = 0;
    private final int INVISIBLE = 1;
    private final int GONE = 2;
    private final int ALL = 0;
    private final int HELF = 1;


    /**
     * A row built in code skips initAttributes, so every child keeps the text and visibility of
     * the inflated layout.
     */
    public RowView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initAttributes, because the attribute step writes into the child views
     * that init looks up.
     */
    public RowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        // With this row as the parent and attachToRoot true, the layout is added as a child and
        // the inflater returns this row itself, so the lookups below search this instance's tree.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_linear_layout, this, true);
        root = (LinearLayout) baseView.findViewById(R.id.root);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        left_text_red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);
        conter_text = (TextView) baseView.findViewById(R.id.conter_text);
        conter_text_image = (ImageView) baseView.findViewById(R.id.conter_text_image);
        right_text = (TextView) baseView.findViewById(R.id.right_text);
        weight = (TextView) baseView.findViewById(R.id.weight);
        right_red_point = (TextView) baseView.findViewById(R.id.right_red_point);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
        right_arr2 = (ImageView) baseView.findViewById(R.id.right_arr2);
        right_state_image = (ImageView) baseView.findViewById(R.id.right_state_image);
        conter_text_tip = (TextView) baseView.findViewById(R.id.conter_text_tip);
        conter_text_tip2 = (TextView) baseView.findViewById(R.id.conter_text_tip2);


        bottom_stat_ly = (LinearLayout) baseView.findViewById(R.id.bottom_stat_ly);
        bottom_stat_1 = (TextView) baseView.findViewById(R.id.bottom_stat_1);
        bottom_stat_2 = (TextView) baseView.findViewById(R.id.bottom_stat_2);
    }

    /**
     * Reads values by their index in the row_view styleable array. An absent visibility attribute
     * falls back to GONE, except for the red star, which falls back to INVISIBLE so it still takes
     * up its width.
     */
    private void initAttributes(AttributeSet attrs){
        @SuppressLint("Recycle") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_view);
        String titlerText = typedArray.getString(7);
        int titleVisiable = typedArray.getInt(8, GONE);
        int titleVisiable2 = typedArray.getInt(9, GONE);
        String contertext = typedArray.getString(1);
        int contertextVisiable = typedArray.getInt(3, GONE);
        int contertextColor = typedArray.getColor(2, Color.BLACK);
        String rightText = typedArray.getString(15);
        int rightVisiable = typedArray.getInt(16, GONE);
        int arrVisiable = typedArray.getInt(0, GONE);

        int red_star_Visiable = typedArray.getInt(14, INVISIBLE);

        //显示
        if (!TextUtils.isEmpty(titlerText)) {
            left_text.setText(titlerText);
            left_text2.setText(titlerText);
        }
        // Visibility is applied even when no title was given, so with no visibility attributes
        // both left views become GONE.
        setVisibility(left_text, titleVisiable);
        setVisibility(left_text2, titleVisiable2);

        if (!TextUtils.isEmpty(contertext)) {
            conter_text.setText(contertext);
        }
        setVisibility(conter_text, contertextVisiable);
        // The color is always applied, so a row with no color attribute gets black center text
        // even if the layout sets another color.
        conter_text.setTextColor(contertextColor);

        if (!TextUtils.isEmpty(rightText)) {
            right_text.setText(rightText);
        }
        setVisibility(right_text, rightVisiable);

        setVisibility(right_arr, arrVisiable);


        setVisibility(left_text_red_star,red_star_Visiable);
    }


    /**
     * Maps the 0/1/2 attribute code to a View visibility. Any other value matches no case and
     * leaves the view as it is.
     */
    private void setVisibility(View view, int type) {
        switch (type) {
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

    /**
     * Writes both left views so that whichever one is visible shows the same title, and so that
     * getTitle, which reads the second view, matches.
     */
    public void setTitle(String title){
        left_text.setText(title);
        left_text2.setText(title);
    }

    public void setRight_text(String text) {
        right_text.setText(text);
    }

    /**
     * Returns the second left view's text with surrounding whitespace removed; for example, "
     * Address " gives "Address".
     */
    public String getTitle(){
        return left_text2.getText().toString().trim();
    }

}
