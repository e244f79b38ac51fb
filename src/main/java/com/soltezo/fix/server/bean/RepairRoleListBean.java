package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class RepairRoleListBean extends BaseBean implements Serializable {

    public static class ListBean implements Serializable {

        private String role_name;
        private int is_repair;

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public int getIs_repair() {
            return is_repair;
        }

        public void setIs_repair(int is_repair) {
            this.is_repair = is_repair;
        }
    }
}
