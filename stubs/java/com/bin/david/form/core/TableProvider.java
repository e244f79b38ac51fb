// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.core;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.tip.MultiLineBubbleTip;

/** Holds the tip shown for a clicked cell. */
public class TableProvider {
    MultiLineBubbleTip<Column> tip;

    public void setTip(MultiLineBubbleTip<Column> tip) { this.tip = tip; }
}
