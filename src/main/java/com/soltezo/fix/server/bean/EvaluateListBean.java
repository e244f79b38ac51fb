/*
 * Holds one evaluation record as plain data: every field is a String except the evaluate_dimension
 * list, and no method parses, validates or converts a value. Each field is read and written only
 * through its matching getter and setter, which store and return the exact reference given, so a
 * list kept from getEvaluate_dimension and the bean stay linked. Two fields start with local
 * defaults, score_num_loc as "100" and evaluate_remark_loc as the empty string, while every other
 * field starts null until its setter runs. toString renders every field declared here, but none
 * inherited from BaseBean.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.EvaluateDimensionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论信息
 */
public class EvaluateListBean extends BaseBean implements Serializable {

    /**
     * Identifiers in this block are held as text; nothing checks that they are numeric or
     * non-empty, so "", null and "abc" are all stored as given.
     */
    private String id;
    private String order_service_id;
    private String pid;
    private String is_grab;
    private String is_outsource;
    private String task_type;
    private String order_id;
    private String company_id;
    private String dept_id;
    private String dept_name;
    private String user_id;
    private String user_name;
    private String assign_user_id;
    private String assign_user_name;
    private String deal_type;
    private String state;
    private String last_state_detail;
    /**
     * The time fields from here down are raw strings with no enforced format, so any ordering or
     * arithmetic on them needs parsing by whoever reads them.
     */
    private String last_state_time;
    private String order_time;
    private String order_service_time;
    private String deal_time;
    private String visit_time;
    private String finish_time;
    private String close_time;
    /**
     * Longitude and latitude are strings with no range check, so a value such as "200" is kept
     * unchanged.
     */
    private String set_out_longitude;
    private String set_out_latitude;
    private String set_out_time;
    private String fix_summary;
    private String is_vip;
    private String is_assign_enquiry;
    private String assign_enquiry_state;
    private String pause_last_state;
    private String pause_last_time;
    /**
     * These score fields have no default, unlike score_num_loc, so they stay null until a setter
     * runs.
     */
    private String service_diy_evaluate_score_num;
    private String service_diy_evaluate_remark;
    private String repair_diy_evaluate_score_num;
    private String repair_diy_evaluate_remark;
    private String agent_code;
    private String alliance_code;
    private String status;
    private String addtime;
    private String modtime;
    private String rectime;
    /**
     * The only non-String field; Java serialization of this bean also walks the list, so the list
     * implementation and each EvaluateDimensionBean in it must be serializable, or writing the
     * object throws NotSerializableException.
     */
    private List<EvaluateDimensionBean> evaluate_dimension;

    //服务分
    private String score_num_loc="100";
    //服务评论
    private String evaluate_remark_loc="";

    /**
     * Builds the text by plain concatenation, so a null field prints as the word null inside
     * quotes, e.g. id='null', while an unset list prints as evaluate_dimension=null without
     * quotes. The two _loc fields are written before evaluate_dimension although declared after
     * it: a fresh bean with only id "7" set begins EvaluateListBean{id='7',
     * order_service_id='null' and ends score_num_loc='100', evaluate_remark_loc='',
     * evaluate_dimension=null}.
     */
    @Override
    public String toString() {
        // List contents are rendered by the list's own toString, so each element appears as
        // whatever EvaluateDimensionBean.toString returns, inside square brackets.
        return "EvaluateListBean{" +
                "id='" + id + '\'' +
                ", order_service_id='" + order_service_id + '\'' +
                ", pid='" + pid + '\'' +
                ", is_grab='" + is_grab + '\'' +
                ", is_outsource='" + is_outsource + '\'' +
                ", task_type='" + task_type + '\'' +
                ", order_id='" + order_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", dept_id='" + dept_id + '\'' +
                ", dept_name='" + dept_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", assign_user_id='" + assign_user_id + '\'' +
                ", assign_user_name='" + assign_user_name + '\'' +
                ", deal_type='" + deal_type + '\'' +
                ", state='" + state + '\'' +
                ", last_state_detail='" + last_state_detail + '\'' +
                ", last_state_time='" + last_state_time + '\'' +
                ", order_time='" + order_time + '\'' +
                ", order_service_time='" + order_service_time + '\'' +
                ", deal_time='" + deal_time + '\'' +
                ", visit_time='" + visit_time + '\'' +
                ", finish_time='" + finish_time + '\'' +
                ", close_time='" + close_time + '\'' +
                ", set_out_longitude='" + set_out_longitude + '\'' +
                ", set_out_latitude='" + set_out_latitude + '\'' +
                ", set_out_time='" + set_out_time + '\'' +
                ", fix_summary='" + fix_summary + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", is_assign_enquiry='" + is_assign_enquiry + '\'' +
                ", assign_enquiry_state='" + assign_enquiry_state + '\'' +
                ", pause_last_state='" + pause_last_state + '\'' +
                ", pause_last_time='" + pause_last_time + '\'' +
                ", service_diy_evaluate_score_num='" + service_diy_evaluate_score_num + '\'' +
                ", service_diy_evaluate_remark='" + service_diy_evaluate_remark + '\'' +
                ", repair_diy_evaluate_score_num='" + repair_diy_evaluate_score_num + '\'' +
                ", repair_diy_evaluate_remark='" + repair_diy_evaluate_remark + '\'' +
                ", agent_code='" + agent_code + '\'' +
                ", alliance_code='" + alliance_code + '\'' +
                ", status='" + status + '\'' +
                ", addtime='" + addtime + '\'' +
                ", modtime='" + modtime + '\'' +
                ", rectime='" + rectime + '\'' +
                ", score_num_loc='" + score_num_loc + '\'' +
                ", evaluate_remark_loc='" + evaluate_remark_loc + '\'' +
                ", evaluate_dimension=" + evaluate_dimension +
                '}';
    }

    /**
     * Returns "100" until set, since the field is initialised at declaration; after
     * setScore_num_loc(null) it returns null, as no fallback is applied.
     */
    public String getScore_num_loc() {
        return score_num_loc;
    }

    /**
     * Accepts any string, so "abc" or "-5" is kept as given; nothing checks that it is a number.
     */
    public void setScore_num_loc(String score_num_loc) {
        this.score_num_loc = score_num_loc;
    }

    /**
     * Starts as the empty string rather than null, so length() on a fresh bean's value returns 0
     * instead of throwing.
     */
    public String getEvaluate_remark_loc() {
        return evaluate_remark_loc;
    }

    public void setEvaluate_remark_loc(String evaluate_remark_loc) {
        this.evaluate_remark_loc = evaluate_remark_loc;
    }

    /**
     * Returns the stored list object itself, or null if it was never set; adding to the returned
     * list changes this bean's contents and its toString output.
     */
    public List<EvaluateDimensionBean> getEvaluate_dimension() {
        return evaluate_dimension;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show up
     * through the getter and in toString.
     */
    public void setEvaluate_dimension(List<EvaluateDimensionBean> evaluate_dimension) {
        this.evaluate_dimension = evaluate_dimension;
    }

    /**
     * The remaining accessors share one pattern: each getter returns its field unchanged and each
     * setter overwrites it, with null accepted and no side effects on other fields.
     */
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

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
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

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getSet_out_longitude() {
        return set_out_longitude;
    }

    /**
     * Longitude and latitude are set independently, so a bean can hold one coordinate while the
     * other is still null.
     */
    public void setSet_out_longitude(String set_out_longitude) {
        this.set_out_longitude = set_out_longitude;
    }

    public String getSet_out_latitude() {
        return set_out_latitude;
    }

    public void setSet_out_latitude(String set_out_latitude) {
        this.set_out_latitude = set_out_latitude;
    }

    public String getSet_out_time() {
        return set_out_time;
    }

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

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_assign_enquiry() {
        return is_assign_enquiry;
    }

    public void setIs_assign_enquiry(String is_assign_enquiry) {
        this.is_assign_enquiry = is_assign_enquiry;
    }

    public String getAssign_enquiry_state() {
        return assign_enquiry_state;
    }

    public void setAssign_enquiry_state(String assign_enquiry_state) {
        this.assign_enquiry_state = assign_enquiry_state;
    }

    public String getPause_last_state() {
        return pause_last_state;
    }

    public void setPause_last_state(String pause_last_state) {
        this.pause_last_state = pause_last_state;
    }

    public String getPause_last_time() {
        return pause_last_time;
    }

    public void setPause_last_time(String pause_last_time) {
        this.pause_last_time = pause_last_time;
    }

    /**
     * Independent of score_num_loc: setting this leaves score_num_loc at "100" unless that field
     * is set itself.
     */
    public String getService_diy_evaluate_score_num() {
        return service_diy_evaluate_score_num;
    }

    public void setService_diy_evaluate_score_num(String service_diy_evaluate_score_num) {
        this.service_diy_evaluate_score_num = service_diy_evaluate_score_num;
    }

    public String getService_diy_evaluate_remark() {
        return service_diy_evaluate_remark;
    }

    public void setService_diy_evaluate_remark(String service_diy_evaluate_remark) {
        this.service_diy_evaluate_remark = service_diy_evaluate_remark;
    }

    public String getRepair_diy_evaluate_score_num() {
        return repair_diy_evaluate_score_num;
    }

    public void setRepair_diy_evaluate_score_num(String repair_diy_evaluate_score_num) {
        this.repair_diy_evaluate_score_num = repair_diy_evaluate_score_num;
    }

    public String getRepair_diy_evaluate_remark() {
        return repair_diy_evaluate_remark;
    }

    public void setRepair_diy_evaluate_remark(String repair_diy_evaluate_remark) {
        this.repair_diy_evaluate_remark = repair_diy_evaluate_remark;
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

    /**
     * state and status are separate fields with separate accessors; changing one leaves the other
     * as it was.
     */
    public String getStatus() {
        return status;
    }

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

    /**
     * modtime changes only through this setter; nothing in the bean updates it when another field
     * is set.
     */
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
