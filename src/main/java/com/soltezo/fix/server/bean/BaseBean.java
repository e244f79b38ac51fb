/*
 * Serializable base for the data beans, holding an enabled state, a view type for group or child
 * rows, a category number and a description string.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Defaults to 0, which is neither ENABLED_TYPE_1 nor ENABLED_TYPE_2.
     */
    private int enabledType = 0;//条目启用状态
    public static final int ENABLED_TYPE_1 = 1;
    static public final int ENABLED_TYPE_2 = 2;

    //条目视图类型
    static public final int VIEW_TYPE_GROUP_ITEM = 0;
    static public final int VIEW_TYPE_SUB_ITEM = 1;
    /**
     * New beans start as group items until setmViewType changes this.
     */
    private int mViewType = VIEW_TYPE_GROUP_ITEM;

    private int basetype; //大类型
    private String string; //描述信息

    public int getEnabledType() {
        return enabledType;
    }

    public void setEnabledType(int enabledType) {
        this.enabledType = enabledType;
    }

    public int getBasetype() {
        return basetype;
    }

    public void setBasetype(int basetype) {
        this.basetype = basetype;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

}
