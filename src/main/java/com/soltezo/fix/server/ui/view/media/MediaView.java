/*
 * Stacks an image list, a video list and an audio list, all inflated from one layout, and passes
 * data in and events out. Callers push server order data through setData, or local items through
 * setPicData, setVideoData and setAudioLoc. They read items and pending uploads back through
 * getters that each delegate to the matching child list. Image and video clicks and audio upload
 * events are relayed to listeners held here. The relays read those fields when an event fires, so
 * the listeners can be set before or after the view is inflated.
 */
package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.UpAudioBean;

import java.util.List;

/**
 * @描述 图片，视频，音频列表封装视图
 * 可以实现图片，视频，音频的加载，上传，编辑
 */

public class MediaView extends LinearLayout {

    /**
     * Kept from the constructor so init can inflate the layout with it.
     */
    private Context context;
    private View baseView;

    private ImageListView imageListView;//图片列表
    private VideoListView videoListView;//视频列表
    private AudioListView audioListView;//音频列表

    private TextView line1;
    private TextView line2;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    private void init() {
        // With attachToRoot true the layout's children are added straight into this LinearLayout,
        // and the returned view is this view itself.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_media, this, true);

        imageListView = baseView.findViewById(R.id.v_media_image_list);
        videoListView = baseView.findViewById(R.id.v_media_vide_list);
        audioListView = baseView.findViewById(R.id.v_media_audio_list);

        line1 = (TextView) baseView.findViewById(R.id.v_media_line_1);
        line2 = (TextView) baseView.findViewById(R.id.v_media_line_2);

        //设置图片点击回调
        imageListView.setOnClickEven(new ImageListView.onClickEven() {
            @Override
            public void onImgClick(View v, int position, int pos, MediaBean mediaBean, List mediaBeans, boolean isLong) {
                // The listener field is read at click time, so a listener set later through
                // setOnClickEven is still reached; with none set the click is dropped.
                if (onClickEven != null) {
                    onClickEven.onImgClick(v, position, pos, mediaBean, mediaBeans, isLong);
                }
            }
        });

        //设置视频点击回调
        videoListView.setOnClickEven(new VideoListView.onClickEven() {
            @Override
            public void onVideoClick(View v, int position, int pos, MediaBean mediaBean, List videoList, boolean isLong) {
                if (onClickEven != null) {
                    onClickEven.onVideoClick(v, position, pos, mediaBean, videoList, isLong);
                }
            }
        });

        // Audio list failures are relayed the same way; onAudioClick of this view's own interface
        // is not invoked anywhere in this class.
        audioListView.setUpLoadCallback(new AudioListView.upLoadCallback() {
            @Override
            public void onError() {
                if (upLoadCallback != null) {
                    upLoadCallback.onError();
                }
            }

            @Override
            public void recordTooShort() {
                if (upLoadCallback != null) {
                    upLoadCallback.recordTooShort();
                }
            }

            @Override
            public void play_Error() {
                if (upLoadCallback != null) {
                    upLoadCallback.play_Error();
                }
            }
        });
    }


    /**
     * 设置media分割线显示隐藏
     */
    public void setLine(int e, int e1) {
        // Takes View visibility constants such as VISIBLE or GONE, applied to the first and second
        // divider respectively.
        this.line1.setVisibility(e);
        this.line2.setVisibility(e1);
    }

    /**
     * 设置视图数据
     */
    public void setData(OrderDetailBean orderDetailBean) {
        // With null only the image list is cleared, and the audio and video lists keep what they
        // showed before. Otherwise the images come from the order's trouble image list, while the
        // audio and video lists receive the whole bean and take what they need from it.
        if (orderDetailBean == null) {
            imageListView.setOrderPic(null);
        } else {
            imageListView.setOrderPic(orderDetailBean.getOrder().getTrouble_image_list());
            audioListView.setOrderAudio(orderDetailBean);
            videoListView.setOrderVideo(orderDetailBean);
        }
    }

    public void setPicData(List<MediaBean> mediaBeans) {
        imageListView.setOrderPicLoc(mediaBeans);
    }

    /**
     * Variant that hands a caller-supplied adapter to the image list along with the items.
     */
    public void setPicData(List<MediaBean> mediaBeans, BaseMediaAdapter adapter) {
        imageListView.setOrderPicLoc(mediaBeans, adapter);
    }

    public void setVideoData(List<MediaBean> mediaBeans) {
        videoListView.setOrderVideoLoc(mediaBeans);
    }

    public void setAudioLoc(List<MediaBean> mediaBeans) {
        audioListView.setAudioLoc(mediaBeans);
    }

    /**
     * 录音触摸监听
     */
    public void setOnAudioTouchListener(AudioListView.OnAudioTouchListener listener) {
        audioListView.setOnAudioTouchListener(listener);
    }

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    /**
     * Set through setOnClickEven and read by the image and video relays built in init.
     */
    private onClickEven onClickEven;

    /**
     * 刷新图片列表
     */
    public void notifyImgData() {
        imageListView.notifyData();
    }

    /**
     * 停止播放音频
     */
    public void stopPlay() {
        audioListView.stopPlay();
    }

    /**
     * 刷新视频列表
     */
    public void notifyVideoData() {
        videoListView.notifyData();
    }

    //获取图片添加模块
    public LinearLayout getImgAdd_ll() {
        return imageListView.getAdd_ll();
    }

    //获取视频添加模块
    public LinearLayout getVideoAdd_ll() {
        return videoListView.getAdd_ll();
    }

    /**
     * 获取待上传的图片
     */
    public List<MediaBean> getImageListLoc() {
        // Same call as getImageList below; both return the image list's local items.
        return imageListView.getImageListLoc();
    }

    /**
     * 获取待上传的视频
     */
    public List<UpAudioBean> getVideoListLoc() {
        // The pending videos are typed UpAudioBean, unlike getVideoList, which returns MediaBean
        // items.
        return videoListView.getVideoListLoc();
    }

    public interface onClickEven {
        void onImgClick(View v, int position, int pos, MediaBean mediaBean, List mediaBeans, boolean isLong);

        void onVideoClick(View v, int position, int pos, MediaBean mediaBean, List videoList, boolean isLong);

        void onAudioClick();
    }

    /**
     * Read by the audio relay in init each time an upload event arrives; null means those events
     * are dropped.
     */
    private upLoadCallback upLoadCallback;

    /**
     * 上传回调接口
     */
    public interface upLoadCallback {
        void onError();

        void recordTooShort();

        void play_Error();
    }

    public void setUpLoadCallback(upLoadCallback upLoadCallback) {
        this.upLoadCallback = upLoadCallback;
    }

    /**
     * 初始化音频播放上传
     */
    public void initAudioUpload(String orderId, String param) {
        // Passes the order id and the extra parameter unchanged to the audio list, which sets up
        // its playback and upload with them.
        audioListView.initAudioUpload(orderId, param);
    }

    /**
     * 设置是否可以长按删除录音
     */
    public void setCanDelLongClick(boolean isLongClick) {
        audioListView.setCanDelLongClick(isLongClick);
    }

    /**
     * 获取待上传的音频
     */
    public List<UpAudioBean> getUpAudioData() {
        return audioListView.getUpAudioData();
    }

    /**
     * 获取图片列表items
     */
    public List<MediaBean> getImageList() {
        return imageListView.getImageListLoc();
    }

    /**
     * 获取视频列表items
     */
    public List<MediaBean> getVideoList() {
        return videoListView.getVideoList();
    }

    /**
     * 获取音频列表items
     */
    public List<MediaBean> getAudioList() {
        // Audio items as held by the audio list; MediaViewPage copies this list together with the
        // image and video lists to build its pager.
        return audioListView.getAduioData();
    }

    public ImageListView getImageListView() {
        return imageListView;
    }

    public VideoListView getVideoListView() {
        return videoListView;
    }

    public AudioListView getAudioListView() {
        return audioListView;
    }

    /** Same as notifyVideoData. */
    public void notifyVideoChanged() {
        notifyVideoData();
    }

    /** Stops playing (same as stopPlay). */
    public void release() {
        // release and releasePlayer both only stop audio playback; the image and video lists are
        // not touched.
        stopPlay();
    }

    public void releasePlayer() {
        stopPlay();
    }
}
