package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class DBDescribleBean extends BaseBean implements Serializable {

}
