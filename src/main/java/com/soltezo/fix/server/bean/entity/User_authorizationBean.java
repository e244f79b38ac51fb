/*
 * Wraps one int login-authorization flag that starts at 0; the setter rejects no value, so ints
 * other than 0 and 1 are kept too.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

public class User_authorizationBean extends BaseBean implements Serializable {
    private int is_auth_login = 0;

    public int getIs_auth_login() {
        return is_auth_login;
    }

    public void setIs_auth_login(int is_auth_login) {
        this.is_auth_login = is_auth_login;
    }
}
