/*
 * Holds advertisement data in two independent shapes: five parallel string lists and a list of
 * ListBean records, each record holding the same kinds of values for one ad. The class only stores
 * values; it has no logic that links the lists or fills one shape from the other. Every field
 * starts null and changes only through its setter, so each getter returns null until its setter
 * has been called.
 */
package com.soltezo.fix.server.bean.entity;

import java.io.Serializable;
import java.util.List;

public class ADlistBean implements Serializable {
    /**
     * Nothing here checks that the string lists are the same length, so code that reads them by a
     * shared index must handle a shorter list itself.
     */
    private List<String> adImage;//广告图片
    private List<String> adTitle;//广告标题
    private List<String> adCilck;//广告连接
    private List<String> adParams;//广告参数
    private List<String> adCodes;

    /**
     * This list is kept apart from the string lists above: setting it leaves them unchanged, and
     * setting them leaves it unchanged.
     */
    private List<ListBean> list;

    public List<String> getAdImage() {
        return adImage;
    }

    public void setAdImage(List<String> adImage) {
        this.adImage = adImage;
    }

    public List<String> getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(List<String> adTitle) {
        this.adTitle = adTitle;
    }

    public List<String> getAdCilck() {
        return adCilck;
    }

    public void setAdCilck(List<String> adCilck) {
        this.adCilck = adCilck;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getAdCodes() {
        return adCodes;
    }

    public void setAdCodes(List<String> adCodes) {
        this.adCodes = adCodes;
    }

    public List<String> getAdParams() {
        return adParams;
    }

    public void setAdParams(List<String> adParams) {
        this.adParams = adParams;
    }

    /**
     * ListBean implements Serializable, so an ADlistBean whose list is non-null can be
     * serialized.
     */
    public static class ListBean implements Serializable {
        /**
         * All five fields are plain strings with no checks; each is null until its setter runs.
         */
        private String ad_url;
        private String img_url;
        private String title;
        private String ad_code;
        private String ad_params;

        public String getAd_params() {
            return ad_params;
        }

        public void setAd_params(String ad_params) {
            this.ad_params = ad_params;
        }

        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }
    }
}
