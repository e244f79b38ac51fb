/*
 * Holds on/off switches for the sections of a display as nine primitive booleans, each with an
 * is-getter and a setter. Every flag is initialized to true, so a newly constructed instance shows
 * every section. A section is hidden only when its flag is explicitly set to false.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class BoardSettingBean extends BaseBean implements Serializable {
    /**
     * Being primitive booleans, these flags can never be null; each is always either true or
     * false.
     */
    private boolean enginnerTasks = true;//工程师大屏-> 是否展示今日待处理任务数、累计任务数、执行中任务
    private boolean deptReport = true;//工程师大屏->是否展示大屏数据->部门完成情况->默认展示
    private boolean customerReport = true;//工程师大屏->是否展示大屏数据->客户完成情况->默认展示
    private boolean fultType = true;//工程师大屏->是否展示大屏数据->故障类型->默认展示
    private boolean branchCompany = true;//工程师大屏->是否展示大屏数据->分公司数据->默认展示

    public boolean isTransferIn() {
        return transferIn;
    }

    public void setTransferIn(boolean transferIn) {
        this.transferIn = transferIn;
    }

    /**
     * transferIn is declared after its accessors, which Java allows, and its true initializer
     * still runs at construction like the others.
     */
    private boolean transferIn = true;//工程师大屏->是否展示大屏数据->分公司周转->默认展示
    /**
     * branchTaskServer, branchTaskTrend and branchTaskStatistics share the same inline description
     * but are three independent flags, so setting one leaves the others unchanged.
     */
    private boolean branchTaskServer = true;//工程师大屏->是否展示大屏数据->任务池->默认展示
    private boolean branchTaskTrend = true;//工程师大屏->是否展示大屏数据->任务池->默认展示
    private boolean branchTaskStatistics = true;//工程师大屏->是否展示大屏数据->任务池->默认展示

    public boolean isBranchTaskServer() {
        return branchTaskServer;
    }

    public void setBranchTaskServer(boolean branchTaskServer) {
        this.branchTaskServer = branchTaskServer;
    }

    public boolean isBranchTaskTrend() {
        return branchTaskTrend;
    }

    public void setBranchTaskTrend(boolean branchTaskTrend) {
        this.branchTaskTrend = branchTaskTrend;
    }

    public boolean isBranchTaskStatistics() {
        return branchTaskStatistics;
    }

    public void setBranchTaskStatistics(boolean branchTaskStatistics) {
        this.branchTaskStatistics = branchTaskStatistics;
    }

    public boolean isBranchCompany() {
        return branchCompany;
    }

    public void setBranchCompany(boolean branchCompany) {
        this.branchCompany = branchCompany;
    }

    public boolean isCustomerReport() {
        return customerReport;
    }

    public void setCustomerReport(boolean customerReport) {
        this.customerReport = customerReport;
    }

    public boolean isFultType() {
        return fultType;
    }

    public void setFultType(boolean fultType) {
        this.fultType = fultType;
    }


    /**
     * The boolean accessors use the is prefix. Under JavaBeans naming the properties are therefore
     * enginnerTasks, deptReport and so on, spelled exactly as the fields.
     */
    public boolean isEnginnerTasks() {
        return enginnerTasks;
    }

    public void setEnginnerTasks(boolean enginnerTasks) {
        this.enginnerTasks = enginnerTasks;
    }

    public boolean isDeptReport() {
        return deptReport;
    }

    public void setDeptReport(boolean deptReport) {
        this.deptReport = deptReport;
    }
}
