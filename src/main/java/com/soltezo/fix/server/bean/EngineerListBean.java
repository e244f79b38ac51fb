package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class EngineerListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The engineer or department chosen on the engineer list.
     */
    public static class EngineerBean implements Serializable {

        private String user_id;
        private String name;
        private String dept_id;
        private String dept_name;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDept_id() {
            return dept_id;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }
    }

    public static class ListBean implements Serializable {

        private String user_id;
        private String user_name;
        private String untreated; //未处理
        private String hand; //进行中
        private String state_type;
        private String state_name;
        private List<DeptListBean> dept_list;
        private boolean select;
        private boolean showBottom;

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

        public String getUntreated() {
            return untreated;
        }

        public void setUntreated(String untreated) {
            this.untreated = untreated;
        }

        public String getHand() {
            return hand;
        }

        public void setHand(String hand) {
            this.hand = hand;
        }

        public String getState_type() {
            return state_type;
        }

        public void setState_type(String state_type) {
            this.state_type = state_type;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public List<DeptListBean> getDept_list() {
            return dept_list;
        }

        public void setDept_list(List<DeptListBean> dept_list) {
            this.dept_list = dept_list;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowBottom() {
            return showBottom;
        }

        public void setShowBottom(boolean showBottom) {
            this.showBottom = showBottom;
        }

        public static class DeptListBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
