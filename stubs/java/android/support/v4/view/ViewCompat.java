// Stand-in for the old support library's ViewCompat (not served; the SlidingUpPanel 3.4.0 and hellocharts 1.5.8 libraries call it): the framework's View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }
    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }
    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }
    public static void setTranslationY(View view, float y) { view.setTranslationY(y); }
}
