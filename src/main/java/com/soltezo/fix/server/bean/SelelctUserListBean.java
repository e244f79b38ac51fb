package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.SelelctUserBean;
import java.io.Serializable;
import java.util.List;

public class SelelctUserListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<SelelctUserBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<SelelctUserBean> getList() {
        return list;
    }

    public void setList(List<SelelctUserBean> list) {
        this.list = list;
    }
}
