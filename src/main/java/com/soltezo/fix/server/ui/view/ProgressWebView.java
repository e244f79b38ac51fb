/*
 * Adds a thin horizontal progress bar over a WebView's content and reports page titles. init adds
 * the bar as a child and installs an inner WebChromeClient. That client drives the bar's progress
 * and visibility and passes each received title to the onTitle listener. onScrollChanged moves the
 * bar with the scroll so it stays at the visible top.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.soltezo.fix.server.R;

/**
 * 类：ProgressWebView.java
 * 说明：WebView添加进度条
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {
    private ProgressBar progressbar;
    private onTitle onTitle;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();// 刷新重绘界面
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 设置进度的参数
    @SuppressWarnings("deprecation")
    private void init(Context context) {
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // LayoutParams here is WebView's AbsoluteLayout kind: full width, 10 pixels tall, placed
        // at x 0, y 0.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 10, 0, 0));
        @SuppressWarnings("deprecation")
        //Android 阴影进度条 progress_bar_states.xml
                Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);

        // Setting another WebChromeClient later replaces this one, which stops both progress
        // updates and title callbacks.
        setWebChromeClient(new MyWebChromeClient());
        getSettings().setSupportZoom(true);//设置是否支持缩放
        getSettings().setBuiltInZoomControls(true);//显示或隐藏缩放控件
    }

    // 滚动时让进度条跟随
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // x and y are content coordinates, so copying the scroll offset keeps the bar pinned to
        // the top-left of what is visible.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // 加载进度变化
    public class MyWebChromeClient extends WebChromeClient {
        // newProgress «0-100»
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; a later load reports lower progress and shows it again.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);//不可见
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);//可见
                progressbar.setProgress(newProgress);//进度百分比
            }
            super.onProgressChanged(view, newProgress);
        }

        // title 标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            ProgressWebView.this.title(view, title);
        }

    }

    /**
     * WebView 的title
     */
    public interface onTitle {
        public void onTitle(WebView view, String title);
    }

    public void setOnTitle(onTitle onTitle) {
        this.onTitle = onTitle;
    }

    /**
     * Titles are dropped while no listener is set.
     */
    private void title(WebView view, String title) {
        if (onTitle != null) {
            onTitle.onTitle(view, title);
        }

    }
}
