/*
 * Shows every engineer of the current company in a table, optionally narrowed to one department.
 * first fills a shared request map with user and company ids, a page size of 999 and flags asking
 * the server to include department and role lists, then starts a refresh. Refresh and load-more
 * both call getData, which sends the map with a GET. Each returned row is flattened into display
 * fields (joined role and department names, name, mobile) and handed to the base table. The header
 * filter rebuilds the map on every change and refreshes again.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.staff_manager;

import android.os.Bundle;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.bean.entity.UserRoleBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.FilterUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 所有工程师
 */
public class AllEngineerInfoFragment3 extends BaseExcelFragment {
    /**
     * Request parameters shared by first, the filter listener and getData; it is changed in place,
     * so the next getData always sends the latest filter.
     */
    private Map<String, String> map = new HashMap<>();

    public static AllEngineerInfoFragment3 newInstance() {
        Bundle args = new Bundle();
        AllEngineerInfoFragment3 fragment = new AllEngineerInfoFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Same request as refresh; the map always carries page "1", and load-more is switched off
        // in first anyway.
        getData();
    }

    @Override
    public TableData createTableData() {
        // Builds the columns from the base class's timeType; the two trailing arguments are passed
        // as null.
        return ExcelUtils.createAllEngineerTableData(_mActivity, smartTable, timeType, null, null);
    }

    @Override
    public void onColumnClick(String columnId, int position) {

    }

    @Override
    public void onSelectTime(int type, Date startTime, Date endTime) {

    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.ALL_ENGINEER_EXCEL;
    }

    @Override
    public void first() {
        // Paging is not used, since the whole list is requested in one page of up to 999 rows.
        loadMoreEnabled(false);

        mToolbar.setTitle("所有工程师");
        // The time picker is hidden, which matches the empty onSelectTime above.
        boardTimeView.setVisibility(View.GONE);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("all_user", "1");
        map.put("is_need_dept_list", "1");//需要部门
        map.put("is_need_role_list", "1");//需要角色

        map.put("is_show_manage_user","1");
        map.put("size", "999");
        map.put("page", "1");

        setHead();
        // Triggers onRefresh, which calls getData with the map filled above.
        smartRefreshLayout.autoRefresh();
    }

    private void setHead() {
        header.setVisibility(View.VISIBLE);
        //部门筛选
        new HeadFilteView(_mActivity, header, rootView, new HeadFilteView.FilterListener() {
            @Override
            public void onFilterChange(List<FilterBean> filterBeans) {
                //1：请求必出items
                map.clear();
                // The map was cleared first so a dept_id or all_user from an earlier filter cannot
                // leak into this request; the fixed keys are then re-added.
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("company_id", UserUtils.getCompanyId(_mActivity));
                map.put("is_need_dept_list", "1");//需要部门
                map.put("is_need_role_list", "1");//需要角色

                map.put("is_show_manage_user","1");
                map.put("size", "999");
                map.put("page", "1");
                //2：判断是否有部门id
                if (filterBeans != null && filterBeans.size() > 0 && filterBeans.get(0) != null && filterBeans.get(0).getFilterList() != null) {
                    List<BaseTypeBean> itemBeans = filterBeans.get(0).getFilterList();
                    map.put("dept_id",String.valueOf(itemBeans.get(0).getId()));
                } else {
                    map.put("all_user", "1");
                }
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void initFilterData(FilterPop mFilterPop, FilterAdapter mAdapter) {
                //部门筛选
                FilterUtils.setDepartmentFilter(_mActivity, mAdapter,2,false);
            }
        });
    }

    private void getData() {
        GET("USER_WORKUSER_V2", map, page, WorkUserBean.class, false,
                new ResultCallback<WorkUserBean>() {
                    @Override
                    public void onSuccess(WorkUserBean bean) {
                        // A null body clears the table and sets the page count to 0.
                        if (bean != null) {
                            setPageCount(bean.getPage_count());
                            // Table columns read flat fields, so nested user and account values
                            // and the role and department lists are copied onto each row.
                            for (WorkUserBean.ListBean item : bean.getList()) {
                                item.setRole_name_loc(dealRole(item.getRole_list()));
                                item.setDept_name_loc(dealDept(item.getDept_list()));
                                item.setName(item.getUser().getName());
                                item.setMobile(item.getAccount().getMobile());
                            }
                            listData(bean.getList());
                        } else {
                            setPageCount(0);
                            listData(null);
                        }
                        // close runs in all three callbacks, so every request outcome ends the
                        // refresh the same way.
                        close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        close();
                        // On error or failure, load-more is also turned off.
                        loadMoreEnabled(false);
                    }

                    @Override
                    public void onFail(int flowId, String message) {
                        close();
                        loadMoreEnabled(false);
                    }
                });
    }

    /**
     * Joins role names with a full-width comma and then strips the trailing one. For example,
     * roles A and B build "A，B，" and return "A，B". A null or empty list gives the placeholder
     * text.
     */
    private String dealRole(List<UserRoleBean> datas) {
        if (datas != null && datas.size() > 0) {
            String values = "";
            for (int i = 0; i < datas.size(); i++) {
                values += datas.get(i).getRole_name() + "，";
            }
            return values.endsWith("，") ? values.substring(0, values.length() - 1) : values;
        }
        return "暂无角色";
    }

    /**
     * Joins department names the same way as dealRole and, on a null or empty list, returns the
     * same placeholder string.
     */
    private String dealDept(List<DepartmentBean> datas) {
        if (datas != null && datas.size() > 0) {
            String values = "";
            for (int i = 0; i < datas.size(); i++) {
                values += datas.get(i).getName() + "，";
            }
            return values.endsWith("，") ? values.substring(0, values.length() - 1) : values;
        }
        return "暂无角色";
    }
}
