package com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list;

import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CalendarBean;
import com.soltezo.fix.server.ui.fragment.work_bench.list.base.BaseMainListFragment;
import com.soltezo.fix.server.ui.view.BottomBarTab;
import com.soltezo.fix.server.ui.view.popwindow.CalendarPop;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

import org.joda.time.LocalDate;

/**
 * 待办: orders, repair reports, tasks and the order pool as bottom tabs. The tabs open their
 * screens through start/startForResult of this fragment and share one calendar popup.
 */
public class MainNeedDealtFragment extends BaseMainListFragment {

    /**
     * Calendar type of each tab, the tab's fragmentType: 1 order, 4 report, 3 task, 2 pool.
     */
    private static final int[] CALENDAR_TYPES = {1, 4, 3, 2};

    private CalendarPop calendarPop;

    public static MainNeedDealtFragment newInstance() {
        MainNeedDealtFragment fragment = new MainNeedDealtFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected List<BottomBarTab> getBottomBar() {
        List<BottomBarTab> tabs = new ArrayList<>();
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unconfirmed_unselect, R.drawable.icon_bottombar_unconfirmed_select, "订单"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_onging_unselect, R.drawable.icon_bottombar_onging_select, "报修单"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_finish_unselect, R.drawable.icon_bottombar_finish_select, "任务"));
        tabs.add(new BottomBarTab(_mActivity, R.drawable.icon_bottombar_unusual_unselect, R.drawable.icon_bottombar_unusual_select, "工单池"));
        return tabs;
    }

    @Override
    public SupportFragment[] getFragments() {
        return new SupportFragment[]{NeedDealOrderFragment.newInstance(), NeedDealReportOrderFragment.newInstance(),
                NeedDealTasktFragment.newInstance(), NeedGrabOrderFragment.newInstance()};
    }

    @Override
    public Class[] firstFragment() {
        return new Class[]{NeedDealOrderFragment.class, NeedDealReportOrderFragment.class,
                NeedDealTasktFragment.class, NeedGrabOrderFragment.class};
    }

    /**
     * Shows (or hides, when already showing) the calendar above the anchor for the current tab;
     * the picked days go to the tabs as message 9981 with the timestamps as msg.
     */
    public void showCalender(View anchor) {
        int type = CALENDAR_TYPES[mBottomBar.getCurrentItemPosition()];
        if (calendarPop == null) {
            calendarPop = new CalendarPop(_mActivity, new CalendarPop.OnSelect() {
                @Override
                public void onSelect(String shijianchuo, LocalDate localDate, List<CalendarBean> list) {
                    OverallMessageBean message = new OverallMessageBean(9981);
                    message.setMsg(shijianchuo);
                    EventBusActivityScope.getDefault(_mActivity).post(message);
                }
            }, this, type);
        } else {
            calendarPop.setType(type);
        }
        calendarPop.showPopupWindow(anchor);
    }
}
