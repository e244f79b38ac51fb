package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class EvaluatedBean extends BaseBean implements Serializable {

}
