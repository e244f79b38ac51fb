package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class EngineerListBean extends BaseBean implements Serializable {


    public static class EngineerBean implements Serializable {

    }

    public static class ListBean implements Serializable {


        public static class DeptListBean implements Serializable {

        }
    }
}
