/*
 * Displays a label and value pair, with an optional image on the right, inflated from
 * v_confirmed_info. The label can come from the first attribute of the ConfirmedInfoTextView
 * styleable in XML, or from setLeft. The value setters differ in how they treat empty input: some
 * keep the old text and others show a fixed placeholder. Images are loaded through the shared
 * Universal Image Loader instance, using display options taken from ImageUtil in the constructor.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConfirmedInfoTextView extends LinearLayout {

    private Context context;
    private View baseView;
    public TextView left;
    public TextView right;
    public ImageView rightImage;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public ConfirmedInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions();
    }

    private void init(AttributeSet attrs) {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_confirmed_info, this, true);
        left = (TextView) baseView.findViewById(R.id.v_confirmed_info_left);
        right = (TextView) baseView.findViewById(R.id.v_confirmed_info_right);
        rightImage = (ImageView) baseView.findViewById(R.id.v_confirmed_info_right_image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfirmedInfoTextView);
        // Index 0 is the first attribute declared in the ConfirmedInfoTextView styleable. An
        // absent or empty value leaves the label the layout already defines.
        String left_text = typedArray.getString(0);
        if (!TextUtils.isEmpty(left_text)) {
            left.setText(left_text);
        }
    }

    public void setRight(String rightStr) {
        // Null or empty input leaves whatever text the right view already shows.
        if (!TextUtils.isEmpty(rightStr)) {
            right.setText(rightStr);
        }
    }

    public void setRightCheckEmpty(String rightStr) {
        if (!TextUtils.isEmpty(rightStr)) {
            right.setText(rightStr);
        } else {
            right.setText("暂无");
        }
    }

    public void setRightCheckEmptyForMoney(String rightStr) {
        if (!TextUtils.isEmpty(rightStr)) {
            // Example: "12.50" is shown as "￥12.50" with the currency sign in front. Null or empty
            // input gives the same placeholder as setRightCheckEmpty.
            right.setText("￥"+rightStr);
        } else {
            right.setText("暂无");
        }
    }

    public void setRightEmpty() {
        right.setText("");
    }

    public void setLeft(String leftStr) {
        left.setText(leftStr);
    }

    public void setRightImage(String url) {

        imageLoader.displayImage(url, rightImage, options);
    }

    public void setRightBold(boolean isBold){
        // Fake bold is drawn by the paint itself, so it applies to whatever font the right view
        // uses, with no bold typeface needed.
        TextPaint textPaint = right.getPaint();
        textPaint.setFakeBoldText(isBold);
    }

}
