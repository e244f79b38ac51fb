package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class AccountBean extends BaseBean implements Serializable {
    private String account_id;
    private String account;
    private String mobile;
    private String login_count;
    private boolean cancel_account;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogin_count() {
        return login_count;
    }

    public void setLogin_count(String login_count) {
        this.login_count = login_count;
    }

    public boolean isCancel_account() {
        return cancel_account;
    }

    public void setCancel_account(boolean cancel_account) {
        this.cancel_account = cancel_account;
    }
}
