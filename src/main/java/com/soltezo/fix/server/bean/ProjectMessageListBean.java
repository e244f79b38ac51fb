package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ProjectMessageBean;
import java.io.Serializable;
import java.util.List;

public class ProjectMessageListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<ProjectMessageBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ProjectMessageBean> getList() {
        return list;
    }

    public void setList(List<ProjectMessageBean> list) {
        this.list = list;
    }
}
