package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class DBPartHistoryBean extends BaseBean implements Serializable {
    private String id;
    private String userId;
    private String history;
    private String historytype;
    private String addtime;
    private String time;
    private String typenname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getHistorytype() {
        return historytype;
    }

    public void setHistorytype(String historytype) {
        this.historytype = historytype;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTypenname() {
        return typenname;
    }

    public void setTypenname(String typenname) {
        this.typenname = typenname;
    }
}
