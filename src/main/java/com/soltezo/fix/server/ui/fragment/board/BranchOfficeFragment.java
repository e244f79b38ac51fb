/*
 * Shows a dashboard table of order statistics per branch, and opens a detail page when a branch
 * row is tapped. Every trigger ends in getData: first display, pull to refresh, load more, a
 * column sort click, a time range change, and an OverallMessage with id 9910. getData builds the
 * query from the inherited timeType, date1, date2, sort_field, sort_rule and page fields. It
 * passes the response to setPageCount and listData. Sort, time and message triggers reset page to
 * 1 before fetching, while this class leaves page unchanged for refresh and load more.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.BranchOfficeListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BranchOfficeBean;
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

public class BranchOfficeFragment extends BaseExcelFragment {


    /**
     * Nothing to set up, because getData sends its request straight through the inherited GET
     * call.
     */
    @Override
    public void initPresenter() {

    }

    /**
     * The title is set directly on the instance field, not carried in the arguments bundle, which
     * stays empty.
     */
    public static BranchOfficeFragment newInstance() {

        Bundle args = new Bundle();

        BranchOfficeFragment fragment = new BranchOfficeFragment();
        fragment.fragmentTitle = "分公司概况";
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
        // Going back to page 1 makes the fetch under the new sort start from the first page, not
        // from the page reached before.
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
        // The click listener casts the clicked value to BranchOfficeBean, so the clickable column
        // must carry the whole row bean as its value; any other value throws ClassCastException.
        return ExcelUtils.createBranchOfficeTableData(_mActivity,
                smartTable,
                timeType,
                null,
                (column, value, position) -> {
                    BranchOfficeBean bean = (BranchOfficeBean) value;
                    goBranchCompnay(bean);
                });
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.BRANCH_OFFICE_EXCEL;
    }

    @Override
    public void first() {
        // getData only starts an asynchronous request, so realoadTable runs before any response
        // arrives; the rows come in later through listData in the callback.
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        getData();
        realoadTable();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        // Only id 9910 refetches from page 1 and rebuilds the table; every other message id is
        // ignored.
        if (bean.getId() == 9910) {
            this.page = 1;
            getData();
            realoadTable();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Times are sent in seconds. For example, date1.getTime() of 1700000000123 ms becomes
        // "1700000000". A Date whose seconds come to 0 is treated as unset and its key is left
        // out.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("type", String.valueOf(timeType));
        // The custom start and end bounds are sent only when timeType is 5; other types send just
        // "type".
        if (timeType == 5) {
            if (date1 != null && date1.getTime()/1000!=0) {
                map.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime()/1000!=0) {
                // The end date goes through TimeUtils.getNextDay before conversion, so the bound
                // sent is one day after the picked date.
                map.put("diy_end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }

        // A size of 9999 asks for every row in one page.
        map.put("size", "9999");
        // Each key is sent exactly as written.
        map.put("is_total_order_count", "1");//总工单数
        // Each "1" flag asks the server to include that count column in the response.
        map.put("is_untreated_order_count", "1");
        map.put("is_underway_order_count", "1");
        map.put("is_finish_order_count", "1");
        map.put("is_close_order_count", "1");
        map.put("is_avg_task_count", "1");
        // An empty sort_field and a sort_rule of -1 leave their keys out, so the server's default
        // order applies.
        if (!TextUtils.isEmpty(sort_field)) {
            map.put("sort_field", sort_field);
        }
        if (sort_rule != -1) {
            map.put("sort_rule", String.valueOf(sort_rule));
        }

        GET("DASHBOARD_SERVICEBRANCHCOMPANYDATAV", map, page, BranchOfficeListBean.class, false, new ResultCallback<BranchOfficeListBean>() {
            @Override
            public void onSuccess(BranchOfficeListBean data) {
                // A null body clears the table and sets the page count to 0, instead of keeping
                // stale rows.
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
                // close runs on every outcome. Error and fail also turn off load more, so a failed
                // page is not requested again by scrolling.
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

    /**
     * 前往子页面
     *
     * @param branch
     */
    private void goBranchCompnay(BranchOfficeBean branch) {
        ServerDataFragment fragment = ServerDataFragment.newInstance(branch);
        startParent(fragment);
    }

    /**
     * The parent must be a MainBoardFragment. Any other parent throws ClassCastException, and no
     * parent throws NullPointerException.
     */
    private void startParent(SupportFragment fragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(fragment);
    }


}
