package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PollingEventListBean extends BaseBean implements Serializable {
    private List<PollingEventListBean> lower;
    private String name;
    private List<PollingEventCheckBean> child;
    private String id;

    public List<PollingEventListBean> getLower() {
        return lower;
    }

    public void setLower(List<PollingEventListBean> lower) {
        this.lower = lower;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PollingEventCheckBean> getChild() {
        return child;
    }

    public void setChild(List<PollingEventCheckBean> child) {
        this.child = child;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
