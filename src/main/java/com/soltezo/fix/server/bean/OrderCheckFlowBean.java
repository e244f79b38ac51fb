package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class OrderCheckFlowBean extends BaseBean implements Serializable {

    private List<FlowBean> list;

    public List<FlowBean> getList() {
        return list;
    }

    public void setList(List<FlowBean> list) {
        this.list = list;
    }

    public static class FlowBean implements Serializable {

        private String name;
        private List<FlowUserBean> user_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FlowUserBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<FlowUserBean> user_list) {
            this.user_list = user_list;
        }

        public static class FlowUserBean implements Serializable {

            private String user_name;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
