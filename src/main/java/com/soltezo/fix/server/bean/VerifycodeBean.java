/*
 * Holds three strings for a verification step, an image code, a sign and a code, as a serializable
 * bean with plain accessors and no checks between them.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class VerifycodeBean implements Serializable {

    private String image_code;

    private String verify_sign;

    public String getImage_code() {
        return image_code;
    }

    public void setImage_code(String image_code) {
        this.image_code = image_code;
    }

    public String getVerify_sign() {
        return verify_sign;
    }

    public void setVerify_sign(String verify_sign) {
        this.verify_sign = verify_sign;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * Declared after its accessors; Java lets methods use fields declared later in the class.
     */
    private String verify_code;
}
