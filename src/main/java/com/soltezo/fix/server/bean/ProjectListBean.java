package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ProjectListBean extends BaseBean implements Serializable {

}
