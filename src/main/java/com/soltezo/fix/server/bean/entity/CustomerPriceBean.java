/*
 * Holds one row of price figures for a named party as Strings: a completed count, parts, other and
 * total prices, and servicer, customer and company ids. Setters store values unchanged and
 * unchecked, and fields never set read back as null.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class CustomerPriceBean extends BaseBean implements Serializable {
    private String name;
    private String completeCount;
    private String partsPrice;
    /**
     * totalPrice is stored on its own rather than computed from partsPrice and otherPrice, so any
     * agreement between them is up to the code that sets them.
     */
    private String totalPrice;
    private String otherPrice;

    /**
     * The id accessors sit before their field declarations, which Java allows. Under JavaBeans
     * naming they expose the properties servicer_dept_id, customer_dept_id and
     * customer_company_id.
     */
    public String getServicer_dept_id() {
        return servicer_dept_id;
    }

    public void setServicer_dept_id(String servicer_dept_id) {
        this.servicer_dept_id = servicer_dept_id;
    }

    private String servicer_dept_id;
    private String customer_dept_id;

    public String getCustomer_dept_id() {
        return customer_dept_id;
    }

    public void setCustomer_dept_id(String customer_dept_id) {
        this.customer_dept_id = customer_dept_id;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getCustomer_company_id() {
        return customer_company_id;
    }

    public void setCustomer_company_id(String customer_company_id) {
        this.customer_company_id = customer_company_id;
    }

    private String customer_company_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
    }

    public String getPartsPrice() {
        return partsPrice;
    }

    public void setPartsPrice(String partsPrice) {
        this.partsPrice = partsPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
