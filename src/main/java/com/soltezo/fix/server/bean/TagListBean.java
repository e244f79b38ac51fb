package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class TagListBean extends BaseBean implements Serializable {

}
