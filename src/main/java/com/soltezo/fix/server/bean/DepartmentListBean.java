package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class DepartmentListBean extends BaseBean implements Serializable {

}
