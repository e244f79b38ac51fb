/*
 * Shows one engineer's KPI figures for the current month, as the second page of
 * EnginnerKpiDetailMainFragment's pager. It mirrors the day page step for step: the arguments
 * supply the dashboard bean, init sets up seven RowView rows, and setData fills them from the
 * month getters. Clicks on the two count rows send a TaskKPIFragment up to the parent fragment's
 * stack. Refresh, load-more and the global-message hook stay empty, so the figures change only
 * when a new instance is built with a new bean.
 */
package com.soltezo.fix.server.ui.fragment.board.kpi;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DashdoardDataBean;
import com.soltezo.fix.server.bean.entity.TaskKpiTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.list.task_list.TaskKPIFragment;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.utils.MoneyUtils;
import com.soltezo.fix.server.utils.MyUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import me.yokeyword.fragmentation.SupportFragment;

public class EnginnerKpiDetailMonthFragment extends BaseRefreshFragment {


    /**
     * Bundle key for the bean, unique to this class through its full-name prefix. The main
     * fragment passes the same bean object to both this page and the day page.
     */
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.kpi.EnginnerKpiDetailMonthFragment.BEAN";

    /**
     * Sets fragmentTitle to the month label before the fragment is returned. A null bean is stored
     * as is and later makes setData a no-op.
     */
    public static EnginnerKpiDetailMonthFragment newInstance(DashdoardDataBean bean) {

        Bundle bundle = new Bundle();
        EnginnerKpiDetailMonthFragment fragment = new EnginnerKpiDetailMonthFragment();
        fragment.fragmentTitle = "本月";
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Refresh and load-more are off, so the empty onRefresh and onLoadMore overrides are never
        // needed to fetch data.
        refreshEnabled(false);
        loadMoreEnabled(false);
        setSwipeBackEnable(false);
        // The toolbar is hidden because the enclosing main fragment provides the visible toolbar
        // and tabs.
        mToolbar.setVisibility(View.GONE);

        DashdoardDataBean dashdoardDataBean = (DashdoardDataBean) getArguments().getSerializable(BEAN);

        // The count rows show an arrow and take clicks. The amount rows below use INVISIBLE rather
        // than GONE, so their empty arrow slot still takes up space.
        bonus_order_count.right_text.setVisibility(View.VISIBLE);
        bonus_order_count.right_arr.setVisibility(View.VISIBLE);
        bonus_order_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument 2 marks this page, where the day page passes 1. The second
                // argument is 1 here for bonus and 2 in the fine listener, giving four distinct
                // task-list types across the two pages.
                start(new TaskKpiTypeBean(2, 1));
            }
        });

        bonus_order_amount_unit.right_text.setVisibility(View.VISIBLE);
        bonus_order_amount_unit.right_arr.setVisibility(View.INVISIBLE);

        bonus_order_amount.right_text.setVisibility(View.VISIBLE);
        bonus_order_amount.right_arr.setVisibility(View.INVISIBLE);

        fine_order_count.right_text.setVisibility(View.VISIBLE);
        fine_order_count.right_arr.setVisibility(View.VISIBLE);
        fine_order_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new TaskKpiTypeBean(2, 2));
            }
        });

        fine_order_amount_unit.right_text.setVisibility(View.VISIBLE);
        fine_order_amount_unit.right_arr.setVisibility(View.INVISIBLE);

        fine_order_amount.right_text.setVisibility(View.VISIBLE);
        fine_order_amount.right_arr.setVisibility(View.INVISIBLE);

        all_amount.right_text.setVisibility(View.VISIBLE);
        all_amount.right_arr.setVisibility(View.INVISIBLE);

        setData(dashdoardDataBean);
    }

    private void setData(DashdoardDataBean bean) {
        if (bean != null) {
            bonus_order_count.right_text.setText(bean.getBase_info().getMonth_bonus_order_count());

            String bonus = bean.getBase_info().getBonus_order_amount();
            String bonus_month = bean.getBase_info().getMonth_bonus_order_amount();
            bonus_order_amount_unit.right_text.setText("\uffe5" + MoneyUtils.getMoney(bonus));
            bonus_order_amount.right_text.setText("\uffe5" + MoneyUtils.getMoney(bonus_month));

            fine_order_count.right_text.setText(bean.getBase_info().getMonth_fine_order_count());

            String fine = bean.getBase_info().getFine_order_amount();
            String fine_month = bean.getBase_info().getMonth_fine_order_amount();
            fine_order_amount_unit.right_text.setText("\uffe5" + MoneyUtils.getMoney(fine));
            fine_order_amount.right_text.setText("\uffe5" + MoneyUtils.getMoney(fine_month));

            String income = bean.getBase_info().getMonth_order_income();
            all_amount.setRight_text("\uffe5" + MoneyUtils.getMoney(income));
            // Colour follows MyUtils.isRed(income): _f7534f when it returns true, _999999
            // otherwise. The resources come from _mActivity, so the fragment must be attached when
            // this runs.
            all_amount.right_text.setTextColor((MyUtils.isRed(income) ? _mActivity.getResources().getColor(R.color._f7534f) : _mActivity.getResources().getColor(R.color._999999)));
        }
    }

    /**
     * Builds a TaskKPIFragment for the TASK list with the given type and forwards it to the
     * parent's stack.
     */
    private void start(TaskKpiTypeBean bean) {
        startParent(TaskKPIFragment.newInstance(Constants.MAINLIST.TASK, bean));
    }

    /**
     * Casts getParentFragment, which is valid only while this page sits in
     * EnginnerKpiDetailMainFragment's pager. Any other parent makes the cast throw a
     * ClassCastException.
     */
    private void startParent(SupportFragment fragment) {
        EnginnerKpiDetailMainFragment enginnerKpiDetailMainFragment = (EnginnerKpiDetailMainFragment) getParentFragment();
        enginnerKpiDetailMainFragment.start(fragment);
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_enginner_kpi_detail;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * These fields are filled and later nulled by EnginnerKpiDetailMonthFragment_ViewBinding. They
     * share ids and the f_enginner_kpi_detail layout with the day page.
     */
    @BindView(R.id.bonus_order_count)
    RowView bonus_order_count;

    @BindView(R.id.bonus_order_amount_unit)
    RowView bonus_order_amount_unit;

    @BindView(R.id.bonus_order_amount)
    RowView bonus_order_amount;

    @BindView(R.id.fine_order_count)
    RowView fine_order_count;

    @BindView(R.id.fine_order_amount_unit)
    RowView fine_order_amount_unit;

    @BindView(R.id.fine_order_amount)
    RowView fine_order_amount;

    @BindView(R.id.all_amount)
    RowView all_amount;

}
