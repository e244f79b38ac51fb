package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PollingCheckListBean extends BaseBean implements Serializable {
    private int page_count;
    private List<PollingEventCheckBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<PollingEventCheckBean> getList() {
        return list;
    }

    public void setList(List<PollingEventCheckBean> list) {
        this.list = list;
    }
}
