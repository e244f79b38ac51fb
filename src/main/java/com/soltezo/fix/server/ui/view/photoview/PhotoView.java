package com.soltezo.fix.server.ui.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can be zoomed by pinching and panned once enable() is called (double tap
 * resets it), reports where it sits on screen (getInfo) and animates to such a place (animaTo).
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private boolean zoomEnabled;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    float maxX = getWidth() * (scale - 1) / 2;
                    float maxY = getHeight() * (scale - 1) / 2;
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /** Turns pinch zoom and panning on. */
    public void enable() {
        zoomEnabled = true;
    }

    /** Turns zoom off and shows the image unzoomed; a plain image view again. */
    public void disenable() {
        zoomEnabled = false;
        reset();
    }

    private void reset() {
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Where this view and its image are in the window now. */
    public PhotoInfo getInfo() {
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RectF rect = new RectF(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
        RectF image = new RectF(rect);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF dr = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            Matrix m = getImageMatrix();
            m.mapRect(dr);
            dr.offset(loc[0] + getPaddingLeft(), loc[1] + getPaddingTop());
            image.set(dr);
        }
        return new PhotoInfo(rect, image, getScaleType());
    }

    /**
     * Shrinks and moves this view onto the image bounds of info, then runs completion (e.g. closes
     * the viewer). With no info it runs completion at once.
     */
    public void animaTo(Info info, final Runnable completion) {
        if (info == null || getWidth() == 0 || getHeight() == 0) {
            if (completion != null) {
                completion.run();
            }
            return;
        }
        reset();
        int[] loc = new int[2];
        getLocationInWindow(loc);
        RectF target = info.imageRect.isEmpty() ? info.rect : info.imageRect;
        float sx = target.width() / getWidth();
        float sy = target.height() / getHeight();
        float dx = target.centerX() - (loc[0] + getWidth() / 2f);
        float dy = target.centerY() - (loc[1] + getHeight() / 2f);
        animate().scaleX(sx).scaleY(sy).translationX(dx).translationY(dy).setDuration(250)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (completion != null) {
                            completion.run();
                        }
                    }
                }).start();
    }
}
