package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import java.io.Serializable;
import java.util.List;

public class KnowledgeListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<KnowledgeBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<KnowledgeBean> getList() {
        return list;
    }

    public void setList(List<KnowledgeBean> list) {
        this.list = list;
    }
}
