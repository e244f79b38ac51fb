/*
 * Defines the column layouts for spreadsheet exports of statistics: engineers, branch offices,
 * customers, devices, spare parts, costs, fault types and symptoms, reporting and serving
 * departments, task details and custom addresses. Each layout is a two-dimensional String array in
 * which every row describes one column as three strings: a Chinese header label, a field key, and
 * a third label. The class only holds shared static values and has no methods or instance state.
 * The row order inside each array is the column order a consumer reads.
 */
package com.soltezo.fix.server.constants;

/**
 * The third string in a row is empty in most tables. In ENGINEER_EXCEL and CUSTOMER_BOARD_EXCEL it
 * repeats the header, except on the same-day row, where it reads "周期内完成" instead. Header labels
 * are not unique: SERVER_DEPARTMENT_EXCEL uses "关联订单数" four times, with keys
 * underwayCountTaskOrder, closeCountTaskOrder, completeCountTaskOrder and totalCountTaskOrder, so
 * within that table only the key tells those columns apart. Keys are camelCase in some tables and
 * snake_case in others, such as device_sn and task_untreated_count. A trailing comma after the
 * last row is legal Java and adds no empty row.
 */
public class ExcelConstants {

    /**
     * The value is kept as the String "9999" rather than a number, so any code that needs it as a
     * count or limit must parse it first. No other constant in this class refers to it.
     */
    public static final String  EXCEL_DATA_SIZE = "9999";

    /**
     * 工程师统计数据 Excel
     */


    public static final String[][] ENGINEER_EXCEL = new String[][]{
            {"任务总数", "allTaskCount", "任务总数"},
            {"关联订单数", "totalOrderCount", "关联订单数"},
            {"未完成", "underwayCount", "未完成"},
            {"已完成", "completeCount", "已完成"},
            {"异常任务", "closeCount", "异常任务"},
            {"当日派当日完", "appointDateCompleteCount", "周期内完成"},
            {"关联订单拒绝数", "orderRefusedCount", "关联订单拒绝数"},
            {"24h完成", "addUpCompleteTo24HoursCount", "24h完成"},
            {"24h-48h完成", "addUpCompleteTo48HoursCount", "24h-48h完成"},
            {"48h-72h完成", "addUpCompleteTo72HoursCount", "48h-72h完成"},
            {"评分", "averageEvaluateScore", "评分"},
            {"总工时", "allWorkHours", "总工时"},
            {"平均工时", "averageWorkHours", "平均工时"},
            {"订单总额", "totalCost", "订单总额"}
    };
    /**
     * 分支机构统计数据 Excel
     */
    public static final String[][] BRANCH_OFFICE_EXCEL = new String[][]{
            {"总订单", "totalOrderCount", ""},
            {"未处理", "untreatedOrderCount", ""},
            {"进行中", "underwayOrderCount", ""},
            {"已完成", "finishOrderCount", ""},
            {"已关闭", "closeOrderCount", ""},
            {"人均接单量", "avgTaskCount", ""},
    };

    /**
     * 客户统计数据 Excel
     */
    public static final String[][] CUSTOMER_BOARD_EXCEL = new String[][]{
            {"订单总数", "allOrderCount", "订单总数"},
            {"任务总数", "allTaskCount", "任务总数"},
            {"完成订单", "addUpCompleteCount", "完成订单"},
            {"当日报当日完", "appointDateCompleteCount", "周期内完成"},
            {"关闭订单", "closeOrderCount", "关闭订单"},
            {"24h完成", "addUpCompleteTo24HoursCount", "24h完成"},
            {"24h-48h完成", "addUpCompleteTo48HoursCount", "24h-48h完成"},
            {"总工时", "allWorkHours", "总工时"},
            {"平均工时", "averageWorkHours", "平均工时"},
            {"订单总额", "totalCost", "订单总额"},

    };

    /**
     * 设备信息统计 Excel
     */
    public static final String[][] DEVICE_EXCEL = new String[][]{
            {"sn号", "device_sn", ""},
            {"编号", "device_number", ""},
            {"品牌", "device_brand_name", ""},
            {"类型", "device_product_name", ""},
            {"型号", "device_model_name", ""},
            {"订单总数", "total_order_count", ""},
            {"维保次数", "report_for_repairCount", ""},
            {"巡检次数", "polling_order_count", ""},
            {"维修人次", "task_count", ""},
            {"恢复时长", "artificial", ""},
            {"其它费用", "service_price", ""},
            {"备件费用", "parts_total_fee", ""}
    };

    /**
     * 备件统计 Excel
     */
    public static final String[][] PART_EXCEL = new String[][]{
            {"已完成单数", "completeCount", ""},
            {"使用数量", "totalUsed", ""},
    };

    /**
     * 备件类型 子备件统计 Excel
     */
    public static final String[][] PART_CHILDREN_EXCEL = new String[][]{
            {"编号", "parts_serial_number", ""},
            {"规格", "parts_specification", ""},
            {"已完成单数", "completeCount", ""},
            {"使用数量", "totalUsed", ""},
    };

    /**
     * 工程师首页维修工程师
     */
    public static final String[][] ALL_ENGINEER_EXCEL = new String[][]{
            {"角色", "role_name_loc", ""},
            {"部门", "dept_name_loc", ""},
            {"未处理", "task_untreated_count", ""},
            {"进行中", "task_underway_count", ""},
    };

    /**
     * 费用统计 Excel
     */
    public static final String[][] PRICE_EXCEL = new String[][]{
            {"备件费用", "partsPrice", ""},
            {"其他费用", "otherPrice", ""},
            {"总费用", "totalPrice", ""},
    };

    /**
     * 故障类型统计 Excel
     */
    public static final String[][] FAULT_TYPE_EXCEL = new String[][]{
            {"已完成", "completeCount", ""},
            {"已关闭", "closeCount", ""},
            {"订单总数", "totalCount", ""},
            {"订单占比", "orderRatio", ""},
    };

    /**
     * 故障现象统计 Excel
     */
    public static final String[][] FAULT_PHENOMENON_EXCEL = new String[][]{
            {"已完成", "completeCount", ""},
            {"已关闭", "closeCount", ""},
            {"订单总数", "totalCount", ""},
            {"订单占比", "orderRatio", ""},
    };

    /**
     * 报单部门统计 Excel
     */
    public static final String[][] REPORT_DEPARTMENT_EXCEL = new String[][]{
            {"进行中数量", "underwayCount", ""},
            {"取消订单数量", "closeCount", ""},
            {"完成数量", "completeCount", ""},
            {"报单总数", "totalCount", ""},
            {"订单占比", "orderRatio", ""},
    };
    /**
     * 服务部门统计 Excel
     */
    public static final String[][] SERVER_DEPARTMENT_EXCEL = new String[][]{
            {"进行中任务数", "underwayCountTask", ""},
            {"关联订单数", "underwayCountTaskOrder", ""},
            {"关闭任务数", "closeCountTask", ""},
            {"关联订单数", "closeCountTaskOrder", ""},
            {"完成任务数", "completeCountTask", ""},
            {"关联订单数", "completeCountTaskOrder", ""},
            {"任务总数", "totalCountTask", ""},
            {"关联订单数", "totalCountTaskOrder", ""},
            {"超时单", "timeoutCountTaskOrder", ""},
            {"关联订单占比", "orderRatio", ""},
    };

    /**
     * 服务部门任务统计 Excel
     */
    public static final String[][] TASK_DETAILS_EXCEL = new String[][]{
            {"总任务数", "totalTaskCount", ""},
            {"关联订单数", "totalTaskOrderCount", ""},
            {"未完成任务", "underwayTaskCount", ""},
            {"已完成任务", "completeTaskCount", ""},
            {"异常完成任务", "closeTaskCount", ""},
    };

    /**
     * 自定义地址统计 Excel
     */
    public static final String[][] DIY_ADDRESS_EXCEL = new String[][]{
            {"已完成", "completeCount", ""},
            {"已关闭", "closeCount", ""},
            {"订单总数", "totalCount", ""},
            {"订单占比", "orderRatio", ""},
    };
}
