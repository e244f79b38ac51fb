package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class SearchDepartmentBean extends BaseBean implements Serializable {

}
