package com.soltezo.fix.server.bean;

import java.io.Serializable;

/**
 * What PDFWebViewFragment shows: the file's url, its name, title and kind (temp).
 */
public class PDFBean extends BaseBean implements Serializable {

    private String url;
    private String name;
    private String title;
    private String temp;
    private String url_image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }
}
