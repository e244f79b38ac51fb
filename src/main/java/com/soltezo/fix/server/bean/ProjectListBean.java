package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ProjectBean;
import java.io.Serializable;
import java.util.List;

public class ProjectListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<ProjectBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ProjectBean> getList() {
        return list;
    }

    public void setList(List<ProjectBean> list) {
        this.list = list;
    }
}
