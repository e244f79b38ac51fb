// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;

import java.util.List;

/** The rows (t) and columns of a table. */
public class TableData<T> {
    private final String tableName;
    private List<T> t;
    private final List<Column> columns;
    private TitleImageDrawFormat titleDrawFormat;
    private boolean showCount = true;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
    }

    public String getTableName() { return tableName; }

    public List<T> getT() { return t; }

    public void setT(List<T> t) { this.t = t; }

    public List<Column> getColumns() { return columns; }

    public void setTitleDrawFormat(TitleImageDrawFormat format) { titleDrawFormat = format; }

    public TitleImageDrawFormat getTitleDrawFormat() { return titleDrawFormat; }

    public void setShowCount(boolean showCount) { this.showCount = showCount; }

    public boolean isShowCount() { return showCount; }
}
