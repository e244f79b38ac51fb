package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PollingCreateOrderBean extends BaseBean implements Serializable {
    private String order_id;
    private String order_service_id;
    private String order_type;
    private String order_num;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
