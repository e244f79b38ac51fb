/*
 * Sends content through the Umeng ShareAction API to one SHARE_MEDIA platform. The content can be
 * a file, text, an image, a video, an audio track or a web link. Every share method follows the
 * same steps: create a ShareAction bound to the activity, attach the caller's listener or the
 * no-op fallback from getListener, set the platform, attach the content, and call share().
 * getImage turns several kinds of image source into a UMImage and falls back to the app logo, so
 * the image, video and link shares always have a picture. drawBg4Bitmap is a separate helper that
 * puts a solid background behind a bitmap.
 */
package com.soltezo.fix.server.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.soltezo.fix.server.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

public class ShareUtils {

    /**
     * Returns a listener whose four callbacks do nothing, used whenever the caller passes a null
     * listener.
     */
    private static UMShareListener getListener(Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }


    /**
     * 分享文件至各个渠道
     *
     * @param share_media 分享对象
     * @param subject     标题
     * @param filePath    文件路径
     * @param listener    分享监听
     */
    public static void shareFileToWechat(SHARE_MEDIA share_media, Activity activity, String subject, String filePath, UMShareListener listener) {
        // filePath must be non-null, since new File(null) throws NullPointerException before
        // share() is reached.
        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }
        shareAction.setPlatform(share_media);
        shareAction.withSubject(subject);
        shareAction.withFile(new File(filePath));

        shareAction.share();
    }

    /**
     * 分享文字内容
     *
     * @param share_media 分享对象
     * @param text        分享文字
     * @param listener    分享监听
     */
    public static void shareTextToWechat(SHARE_MEDIA share_media, Activity activity, String text, UMShareListener listener) {
        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }
        shareAction.setPlatform(share_media);
        shareAction.withText(text);
        shareAction.share();
    }

    /**
     * 分享图片
     *
     * @param share_media 分享对象
     * @param media       File、string 本地或网络地址、或者res id
     * @param listener    分享监听
     */
    public static void shareImageToWechat(SHARE_MEDIA share_media, Activity activity, Object media, UMShareListener listener) {
        // The image is built before the ShareAction. A null or unsupported media object becomes
        // the logo image rather than failing.
        UMImage umImage = getImage(activity, media);
        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }
        shareAction.setPlatform(share_media);
        shareAction.withMedia(umImage);
        shareAction.share();
    }


    /**
     * 分享视频
     *
     * @param share_media 分享对象
     * @param url         视屏地址
     * @param title       视屏标题
     * @param desc        视屏描述
     * @param listener    分享监听
     */
    public static void shareVideo(SHARE_MEDIA share_media, Activity activity, String url, String title, String desc, UMShareListener listener) {
        //视屏图标
        UMVideo umVideo = new UMVideo(url);
        umVideo.setTitle(title);
        // The thumbnail address is the video url with a fixed query suffix appended, so url is
        // used both as the video source and to build the thumb address.
        umVideo.setThumb(getImage(activity, url + "?vframe/png/offset/1"));

        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }
        shareAction.setPlatform(share_media);
        // Title and description are applied only when non-empty, so null or "" leave the UMVideo
        // fields as they were.
        if (!TextUtils.isEmpty(title)) {
            umVideo.setTitle(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            umVideo.setDescription(desc);
        }
        shareAction.withMedia(umVideo);
        shareAction.share();
    }

    /**
     * 分享MP3
     *
     * @param share_media 分享对象
     * @param url         MP3网络地址
     * @param title       MP3标题
     * @param desc        MP3描述
     * @param listener    分享监听
     */
    public static void shareMP3(SHARE_MEDIA share_media, Activity activity, String url, String title, String desc, UMShareListener listener) {
        UMusic music = new UMusic(url);
        // The same url is used as both the audio address and the target url of the music item.
        music.setmTargetUrl(url);
        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }
        shareAction.setPlatform(share_media);
        if (!TextUtils.isEmpty(title)) {
            music.setTitle(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            music.setDescription(desc);
        }
        shareAction.withMedia(music);
        shareAction.share();
    }


    /**
     * 分享链接至各个渠道
     *
     * @param share_media 分享对象
     * @param url         链接
     * @param title       标题
     * @param description 描述
     * @param listener    分享监听
     */
    public static void shareUrlToWechat(SHARE_MEDIA share_media, Activity activity, String url, String title, String description, Object media, UMShareListener listener) {
        // The link's thumbnail comes from media, with the same logo fallback as the image share.
        UMImage umImage = getImage(activity, media);

        ShareAction shareAction = new ShareAction(activity);
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(getListener(activity));
        }

        shareAction.setPlatform(share_media);
        UMWeb web = new UMWeb(url);
        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        }
        {

            if (!TextUtils.isEmpty(description)) {
                web.setDescription(description);
            }
        }
        web.setThumb(umImage);
        shareAction.withMedia(web);
        shareAction.share();
    }

    /**
     * Picks the UMImage constructor by runtime type: String (local or network address, per the
     * javadoc), Integer (unboxed as a resource id), File, Bitmap or byte[]. Null or any other type
     * falls back to R.drawable.icon_shar_logo, so the result is never null.
     */
    private static UMImage getImage(Activity activity, Object media) {
        UMImage umImage = null;
        if (media != null) {
            if (media instanceof String) {
                umImage = new UMImage(activity, (String) media);
            } else if (media instanceof Integer) {
                umImage = new UMImage(activity, (int) media);
            } else if (media instanceof File) {
                umImage = new UMImage(activity, (File) media);
            } else if (media instanceof Bitmap) {
                umImage = new UMImage(activity, (Bitmap) media);
            } else if (media instanceof byte[]) {
                umImage = new UMImage(activity, (byte[]) media);
            } else {
                umImage = new UMImage(activity, R.drawable.icon_shar_logo);
            }
        } else {
            umImage = new UMImage(activity, R.drawable.icon_shar_logo);
        }
        // The scale compression and PNG format are applied to every image this method returns,
        // whatever its source.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        return umImage;
    }


    //添加背景
    public static Bitmap drawBg4Bitmap(int color, Bitmap orginBitmap) {
        // The same paint fills the background and draws the original, so a color with alpha below
        // 255 also draws the original bitmap at that alpha.
        Paint paint = new Paint();
        paint.setColor(color);

        // Allocates a new bitmap of the same size and config, so the original is left unchanged.
        // Filling it first means transparent pixels of the original show the given color.
        Bitmap bitmap = Bitmap.createBitmap(orginBitmap.getWidth(), orginBitmap.getHeight(), orginBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, orginBitmap.getWidth(), orginBitmap.getHeight(), paint);
        canvas.drawBitmap(orginBitmap, 0, 0, paint);

        return bitmap;
    }
}
