package com.soltezo.fix.server.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerDeptListBean extends BaseBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String customer_dept_id;
        private String customer_dept_name;
        private String task_num;

        public String getCustomer_dept_id() {
            return customer_dept_id;
        }

        public void setCustomer_dept_id(String customer_dept_id) {
            this.customer_dept_id = customer_dept_id;
        }

        public String getCustomer_dept_name() {
            return customer_dept_name;
        }

        public void setCustomer_dept_name(String customer_dept_name) {
            this.customer_dept_name = customer_dept_name;
        }

        public String getTask_num() {
            return task_num;
        }

        public void setTask_num(String task_num) {
            this.task_num = task_num;
        }
    }
}
