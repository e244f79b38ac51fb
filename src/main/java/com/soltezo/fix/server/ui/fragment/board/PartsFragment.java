/*
 * Shows a spare-parts statistics table and lets the user drill down through part levels. A
 * top-level instance has no query bean in its arguments: getData builds the query from the
 * logged-in company and the board's time range, and keeps it in partsModelParamBean. A child
 * instance reads that bean from its arguments instead. Refresh, load-more, column clicks and time
 * selection all reload through getData, which sends a GET to "STATISTICSPARTS_PARTS" and passes
 * the rows to the base table. A row click opens either a deeper PartsFragment or a
 * PartsModelFragment, depending on the page kind and the account type.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsModelParamBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class PartsFragment extends BaseExcelFragment {

    /**
     * 参数键
     */
    public static final String PARTS = "com.soltezo.fix.server.ui.fragment.board.PartsFragment.parts";
    /**
     * Argument key for the toolbar title; only the two-argument newInstance writes it, and first()
     * reads it back with "备件分类" as the default.
     */
    private static final String TITLE = "com.soltezo.fix.server.ui.fragment.board.PartsFragment.title";
    
    /**
     * Current query state: read from the arguments in first() on a child page, rebuilt on every
     * getData call on the top-level page, and copied or reused by the row-click handler.
     */
    private PartsModelParamBean partsModelParamBean;

    /**
     * Leaves out the PARTS key, so isChildPage() is false and this instance acts as the top-level
     * board page.
     */
    public static PartsFragment newInstance() {
        Bundle args = new Bundle();
        PartsFragment fragment = new PartsFragment();
        fragment.fragmentTitle = "备件概况";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Storing the bean under PARTS is what marks the instance as a child page; an empty or null
     * title falls back to "备件分类".
     */
    public static PartsFragment newInstance(PartsModelParamBean partsModelParamBean, String title) {
        Bundle args = new Bundle();
        args.putSerializable(PARTS, partsModelParamBean);
        args.putString(TITLE, TextUtils.isEmpty(title) ? "备件分类" : title);
        PartsFragment fragment = new PartsFragment();
        fragment.fragmentTitle = "备件分类";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onColumnClick(String fieldName, int fieldType) {
        // Resets to the first page before reloading, so the new ordering starts from the top.
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int sendType, Date date1, Date date2) {
        // Resets to the first page before reloading the new time range.
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {
        return ExcelUtils.createPartTableData(_mActivity, smartTable, timeType, null,
                (column, value, position) -> {
                    PartBean partBean = (PartBean) value;
                    // Child pages and new-spare-parts accounts need a real child id; an empty or
                    // "0" parts_id shows a toast instead. Top-level old-spare-parts pages skip
                    // this check.
                    if ((isChildPage() || isNewSpareParts()) && !hasChildLevel(partBean)){
                        showToast("没有下级");
                        return;
                    }
                    if (isChildPage()) {
                        // 二级及以下
                        PartsModelParamBean partsModelParamBean = copyQueryBean();
                        partsModelParamBean.setParts_id(partBean.getParts_id());
                        partsModelParamBean.setParts_pid(partBean.getParts_id());
                        // The level is fixed at 3 for every drill-down from a child page, and the
                        // clicked id is sent as both parts_id and parts_pid.
                        partsModelParamBean.setParts_level(3);
                        start(PartsModelFragment.newInstance(partsModelParamBean));
                    } else if (isNewSpareParts()) {
                        // 一级且为新备件
                        // 二级
                        PartsModelParamBean partsModelParamBean = copyQueryBean();
                        partsModelParamBean.setParts_pid(partBean.getParts_id());
                        partsModelParamBean.setParts_level(2);
                        // Opens another PartsFragment through the parent, as a child page listing
                        // the children of the clicked part (pid = clicked id, level 2), titled
                        // with the part's name.
                        startParent(PartsFragment.newInstance(partsModelParamBean, partBean.getParts_name()));
                    } else {
                        // 一级且为旧备件
                        this.partsModelParamBean.setParts_id(partBean.getParts_id());
                        startParent(PartsModelFragment.newInstance(this.partsModelParamBean));
                    }
                });
    }

    /**
     * Requires that this fragment be hosted directly in a MainBoardFragment; the cast fails with
     * any other parent.
     */
    private void startParent(SupportFragment fragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(fragment);
    }


    @Override
    public String[][] excelConfig() {
        return ExcelConstants.PART_EXCEL;
    }

    private boolean isChildPage() {
        return getArguments() != null && getArguments().containsKey(PARTS);
    }
    
    private boolean isNewSpareParts() {
        return UserUtils.isNewSpareParts(_mActivity);
    }

    private boolean hasChildLevel(PartBean partBean) {
        // For example, parts_id "12" has children, while "0", "" or null does not.
        return !TextUtils.isEmpty(partBean.getParts_id()) && !"0".equals(partBean.getParts_id());
    }

    private PartsModelParamBean copyQueryBean() {
        PartsModelParamBean partsModelParamBean = new PartsModelParamBean();
        if (this.partsModelParamBean != null) {
            partsModelParamBean.setCompany_id(this.partsModelParamBean.getCompany_id());
            partsModelParamBean.setTime_type(this.partsModelParamBean.getTime_type());
            partsModelParamBean.setStart_time(this.partsModelParamBean.getStart_time());
            partsModelParamBean.setEnd_time(this.partsModelParamBean.getEnd_time());
        }
        return partsModelParamBean;
    }

    @Override
    public void first() {
        // The bean must be read before getData below, because the child branch of getData
        // dereferences it; the time view is hidden since the range comes from the bean.
        if (isChildPage()) {
            partsModelParamBean = (PartsModelParamBean) getArguments().getSerializable(PARTS);
            mToolbar.setTitle(getArguments().getString(TITLE, "备件分类"));
            boardTimeView.setVisibility(View.GONE);
        }else {
            // The top-level page sits inside the board, so it hides its own toolbar and disables
            // swipe-back.
            mToolbar.setVisibility(View.GONE);
            setSwipeBackEnable(false);
        }

        // Sets the minimum table width to the screen width so the table spans the display.
        int wdith = _mActivity.getWindowManager().getDefaultDisplay().getWidth();
        smartTable.getConfig().setMinTableWidth(wdith);
        getData();
    }

    private void getData() {
        Map<String, String> parameters = new HashMap<>();
        // Child pages take every filter from the bean; start and end times are sent only if they
        // were set.
        if (isChildPage()) {
            parameters.put("company_id", partsModelParamBean.getCompany_id());
            parameters.put("parts_id", "0");
            parameters.put("parts_pid", partsModelParamBean.getParts_pid());
            parameters.put("parts_level", String.valueOf(partsModelParamBean.getParts_level()));
            parameters.put("time_type", partsModelParamBean.getTime_type());
            if (partsModelParamBean.getStart_time() != null) {
                parameters.put("start_time", partsModelParamBean.getStart_time());
            }
            if (partsModelParamBean.getEnd_time() != null) {
                parameters.put("end_time", partsModelParamBean.getEnd_time());
            }
        } else {
            // A fresh bean on each load keeps the click handler in step with the current company
            // and time selection.
            this.partsModelParamBean = new PartsModelParamBean();
            String company_id = UserUtils.getCompanyId(_mActivity);
            parameters.put("company_id", company_id);

            this.partsModelParamBean.setCompany_id(company_id);

            parameters.put("parts_id", "0");
            parameters.put("time_type", String.valueOf(timeType));
            partsModelParamBean.setTime_type(String.valueOf(timeType));

            // Explicit dates are sent only when timeType is 5. They go as epoch seconds, and a
            // null date or one at second 0 is skipped: a date1 of 1700000000000 ms becomes
            // "1700000000".
            if (timeType == 5) {
                if (date1 != null && date1.getTime() / 1000 != 0) {
                    String date1Str = String.valueOf(date1.getTime() / 1000);
                    parameters.put("start_time", date1Str);
                    partsModelParamBean.setStart_time(date1Str);
                }
                if (date2 != null && date2.getTime() / 1000 != 0) {
                    // end_time is derived from TimeUtils.getNextDay(date2), not from date2 itself.
                    String startStr = String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000);
                    parameters.put("end_time", startStr);
                    partsModelParamBean.setEnd_time(startStr);
                }
            }

            // New-spare-parts accounts ask only for root parts: parent id "0" at level 1.
            if (isNewSpareParts()) {
                parameters.put("parts_pid", "0");
                parameters.put("parts_level", "1");
            }
        }

        if (!TextUtils.isEmpty(sort_field)) {
            parameters.put("sort_field", sort_field);
        }

        parameters.put("sort_rule", String.valueOf(sort_rule));
        // Asks for up to 9999 rows per page, so one page usually holds the whole list.
        parameters.put("size", String.valueOf(9999));

        GET("STATISTICSPARTS_PARTS", parameters, page, PartListBean.class, false,
                new ResultCallback<PartListBean>() {
                    @Override
                    public void onSuccess(PartListBean result) {
                        // A null result clears the table and sets the page count to 0; close()
                        // runs on every outcome so the refresh indicator always stops.
                        if (result != null) {
                            setPageCount(result.getPage_count());
                            listData(result.getList());
                        } else {
                            setPageCount(0);
                            listData(null);
                        }
                        close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        close();
                        // After an error, load-more is turned off so paging does not keep retrying
                        // the failed request.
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
