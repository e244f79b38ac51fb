package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class SelectAddressBean extends BaseBean implements Serializable {

}
