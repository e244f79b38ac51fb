package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class FollowCompanyBean extends BaseBean implements Serializable {


    public static class ListBean implements Serializable {


        public static class DeptListBean implements Serializable {

        }
    }
}
