/*
 * Bundles an int is_jump flag, an error_msg string, order and task identifiers, three spare
 * strings, and OrderDetailBean, OrderTaskBean and DisposeNextBean references, each with a plain
 * getter and setter and no logic tying them together. Unlike the other beans here it extends no
 * base class and implements Serializable directly, so every non-null object field must also be
 * serializable when the bean is written.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.DisposeNextBean;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;

import java.io.Serializable;

public class NextBean implements Serializable {

    //参数
    private int is_jump = 0;

    /**
     * Starts as empty rather than null, so getError_msg on a fresh bean returns "".
     */
    private String error_msg = "";

    private DisposeNextBean dispose_next;

    private String order_task_company_id;

    private OrderDetailBean orderDetailBean;

    private OrderTaskBean order_task;

    private String order_id;

    private String order_task_id;


    /**
     * Explicit null matches the default for object fields; t1 to t3 are independent of each other
     * and of every other field.
     */
    private String t1 = null;
    private String t2 = null;
    private String t3 = null;

    public int getIs_jump() {
        return is_jump;
    }

    /**
     * Any int is accepted; 0 is the starting value, and no value is checked or interpreted in this
     * class.
     */
    public void setIs_jump(int is_jump) {
        this.is_jump = is_jump;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getOrder_task_company_id() {
        return order_task_company_id;
    }

    public void setOrder_task_company_id(String order_task_company_id) {
        this.order_task_company_id = order_task_company_id;
    }

    public OrderDetailBean getOrderDetailBean() {
        return orderDetailBean;
    }

    public void setOrderDetailBean(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    public OrderTaskBean getOrder_task() {
        return order_task;
    }

    public void setOrder_task(OrderTaskBean order_task) {
        this.order_task = order_task;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public DisposeNextBean getDispose_next() {
        return dispose_next;
    }

    public void setDispose_next(DisposeNextBean dispose_next) {
        this.dispose_next = dispose_next;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

}
