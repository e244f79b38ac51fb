/*
 * Wraps a list of task-info beans as one serializable object.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderServerTaskInfoListBean extends BaseBean implements Serializable{


    List<OrderServerTaskInfoBean> list;

    /**
     * Returns the stored list itself, or null before setList is called.
     */
    public List<OrderServerTaskInfoBean> getList() {
        return list;
    }

    public void setList(List<OrderServerTaskInfoBean> list) {
        this.list = list;
    }
}
