package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class DeviceManufactuWarrantyJsonBean extends BaseBean implements Serializable {
    private String device_id;

    public DeviceManufactuWarrantyJsonBean() {
    }

    public DeviceManufactuWarrantyJsonBean(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
