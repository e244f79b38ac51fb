package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * One time line shown on an order item, with the colour resource to show it in.
 */
public class ListTimeBean extends BaseBean implements Serializable {

    private String time;
    private int colorId;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }
}
