package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class OrderCheckFlowBean extends BaseBean implements Serializable {


    public static class FlowBean implements Serializable {


        public static class FlowUserBean implements Serializable {

        }
    }
}
