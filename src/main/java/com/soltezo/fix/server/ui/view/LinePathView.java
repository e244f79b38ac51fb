package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Signature pad: the finger draws black strokes; the drawing is exported as a base64 PNG. The
 * listener hears when the pad goes from empty to signed and back (clear()).
 */
public class LinePathView extends View {

    public interface isHaveSin {
        void isHave(boolean have);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean touched;
    private isHaveSin haveSin;
    private View scrollView;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** The scrolling parent, kept from scrolling while the user signs. */
    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setIsHavaSin(isHaveSin haveSin) {
        this.haveSin = haveSin;
    }

    /** True once something has been drawn. */
    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        invalidate();
        if (touched && haveSin != null) {
            haveSin.isHave(false);
        }
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollView != null) {
                    scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(e.getX(), e.getY());
                if (!touched) {
                    touched = true;
                    if (haveSin != null) {
                        haveSin.isHave(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * The signature as a base64 PNG on white.
     *
     * @param clearBlank true: crop to the strokes, keeping blank pixels of margin around them
     */
    public String saveBase64(boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        if (clearBlank) {
            android.graphics.RectF b = new android.graphics.RectF();
            path.computeBounds(b, true);
            int l = Math.max(0, (int) b.left - blank), t = Math.max(0, (int) b.top - blank);
            int r = Math.min(bitmap.getWidth(), (int) b.right + blank), btm = Math.min(bitmap.getHeight(), (int) b.bottom + blank);
            if (r > l && btm > t) {
                bitmap = Bitmap.createBitmap(bitmap, l, t, r - l, btm - t);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
