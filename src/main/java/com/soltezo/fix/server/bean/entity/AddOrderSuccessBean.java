/*
 * Holds the server's reply to an order submission: a limit code with its message, and the ids of
 * the new order, its task and its service. limit_type starts at 0, which the comment above it
 * marks as no restriction, so a reply with no limit fields reads as unrestricted.
 */
package com.soltezo.fix.server.bean.entity;

public class AddOrderSuccessBean {

    /**
     * order_id : 2016091855518
     * order_task_id : 2016091855518183442
     * order_service_id : 183442
     */

    /*
         reason: [无限制：0 ，限制不能下单：1 ,限制工单服务数量：2]（整型）
         msg:  错误原因（string）
    */
    //0 代表无错误信息,1 代不能下单,2发单过多
    private int limit_type = 0;
    /**
     * The message and all three ids are strings that stay null until set.
     */
    private String limit_msg;
    private String order_id;
    private String order_task_id;
    private String order_service_id;

    public int getLimit_type() {
        return limit_type;
    }

    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
    }

    public String getLimit_msg() {
        return limit_msg;
    }

    public void setLimit_msg(String limit_msg) {
        this.limit_msg = limit_msg;
    }

    public String getOrder_task_id() {
        return order_task_id;
    }

    public void setOrder_task_id(String order_task_id) {
        this.order_task_id = order_task_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_service_id() {
        return order_service_id;
    }

    public void setOrder_service_id(String order_service_id) {
        this.order_service_id = order_service_id;
    }
}
