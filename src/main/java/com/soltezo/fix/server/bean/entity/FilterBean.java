package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;
import com.soltezo.fix.server.utils.FilterUtils;

import java.io.Serializable;
import java.util.List;

public class FilterBean extends BaseBean implements Serializable {
    private String title;
    private List<BaseTypeBean> filterList;
    private int selectType;
    private FilterUtils.FilterType filterType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseTypeBean> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<BaseTypeBean> filterList) {
        this.filterList = filterList;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public FilterUtils.FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(FilterUtils.FilterType filterType) {
        this.filterType = filterType;
    }
}
