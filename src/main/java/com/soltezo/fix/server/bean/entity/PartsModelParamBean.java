package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PartsModelParamBean extends BaseBean implements Serializable {
    private String company_id;
    private String parts_id;
    private int parts_level;
    private String time_type;
    private String start_time;
    private String end_time;
    private String parts_pid;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getParts_id() {
        return parts_id;
    }

    public void setParts_id(String parts_id) {
        this.parts_id = parts_id;
    }

    public int getParts_level() {
        return parts_level;
    }

    public void setParts_level(int parts_level) {
        this.parts_level = parts_level;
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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getParts_pid() {
        return parts_pid;
    }

    public void setParts_pid(String parts_pid) {
        this.parts_pid = parts_pid;
    }
}
