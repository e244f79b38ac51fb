/*
 * Pairs an order id with an order task id in one object that can be built and passed around
 * together.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

public class OrderTaskIdsBean extends BaseBean{
    private String order_id;
    private String order_task_id;

    /**
     * This is the only constructor, so an instance cannot be created without passing both ids,
     * although either may be null.
     */
    public OrderTaskIdsBean(String order_id, String order_task_id) {
        this.order_id = order_id;
        this.order_task_id = order_task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }
}
