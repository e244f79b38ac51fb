package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PartAttributeListBean extends BaseBean implements Serializable {

}
