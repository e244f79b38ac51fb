package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BBSListBean extends BaseBean implements Serializable {

}
