/*
 * Groups an AuthBean, a CompanyLimitBean and a list of CompanyBean entries in one serializable
 * bean.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.AuthBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CompanyLimitBean;

import java.io.Serializable;
import java.util.List;

public class CompanyListBean extends BaseBean implements Serializable{

    private AuthBean auth;
    private CompanyLimitBean company_limit;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * getter.
     */
    List<CompanyBean> list;


    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public CompanyLimitBean getCompany_limit() {
        return company_limit;
    }

    public void setCompany_limit(CompanyLimitBean company_limit) {
        this.company_limit = company_limit;
    }

    public List<CompanyBean> getList() {
        return list;
    }

    public void setList(List<CompanyBean> list) {
        this.list = list;
    }


}
