/*
 * Holds one branch's order statistics as Strings: an id and name, total, unprocessed, in-progress,
 * finished and closed order counts, and an average task count. It implements Serializable
 * directly. Each setter stores its argument as given, with no validation.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class BranchOfficeBean extends BaseBean implements Serializable {
    /**
     * id has no inline description. It is a plain String that defaults to null, and nothing here
     * ensures it is unique or non-empty.
     */
    private String id;
    private String name;//分公司名称
    /**
     * The per-state counts below are independent of totalOrderCount. For example, a total of "10"
     * is accepted alongside counts that sum to something else, since no sum is checked.
     */
    private String totalOrderCount;//工单总数
    private String untreatedOrderCount;//未处理
    private String underwayOrderCount;//处理中
    private String finishOrderCount;//完成工单数
    private String closeOrderCount;//关闭工单
    private String avgTaskCount;//平均任务数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(String totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public String getUntreatedOrderCount() {
        return untreatedOrderCount;
    }

    public void setUntreatedOrderCount(String untreatedOrderCount) {
        this.untreatedOrderCount = untreatedOrderCount;
    }

    public String getUnderwayOrderCount() {
        return underwayOrderCount;
    }

    public void setUnderwayOrderCount(String underwayOrderCount) {
        this.underwayOrderCount = underwayOrderCount;
    }

    public String getFinishOrderCount() {
        return finishOrderCount;
    }

    public void setFinishOrderCount(String finishOrderCount) {
        this.finishOrderCount = finishOrderCount;
    }

    public String getCloseOrderCount() {
        return closeOrderCount;
    }

    public void setCloseOrderCount(String closeOrderCount) {
        this.closeOrderCount = closeOrderCount;
    }

    public String getAvgTaskCount() {
        return avgTaskCount;
    }

    public void setAvgTaskCount(String avgTaskCount) {
        this.avgTaskCount = avgTaskCount;
    }
}
