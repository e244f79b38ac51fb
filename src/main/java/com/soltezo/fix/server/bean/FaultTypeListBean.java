package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class FaultTypeListBean extends BaseBean implements Serializable {

}
