/*
 * Side-by-side layout whose content pane slides left over a left pane by animating its
 * translationX. Sizes come from the display width in init. The child panes are looked up, sized
 * and given their animators only on the first onLayout, once they exist. contentUp and contentDown
 * then play the slide, and l2upFlge stops either one from starting the same animation twice. Both
 * need that first layout to have run.
 */
package com.soltezo.fix.server.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;

public class Sliding2Layout extends LinearLayout {

    private Context context;
    private View leftLayout, contentLayout;
    private float diviceWidthCoefficient = 1;   // 左侧布局占屏幕宽度的比例
    private float layoutWidthCoefficient = 0.30f;
    /**
     * These are starting values only; init overwrites layoutWidth and step from the display width
     * before any layout.
     */
    int width, layoutWidth = 280, step = layoutWidth / 3;
    private ObjectAnimator l2up, l2down;  // 动画
    private boolean l2upFlge = false; // 是否展开
    private boolean loadOnce = true;

    public boolean isL2upFlge() {
        return l2upFlge;
    }

    public boolean isLoadOnce() {
        return loadOnce;
    }

    public void contentUp() {
        // The flag flips when the animation starts, not when it ends, so a contentDown during the
        // slide starts the reverse straight away.
        if (!l2upFlge) {
            l2upFlge = true;
            l2up.start();
        }
    }

    public void contentDown() {
        if (l2upFlge) {
            l2upFlge = false;
            l2down.start();
        }
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs once, because children declared in XML are only present after construction. Later
        // layouts must not rebuild the params or the animators.
        if (loadOnce) {
            loadOnce = false;

            // 数据初始化
            leftLayout = findViewById(R.id.left_content);
            contentLayout = findViewById(R.id.content_content);

            setParams();    // 设置布局参数
            setAnimator();  // 设置动画
        }
    }

    public Sliding2Layout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public Sliding2Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = manager.getDefaultDisplay().getWidth();
        // With a 1080 px display, layoutWidth is 1080 and step is 324, the 0.30 share.
        layoutWidth = (int) (width * diviceWidthCoefficient);
        step = (int) (layoutWidth * layoutWidthCoefficient);


    }


    /**
     * 设置布局参数
     */
    private void setParams() {
        LayoutParams leftLayoutParams = new LayoutParams(layoutWidth, LayoutParams.MATCH_PARENT);
        // The content pane is narrower than the screen by step, which gives 756 px in the 1080 px
        // example.
        LayoutParams contentParams = new LayoutParams(this.width - step, LayoutParams.MATCH_PARENT);

        leftLayout.setLayoutParams(leftLayoutParams);
        contentLayout.setLayoutParams(contentParams);
    }

    /**
     * 设置动画
     */
    private void setAnimator() {
        // Slides the content left by layoutWidth - step (-756 px for a 1080 px display) and back
        // to 0, each over 300 ms.
        l2up = ObjectAnimator.ofFloat(contentLayout, "translationX", 0f, -(layoutWidth - step));
        l2down = ObjectAnimator.ofFloat(contentLayout, "translationX", -(layoutWidth - step),  0f);

        l2up.setDuration(300);
        l2down.setDuration(300);
    }
}
