/*
 * Holds one page of fault types with paging counters, the total work order count and the page's
 * entries. All paging fields are ints here, unlike the engineer list bean, whose current page is a
 * String.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BoardFaultTypeBean;

import java.util.List;

public class BoardFaultTypeListBean extends BaseBean {

    private int count;  //故障类型总个数
    private int page_current;   //当前页
    private int page_count; //一共页数
    private int start;  //开始
    private int page_size;  //每页个数
    /**
     * Kept as a String, so arithmetic on it needs a parse first.
     */
    private String total_order_count;   //工单总数
    /**
     * Entries of the current page only; count holds the total across all pages.
     */
    private List<BoardFaultTypeBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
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

    public String getTotal_order_count() {
        return total_order_count;
    }

    public void setTotal_order_count(String total_order_count) {
        this.total_order_count = total_order_count;
    }

    public List<BoardFaultTypeBean> getList() {
        return list;
    }

    public void setList(List<BoardFaultTypeBean> list) {
        this.list = list;
    }
}
