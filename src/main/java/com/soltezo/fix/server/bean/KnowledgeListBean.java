package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class KnowledgeListBean extends BaseBean implements Serializable {

}
