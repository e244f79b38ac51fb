package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class OrderEnquiryListBean extends BaseBean implements Serializable {

    private List<OrderEnquiryBean> list;

    public List<OrderEnquiryBean> getList() {
        return list;
    }

    public void setList(List<OrderEnquiryBean> list) {
        this.list = list;
    }
}
