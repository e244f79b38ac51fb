package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class LoginBean extends BaseBean implements Serializable {

}
