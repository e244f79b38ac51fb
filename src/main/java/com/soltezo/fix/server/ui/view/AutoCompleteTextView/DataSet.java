/*
 * Holds the suggestion strings that the drop-down list reads by position; addData replaces the
 * whole content, and reads past the end return null instead of throwing.
 */
package com.soltezo.fix.server.ui.view.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件描述：下拉提示数据集
 */

public class DataSet {

    private ArrayList<String> mDataSet = null;

    public DataSet() {
        mDataSet = new ArrayList<String>();
    }

    /**
     * Clears first, so a null or empty list leaves the set empty rather than keeping the old
     * entries.
     */
    public void addData(List<String> dataSet) {

        mDataSet.clear();
        if (dataSet != null && dataSet.size() > 0) {
            int len = dataSet.size();
            for (int i = 0; i < len; i++) {
                mDataSet.add(dataSet.get(i));
            }
        }
    }

    public String getIndexData(int index) {

        if (mDataSet != null && index < mDataSet.size()) {
            return mDataSet.get(index);
        } else {
            return null;
        }
    }

    public int size() {

        if (mDataSet != null) {
            return mDataSet.size();
        } else {
            return 0;
        }
    }
}
