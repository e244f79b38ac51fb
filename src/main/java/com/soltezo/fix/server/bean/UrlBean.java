package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class UrlBean extends BaseBean implements Serializable {

}
