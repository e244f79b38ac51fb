package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class RecordListBean extends BaseBean implements Serializable {

}
