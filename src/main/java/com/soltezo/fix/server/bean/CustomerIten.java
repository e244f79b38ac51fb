/*
 * Holds one item with an id, a URL string, a show-add flag and an optional image kept both as a
 * Bitmap and as a Uri. The fields are public, so direct writes bypass the setters.
 */
package com.soltezo.fix.server.bean;

import android.graphics.Bitmap;
import android.net.Uri;

public class CustomerIten extends BaseBean {

    public String id;

    public String Url;

    public boolean is_showadd;

    public Bitmap mIconPath;

    public Uri mIconUri;

    public Bitmap getmIconPath() {
        return mIconPath;
    }

    public void setmIconPath(Bitmap mIconPath) {
        this.mIconPath = mIconPath;
    }

    public Uri getmIconUri() {
        return mIconUri;
    }

    public void setmIconUri(Uri mIconUri) {
        this.mIconUri = mIconUri;
    }

    /**
     * The no-arg constructor leaves every field null and is_showadd false, while the url
     * constructor sets only Url.
     */
    public CustomerIten() {

    }

    public String getId() {
        return id;

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public boolean is_showadd() {
        return is_showadd;
    }

    public void setIs_showadd(boolean is_showadd) {
        this.is_showadd = is_showadd;
    }

    public CustomerIten(String url) {
        Url = url;

    }

}
