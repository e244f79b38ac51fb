package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class SelectCostBean extends BaseBean implements Serializable {
    private String id;
    private String price_name;
    private String money;

    public SelectCostBean() {
    }

    public SelectCostBean(String id, String price_name, String money) {
        this.id = id;
        this.price_name = price_name;
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice_name() {
        return price_name;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
