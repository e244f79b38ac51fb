/*
 * Shows top-level fault-type statistics (parent 0, level 1) as one page inside MainBoardFragment.
 * getData records the current time choice, and any custom dates, in a shared ExcelChildrenBean.
 * When a row with children is clicked, that bean is handed to FaultPhenomenonChildrenFragment, so
 * the level-2 list starts with the same time range. Row clicks and count-cell clicks open their
 * fragments through MainBoardFragment.startBrotherFragment.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.BoardFaultTypeListBean;
import com.soltezo.fix.server.bean.SearchPushBean;
import com.soltezo.fix.server.bean.entity.BoardFaultTypeBean;
import com.soltezo.fix.server.bean.entity.ExcelChildrenBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.SearchResuleListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.SearchOrderFragment;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class FaultPhenomenonFragment extends BaseExcelFragment {

    /**
     * Created in first() and reused across clicks: each drill-down overwrites its title and each
     * getData overwrites its time type. getData reads this bean, so first() must run before any
     * refresh or load-more.
     */
    ExcelChildrenBean excelChildrenBean;

    public static FaultPhenomenonFragment newInstance() {

        Bundle args = new Bundle();

        FaultPhenomenonFragment fragment = new FaultPhenomenonFragment();
        fragment.fragmentTitle = "故障现象";
        fragment.setArguments(args);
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
    public void onColumnClick(String text, int position) {
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int type, Date date1, Date date2) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        return ExcelUtils.createFaultPhenomenonTableData(_mActivity, smartTable, timeType, null, (column, value, position) -> {


            BoardFaultTypeBean boardFaultTypeBean = (BoardFaultTypeBean) value;
            // A row with children opens the level-2 list, with p_fault_type_id as parent and the
            // row's p_fault_type_name as its title. A row without children only shows a toast.
            if (boardFaultTypeBean.getChildCount() > 0) {
                excelChildrenBean.setTitle(boardFaultTypeBean.getP_fault_type_name());
                startParent(FaultPhenomenonChildrenFragment.newInstance(boardFaultTypeBean.getP_fault_type_id(), excelChildrenBean, "2"));
            } else {
                showToast("没有下级");
            }

        }, (column, value, position) -> {
            // The search opens only when the role check for code 331 passes. Top-level rows filter
            // by p_fault_type_id and p_fault_type_name.
            if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 331)) {
                BoardFaultTypeBean boardFaultTypeBean = (BoardFaultTypeBean) value;
                SearchPushBean searchPushBean = new SearchPushBean();
                searchPushBean.setOrder_state("5");
                // totalCount, completeCount (finish state 1) and closeCount (finish state 2) set a
                // title; other columns set neither.
                String fieldName = column.getFieldName();
                switch (fieldName) {
                    case "totalCount":
                        searchPushBean.setTitle("总订单");
                        break;
                    case "completeCount":
                        searchPushBean.setOrder_service_finish_state("1");
                        searchPushBean.setTitle("已完成");
                        break;
                    case "closeCount":
                        searchPushBean.setOrder_service_finish_state("2");
                        searchPushBean.setTitle("已关闭");
                        break;
                }
                searchPushBean.setFault_phenomenon_id(boardFaultTypeBean.getP_fault_type_id());
                searchPushBean.setFault_phenomenon_name(boardFaultTypeBean.getP_fault_type_name());

                // Custom type 5 uses date1 and the day after date2, in Unix seconds, skipping null
                // or zero dates. Preset types take their start and end from
                // changeExcelTimeToTimeRange.
                if (timeType == 5) {
                    if (date1 != null && date1.getTime() / 1000 != 0) {
                        searchPushBean.setFinish_start_time(date1.getTime() / 1000);
                    }
                    if (date2 != null && date2.getTime() / 1000 != 0) {
                        searchPushBean.setFinish_end_time(TimeUtils.getNextDay(date2).getTime() / 1000);
                    }
                } else {
                    long times[] = TimeUtils.changeExcelTimeToTimeRange(timeType);
                    searchPushBean.setFinish_start_time(times[0]);
                    searchPushBean.setFinish_end_time(times[1]);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                startParent(SearchResuleListFragment.newInstance(bundle));
            }


        });
    }


    /**
     * Works only while the parent fragment is a MainBoardFragment. Any other parent makes the cast
     * throw ClassCastException, and no parent makes the call throw NullPointerException.
     */
    private void startParent(SupportFragment supportFragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(supportFragment);
    }


    @Override
    public String[][] excelConfig() {
        return ExcelConstants.FAULT_PHENOMENON_EXCEL;
    }


    @Override
    public void first() {
        // Turns off the toolbar and swipe-back, and creates the bean before the first getData.
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        excelChildrenBean = new ExcelChildrenBean();
        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("p_fault_type_id", "0");
        params.put("level", "1");
        params.put("type", "2");
        params.put("time_type", String.valueOf(timeType));
        // Each request stores the current time type in the bean, so a later drill-down carries it.
        excelChildrenBean.setTime_type(timeType);

        // Custom dates are saved to the bean only when they are non-null and non-zero. Dates from
        // an earlier custom range stay in the bean, but the child list reads them only for time
        // type 5. For example, a date1 of 1,700,000,000,000 ms is sent as start_time 1700000000.
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) {
                excelChildrenBean.setStart_time(date1);
                params.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime() / 1000 != 0) {
                excelChildrenBean.setEnd_time(date2);
                params.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }


        // orderRatio is sent as totalCount, and sort_rule is sent on every request, even when it
        // is -1.
        if (!TextUtils.isEmpty(sort_field)) {
            if (sort_field.equals("orderRatio")) {
                params.put("sort_field", "totalCount");
            } else {
                params.put("sort_field", sort_field);
            }
        }

        params.put("sort_rule", String.valueOf(sort_rule));
        params.put("size", "9999");


        GET("STATISTICSFAULTTYPE_FAULTTYPE", params, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean response) {
                // A null response clears the table with a page count of 0. close() runs on both
                // paths, and errors also turn off load-more.
                if (response != null) {
                    setPageCount(response.getPage_count());
                    listData(response.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }
                close();
            }

            @Override
            public void onError(Throwable e) {
                close();
                loadMoreEnabled(false);
            }

            @Override
            public void onFail(int status_code, String message) {
                close();
                loadMoreEnabled(false);
            }
        });

    }
}
