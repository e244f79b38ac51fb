package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class BrandListBean extends BaseBean implements Serializable {

}
