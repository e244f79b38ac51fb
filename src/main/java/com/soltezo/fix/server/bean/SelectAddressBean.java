package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.AddressBean;
import java.io.Serializable;
import java.util.List;

public class SelectAddressBean extends BaseBean implements Serializable {

    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
    }
}
