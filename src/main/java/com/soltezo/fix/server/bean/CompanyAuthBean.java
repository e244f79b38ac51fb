package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import java.io.Serializable;

public class CompanyAuthBean extends BaseBean implements Serializable {

    private UserBean user;
    private CompanyBean company;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }
}
