// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String targetUrl;

    public UMusic(String url) { super(url); }

    public void setmTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
}
