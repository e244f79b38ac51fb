package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class PollingCheckNetBean extends BaseBean implements Serializable {
    private String images;
    private String event_check_id;
    private String polling_check_id;
    private String state;
    private String value;
    private String text;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getEvent_check_id() {
        return event_check_id;
    }

    public void setEvent_check_id(String event_check_id) {
        this.event_check_id = event_check_id;
    }

    public String getPolling_check_id() {
        return polling_check_id;
    }

    public void setPolling_check_id(String polling_check_id) {
        this.polling_check_id = polling_check_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
