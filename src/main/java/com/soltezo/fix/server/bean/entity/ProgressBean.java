package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class ProgressBean extends BaseBean implements Serializable {
    private String checkin_addr;
    private String finish_addr;
    private String state_detail;
    private String state_time;

    public String getCheckin_addr() {
        return checkin_addr;
    }

    public void setCheckin_addr(String checkin_addr) {
        this.checkin_addr = checkin_addr;
    }

    public String getFinish_addr() {
        return finish_addr;
    }

    public void setFinish_addr(String finish_addr) {
        this.finish_addr = finish_addr;
    }

    public String getState_detail() {
        return state_detail;
    }

    public void setState_detail(String state_detail) {
        this.state_detail = state_detail;
    }

    public String getState_time() {
        return state_time;
    }

    public void setState_time(String state_time) {
        this.state_time = state_time;
    }
}
