package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class OrderListBean extends BaseBean implements Serializable {

}
