/*
 * Holds one page of order history: paging counters plus a list of entries. Each entry pairs an
 * order with its task and service order, a type code and two timeline titles. All members are
 * plain getters and setters without checks, so the paging values are only what the caller stores.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.OrderTaskBean;
import com.soltezo.fix.server.bean.entity.ServiceOrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested ListBean, this class does not implement Serializable. Single entries can go
 * through Java serialization, but a whole page object cannot.
 */
public class OrderHistoryBean {


    /**
     * count : 0
     * page_current : 1
     * page_count : 1
     * start : 0
     * page_size : 10
     * list : []
     */

    private int count;
    /**
     * page_current is a String defaulting to "1", while the other counters are ints defaulting to
     * 0. A fresh instance therefore reports page "1" with count, page_count, start and page_size
     * all 0.
     */
    private String page_current="1";
    private int page_count;
    private int start;
    private int page_size;
    /**
     * Null until setList is called. A fresh instance has no list at all, not an empty one.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPage_current() {
        return page_current;
    }

    public void setPage_current(String page_current) {
        this.page_current = page_current;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One history row. The order, task and service-order references are independent, so any of
     * them may be null if never set.
     */
    public static class ListBean implements Serializable {

        private OrderTaskBean order_task;
        private OrderBean order;
        private ServiceOrderBean order_service;

        private int type;

        /**
         * Both titles start as empty strings, so a fresh entry can be displayed without null
         * checks. Passing null to a setter replaces the default.
         */
        private String bottom_title="";
        private String top_title="";

        public String getBottom_title() {
            return bottom_title;
        }

        public void setBottom_title(String bottom_title) {
            this.bottom_title = bottom_title;
        }

        public String getTop_title() {
            return top_title;
        }

        public void setTop_title(String top_title) {
            this.top_title = top_title;
        }

        public OrderTaskBean getOrder_task() {
            return order_task;
        }

        public void setOrder_task(OrderTaskBean order_task) {
            this.order_task = order_task;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public ServiceOrderBean getOrder_service() {
            return order_service;
        }

        public void setOrder_service(ServiceOrderBean order_service) {
            this.order_service = order_service;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType(){
            return type;
        }
    }
}
