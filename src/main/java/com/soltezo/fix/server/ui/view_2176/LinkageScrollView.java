/*
 * Mirrors its own horizontal scroll position onto up to two other views, so that linked content
 * moves together with it.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class LinkageScrollView extends HorizontalScrollView {
    private View mView;
    private View mView2;

    public LinkageScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinkageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkageScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);


        // The targets receive both the new x and the new y offset through scrollTo. A null target
        // is skipped, so either slot may be left unset.
        if (mView != null) {
            mView.scrollTo(l, t);
        }
        if (mView2 != null) {
            mView2.scrollTo(l, t);
        }
    }

    public void setScrollView(View view) {
        mView = view;
    }

    public void setScrollView2(View view) {
        mView2 = view;
    }

}
