package com.soltezo.fix.server.adapter;

import android.widget.BaseAdapter;

import com.soltezo.fix.server.bean.CustomerIten;

import java.util.List;

/**
 * List adapter over image items (CustomerIten). The picture grids' click handlers read the images
 * back through getData() to open the viewer.
 */
public abstract class CustomerItemAdapter extends BaseAdapter {

    public abstract List<CustomerIten> getDataList();

    public List<CustomerIten> getData() {
        return getDataList();
    }
}
