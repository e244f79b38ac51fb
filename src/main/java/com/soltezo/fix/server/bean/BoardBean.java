/*
 * Holds two lists of fragments, one for pages and one for settings, passed in together at
 * construction and replaceable through setters; the lists are stored as given, not copied.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.base.BaseFragment;

import java.util.List;

public class BoardBean extends BaseBean {

    private List<BaseFragment> pageList;
    private List<BaseFragment> settingList;

    public BoardBean(List<BaseFragment> pageList, List<BaseFragment> settingList) {
        this.pageList = pageList;
        this.settingList = settingList;
    }

    public List<BaseFragment> getPageList() {
        return pageList;
    }

    public void setPageList(List<BaseFragment> pageList) {
        this.pageList = pageList;
    }

    public List<BaseFragment> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<BaseFragment> settingList) {
        this.settingList = settingList;
    }
}
