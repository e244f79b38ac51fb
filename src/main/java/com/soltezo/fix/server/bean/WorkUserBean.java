package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class WorkUserBean extends BaseBean implements Serializable {


    public static class ListBean implements Serializable {

    }
}
