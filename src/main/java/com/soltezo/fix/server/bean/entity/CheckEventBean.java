package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CheckEventBean extends BaseBean implements Serializable {
    private List<CheckEventBean> event_lower;
    private String name;
    private List<PollingCheckBean> polling_check;
    private String address;
    private int event_type;
    private Uptoken uptoken;
    private String id;
    private int canEdit;

    public List<CheckEventBean> getEvent_lower() {
        return event_lower;
    }

    public void setEvent_lower(List<CheckEventBean> event_lower) {
        this.event_lower = event_lower;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PollingCheckBean> getPolling_check() {
        return polling_check;
    }

    public void setPolling_check(List<PollingCheckBean> polling_check) {
        this.polling_check = polling_check;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public Uptoken getUptoken() {
        return uptoken;
    }

    public void setUptoken(Uptoken uptoken) {
        this.uptoken = uptoken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }
}
