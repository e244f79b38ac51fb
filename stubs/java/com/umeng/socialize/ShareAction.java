// Stand-in for the Umeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.io.File;

/** Collects the content; share() reports to the callback that the platform client is not available. */
public class ShareAction {
    private final Activity activity;
    private UMShareListener callback;
    private SHARE_MEDIA platform;
    private String text, subject;
    private File file;
    private BaseMediaObject media;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withSubject(String subject) { this.subject = subject; return this; }

    public ShareAction withFile(File file) { this.file = file; return this; }

    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }

    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException(platform + " client not available"));
    }
}
