package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PartListBean extends BaseBean implements Serializable {

}
