package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class SelectDeviceBean extends BaseBean implements Serializable {
    private String id;

    public SelectDeviceBean() {
    }

    public SelectDeviceBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
