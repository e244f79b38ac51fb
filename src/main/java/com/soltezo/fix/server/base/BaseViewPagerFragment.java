/*
 * A base fragment that lays out a TabLayout above a paging view and restyles the tabs according to
 * a Type chosen by the subclass. createView inflates the layout, obtains the presenter and model,
 * binds the views, runs the subclass hooks initPresenter and init, then sizes the tab strip for
 * the Type and installs a listener that recolours a tab's custom view when it is selected,
 * unselected or reselected. initTab must be called once the tab layout holds its tabs, because it
 * creates the custom views that the listener and setFragmentTitle look up. The BaseView callbacks
 * are empty here or pass straight to the base class.
 */
package com.soltezo.fix.server.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SuccessBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.indicator.CircleIndicator;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TUtil;

import java.util.List;

//融合ViewPager 使页面上有滑动切换view的效果

public abstract class BaseViewPagerFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment implements BaseView {

    @BindView(R.id.b_view_page_tab)
    public TabLayout mTab;

    @BindView(R.id.b_view_page)
    public BaseViewPage mViewPager;
    /**
     * Page index last passed to cheangePage; the shown code only writes it.
     */
    public int view_page_p = 0;
    public T mPresenter;
    public E mModel;

    //指示条
    @BindView(R.id.b_view_page_indicator)
    protected CircleIndicator circleIndicator;

    protected View rootView;
    /**
     * Scratch references shared by all three listener callbacks, so they only hold the views of
     * whichever tab was styled most recently.
     */
    private TextView tv, tv_line;

    @BindView(R.id.b_view_customer)
    public LinearLayout linearLayout;

    /**
     * Runs from createView after view binding and initPresenter, so mTab and mViewPager are
     * already set.
     */
    protected abstract void init();

    /**
     * Called again in createView, in every tab callback, in initTab and in setFragmentTitle, so it
     * must return the same value each time or the colours applied will not match the inflated tab
     * layout.
     */
    protected abstract Type initType();

    public abstract void initPresenter();

    /**
     * Stores the index and moves the pager to it.
     */
    public void cheangePage(int p) {
        view_page_p = p;
        mViewPager.setCurrentItem(p);
    }

    /**
     * Chooses the tab layout that initTab inflates, the strip sizing done in createView, and the
     * selected and unselected colours.
     */
    public enum Type {
        NORMAL,         //较大的文字 背景有色
        HAVENUMBER,      //有数字
        TEXT,             //仅文字类
        LEFT_TEXT       //文字在左对齐类型
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to the container; the fragment returns this root to its
        // caller.
        rootView = inflater.inflate(R.layout.b_view_page_fragment, container, false);
        // Indices 0 and 1 line up with the T and E type parameters of this class.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter gets the hosting activity as its context before initPresenter runs.
        if (mPresenter != null)
            mPresenter.mContext = this.getActivity();

        // Binding has to happen before initPresenter and init, since subclass code in them may
        // touch the bound tab, pager, indicator or container.
        ButterKnife.setDebug(Constants.isAPPDEBUG());
        ButterKnife.bind(this, rootView);

        initPresenter();
        init();

        // The pager keeps up to five pages on each side of the current one alive instead of
        // rebuilding them on every swipe.
        mViewPager.setOffscreenPageLimit(5);
        //根据类型设定样式
        switch (initType()) {
            case NORMAL:
                break;

            case HAVENUMBER:
                //tab自定义diveder
                LinearLayout linearLayout = ((LinearLayout) mTab.getChildAt(0));
                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                linearLayout.setDividerPadding(40);
                linearLayout.setDividerDrawable(_mActivity.getDrawable(R.drawable.sp_exposure_select));
                ViewGroup.LayoutParams layoutParams = mTab.getLayoutParams();
                // 40 dp is converted to pixels for the height, and a width of -1 is MATCH_PARENT;
                // fixed mode with fill gravity then spreads the tabs evenly across the full width.
                layoutParams.height = DpOrPxUtils.dip2px(_mActivity, 40);
                layoutParams.width = -1;
                mTab.setLayoutParams(layoutParams);
                mTab.setTabMode(TabLayout.MODE_FIXED);
                mTab.setTabGravity(TabLayout.GRAVITY_FILL);
                break;

            case TEXT:
                break;
            case LEFT_TEXT:
                //tab自定义diveder
                LinearLayout layout2 = ((LinearLayout) mTab.getChildAt(0));
                layout2.setDividerDrawable(_mActivity.getDrawable(R.drawable.sp_exposure_select));
                ViewGroup.LayoutParams layoutParams1 = mTab.getLayoutParams();
                // The LEFT_TEXT strip is 30 dp tall and full width, and it keeps the tab mode
                // already configured on the layout.
                layoutParams1.height = DpOrPxUtils.dip2px(_mActivity, 30);
                layoutParams1.width = -1;
                mTab.setLayoutParams(layoutParams1);

                break;

        }

        //tab选择监听事件
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, which covers any tab event that fires
                // before initTab has installed the views.
                if (tab == null || tab.getCustomView() == null)
                    return;
                // The selected colours here are the same ones initTab gives the tab that starts
                // out selected, so a tab looks the same whether it was styled at creation or by a
                // later switch.
                switch (initType()) {
                    case NORMAL:

                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.viewpager_tab_bg);
                        break;

                    case LEFT_TEXT:
                    // Both layouts contain a text view and an underline view, so they share one
                    // styling branch.
                    case HAVENUMBER:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv_line = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv_line);
                        tv.setTextColor(getResources().getColor(R.color.blue_not));
                        tv_line.setBackgroundResource(R.color.blue_not);
                        break;

                    case TEXT:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color.blue));

                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;
                // Puts back the colours initTab gives a tab that is not selected.
                switch (initType()) {
                    case NORMAL:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color._555555));
                        tv.setBackgroundColor(getResources().getColor(R.color.white));
                        break;

                    case LEFT_TEXT:
                    case HAVENUMBER:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv_line = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv_line);
                        tv.setTextColor(getResources().getColor(R.color._333333));
                        tv_line.setBackgroundResource(R.color.white);

                        break;

                    case TEXT:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color.black));
                        break;


                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab gets the selected styling again.
                if (tab == null || tab.getCustomView() == null)
                    return;
                switch (initType()) {
                    case NORMAL:

                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.viewpager_tab_bg);
                        break;

                    case LEFT_TEXT:
                    case HAVENUMBER:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv_line = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv_line);
                        tv.setTextColor(getResources().getColor(R.color.blue_not));
                        tv_line.setBackgroundResource(R.color.blue_not);
                        break;

                    case TEXT:
                        tv = tab.getCustomView().findViewById(R.id.b_view_page_tab_tv);
                        tv.setTextColor(getResources().getColor(R.color.blue));

                        break;

                }
            }
        });


        return rootView;
    }

    /**
     * For each existing tab i, inflates the layout for the Type, sets the title from
     * fragments.get(i) and attaches it as the tab's custom view; the list needs at least
     * getTabCount() entries, or get(i) throws. Initial colours are chosen here because the
     * listener only reacts to later changes in selection.
     */
    public void initTab(List<BaseFragment> fragments) {
        for (int i = 0; i < mTab.getTabCount(); i++) {

            TabLayout.Tab tab = mTab.getTabAt(i);

            switch (initType()) {

                case NORMAL:
                    View view = LayoutInflater.from(_mActivity).inflate(R.layout.b_view_page_tab, mTab, false);
                    TextView titleTv = view.findViewById(R.id.b_view_page_tab_tv);
                    titleTv.setText(fragments.get(i).fragmentTitle);
                    tab.setCustomView(view);

                    if (i == mTab.getSelectedTabPosition()) {
                        titleTv.setTextColor(getResources().getColor(R.color.white));
                        titleTv.setBackgroundResource(R.drawable.viewpager_tab_bg);
                    } else {
                        titleTv.setTextColor(getResources().getColor(R.color._555555));
                        titleTv.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                    break;

                case LEFT_TEXT:
                    View leftView = LayoutInflater.from(_mActivity).inflate(R.layout.b_view_page_tab_left_text, mTab, false);
                    TextView leftTitleTv = leftView.findViewById(R.id.b_view_page_tab_tv);
                    TextView leftLineTv = leftView.findViewById(R.id.b_view_page_tab_tv_line);
                    leftTitleTv.setText(fragments.get(i).fragmentTitle);
                    tab.setCustomView(leftView);

                    if (i == mTab.getSelectedTabPosition()) {
                        leftTitleTv.setTextColor(getResources().getColor(R.color.blue_not));
                        leftLineTv.setBackgroundResource(R.color.blue_not);
                    } else {
                        leftTitleTv.setTextColor(getResources().getColor(R.color._333333));
                        leftLineTv.setBackgroundResource(R.color.white);

                    }
                    break;

                case HAVENUMBER:
                    View view1 = LayoutInflater.from(_mActivity).inflate(R.layout.b_view_page_tab_have_num, mTab, false);
                    TextView titleTv1 = view1.findViewById(R.id.b_view_page_tab_tv);
                    TextView titleLineTv1 = view1.findViewById(R.id.b_view_page_tab_tv_line);
                    titleTv1.setText(fragments.get(i).fragmentTitle);
                    tab.setCustomView(view1);

                    if (i == mTab.getSelectedTabPosition()) {
                        titleTv1.setTextColor(getResources().getColor(R.color.blue_not));
                        titleLineTv1.setBackgroundResource(R.color.blue_not);
                    } else {
                        titleTv1.setTextColor(getResources().getColor(R.color._333333));
                        titleLineTv1.setBackgroundResource(R.color.white);
                    }
                    break;


                case TEXT:
                    View tab_view = LayoutInflater.from(_mActivity).inflate(R.layout.b_view_page_tab_text, mTab, false);
                    TextView textTv = tab_view.findViewById(R.id.b_view_page_tab_tv);
                    textTv.setText(fragments.get(i).fragmentTitle);
                    tab.setCustomView(tab_view);
                    if (i == mTab.getSelectedTabPosition()) {
                        textTv.setTextColor(getResources().getColor(R.color.blue));
                    } else {
                        textTv.setTextColor(getResources().getColor(R.color.black));
                    }
                    break;

            }




        }

        // Moves the pager to whichever tab is selected, so the page and the highlighted tab start
        // out matching.
        mViewPager.setCurrentItem(mTab.getSelectedTabPosition());

    }

    /**
     * Replaces the text of one tab's title; it expects initTab to have already given that tab a
     * custom view.
     */
    protected void setFragmentTitle(int index, String title) {
        // An index at or beyond the tab count, or a layout that is not yet bound, makes the call
        // return without doing anything.
        if (mTab == null || index >= mTab.getTabCount()) {
            return;
        }

        // All four layouts use the same title id, so every Type takes the same path.
        switch (initType()) {
            case NORMAL:
            case LEFT_TEXT:
            case HAVENUMBER:
            case TEXT:
                TextView titleTv = mTab.getTabAt(index).getCustomView().findViewById(R.id.b_view_page_tab_tv);
                titleTv.setText(title);
                break;

        }


    }

    /**
     * The empty-state, refresh and paging callbacks of BaseView do nothing here; subclasses
     * override the ones they need.
     */
    @Override
    public void showNullView(boolean b) {

    }

    @Override
    public void showNullView(boolean b, String text) {

    }

    @Override
    public void showNullView(boolean b, View v) {

    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    @Override
    public void showNullView(boolean b, String text, int icon) {

    }

    @Override
    public void success(SuccessBean bean) {

    }

    @Override
    public void refresh() {

    }
    @Override
    public void loadMoreEnabled(boolean enabled) {

    }

    @Override
    public boolean showLoading(String message) {
        // Shows the loading state through the base class, but always reports false whatever the
        // base call returned.
        super.showLoading(message);
        return false;
    }

    @Override
    public boolean stopLoading() {
        super.stopLoading();
        return false;
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void showToast(int strId) {
        super.showToast(strId);
    }
}
