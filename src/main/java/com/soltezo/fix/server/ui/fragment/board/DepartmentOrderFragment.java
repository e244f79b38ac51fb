package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ReportDeptOrderBean;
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
 * Per-department order table opened from the service data board: departmentType 1 lists the
 * reporting departments (STATISTICS_DEPT_ORDER), 2 the service departments
 * (STATISTICS_DEPT_SER_ORDER).
 */
public class DepartmentOrderFragment extends BaseExcelFragment {
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.board.DepartmentOrderFragment.key";


    public static DepartmentOrderFragment newInstance(int departmentType) {
        Bundle args = new Bundle();
        args.putInt(KEY, departmentType);
        DepartmentOrderFragment fragment = new DepartmentOrderFragment();
        fragment.fragmentTitle = departmentType == 2 ? "服务部门" : "报修部门";
        fragment.setArguments(args);
        return fragment;
    }

    private int departmentType() {
        return getArguments().getInt(KEY);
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
        return ExcelUtils.createDepartmentOrderTableData(_mActivity, smartTable, timeType, null, null, departmentType());
    }

    @Override
    public String[][] excelConfig() {
        return departmentType() == 2 ? ExcelConstants.SERVER_DEPARTMENT_EXCEL : ExcelConstants.REPORT_DEPARTMENT_EXCEL;
    }

    @Override
    public void first() {
        mToolbar.setTitle(fragmentTitle);
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("time_type", String.valueOf(timeType));
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) map.put("start_time", String.valueOf(date1.getTime() / 1000));
            if (date2 != null && date2.getTime() / 1000 != 0) map.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
        }
        if (!TextUtils.isEmpty(sort_field)) map.put("sort_field", sort_field);
        if (sort_rule != -1) map.put("sort_rule", String.valueOf(sort_rule));
        map.put("size", "9999");
        GET(departmentType() == 2 ? "STATISTICS_DEPT_SER_ORDER" : "STATISTICS_DEPT_ORDER", map, page, ReportDeptOrderBean.class, false, new ResultCallback<ReportDeptOrderBean>() {
            @Override
            public void onSuccess(ReportDeptOrderBean data) {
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
