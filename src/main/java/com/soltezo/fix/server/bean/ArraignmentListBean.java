package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ArraignmentListBean extends BaseBean implements Serializable {

}
