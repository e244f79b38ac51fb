/*
 * Holds the name of the user who made a check and that check's time as a string, each with a plain
 * getter and setter.
 */
package com.soltezo.fix.server.bean.entity;

public class PollingCheckReturnBean {

    private String check_user_name;
    /**
     * Stored as a string, so this bean does no date parsing or formatting.
     */
    private String check_time_format;

    public String getCheck_user_name() {
        return check_user_name;
    }

    public void setCheck_user_name(String check_user_name) {
        this.check_user_name = check_user_name;
    }

    public String getCheck_time_format() {
        return check_time_format;
    }

    public void setCheck_time_format(String check_time_format) {
        this.check_time_format = check_time_format;
    }
}
