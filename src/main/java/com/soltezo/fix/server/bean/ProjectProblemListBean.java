package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ProjectProblemBean;
import java.io.Serializable;
import java.util.List;

public class ProjectProblemListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<ProjectProblemBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ProjectProblemBean> getList() {
        return list;
    }

    public void setList(List<ProjectProblemBean> list) {
        this.list = list;
    }
}
