package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ChargeOffListBean extends BaseBean implements Serializable {

}
