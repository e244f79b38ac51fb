/*
 * Wraps a list of DescribleTagBean entries, the same tag type ReportOrderInitBean uses for its
 * default trouble tags. It is a serializable bean whose list stays null until set.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.DescribleTagBean;

import java.io.Serializable;
import java.util.List;

public class SupplementListBean extends BaseBean implements Serializable {


    private List<DescribleTagBean> list;

    public List<DescribleTagBean> getList() {
        return list;
    }

    public void setList(List<DescribleTagBean> list) {
        this.list = list;
    }
}
