// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    private boolean wordWrap;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }

    public boolean isWordWrapEnabled() { return wordWrap; }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
}
