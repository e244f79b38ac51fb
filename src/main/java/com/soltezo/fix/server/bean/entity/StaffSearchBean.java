package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class StaffSearchBean extends BaseBean implements Serializable {
    private String name;
    private String mobile;
    private DepartmentBean department;
    private CompanyRoleBean role;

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

    public DepartmentBean getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    public CompanyRoleBean getRole() {
        return role;
    }

    public void setRole(CompanyRoleBean role) {
        this.role = role;
    }
}
