/*
 * Holds one named row of task statistics: total tasks, total task orders, and counts in progress,
 * completed and closed. All are Strings with plain getters and setters that store values unchanged
 * and unchecked.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

public class BoardTaskDetailsBean extends BaseBean {
    /**
     * All fields start as null. Nothing here requires the in-progress, completed and closed counts
     * to sum to totalTaskCount.
     */
    private String name;
    private String totalTaskCount;//总任务数
    /**
     * totalTaskOrderCount is a separate field from totalTaskCount, and no relation between the two
     * is enforced here.
     */
    private String totalTaskOrderCount;//总任务工单数
    private String underwayTaskCount;//执行中
    private String completeTaskCount;//累计完成
    private String closeTaskCount;//直接关闭

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(String totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public String getTotalTaskOrderCount() {
        return totalTaskOrderCount;
    }

    public void setTotalTaskOrderCount(String totalTaskOrderCount) {
        this.totalTaskOrderCount = totalTaskOrderCount;
    }

    public String getUnderwayTaskCount() {
        return underwayTaskCount;
    }

    public void setUnderwayTaskCount(String underwayTaskCount) {
        this.underwayTaskCount = underwayTaskCount;
    }

    public String getCompleteTaskCount() {
        return completeTaskCount;
    }

    public void setCompleteTaskCount(String completeTaskCount) {
        this.completeTaskCount = completeTaskCount;
    }

    public String getCloseTaskCount() {
        return closeTaskCount;
    }

    public void setCloseTaskCount(String closeTaskCount) {
        this.closeTaskCount = closeTaskCount;
    }
}
