/*
 * Holds configuration values: a CompanyLimitBean plus strings for the interface version and
 * environment, the app version, download links for two platforms, an update prompt and a privacy
 * statement. Unlike the list beans in this package, it neither extends BaseBean nor implements
 * Serializable. Each field has only a plain getter and setter, with no parsing or checks.
 */
package com.soltezo.fix.server.bean;

import com.soltezo.fix.server.bean.entity.CompanyLimitBean;

public class ConfigBean {

    /**
     * The one nested object; every other field is a String.
     */
    private CompanyLimitBean company_limit;
    private String api_version;
    private String api_environment;
    private String app_version;
    private String download_url_android;
    private String download_url_ios;
    /**
     * Stored as text, so code reading it gets a String rather than a number.
     */
    private String update_state;
    private String update_title;
    private String update_content;
    /**
     * Also stored as a String; no boolean conversion happens here.
     */
    private String is_xcx_repair;
    private String privacy_statement_text;
    /**
     * The statement text and its version are stored separately, and nothing here ties one to the
     * other.
     */
    private String privacy_statement_version;


    public String getPrivacy_statement_version() {
        return privacy_statement_version;
    }

    public void setPrivacy_statement_version(String privacy_statement_version) {
        this.privacy_statement_version = privacy_statement_version;
    }

    public String getPrivacy_statement_text() {
        return privacy_statement_text;
    }

    public void setPrivacy_statement_text(String privacy_statement_text) {
        this.privacy_statement_text = privacy_statement_text;
    }

    public String getIs_xcx_repair() {
        return is_xcx_repair;
    }

    public void setIs_xcx_repair(String is_xcx_repair) {
        this.is_xcx_repair = is_xcx_repair;
    }

    public CompanyLimitBean getCompany_limit() {
        return company_limit;
    }

    public void setCompany_limit(CompanyLimitBean company_limit) {
        this.company_limit = company_limit;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getApi_environment() {
        return api_environment;
    }

    public void setApi_environment(String api_environment) {
        this.api_environment = api_environment;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDownload_url_android() {
        return download_url_android;
    }

    public void setDownload_url_android(String download_url_android) {
        this.download_url_android = download_url_android;
    }

    public String getDownload_url_ios() {
        return download_url_ios;
    }

    public void setDownload_url_ios(String download_url_ios) {
        this.download_url_ios = download_url_ios;
    }

    public String getUpdate_state() {
        return update_state;
    }

    public void setUpdate_state(String update_state) {
        this.update_state = update_state;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }


}
