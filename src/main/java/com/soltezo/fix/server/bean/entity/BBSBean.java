package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class BBSBean extends BaseBean implements Serializable {
    private String user_id;
    private int type;
    private String user_name;
    private String role;
    private String bbs_image;
    private String user_avatar;
    private String bbs_message;
    private String addtime;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBbs_image() {
        return bbs_image;
    }

    public void setBbs_image(String bbs_image) {
        this.bbs_image = bbs_image;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getBbs_message() {
        return bbs_message;
    }

    public void setBbs_message(String bbs_message) {
        this.bbs_message = bbs_message;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
