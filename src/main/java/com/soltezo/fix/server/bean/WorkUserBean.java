package com.soltezo.fix.server.bean;

import com.amap.api.track.query.entity.Point;
import com.soltezo.fix.server.bean.entity.AccountBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.entity.UserRoleBean;
import com.wz.location.map.model.Marker;
import java.io.Serializable;
import java.util.List;

public class WorkUserBean extends BaseBean implements Serializable {

    private int page_count;
    private int page_current;
    private List<ListBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
        this.page_current = page_current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One engineer (or, with is_dept 1, a department) that can be chosen, with the engineer's task
     * counts; marker, point and terminalId are filled in on the map screen (marker and point are
     * not kept when the bean is serialized).
     */
    public static class ListBean implements Serializable {

        private UserBean user;
        private AccountBean account;
        private String dept_id;
        private String dept_name;
        private int is_dept;
        private String task_unfinish_count;
        private String task_untreated_count;
        private String task_underway_count;
        private List<DepartmentBean> dept_list;
        private List<UserRoleBean> role_list;
        private long terminalId;
        private transient Marker marker;
        private transient Point point;
        /**
         * Filled in for the engineer table from user, account, roles and departments.
         */
        private String name;
        private String mobile;
        private String role_name_loc;
        private String dept_name_loc;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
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

        public int getIs_dept() {
            return is_dept;
        }

        public void setIs_dept(int is_dept) {
            this.is_dept = is_dept;
        }

        public String getTask_unfinish_count() {
            return task_unfinish_count;
        }

        public void setTask_unfinish_count(String task_unfinish_count) {
            this.task_unfinish_count = task_unfinish_count;
        }

        public String getTask_untreated_count() {
            return task_untreated_count;
        }

        public void setTask_untreated_count(String task_untreated_count) {
            this.task_untreated_count = task_untreated_count;
        }

        public String getTask_underway_count() {
            return task_underway_count;
        }

        public void setTask_underway_count(String task_underway_count) {
            this.task_underway_count = task_underway_count;
        }

        public List<DepartmentBean> getDept_list() {
            return dept_list;
        }

        public void setDept_list(List<DepartmentBean> dept_list) {
            this.dept_list = dept_list;
        }

        public List<UserRoleBean> getRole_list() {
            return role_list;
        }

        public void setRole_list(List<UserRoleBean> role_list) {
            this.role_list = role_list;
        }

        public long getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(long terminalId) {
            this.terminalId = terminalId;
        }

        public Marker getMarker() {
            return marker;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public Point getPoint() {
            return point;
        }

        public void setPoint(Point point) {
            this.point = point;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRole_name_loc() {
            return role_name_loc;
        }

        public void setRole_name_loc(String role_name_loc) {
            this.role_name_loc = role_name_loc;
        }

        public String getDept_name_loc() {
            return dept_name_loc;
        }

        public void setDept_name_loc(String dept_name_loc) {
            this.dept_name_loc = dept_name_loc;
        }
    }
}
