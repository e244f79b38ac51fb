package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class UrlBean extends BaseBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
