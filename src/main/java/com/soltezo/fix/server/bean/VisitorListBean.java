package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class VisitorListBean extends BaseBean implements Serializable {

}
