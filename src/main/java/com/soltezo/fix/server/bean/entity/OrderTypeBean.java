package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderTypeBean extends BaseBean implements Serializable {
    private String name;
    private int ordertype;
    private boolean isselect;
    private List<OrderTypeBean> list;

    public OrderTypeBean() {
    }

    public OrderTypeBean(String name, int ordertype) {
        this.name = name;
        this.ordertype = ordertype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public List<OrderTypeBean> getList() {
        return list;
    }

    public void setList(List<OrderTypeBean> list) {
        this.list = list;
    }
}
