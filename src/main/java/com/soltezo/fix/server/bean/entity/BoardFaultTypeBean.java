/*
 * Holds one row of fault-type statistics as Strings. It carries ids and names at several levels,
 * an order count, proportion and ratio, total, completed and closed counts, an address id, and an
 * int child count. It does not itself declare Serializable. Every accessor stores or returns its
 * field unchanged, with no parsing or checks.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

//看板接口服务类型统计

public class BoardFaultTypeBean extends BaseBean {
    /**
     * All String fields start as null. name and fault_type_name are separate fields, and nothing
     * here copies one into the other.
     */
    private String name;
    private String count_order;
    /**
     * fault_type_proportion and orderRatio are stored exactly as given, so a value like "0.25"
     * keeps that form; no percentage or ratio is computed here.
     */
    private String fault_type_proportion;
    private String fault_type_id;
    private String p_fault_type_id;
    private String fault_type_name;
    private String p_fault_type_name;
    private String completeCount;
    private String totalCount;
    private String closeCount;

    private String orderRatio;
    /**
     * childCount is the only primitive field. Unlike the String fields, it reads as 0, not null,
     * before setChildCount is called, and it can never be null.
     */
    private int childCount;

    /**
     * Under JavaBeans naming this getter and its setter expose a property named c_fault_type_id,
     * matching the field declared further down. The same holds for c_fault_type_name, and for
     * p_fault_type_id with its name.
     */
    public String getC_fault_type_id() {
        return c_fault_type_id;
    }

    public void setC_fault_type_id(String c_fault_type_id) {
        this.c_fault_type_id = c_fault_type_id;
    }

    public String getC_fault_type_name() {
        return c_fault_type_name;
    }

    public void setC_fault_type_name(String c_fault_type_name) {
        this.c_fault_type_name = c_fault_type_name;
    }

    private String c_fault_type_id;
    private String c_fault_type_name;
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getOrderRatio() {
        return orderRatio;
    }

    public void setOrderRatio(String orderRatio) {
        this.orderRatio = orderRatio;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getCount_order() {
        return count_order;
    }

    public void setCount_order(String count_order) {
        this.count_order = count_order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFault_type_proportion() {
        return fault_type_proportion;
    }

    public void setFault_type_proportion(String fault_type_proportion) {
        this.fault_type_proportion = fault_type_proportion;
    }

    public String getFault_type_id() {
        return fault_type_id;
    }

    public void setFault_type_id(String fault_type_id) {
        this.fault_type_id = fault_type_id;
    }

    public String getP_fault_type_id() {
        return p_fault_type_id;
    }

    public void setP_fault_type_id(String p_fault_type_id) {
        this.p_fault_type_id = p_fault_type_id;
    }

    public String getP_fault_type_name() {
        return p_fault_type_name;
    }

    public void setP_fault_type_name(String p_fault_type_name) {
        this.p_fault_type_name = p_fault_type_name;
    }

    public String getFault_type_name() {
        return fault_type_name;
    }

    public void setFault_type_name(String fault_type_name) {
        this.fault_type_name = fault_type_name;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public String getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(String closeCount) {
        this.closeCount = closeCount;
    }
}
