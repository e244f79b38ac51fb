package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.NoticeBean;
import java.io.Serializable;
import java.util.List;

public class NoticeListBean extends BaseBean implements Serializable {

    private int page_count;
    private int page_current;
    private List<NoticeBean> list;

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

    public List<NoticeBean> getList() {
        return list;
    }

    public void setList(List<NoticeBean> list) {
        this.list = list;
    }
}
