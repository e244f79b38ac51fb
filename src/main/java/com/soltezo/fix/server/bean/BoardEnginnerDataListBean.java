/*
 * Holds one page of engineer data: paging counters, an average entry and the entries of that page.
 * page_current is a String while the other paging fields are ints, so a caller comparing or
 * computing pages must convert it first.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BoardEngineerDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or renaming fields changes the computed
 * serial version and stops older serialized copies from being read back.
 */
public class BoardEnginnerDataListBean extends BaseBean implements Serializable {

    private int count;//所有工程师信息总个数
    private String page_current;//页码
    private int page_count;//共多少页
    private int start;//开始
    private int page_size;//每页多少个
    /**
     * A single bean, not a list, despite the field name.
     */
    private BoardEngineerDataBean avg_list;//平均值
    /**
     * Entries of the current page only; count holds the total across all pages.
     */
    private List<BoardEngineerDataBean> list;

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

    public BoardEngineerDataBean getAvg_list() {
        return avg_list;
    }

    public void setAvg_list(BoardEngineerDataBean avg_list) {
        this.avg_list = avg_list;
    }

    public List<BoardEngineerDataBean> getList() {
        return list;
    }

    public void setList(List<BoardEngineerDataBean> list) {
        this.list = list;
    }
}
