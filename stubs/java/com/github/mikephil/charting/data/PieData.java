// Stand-in for the MPAndroidChart 3.1 library (not served): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet set) {
        super(new ArrayList<>(Collections.singletonList(set)));
    }

    public PieDataSet getDataSet() { return getDataSetByIndex(0); }
}
