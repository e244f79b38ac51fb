package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BoardCustomerDataBean;
import java.io.Serializable;
import java.util.List;

public class BoardCustomerDataListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<BoardCustomerDataBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<BoardCustomerDataBean> getList() {
        return list;
    }

    public void setList(List<BoardCustomerDataBean> list) {
        this.list = list;
    }
}
