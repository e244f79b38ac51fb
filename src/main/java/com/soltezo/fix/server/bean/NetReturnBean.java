package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class NetReturnBean implements Serializable {

}
