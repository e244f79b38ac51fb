/*
 * Abstract base for report-table screens: a time picker, pull-to-refresh with paging, and a
 * SmartTable with tap-to-sort column titles and a tip bubble for long text. init() builds the time
 * view, the refresh listeners and the table, then calls first(). The subclass supplies the table
 * data, the sortable column config and the data loading. It gets the result back into listData(),
 * which either replaces or appends rows depending on page. The fields timeType, date1/date2, page,
 * sort_field and sort_rule are shared state: the listeners write them and the subclass reads them
 * when it builds requests.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.tip.MultiLineBubbleTip;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.ExcelConstants;
import com.soltezo.fix.server.ui.fragment.common.ListNullView;
import com.soltezo.fix.server.ui.view_2176.BoardTimeView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ExcelUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表格父类
 */
public abstract class BaseExcelFragment extends BaseNormalFragment {


    @BindView(R.id.base_excel_select_time)
    protected BoardTimeView boardTimeView;

    @BindView(R.id.base_excel_null_view)
    protected ListNullView nullView;

    @BindView(R.id.base_excel_refreshLayout)
    protected SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.base_excel_table)
    protected SmartTable smartTable;

    @BindView(R.id.base_excel_header)
    protected LinearLayout header;

    /**
     * Initial selection passed to boardTimeView in initTimeView; a subclass must call setTimeType
     * before init() runs for a different default to show.
     */
    protected int timeType = 3;
    /**
     * Custom range from onTimeSelect; both are reset to null when a preset period is chosen in
     * onSelect.
     */
    protected Date date1, date2;

    /**
     * 1-based page; pull-to-refresh resets it to 1 and load-more increments it before calling
     * onRefresh.
     */
    protected int page = 1;
    protected int fontSize = 16;

    /**
     * Empty string means no sort column yet; sort_rule holds ExcelUtils.UP or DOWN once a sortable
     * column has been tapped.
     */
    protected String sort_field = "";
    protected int sort_rule = 0;
    /**
     * Read only in initTable, so a change through setFixedLine takes effect on the next
     * realoadTable() or init().
     */
    protected int fixedLine = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.b_f_excel;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Page 1 replaces the table contents and later pages append. A null or empty list only shows
     * nullView and leaves the rows already in the table untouched.
     */
    protected void listData(List list) {
        if (list != null && list.size() > 0) {
            nullView.setVisibility(View.GONE);
            if (page == 1) {
                setData(list);
            } else {
                addData(list);
            }
        } else {
            nullView.setVisibility(View.VISIBLE);
        }
    }

    protected void addData(List list) {
        smartTable.addData(list, true);
    }

    protected void setData(List list) {
        smartTable.getTableData().setT(list);
        smartTable.notifyDataChanged();
    }

    protected void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    protected void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    protected void setFixedLine(int line) {
        this.fixedLine = line;
    }

    @Override
    public void loadMoreEnabled(boolean b) {
        smartRefreshLayout.setEnableLoadMore(b);
    }

    protected void close() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Load-more stays enabled only while more pages remain, e.g. page 2 of 3 enables it, page 3 of
     * 3 disables it.
     */
    protected void setPageCount(int pageCount) {
        smartRefreshLayout.setEnableLoadMore(page < pageCount);
    }

    /**
     * Per-fragment cache of split results keyed by the original text; soft references let the GC
     * drop entries under memory pressure, after which they are recomputed.
     */
    private Map<String, SoftReference<String[]>> valueMap = new HashMap<>();

    /**
     * content must be non-null because content.contains is called on it. "a\nb" yields {"a","b"}
     * and text without a newline yields a one-element array. String.split drops trailing empty
     * parts, so "a\n" yields {"a"}.
     */
    protected String[] getSplitString(String content) {
        String[] value = null;
        if (valueMap.get(content) != null) {
            value = valueMap.get(content).get();
        }
        if (value == null) {
            if (!content.contains("\n")) {
                value = new String[]{content};
            } else {
                value = content.split("\n");
            }
            valueMap.put(content, new SoftReference<>(value));
        }
        return value;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void init() {
        initTimeView();
        initRefresh();
        initTable();
        first();
    }

    /**
     * Rebuilds the whole TableData and config from createTableData(), picking up current fontSize,
     * fixedLine and sort arrow state.
     */
    protected void realoadTable() {
        initTable();
    }

    private void initTable() {
        TableData tableData = createTableData();

        int txtH = DpOrPxUtils.dp2px(_mActivity, 6f);
        int txtW = DpOrPxUtils.dp2px(_mActivity, 15f);
        final int margin = 10;

        // Title arrows are 15dp by 6dp with a 10px margin. getResourceID re-reads sort_field and
        // sort_rule on every draw, so the arrow updates after notifyDataChanged without
        // rebuilding.
        TitleImageDrawFormat titleImageDrawFormat = new TitleImageDrawFormat(txtH, txtW, 2, margin) {
            @Override
            protected Context getContext() {
                return _mActivity;
            }

            @Override
            protected int getResourceID(Column column) {
                this.setDirection(2);
                return ExcelUtils.UpOrDown(column, sort_field, sort_rule);
            }
        };
        tableData.setTitleDrawFormat(titleImageDrawFormat);
        tableData.setShowCount(false);
        smartTable.setZoom(true);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSpSize(_mActivity, fontSize);
        smartTable.getConfig().setContentStyle(fontStyle);
        smartTable.getConfig().setColumnTitleStyle(fontStyle);
        smartTable.getConfig().setCountStyle(fontStyle);
        smartTable.getConfig().setShowYSequence(false);
        smartTable.getConfig().setShowXSequence(false);
        smartTable.getConfig().setShowTableTitle(false);
        smartTable.getConfig().setFixedCountRow(true);
        smartTable.getConfig().setFixedTitle(true);
        smartTable.getConfig().setShowColumnTitle(true);
        smartTable.getConfig().setFixedLine(fixedLine);
        smartTable.getConfig().setVerticalPadding(DpOrPxUtils.dp2px(_mActivity, 10));
        smartTable.getConfig().setHorizontalPadding(DpOrPxUtils.dp2px(_mActivity, 3));
        smartTable.getConfig().setColumnTitleVerticalPadding(DpOrPxUtils.dp2px(_mActivity, 10));

        smartTable.getConfig().setContentCellBackgroundFormat(ExcelUtils.getBackgroundFormat(_mActivity));

        // The tip shows only for column id 1 when ExcelUtils.isTooLong accepts the cell text. A
        // cell that cannot be read as a String at that position is treated as "".
        MultiLineBubbleTip<Column> tip = new MultiLineBubbleTip<Column>(_mActivity, R.drawable.round_rect, R.drawable.triangle, fontStyle) {
            @Override
            public boolean isShowTip(Column column, int position) {
                String data;
                try {
                    data = (String) column.getDatas().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    data = "";
                }
                if (column.getId() == 1 && ExcelUtils.isTooLong(data)) {
                    return true;
                }
                return false;
            }

            @Override
            public String[] format(Column column, int position) {
                String[] value = new String[]{(String) column.getDatas().get(position)};
                return value;
            }

        };

        tip.setColorFilter(ContextCompat.getColor(_mActivity, R.color.blue));
        tip.setAlpha(1f);

        // A reference comparison: the tip is installed unless excelConfig() returns the very same
        // array object as either constant.
        if (excelConfig() != ExcelConstants.FAULT_PHENOMENON_EXCEL && excelConfig() != ExcelConstants.FAULT_TYPE_EXCEL) {
            smartTable.getProvider().setTip(tip);
        }

        // A tap on any column redraws the table; only columns listed in excelConfig() also change
        // sort state and trigger onColumnClick.
        smartTable.setOnColumnClickListener((info) -> {
            boolean isSort = false;
            // Each config row's element at index 1 is compared with the column's field name, so
            // every row needs at least two entries.
            for (String[] str : excelConfig()) {
                if (str[1].equals(info.column.getFieldName())) {
                    isSort = true;
                    break;
                }
            }
            // The first tap on column A sorts A up, a second tap on A flips it down, and a tap on
            // B then switches to B sorting up.
            if (isSort) {
                if (sort_field.isEmpty()) {
                    sort_field = info.column.getFieldName();
                    sort_rule = ExcelUtils.UP;
                } else {
                    if (sort_field.equals(info.column.getFieldName())) {
                        sort_rule = sort_rule == ExcelUtils.UP ? ExcelUtils.DOWN : ExcelUtils.UP;
                    } else {
                        sort_field = info.column.getFieldName();
                        sort_rule = ExcelUtils.UP;
                    }
                }
                onColumnClick(sort_field, sort_rule);
            }
            smartTable.notifyDataChanged();
        });

        smartTable.setTableData(tableData);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Paging is reset before the subclass reloads, so listData treats the result as page 1
            // and replaces the rows.
            this.page = 1;
            // 刷新表格
            onRefresh(refreshLayout);
        });
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Load-more goes through onRefresh as well, with page already advanced. The subclass
            // tells the two apart by page, and listData appends when page is above 1.
            this.page++;
            onRefresh(refreshLayout);
        });
    }

    private void initTimeView() {
        boardTimeView.setSelect(timeType);
        boardTimeView.setOnSelect(new BoardTimeView.OnSelect() {
            @Override
            public void onSelect(int pType, String time) {
                // A preset period clears any custom range before the subclass reloads with null
                // dates.
                timeType = pType;
                date1 = null;
                date2 = null;
                onSelectTime(pType, null, null);
            }

            @Override
            public void onTimeSelect(int pType, String time, Date defaultBeginDate, Date defaultEndDate) {
                timeType = pType;
                date1 = defaultBeginDate;
                date2 = defaultEndDate;
                onSelectTime(pType, defaultBeginDate, defaultEndDate);
            }

            @Override
            public void onTimeShowError(String message) {
                showErrorTip(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the time view release its own resources after the fragment's view is torn down.
        boardTimeView.onDestroy();
    }

    public abstract void first();

    /**
     * Rows describe columns, with index 1 holding the field name that makes a column sortable.
     */
    public abstract String[][] excelConfig();

    public abstract TableData createTableData();

    public abstract void onRefresh(RefreshLayout refreshLayout);

    public abstract void onLoadMore(RefreshLayout refreshLayout);

    public abstract void onColumnClick(String field, int rule);

    public abstract void onSelectTime(int timeType, Date date1, Date date2);


}
