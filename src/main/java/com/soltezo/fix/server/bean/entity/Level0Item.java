/*
 * Represents a top-level row in an expandable list from the BaseRecyclerViewAdapterHelper library,
 * whose children are Level1Item entries, and carries a title, a subtitle and an arbitrary payload
 * object.
 */
package com.soltezo.fix.server.bean.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String title;
    public String subTitle;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object object;



    public Level0Item(String title, String subTitle) {
        this.subTitle = subTitle;
        this.title = title;
    }

    public Level0Item() {
    }

    @Override
    public int getItemType() {
        // Both getItemType and getLevel return the constant 0, so every Level0Item uses item type
        // 0 and sits at level 0 of the hierarchy.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
