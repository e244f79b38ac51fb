package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class MenuBean extends BaseBean implements Serializable {

}
