package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CostBean;
import java.io.Serializable;
import java.util.List;

public class CostListBean extends BaseBean implements Serializable {

    private List<CostBean> list;

    public List<CostBean> getList() {
        return list;
    }

    public void setList(List<CostBean> list) {
        this.list = list;
    }
}
