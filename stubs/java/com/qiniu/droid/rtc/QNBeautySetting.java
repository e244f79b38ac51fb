// Stand-in for the Qiniu RTC SDK (not served): only the members this app calls.
package com.qiniu.droid.rtc;

public class QNBeautySetting {
    public final float smooth, whiten, redden;
    private boolean enable;

    public QNBeautySetting(float smooth, float whiten, float redden) {
        this.smooth = smooth;
        this.whiten = whiten;
        this.redden = redden;
    }

    public void setEnable(boolean enable) { this.enable = enable; }
}
