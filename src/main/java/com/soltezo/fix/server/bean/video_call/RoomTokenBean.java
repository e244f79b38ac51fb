package com.soltezo.fix.server.bean.video_call;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * The room of a video call. Saved with LitePal once a call push has been handled, so a repeated
 * push for the same msg_num is ignored.
 */
public class RoomTokenBean extends LitePalSupport implements Serializable {

    private String roomToken;
    private int state;
    private int isMergeStream; //1 合流
    private String encode_str;
    private String msg_num;
    private String toUserName;
    private String toUserAvatar;
    private String user_id;
    private String userId;
    private String time;

    public String getRoomToken() {
        return roomToken;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsMergeStream() {
        return isMergeStream;
    }

    public void setIsMergeStream(int isMergeStream) {
        this.isMergeStream = isMergeStream;
    }

    public String getEncode_str() {
        return encode_str;
    }

    public void setEncode_str(String encode_str) {
        this.encode_str = encode_str;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
