package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class RoleListBean extends BaseBean implements Serializable {

}
