/*
 * Shows the top level of the repair address breakdown and opens child levels for rows that have
 * sub-addresses. getData always asks for parent id "0" at level "1". It also copies the current
 * time type and custom range into a shared ExcelChildrenBean. A row click hands that bean to
 * DIYAddressChildrenFragment, which takes the same time filter. Child pages are opened through the
 * parent MainBoardFragment.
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

import me.yokeyword.fragmentation.SupportFragment;

public class DIYAddressFragment extends BaseExcelFragment {

    /**
     * Created in first and refreshed on each getData, so it must exist before the first fetch and
     * before any row click.
     */
    ExcelChildrenBean excelChildrenBean;

    public static DIYAddressFragment newInstance() {
        Bundle args = new Bundle();
        DIYAddressFragment fragment = new DIYAddressFragment();
        fragment.fragmentTitle = "维修地址";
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
        // A new sort starts again from page 1.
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

        // Both listeners open the level "2" child page for rows with sub-addresses and show a
        // toast for rows without them. The cast to BoardFaultTypeBean needs the clicked column to
        // carry the row bean.
        return ExcelUtils.createDIYAddressTableData(_mActivity,
                smartTable,
                timeType,
                null,
                (column, value, position) -> {
                    BoardFaultTypeBean bean = (BoardFaultTypeBean) value;
                    if (bean.getChildCount() > 0) {
                        startParent(DIYAddressChildrenFragment.newInstance(bean.getAddressId(),excelChildrenBean,"2"));
                    } else {
                        showToast("没有下级");
                    }
                },
                (column, value, position) -> {
                    BoardFaultTypeBean bean = (BoardFaultTypeBean) value;
                    if (bean.getChildCount() > 0) {
                        startParent(DIYAddressChildrenFragment.newInstance(bean.getAddressId(),excelChildrenBean,"2"));
                    } else {
                        showToast("没有下级");
                    }
                });

    }

    /**
     * This throws ClassCastException unless the parent is a MainBoardFragment.
     */
    private void startParent(SupportFragment fragment) {
        ((MainBoardFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.DIY_ADDRESS_EXCEL;
    }

    @Override
    public void first() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        // This must come before getData, which writes the time filter into the bean and would
        // throw NullPointerException without it.
        excelChildrenBean = new ExcelChildrenBean();
        getData();

    }


    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("p_address_id", "0");
        map.put("level", "1");
        map.put("time_type", String.valueOf(timeType));
        // The bean is updated on every fetch, so a child page opened later uses the filter from
        // the latest request. Start and end times are only written when timeType is 5, so older
        // values can stay in the bean under other time types.
        excelChildrenBean.setTime_type(timeType);
        if (timeType == 5) {
            if (date1 != null && date1.getTime()/1000!=0) {
                excelChildrenBean.setStart_time(date1);
                map.put("start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime()/1000!=0) {
                excelChildrenBean.setEnd_time(date2);
                // The bean keeps the picked end date. The request sends that date moved one day
                // later through TimeUtils.getNextDay, in seconds.
                map.put("end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        if (!TextUtils.isEmpty(sort_field)) {
            // The "orderRatio" sort is sent as "totalCount", the same mapping the child pages use.
            if (sort_field.equals("orderRatio")) {
                map.put("sort_field", "totalCount");
            } else {
                map.put("sort_field", sort_field);
            }
        }
        map.put("sort_rule", String.valueOf(sort_rule));
        // A size of 9999 loads all rows in one page.
        map.put("size", "9999");

        GET("STATISTICS_ADDRESS_ADDRESS", map, page, BoardFaultTypeListBean.class, false, new ResultCallback<BoardFaultTypeListBean>() {
            @Override
            public void onSuccess(BoardFaultTypeListBean data) {
                // A null body clears the table and sets the page count to 0.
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
                // Error and fail both close the request and turn off load more.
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
