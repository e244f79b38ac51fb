/*
 * Carries a list of calendar entries together with a latest and an earliest datetime string, as a
 * serializable bean with plain accessors. Neither bound is computed from the list; both are
 * exactly what the caller sets.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ProjectCalendarBean;

import java.io.Serializable;
import java.util.List;

public class ProjectCalendarListBean extends BaseBean implements Serializable {

    private List<ProjectCalendarBean> list;

    private String max_datetime;

    private String min_datetime;

    public List<ProjectCalendarBean> getList() {
        return list;
    }

    public void setList(List<ProjectCalendarBean> list) {
        this.list = list;
    }

    public String getMax_datetime() {
        return max_datetime;
    }

    public void setMax_datetime(String max_datetime) {
        this.max_datetime = max_datetime;
    }

    public String getMin_datetime() {
        return min_datetime;
    }

    public void setMin_datetime(String min_datetime) {
        this.min_datetime = min_datetime;
    }
}
