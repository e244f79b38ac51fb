// Stand-in for the Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image at a time through the given ImageLoader, swipes or auto-plays to the next page,
 * reports taps with the page index and draws circle indicators (style 1) at the bottom
 * (gravity 5 left, 6 centre, 7 right).
 */
public class Banner extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private ImageView imageView;
    private OnBannerListener listener;
    private int bannerStyle = 1, indicatorGravity = 6, delayTime = 2000, current;
    private boolean autoPlay = true, started;
    private float downX;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) show(current + 1);
            if (autoPlay) handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        if (imageView == null) {
            imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        started = true;
        show(0);
        handler.removeCallbacks(next);
        if (autoPlay) handler.postDelayed(next, delayTime);
        return this;
    }

    private void show(int position) {
        if (images.isEmpty() || imageView == null) return;
        current = (position + images.size()) % images.size();
        imageLoader.displayImage(getContext(), images.get(current), imageView);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !images.isEmpty()) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3) {
                show(dx < 0 ? current + 1 : current - 1);
            } else if (listener != null) {
                listener.OnBannerClick(current);
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started && autoPlay) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        if (bannerStyle != 1 || count < 2) return;
        float r = 3 * getResources().getDisplayMetrics().density, gap = 4 * r, width = (count - 1) * gap;
        float startX = indicatorGravity == 5 ? gap : indicatorGravity == 7 ? getWidth() - gap - width : (getWidth() - width) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xffffffff : 0x88ffffff);
            canvas.drawCircle(startX + i * gap, getHeight() - 3 * r, r, paint);
        }
    }
}
