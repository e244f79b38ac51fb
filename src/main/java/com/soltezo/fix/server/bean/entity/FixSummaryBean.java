package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class FixSummaryBean extends BaseBean implements Serializable {
    private String finish_time;
    private String user_name;
    private String fix_summary;

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFix_summary() {
        return fix_summary;
    }

    public void setFix_summary(String fix_summary) {
        this.fix_summary = fix_summary;
    }
}
