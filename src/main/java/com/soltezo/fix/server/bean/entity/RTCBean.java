package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class RTCBean extends BaseBean implements Serializable {
    private String width;
    private String height;
    private String frame_rate;
    private String remind_seconds;
    private String end_seconds;
    private String alert_message;

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFrame_rate() {
        return frame_rate;
    }

    public void setFrame_rate(String frame_rate) {
        this.frame_rate = frame_rate;
    }

    public String getRemind_seconds() {
        return remind_seconds;
    }

    public void setRemind_seconds(String remind_seconds) {
        this.remind_seconds = remind_seconds;
    }

    public String getEnd_seconds() {
        return end_seconds;
    }

    public void setEnd_seconds(String end_seconds) {
        this.end_seconds = end_seconds;
    }

    public String getAlert_message() {
        return alert_message;
    }

    public void setAlert_message(String alert_message) {
        this.alert_message = alert_message;
    }
}
