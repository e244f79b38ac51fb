// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) { super(url); }
}
