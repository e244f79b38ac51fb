/*
 * Holds one page of branch office data with an average entry. Here both page_current and page_size
 * are Strings, while count, page_count and start are ints.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.BranchOfficeBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed serial version and
 * stops older serialized copies from being read back.
 */
public class BranchOfficeListBean extends BaseBean implements Serializable{
   private int count;//总个数
    private String page_current;//页码
   private int  page_count;//共多少页
   private int start;//开始
    private String page_size;//每页多少个
    /**
     * A single bean, not a list, despite the field name.
     */
    private BranchOfficeBean avg_list;//平均值
    private List<BranchOfficeBean> list;


    public List<BranchOfficeBean> getList() {
        return list;
    }

    public void setList(List<BranchOfficeBean> list) {
        this.list = list;
    }

    public BranchOfficeBean getAvg_list() {
        return avg_list;
    }

    public void setAvg_list(BranchOfficeBean avg_list) {
        this.avg_list = avg_list;
    }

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

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
