package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ApplySureBean;
import java.io.Serializable;
import java.util.List;

public class ApplySureListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<ApplySureBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ApplySureBean> getList() {
        return list;
    }

    public void setList(List<ApplySureBean> list) {
        this.list = list;
    }
}
