package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ProjectProblemListBean extends BaseBean implements Serializable {

}
