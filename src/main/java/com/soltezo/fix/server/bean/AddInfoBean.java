package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class AddInfoBean extends BaseBean implements Serializable {

}
