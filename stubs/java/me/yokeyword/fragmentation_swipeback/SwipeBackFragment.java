// Stand-in for the Fragmentation 1.x swipeback library (not served): only the members this app calls.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

/** A SupportFragment whose view can be dragged from the left edge to the right to pop it. */
public class SwipeBackFragment extends SupportFragment {
    private boolean swipeBackEnable = true;
    private float parallaxOffset;

    /** Wraps the fragment's view in the swipe layout; return the result from onCreateView. */
    public View attachToSwipeBack(View view) {
        SwipeLayout layout = new SwipeLayout(view.getContext());
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /** How far the screen below moves while swiping (held; the screen below is not drawn during the drag). */
    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    private class SwipeLayout extends FrameLayout {
        private final int edge, slop;
        private float downX;

        SwipeLayout(Context context) {
            super(context);
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getX();
            return swipeBackEnable && downX < edge && e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getX() - downX > slop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!swipeBackEnable || downX >= edge || getChildCount() == 0) return false;
            View content = getChildAt(0);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                content.setTranslationX(Math.max(0, e.getX() - downX));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean close = action == MotionEvent.ACTION_UP && content.getTranslationX() > getWidth() / 3f;
                content.setTranslationX(0);
                if (close) pop();
            }
            return true;
        }
    }
}
