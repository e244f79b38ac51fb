package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PollingEventBean extends BaseBean implements Serializable {
    private int code_type;
    private PollingEventListBean polling_event;
    private List<PollingEventListBean> list;
    private int page_count;

    public int getCode_type() {
        return code_type;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public PollingEventListBean getPolling_event() {
        return polling_event;
    }

    public void setPolling_event(PollingEventListBean polling_event) {
        this.polling_event = polling_event;
    }

    public List<PollingEventListBean> getList() {
        return list;
    }

    public void setList(List<PollingEventListBean> list) {
        this.list = list;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }
}
