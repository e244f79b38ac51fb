package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class AreaBean extends BaseBean implements Serializable {


    public static class ListEntity implements Serializable {

    }
}
