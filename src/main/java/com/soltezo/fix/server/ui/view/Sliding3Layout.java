/*
 * A LinearLayout that slides its content and right child views to the left over the left view,
 * using 300 ms translationX animations. init derives the sizes from the screen width. The first
 * onLayout looks up the children with ids left, content and right, sizes them and builds the
 * animators. The slide methods use those animators, so they must run only after that first layout.
 * Two flags record which panes are raised.
 */
package com.soltezo.fix.server.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

public class Sliding3Layout extends LinearLayout {

    private float diviceWidthCoefficient = 1f;//左侧布局宽度相对屏幕宽度的比值 0-1
    private float layoutWidthCoefficient = 0.35f;//step 相对左侧布局宽度的比值 0-1
    int layoutWidth = 280;//左侧布局宽度 x px
    /**
     * Placeholder only; init overwrites layoutWidth and step from the screen width.
     */
    int step = layoutWidth / 3;
    private int width;//屏幕宽度

    //动画
    private ObjectAnimator l2down, l2up, l3up, l3down;

    //是否左侧动画 右侧动画滑出
    private boolean l2upFlge = false, l3upFlge = false;

    //引用
    private View leftLayout, contentLayout, rightLayout;

    //是否加载一次
    private boolean loadOnce = true;

    private Context context;

    public Sliding3Layout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Sliding3Layout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    public boolean isL2upFlge() {
        return l2upFlge;
    }

    public boolean isL3upFlge() {
        return l3upFlge;
    }

    public boolean isLoadOnce() {
        return loadOnce;
    }

    //内容页面弹出
    public void contentUp() {
        if (!l2upFlge) {
            l2upFlge = true;
            l2up.start();
        }
    }

    //内容页面收起
    public void contentDown() {
        // The content pane may drop only while the right pane is down.
        if (l2upFlge && !l3upFlge) {
            l2upFlge = false;
            l2down.start();
        }
    }

    //右侧页面弹出
    public void rightUp() {
        if (!(l3upFlge )) {
            l3upFlge = true;
            l3up.start();
        }
    }

    //右侧页面收起
    public void rightDown() {
        if (l3upFlge) {
            l3upFlge = false;
            l3down.start();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The lookup, sizing and animator setup run only on the first layout pass; later passes
        // keep the same views and animators.
        if (loadOnce) {
            loadOnce = false;
            leftLayout = findViewById(R.id.left);
            contentLayout = findViewById(R.id.content);
            rightLayout = findViewById(R.id.right);
            setParams();
            setAnimator();
        }
    }

    public void init() {
        // Example: a 1080 px screen gives layoutWidth 1080 * 1 = 1080 and step (int)(1080 * 0.35)
        // = 378.
        width = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        layoutWidth = (int) (width * diviceWidthCoefficient);
        step = (int) (layoutWidth * layoutWidthCoefficient);
    }

    private void setParams() {
        // A height of -1 is MATCH_PARENT. With the 1080/378 example the widths are left 1080,
        // content 702 and right 324.
        LinearLayout.LayoutParams params = new LayoutParams(layoutWidth, -1);
        LinearLayout.LayoutParams params1 = new LayoutParams(width - step, -1);
        LinearLayout.LayoutParams params2 = new LayoutParams(width - 2 * step, -1);
        leftLayout.setLayoutParams(params);
        contentLayout.setLayoutParams(params1);
        rightLayout.setLayoutParams(params2);

    }

    private void setAnimator() {
        // The shift layoutWidth - step equals the content width only while diviceWidthCoefficient
        // is 1; in the example it is 702.
        l2up = ObjectAnimator.ofFloat(contentLayout, "translationX", 0f, -(layoutWidth - step));
        l2down = ObjectAnimator.ofFloat(contentLayout, "translationX", -(layoutWidth - step), 0f);
        // The right pane moves by the content width plus layoutWidth - 2 * step: 702 + 324 = 1026
        // in the example.
        l3up = ObjectAnimator.ofFloat(rightLayout, "translationX", 0f, -(width - step + layoutWidth - 2 * step));
        l3down = ObjectAnimator.ofFloat(rightLayout, "translationX", -(width - step + layoutWidth - 2 * step), 0f);
        l2up.setDuration(300);
        l2down.setDuration(300);
        l3up.setDuration(300);
        l3down.setDuration(300);
    }
}
