/*
 * Wraps a list of CalendarBean entries with only a getter and a setter.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CalendarBean;

import java.util.List;

public class CalendarListBean extends BaseBean {

    private List<CalendarBean> list; //工单日历时间

    public List<CalendarBean> getList() {
        return list;
    }

    public void setList(List<CalendarBean> list) {
        this.list = list;
    }
}
