package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Map marker of a person or a place, drawn into a bitmap by the map pages: a title bubble, the
 * avatar (engineer) or a dot (location) and an optional distance line. OnShow is called once the
 * avatar is loaded, when the view is ready to be drawn.
 */
public class MapAllEngineerInfor extends LinearLayout {

    public enum POINT_TYPE {
        ENGINEER, LOCATION
    }

    public interface OnShow {
        void show();
    }

    private final TextView title;
    private final CircleImageView head;
    private final TextView dis;

    public MapAllEngineerInfor(Context context) {
        this(context, null);
    }

    public MapAllEngineerInfor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float d = getResources().getDisplayMetrics().density;
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding((int) (8 * d), (int) (4 * d), (int) (8 * d), (int) (4 * d));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.parseColor("#1E88E5"));
        bubble.setCornerRadius(4 * d);
        title.setBackground(bubble);
        addView(title);
        head = new CircleImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#1E88E5"));
        head.setImageDrawable(dot);
        addView(head, new LayoutParams((int) (36 * d), (int) (36 * d)));
        dis = new TextView(context);
        dis.setTextSize(10);
        dis.setVisibility(GONE);
        addView(dis);
    }

    /** Distance text under the marker; null or empty hides it. */
    public void setDis(String distance) {
        dis.setText(distance);
        dis.setVisibility(TextUtils.isEmpty(distance) ? GONE : VISIBLE);
    }

    /** ENGINEER: avatar size marker; LOCATION: small dot. */
    public void setType(POINT_TYPE type) {
        float d = getResources().getDisplayMetrics().density;
        int size = (int) ((type == POINT_TYPE.LOCATION ? 16 : 36) * d);
        head.setLayoutParams(new LayoutParams(size, size));
    }

    public void setTitleShow(boolean show) {
        title.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param imageUrl avatar address; empty keeps the dot
     * @param text     title bubble text; empty hides the bubble
     * @param onShow   called when the marker can be drawn
     */
    public void setHead(String imageUrl, String text, final OnShow onShow) {
        title.setText(text);
        if (TextUtils.isEmpty(text)) {
            title.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            if (onShow != null) {
                onShow.show();
            }
            return;
        }
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                head.setImageBitmap(bitmap);
                if (onShow != null) {
                    onShow.show();
                }
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                if (onShow != null) {
                    onShow.show();
                }
            }

            @Override
            public void onLoadingCancelled(String uri, View view) {
                if (onShow != null) {
                    onShow.show();
                }
            }
        });
    }
}
