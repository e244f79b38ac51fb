package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class SearchPushBean extends BaseBean implements Serializable {

}
