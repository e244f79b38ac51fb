package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.bean.OrderDetailBean;

import java.io.Serializable;

public class ArraignmentBean extends BaseBean implements Serializable {
    private String request_user_name;
    private String addtime;
    private String request_remark;
    private String request_type;
    private int response_state;
    private String response_user_id;
    private String response_user_name;
    private String response_time;
    private String response_remark;
    private String id;
    private OrderDetailBean detail;

    public String getRequest_user_name() {
        return request_user_name;
    }

    public void setRequest_user_name(String request_user_name) {
        this.request_user_name = request_user_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRequest_remark() {
        return request_remark;
    }

    public void setRequest_remark(String request_remark) {
        this.request_remark = request_remark;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public int getResponse_state() {
        return response_state;
    }

    public void setResponse_state(int response_state) {
        this.response_state = response_state;
    }

    public String getResponse_user_id() {
        return response_user_id;
    }

    public void setResponse_user_id(String response_user_id) {
        this.response_user_id = response_user_id;
    }

    public String getResponse_user_name() {
        return response_user_name;
    }

    public void setResponse_user_name(String response_user_name) {
        this.response_user_name = response_user_name;
    }

    public String getResponse_time() {
        return response_time;
    }

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public String getResponse_remark() {
        return response_remark;
    }

    public void setResponse_remark(String response_remark) {
        this.response_remark = response_remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderDetailBean getDetail() {
        return detail;
    }

    public void setDetail(OrderDetailBean detail) {
        this.detail = detail;
    }
}
