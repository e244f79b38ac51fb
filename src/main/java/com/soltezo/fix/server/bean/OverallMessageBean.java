package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * The app-wide event posted on the activity's event bus: id says what happened, the other fields
 * carry its data.
 */
public class OverallMessageBean extends BaseBean implements Serializable {

    private int id;
    private boolean flage;
    private int what;
    private String msg;
    private Object object;

    public OverallMessageBean(int id) {
        this.id = id;
    }

    public OverallMessageBean(int id, boolean flage) {
        this.id = id;
        this.flage = flage;
    }

    public OverallMessageBean(int id, int what) {
        this.id = id;
        this.what = what;
    }

    public OverallMessageBean(int id, Object object) {
        this.id = id;
        this.object = object;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFlage() {
        return flage;
    }

    public void setFlage(boolean flage) {
        this.flage = flage;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
