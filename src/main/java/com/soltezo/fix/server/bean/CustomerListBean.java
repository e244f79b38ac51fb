package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class CustomerListBean extends BaseBean implements Serializable {

}
