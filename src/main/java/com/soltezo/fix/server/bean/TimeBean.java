package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class TimeBean extends BaseBean implements Serializable {

}
