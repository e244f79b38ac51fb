package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class PDFBean extends BaseBean implements Serializable {

}
