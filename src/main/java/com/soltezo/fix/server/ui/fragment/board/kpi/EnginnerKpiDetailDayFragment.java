/*
 * Shows one engineer's KPI figures for the current day as a read-only page inside
 * EnginnerKpiDetailMainFragment's pager. newInstance packs a dashboard bean into the arguments,
 * and init reads it back, sets up seven RowView rows and fills them through setData. The two count
 * rows are clickable. A click builds a TaskKpiTypeBean and passes a TaskKPIFragment up to the
 * parent fragment, which opens it over the pager. Refresh, load-more and the global-message hook
 * are left empty, because the data comes only once, from the arguments.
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

public class EnginnerKpiDetailDayFragment extends BaseRefreshFragment {


    /**
     * Bundle key under which newInstance stores the bean and init reads it back. It is prefixed
     * with the full class name, so it differs from the month and main fragments' keys even though
     * all three carry the same bean.
     */
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.kpi.EnginnerKpiDetailDayFragment.BEAN";

    /**
     * Sets fragmentTitle to the day label before returning, so the title is already set when the
     * main fragment puts this page into its list. A null bean is accepted, and setData then leaves
     * every row as the layout defines it.
     */
    public static EnginnerKpiDetailDayFragment newInstance(DashdoardDataBean bean) {


        Bundle bundle = new Bundle();
        EnginnerKpiDetailDayFragment fragment = new EnginnerKpiDetailDayFragment();
        fragment.fragmentTitle = "今日";
        bundle.putSerializable(BEAN, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        // Pull-to-refresh and load-more are both switched off, which is why onRefresh and
        // onLoadMore below do nothing.
        refreshEnabled(false);
        loadMoreEnabled(false);
        setSwipeBackEnable(false);
        // The toolbar is hidden because the enclosing main fragment shows its own titled toolbar
        // above the tabs.
        mToolbar.setVisibility(View.GONE);

        DashdoardDataBean dashdoardDataBean = (DashdoardDataBean) getArguments().getSerializable(BEAN);

        // Only the two count rows get a visible arrow and a click listener. Every amount row sets
        // its arrow to INVISIBLE, which still keeps the arrow's space in the layout, unlike GONE.
        bonus_order_count.right_text.setVisibility(View.VISIBLE);
        bonus_order_count.right_arr.setVisibility(View.VISIBLE);
        bonus_order_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is 1 on this page and 2 on the month page, and the second is
                // 1 for the bonus row and 2 for the fine row, so each of the four rows opens a
                // different task list.
                start(new TaskKpiTypeBean(1, 1));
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
                start(new TaskKpiTypeBean(1, 2));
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
            bonus_order_count.right_text.setText(bean.getBase_info().getToday_bonus_order_count());

            String bonus = bean.getBase_info().getBonus_order_amount();
            String bonus_today = bean.getBase_info().getToday_bonus_order_amount();
            bonus_order_amount_unit.right_text.setText("\uffe5" + MoneyUtils.getMoney(bonus));
            bonus_order_amount.right_text.setText("\uffe5" + MoneyUtils.getMoney(bonus_today));

            fine_order_count.right_text.setText(bean.getBase_info().getToday_fine_order_count());

            String fine = bean.getBase_info().getFine_order_amount();
            String fine_today = bean.getBase_info().getToday_fine_order_amount();
            fine_order_amount_unit.right_text.setText("\uffe5" + MoneyUtils.getMoney(fine));
            fine_order_amount.right_text.setText("\uffe5" + MoneyUtils.getMoney(fine_today));

            String income = bean.getBase_info().getToday_order_income();
            all_amount.setRight_text("\uffe5" + MoneyUtils.getMoney(income));
            // The income text takes colour _f7534f when MyUtils.isRed(income) is true and _999999
            // otherwise. Resources are read through _mActivity, so this runs only while the
            // fragment is attached.
            all_amount.right_text.setTextColor((MyUtils.isRed(income) ? _mActivity.getResources().getColor(R.color._f7534f) : _mActivity.getResources().getColor(R.color._999999)));

        }
    }

    /**
     * Wraps the type in a TaskKPIFragment for the TASK list and hands it to startParent, so the
     * task list opens in the parent's stack rather than inside this pager page.
     */
    private void start(TaskKpiTypeBean bean) {
        startParent(TaskKPIFragment.newInstance(Constants.MAINLIST.TASK, bean));
    }

    /**
     * Requires the parent fragment to be an EnginnerKpiDetailMainFragment, which holds when the
     * main fragment's pager created this page; with any other parent the cast throws a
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
     * These seven fields are assigned by EnginnerKpiDetailDayFragment_ViewBinding from the
     * f_enginner_kpi_detail layout and set back to null by its unbind.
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
