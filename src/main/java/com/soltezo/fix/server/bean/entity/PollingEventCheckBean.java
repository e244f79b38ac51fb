package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PollingEventCheckBean extends BaseBean implements Serializable {
    private boolean lower;
    private String event_name;
    private String name;
    private String state_config;
    private String value_config;
    private String text_config;
    private String image_config;

    public boolean isLower() {
        return lower;
    }

    public void setLower(boolean lower) {
        this.lower = lower;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState_config() {
        return state_config;
    }

    public void setState_config(String state_config) {
        this.state_config = state_config;
    }

    public String getValue_config() {
        return value_config;
    }

    public void setValue_config(String value_config) {
        this.value_config = value_config;
    }

    public String getText_config() {
        return text_config;
    }

    public void setText_config(String text_config) {
        this.text_config = text_config;
    }

    public String getImage_config() {
        return image_config;
    }

    public void setImage_config(String image_config) {
        this.image_config = image_config;
    }
}
