package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class BrandListBean extends BaseBean implements Serializable {

    private List<BrandBean> list;

    public List<BrandBean> getList() {
        return list;
    }

    public void setList(List<BrandBean> list) {
        this.list = list;
    }
}
