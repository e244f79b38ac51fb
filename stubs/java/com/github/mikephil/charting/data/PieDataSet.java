// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float valueLinePart1OffsetPercentage = 75f, sliceSpace;
    private int valueLineColor = Color.BLACK;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE, yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }

    public float getValueLinePart1OffsetPercentage() { return valueLinePart1OffsetPercentage; }

    public void setValueLineColor(int color) { valueLineColor = color; }

    public int getValueLineColor() { return valueLineColor; }

    public void setXValuePosition(ValuePosition position) { xValuePosition = position; }

    public ValuePosition getXValuePosition() { return xValuePosition; }

    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }

    public ValuePosition getYValuePosition() { return yValuePosition; }

    /** Gap between slices in dp (at most 20). */
    public void setSliceSpace(float space) { sliceSpace = Math.max(0f, Math.min(20f, space)); }

    public float getSliceSpace() { return sliceSpace; }
}
