package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class RoleUserListBean extends BaseBean implements Serializable {

    public static class ListBean implements Serializable {

        private String name;
        private String avatar_new;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar_new() {
            return avatar_new;
        }

        public void setAvatar_new(String avatar_new) {
            this.avatar_new = avatar_new;
        }
    }
}
