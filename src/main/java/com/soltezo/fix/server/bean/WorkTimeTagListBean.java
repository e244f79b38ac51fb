package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class WorkTimeTagListBean extends BaseBean implements Serializable {

}
