package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class OrderEnquiryListBean extends BaseBean implements Serializable {

}
