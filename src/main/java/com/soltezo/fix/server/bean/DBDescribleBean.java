package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One row of the local search-history / description tables (SQLite).
 */
public class DBDescribleBean extends BaseBean implements Serializable {

    private String id;
    private String userId;
    private String trouble;
    private String time;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
