package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BoardDeviceDataBean;
import java.io.Serializable;
import java.util.List;

public class BoardDeviceDataListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<BoardDeviceDataBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<BoardDeviceDataBean> getList() {
        return list;
    }

    public void setList(List<BoardDeviceDataBean> list) {
        this.list = list;
    }
}
