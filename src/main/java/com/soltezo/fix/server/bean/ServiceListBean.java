package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CompanyBean;
import java.io.Serializable;
import java.util.List;

public class ServiceListBean extends BaseBean implements Serializable {

    private int page_count;
    private String page_current;
    private List<CompanyBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getPage_current() {
        return page_current;
    }

    public void setPage_current(String page_current) {
        this.page_current = page_current;
    }

    public List<CompanyBean> getList() {
        return list;
    }

    public void setList(List<CompanyBean> list) {
        this.list = list;
    }
}
