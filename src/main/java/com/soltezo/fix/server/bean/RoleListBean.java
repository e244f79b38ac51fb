package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CompanyRoleBean;
import java.io.Serializable;
import java.util.List;

public class RoleListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<CompanyRoleBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<CompanyRoleBean> getList() {
        return list;
    }

    public void setList(List<CompanyRoleBean> list) {
        this.list = list;
    }
}
