/*
 * Holds one shared statistics record as plain fields: company, user and department keys, a start
 * and end time pair, order and task counts, response and finish times, evaluation figures, plus a
 * title, a role name, a role type, a list of ShareInfoBean selections and an attached File.
 * Nothing is computed here: each getter returns exactly what the matching setter last stored. A
 * field that was never set reads as null, or as 0 for roles_type. Because every statistic is a
 * String, callers parse counts, averages and times themselves, and the class neither checks ranges
 * nor keeps fields consistent with one another.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so a filled instance can be written with Java object serialization. The
 * File and the list are written with it, so that only succeeds if the list's elements are
 * serializable too.
 */
public class ShareStatBean implements Serializable {

    /**
     * First group of statistics, all kept as text with no format check, so a value such as "3.5",
     * an empty string or a non-number is stored exactly as given. No field in this group is
     * derived from another, so a total and its averages can disagree if they are set separately.
     */
    private String id, company_id, user_id, total, twenty_four_hours_finish, avg_response_time, earliest_deal_time, latest_finish_time,
            evaluate_count, avg_score_num, five_score_count, total_repair_time, fastest_finish_time, slowest_finish_time, evaluate_keyword;

    /**
     * Second group, also text: department key, time window, add time, counts and receipt times.
     * start_time is never compared with end_time, so an end earlier than the start is kept
     * unchanged.
     */
    private String twenty_four_hours_order_count, department_id, start_time, end_time, addtime, total_order_count, total_task_count,
            earliest_receipt_time, latest_receipt_time, avg_task_count, contrast_order_count, service_customer_num, area_involved;

    /**
     * Primitive int, so it is 0 until setRoles_type is called; the class gives no meaning to
     * particular values and accepts any int.
     */
    private int roles_type;//类型
    /**
     * Holds the caller's list object itself rather than a copy, and stays null until set.
     */
    private List<ShareInfoBean> selectList;//指定设置的list
    /**
     * Free text with no length limit; it is independent of every statistic field.
     */
    private String title;//工作汇报标题

    /**
     * Not linked to department_id or user_id, so setting one never updates the other.
     */
    private String role_name;//部门或者人名

    /**
     * java.io.File is itself Serializable, so the path travels with the bean when it is
     * serialized, but the file's contents do not.
     */
    private File file;

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRoles_type() {
        return roles_type;
    }

    public void setRoles_type(int roles_type) {
        this.roles_type = roles_type;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's state as well.
     */
    public List<ShareInfoBean> getSelectList() {
        return selectList;
    }

    /**
     * Keeps the given reference; later edits the caller makes to that list show through
     * getSelectList.
     */
    public void setSelectList(List<ShareInfoBean> selectList) {
        this.selectList = selectList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTwenty_four_hours_finish() {
        return twenty_four_hours_finish;
    }

    public void setTwenty_four_hours_finish(String twenty_four_hours_finish) {
        this.twenty_four_hours_finish = twenty_four_hours_finish;
    }

    public String getAvg_response_time() {
        return avg_response_time;
    }

    public void setAvg_response_time(String avg_response_time) {
        this.avg_response_time = avg_response_time;
    }

    public String getEarliest_deal_time() {
        return earliest_deal_time;
    }

    public void setEarliest_deal_time(String earliest_deal_time) {
        this.earliest_deal_time = earliest_deal_time;
    }

    public String getLatest_finish_time() {
        return latest_finish_time;
    }

    public void setLatest_finish_time(String latest_finish_time) {
        this.latest_finish_time = latest_finish_time;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public String getAvg_score_num() {
        return avg_score_num;
    }

    public void setAvg_score_num(String avg_score_num) {
        this.avg_score_num = avg_score_num;
    }

    public String getFive_score_count() {
        return five_score_count;
    }

    public void setFive_score_count(String five_score_count) {
        this.five_score_count = five_score_count;
    }

    public String getTotal_repair_time() {
        return total_repair_time;
    }

    public void setTotal_repair_time(String total_repair_time) {
        this.total_repair_time = total_repair_time;
    }

    public String getFastest_finish_time() {
        return fastest_finish_time;
    }

    public void setFastest_finish_time(String fastest_finish_time) {
        this.fastest_finish_time = fastest_finish_time;
    }

    public String getSlowest_finish_time() {
        return slowest_finish_time;
    }

    public void setSlowest_finish_time(String slowest_finish_time) {
        this.slowest_finish_time = slowest_finish_time;
    }

    public String getEvaluate_keyword() {
        return evaluate_keyword;
    }

    public void setEvaluate_keyword(String evaluate_keyword) {
        this.evaluate_keyword = evaluate_keyword;
    }

    /**
     * Returned as stored, in whatever text form the setter received; parsing it into a date is
     * left to callers.
     */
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getTwenty_four_hours_order_count() {
        return twenty_four_hours_order_count;
    }

    public void setTwenty_four_hours_order_count(String twenty_four_hours_order_count) {
        this.twenty_four_hours_order_count = twenty_four_hours_order_count;
    }

    public String getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(String total_order_count) {
        this.total_order_count = total_order_count;
    }

    public String getTotal_task_count() {
        return total_task_count;
    }

    public void setTotal_task_count(String total_task_count) {
        this.total_task_count = total_task_count;
    }

    public String getEarliest_receipt_time() {
        return earliest_receipt_time;
    }

    public void setEarliest_receipt_time(String earliest_receipt_time) {
        this.earliest_receipt_time = earliest_receipt_time;
    }

    public String getLatest_receipt_time() {
        return latest_receipt_time;
    }

    public void setLatest_receipt_time(String latest_receipt_time) {
        this.latest_receipt_time = latest_receipt_time;
    }

    public String getAvg_task_count() {
        return avg_task_count;
    }

    public void setAvg_task_count(String avg_task_count) {
        this.avg_task_count = avg_task_count;
    }

    public String getContrast_order_count() {
        return contrast_order_count;
    }

    public void setContrast_order_count(String contrast_order_count) {
        this.contrast_order_count = contrast_order_count;
    }

    public String getService_customer_num() {
        return service_customer_num;
    }

    public void setService_customer_num(String service_customer_num) {
        this.service_customer_num = service_customer_num;
    }

    public String getArea_involved() {
        return area_involved;
    }

    public void setArea_involved(String area_involved) {
        this.area_involved = area_involved;
    }
}
