/*
 * Wraps a single list of InoutTypeBean items; the getter returns and the setter stores that same
 * list reference, null included.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.InoutTypeBean;

import java.io.Serializable;
import java.util.List;

public class InoutTypeListBean extends BaseBean implements Serializable {

    private List<InoutTypeBean> list;


    public List<InoutTypeBean> getList() {
        return list;
    }

    public void setList(List<InoutTypeBean> list) {
        this.list = list;
    }


}
