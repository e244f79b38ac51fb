package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class MyMap extends BaseBean implements Serializable {

}
