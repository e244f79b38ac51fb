/*
 * Carries cost totals and a completed-task count for display or transfer, with no arithmetic of
 * its own.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PartsPriceSummaryBean extends BaseBean implements Serializable{

    /**
     * All four values are strings, and nothing here checks that total_cost equals parts_cost plus
     * other_cost.
     */
    private String total_cost;//所有费用
    private String parts_cost;//配件费用
    private String other_cost;//其他费用
    private String complete_count;//完成任务数

    public String getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public String getParts_cost() {
        return parts_cost;
    }

    public void setParts_cost(String parts_cost) {
        this.parts_cost = parts_cost;
    }

    public String getOther_cost() {
        return other_cost;
    }

    public void setOther_cost(String other_cost) {
        this.other_cost = other_cost;
    }

    public String getComplete_count() {
        return complete_count;
    }

    public void setComplete_count(String complete_count) {
        this.complete_count = complete_count;
    }
}
