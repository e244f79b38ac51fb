/*
 * Shows one lower level of the fault-type statistics table, below the parent id and at the level
 * passed in through newInstance. first() reads those arguments and takes the title and time
 * selection from the carried ExcelChildrenBean, then getData() fetches the rows. Refresh, load
 * more, column sorting and time selection all run getData() again, and sorting or a new time
 * selection first resets page to 1. Clicking a row that has children opens another instance of
 * this fragment at level "3" with the same bean. Clicking a count cell, if the role permission
 * check passes, opens an order search list filtered by fault, finish state and time range.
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

/**
 * Relies on state held by BaseExcelFragment (page, timeType, date1, date2, sort_field, sort_rule),
 * which getData() and the cell handlers read when they build each request.
 */
public class FaultTypeChildrenFragment extends BaseExcelFragment {

    /**
     * Bundle keys that newInstance writes and first() reads back.
     */
    public static final String PID = "com.soltezo.fix.server.ui.fragment.board.FaultTypeChildrenFragment2.pid";
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.FaultTypeChildrenFragment2.BEAN";
    public static final String LEVEL = "com.soltezo.fix.server.ui.fragment.board.FaultTypeChildrenFragment2.level";
    ExcelChildrenBean excelChildrenBean;


    /**
     * Placeholders only: first() always overwrites both from the arguments before the first
     * request.
     */
    private String pid = "0";
    private String level = "2";

    /**
     * The bean is stored as Serializable, so ExcelChildrenBean must stay serializable for this
     * bundle to work.
     */
    public static FaultTypeChildrenFragment newInstance(String pid, ExcelChildrenBean excelChildrenBean, String level) {
        Bundle args = new Bundle();
        FaultTypeChildrenFragment fragment = new FaultTypeChildrenFragment();
        args.putString(PID, pid);
        args.putString(LEVEL, level);
        args.putSerializable(BEAN, excelChildrenBean);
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
    public void onColumnClick(String sort_field, int sort_rule) {
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int time_type, Date startData, Date endData) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        // The first handler opens a deeper level of the tree. The second turns a count cell into
        // an order search.
        return ExcelUtils.createFaultTypeTableData(_mActivity, smartTable, timeType, null, (column, o, aInt) -> {
                    if (((BoardFaultTypeBean) o).getChildCount() > 0) {
                        excelChildrenBean.setTitle(((BoardFaultTypeBean) o).getFault_type_name());
                        // The new fragment gets the clicked row's fault_type_id as its parent id
                        // and always level "3". The same bean goes with it, now carrying the
                        // clicked row's name as title.
                        start(newInstance(((BoardFaultTypeBean) o).getFault_type_id(), excelChildrenBean, "3"));
                    } else {
                        showToast("没有下级");
                    }

                },
                (column, o, aInt) -> {
                    if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 331)) {
                        BoardFaultTypeBean bean=((BoardFaultTypeBean) o);
                        SearchPushBean searchPushBean = new SearchPushBean();
                        searchPushBean.setOrder_state("5");
                        // totalCount sets only the title. completeCount and closeCount also set
                        // the finish state to "1" and "2". Any other column leaves both unset.
                        switch (column.getFieldName()) {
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
                        // Level 2 rows filter by fault_type_id and level 3 rows by
                        // c_fault_type_id. Any other level leaves fault_id unset, and a level
                        // string that is not a number makes Integer.valueOf throw.
                        switch (Integer.valueOf(level)){
                            case 2:
                                searchPushBean.setFault_id(bean.getFault_type_id());
                                break;
                            case 3:
                                searchPushBean.setFault_id(bean.getC_fault_type_id());
                                break;
                        }

                        if (timeType == 5) {
                            // A date whose whole-second value is 0 counts as unset and adds no
                            // bound, the same as null.
                            if (date1!=null&&date1.getTime() / 1000 != 0) {
                                searchPushBean.setFinish_start_time(date1.getTime() / 1000);
                            }
                            if (date2!=null && date2.getTime() / 1000 != 0) {
                                searchPushBean.setFinish_end_time(TimeUtils.getNextDay(date2).getTime() / 1000);
                            }
                        } else {
                            // For the preset time types the range comes as [start, end] seconds
                            // from TimeUtils, with no use of date1 or date2.
                            long[] times = TimeUtils.changeExcelTimeToTimeRange(timeType);
                            searchPushBean.setFinish_start_time(times[0]);
                            searchPushBean.setFinish_end_time(times[1]);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                        start(SearchResuleListFragment.newInstance(bundle));
                    }
                }
        );
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.FAULT_TYPE_EXCEL;
    }

    @Override
    public void first() {
        // The time picker is hidden because the range comes from the parent level. It still
        // receives that range below, so timeType and the view stay in step.
        boardTimeView.setVisibility(View.GONE);
        pid = getArguments().getString(PID);
        level = getArguments().getString(LEVEL);
        excelChildrenBean = (ExcelChildrenBean) getArguments().getSerializable(BEAN);
        // A null or empty title falls back to the default title.
        if (excelChildrenBean.getTitle() == null || "".equals(excelChildrenBean.getTitle())) {
            mToolbar.setTitle("故障类型");
        } else {
            mToolbar.setTitle(excelChildrenBean.getTitle());
        }
        // Copies the parent's time choice. With timeType 5 the stored start and end dates fill the
        // view, and any other type is selected by its number.
        setTimeType(excelChildrenBean.getTime_type());
        if (timeType == 5) {
            boardTimeView.setData(excelChildrenBean.getStart_time(), excelChildrenBean.getEnd_time());
        } else {
            boardTimeView.setSelect(timeType);
        }
        getData();
    }

    private void getData() {
        Map<String, String> data = new HashMap<>();
        data.put("company_id", UserUtils.getCompanyId(_mActivity));
        data.put("p_fault_type_id", pid);
        data.put("level", level);
        data.put("type", "1");
        data.put("time_type", String.valueOf(timeType));
        // Only timeType 5 sends explicit start_time and end_time. Other types send time_type
        // alone.
        if (timeType == 5) {
            if (date1!=null&&date1.getTime() / 1000 != 0) {
                data.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2!=null && date2.getTime() / 1000 != 0) {
                // The end date is pushed to the next day so orders on the chosen last day are
                // included; the order list click above shifts date2 the same way.
                data.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        if (!TextUtils.isEmpty(sort_field)) {
            // The server is asked to sort by totalCount whenever the orderRatio column is the sort
            // key.
            if (sort_field.equals("orderRatio")) {
                data.put("sort_field", "totalCount");
            } else {
                data.put("sort_field", sort_field);
            }
        }
        data.put("sort_rule", String.valueOf(sort_rule));
        // A page size of 9999 asks for all rows of this level at once. page is still sent, so load
        // more can request a further page.
        data.put("size", "9999");

        GET("STATISTICSFAULTTYPE_FAULTTYPE", data, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean o) {
                // A null body clears the table and sets the page count to 0, rather than keeping
                // stale rows.
                if (o != null) {
                    setPageCount(o.getPage_count());
                    listData(o.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }
                close();
            }

            @Override
            public void onError(Throwable throwable) {
                // On error or failure the refresh indicator is closed and load more is turned off,
                // so the list stops paging after a failed call.
                close();
                loadMoreEnabled(false);
            }

            @Override
            public void onFail(int code, String message) {
                close();
                loadMoreEnabled(false);
            }
        });
    }

}
