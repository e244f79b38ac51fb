package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class StatisticsBean extends BaseBean implements Serializable {

    private String time_current;
    private List<ListBean> list;

    public String getTime_current() {
        return time_current;
    }

    public void setTime_current(String time_current) {
        this.time_current = time_current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String time_stat;
        private OrderAnalyBean order_analy;
        private List<UserRankBean> user_rank;

        public String getTime_stat() {
            return time_stat;
        }

        public void setTime_stat(String time_stat) {
            this.time_stat = time_stat;
        }

        public OrderAnalyBean getOrder_analy() {
            return order_analy;
        }

        public void setOrder_analy(OrderAnalyBean order_analy) {
            this.order_analy = order_analy;
        }

        public List<UserRankBean> getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(List<UserRankBean> user_rank) {
            this.user_rank = user_rank;
        }

        public static class OrderAnalyBean implements Serializable {

            private String total;
            private String finish;
            private String unfinish;
            private String close;
            private String appear;
            private String transfer;
            private String datatime;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getFinish() {
                return finish;
            }

            public void setFinish(String finish) {
                this.finish = finish;
            }

            public String getUnfinish() {
                return unfinish;
            }

            public void setUnfinish(String unfinish) {
                this.unfinish = unfinish;
            }

            public String getClose() {
                return close;
            }

            public void setClose(String close) {
                this.close = close;
            }

            public String getAppear() {
                return appear;
            }

            public void setAppear(String appear) {
                this.appear = appear;
            }

            public String getTransfer() {
                return transfer;
            }

            public void setTransfer(String transfer) {
                this.transfer = transfer;
            }

            public String getDatatime() {
                return datatime;
            }

            public void setDatatime(String datatime) {
                this.datatime = datatime;
            }
        }

        public static class UserRankBean implements Serializable {

            private String rank;
            private String user_id;
            private String user_name;
            private String work_order_num;
            private int unit; //时间单位 1日 5月 9年

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getWork_order_num() {
                return work_order_num;
            }

            public void setWork_order_num(String work_order_num) {
                this.work_order_num = work_order_num;
            }

            public int getUnit() {
                return unit;
            }

            public void setUnit(int unit) {
                this.unit = unit;
            }
        }
    }
}
