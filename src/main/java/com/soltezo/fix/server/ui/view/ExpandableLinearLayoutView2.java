/*
 * A collapsible list. Items passed to addItem go into an inner LinearLayout inside a bottom
 * layout, which is inflated once and added as this layout's own child. A button in that bottom
 * layout toggles every item from index defaultItemCount onward. Style attributes, when given, set
 * how many items stay visible, the tip text's size and colour, and the arrow image. The toggle
 * keeps no record of which items it hid, so each click acts on whatever the inner list holds at
 * that moment.
 */
package com.soltezo.fix.server.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * Item removal is redirected to the inner list: removeViewAt acts on linearLayout, not on this
 * layout's own children.
 */
public class ExpandableLinearLayoutView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Starts false, and onClick flips it after each toggle: it is true while items past
     * defaultItemCount are hidden and false once they are shown again.
     */
    private boolean isExpand = false;
    private boolean enabled = true;

    /**
     * Number of leading items that expand and hide never touch. It defaults to 2 when attributes
     * are read, but stays 0 with the one-argument constructor, so a toggle then acts on every
     * item.
     */
    private int defaultItemCount;
    private String expandText;
    private String hideText;

    private View baseView;
    private ImageView arrow;
    private LinearLayout show;
    private TextView tip;
    private LinearLayout linearLayout;

    private int textColor;
    private float fontSize;
    private int arrowResId;
    private boolean useDefaultBottom;//是否使用默认底部

    public boolean isExpand() {
        return isExpand;
    }

    private Context context;

    public ExpandableLinearLayoutView2(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public ExpandableLinearLayoutView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // baseView is inflated with no parent and then added to this layout.
        baseView = View.inflate(getContext(), R.layout.i_expand_linearlayout_bottom2, null);
        tip = (TextView) baseView.findViewById(R.id.tv_tip);
        arrow = (ImageView) baseView.findViewById(R.id.iv_arrow);
        show = (LinearLayout) baseView.findViewById(R.id.btn);
        linearLayout = (LinearLayout) baseView.findViewById(R.id.show_view);
        // Only the button listens, so clicks on the items or the tip do not toggle anything.
        show.setOnClickListener(this);
        addView(baseView);

        if (attrs != null) {
            // Attributes are read by index into the styleable array: 0 arrow, 1 item count, 2 and
            // 3 texts, 4 colour, 5 size, 6 bottom flag. Each index must match the attribute whose
            // value it expects.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayoutView);
            defaultItemCount = ta.getInt(1, 2);
            expandText = ta.getString(2);
            hideText = ta.getString(3);
            // The 14sp default is converted to pixels because getDimension returns pixels, and the
            // value is then set straight on the text paint.
            fontSize = ta.getDimension(5, DpOrPxUtils.sp2px(context, 14.0f));
            textColor = ta.getColor(4, Color.parseColor("#666666"));
            arrowResId = ta.getResourceId(0, R.drawable.icon_arrow_down);
            useDefaultBottom = ta.getBoolean(6, true);
            ta.recycle();
            tip.getPaint().setTextSize(fontSize);
            tip.setTextColor(textColor);
            arrow.setImageResource(arrowResId);
        }
    }

    public void addItem(View item) {
        // Items go into the inner list so the toggle can see them; views added with addView land
        // beside the bottom layout and are never toggled.
        linearLayout.addView(item);
    }

    @Override
    public void removeViewAt(int index) {
        linearLayout.removeViewAt(index);
    }

    public void remove(int index) {
        linearLayout.removeAllViews();
    }

    @Override
    public View getChildAt(int index) {
        // Unlike removeViewAt, this reads this layout's own children, where the bottom layout is
        // at index 0; inner items are not among them.
        return super.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        // Counts this layout's own children, so items added with addItem are not included.
        return super.getChildCount();
    }

    private void expand() {
        // Example: with defaultItemCount 2 and five items, indices 2 to 4 become visible. With two
        // or fewer items the loop does nothing.
        for (int i = defaultItemCount; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        for (int i = defaultItemCount; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The first click hides the extra items because isExpand starts false; each later click
        // alternates between showing and hiding them.
        if (isExpand) {
            expand();
            isExpand = false;
        } else {
            hide();
            isExpand = true;
        }

    }

    private void doArrowAnim() {
        if (isExpand) {
            ObjectAnimator.ofFloat(arrow, "rotation", -180.0f, 0).start();
        } else {
            ObjectAnimator.ofFloat(arrow, "rotation", 0f, 180.0f).start();
        }
    }


}
