package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class UpAudioBean extends BaseBean implements Serializable {
    private String content;
    private String type;
    private String seconds;
    private String name;

    public UpAudioBean() {
    }

    public UpAudioBean(String name, String content, String seconds) {
        this.name = name;
        this.content = content;
        this.seconds = seconds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
