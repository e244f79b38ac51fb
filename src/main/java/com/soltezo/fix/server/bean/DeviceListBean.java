package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class DeviceListBean extends BaseBean implements Serializable {

}
