// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.core;

import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

/** Styles, paddings (px) and fixed-area settings of a SmartTable; its shared paint. */
public class TableConfig {
    public static final int INVALID_COLOR = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    FontStyle contentStyle = new FontStyle(), columnTitleStyle = new FontStyle(), countStyle = new FontStyle();
    boolean showXSequence = true, showYSequence = true, showTableTitle = true, showColumnTitle = true;
    boolean fixedTitle, fixedCountRow;
    int fixedLine, verticalPadding = 10, horizontalPadding = 40, columnTitleVerticalPadding = 10, minTableWidth = -1;
    ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;

    public Paint getPaint() { return paint; }

    public FontStyle getContentStyle() { return contentStyle; }

    public void setContentStyle(FontStyle style) { contentStyle = style; }

    public FontStyle getColumnTitleStyle() { return columnTitleStyle; }

    public void setColumnTitleStyle(FontStyle style) { columnTitleStyle = style; }

    public void setCountStyle(FontStyle style) { countStyle = style; }

    public void setShowXSequence(boolean show) { showXSequence = show; }

    public void setShowYSequence(boolean show) { showYSequence = show; }

    public void setShowTableTitle(boolean show) { showTableTitle = show; }

    public void setShowColumnTitle(boolean show) { showColumnTitle = show; }

    /** Keeps the column titles at the top while the rows scroll. */
    public void setFixedTitle(boolean fixed) { fixedTitle = fixed; }

    public void setFixedCountRow(boolean fixed) { fixedCountRow = fixed; }

    /** Number of first rows kept under the titles while the other rows scroll. */
    public void setFixedLine(int lines) { fixedLine = lines; }

    public void setVerticalPadding(int padding) { verticalPadding = padding; }

    public void setHorizontalPadding(int padding) { horizontalPadding = padding; }

    public void setColumnTitleVerticalPadding(int padding) { columnTitleVerticalPadding = padding; }

    /** The columns are widened evenly until the table is at least this wide. */
    public void setMinTableWidth(int width) { minTableWidth = width; }

    public void setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) { contentCellBackgroundFormat = format; }
}
