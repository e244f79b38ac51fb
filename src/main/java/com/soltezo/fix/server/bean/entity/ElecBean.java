package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class ElecBean extends BaseBean implements Serializable {
    private String save_path;
    private String save_path_image;

    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

    public String getSave_path_image() {
        return save_path_image;
    }

    public void setSave_path_image(String save_path_image) {
        this.save_path_image = save_path_image;
    }
}
