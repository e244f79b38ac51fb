/*
 * Holds the per-company switches that say which order modules are present, each stored as an int,
 * together with the start and end times. AddModelBean keeps one instance as its modelBean, and
 * setAddModelBean shares that reference between beans. The class does not implement Serializable.
 * Its toString lists every field except task_cooperate and repair_signature.
 */
package com.soltezo.fix.server.bean.entity;

public class BaseModuleBean {
    /**
     * The int flags default to 0 and are stored exactly as given, so no range is enforced; any
     * meaning given to values other than 0 belongs to the callers.
     */
    private int have;                   //是否有基本信息模块1
    private int order_config;         //是否有客户信息模块2
    private int add_order_config;     //是否有工单信息模块3
    private int fix_config;           //是否有维修信息模块4
    private int task_config;          //是否有服务信息模块5

    private int visittime_config;     //是否有预约时间模块6
    private int checkin_config;       //是否有签到签时间模块7（开始任务、暂停、完成）
    private int major_signature=0;    //是否有服务签名模块8
    /**
     * The two times are strings that start null, and nothing here parses or checks their order.
     */
    private String start_time;		  //开始时间（外勤签到）
    private String end_time;  		  //结束时间（外勤签到）

    private int  task_cooperate=0;    //跨企业协作
    private int repair_signature=0;   //维修签名信息

    /**
     * Sets only have; every other flag keeps its default of 0 and each string stays null.
     */
    public BaseModuleBean(int have) {
        this.have = have;
    }

    /**
     * Leaves every field at its default, including have at 0.
     */
    public BaseModuleBean() {
    }

    public int getRepair_signature() {
        return repair_signature;
    }

    public void setRepair_signature(int repair_signature) {
        this.repair_signature = repair_signature;
    }

    public int getTask_cooperate() {
        return task_cooperate;
    }

    public void setTask_cooperate(int task_cooperate) {
        this.task_cooperate = task_cooperate;
    }

    public int getMajor_signature() {
        return major_signature;
    }

    public void setMajor_signature(int major_signature) {
        this.major_signature = major_signature;
    }

    public int getAdd_order_config() {
        return add_order_config;
    }

    public void setAdd_order_config(int add_order_config) {
        this.add_order_config = add_order_config;
    }

    public int getVisittime_config() {
        return visittime_config;
    }

    public void setVisittime_config(int visittime_config) {
        this.visittime_config = visittime_config;
    }

    public int getCheckin_config() {
        return checkin_config;
    }

    public void setCheckin_config(int checkin_config) {
        this.checkin_config = checkin_config;
    }

    public int getOrder_config() {
        return order_config;
    }

    public void setOrder_config(int order_config) {
        this.order_config = order_config;
    }

    public int getFix_config() {
        return fix_config;
    }

    public void setFix_config(int fix_config) {
        this.fix_config = fix_config;
    }

    public int getTask_config() {
        return task_config;
    }

    public void setTask_config(int task_config) {
        this.task_config = task_config;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Because task_cooperate and repair_signature are left out, differences in those two flags do
     * not show in this string.
     */
    @Override
    public String toString() {
        return "BaseModuleBean{" +
                "have=" + have +
                ", order_config=" + order_config +
                ", add_order_config=" + add_order_config +
                ", fix_config=" + fix_config +
                ", task_config=" + task_config +
                ", visittime_config=" + visittime_config +
                ", checkin_config=" + checkin_config +
                ", major_signature=" + major_signature +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }
}
