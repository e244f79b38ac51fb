// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public String getLabel() { return label; }

    public float getValue() { return getY(); }
}
