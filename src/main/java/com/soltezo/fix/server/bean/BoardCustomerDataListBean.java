package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BoardCustomerDataListBean extends BaseBean implements Serializable {

}
