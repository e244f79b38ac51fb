package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.BoardTaskDetailsListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Dashboard table "任务明细": per reporting department task totals (TASK_DETAILS_EXCEL columns),
 * shown among the board pages for VIP level 2 companies.
 */
public class TaskDetailsFragment extends BaseExcelFragment {

    public static TaskDetailsFragment newInstance() {
        TaskDetailsFragment fragment = new TaskDetailsFragment();
        fragment.fragmentTitle = "任务明细";
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onColumnClick(String field, int rule) {
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int timeType, Date date1, Date date2) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        return ExcelUtils.createTaskDetailsTableData(_mActivity, smartTable, timeType, null, null);
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.TASK_DETAILS_EXCEL;
    }

    @Override
    public void first() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        if (bean.getId() == 9910) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("type", String.valueOf(timeType));
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) map.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            if (date2 != null && date2.getTime() / 1000 != 0) map.put("diy_end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
        }
        // Asks the task dashboard for the per-department detail list instead of the trend data.
        map.put("is_task_details", "1");
        map.put("size", "9999");
        if (!TextUtils.isEmpty(sort_field)) map.put("sort_field", sort_field);
        if (sort_rule != -1) map.put("sort_rule", String.valueOf(sort_rule));
        GET("DASHBOARD_ORDERTASK", map, page, BoardTaskDetailsListBean.class, false, new ResultCallback<BoardTaskDetailsListBean>() {
            @Override
            public void onSuccess(BoardTaskDetailsListBean data) {
                if (data != null) {
                    setPageCount(data.getPage_count());
                    listData(data.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }
                close();
            }

            @Override
            public void onError(Throwable error) {
                close();
                loadMoreEnabled(false);
            }

            @Override
            public void onFail(int code, String msg) {
                close();
                loadMoreEnabled(false);
            }
        });
    }
}
