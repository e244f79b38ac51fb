package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class UpVersonBean extends BaseBean implements Serializable {
    private String app_version;
    private String update_title;
    private String update_content;
    private String download_url_android;

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public String getDownload_url_android() {
        return download_url_android;
    }

    public void setDownload_url_android(String download_url_android) {
        this.download_url_android = download_url_android;
    }
}
