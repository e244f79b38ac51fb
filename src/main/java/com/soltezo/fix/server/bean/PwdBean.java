package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PwdBean extends BaseBean implements Serializable {

}
