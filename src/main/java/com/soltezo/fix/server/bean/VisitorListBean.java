package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class VisitorListBean extends BaseBean implements Serializable {

    private int count;
    private int page_count;
    private int page_current;
    private List<VisitorBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
        this.page_current = page_current;
    }

    public List<VisitorBean> getList() {
        return list;
    }

    public void setList(List<VisitorBean> list) {
        this.list = list;
    }
}
