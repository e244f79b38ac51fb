/*
 * Carries the identity of one work order between screens: the order, task and service ids, an
 * enabled type, the order state, company fields, the complaint state and a chat flag. It
 * implements Serializable directly and does not extend BaseBean. It has no logic beyond its
 * getters and setters.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/**
 *     String $order_id            工单的id
 *     String  $order_service_id   工单的服务id
 *     String  $order_task_id      工单的详情id
 */
public class BBSHandelBean  implements Serializable{
    /**
     * The id strings start empty rather than null, so string methods can be called on them safely
     * until a caller stores null.
     */
    private String order_id="";
    private int enabled_type=0;
    private String order_service_id="";
    private String order_task_id="";
    /**
     * Starts at -1 rather than 0, so a new instance does not report state 0 before a real state is
     * set.
     */
    private int order_state=-1;
    /**
     * The company fields and complaint_state have no initializer, so they start null.
     */
    private String company_id;
    private String company_name;
    private String complaint_state;
    private int is_im=0; //工单详情返回的： 0没有聊天，1有聊天' 0-否 1-是

    public int getIs_im() {
        return is_im;
    }

    public void setIs_im(int is_im) {
        this.is_im = is_im;
    }

    public String getComplaint_state() {
        return complaint_state;
    }

    public void setComplaint_state(String complaint_state) {
        this.complaint_state = complaint_state;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getEnabled_type() {
        return enabled_type;
    }

    public void setEnabled_type(int enabled_type) {
        this.enabled_type = enabled_type;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
