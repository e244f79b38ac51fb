/*
 * Holds one row of per-unit business statistics: a unit name plus order, task, completion,
 * work-hour and cost figures, each kept as a String. The class only stores and returns values.
 * Every setter assigns its argument directly, with no parsing, range check or null check. The code
 * that fills the bean therefore decides the number format, and any consumer that needs arithmetic
 * must parse the strings itself.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * 我司与客户端 ——业务统计 (客户下属单位统计)
 */
public class BoardCustomerDataBean extends BaseBean implements Serializable {
    /**
     * Every field starts as null until its setter is called, so a getter for an unset figure
     * returns null rather than "0", and display or summing code must handle that case.
     */
    private String name;//客户单位
    private String allOrderCount;//总工单
    private String allTaskCount;//任务池
    private String closeOrderCount;//直接关闭工单
    private String appointDateCompleteCount;//按约定时间完成
    private String addUpCompleteCount;//累计完成
    /**
     * The 24-hour and 48-hour completion figures are separate strings beside addUpCompleteCount.
     * No relation between them is checked here, for example that the 24-hour count is no larger
     * than the 48-hour one.
     */
    private String addUpCompleteTo24HoursCount;//累计完成(24小时内)
    private String addUpCompleteTo48HoursCount;//累计完成(48小时内)
    /**
     * Work hours and cost are free-form strings too, so values such as "12.5" and "12.50" are
     * stored exactly as given and never normalized.
     */
    private String allWorkHours;//工时合计
    private String averageWorkHours;//平均工时
    private String totalCost;//费用合计

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllOrderCount() {
        return allOrderCount;
    }

    public void setAllOrderCount(String allOrderCount) {
        this.allOrderCount = allOrderCount;
    }

    public String getAllTaskCount() {
        return allTaskCount;
    }

    public void setAllTaskCount(String allTaskCount) {
        this.allTaskCount = allTaskCount;
    }

    public String getCloseOrderCount() {
        return closeOrderCount;
    }

    public void setCloseOrderCount(String closeOrderCount) {
        this.closeOrderCount = closeOrderCount;
    }

    public String getAppointDateCompleteCount() {
        return appointDateCompleteCount;
    }

    public void setAppointDateCompleteCount(String appointDateCompleteCount) {
        this.appointDateCompleteCount = appointDateCompleteCount;
    }

    public String getAddUpCompleteCount() {
        return addUpCompleteCount;
    }

    public void setAddUpCompleteCount(String addUpCompleteCount) {
        this.addUpCompleteCount = addUpCompleteCount;
    }

    public String getAddUpCompleteTo24HoursCount() {
        return addUpCompleteTo24HoursCount;
    }

    public void setAddUpCompleteTo24HoursCount(String addUpCompleteTo24HoursCount) {
        this.addUpCompleteTo24HoursCount = addUpCompleteTo24HoursCount;
    }

    public String getAddUpCompleteTo48HoursCount() {
        return addUpCompleteTo48HoursCount;
    }

    public void setAddUpCompleteTo48HoursCount(String addUpCompleteTo48HoursCount) {
        this.addUpCompleteTo48HoursCount = addUpCompleteTo48HoursCount;
    }

    public String getAllWorkHours() {
        return allWorkHours;
    }

    public void setAllWorkHours(String allWorkHours) {
        this.allWorkHours = allWorkHours;
    }

    public String getAverageWorkHours() {
        return averageWorkHours;
    }

    public void setAverageWorkHours(String averageWorkHours) {
        this.averageWorkHours = averageWorkHours;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
