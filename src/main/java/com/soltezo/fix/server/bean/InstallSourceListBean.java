package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class InstallSourceListBean extends BaseBean implements Serializable {

}
