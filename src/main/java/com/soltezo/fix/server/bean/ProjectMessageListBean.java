package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ProjectMessageListBean extends BaseBean implements Serializable {

}
