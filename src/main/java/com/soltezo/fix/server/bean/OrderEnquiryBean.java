package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class OrderEnquiryBean extends BaseBean implements Serializable {

}
