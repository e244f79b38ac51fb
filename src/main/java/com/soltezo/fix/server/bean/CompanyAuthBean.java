package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class CompanyAuthBean extends BaseBean implements Serializable {

}
