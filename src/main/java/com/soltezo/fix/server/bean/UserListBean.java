package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.UserBean;
import java.io.Serializable;
import java.util.List;

public class UserListBean extends BaseBean implements Serializable {

    private int page_count;
    private List<UserBean> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }
}
