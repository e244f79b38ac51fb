/*
 * Holds one engineer's row of business statistics, all as Strings. It covers contact and name,
 * task and order counts, completions within 24, 48 and 72 hours, close and refusal counts, work
 * hours, cost and average rating. Each value has a plain getter and setter that store and return
 * it unchanged, without parsing or validation. The producer therefore fixes the number format, and
 * consumers must parse before doing arithmetic. Fields never set read back as null.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * 我司与客户端 ——业务统计 (工程师统计)
 */
public class BoardEngineerDataBean extends BaseBean implements Serializable {
    /**
     * mobile and name are stored text only; nothing here makes either unique or non-empty, so two
     * rows may carry the same name.
     */
    private String mobile;//工程师电话
    private String name;//工程师名称
    private String allTaskCount;//任务池
    private String appointDateCompleteCount;//按约定时间完成
    /**
     * The three time-window completion counts are independent fields, and this class derives none
     * of them from another or from completeCount.
     */
    private String addUpCompleteTo24HoursCount;//累计完成(24小时)
    private String addUpCompleteTo48HoursCount;//累计完成(48小时)
    private String addUpCompleteTo72HoursCount;//累计完成(72小时)
    private String completeCount;//累计完成
    private String closeCount;//直接关闭
    /**
     * allWorkHours and averageWorkHours are stored separately. The average is not computed here
     * from the total and a count, so whoever sets one must set the other to match.
     */
    private String allWorkHours;//工时合计
    private String averageWorkHours;//平均工时
    private String totalCost;//费用合计
    /**
     * averageEvaluateScore is kept exactly as given, so "4.5" stays "4.5"; no rounding or range
     * limit is applied here.
     */
    private String averageEvaluateScore;//平均评价

    /**
     * The totalOrderCount accessors come before the field declaration, which Java permits. Under
     * JavaBeans naming they expose a property named totalOrderCount.
     */
    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    /**
     * totalOrderCount, orderRefusedCount and underwayCount are kept apart from allTaskCount, and
     * nothing here requires them to add up to any other field.
     */
    private String totalOrderCount;//工单量
    private String orderRefusedCount;//拒单数
    private String underwayCount;//进行中

    public String getOrderRefusedCount() {
        return orderRefusedCount;
    }

    public void setOrderRefusedCount(String orderRefusedCount) {
        this.orderRefusedCount = orderRefusedCount;
    }

    public String getUnderwayCount() {
        return underwayCount;
    }

    public void setUnderwayCount(String underwayCount) {
        this.underwayCount = underwayCount;
    }

    public String getAddUpCompleteTo72HoursCount() {
        return addUpCompleteTo72HoursCount;
    }

    public void setAddUpCompleteTo72HoursCount(String addUpCompleteTo72HoursCount) {
        this.addUpCompleteTo72HoursCount = addUpCompleteTo72HoursCount;
    }

    public String getAverageEvaluateScore() {
        return averageEvaluateScore;
    }

    public void setAverageEvaluateScore(String averageEvaluateScore) {
        this.averageEvaluateScore = averageEvaluateScore;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllTaskCount() {
        return allTaskCount;
    }

    public void setAllTaskCount(String allTaskCount) {
        this.allTaskCount = allTaskCount;
    }

    public String getAppointDateCompleteCount() {
        return appointDateCompleteCount;
    }

    public void setAppointDateCompleteCount(String appointDateCompleteCount) {
        this.appointDateCompleteCount = appointDateCompleteCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public String getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(String closeCount) {
        this.closeCount = closeCount;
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

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
