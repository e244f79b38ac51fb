/*
 * Wraps a single list of ConfirmCompanyBean entries in a serializable bean. The list is null until
 * setList is called.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCustomerBean implements Serializable {

    private List<ConfirmCompanyBean> list;

    public List<ConfirmCompanyBean> getList() {
        return list;
    }

    public void setList(List<ConfirmCompanyBean> list) {
        this.list = list;
    }
}
