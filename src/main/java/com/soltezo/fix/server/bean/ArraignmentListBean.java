package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import java.io.Serializable;
import java.util.List;

public class ArraignmentListBean extends BaseBean implements Serializable {

    private String count;
    private int page_count;
    private int page_current;
    private String start;
    private String page_size;
    private List<ArraignmentBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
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

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public List<ArraignmentBean> getList() {
        return list;
    }

    public void setList(List<ArraignmentBean> list) {
        this.list = list;
    }
}
