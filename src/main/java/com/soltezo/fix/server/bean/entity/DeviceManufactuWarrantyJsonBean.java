package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class DeviceManufactuWarrantyJsonBean extends BaseBean implements Serializable {
}
