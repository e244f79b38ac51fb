package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class FollowCompanyBean extends BaseBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int follow_company_id;
        private String follow_company_name;
        private List<DeptListBean> dept_list;

        public int getFollow_company_id() {
            return follow_company_id;
        }

        public void setFollow_company_id(int follow_company_id) {
            this.follow_company_id = follow_company_id;
        }

        public String getFollow_company_name() {
            return follow_company_name;
        }

        public void setFollow_company_name(String follow_company_name) {
            this.follow_company_name = follow_company_name;
        }

        public List<DeptListBean> getDept_list() {
            return dept_list;
        }

        public void setDept_list(List<DeptListBean> dept_list) {
            this.dept_list = dept_list;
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
