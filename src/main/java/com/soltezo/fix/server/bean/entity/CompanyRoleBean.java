package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CompanyRoleBean extends BaseBean implements Serializable {
    private String role_name;
    private String id;
    private List<UserBean> userArr;
    private boolean select;

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<UserBean> getUserArr() {
        return userArr;
    }

    public void setUserArr(List<UserBean> userArr) {
        this.userArr = userArr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
