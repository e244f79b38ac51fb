/*
 * Carries the text for a shared QR code view: the link the code is made from, plus a title and a
 * tip for the top and for the bottom. Each is a String with a plain getter and setter.
 */
package com.soltezo.fix.server.bean.entity;

import com.soltezo.fix.server.bean.BaseBean;

import java.io.Serializable;

/**
 * function:分享二维码的Bean
 */

public class ShareQRBean extends BaseBean implements Serializable {

    /**
     * All five start as "", so the getters return an empty string rather than null unless a setter
     * stores null.
     */
    private String qrCode = "";//二维码生成的链接
    private String topTitle = "";//顶部的标题
    private String topTip = "";//顶部的提示文字
    private String bottomTitle = "";//底部的标题
    private String bottomTip = "";//底部的提示文字

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getTopTip() {
        return topTip;
    }

    public void setTopTip(String topTip) {
        this.topTip = topTip;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public String getBottomTip() {
        return bottomTip;
    }

    public void setBottomTip(String bottomTip) {
        this.bottomTip = bottomTip;
    }
}
