package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PointBean extends BaseBean implements Serializable {

}
