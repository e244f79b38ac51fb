package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One day or time slot offered for choosing a visit time.
 */
public class TimeBean extends BaseBean implements Serializable {

    private String time;
    private String data; //日期
    private String week;
    private String listShow;
    private String dialogShow;
    private String startTime;
    private String endTime;
    private boolean check;

    public TimeBean() {
    }

    public TimeBean(String listShow) {
        this.listShow = listShow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getListShow() {
        return listShow;
    }

    public void setListShow(String listShow) {
        this.listShow = listShow;
    }

    public String getDialogShow() {
        return dialogShow;
    }

    public void setDialogShow(String dialogShow) {
        this.dialogShow = dialogShow;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
