/*
 * Cycles through a list of strings in a TextSwitcher, turning each new line in with a 3D rotation
 * about the horizontal axis while the old one turns out. The calls depend on an order. setText
 * stores the font size, padding and color. setAnimTime installs the factory that builds the
 * TextViews from those values, along with the flip animations. setTextStillTime creates the
 * Handler that drives the cycle. Only after these may startAutoScroll and stopAutoScroll be
 * called. The Handler posts itself a start message at every pause interval and advances a shared
 * index into the list; a click reports that index to an OnItemClickListener.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private float mTextSize = 16; // 字体大小
    private int mPadding = 5; // 字体内边距
    private int textColor = Color.BLACK; // 字体颜色

    private Context mContext;
    private ArrayList<String> textList;

    /**
     * Index of the text shown last; -1 means nothing has been shown since the list was set. It
     * only counts up and is reduced modulo the list size whenever it is read.
     */
    private int currentId = -1;

    private Handler handler;

    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;

    private Rotate3dAnimation mInDown;
    private Rotate3dAnimation mOutDown;

    public VerticalTextview(Context context) {
        this(context, null);
        mContext = context;
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 设置字体相关属性<br>
     *
     * @param size  字体大小
     * @param pad   字体内边距
     * @param color 字体颜色
     */
    public void setText(float size, int pad, int color) {
        // These values are only stored. makeView reads them when the TextViews are built, so they
        // must be set before setAnimTime installs the factory.
        this.mTextSize = size;
        this.mPadding = pad;
        this.textColor = color;
    }

    /**
     * 初始化轮播动画<br>
     * 注意 : 应在{@link #setTextList} 和 {@link #startAutoScroll()}之前调用
     *
     * @param time 未使用
     */
    public void setAnimTime(long time) {
        // ViewSwitcher asks the factory for both of its child views at this point, so the font
        // values must already be in place.
        this.setFactory(this);
        mInUp = createAnim(-90, 0, true, true);
        mOutUp = createAnim(0, 90, false, true);
        mInDown = createAnim(90, 0, true, false);
        mOutDown = createAnim(0, -90, false, false);
        // Only the upward pair is installed as the in and out animations.
        this.setInAnimation(mInUp);
        this.setOutAnimation(mOutUp);
    }

    /**
     * 设置停顿时间(显示文字停顿时间)
     *
     * @param time 停顿时间 ms
     */
    public void setTextStillTime(long time) {
        // The no-argument Handler binds to the Looper of the calling thread, so call this on the
        // UI thread. It must run before startAutoScroll or stopAutoScroll, which both use the
        // handler field.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // With three texts, currentId goes 0, 1, 2, 3 and shows items 0, 1, 2,
                            // 0; an empty list shows nothing but keeps the timer running.
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }
                        // Each start message schedules the next one, so the loop runs until a stop
                        // message removes the pending one.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Only queued start messages are removed; the text currently shown stays.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        break;
                }
            }
        };
    }

    /**
     * 添加循环滚动数据源
     */
    public void setTextList(ArrayList<String> data) {
        this.textList.clear();
        this.textList.addAll(data);
        // Resetting the index makes the next tick show the first item of the new list.
        this.currentId = -1;
    }

    /**
     * 添加循环滚动数据源
     */
    public void setTextList(List<String> data) {
        this.textList.clear();
        this.textList.addAll(data);
        this.currentId = -1;
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
    }


    @Override
    public View makeView() {
        // Builds one of the two TextViews the switcher alternates between, using the style fields
        // as they stand when setAnimTime runs.
        TextView t = new TextView(mContext);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(mTextSize);
        t.setClickable(true);

        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // No item is reported before the first tick or right after setTextList,
                    // because currentId is -1 then.
                    if (textList.size() > 0 && currentId != -1) {
                        itemClickListener.onItemClick(currentId % textList.size());
                    }
                }
            }
        });
        return t;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * 创建动画
     */
    private Rotate3dAnimation createAnim(float start, float end, boolean turnIn, boolean turnUp) {

        // Each flip lasts 300 ms and accelerates; fill-after is off, so the view returns to its
        // normal matrix when the animation ends.
        final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, turnIn, turnUp);
        rotation.setDuration(300);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());

        return rotation;
    }

    class Rotate3dAnimation extends Animation {
        private final float mFromDegrees;
        private final float mToDegrees;
        private float mCenterX;
        private float mCenterY;
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;

        public Rotate3dAnimation(float fromDegrees, float toDegrees, boolean turnIn, boolean turnUp) {
            mFromDegrees = fromDegrees;
            mToDegrees = toDegrees;
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // The pivot is the center of the animated view, taken from the size passed to
            // initialize.
            mCenterY = getHeight() / 2; // 获取y轴中心
            mCenterX = getWidth() / 2; // 获取x轴中心
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = mFromDegrees;
            // The angle follows the interpolated time linearly: mInUp (-90 to 0) is at -45 degrees
            // at interpolatedTime 0.5.
            float degrees = fromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;

            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final int derection = mTurnUp ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            camera.save();
            // The entering view slides from a half-height offset to rest, since interpolatedTime -
            // 1 runs from -1 to 0. The leaving view slides from rest to a half-height offset.
            // mTurnUp picks the sign of both offsets.
            if (mTurnIn) {
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                camera.translate(0.0f, derection * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Translating before and after the camera matrix moves the rotation pivot from the
            // top-left corner to the view center.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
