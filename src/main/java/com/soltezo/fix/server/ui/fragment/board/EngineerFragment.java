/*
 * Shows a paged table of per-engineer statistics and colors each cell by comparing it with an
 * average entry. getData sends the company, the time choice, an optional custom range and the sort
 * choice to DASHBOARD_ENGINEER. On the first page it puts the response's average entry ahead of
 * the list, so that entry becomes row 0. The same average entry is kept in a field, and the draw
 * format reads it by reflection, matching each column's field name to a declared field of the
 * bean. Refresh, load-more, column clicks, time changes and message id 9910 all lead back to
 * getData.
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
import com.soltezo.fix.server.bean.BoardEnginnerDataListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BoardEngineerDataBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineerFragment extends BaseExcelFragment {

    /**
     * Average entry from the latest response that carried a list, replaced by each such response.
     * It stays null until then, and while it is null every cell is drawn in the default color.
     */
    private BoardEngineerDataBean abgBoardEngineerDataBean = null;


    public static EngineerFragment newInstance() {

        Bundle args = new Bundle();

        EngineerFragment fragment = new EngineerFragment();
        fragment.fragmentTitle = "工程师概况";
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
        // Restarting at page 1 makes onSuccess put the average row back at the top of the table.
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int type, Date date1, Date date2) {
        page = 1;
        getData();
        realoadTable();
    }

    @Override
    public void first() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        setFixedLine(1);
        getData();
        realoadTable();
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("type", String.valueOf(timeType));
        // Type 5 is the custom range. Dates are sent as Unix seconds: for example
        // 1,700,000,000,000 ms is sent as 1700000000. A null date, or one whose seconds value is
        // 0, is not sent. The end date goes through getNextDay so that the chosen end day is
        // covered.
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) {
                params.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime() / 1000 != 0) {
                params.put("diy_end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }
        }
        // Asks for up to 9999 rows per page. Every is_* flag is sent as 1, whatever the time or
        // sort choice.
        params.put("size", "9999");
        params.put("is_all_task_count", "1");
        params.put("is_appoint_date_complete_count", "1");
        params.put("is_complete_count", "1");
        params.put("is_close_count", "1");
        params.put("is_all_work_hours", "1");
        params.put("is_average_work_hours", "1");
        params.put("is_add_up_complete_to24hours_count", "1");
        params.put("is_add_up_complete_to48hours_count", "1");
        params.put("is_total_cost", "1");
        params.put("is_underway_count", "1");
        params.put("is_add_up_complete_to72hours_count", "1");

        if (!TextUtils.isEmpty(sort_field)) {
            params.put("sort_field", sort_field);
        }
        // A sort_rule of -1 is not sent; any other value is.
        if (sort_rule != -1) {
            params.put("sort_rule", String.valueOf(sort_rule));
        }

        GET("DASHBOARD_ENGINEER", params, page, BoardEnginnerDataListBean.class, false, new ResultCallback<BoardEnginnerDataListBean>() {
            @Override
            public void onSuccess(BoardEnginnerDataListBean response) {

                // With no response or no list, the table is cleared with a page count of 0, and
                // the average field keeps its earlier value.
                if (response == null || response.getList() == null) {
                    setPageCount(0);
                    listData(null);
                } else {
                    abgBoardEngineerDataBean = response.getAvg_list();
                    setPageCount(response.getPage_count());
                    // Only page 1 gets the average entry in front, so it is row 0 and draw leaves
                    // that row in the default color. Later pages add only engineers. When there is
                    // no average entry, page 1 holds just the list.
                    if (page == 1) {
                        List<BoardEngineerDataBean> boardEngineerDataBeans = new ArrayList<>();
                        if (abgBoardEngineerDataBean != null) {
                            boardEngineerDataBeans.add(abgBoardEngineerDataBean);
                        }
                        boardEngineerDataBeans.addAll(response.getList());
                        listData(boardEngineerDataBeans);
                    } else {
                        listData(response.getList());
                    }

                }
                // close() runs on both success paths; errors and failures also turn off load-more.
                close();
            }

            @Override
            public void onError(Throwable e) {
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

    @Override
    public TableData createTableData() {
        // The table is built for the current timeType, with a custom cell format and a row click
        // that only logs the engineer name.
        return ExcelUtils.createEngineerTableData(_mActivity, smartTable, timeType, new IDrawFormat() {
            @Override
            public int measureWidth(Column column, int position, TableConfig config) {
                Paint paint = config.getPaint();
                config.getContentStyle().fillPaint(paint);
                return DrawUtils.getMultiTextWidth(paint, getSplitString(column.format(position)));
            }

            @Override
            public int measureHeight(Column column, int position, TableConfig config) {
                Paint paint = config.getPaint();
                config.getContentStyle().fillPaint(paint);
                return DrawUtils.getMultiTextHeight(paint, getSplitString(column.format(position)));
            }

            @Override
            public void draw(Canvas c, Rect rect, CellInfo cellInfo, TableConfig config) {

                Paint paint = config.getPaint();
                // Default text color resource. It is used for row 0, when there is no average
                // entry, and when the field lookup fails.
                int color = R.color._262626;

                if (abgBoardEngineerDataBean != null) {
                    try {
                        // Column field names must match declared fields of the average bean, and
                        // the field's value is read as a String. A name with no such field prints
                        // the stack trace and keeps the default color.
                        Field field = abgBoardEngineerDataBean.getClass().getDeclaredField(cellInfo.column.getFieldName());
                        field.setAccessible(true);
                        String s = (String) field.get(abgBoardEngineerDataBean);
                        // Each non-average cell is compared with the average for the same column.
                        // The comparison is done as times if either side looks like a time,
                        // otherwise through compareTo. The column named in row 11 of
                        // ENGINEER_EXCEL maps the result with getColor2; every other column uses
                        // getColor.
                        if (cellInfo.row != 0) {
                            if (cellInfo.column.getFieldName().equals(ExcelConstants.ENGINEER_EXCEL[11][1])) {
                                if (ExcelUtils.isTime(s) || ExcelUtils.isTime(cellInfo.value)) {
                                    color = ExcelUtils.getColor2(ExcelUtils.compareTime(cellInfo.value, s));
                                } else {
                                    color = ExcelUtils.getColor2(ExcelUtils.compareTo(cellInfo.value, s));
                                }
                            } else {
                                if (ExcelUtils.isTime(s) || ExcelUtils.isTime(cellInfo.value)) {
                                    color = ExcelUtils.getColor(ExcelUtils.compareTime(cellInfo.value, s));
                                } else {
                                    color = ExcelUtils.getColor(ExcelUtils.compareTo(cellInfo.value, s));
                                }
                            }
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }

                paint.setStyle(Paint.Style.FILL);
                // color holds a resource id, which is resolved here to an actual color for the
                // paint.
                paint.setColor(ContextCompat.getColor(_mActivity, color));
                String value;
                // The column named in row 13 of ENGINEER_EXCEL is drawn with a ￥ prefix, so a
                // value of 120 shows as ￥120.
                if (cellInfo.column.getFieldName().equals(ExcelConstants.ENGINEER_EXCEL[13][1])) {
                    value = "￥" + cellInfo.value;
                } else {
                    value = cellInfo.value;
                }

                // Text is centered both horizontally and vertically in the cell rectangle.
                c.drawText(value, DrawUtils.getTextCenterX(rect.left, rect.right, paint), DrawUtils.getTextCenterY(rect.centerY(), paint), paint);
            }
        }, (column, value, position) -> Logutils.e(((BoardEngineerDataBean) value).getName()));
    }

    @Override
    public String[][] excelConfig() {
        return ExcelConstants.ENGINEER_EXCEL;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {
        // Only message id 9910 triggers a reload from page 1 with a rebuilt table; other ids are
        // ignored.
        if (bean.getId() == 9910) {
            page = 1;
            getData();
            realoadTable();
        }
    }
}
