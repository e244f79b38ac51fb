/*
 * A toolbar view group with three areas and a bottom divider line. The left area holds a label, an
 * optional red dot and an icon. The center holds a title with an optional subtitle or custom view,
 * and the right holds a row of action views. initView builds and adds these four children once at
 * construction, and the public setters then change their text, style and visibility. Actions are
 * turned into views by inflateAction and tagged with their Action, and onClick dispatches each
 * click on them to the tag's performAction. onMeasure and onLayout keep the title centered on
 * screen by reserving the wider side's width on both sides, and they shift every area down by
 * mStatusBarHeight when immersive mode is on.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

import java.util.LinkedList;

public class TitleToolbar extends ViewGroup implements View.OnClickListener {
    /**
     * These sizes are in scaled pixels, because TextView.setTextSize(float) takes them without a
     * unit.
     */
    private static final int DEFAULT_SUB_TEXT_SIZE = 12;

    private static final int DEFAULT_MAIN_TEXT_SIZE = 17;

    private static final int DEFAULT_ACTION_TEXT_SIZE = 15;
    /**
     * Height of text actions in dp. When it is non-zero, addAction gives new actions this fixed
     * height instead of filling the bar. It is set through setActionTextBg.
     */
    public int mActionTextHight;
    /**
     * 居左
     */
    private LinearLayout mleftLayout;
    /**
     * 居右
     */
    private LinearLayout mRightLayout;
    /**
     * 居中
     */
    private LinearLayout mCenterLayout;
    /**
     * 居中字
     */
    private TextView mCenterText;
    /**
     * 左上字1
     */
    private TextView mLeftText;
    /**
     * 左上字2 小红点
     */
    private TextView mLeftText2;
    /**
     * 左上字2 Image
     */
    private ImageView mImgLeftTextRight;
    private TextView mSubTitleText;
    private View mDividerView;
    private View mCustomCenterView;
    /**
     * When true, mStatusBarHeight holds the system status bar height and onLayout places every
     * area below it.
     */
    private boolean mImmersive;

    private int mStatusBarHeight;

    /**
     * Horizontal padding in pixels that inflateAction gives every action view.
     */
    private int mActionPadding;

    /**
     * Background drawable resource for text actions; 0 means no background is set.
     */
    private int mActionTextBg;

    /**
     * A color resource id, not a color value, which inflateAction resolves with getColor. 0 keeps
     * the TextView's default color.
     */
    private int mActionTextColor;

    /**
     * Left inset in pixels of the left text.
     */
    private int mOutPadding;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth;

    /**
     * Bar height in pixels without the status bar, 45dp by default. onMeasure uses it when the
     * parent does not fix the height.
     */
    private int mHeight;

    public TitleToolbar(Context context) {
        super(context);
        init(context);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The dp sizes are converted before initView runs, because initView reads mOutPadding for the
     * left text's padding.
     */
    private void init(Context context) {
        if (mImmersive) {
            mStatusBarHeight = getStatusBarHeight();
        }
        mActionPadding = dip2px(15);
        mOutPadding = dip2px(15);
        mHeight = dip2px(45);
        initView(context);
    }

    /**
     * Shows or hides the small red dot next to the left text, using View.VISIBLE, INVISIBLE or
     * GONE. The dot starts out GONE.
     */
    public void setRedPointVisibility(int visibility) {
        mLeftText2.setVisibility(visibility);
    }

    public int getRedPointVisibility() {
        return mLeftText2.getVisibility();
    }

    /**
     * The left and right areas get WRAP_CONTENT width, so their measured widths follow their
     * content; onMeasure sizes the center from those widths.
     */
    private void initView(Context context) {
        // 最初化左，中，右三个块
        mLeftText = new TextView(context);
        mLeftText2 = new TextView(context);
        mImgLeftTextRight = new ImageView(context);
        mleftLayout = new LinearLayout(context);
        mCenterLayout = new LinearLayout(context);
        mRightLayout = new LinearLayout(context);
        // 最初化底部线
        mDividerView = new View(context);

        // 给所有块设置属性
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // 给左边的的项目名字设置属性

        mLeftText.setTextSize(DEFAULT_ACTION_TEXT_SIZE);
        mLeftText.setTextColor(getResources().getColor(R.color._333333));
        mLeftText.setSingleLine();
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(mOutPadding, 0, 0, 0);
        mLeftText.setEllipsize(TextUtils.TruncateAt.END);
        mLeftText.setMaxEms(6);
        mLeftText.setLines(1);

        // 左上小红点
        LinearLayout.LayoutParams layoutParams_mLeftText2 = new LinearLayout.LayoutParams(dip2px(5),
                dip2px(5));
        layoutParams_mLeftText2.topMargin = dip2px(11);
        layoutParams_mLeftText2.leftMargin = dip2px(2);
        mLeftText2.setBackground(getResources().getDrawable(R.drawable.red_point));
        mLeftText2.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText2.setPadding(0, 0, 0, 0);
        mLeftText2.setLayoutParams(layoutParams_mLeftText2);
        mLeftText2.setVisibility(View.GONE);


        // The children sit left to right: text, red dot, trailing image.
        mleftLayout.setOrientation(LinearLayout.HORIZONTAL);
        mleftLayout.addView(mLeftText);
        mleftLayout.addView(mLeftText2);
        mleftLayout.addView(mImgLeftTextRight);
        // 图片在左上角的图片
        LinearLayout.LayoutParams layoutParams_mImgLeftTextRight = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_mImgLeftTextRight.gravity = Gravity.CENTER;
        layoutParams_mImgLeftTextRight.leftMargin = dip2px(2);
        mImgLeftTextRight.setLayoutParams(layoutParams_mImgLeftTextRight);

        // 字
        LinearLayout.LayoutParams layoutParams_mLeftText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_mLeftText.gravity = Gravity.CENTER;
        mLeftText.setLayoutParams(layoutParams_mLeftText);


        // 给中间的项目名字设置属性
        mCenterText = new TextView(context);
        mSubTitleText = new TextView(context);

        // Title and subtitle share the center area. The private setTitle sets its orientation:
        // vertical for a line break and horizontal for a tab.
        mCenterLayout.addView(mCenterText);
        mCenterLayout.addView(mSubTitleText);
        mCenterLayout.setGravity(Gravity.CENTER);

        // 给字设置属性
        mCenterText.setTextSize(DEFAULT_MAIN_TEXT_SIZE);
        mCenterText.setTextColor(getResources().getColor(R.color._333333));
        mCenterText.setSingleLine();
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);

        // 给字设置属性
        mSubTitleText.setTextSize(DEFAULT_SUB_TEXT_SIZE);
        mSubTitleText.setTextColor(getResources().getColor(R.color._333333));
        mSubTitleText.setSingleLine();
        mSubTitleText.setGravity(Gravity.CENTER);
        mSubTitleText.setEllipsize(TextUtils.TruncateAt.END);

        // The divider spans the full width and stays 1 pixel high until setDividerHeight changes
        // it.
        addView(mleftLayout, params);
        addView(mCenterLayout);
        addView(mRightLayout, params);
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Reads the status bar height at call time. Turning immersive mode off resets the offset to 0.
     */
    public void setImmersive(boolean immersive) {
        this.mImmersive = immersive;
        if (mImmersive) {
            mStatusBarHeight = getStatusBarHeight();
        } else {
            mStatusBarHeight = 0;
        }
    }

    /**
     * Stores the height in raw pixels with no dp conversion. onMeasure uses it when the parent
     * does not fix the height.
     */
    public void setHeight(int height) {
        this.mHeight = height;
        setMeasuredDimension(getMeasuredWidth(), mHeight);
    }

    public void setLeftTextRightImageResource(int resId) {
        mImgLeftTextRight.setImageResource(resId);
    }

    /**
     * Puts the icon before the text for LEFT or after it for RIGHT, with 5dp between them. All
     * four compound drawables are replaced, so the other side's icon is cleared.
     */
    public void setLeftImageResource(int resId, Inleft inleft) {
        mLeftText.setCompoundDrawablePadding(dip2px(5));
        switch (inleft) {
            case LEFT:
                mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                break;

            case RIGHT:
                mLeftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
                break;
        }

    }

    /**
     * The listener is attached to the whole left area, so taps on the dot and the image also
     * trigger it.
     */
    public void setLeftClickListener(OnClickListener listener) {
        mleftLayout.setOnClickListener(listener);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    /**
     * The drawable is sized to its minimum width and height first, because setCompoundDrawables
     * uses the bounds as given. Any other compound drawables on the left text are removed.
     */
    public void setLeftTextDrawableRight(Context context, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeftText.setCompoundDrawables(null, null, drawable, null);
    }

    public void setLeftText(int resid) {
        mLeftText.setText(resid);
    }

    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(size);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftVisible(boolean visble) {
        mleftLayout.setVisibility(visble ? VISIBLE : GONE);
    }

    public enum Inleft {
        RIGHT, LEFT;
    }

    /**
     * Splits the title at the first line break or tab into a title and a subtitle. For example,
     * "Orders\nToday" shows "Orders" above "Today", while "Orders\tToday" shows "Orders" with "
     * Today" beside it. A separator at index 0 is not split, so the whole string is shown. A null
     * or empty title returns at once and leaves the current title unchanged.
     */
    public void setTitle(CharSequence title) {

        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (title.toString().indexOf("\n") > 0) {
            setTitle(
                    title.subSequence(0, title.toString().indexOf("\n")),
                    title.subSequence(title.toString().indexOf("\n") + 1,
                            title.length()), LinearLayout.VERTICAL);
        } else if (title.toString().indexOf("\t") > 0) {
            setTitle(
                    title.subSequence(0, title.toString().indexOf("\t")),
                    "  "
                            + title.subSequence(
                            title.toString().indexOf("\t") + 1,
                            title.length()), LinearLayout.HORIZONTAL);
        } else {
            // With no separator the subtitle is hidden, so an earlier subtitle does not stay on
            // screen.
            mCenterText.setText(title);
            mSubTitleText.setVisibility(GONE);
        }
    }

    private void setTitle(CharSequence text1, CharSequence text2, int mode) {
        mCenterLayout.setOrientation(mode);
        mCenterText.setText(text1);
        mSubTitleText.setText(text2);
        mSubTitleText.setVisibility(VISIBLE);
    }

    public void setCenterClickListener(OnClickListener listener) {
        mCenterLayout.setOnClickListener(listener);
    }

    /**
     * The resource string goes through the same splitting rules.
     */
    public void setTitle(int titleId) {
        setTitle(getResources().getString(titleId));
    }

    public void setTitleColor(int textColor) {
        mCenterText.setTextColor(textColor);
    }

    public void setTitleSize(float size) {
        mCenterText.setTextSize(size);
    }

    public void setTitleBackground(int resid) {
        mCenterText.setBackgroundResource(resid);
    }

    public void setSubTitleColor(int textColor) {
        mSubTitleText.setTextColor(textColor);
    }

    public void setSubTitleSize(float size) {
        mSubTitleText.setTextSize(size);
    }

    /**
     * A non-null view replaces any earlier custom view and hides the title text. Passing null
     * removes the custom view and shows the title text again. The subtitle's visibility is left
     * unchanged in both cases.
     */
    public void setCustomTitle(View view) {
        if (view == null) {
            mCenterText.setVisibility(VISIBLE);
            if (mCustomCenterView != null) {
                mCenterLayout.removeView(mCustomCenterView);
            }
        } else {
            if (mCustomCenterView != null) {
                mCenterLayout.removeView(mCustomCenterView);
            }
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mCustomCenterView = view;
            mCenterLayout.addView(view, params);
            mCenterText.setVisibility(GONE);
        }
    }

    public void setDivider(Drawable drawable) {
        mDividerView.setBackgroundDrawable(drawable);
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    /**
     * Changes the height stored in the divider's layout params, which onMeasure reads at the next
     * measure pass.
     */
    public void setDividerHeight(int height) {
        mDividerView.getLayoutParams().height = height;
    }

    /**
     * Expects a color resource id. It affects only text actions added after this call.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * Sets the background resource and the fixed height in dp for text actions added after this
     * call. A height of 0 makes those actions fill the bar height.
     */
    public void setActionTextBg(int res, int hight) {
        mActionTextBg = res;
        mActionTextHight = hight;
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        mCenterText.setOnClickListener(listener);
    }

    /**
     * Shared click handler for all action views. It finds the Action through the tag set in
     * inflateAction and ignores views without an Action tag.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Action) {
            Action action = (Action) tag;
            action.performAction(v);
        }
    }

    /**
     * Adds the actions in list order, each one appended after the existing actions.
     */
    public void addActions(ActionList actionList) {
        int count = actionList.size();
        for (int i = 0; i < count; i++) {
            addAction(actionList.get(i));
        }
    }

    /**
     * Appends at the end of the right area, so the new action lands rightmost.
     */
    public View addAction(Action action) {
        final int index = mRightLayout.getChildCount();
        return addAction(action, index);
    }

    /**
     * With a fixed action height, the view is centered vertically and gets a 15dp right margin.
     * Its padding is also reset to 5 raw pixels, which replaces the mActionPadding set by
     * inflateAction. Otherwise the view fills the bar height. index goes to LinearLayout.addView,
     * so it must lie between 0 and the current child count.
     */
    public View addAction(Action action, int index) {
        View view = inflateAction(action);
        LinearLayout.LayoutParams layoutParams;
        if (mActionTextHight != 0) {
            layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dip2px(mActionTextHight));
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.rightMargin = dip2px(15);
            view.setPadding(5, 0, 5, 0);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
        }
        mRightLayout.addView(view, index, layoutParams);
        return view;
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * position counts the right area's children from the left, starting at 0.
     */
    public void removeActionAt(int position) {
        mRightLayout.removeViewAt(position);
    }

    /**
     * Compares each child's tag with the action using equals and removes the matching views.
     */
    public void removeAction(Action action) {
        final int childCount = mRightLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mRightLayout.getChildAt(i);
            if (view != null) {
                Object tag = view.getTag();
                if (tag instanceof Action) {
                    if (tag.equals(action)) {
                        mRightLayout.removeView(view);
                    }
                }
            }
        }
    }

    public int getActionCount() {
        return mRightLayout.getChildCount();
    }

    /**
     * Picks the view in this order: the action's own view if it has one, then an ImageView of
     * getDrawable() when the text is null or empty, otherwise a TextView with the text. Every
     * result gets mActionPadding on both sides, the action as its tag and this toolbar as its
     * click listener.
     */
    private View inflateAction(Action action) {

        View view;
        if (action.getView() != null) {
            view = action.getView();
        } else if (TextUtils.isEmpty(action.getText())) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(action.getDrawable());
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(action.getText());
            textView.setTextSize(DEFAULT_ACTION_TEXT_SIZE);
            if (mActionTextColor != 0) {
                textView.setTextColor(getResources().getColor(mActionTextColor));
            }
            if (mActionTextBg != 0) {
                textView.setBackgroundResource(mActionTextBg);
            }
            view = textView;
        }
        view.setPadding(mActionPadding, 0, mActionPadding, 0);
        view.setTag(action);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * findViewWithTag searches this toolbar and all its descendants, comparing tags with equals.
     */
    public View getViewByAction(Action action) {
        return findViewWithTag(action);
    }

    /**
     * When the parent does not fix the height, the bar is mHeight plus the status bar, and the
     * children are measured against exactly mHeight. With an exact height, the status bar is added
     * on top of that height. The center width is the given width minus twice the wider side. For
     * example, width 1080 with left 200 and right 150 gives a center of 1080 - 2 * 200 = 680,
     * which keeps the title centered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        if (mode != MeasureSpec.EXACTLY) {
            height = mHeight + mStatusBarHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight,
                    MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec) + mStatusBarHeight;
        }
        // Kept so that onLayout can pin the right area and the center to the same width.
        mScreenWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureChild(mleftLayout, widthMeasureSpec, heightMeasureSpec);
        measureChild(mRightLayout, widthMeasureSpec, heightMeasureSpec);
        if (mleftLayout.getMeasuredWidth() > mRightLayout.getMeasuredWidth()) {
            mCenterLayout.measure(
                    MeasureSpec.makeMeasureSpec(mScreenWidth
                                    - mleftLayout.getMeasuredWidth() * 2,
                            MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            mCenterLayout
                    .measure(MeasureSpec.makeMeasureSpec(mScreenWidth
                                    - mRightLayout.getMeasuredWidth() * 2,
                            MeasureSpec.EXACTLY), heightMeasureSpec);
        }
        measureChild(mDividerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /**
     * The left area starts at x 0 and the right area ends at mScreenWidth, both below the status
     * bar offset. The center starts after the wider side and ends the same distance from the right
     * edge; with the numbers above it spans 200 to 880. The divider sits on the bottom edge of the
     * bar.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mleftLayout.layout(0, mStatusBarHeight, mleftLayout.getMeasuredWidth(),
                mleftLayout.getMeasuredHeight() + mStatusBarHeight);
        mRightLayout.layout(mScreenWidth - mRightLayout.getMeasuredWidth(),
                mStatusBarHeight, mScreenWidth,
                mRightLayout.getMeasuredHeight() + mStatusBarHeight);

        if (mleftLayout.getMeasuredWidth() > mRightLayout.getMeasuredWidth()) {
            mCenterLayout.layout(mleftLayout.getMeasuredWidth(),
                    mStatusBarHeight, mScreenWidth
                            - mleftLayout.getMeasuredWidth(), getMeasuredHeight());
        } else {
            mCenterLayout.layout(mRightLayout.getMeasuredWidth(),
                    mStatusBarHeight, mScreenWidth
                            - mRightLayout.getMeasuredWidth(), getMeasuredHeight());
        }

        mDividerView.layout(0, getMeasuredHeight() - mDividerView.getMeasuredHeight(),
                getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * A plain list type for passing several actions to addActions in order.
     */
    public static class ActionList extends LinkedList<Action> {

    }

    /**
     * inflateAction shows an action from its view, its text or its drawable, in that priority.
     * performAction runs when that view is clicked.
     */
    public interface Action {
        String getText();

        int getDrawable();

        View getView();

        void performAction(View view);
    }

    /**
     * Has no drawable and no view, so inflateAction builds a TextView from the text. Subclasses
     * supply performAction.
     */
    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public View getView() {
            return null;
        }
    }

    /**
     * Returns null text and no view, so inflateAction builds an ImageView from the drawable
     * resource.
     */
    public abstract static class ImageAction implements Action {

        private int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public View getView() {
            return null;
        }
    }

    /**
     * inflateAction uses the wrapped view as it is, only adding padding, the tag and the click
     * listener.
     */
    public abstract static class ViewAction implements Action {
        private View mView;

        public ViewAction(View view) {
            mView = view;
        }

        @Override
        public View getView() {
            return mView;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Converts dp to pixels with the system display density, rounding to the nearest pixel. For
     * example, at density 2.75, 15dp gives 15 * 2.75 + 0.5 = 41.75, which the cast truncates to
     * 41.
     */
    public static int dip2px(int dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads the platform dimension named status_bar_height and returns 0 when that resource is not
     * found.
     */
    public static int getStatusBarHeight() {
        return getInternalDimensionSize(Resources.getSystem(), STATUS_BAR_HEIGHT_RES_NAME);
    }

    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";

    private static int getInternalDimensionSize(Resources res, String key) {
        int result = 0;
        int resourceId = res.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /** Icon in the toolbar's right area; the pages override onClick, onMenuClick or onActionClick. */
    public abstract static class ToolbarMenuItem extends ImageAction {

        public ToolbarMenuItem(int drawable) {
            super(drawable);
        }

        /**
         * Calls the three hooks in this fixed order, so a subclass may override any of them; all
         * three are empty by default.
         */
        @Override
        public void performAction(View view) {
            onClick(view);
            onMenuClick(view);
            onActionClick(view);
        }

        public void onClick(View view) {
        }

        public void onMenuClick(View view) {
        }

        public void onActionClick(View view) {
        }
    }

    /**
     * addMenu and addMenuItem both append the item in the same way as addAction.
     */
    public View addMenu(ToolbarMenuItem item) {
        return addAction(item);
    }

    public View addMenuItem(ToolbarMenuItem item) {
        return addAction(item);
    }

    /** Removes every icon and text of the right area. */
    public void clearMenus() {
        removeAllActions();
    }

    /**
     * Does the same as clearMenus.
     */
    public void removeMenu() {
        removeAllActions();
    }
}
