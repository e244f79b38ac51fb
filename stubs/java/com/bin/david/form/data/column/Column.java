// Stand-in for the SmartTable library (com.bin.david.form, not served): only the members this app calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A table column: its title, the row field it shows (dotted paths allowed) and the values read from the rows. */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private final List<T> datas = new ArrayList<>();
    private IFormat<T> format;
    private IDrawFormat<T> drawFormat;
    private OnColumnItemClickListener<T> onColumnItemClickListener;
    private boolean fixed;
    private int id;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() { return columnName; }

    public String getFieldName() { return fieldName; }

    public List<T> getDatas() { return datas; }

    public void setFormat(IFormat<T> format) { this.format = format; }

    public void setDrawFormat(IDrawFormat<T> drawFormat) { this.drawFormat = drawFormat; }

    public IDrawFormat<T> getDrawFormat() { return drawFormat; }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) { onColumnItemClickListener = listener; }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() { return onColumnItemClickListener; }

    public void setFixed(boolean fixed) { this.fixed = fixed; }

    public boolean isFixed() { return fixed; }

    public void setId(int id) { this.id = id; }

    public int getId() { return id; }

    /** Text of the cell at position, through the IFormat when one is set. */
    public String format(int position) {
        T value = position >= 0 && position < datas.size() ? datas.get(position) : null;
        if (format != null) return format.format(value);
        return value == null ? "" : value.toString();
    }

    /** Reads this column's field from every row. */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        for (Object row : rows) datas.add((T) fieldValue(row, fieldName));
    }

    private static Object fieldValue(Object o, String path) {
        for (String name : path.split("\\.")) {
            Field field = null;
            for (Class<?> c = o == null ? null : o.getClass(); c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (field == null) return null;
            try {
                field.setAccessible(true);
                o = field.get(o);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return o;
    }
}
