/*
 * Holds one page of customer price entries plus its paging values. count, page_current and
 * page_size are strings while page_count and start are ints, so callers must parse the string ones
 * before doing arithmetic with them.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CustomerPriceBean;

import java.io.Serializable;
import java.util.List;

public class CustomerPriceListBean extends BaseBean implements Serializable {

    private String count;
    private String page_current;
    private int page_count;
    private int start;
    private String page_size;

    /**
     * list stays null until setList runs. getList returns the stored list itself, so changes made
     * through it alter this bean.
     */
    private List<CustomerPriceBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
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

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public List<CustomerPriceBean> getList() {
        return list;
    }

    public void setList(List<CustomerPriceBean> list) {
        this.list = list;
    }


}
