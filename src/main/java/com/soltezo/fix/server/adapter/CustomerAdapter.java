package com.soltezo.fix.server.adapter;

import com.soltezo.fix.server.bean.CustomerIten;

import java.util.List;

/**
 * Image grid adapter (the horizontal picture lists extend it); getItems() and getList() are the
 * names the older pages use for getData().
 */
public abstract class CustomerAdapter extends CustomerItemAdapter {

    public List<CustomerIten> getItems() {
        return getDataList();
    }

    public List<CustomerIten> getList() {
        return getDataList();
    }
}
