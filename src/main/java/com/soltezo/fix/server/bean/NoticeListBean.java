package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class NoticeListBean extends BaseBean implements Serializable {

}
