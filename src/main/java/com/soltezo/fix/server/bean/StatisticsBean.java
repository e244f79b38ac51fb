package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class StatisticsBean extends BaseBean implements Serializable {


    public static class ListBean implements Serializable {


        public static class OrderAnalyBean implements Serializable {

        }

        public static class UserRankBean implements Serializable {

        }
    }
}
