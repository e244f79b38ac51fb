// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) { this.position = position; }

    public XAxisPosition getPosition() { return position; }

    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }

    public boolean isAvoidFirstLastClippingEnabled() { return avoidFirstLastClipping; }

    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }

    public float getLabelRotationAngle() { return labelRotationAngle; }
}
