package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class WorkBenchFunBean extends BaseBean implements Serializable {

}
