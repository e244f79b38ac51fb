package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.AccountBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CompanyLimitBean;
import com.soltezo.fix.server.bean.entity.TokenBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.entity.User_authorizationBean;
import java.io.Serializable;
import java.util.List;

/**
 * The answer to a login: the user, the token, the companies the user belongs to and their limits.
 */
public class LoginBean extends BaseBean implements Serializable {

    private UserBean user;
    private TokenBean token;
    private List<CompanyBean> company;
    private CompanyLimitBean company_limit;
    private User_authorizationBean user_authorization;
    private AccountBean account;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    public CompanyLimitBean getCompany_limit() {
        return company_limit;
    }

    public void setCompany_limit(CompanyLimitBean company_limit) {
        this.company_limit = company_limit;
    }

    public User_authorizationBean getUser_authorization() {
        return user_authorization;
    }

    public void setUser_authorization(User_authorizationBean user_authorization) {
        this.user_authorization = user_authorization;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }
}
