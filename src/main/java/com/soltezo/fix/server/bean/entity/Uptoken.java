package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class Uptoken extends BaseBean implements Serializable {
    private String uptoken;
    private String prekey;
    private String default_url;

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getPrekey() {
        return prekey;
    }

    public void setPrekey(String prekey) {
        this.prekey = prekey;
    }

    public String getDefault_url() {
        return default_url;
    }

    public void setDefault_url(String default_url) {
        this.default_url = default_url;
    }
}
