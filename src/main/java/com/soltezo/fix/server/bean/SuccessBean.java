/*
 * Carries a single string id, assigned through setId.
 */
package com.soltezo.fix.server.bean;

public class SuccessBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
