/*
 * Draws an animated horizontal bar made of two rounded layers in one View. The lower layer, in
 * mBackColorDefault, grows from empty to the full width. The upper layer, in mBackColor, grows
 * alongside it and stops at mDefaultPercent. startAnim runs a 1400 ms ValueAnimator from 0 to 100,
 * and each update sets both widths and requests a redraw. setDefaultPercent stores the target and
 * starts the animation, while attributes from the PercentText styleable fill the colour, text and
 * percent fields at construction.
 */
package com.soltezo.fix.server.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.soltezo.fix.server.R;

/**
 * 说明：百分比柱状图（经典动画）
 */
public class PercentTextLayout extends View {
    private int mTextAlignLeft;
    private int mBackColor;
    private int mBackColorDefault;
    private String mText;
    private int mTextColor;
    private int mTextSize;//px
    private int mDefaultPercent;
    private Rect mBound;

    // 返回 字符串
    public String getText() {
        return mText;
    }

    public void setText(String mText) {
        this.mText = mText;
        // postInvalidate may be called from any thread.
        postInvalidate();
    }

    // 返回 默认百分数
    public int getDefaultPercent() {
        return mDefaultPercent;
    }

    /**
     * 设置 默认百分数
     */
    public void setDefaultPercent(int mDefaultPercent) {
        this.mDefaultPercent = mDefaultPercent;
        // Each call starts a fresh animation from zero.
        startAnim();
    }

    // 返回 默认背景颜色
    public int getBackColorDefault() {
        return mBackColorDefault;
    }

    // 设置 默认背景颜色
    public void setBackColorDefault(int mBackColorDefault) {
        this.mBackColorDefault = mBackColorDefault;
    }

    // 返回 背景颜色
    public int getBackColor() {
        return mBackColor;
    }

    // 设置 背景颜色
    public void setBackColor(int mBackColor) {
        this.mBackColor = mBackColor;
    }

    // 返回 字体颜色
    public int getTextColor() {
        return mTextColor;
    }

    // 设置 字体颜色
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }
    // 返回 文本字体大小

    public int getTextSize() {
        return mTextSize;
    }

    // 设置 文本字体大小
    public void setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
    }

    public int getTextAlignLeft() {
        return mTextAlignLeft;
    }

    // 设置 文本左边距
    public void setTextAlignLeft(int mTextAlignLeft) {
        this.mTextAlignLeft = mTextAlignLeft;
    }

    public PercentTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // 获取自定义属性的值
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentText, defStyle, 0);
        // getIndexCount counts only attributes set in XML, so the loop skips absent ones and their
        // fields keep Java defaults; e.g. mBackColor stays 0, fully transparent, and
        // mDefaultPercent stays 0 rather than 50.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            // Case numbers are positions in the PercentText styleable array, as returned by
            // getIndex.
            switch (attr) {
                case 1://背景颜色
                    this.mBackColor = a.getColor(attr, Color.GRAY);
                    break;
                case 2://默认背景颜色
                    this.mBackColorDefault = a.getColor(attr, Color.WHITE);
                    break;
                case 5://字体颜色
                    this.mTextColor = a.getColor(attr, Color.BLACK);
                    break;
                case 0://文本对齐
                    this.mTextAlignLeft = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case 6://字体大小
                    this.mTextSize = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case 4:// 文本
                    this.mText = a.getString(attr);
                    break;
                case 3:// 百分比柱状图长度
                    this.mDefaultPercent = a.getInt(attr, 50);
                    break;
            }
        }
        a.recycle();
    }

    public PercentTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentTextLayout(Context context) {
        this(context, null);
    }

    /**
     * Before any animation the lower layer spans the full width and the upper one half of it,
     * whatever mDefaultPercent holds.
     */
    private int animPercent = 50;
    private int animPercent2 = 100;

    // 启动动画
    public void startAnim() {
        ValueAnimator anim = ValueAnimator.ofInt(0, 100);
        anim.setDuration(1400);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animPercent2 = (int) animation.getAnimatedValue();
                // Clamping stops the upper layer at the target while the lower one runs on; with
                // target 60, value 40 sets both to 40, and value 80 gives 60 and 80.
                if ((int) animation.getAnimatedValue() >= mDefaultPercent) {
                    animPercent = mDefaultPercent;
                } else {
                    animPercent = (int) animation.getAnimatedValue();
                }
                postInvalidate();
            }
        });
        anim.start();
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制背景（底部）
        Paint paint = new Paint();
        paint.setColor(mBackColorDefault);
        // Multiplying before dividing keeps integer precision: width 300 at 33 percent gives 99
        // pixels.
        int draw_width = getWidth() * animPercent2 / 100;// 动态数据 百分比
        // Corner radii of half the height round the ends into semicircles.
        canvas.drawRoundRect(new RectF(0, 0, draw_width, getMeasuredHeight()), getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);
        // 绘制背景（上部）
        paint.setColor(mBackColor);
        // The upper layer is drawn second, so it covers the start of the lower one.
        draw_width = getWidth() * animPercent / 100;// 动态数据 百分比
        canvas.drawRoundRect(new RectF(0, 0, draw_width, getMeasuredHeight()), getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);
        // 绘制动画
        invalidate();
    }
}
