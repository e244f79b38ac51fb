/*
 * Shows the customer dashboard table. It uses the same fetch path as the other board pages: every
 * trigger calls getData, which builds the query from the inherited time, sort and page fields and
 * feeds the response to setPageCount and listData. Sort, time and message triggers reset page to 1
 * first. createTableData adds a custom cell draw format that measures multi-line text and draws
 * each cell centred. That format prefixes one money column with a currency sign. No click listener
 * is passed, so rows do not open any detail page.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DrawUtils;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseExcelFragment;
import com.soltezo.fix.server.bean.BoardCustomerDataListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustomerFragment extends BaseExcelFragment {

    public static CustomerFragment newInstance() {

        Bundle args = new Bundle();

        CustomerFragment fragment = new CustomerFragment();
        fragment.fragmentTitle = "客户概况";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page is not reset here, so the fetch uses whatever page the inherited state holds.
     */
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
        // Starting again from page 1 keeps the re-sorted list from continuing at a later page.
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
        // The draw format sets the size and look of every content cell; the last null argument
        // means there is no click handling.
        return ExcelUtils.createCustomerTableData(_mActivity,
                smartTable,
                timeType,
                new IDrawFormat<String>() {
                    @Override
                    public int measureWidth(Column column, int position, TableConfig tableConfig) {
                        // The content style is applied to the shared paint before measuring, so
                        // widths use that style's text size. getSplitString breaks the formatted
                        // value into lines, and the widest line gives the width.
                        Paint paint = tableConfig.getPaint();
                        tableConfig.getContentStyle().fillPaint(paint);
                        return DrawUtils.getMultiTextWidth(paint, getSplitString(column.format(position)));
                    }

                    @Override
                    public int measureHeight(Column column, int position, TableConfig tableConfig) {
                        // The height comes from the same split lines, so a value with several
                        // lines gets a taller cell.
                        Paint paint = tableConfig.getPaint();
                        tableConfig.getContentStyle().fillPaint(paint);
                        return DrawUtils.getMultiTextHeight(paint, getSplitString(column.format(position)));
                    }

                    @Override
                    public void draw(Canvas c, Rect rect, CellInfo cellInfo, TableConfig config) {
                        // The shared paint is set to fill with a fixed colour on every draw call,
                        // because other cells may have left it in another state.
                        Paint paint = config.getPaint();
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(ContextCompat.getColor(_mActivity, R.color._262626));
                        String value = cellInfo.value;
                        // Only the column whose field name equals CUSTOMER_BOARD_EXCEL[9][1] gets
                        // the "￥" prefix; for example, a value of "120.5" is drawn as "￥120.5".
                        if (cellInfo.column.getFieldName().equals(ExcelConstants.CUSTOMER_BOARD_EXCEL[9][1])) {
                            value = "￥" + cellInfo.value;
                        }
                        // The text is centred horizontally between rect.left and rect.right, and
                        // vertically around rect.centerY().
                        c.drawText(value,
                                DrawUtils.getTextCenterX(rect.left, rect.right, paint),
                                DrawUtils.getTextCenterY(rect.centerY(), paint),
                                paint);
                    }
                },
                null);
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.CUSTOMER_BOARD_EXCEL;
    }

    @Override
    public void first() {
        // getData is asynchronous, so the table is rebuilt before the data arrives, and listData
        // fills it in later.
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        getData();
        realoadTable();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        // Only message id 9910 triggers a reload from page 1; other ids do nothing.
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
        // Custom bounds are only added when timeType is 5. Each bound is converted to seconds and
        // skipped when it is null or its seconds come to 0. The end bound is moved one day later
        // through TimeUtils.getNextDay.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        map.put("type", String.valueOf(timeType));
        if (timeType == 5) {
            if (date1 != null && date1.getTime()/1000!=0) {
                map.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime()/1000!=0) {
                map.put("diy_end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        // A size of 9999 asks for all rows in a single page.
        map.put("size", "9999");

        // Each flag set to "1" asks for one statistic column. The keys are sent exactly as
        // written, mixed casing included.
        map.put("is_all_order_count", "1");
        map.put("is_all_task_count", "1");
        map.put("is_close_order_count", "1");
        map.put("is_appoint_date_complete_count", "1");
        map.put("is_add_up_completeCount", "1");
        map.put("is_add_up_complete_to24hours_Count", "1");
        map.put("is_addUp_complete_to48hours_count", "1");
        map.put("is_all_work_hours", "1");
        map.put("is_average_work_hours", "1");
        map.put("is_total_cost", "1");
        // An empty sort_field and a sort_rule of -1 are both left out of the query.
        if (!TextUtils.isEmpty(sort_field)) {
            map.put("sort_field", sort_field);
        }
        if (sort_rule != -1) {
            map.put("sort_rule", String.valueOf(sort_rule));
        }

        GET("DASHBOARD_CUSTOMER", map, page, BoardCustomerDataListBean.class, false, new ResultCallback<BoardCustomerDataListBean>() {
            @Override
            public void onSuccess(BoardCustomerDataListBean data) {
                // A null body resets the page count to 0 and clears the rows.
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
                // On error or fail, close is still called and load more is turned off.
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
