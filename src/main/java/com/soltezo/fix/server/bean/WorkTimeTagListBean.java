package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.WorkTimeRrturnBean;
import java.io.Serializable;
import java.util.List;

public class WorkTimeTagListBean extends BaseBean implements Serializable {

    private List<WorkTimeRrturnBean.WorkTimeTagBean> list;

    public List<WorkTimeRrturnBean.WorkTimeTagBean> getList() {
        return list;
    }

    public void setList(List<WorkTimeRrturnBean.WorkTimeTagBean> list) {
        this.list = list;
    }
}
