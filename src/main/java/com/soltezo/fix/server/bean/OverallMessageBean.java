package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class OverallMessageBean extends BaseBean implements Serializable {

}
