package com.soltezo.fix.server.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Level1Item implements MultiItemEntity, Serializable {
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public int getItemType() {
        // Sub rows use view type 1 (TYPE_LEVEL_1 in CustomerExpandalbeAdapter).
        return 1;
    }
}
