package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class CustomerDeptListBean extends BaseBean implements Serializable {


    public static class ListBean implements Serializable {

    }
}
