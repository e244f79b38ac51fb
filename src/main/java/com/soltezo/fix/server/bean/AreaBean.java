package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class AreaBean extends BaseBean implements Serializable {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements Serializable {
    }
}
