package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ChargeOffBean extends BaseBean implements Serializable {
    private List<PartBean> parts;

    public List<PartBean> getParts() {
        return parts;
    }

    public void setParts(List<PartBean> parts) {
        this.parts = parts;
    }
}
