/*
 * A pager page that shows one MediaBean either as a photo in a PhotoView or in a video player,
 * depending on the bean's type in setData. The constructor inflates the layout, finds its views
 * and wires the delete button so a click hands the current bean to an OnDelete listener. A host
 * must call setData before the page shows anything. It should forward its own lifecycle through
 * stop, onPause, onResume and onDestroy so the player pauses, resumes and releases along with it.
 */
package com.soltezo.fix.server.ui.view.media;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class MediaViewPageItem extends LinearLayout {

    private Activity activity;
    private View baseView;

    private RelativeLayout videoLayout;
    private RelativeLayout imageLayout;
    private ImageView deleteBtn;
    private TextView textView;

    private MediaBean mediaBean;
    protected ImageLoader imageLoader;//创建ImageLoader对象
    private DisplayImageOptions options;//对图片进行配置的对象

    private VideoView player;
    private AndroidMediaController mMediaController;
    private String mVideoPath;

    private TableLayout mHudView;

    public PhotoView photoView;
    /**
     * Null until setOnDelete is called; delete clicks are ignored while it is null.
     */
    private OnDelete onDelete;


    public MediaViewPageItem(Activity activity) {
        super(activity);
        this.activity = activity;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage74Options();
        // All view fields are assigned here, so setData, play and setDeleteBtnShow rely on
        // construction having finished.
        init();
    }


    private void init() {
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage74Options();
        // With attachToRoot true the inflater adds the layout to this view and returns this view,
        // so the lookups below search this page's own children.
        baseView = LayoutInflater.from(activity).inflate(R.layout.i_media_vp, this, true);
        videoLayout = baseView.findViewById(R.id.i_media_video_layout);
        imageLayout = baseView.findViewById(R.id.i_media_image_layout);
        player = baseView.findViewById(R.id.video_view);
        photoView = baseView.findViewById(R.id.i_medial_image_view);
        mHudView = baseView.findViewById(R.id.hud_view);
        deleteBtn = baseView.findViewById(R.id.i_media_delete);
        textView = baseView.findViewById(R.id.i_media_text);
        photoView.enable();
        deleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDelete != null) {
                    // The bean is read at click time, so the listener gets whatever setData stored
                    // last, or null if setData was never called.
                    onDelete.onDelete(view, getData());
                }
            }
        });
    }


    /**
     * Pauses without releasing, so the same player can be resumed later.
     */
    public void stop() {
        if (player != null) {
            player.pause();
        }
    }

    protected void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    protected void onResume() {
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Releases the player; call this when the page is being discarded, not between pause and
     * resume.
     */
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
    }


    /**
     * Lets the player react to back first; the method returns nothing, so callers cannot tell
     * whether the player consumed the press.
     */
    public void onBackPressed() {
        if (player != null && player.onBackPressed()) {
            return;
        }
    }


    public MediaBean getData() {
        return mediaBean;
    }

    public void setData(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
        // getType is called before any null check, so mediaBean must not be null; types other than
        // IMAGE, VIDEO and AUDIO leave visibility and text unchanged.
        switch (mediaBean.getType()) {
            case IMAGE://图片
                videoLayout.setVisibility(GONE);
                imageLayout.setVisibility(VISIBLE);
                // Sources are tried in order: bitmap, drawable id (-1 means none), full_path, then
                // url. For example, no bitmap, id -1 and an empty full_path makes the loader fetch
                // url with options.
                if (mediaBean.getmIconPath() != null) {//本地的位图
                    photoView.setImageBitmap(mediaBean.getmIconPath());
                } else if (-1 != mediaBean.getDrawableID()) {//加载资源
                    photoView.setImageDrawable(activity.getResources().getDrawable(mediaBean.getDrawableID()));
                } else {
                    if (!TextUtils.isEmpty(mediaBean.getFull_path())) {
                        //网络加载
                        imageLoader.displayImage(mediaBean.getFull_path(), photoView, options);
                    } else {
                        //网络加载
                        imageLoader.displayImage(mediaBean.getUrl(), photoView, options);
                    }
                }
                //描述文本
                if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getText())) {
                    textView.setText(mediaBean.getText());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                break;
            case VIDEO://视频
            case AUDIO://音频
                videoLayout.setVisibility(VISIBLE);
                imageLayout.setVisibility(GONE);
                // A non-empty local path wins over the remote one; for example, an empty locUrl
                // means url is played.
                if (!TextUtils.isEmpty(mediaBean.getLocUrl())) {
                    play(mediaBean.getLocUrl(), mediaBean.getmIconPath());
                } else {
                    play(mediaBean.getUrl(), mediaBean.getmIconPath());
                }
                //描述文本
                if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getText())) {
                    textView.setText(mediaBean.getText());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setDeleteBtnShow(boolean isShow) {
        if (isShow) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the source and attaches a newly built controller on every call; playback is not started
     * here.
     */
    private void play(String url, Bitmap icon) {
        player.setUrl(url);
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addDefaultControlComponent("", false);
        player.setVideoController(controller);
    }


    /**
     * Empty body, so configuration changes get no extra handling in this page.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }


    /**
     * Implemented by the host; called from the delete button with the clicked view and the page's
     * current bean.
     */
    public interface OnDelete {
        void onDelete(View view, MediaBean mediaBean);
    }
}
