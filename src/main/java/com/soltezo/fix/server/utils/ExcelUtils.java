/*
 * Builds SmartTable column lists and TableData for several report grids, and holds small helpers
 * for cell text, sort icons, row shading and value comparison. Each grid starts with a fixed,
 * truncated name column with id 1, followed by optional columns taken from an ExcelConstants table
 * in which entry [i][0] is the title and [i][1] is the field name. Whether an optional column is
 * shown comes from a per-column flag kept through CacheUtils. The flag defaults to 1, which means
 * shown. Click listeners look up the row object from the table's current data at click time, so a
 * grid rebuilt with new columns still reports the rows currently loaded.
 */
package com.soltezo.fix.server.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.ExcelConstants;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExcelUtils {
    /**
     * Suffix added to every visibility key. Changing it orphans all saved flags, so every column
     * falls back to the default of shown.
     */
    public static final String EXCEL_SETTING = "_EXCEL_SETTING_2275";
    /**
     * Sort direction codes. Only UP is compared, in UpOrDown, so any other value acts like DOWN.
     */
    public static int UP = 1;
    public static int DOWN = 2;

    /**
     * 完成数量的标题
     */
    private static String getEngineerAppointDateCompleteCountText(int type) {
        // Types 1 to 4 pick the day, week, month or year wording for the dispatched-and-completed
        // column. Any other type, including 0, gets the generic in-period label.
        switch (type) {
            case 1://日
                return "当日" + "派" + "当日" + "完";
            case 2://周
                return "当周" + "派" + "当周" + "完";
            case 3://月
                return "当月" + "派" + "当月" + "完";
            case 4://年
                return "当年" + "派" + "当年" + "完";
            default:
                return "周期内" + "完成";
        }
    }

    /**
     * 工程师生成Column
     */
    public static List<Column> getEngineerColumnList(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        // The flags come from the ENGINEER_EXCEL entry of getExcel, so headersIndex has the same
        // length as ExcelConstants.ENGINEER_EXCEL and indexing that table by i stays in range.
        List<Column> nameList = new ArrayList<>();
        Column<String> nameCol = new Column<String>("工程师", "name");
        nameCol.setFormat(value -> formatString(value));
        nameCol.setFixed(true);
        nameCol.setId(1);
        nameList.add(nameCol);

        Integer[] headersIndex = getExcelSetting(context, ExcelType.ENGINEER_EXCEL);

        for (int i = 0; i < headersIndex.length; i++) {
            // The Integer flag is unboxed here. Any stored value other than 1, such as 0, hides
            // the column.
            if (headersIndex[i] == 1) {
                Column column;
                // Entry 5 keeps its field name but takes its title from the period type, so the
                // header follows the selected day, week, month or year view.
                if (i == 5) {
                    column = new Column<String>(getEngineerAppointDateCompleteCountText(type), ExcelConstants.ENGINEER_EXCEL[i][1]);
                } else {
                    column = new Column<String>(ExcelConstants.ENGINEER_EXCEL[i][0], ExcelConstants.ENGINEER_EXCEL[i][1]);
                }
                // Ids count only the columns actually added. For example, flags [1,0,1] give the
                // shown columns ids 2 and 3, not 2 and 4.
                column.setId(nameList.size() + 1);
                if (format != null)
                    column.setDrawFormat(format);

                if (listener != null) {
                    column.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
                        @Override
                        public void onClick(Column column, String value, String o, int position) {
                            // The rows are read when the click happens rather than captured at
                            // build time. With no data, the listener receives null as the row
                            // object.
                            List list = new ArrayList<>();
                            if (table.getTableData() != null) {
                                if (table.getTableData().getT() != null)
                                    list = table.getTableData().getT();
                            }
                            listener.onRowItemClickListener(column, list.size() > 0 ? list.get(position) : null, position);
                        }
                    });
                }

                nameList.add(column);
            }
        }

        return nameList;
    }

    /**
     * 工程师生成表格数据
     */
    public static <T> TableData createEngineerTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        // The table's existing rows are reused with a freshly built column set, so calling this
        // after a settings change re-lays out the same data.
        List<T> list = getList(table);
        return new TableData<>("", list, getEngineerColumnList(context, table, type, format, listener));
    }

    /**
     * 分公司生成表格数据
     */
    public static <T> TableData createBranchOfficeTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        // The branch-office grid uses the generic builder with "name" as its fixed first field.
        return new TableData<>("", list, getColumnList(context, "名称", "name", table, ExcelType.BRANCH_OFFICE_EXCEL, type, format, listener));
    }

    /**
     * 客户生成Column
     */
    public static List<Column> getCustomerColumnList(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<Column> nameList = new ArrayList<>();
        Column<String> nameCol = new Column<String>("公司名称", "name");
        nameCol.setFormat(value -> formatString(value));
        nameCol.setFixed(true);
        nameCol.setId(1);
        nameList.add(nameCol);

        // The customer grid reads its flags under CUSTOMER_EXCEL, which getExcel maps to
        // CUSTOMER_BOARD_EXCEL. That keeps the flag array and the table below the same length.
        Integer[] headersIndex = getExcelSetting(context, ExcelType.CUSTOMER_EXCEL);

        for (int i = 0; i < headersIndex.length; i++) {
            if (headersIndex[i] == 1) {
                Column column;
                // For customers the period-dependent title sits at entry 3 instead of entry 5.
                if (i == 3) {
                    column = new Column<String>(getEngineerAppointDateCompleteCountText(type), ExcelConstants.CUSTOMER_BOARD_EXCEL[i][1]);
                } else {
                    column = new Column<String>(ExcelConstants.CUSTOMER_BOARD_EXCEL[i][0], ExcelConstants.CUSTOMER_BOARD_EXCEL[i][1]);
                }
                column.setId(nameList.size() + 1);
                if (format != null)
                    column.setDrawFormat(format);

                if (listener != null) {
                    column.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
                        @Override
                        public void onClick(Column column, String value, String o, int position) {
                            // Same lookup as in the engineer columns: an empty or missing data
                            // list sends a null row with the clicked position.
                            List list = new ArrayList<>();
                            if (table.getTableData() != null) {
                                if (table.getTableData().getT() != null)
                                    list = table.getTableData().getT();
                            }
                            listener.onRowItemClickListener(column, list.size() > 0 ? list.get(position) : null, position);
                        }
                    });
                }

                nameList.add(column);
            }
        }

        return nameList;
    }

    /**
     * 客户生成表格数据
     */
    public static <T> TableData createCustomerTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        // Keeps the current rows and attaches the customer column set.
        List<T> list = getList(table);
        return new TableData<>("", list, getCustomerColumnList(context, table, type, format, listener));
    }

    /**
     * 设备生成表格数据
     */
    public static <T> TableData createDeviceTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        // Device grids key their fixed column on "device_name" rather than "name".
        return new TableData<>("", list, getColumnList(context, "设备名称", "device_name", table, ExcelType.DEVICE_EXCEL, type, format, listener));
    }

    /**
     * 配件生成表格数据
     */
    public static <T> TableData createPartTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        return new TableData<>("", list, getColumnList(context, "名称", "parts_name", table, ExcelType.PART_EXCEL, type, format, listener));
    }

    /**
     * 配件型号生成表格数据
     */
    public static <T> TableData createPartChildrenTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        // Part-model grids show the model name as the fixed first column.
        return new TableData<>("", list, getColumnList(context, "型号", "parts_model_name", table, ExcelType.PART_CHILDREN_EXCEL, type, format, listener));
    }

    /**
     * 所有工程师生成表格数据
     */
    public static <T> TableData createAllEngineerTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        return new TableData<>("", list, getColumnList(context, "工程师", "name", table, ExcelType.ALL_ENGINEER_EXCEL, type, format, listener));
    }

    /**
     * 所有收费项
     */
    public static <T> TableData createPriceTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        return new TableData<>("", list, getColumnList(context, "名称", "name", table, ExcelType.PRICE_EXCEL, type, format, listener));
    }

    /**
     * 所有故障类型
     */
    public static <T> TableData createFaultTypeTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowTitleClickListener titleClickListener, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        // The fault-type grid uses the overload whose first column is also clickable and reports
        // through titleClickListener.
        return new TableData<>("", list, getColumnList(context, "名称", "name", table, ExcelType.FAULT_TYPE_EXCEL, type, format, titleClickListener, listener));
    }

    /**
     * 所有故障现象
     */
    public static <T> TableData createFaultPhenomenonTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowTitleClickListener titleClickListener, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        return new TableData<>("", list, getColumnList(context, "名称", "name", table, ExcelType.FAULT_PHENOMENON_EXCEL, type, format, titleClickListener, listener));
    }

    /**
     * 自定义地址
     */
    public static <T> TableData createDIYAddressTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowTitleClickListener titleClickListener, OnRowItemClickListener listener) {
        List<T> list = getList(table);
        return new TableData<>("", list, getColumnList(context, "名称", "name", table, ExcelType.DIY_ADDRESS_EXCEL, type, format, titleClickListener, listener));
    }

    /**
     * 报修/服务部门
     *
     * @param departmentType 1=报修部门 2=服务部门
     */
    public static <T> TableData createDepartmentOrderTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowItemClickListener listener, int departmentType) {
        List<T> list = getList(table);
        // REPORT_DEPARTMENT_EXCEL is the fallback, so any departmentType other than 2, not just 1,
        // builds the report-department grid.
        ExcelType excelType = ExcelType.REPORT_DEPARTMENT_EXCEL;
        if (departmentType == 2) {
            excelType = ExcelType.SERVER_DEPARTMENT_EXCEL;
        } else if (departmentType == 1) {
            excelType = ExcelType.REPORT_DEPARTMENT_EXCEL;
        }

        return new TableData<>("", list, getColumnList(context, "名称", "name", table, excelType, type, format, listener));
    }

    /**
     * 任务明细
     */
    public static <T> TableData createTaskDetailsTableData(Context context, SmartTable table, int type, IDrawFormat format, OnRowTitleClickListener listener) {
        List<T> list = getList(table);
        // A null item listener leaves the optional columns without click handlers, so only the
        // fixed first column responds, through the given title listener.
        return new TableData<>("", list, getColumnList(context, "报修部门", "name", table, ExcelType.TASK_DETAILS_EXCEL, type, format, listener, null));
    }

    /**
     * Returns the table's current row list, or a new empty list when the table has no TableData or
     * that data has no rows. Callers can therefore test size() without a null check.
     */
    public static List getList(SmartTable table) {
        List list = new ArrayList<>();
        if (table.getTableData() != null) {
            if (table.getTableData().getT() != null)
                list = table.getTableData().getT();
        }
        return list;
    }

    /**
     * 根据表格类型获取表格列
     */
    private static List<Column> getColumnList(Context context, String titleStr, String filedName, SmartTable table, ExcelType excelType, int type, IDrawFormat format, OnRowItemClickListener listener) {
        // The fixed first column is built from titleStr and filedName. The optional columns follow
        // getExcel(excelType) in table order, filtered by the stored flags.
        List<Column> nameList = new ArrayList<>();
        Column<String> nameCol = new Column<String>(titleStr, filedName);
        nameCol.setFormat(value -> formatString(value));
        nameCol.setFixed(true);
        nameCol.setId(1);
        nameList.add(nameCol);

        Integer[] headersIndex = getExcelSetting(context, excelType);
        // Flags and column definitions both come from getExcel(excelType), so index i refers to
        // the same column in each array.
        String[][] excels = getExcel(excelType);
        for (int i = 0; i < headersIndex.length; i++) {
            if (headersIndex[i] == 1) {
                Column column = new Column<String>(excels[i][0], excels[i][1]);
                column.setId(nameList.size() + 1);
                if (format != null)
                    column.setDrawFormat(format);
                if (listener != null) {
                    column.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
                        @Override
                        public void onClick(Column column, String value, String o, int position) {
                            List list = getList(table);
                            // A null row is passed when the table currently has no rows; otherwise
                            // the row at the clicked position is passed.
                            listener.onRowItemClickListener(column, list.size() > 0 ? list.get(position) : null, position);
                        }
                    });
                }
                nameList.add(column);
            }
        }

        return nameList;
    }

    /**
     * 根据表格类型获取表格列,首列可点击
     *
     * @param titleClickListener 首列点击
     */
    private static List<Column> getColumnList(Context context, String titleStr, String filedName, SmartTable table, ExcelType excelType, int type, IDrawFormat format, OnRowTitleClickListener titleClickListener, OnRowItemClickListener listener) {
        // Same as the overload above, except that the fixed first column also gets a click handler
        // that reports through titleClickListener.
        List<Column> nameList = new ArrayList<>();
        Column<String> nameCol = new Column<String>(titleStr, filedName);
        nameCol.setFormat(value -> formatString(value));
        nameCol.setFixed(true);
        nameCol.setId(1);
        // The title listener is attached to the first column whether or not it is null, unlike the
        // optional-column listener, which is guarded below.
        nameCol.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column column, String value, String o, int position) {
                List list = getList(table);
                titleClickListener.onRowTitleClickListener(column, list.size() > 0 ? list.get(position) : null, position);
            }
        });
        nameList.add(nameCol);

        Integer[] headersIndex = getExcelSetting(context, excelType);
        String[][] excels = getExcel(excelType);
        for (int i = 0; i < headersIndex.length; i++) {
            if (headersIndex[i] == 1) {
                Column column = new Column<String>(excels[i][0], excels[i][1]);
                column.setId(nameList.size() + 1);
                if (format != null)
                    column.setDrawFormat(format);
                if (listener != null) {
                    column.setOnColumnItemClickListener(new OnColumnItemClickListener<String>() {
                        @Override
                        public void onClick(Column column, String value, String o, int position) {
                            List list = getList(table);
                            listener.onRowItemClickListener(column, list.size() > 0 ? list.get(position) : null, position);
                        }
                    });
                }
                nameList.add(column);
            }
        }
        return nameList;
    }

    /**
     * 表格内容处理
     */
    public static String formatString(String value) {
        // Null becomes an empty cell. Text longer than 6 characters is cut to 4 characters plus
        // "...". For example, "ABCDEFG" becomes "ABCD...", while "ABCDEF" is kept whole.
        if (value == null)
            return "";

        if (isTooLong(value)) {
            return substring(value);
        } else {
            return value;
        }
    }

    /**
     * 判断长度
     */
    public static boolean isTooLong(String str) {
        // The test is strict, so a value of exactly 6 characters is not shortened.
        if (str.length() > 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 仅显示前4个字符
     */
    public static String substring(String str) {
        // Needs at least 4 characters or substring throws. Through formatString it only receives
        // strings longer than 6.
        return str.substring(0, 4) + "...";
    }

    //判断是否上排序
    public static int UpOrDown(Column column, String name, int type) {
        // Gives the sort icon only for the column whose field name equals name. UP maps to the
        // down icon and any other type maps to the up icon. Every other column gets 0, meaning no
        // icon.
        if (column.getFieldName().equals(name)) {
            if (type == ExcelUtils.UP) {
                return R.drawable.icon_sort_down;
            } else {
                return R.drawable.icon_sort_up;
            }
        }
        return 0;
    }

    //表格样式设置
    public static ICellBackgroundFormat<CellInfo> getBackgroundFormat(Context context) {
        return new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows alternate by the cell's row index: even rows are white and odd rows use the
                // light grey resource.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(context, R.color.white);
                } else {
                    return ContextCompat.getColor(context, R.color._f4f4f4);
                }
            }
        };
    }

    /**
     * 比较时间 value1小于value2
     */
    public static boolean compareTime(String value1, String value2) {
        // Both times are parsed on the same base date in the default zone, so any zone offset
        // shifts them equally. For example, with a zero offset "08:30" gives 30600000 ms and
        // "09:00" gives 32400000 ms, so the result is true. Equal times give false.
        boolean result = false;

        // The "HH" pattern is the 0 to 23 hour field, and both inputs are parsed on the same fixed
        // date, so only the time of day is compared. If either value fails to parse, the result is
        // false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = simpleDateFormat.parse(value1);
            Date date2 = simpleDateFormat.parse(value2);

            // The millisecond values are turned into strings so the numeric compareTo below can be
            // reused.
            String time1 = String.valueOf(date1.getTime());
            String time2 = String.valueOf(date2.getTime());

            result = compareTo(time1, time2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 比较数值 value1 小于 value2
     */
    public static boolean compareTo(String value1, String value2) {
        // A null or empty value on either side returns false. Non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException, which is not caught here.
        if (value1 != null && !TextUtils.isEmpty(value1)) {
            if (value2 != null && !TextUtils.isEmpty(value2)) {
                BigDecimal bigDecimal1 = new BigDecimal(value1);
                BigDecimal bigDecimal2 = new BigDecimal(value2);

                // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale. So "2" against "10"
                // is true, while "1.0" against "1" counts as equal and gives false.
                return bigDecimal1.compareTo(bigDecimal2) == -1;
            }
        }

        return false;
    }

    //判断是否时间
    public static boolean isTime(String value) {
        // Any string containing a colon counts as a time. Null counts as not a time.
        if (value != null)
            return value.contains(":");
        return false;
    }

    /**
     * Maps each grid type to its column table. Every enum constant has a case, so the empty
     * default is reached only for types added later. That empty table yields no optional columns
     * and no stored flags.
     */
    private static String[][] getExcel(ExcelType excelType) {
        switch (excelType) {
            case BRANCH_OFFICE_EXCEL:
                return ExcelConstants.BRANCH_OFFICE_EXCEL;
            case ENGINEER_EXCEL:
                return ExcelConstants.ENGINEER_EXCEL;
            case CUSTOMER_EXCEL:
                // Customer grids use the board variant of the customer table.
                return ExcelConstants.CUSTOMER_BOARD_EXCEL;
            case DEVICE_EXCEL:
                return ExcelConstants.DEVICE_EXCEL;
            case PART_EXCEL:
                return ExcelConstants.PART_EXCEL;
            case PART_CHILDREN_EXCEL:
                return ExcelConstants.PART_CHILDREN_EXCEL;
            case ALL_ENGINEER_EXCEL:
                return ExcelConstants.ALL_ENGINEER_EXCEL;
            case PRICE_EXCEL:
                return ExcelConstants.PRICE_EXCEL;
            case FAULT_TYPE_EXCEL:
                return ExcelConstants.FAULT_TYPE_EXCEL;
            case FAULT_PHENOMENON_EXCEL:
                return ExcelConstants.FAULT_PHENOMENON_EXCEL;
            case REPORT_DEPARTMENT_EXCEL:
                return ExcelConstants.REPORT_DEPARTMENT_EXCEL;
            case SERVER_DEPARTMENT_EXCEL:
                return ExcelConstants.SERVER_DEPARTMENT_EXCEL;
            case TASK_DETAILS_EXCEL:
                return ExcelConstants.TASK_DETAILS_EXCEL;
            case DIY_ADDRESS_EXCEL:
                return ExcelConstants.DIY_ADDRESS_EXCEL;
            default:
                return new String[][]{};
        }
    }

    /**
     * 获取设置表格列内容
     *
     * @return [0,1,1,1,0,0]
     */
    public static Integer[] getExcelSetting(Context context, ExcelType excelType) {
        // Each key is the column's field name, then the type suffix, then EXCEL_SETTING. For a
        // field named "count" in the engineer grid that gives
        // "count_ENGINEER_SETTING_EXCEL_SETTING_2275". The type suffix keeps the same field name
        // in different grids stored separately.
        String[][] excels = getExcel(excelType);
        Integer[] headersIndex = new Integer[excels.length];
        for (int i = 0; i < excels.length; i++) {
            headersIndex[i] = CacheUtils.getInt(context, excels[i][1] + getType(excelType) + EXCEL_SETTING, 1);
        }
        return headersIndex;
    }

    /**
     * 设置表格内容设定
     */
    public static void setExcelSetting(Context context, ExcelType excelType, Integer[] headersIndex) {
        // headersIndex must follow getExcel(excelType) order and be at least as long as that
        // table, or this loop goes out of bounds. Extra entries are ignored.
        String[][] excels = getExcel(excelType);
        for (int i = 0; i < excels.length; i++) {
            // Written under the same key layout that getExcelSetting reads, so a saved flag takes
            // effect the next time columns are built.
            CacheUtils.putInt(context, excels[i][1] + getType(excelType) + EXCEL_SETTING, headersIndex[i]);
        }
    }

    /**
     * 获取表格类型
     */
    private static String getType(ExcelType excelType) {
        // Every suffix is distinct, so the visibility flags of different grid types never share a
        // key.
        switch (excelType) {
            case BRANCH_OFFICE_EXCEL:
                return "_BRANCH_OFFICE_SETTING";
            case ENGINEER_EXCEL:
                return "_ENGINEER_SETTING";
            case CUSTOMER_EXCEL:
                return "_CUSTOMER_SETTING";
            case DEVICE_EXCEL:
                return "_DEVICE_SETTING";
            case PART_EXCEL:
                return "_PART_SETTING";
            case PART_CHILDREN_EXCEL:
                return "_PART_CHILDREN_SETTING";
            case ALL_ENGINEER_EXCEL:
                return "_ALL_ENGINEER_SETTING";
            case PRICE_EXCEL:
                return "_PRICE_EXCEL";
            case FAULT_TYPE_EXCEL:
                return "_FAULT_TYPE_EXCEL";
            case FAULT_PHENOMENON_EXCEL:
                return "_FAULT_PHENOMENON_EXCEL";
            case REPORT_DEPARTMENT_EXCEL:
                return "_REPORT_DEPARTMENT_EXCEL";
            case SERVER_DEPARTMENT_EXCEL:
                return "_SERVER_DEPARTMENT_EXCEL";
            case TASK_DETAILS_EXCEL:
                return "_TASK_DETAILS_EXCEL";
            case DIY_ADDRESS_EXCEL:
                return "_DIY_ADDRESS_EXCEL";
            default:
                return "";
        }
    }

    /**
     * 是否点击
     */
    public static int getColor(boolean isSelected) {
        // Returns color resource ids, not color values. Callers need something like
        // ContextCompat.getColor to resolve them. Selected gives the orange resource and
        // unselected gives the grey one.
        return isSelected ? R.color._FF3C00 : R.color._555555;
    }

    /**
     * 是否点击
     */
    public static int getColor2(boolean isSelected) {
        // The reverse of getColor: selected gives grey and unselected gives orange.
        return isSelected ? R.color._555555 : R.color._FF3C00;
    }

    /**
     * Receives the clicked optional column, the row object at the clicked position or null when
     * the table has no rows, and that position.
     */
    public interface OnRowItemClickListener {
        void onRowItemClickListener(Column column, Object t, int position);
    }

    /**
     * Same arguments as the row listener, but fired from the fixed first column.
     */
    public interface OnRowTitleClickListener {
        void onRowTitleClickListener(Column column, Object t, int position);
    }

    /**
     * Code in this class branches on these constants by name through switches, so their
     * declaration order does not change any lookup or cache key here.
     */
    public enum ExcelType {
        BRANCH_OFFICE_EXCEL, ENGINEER_EXCEL, CUSTOMER_EXCEL, DEVICE_EXCEL, PART_EXCEL, PART_CHILDREN_EXCEL, ALL_ENGINEER_EXCEL, PRICE_EXCEL, FAULT_TYPE_EXCEL, DIY_ADDRESS_EXCEL, FAULT_PHENOMENON_EXCEL, REPORT_DEPARTMENT_EXCEL, SERVER_DEPARTMENT_EXCEL, TASK_DETAILS_EXCEL
    }
}
