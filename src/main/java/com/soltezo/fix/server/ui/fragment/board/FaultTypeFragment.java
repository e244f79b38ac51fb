/*
 * Shows the top level of the fault-type statistics table: level "1" under parent id "0", inside a
 * MainBoardFragment that supplies the navigation. first() hides the toolbar and creates an
 * ExcelChildrenBean. Each getData() call then records the current time selection in that bean
 * before fetching, so any child level opened later starts from the same range. Clicking a row with
 * children opens FaultTypeChildrenFragment at level "2". Clicking a count cell, if the role
 * permission check passes, opens an order search list, and both go through the parent fragment.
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

public class FaultTypeFragment extends BaseExcelFragment {

    ExcelChildrenBean excelChildrenBean;

    public static FaultTypeFragment newInstance() {
        Bundle args = new Bundle();
        FaultTypeFragment fragment = new FaultTypeFragment();
        // The title is set as a field for the host to show, since first() hides this fragment's
        // own toolbar.
        fragment.fragmentTitle = "故障类型";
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
        return ExcelUtils.createFaultTypeTableData(_mActivity, smartTable, timeType, null, (column, o, aInt) -> {
                    if (((BoardFaultTypeBean) o).getChildCount() > 0) {
                        // Top-level rows carry their identity in the p_fault_type_* fields, which
                        // become the child's title and parent id.
                        excelChildrenBean.setTitle(((BoardFaultTypeBean) o).getP_fault_type_name());
                        startParent(FaultTypeChildrenFragment.newInstance(((BoardFaultTypeBean) o).getP_fault_type_id(), excelChildrenBean, "2"));
                    } else {
                        showToast("没有下级");
                    }
                },
                (column, o, aInt) -> {
                    if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(_mActivity), 331)) {
                        SearchPushBean searchPushBean = new SearchPushBean();
                        searchPushBean.setOrder_state("5");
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
                        // At this level the order filter uses p_fault_type_id. The child fragment
                        // uses fault_type_id or c_fault_type_id instead.
                        searchPushBean.setFault_id(((BoardFaultTypeBean) o).getP_fault_type_id());
                        // Custom range: the end date is moved to the next day so the chosen last
                        // day is included. A null date, or one whose whole-second value is 0, adds
                        // no bound.
                        if (timeType == 5) {
                            if (date1!=null&& date1.getTime() / 1000 != 0) {
                                searchPushBean.setFinish_start_time(date1.getTime() / 1000);
                            }
                            if (date2!=null && date2.getTime() / 1000 != 0) {
                                searchPushBean.setFinish_end_time(TimeUtils.getNextDay(date2).getTime() / 1000);
                            }
                        } else {
                            long[] times = TimeUtils.changeExcelTimeToTimeRange(timeType);
                            searchPushBean.setFinish_start_time(times[0]);
                            searchPushBean.setFinish_end_time(times[1]);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SearchOrderFragment.KEYSTRING, searchPushBean);
                        startParent(SearchResuleListFragment.newInstance(bundle));
                    }
                }
        );
    }

    /**
     * Screens open through the parent so they stack beside the board and not inside it. This works
     * only while the parent is a MainBoardFragment, and any other parent makes the cast throw.
     */
    private void startParent(SupportFragment fragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.FAULT_TYPE_EXCEL;
    }

    @Override
    public void first() {
        mToolbar.setVisibility(View.GONE);
        // Swipe-back is turned off because this fragment is a page of the host board and not a
        // screen of its own.
        setSwipeBackEnable(false);
        // Must exist before getData() runs, because getData() writes the time selection into it on
        // every call.
        excelChildrenBean = new ExcelChildrenBean();
        getData();
    }

    private void getData() {
        Map<String, String> data = new HashMap<>();
        data.put("company_id", UserUtils.getCompanyId(_mActivity));
        data.put("p_fault_type_id", "0");
        data.put("level", "1");
        data.put("type", "1");
        data.put("time_type", String.valueOf(timeType));
        // The time type is saved before each request, so a child opened after a new time selection
        // inherits it.
        excelChildrenBean.setTime_type(timeType);
        if (timeType == 5) {
            if (date1!=null&&date1.getTime() / 1000 != 0) {
                // The raw dates are stored without the next-day shift, because the child fragment
                // applies that shift itself when it builds its own request.
                excelChildrenBean.setStart_time(date1);
                data.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2!=null&&date2.getTime() / 1000 != 0) {
                excelChildrenBean.setEnd_time(date2);
                data.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        if (!TextUtils.isEmpty(sort_field)) {
            // The orderRatio column is sorted by the server's totalCount, the same mapping the
            // child level uses.
            if (sort_field.equals("orderRatio")) {
                data.put("sort_field", "totalCount");
            } else {
                data.put("sort_field", sort_field);
            }
        }
        data.put("sort_rule", String.valueOf(sort_rule));
        data.put("size", "9999");

        GET("STATISTICSFAULTTYPE_FAULTTYPE", data, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean o) {
                // A null body clears the table with a page count of 0. Failures below close the
                // refresh and turn off load more.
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
