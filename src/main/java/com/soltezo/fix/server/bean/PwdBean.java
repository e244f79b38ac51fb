package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * Passed from the verification step to the password step.
 */
public class PwdBean extends BaseBean implements Serializable {

    private int type;
    private int send_type;
    private String mobile;
    private String verify_sign;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify_sign() {
        return verify_sign;
    }

    public void setVerify_sign(String verify_sign) {
        this.verify_sign = verify_sign;
    }
}
