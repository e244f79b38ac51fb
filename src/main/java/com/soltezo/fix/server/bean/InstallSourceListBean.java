package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.InstallSourceBean;
import java.io.Serializable;
import java.util.List;

public class InstallSourceListBean extends BaseBean implements Serializable {

    private List<InstallSourceBean> list;

    public List<InstallSourceBean> getList() {
        return list;
    }

    public void setList(List<InstallSourceBean> list) {
        this.list = list;
    }
}
