package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One choice of a menu or select dialog: its text, its id, and an optional icon resource.
 */
public class MenuBean extends BaseBean implements Serializable {

    private String name;
    private int id;
    private int img_id; //图标资源id, 0 为无图标

    public MenuBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }
}
