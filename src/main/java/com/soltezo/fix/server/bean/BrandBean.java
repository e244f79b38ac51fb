package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BrandBean extends BaseBean implements Serializable {

}
