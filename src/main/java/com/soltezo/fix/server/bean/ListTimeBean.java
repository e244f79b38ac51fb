package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ListTimeBean extends BaseBean implements Serializable {

}
