/*
 * Describes the source of a transfer-out: the company and person it came from, the transfer price,
 * the handling time and two contact numbers. All of these are Strings with plain getters and
 * setters and no checks.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;

/**
 * Serializable without extending BaseBean, unlike several of the other entities in this package.
 */
public class TransferInFromBean implements Serializable {

    //转岀来源公司名称
    private String servicer_company_name;

    //转岀来源人员姓名
    private String servicer_user_name;

    /**
     * Price and time are text, so callers must parse them, and an unset value is null rather than
     * zero. The mobile and phone number fields are separate, and neither is filled in from the
     * other.
     */
    private String transfer_out_price, deal_time, servicer_user_mobile, servicer_user_phone_num;

    public String getServicer_company_name() {
        return servicer_company_name;
    }

    public void setServicer_company_name(String servicer_company_name) {
        this.servicer_company_name = servicer_company_name;
    }

    public String getServicer_user_name() {
        return servicer_user_name;
    }

    public void setServicer_user_name(String servicer_user_name) {
        this.servicer_user_name = servicer_user_name;
    }

    public String getTransfer_out_price() {
        return transfer_out_price;
    }

    public void setTransfer_out_price(String transfer_out_price) {
        this.transfer_out_price = transfer_out_price;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getServicer_user_mobile() {
        return servicer_user_mobile;
    }

    public void setServicer_user_mobile(String servicer_user_mobile) {
        this.servicer_user_mobile = servicer_user_mobile;
    }

    public String getServicer_user_phone_num() {
        return servicer_user_phone_num;
    }

    public void setServicer_user_phone_num(String servicer_user_phone_num) {
        this.servicer_user_phone_num = servicer_user_phone_num;
    }
}
