package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class CostListBean extends BaseBean implements Serializable {

}
