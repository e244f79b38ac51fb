package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.TagBean;
import java.io.Serializable;
import java.util.List;

public class TagListBean extends BaseBean implements Serializable {

    private List<TagBean> list;

    public List<TagBean> getList() {
        return list;
    }

    public void setList(List<TagBean> list) {
        this.list = list;
    }
}
