/*
 * Holds a distance both as the display text dis and as the int trueDis, along with an int leaver
 * and an optional LatLng center point.
 */
package com.soltezo.fix.server.bean;

import com.wz.location.map.model.LatLng;

public class DistanceBean extends BaseBean {

    private String dis;
    private int leaver;
    private int trueDis;
    private LatLng centerPoint;

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public int getTrueDis() {
        return trueDis;
    }

    public void setTrueDis(int trueDis) {
        this.trueDis = trueDis;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public int getLeaver() {

        return leaver;

    }

    public void setLeaver(int leaver) {
        this.leaver = leaver;
    }

    /**
     * The two constructors take the ints in different orders. new DistanceBean("1km", 3, 1000)
     * sets leaver to 3 and trueDis to 1000, while the four-argument form needs ("1km", 1000, 3, p)
     * for the same result. Both values are ints, so a swap still compiles. This form leaves
     * centerPoint null, and the class has no no-arg constructor.
     */
    public DistanceBean(String dis, int leaver, int trueDis) {
        this.dis = dis;
        this.leaver = leaver;
        this.trueDis = trueDis;
    }

    public DistanceBean(String dis, int trueDis, int leaver, LatLng centerPoint) {
        this.dis = dis;
        this.trueDis = trueDis;
        this.leaver = leaver;
        this.centerPoint = centerPoint;

    }
}
