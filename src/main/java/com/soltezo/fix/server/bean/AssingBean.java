package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class AssingBean extends BaseBean implements Serializable {

}
