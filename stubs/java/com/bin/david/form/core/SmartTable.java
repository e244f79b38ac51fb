// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.ColumnInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.bin.david.form.utils.DrawUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Table view: reads each column's field from the rows of its TableData, sizes columns and rows to
 * their text (or their IDrawFormat), draws titles and cells, scrolls by dragging with fixed columns,
 * fixed title and fixed first rows kept in place, and reports title and cell clicks.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final TableProvider provider = new TableProvider();
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;
    private boolean zoom;
    private int[] colX = new int[0], colW = new int[0], rowY = new int[0], rowH = new int[0];
    private int titleHeight, tableWidth, tableHeight;
    private float scrollX, scrollY, lastX, lastY, downX, downY;
    private int tipColumn = -1, tipRow = -1;
    private final CellInfo cellInfo = new CellInfo();
    private final Rect rect = new Rect();

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (FontStyle style : new FontStyle[]{config.contentStyle, config.columnTitleStyle, config.countStyle}) {
            style.setTextSpSize(context, 13);
        }
    }

    public TableConfig getConfig() { return config; }

    public TableProvider getProvider() { return provider; }

    public TableData<T> getTableData() { return tableData; }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    public void setZoom(boolean zoom) { this.zoom = zoom; }

    public void setOnColumnClickListener(OnColumnClickListener listener) { onColumnClickListener = listener; }

    /** Adds rows at the end (isFoot) or the start of the current rows. */
    public void addData(List<T> t, boolean isFoot) {
        if (tableData == null) return;
        List<T> rows = tableData.getT() == null ? new ArrayList<>() : tableData.getT();
        rows.addAll(isFoot ? rows.size() : 0, t);
        tableData.setT(rows);
        notifyDataChanged();
    }

    /** Re-reads the rows into the columns, re-measures and redraws. */
    public void notifyDataChanged() {
        tipColumn = tipRow = -1;
        if (tableData != null) {
            List<T> rows = tableData.getT() == null ? new ArrayList<>() : tableData.getT();
            for (Column column : tableData.getColumns()) column.fillData(rows);
            measureTable(rows.size());
        }
        requestLayout();
        invalidate();
    }

    private void measureTable(int rows) {
        List<Column> columns = tableData.getColumns();
        Paint paint = config.getPaint();
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        colX = new int[columns.size()];
        colW = new int[columns.size()];
        rowY = new int[rows];
        rowH = new int[rows];
        titleHeight = 0;
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            int width, height;
            if (titleFormat != null) {
                width = titleFormat.measureWidth(column, config);
                height = titleFormat.measureHeight(column, config);
            } else {
                config.columnTitleStyle.fillPaint(paint);
                String[] title = {column.getColumnName()};
                width = DrawUtils.getMultiTextWidth(paint, title);
                height = DrawUtils.getMultiTextHeight(paint, title);
            }
            width += config.horizontalPadding * 2;
            titleHeight = Math.max(titleHeight, height + config.columnTitleVerticalPadding * 2);
            for (int r = 0; r < rows; r++) {
                int w, h;
                if (column.getDrawFormat() != null) {
                    w = column.getDrawFormat().measureWidth(column, r, config);
                    h = column.getDrawFormat().measureHeight(column, r, config);
                } else {
                    config.contentStyle.fillPaint(paint);
                    String[] lines = column.format(r).split("\n");
                    w = DrawUtils.getMultiTextWidth(paint, lines);
                    h = DrawUtils.getMultiTextHeight(paint, lines);
                }
                width = Math.max(width, w + config.horizontalPadding * 2);
                rowH[r] = Math.max(rowH[r], h + config.verticalPadding * 2);
            }
            colW[c] = width;
        }
        if (!config.showColumnTitle) titleHeight = 0;
        int total = 0;
        for (int w : colW) total += w;
        if (colW.length > 0 && total < config.minTableWidth) {
            int extra = config.minTableWidth - total;
            for (int c = 0; c < colW.length; c++) colW[c] += extra / colW.length + (c < extra % colW.length ? 1 : 0);
        }
        tableWidth = 0;
        for (int c = 0; c < colW.length; c++) {
            colX[c] = tableWidth;
            tableWidth += colW[c];
        }
        tableHeight = titleHeight;
        for (int r = 0; r < rows; r++) {
            rowY[r] = tableHeight;
            tableHeight += rowH[r];
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec), resolveSize(tableHeight, heightMeasureSpec));
    }

    private boolean fixedRow(int r) {
        return r < 0 ? config.fixedTitle : r < config.fixedLine;
    }

    /** Where cell (c, r) is drawn, r = -1 being the title row. */
    private void cellRect(int c, int r, Rect out) {
        int x = (int) (colX[c] - scrollX);
        if (tableData.getColumns().get(c).isFixed()) {
            int fixedBefore = 0;
            for (int k = 0; k < c; k++) if (tableData.getColumns().get(k).isFixed()) fixedBefore += colW[k];
            x = Math.max(x, fixedBefore);
        }
        int y = r < 0 ? 0 : rowY[r];
        if (!fixedRow(r)) y -= (int) scrollY;
        out.set(x, y, x + colW[c], y + (r < 0 ? titleHeight : rowH[r]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        List<Column> columns = tableData.getColumns();
        Paint paint = config.getPaint();
        clampScroll();
        // Scrolled cells first, then fixed columns, fixed rows and titles over them.
        for (int pass = 0; pass < 6; pass++) {
            boolean title = pass >= 4, rowsFixed = pass >= 2 && pass < 4, colsFixed = pass % 2 == 1;
            for (int r = title ? -1 : 0; r < (title ? 0 : rowH.length); r++) {
                if (!title && fixedRow(r) != rowsFixed) continue;
                if (title && !config.showColumnTitle) continue;
                for (int c = 0; c < columns.size(); c++) {
                    if (columns.get(c).isFixed() != colsFixed) continue;
                    cellRect(c, r, rect);
                    if (rect.right < 0 || rect.left > getWidth() || rect.bottom < 0 || rect.top > getHeight()) continue;
                    if (title) drawTitle(canvas, columns.get(c), paint);
                    else drawCell(canvas, columns.get(c), c, r, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1f);
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(rect, paint);
                }
            }
        }
        if (provider.tip != null && tipColumn >= 0 && tipColumn < columns.size() && tipRow < rowH.length) {
            cellRect(tipColumn, tipRow, rect);
            provider.tip.drawTip(canvas, rect, columns.get(tipColumn), tipRow, paint);
        }
    }

    private void drawTitle(Canvas canvas, Column column, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(245, 245, 245));
        canvas.drawRect(rect, paint);
        if (tableData.getTitleDrawFormat() != null) {
            tableData.getTitleDrawFormat().draw(canvas, column, rect, config);
        } else {
            config.columnTitleStyle.fillPaint(paint);
            canvas.drawText(column.getColumnName(), rect.centerX(), DrawUtils.getTextCenterY(rect.centerY(), paint), paint);
        }
    }

    @SuppressWarnings("unchecked")
    private void drawCell(Canvas canvas, Column column, int c, int r, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
        cellInfo.set(column, column.getDatas().get(r), column.format(r), c, r);
        if (config.contentCellBackgroundFormat != null) config.contentCellBackgroundFormat.drawBackground(canvas, rect, cellInfo, paint);
        if (column.getDrawFormat() != null) {
            column.getDrawFormat().draw(canvas, rect, cellInfo, config);
            return;
        }
        config.contentStyle.fillPaint(paint);
        String[] lines = cellInfo.value.split("\n");
        float lineHeight = paint.descent() - paint.ascent(), top = rect.centerY() - lineHeight * lines.length / 2f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], rect.centerX(), top + i * lineHeight - paint.ascent(), paint);
        }
    }

    private void clampScroll() {
        scrollX = Math.max(0f, Math.min(scrollX, tableWidth - getWidth()));
        scrollY = Math.max(0f, Math.min(scrollY, tableHeight - getHeight()));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? scrollY > 0 : scrollY < tableHeight - getHeight();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? scrollX > 0 : scrollX < tableWidth - getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollX += lastX - event.getX();
                scrollY += lastY - event.getY();
                lastX = event.getX();
                lastY = event.getY();
                clampScroll();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    click(event.getX(), event.getY());
                    performClick();
                }
                break;
        }
        return true;
    }

    /** Finds the cell drawn at (x, y), topmost first, and reports the click. */
    @SuppressWarnings("unchecked")
    private void click(float x, float y) {
        List<Column> columns = tableData.getColumns();
        for (int pass = 5; pass >= 0; pass--) {
            boolean title = pass >= 4, rowsFixed = pass >= 2 && pass < 4, colsFixed = pass % 2 == 1;
            for (int r = title ? -1 : 0; r < (title ? 0 : rowH.length); r++) {
                if ((!title && fixedRow(r) != rowsFixed) || (title && !config.showColumnTitle)) continue;
                for (int c = 0; c < columns.size(); c++) {
                    if (columns.get(c).isFixed() != colsFixed) continue;
                    cellRect(c, r, rect);
                    if (!rect.contains((int) x, (int) y)) continue;
                    Column column = columns.get(c);
                    tipColumn = tipRow = -1;
                    if (title) {
                        if (onColumnClickListener != null) onColumnClickListener.onClick(new ColumnInfo(column));
                    } else {
                        if (provider.tip != null && provider.tip.isShowTip(column, r)) {
                            tipColumn = c;
                            tipRow = r;
                        }
                        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
                        if (listener != null) listener.onClick(column, column.format(r), column.getDatas().get(r), r);
                    }
                    invalidate();
                    return;
                }
            }
        }
    }
}
