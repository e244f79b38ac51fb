/*
 * Describes one back-office work-order task: identifiers linking it to its order, service and main
 * order, the company, department and users, progress codes, timestamps, departure coordinates and
 * contact numbers. Progress is tracked by three ints (deal_type, state, stage) and a text status.
 * Each setter only assigns its own field, so whoever updates the task must keep these values
 * consistent. Times and coordinates stay as strings, passed through unchanged.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * All fields are Strings or ints, and both are serializable.
 */
public class OrderServerTaskInfoBean extends BaseBean implements Serializable{

    /**
     * id
     */
    private String id;

    /**
     * 工单服务ID
     */
    private String order_service_id;

    /**
     * 主工单ID
     */
    private String pid;

    /**
     * 是否允许抢单
     */
    private String is_grab;

    /**
     * 是否能外发
     */
    private String is_outsource;

    /**
     * 后台工单分类
     * 工单分类 服务0，维修1，换货2,投诉3
     */
    private String task_type;

    /**
     * 工单ID
     */
    private String order_id;

    /**
     * 门店ID
     */
    private String company_id;

    /**
     * 后台工单编号
     */
    private String task_num;

    /**
     * 部门ID
     */
    private String dept_id;

    /**
     * 部门名称
     */
    private String dept_name;

    /**
     * 用户ID
     */
    private String user_id;

    /**
     * 用户名称
     */
    private String user_name;

    /**
     * 指派用户ID
     */
    private String assign_user_id;

    /**
     * 指派用户名称
     */
    private String assign_user_name;

    /**
     * 1:接单超时,2:接单正常,3:上门超时,4:上门正常
     */
    private int deal_type;

    /**
     * 工单状态 0待分派,1待接单,2待上门,3待服务,4待结单,5评价超时,6已评价,99无效
     */
    private int state;

    /**
     * 状态前一状态
     */
    private String last_state_detail;

    /**
     * 前一状态时间
     */
    private String last_state_time;

    /**
     * 工单时间
     */
    private String order_time;

    /**
     * 工单服务时间
     */
    private String order_service_time;

    /**
     * 接单时间
     */
    private String deal_time;

    /**
     * 上门时间
     */
    private String visit_time;

    /**
     * 完工时间
     */
    private String finish_time;

    /**
     * 结单时间
     */
    private String close_time;

    /**
     * 出发经度
     */
    private String set_out_longitude;

    /**
     * 出发纬度
     */
    private String set_out_latitude;

    /**
     * 出发时间
     */
    private String set_out_time;

    /**
     * 维修说明
     */
    private String fix_summary;

    /**
     * 1vip0非vip
     */
    private String is_vip;

    /**
     * 暂停前状态detail
     */
    private String pause_last_state;

    /**
     * 暂停前状态时间
     */
    private String pause_last_time;

    /**
     * 经销商
     */
    private String agent_code;

    /**
     * 同盟会
     */
    private String alliance_code;

    /**
     * 状态(0无效1有效-1暂停)
     */
    private String status;

    /**
     * 添加时间
     */
    private String addtime;

    /**
     * 修改时间
     */
    private String modtime;

    /**
     * 确认收货时间
     */
    private String rectime;

    /**
     * Plain text with no format check. It is declared after the timestamp fields but is otherwise
     * like the rest.
     */
    private String mobile;

    /**
     * Independent of mobile; both can be set, empty or null at once.
     */
    private String phone_num;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }


    /**
     * 工单流程阶段
     * 0待接单,1待上门,2待服务,3待结单,4已结单
     */
    private int stage = 0;

    /**
     * Starts at 0. Its numbering is shifted from state: awaiting acceptance is state 1 but stage
     * 0, and awaiting a visit is state 2 but stage 1. Stage has no step matching state 0, 5, 6 or
     * 99. Nothing converts between the two, so both must be set together.
     */
    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getTask_num() {
        return task_num;
    }

    public void setTask_num(String task_num) {
        this.task_num = task_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    /**
     * Held apart from order_id and order_service_id, with no link enforced between them.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(String is_grab) {
        this.is_grab = is_grab;
    }

    public String getIs_outsource() {
        return is_outsource;
    }

    public void setIs_outsource(String is_outsource) {
        this.is_outsource = is_outsource;
    }

    /**
     * The codes 0 to 3 are stored as text, so compare against "0" through "3".
     */
    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAssign_user_id() {
        return assign_user_id;
    }

    public void setAssign_user_id(String assign_user_id) {
        this.assign_user_id = assign_user_id;
    }

    public String getAssign_user_name() {
        return assign_user_name;
    }

    public void setAssign_user_name(String assign_user_name) {
        this.assign_user_name = assign_user_name;
    }

    /**
     * An untouched bean reports 0, which is outside the 1 to 4 codes listed, so 0 here means none
     * of them has been set.
     */
    public int getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(int deal_type) {
        this.deal_type = deal_type;
    }

    /**
     * Defaults to 0, the first listed code. Any int is accepted, including 99 for invalid, without
     * a range check.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLast_state_detail() {
        return last_state_detail;
    }

    public void setLast_state_detail(String last_state_detail) {
        this.last_state_detail = last_state_detail;
    }

    public String getLast_state_time() {
        return last_state_time;
    }

    public void setLast_state_time(String last_state_time) {
        this.last_state_time = last_state_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_service_time() {
        return order_service_time;
    }

    public void setOrder_service_time(String order_service_time) {
        this.order_service_time = order_service_time;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getClose_time() {
        return close_time;
    }

    /**
     * Set independently of finish_time; nothing requires close_time to follow finish_time.
     */
    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getSet_out_longitude() {
        return set_out_longitude;
    }

    /**
     * Coordinates are stored as strings and never parsed, so a non-numeric value is kept as given.
     */
    public void setSet_out_longitude(String set_out_longitude) {
        this.set_out_longitude = set_out_longitude;
    }

    public String getSet_out_latitude() {
        return set_out_latitude;
    }

    /**
     * Paired with set_out_longitude, but each is set on its own.
     */
    public void setSet_out_latitude(String set_out_latitude) {
        this.set_out_latitude = set_out_latitude;
    }

    public String getSet_out_time() {
        return set_out_time;
    }

    /**
     * Recorded separately from the coordinates above; setting one does not touch the others.
     */
    public void setSet_out_time(String set_out_time) {
        this.set_out_time = set_out_time;
    }

    public String getFix_summary() {
        return fix_summary;
    }

    public void setFix_summary(String fix_summary) {
        this.fix_summary = fix_summary;
    }

    public String getIs_vip() {
        return is_vip;
    }

    /**
     * The codes "1" and "0" are held as text, not as a boolean.
     */
    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getPause_last_state() {
        return pause_last_state;
    }

    /**
     * Kept apart from last_state_detail. Setting one never copies into the other, so pausing or
     * resuming must update both.
     */
    public void setPause_last_state(String pause_last_state) {
        this.pause_last_state = pause_last_state;
    }

    public String getPause_last_time() {
        return pause_last_time;
    }

    public void setPause_last_time(String pause_last_time) {
        this.pause_last_time = pause_last_time;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getAlliance_code() {
        return alliance_code;
    }

    public void setAlliance_code(String alliance_code) {
        this.alliance_code = alliance_code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Holds "0", "1" or "-1" as text, so a pause is detected by comparing against "-1".
     * OrderPauseBean instead carries its pause state as an int 0 or 1.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getModtime() {
        return modtime;
    }

    public void setModtime(String modtime) {
        this.modtime = modtime;
    }

    public String getRectime() {
        return rectime;
    }

    public void setRectime(String rectime) {
        this.rectime = rectime;
    }
}
