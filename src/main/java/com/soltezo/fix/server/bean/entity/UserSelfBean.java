package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class UserSelfBean extends BaseBean implements Serializable {
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class UserEntity implements Serializable {
        private String score;
        private String task_unfinish_count;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTask_unfinish_count() {
            return task_unfinish_count;
        }

        public void setTask_unfinish_count(String task_unfinish_count) {
            this.task_unfinish_count = task_unfinish_count;
        }
    }
}
