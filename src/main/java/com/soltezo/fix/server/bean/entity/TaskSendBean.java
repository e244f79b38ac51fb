package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class TaskSendBean extends BaseBean implements Serializable {
    private String id;
    private OrderSendBean order_send;
    private int state;
    private String deal_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderSendBean getOrder_send() {
        return order_send;
    }

    public void setOrder_send(OrderSendBean order_send) {
        this.order_send = order_send;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }
}
