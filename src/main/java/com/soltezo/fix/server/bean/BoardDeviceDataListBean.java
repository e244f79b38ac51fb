package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BoardDeviceDataListBean extends BaseBean implements Serializable {

}
