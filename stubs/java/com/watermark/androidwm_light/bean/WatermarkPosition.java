// Stand-in for the AndroidWM-light watermark library (not served): only the members this app calls.
package com.watermark.androidwm_light.bean;

/** Position as fractions of the image width and height. */
public class WatermarkPosition {
    private final double positionX, positionY;

    public WatermarkPosition(double positionX, double positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }
}
