/*
 * Shows fault-type statistics below a chosen parent type. It is opened from the top-level fault
 * list or from another instance of itself. The parent id, the level and an ExcelChildrenBean
 * carrying the title and time choice arrive as arguments, and first() copies them into fields and
 * the time view before the first request. getData asks STATISTICSFAULTTYPE_FAULTTYPE for the rows
 * under that parent. A row click drills one level down, and a count-cell click opens an order
 * search filtered by fault type, order state and time range.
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

public class FaultPhenomenonChildrenFragment extends BaseExcelFragment {
    /**
     * Argument keys written by newInstance and read back in first().
     */
    public static final  String PID = "com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonChildrenFragment2.pid";
    public static final  String LEVEL = "com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonChildrenFragment2.level";
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.FaultPhenomenonChildrenFragment2.BEAN";

    /**
     * Defaults that first() overwrites with the argument values before any request is made.
     */
    private String pid = "0";
    private String level = "2";
    ExcelChildrenBean excelChildrenBean;

    /**
     * id becomes the parent fault-type id of the requested rows. level is sent unchanged and also
     * decides which id the search click uses.
     */
    public static FaultPhenomenonChildrenFragment newInstance(String id, ExcelChildrenBean excelChildrenBean, String level) {

        Bundle args = new Bundle();

        FaultPhenomenonChildrenFragment fragment = new FaultPhenomenonChildrenFragment();
        args.putString(PID, id);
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
            // A row with children opens another list of this class, with the row's fault_type_id
            // as parent and the level always set to 3. So drilling from a level-3 list opens
            // another level-3 list. The row name is written into excelChildrenBean as the next
            // title before the bean is passed on.
            if (boardFaultTypeBean.getChildCount() > 0) {
                excelChildrenBean.setTitle(boardFaultTypeBean.getFault_type_name());
                start(FaultPhenomenonChildrenFragment.newInstance(boardFaultTypeBean.getFault_type_id(), excelChildrenBean, "3"));
            } else {
                showToast("没有下级");
            }
        },(column, value, position) -> {
            // The search opens only when the role check for code 331 passes; otherwise the click
            // does nothing.
            if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 331)) {
                BoardFaultTypeBean boardFaultTypeBean = (BoardFaultTypeBean) value;
                SearchPushBean searchPushBean = new SearchPushBean();
                searchPushBean.setOrder_state("5");
                // Only totalCount, completeCount and closeCount set a title, and completed and
                // closed also filter the finish state with 1 and 2. Other columns search with no
                // title and no finish-state filter.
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
                // level must parse as an integer. Level 2 filters by fault_type_id and level 3 by
                // c_fault_type_id, both with fault_type_name; any other level adds no fault
                // filter.
                switch (Integer.valueOf(level)) {
                    case 2:
                        searchPushBean.setFault_phenomenon_id(boardFaultTypeBean.getFault_type_id());
                        searchPushBean.setFault_phenomenon_name(boardFaultTypeBean.getFault_type_name());
                        break;
                    case 3:
                        searchPushBean.setFault_phenomenon_id(boardFaultTypeBean.getC_fault_type_id());
                        searchPushBean.setFault_phenomenon_name(boardFaultTypeBean.getFault_type_name());
                        break;
                }



                // The search end time moves to the next day as in getData, so both ranges cover
                // the selected end day.
                if (timeType == 5) {
                    if (date1 != null && date1.getTime() / 1000 != 0) {
                        searchPushBean.setFinish_start_time(date1.getTime() / 1000);
                    }
                    if (date2 != null && date2.getTime() / 1000 != 0) {
                        searchPushBean.setFinish_end_time(TimeUtils.getNextDay(date2).getTime() / 1000);
                    }
                } else {
                    // Preset time types are turned into a pair by changeExcelTimeToTimeRange:
                    // index 0 is used as the start and index 1 as the end.
                    long times[] = TimeUtils.changeExcelTimeToTimeRange(timeType);
                    searchPushBean.setFinish_start_time(times[0]);
                    searchPushBean.setFinish_end_time(times[1]);

                }
                // The filter bean is passed to the result list under
                // SearchOrderFragment.KEYSTRING.
                Bundle bundle = new Bundle();
                bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                start(SearchResuleListFragment.newInstance(bundle));
            }

        });
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.FAULT_PHENOMENON_EXCEL;
    }


    @Override
    public void first() {
        // The time selector is hidden; the time choice comes from the bean passed in by the parent
        // list.
        boardTimeView.setVisibility(View.GONE);
        pid = getArguments().getString(PID);
        level = getArguments().getString(LEVEL);
        // excelChildrenBean must not be null, because its title is read at once. A null or empty
        // title falls back to 故障现象.
        excelChildrenBean = (ExcelChildrenBean) getArguments().getSerializable(BEAN);
        if (excelChildrenBean.getTitle() == null || "".equals(excelChildrenBean.getTitle())) {
            mToolbar.setTitle("故障现象");
        } else {
            mToolbar.setTitle(excelChildrenBean.getTitle());
        }
        // The bean's time type is applied before timeType is tested below. Custom type 5 shows the
        // bean's start and end dates; any other type is marked as selected.
        setTimeType(excelChildrenBean.getTime_type());
        if (timeType == 5) {
            boardTimeView.setData(excelChildrenBean.getStart_time(), excelChildrenBean.getEnd_time());
        }else{
            boardTimeView.setSelect(timeType);
        }



        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("p_fault_type_id", pid);
        params.put("level", level);
        // type is always 2 here; the time choice is sent in time_type instead.
        params.put("type", "2");
        params.put("time_type", String.valueOf(timeType));
        // Custom range in Unix seconds. A null date, or one whose seconds value is 0, is not sent,
        // and the end date moves to the next day.
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) {
                params.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime() / 1000 != 0) {
                params.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }


        // orderRatio is sent as totalCount; every other field name is sent unchanged.
        if (!TextUtils.isEmpty(sort_field)) {
            if (sort_field.equals("orderRatio")) {
                params.put("sort_field", "totalCount");
            } else {
                params.put("sort_field", sort_field);
            }
        }

        // sort_rule is sent on every request, even when it is -1.
        params.put("sort_rule", String.valueOf(sort_rule));
        params.put("size", "9999");


        GET("STATISTICSFAULTTYPE_FAULTTYPE", params, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean response) {
                // A null response clears the table with a page count of 0. A response with a null
                // list also passes null to listData.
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
                // Errors and failures end the refresh and turn off load-more.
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
