package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class AddProgressBean extends BaseBean implements Serializable {
    private String added_progress_name;
    private String addtime;
    private String user_name;

    public String getAdded_progress_name() {
        return added_progress_name;
    }

    public void setAdded_progress_name(String added_progress_name) {
        this.added_progress_name = added_progress_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
