/*
 * Shows one level of the repair address breakdown below a given parent address, and lets the user
 * drill down further. The opener passes the parent address id, a level string and an
 * ExcelChildrenBean in the arguments. first reads them, sets the toolbar title, restores the
 * opener's time filter, then calls getData. Each row that has children opens another instance of
 * this class through start, with level "3" and the same bean, so every deeper page keeps the first
 * page's time filter. The time picker is hidden, so the filter cannot change on these pages.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.BoardFaultTypeListBean;
import com.soltezo.fix.server.bean.entity.BoardFaultTypeBean;
import com.soltezo.fix.server.bean.entity.ExcelChildrenBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DIYAddressChildrenFragment extends BaseExcelFragment {

    /**
     * These three keys are used only between newInstance and first, to pass data through the
     * arguments bundle.
     */
    public static final String PID = "com.soltezo.fix.server.ui.fragment.board.DIYAddressChildrenFragment.pid";
    public static final String LEVEL = "com.soltezo.fix.server.ui.fragment.board.DIYAddressChildrenFragment.level";
    public static final String BEAN = "com.soltezo.fix.server.ui.fragment.board.DIYAddressChildrenFragment.BEAN";
    /**
     * These defaults are overwritten in first from the arguments, before any request is sent.
     */
    private String pid = "0";
    private String level = "2";
    ExcelChildrenBean excelChildrenBean;

    /**
     * The bean goes into the bundle as a Serializable; first reads it back and expects it to be
     * non-null.
     */
    public static DIYAddressChildrenFragment newInstance(String pid, ExcelChildrenBean bean, String level) {

        Bundle args = new Bundle();
        DIYAddressChildrenFragment fragment = new DIYAddressChildrenFragment();
        args.putString(PID, pid);
        args.putString(LEVEL, level);
        args.putSerializable(BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onColumnClick(String name, int order_rule) {
        this.page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int select, Date d1, Date d2) {
        this.page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        // Both listeners do the same thing, so a click on either clickable column drills down.
        // They cast the value to BoardFaultTypeBean, so that column must carry the row bean.
        return ExcelUtils.createDIYAddressTableData(_mActivity,
                smartTable,
                timeType,
                null,
                (column, value, position) -> {
                    BoardFaultTypeBean bean = (BoardFaultTypeBean) value;
                    if (bean.getChildCount() > 0) {
                        // Level is always "3" from here, however deep the chain goes. Opening the
                        // next page with start pushes it onto this fragment's own stack, not the
                        // parent board's.
                        start(newInstance(bean.getAddressId(), excelChildrenBean, "3"));
                    } else {
                        showToast("没有下级");
                    }
                },
                (column, value, position) -> {
                    BoardFaultTypeBean bean = (BoardFaultTypeBean) value;
                    if (bean.getChildCount() > 0) {
                        start(newInstance(bean.getAddressId(), excelChildrenBean, "3"));
                    } else {
                        showToast("没有下级");
                    }
                });
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.FAULT_TYPE_EXCEL;
    }

    @Override
    public void first() {

        // The time picker is hidden, but it is still filled in below so that timeType and the
        // range match what the opener chose.
        boardTimeView.setVisibility(View.GONE);
        pid = getArguments().getString(PID);
        level = getArguments().getString(LEVEL);

        excelChildrenBean = (ExcelChildrenBean) getArguments().getSerializable(BEAN);

        // A null or empty title falls back to the default address title.
        if (excelChildrenBean.getTitle() != null&&!"".equals(excelChildrenBean.getTitle())) {
            mToolbar.setTitle(excelChildrenBean.getTitle());
        } else {
            mToolbar.setTitle("维修地址");
        }
        // setTimeType runs before the check, so timeType already holds the bean's value when it is
        // compared with 5.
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
        // The keys differ from the branch and customer pages: the time fields are time_type,
        // start_time and end_time, and p_address_id with level choose which addresses come back.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("p_address_id", pid);
        map.put("level", level);
        map.put("time_type", String.valueOf(timeType));
        if (timeType == 5) {
            if (date1 != null && date1.getTime()/1000!=0) {
                map.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            // The end bound is moved one day later through TimeUtils.getNextDay, and each bound is
            // sent in seconds.
            if (date2 != null && date2.getTime()/1000!=0) {
                map.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        if (!TextUtils.isEmpty(sort_field)) {
            // "orderRatio" is not sent as a sort key; it is swapped for "totalCount". Any other
            // non-empty field is sent unchanged.
            if (sort_field.equals("orderRatio")) {
                map.put("sort_field", "totalCount");
            } else {
                map.put("sort_field", sort_field);
            }
        }
        // sort_rule is sent every time, even when it is -1.
        map.put("sort_rule", String.valueOf(sort_rule));
        map.put("size", "9999");

        GET("STATISTICS_ADDRESS_ADDRESS", map, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean data) {
                // A null body clears the rows and sets the page count to 0.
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
                // Error and fail both call close and turn off load more.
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
