package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ChargeOffBean;
import java.io.Serializable;
import java.util.List;

public class ChargeOffListBean extends BaseBean implements Serializable {

    private List<ChargeOffBean> list;

    public List<ChargeOffBean> getList() {
        return list;
    }

    public void setList(List<ChargeOffBean> list) {
        this.list = list;
    }
}
