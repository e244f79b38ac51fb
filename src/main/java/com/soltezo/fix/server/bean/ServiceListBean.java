package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ServiceListBean extends BaseBean implements Serializable {

}
