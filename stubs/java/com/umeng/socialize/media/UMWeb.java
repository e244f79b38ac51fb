// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) { super(url); }
}
