package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.RecordBean;
import java.io.Serializable;
import java.util.List;

public class RecordListBean extends BaseBean implements Serializable {

    private int type;
    private List<RecordBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }
}
