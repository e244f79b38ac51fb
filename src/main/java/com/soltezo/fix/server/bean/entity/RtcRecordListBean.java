package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class RtcRecordListBean extends BaseBean implements Serializable {
    private int is_call_return;
    private String invite_user_id;
    private String encode_str;
    private String detail;
    private String start_time_date;
    private String video_time;
    private String accept_start_time;

    public int getIs_call_return() {
        return is_call_return;
    }

    public void setIs_call_return(int is_call_return) {
        this.is_call_return = is_call_return;
    }

    public String getInvite_user_id() {
        return invite_user_id;
    }

    public void setInvite_user_id(String invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public String getEncode_str() {
        return encode_str;
    }

    public void setEncode_str(String encode_str) {
        this.encode_str = encode_str;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStart_time_date() {
        return start_time_date;
    }

    public void setStart_time_date(String start_time_date) {
        this.start_time_date = start_time_date;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getAccept_start_time() {
        return accept_start_time;
    }

    public void setAccept_start_time(String accept_start_time) {
        this.accept_start_time = accept_start_time;
    }
}
