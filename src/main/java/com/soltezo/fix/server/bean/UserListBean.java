package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class UserListBean extends BaseBean implements Serializable {

}
