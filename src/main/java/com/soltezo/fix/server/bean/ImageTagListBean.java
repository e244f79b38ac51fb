/*
 * Holds one page of DescribleTagBean results with its paging figures, all kept as strings. No
 * value is derived from another: page_count is not computed from count and page_size, so with
 * count "45" and page_size "20" it keeps whatever was set rather than becoming "3", and start is
 * not checked against page_current.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.DescribleTagBean;

import java.io.Serializable;
import java.util.List;

public class ImageTagListBean extends BaseBean implements Serializable {

    private String count;
    private String page_current;
    private String page_count;
    private String start;
    private String page_size;
    private List<DescribleTagBean> list;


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

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    /**
     * Returns the stored list object itself, or null when never set.
     */
    public List<DescribleTagBean> getList() {
        return list;
    }

    public void setList(List<DescribleTagBean> list) {
        this.list = list;
    }
}
