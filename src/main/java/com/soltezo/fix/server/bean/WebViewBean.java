/*
 * Carries a web page url, an optional title and a flag for hiding the title, with an enum of page
 * kinds; fields are public and can be set directly or through the constructors.
 */
package com.soltezo.fix.server.bean;

import java.io.Serializable;

public class WebViewBean implements Serializable {
    public enum OPEN_WEB_TAG {FAQ, AGREEMENT, ABOUT_US, FEEDBACK, PARKLOT_DETAIL, OTHER, REGISTER_PROTOCOL}

    public String url;
    public String title;
    public boolean noTitle=false;

    public WebViewBean(){}

    public WebViewBean(String url,String title){
        this.url=url;
        this.title=title;
    }

    public WebViewBean(String url){
        this.url=url;
    }

    public boolean isNoTitle() {
        return noTitle;
    }

    public void setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
    }

    @Override
    public String toString() {
        // Only url appears in the text; for url "a" the result is WebViewBean{, url='a'}.
        return "WebViewBean{" +
                ", url='" + url + '\'' +
                '}';
    }
}
