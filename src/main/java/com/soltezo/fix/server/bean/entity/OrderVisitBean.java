package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class OrderVisitBean extends BaseBean implements Serializable {
    private String visit_day_timestamp;
    private String visit_time_interval;

    public String getVisit_day_timestamp() {
        return visit_day_timestamp;
    }

    public void setVisit_day_timestamp(String visit_day_timestamp) {
        this.visit_day_timestamp = visit_day_timestamp;
    }

    public String getVisit_time_interval() {
        return visit_time_interval;
    }

    public void setVisit_time_interval(String visit_time_interval) {
        this.visit_time_interval = visit_time_interval;
    }
}
