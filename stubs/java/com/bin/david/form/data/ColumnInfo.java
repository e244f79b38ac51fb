// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/** The column whose title was clicked. */
public class ColumnInfo {
    public Column column;

    public ColumnInfo(Column column) {
        this.column = column;
    }
}
