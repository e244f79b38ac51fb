/*
 * Draws a filled circle with a coloured ring behind the text of a TextView. Colours come from the
 * CircleTextView styleable at construction, and onMeasure sizes the circle from the measured
 * width. onDraw paints the two circles before letting TextView draw the text on top. setCircleText
 * caps large numbers, picks a dip size by string length and hides the view when the text is empty.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * 空心圆+文字，自适应文字大小
 */
public class NumberTextView extends TextView {
    private Context mContext;

    private float mCx; // 圆心x轴坐标
    private float mCy; // 圆心y轴坐标
    private float mRadius; // 半径
    private String mCircleStr = ""; // 圆中的显示的字
    private int mCircleColor = Color.WHITE;// 圆圈的颜色
    private int mCircleTextColor = Color.RED; // 字体的颜色
    private int mRingColor = Color.RED; // 空心圆圈的颜色
    private Paint mPaint;

    public NumberTextView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        this.mContext = context;
        // Indices 0 to 3 are positions in the CircleTextView styleable array; getColor falls back
        // to the given defaults when an attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        mCircleColor = a.getColor(0, Color.WHITE);
        mRingColor = a.getColor(3, Color.RED);
        mCircleTextColor = a.getColor(2, Color.RED);
        mCircleStr = a.getString(1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Values are halved in int arithmetic, so a 45-pixel width gives mCx and mRadius 22.0; the
        // radius follows the width alone, not the height.
        mCx = this.getMeasuredWidth() / 2;
        mCy = this.getMeasuredHeight() / 2;
        mRadius = this.getMeasuredWidth() / 2;

    }

    /**
     * 根据字的位数 获取文字的大小
     */
    private float getTextSize(String str) {
        float size = 0;
        if (str == null || TextUtils.isEmpty(str)) {
            return getTextSize();
        }
        int length = str.length();
        size = mRadius * 2.0f / length;
        return size;
    }


    /**
     * 设置要显示的文字
     */
    public void setCircleText(String text) {
        // Only a decimal integer above 99 is shortened; an empty string reaches the switch below,
        // which hides the view, and other text is shown as it is.
        if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text) && Integer.valueOf(text) > 99) {
            text = "99+";
        }
        // Lengths above 3 keep 14 dip and leave visibility unchanged; e.g. "150" becomes "99+" and
        // gets 8 dip, while "7" gets 14.
        int size = 14;
        switch (text.length()) {
            case 3:
                setVisibility(VISIBLE);
                size = 8;
                break;
            case 2:
                setVisibility(VISIBLE);
                size = 12;
                break;
            case 1:
                setVisibility(VISIBLE);
                size = 14;
                break;
            case 0:
                setVisibility(GONE);
                size = 14;
                break;
        }
        //SpannableStringBuilder 作用是用来处理字符串操作
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //设置字体大小 true表示前面的字体大小单位为dip
        style.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span covers the whole string, so for this text it overrides the view's own text
        // size.
        setText(style);
    }

    /**
     * 获取文本的长度
     */
    private static int getTextWidth(Paint paint, String str) {
        int i = 0;
        float j = 0f;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (j = 0; j < len; j++) {
                i += (int) Math.ceil(widths[(int) j]);
            }
        }
        return i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        // The fill is inset 1dp from the edge and the 2-pixel ring 4dp, leaving a band of fill
        // colour outside the ring.
        canvas.drawCircle(mCx, mCy, mRadius - DpOrPxUtils.dp2px(mContext, 1), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mRingColor);
        mPaint.setStrokeWidth(2);
        canvas.drawCircle(mCx, mCy, mRadius - DpOrPxUtils.dp2px(mContext, 4), mPaint);
        // Style goes back to FILL because mPaint is reused, so the first circle on the next draw
        // is filled again.
        mPaint.setStyle(Paint.Style.FILL);
        // Text is drawn last, on top of both circles.
        super.onDraw(canvas);
    }
}
