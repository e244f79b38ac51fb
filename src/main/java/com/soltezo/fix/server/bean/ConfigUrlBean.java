/*
 * Holds endpoint settings: an ApiBean, an RTCBean and strings for the interface version, three
 * base addresses for calls, four for images, and help, agreement and share links. Getters and
 * setters only store and return values.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.ApiBean;
import com.soltezo.fix.server.bean.entity.RTCBean;

public class ConfigUrlBean {

    /**
     * A nested object kept beside the flat address strings; the two are set independently.
     */
    private ApiBean api;

    private String api_version;
    /**
     * The name is kept as spelled, and the getter and setter use the same spelling,
     * getApi_url_satff.
     */
    private String api_url_satff;
    private String api_url_pre;
    private String api_url_test;
    private String help_url;
    private String agree_url;
    private String share_url;
    /**
     * The image addresses come in four fields (image_url, image_url_staff, image_url_pre,
     * image_url_test), while the call side has only the three suffixed ones.
     */
    private String image_url;
    private String image_url_staff;
    private String image_url_pre;
    private String image_url_test;

    /**
     * The only nested configuration besides api; null until set.
     */
    private RTCBean rtc_config;

    public RTCBean getRtc_config() {
        return rtc_config;
    }

    public void setRtc_config(RTCBean rtc_config) {
        this.rtc_config = rtc_config;
    }

    public ApiBean getApi() {
        return api;
    }

    public void setApi(ApiBean api) {
        this.api = api;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getApi_url_satff() {
        return api_url_satff;
    }

    public void setApi_url_satff(String api_url_satff) {
        this.api_url_satff = api_url_satff;
    }

    public String getApi_url_pre() {
        return api_url_pre;
    }

    public void setApi_url_pre(String api_url_pre) {
        this.api_url_pre = api_url_pre;
    }

    public String getApi_url_test() {
        return api_url_test;
    }

    public void setApi_url_test(String api_url_test) {
        this.api_url_test = api_url_test;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAgree_url() {
        return agree_url;
    }

    public void setAgree_url(String agree_url) {
        this.agree_url = agree_url;
    }


    /**
     * The setters for the three suffixed image fields come before their getters; each pair reads
     * and writes the same field.
     */
    public void setImage_url_staff(String image_url_staff) {
        this.image_url_staff = image_url_staff;
    }

    public void setImage_url_pre(String image_url_pre) {
        this.image_url_pre = image_url_pre;
    }

    public void setImage_url_test(String image_url_test) {
        this.image_url_test = image_url_test;
    }


    public String getImage_url_staff() {
        return image_url_staff;
    }

    public String getImage_url_pre() {
        return image_url_pre;
    }

    public String getImage_url_test() {
        return image_url_test;
    }
}
