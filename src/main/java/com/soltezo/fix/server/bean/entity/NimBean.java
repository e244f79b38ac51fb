package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class NimBean extends BaseBean implements Serializable {
    private IMBean custom;

    public IMBean getCustom() {
        return custom;
    }

    public void setCustom(IMBean custom) {
        this.custom = custom;
    }
}
