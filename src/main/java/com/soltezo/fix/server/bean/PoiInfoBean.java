package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PoiInfoBean extends BaseBean implements Serializable {

}
