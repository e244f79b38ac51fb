package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.Date;

public class CustomerPriceParamBean extends BaseBean implements Serializable {
    private String customer_company_pid;
    private String customer_dept_pid;
    private int company_level;
    private String time_type;
    private String start_time;
    private Date date1;
    private String end_time;
    private Date date2;

    public String getCustomer_company_pid() {
        return customer_company_pid;
    }

    public void setCustomer_company_pid(String customer_company_pid) {
        this.customer_company_pid = customer_company_pid;
    }

    public String getCustomer_dept_pid() {
        return customer_dept_pid;
    }

    public void setCustomer_dept_pid(String customer_dept_pid) {
        this.customer_dept_pid = customer_dept_pid;
    }

    public int getCompany_level() {
        return company_level;
    }

    public void setCompany_level(int company_level) {
        this.company_level = company_level;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public Date getDate1() {
        return date1;
    }

    public void setDate1(Date date1) {
        this.date1 = date1;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Date getDate2() {
        return date2;
    }

    public void setDate2(Date date2) {
        this.date2 = date2;
    }
}
