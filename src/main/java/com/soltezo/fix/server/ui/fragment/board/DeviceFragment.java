/*
 * Device overview tab of a dashboard built on BaseExcelFragment: it requests DASHBOARD_DEVICE with
 * the base class's time range, sort and page state and passes the rows to the table via listData.
 * Column taps, time changes, refresh, load-more and a global message all funnel into getData.
 * Layout comes from ExcelConstants.DEVICE_EXCEL, and a custom cell format measures multi-line text
 * and adds a currency sign to two columns.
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
import com.soltezo.fix.server.bean.BoardDeviceDataListBean;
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

public class DeviceFragment extends BaseExcelFragment {


    public static DeviceFragment newInstance() {

        Bundle args = new Bundle();

        DeviceFragment fragment = new DeviceFragment();
        // fragmentTitle is set on the instance before it is attached, so the base class can read
        // it as the tab title.
        fragment.fragmentTitle = "设备概况";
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


    /**
     * Changing sort or time range restarts at page 1; sort_field, sort_rule and the dates are
     * already held by the base class when these callbacks run.
     */
    @Override
    public void onColumnClick(String columnFieldName, int position) {
        page = 1;
        getData();
    }

    @Override
    public void onSelectTime(int type, Date d1, Date d2) {
        page = 1;
        getData();
    }

    @Override
    public TableData createTableData() {

        // Cells are sized from the text split by getSplitString, measured with the content style's
        // paint so width and height match how the cell is drawn.
        return ExcelUtils.createDeviceTableData(_mActivity, smartTable, timeType, new IDrawFormat() {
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
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ContextCompat.getColor(_mActivity, R.color._262626));
                String value = cellInfo.value;
                // The fields named in rows 10 and 11 of DEVICE_EXCEL are drawn with a leading
                // currency sign; all other cells show the raw value, centred in the cell
                // rectangle.
                if (cellInfo.column.getFieldName().equals(ExcelConstants.DEVICE_EXCEL[10][1])||
                        cellInfo.column.getFieldName().equals(ExcelConstants.DEVICE_EXCEL[11][1])){
                    value="￥"+cellInfo.value;
                }
                float textX = DrawUtils.getTextCenterX(rect.left, rect.right, paint);
                float textY = DrawUtils.getTextCenterY(rect.centerY(), paint);
                c.drawText(value, textX, textY, paint);
            }
        }, null);
    }


    @Override
    public String[][] excelConfig() {
        return ExcelConstants.DEVICE_EXCEL;
    }

    @Override
    public void first() {
        // Embedded as a tab, so the base toolbar and swipe-back are turned off before the first
        // load and table build.
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
        getData();
        realoadTable();
    }


    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", UserUtils.getCompanyId(_mActivity));

        params.put("type", String.valueOf(timeType));
        // Only when timeType is 5 are explicit bounds sent, as Unix seconds; a date that is null
        // or at second 0 is left out. The end bound comes from TimeUtils.getNextDay(date2) rather
        // than from date2 itself.
        if (timeType == 5) {
            if (date1 != null && date1.getTime() / 1000 != 0) {
                params.put("diy_start_time", String.valueOf(date1.getTime() / 1000));
            }
            if (date2 != null && date2.getTime() / 1000 != 0) {
                params.put("diy_end_time", String.valueOf(TimeUtils.getNextDay(date2).getTime() / 1000));
            }

        }

        // A page size of 9999 asks for every row in one page.
        params.put("size", "9999");

        if (!TextUtils.isEmpty(sort_field)) {
            params.put("sort_field", sort_field);
        }
        // -1 marks an unset sort rule, so the parameter is omitted and the server's default
        // applies.
        if (sort_rule != -1) {
            params.put("sort_rule", String.valueOf(sort_rule));
        }
        GET("DASHBOARD_DEVICE", params, page, BoardDeviceDataListBean.class, false, new ResultCallback<BoardDeviceDataListBean>() {

            @Override
            public void onSuccess(BoardDeviceDataListBean bean) {
                // A null reply still goes through setPageCount(0) and listData(null), so the table
                // is updated rather than left with old rows.
                if (bean != null) {
                    setPageCount(bean.getPage_count());
                    listData(bean.getList());
                } else {
                    setPageCount(0);
                    listData(null);
                }

                close();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the refresh indicators are closed and load-more is switched off, so
                // no further page is requested after an error.
                close();
                loadMoreEnabled(false);
            }

            @Override
            public void onFail(int code, String desc) {
                close();
                loadMoreEnabled(false);
            }
        });
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        switch (overallMessageBean.getId()) {
            // This global message reloads from page 1 and rebuilds the table.
            case 9910:
                page = 1;
                getData();
                realoadTable();
                break;
        }

    }
}
