package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class SelelctUserListBean extends BaseBean implements Serializable {

}
