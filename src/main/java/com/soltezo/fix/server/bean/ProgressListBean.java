package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class ProgressListBean extends BaseBean implements Serializable {


    public static class ReminderBean implements Serializable {


        public static class ListBean implements Serializable {

        }
    }
}
