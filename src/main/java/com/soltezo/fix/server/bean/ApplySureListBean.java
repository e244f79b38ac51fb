package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ApplySureListBean extends BaseBean implements Serializable {

}
