/*
 * Full-screen pager overlay that shows images, videos and audio in one ViewPager, so the user can
 * swipe between them, download the current item to the album and optionally delete it. setData
 * merges the three lists in image, video, audio order into one adapter and opens on the tapped
 * item. The back button, the adapter's dismiss callback, dismiss and deleting the last item hide
 * the inner layout and notify OnDismiss. setActivity is expected before setData, since the adapter
 * gets the activity when it is built, and setFragment before the download button is used. Host
 * lifecycle calls are passed on to every page through setState.
 */
package com.soltezo.fix.server.ui.view.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.MediaViewPageAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.indicator.CircleIndicator;
import com.soltezo.fix.server.ui.view.indicator.NumberIndicator;
import com.soltezo.fix.server.utils.FileUtils;
import com.soltezo.fix.server.utils.SaveUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * @描述 查看视频，音频，图片  基础页面，自带viewpager
 * <p>
 * 可以滑动方式观察视频，音频，图片
 */

public class MediaViewPage extends RelativeLayout {

    private Context context;
    private Activity activity;
    private BaseFragment baseFragment;

    private View baseView;
    public ViewPager viewPager;
    private RelativeLayout baseLaout;
    private CircleIndicator circleIndicator;
    private NumberIndicator numberIndicator;
    private MediaViewPageAdapter mediaViewPageAdapter;
    private ImageView delete;
    private ImageView download;

    private ImageView back;

    /**
     * Fade from fully opaque to transparent, attached to the inner layout whenever it is hidden;
     * one instance is shared by all hide paths.
     */
    AlphaAnimation out = new AlphaAnimation(1.0F, 0.0F);

    public MediaViewPage(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public MediaViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(BaseFragment fragment){
        this.baseFragment = fragment;
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_media_viewpager, this, true);
        viewPager = baseView.findViewById(R.id.v_media_viewpager_vp);
        baseLaout = baseView.findViewById(R.id.v_media_viewpager_ly);
        circleIndicator = baseView.findViewById(R.id.v_media_viewpager_indicator);
        numberIndicator = baseView.findViewById(R.id.v_media_viewpager_number_indicator);
        delete = baseView.findViewById(R.id.v_media_viewpager_delete);
        download = baseView.findViewById(R.id.v_media_viewpager_download);
        back = baseView.findViewById(R.id.v_media_back);


        // Hiding also stops every page so no video or audio keeps playing behind the hidden
        // overlay, then notifies the dismiss listener.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击返回隐藏
                baseLaout.setAnimation(out);
                baseLaout.setVisibility(GONE);
                if (mediaViewPageAdapter != null && mediaViewPageAdapter.getItemList() != null && mediaViewPageAdapter.getItemList().size() > 0) {
                    for (MediaViewPageItem item : mediaViewPageAdapter.getItemList()) {
                        item.stop();
                    }
                }
                if (onDismiss != null) {
                    onDismiss.onDismiss();//回调
                }
            }
        });
    }

    /**
     * Stamps each bean with the given type in place and returns a new list holding the same beans.
     * Null or empty input comes back unchanged, so callers still check for null.
     */
    private List<MediaBean> setType(List<MediaBean> list, MediaBean.TYPE type) {
        if (list == null) {
            return list;
        }
        if (list.size() == 0) {
            return list;
        }
        List<MediaBean> mediaBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setType(type);
            mediaBeans.add(list.get(i));
        }
        return mediaBeans;
    }



    /**
     * 设置数据
     * @param v 点击的view
     * @param imgBeans 媒体列表视图
     */
    public void setData(View v, int position, MediaBean.TYPE type, MediaView imgBeans) {
        setData(v, position, type, imgBeans, false);
    }

    /**
     * 设置数据
     * @param media 媒体列表视图
     * @param isCanDelete 是否显示删除功能
     */
    public void setData(View v, int position, MediaBean.TYPE type, MediaView media, boolean isCanDelete) {
        // Each list is copied before being reversed, so the MediaView's own lists keep their
        // order, and the pager shows each kind in the opposite order. The position is applied to
        // the reversed order as given.
        List<MediaBean> imgBeans = new ArrayList<>();
        if(media.getImageList() != null){
            imgBeans.addAll(media.getImageList());
        }
        if(imgBeans.size() > 0){
            Collections.reverse(imgBeans);
        }

        List<MediaBean> videoBeans = new ArrayList<>();
        if(media.getVideoList() != null){
            videoBeans.addAll(media.getVideoList());
        }
        if(videoBeans.size() > 0){
            Collections.reverse(videoBeans);
        }

        List<MediaBean> audioBeans = new ArrayList<>();
        if(media.getAudioList() != null){
            audioBeans.addAll(media.getAudioList());
        }
        if(audioBeans.size() > 0){
            Collections.reverse(audioBeans);
        }
        setData(v, position, type, imgBeans, videoBeans, audioBeans, isCanDelete);
    }



    /**
     * 设置数据
     *
     * @param v 点击的view
     */
    public void setData(View v, int position, MediaBean.TYPE type, List<MediaBean> imgBeans, List<MediaBean> videoBeans, List<MediaBean> audioBeans) {
        setData(v, position, type, imgBeans, videoBeans, audioBeans, false);
    }

    /**
     * 设置数据
     *
     * @param isCanDelete 是否显示删除功能
     */
    public void setData(View v, int position, MediaBean.TYPE type, List<MediaBean> imgBeans, List<MediaBean> videoBeans, List<MediaBean> audioBeans, boolean isCanDelete) {
        // setType changes the type on the caller's bean objects too, not only on the lists used
        // here.
        imgBeans = setType(imgBeans, MediaBean.TYPE.IMAGE);//图片设置type
        videoBeans = setType(videoBeans, MediaBean.TYPE.VIDEO);//视频设置type
        audioBeans = setType(audioBeans, MediaBean.TYPE.AUDIO);//音频设置type

        List<MediaBean> allBeans = new ArrayList<>();//综合数据

        int imgCount = 0;//图片数量
        int videoCount = 0;//视频数量
        int audioCount = 0;//音频数量

        // Counts stay zero for null or empty lists, so the offsets below skip missing kinds.
        if (imgBeans != null && imgBeans.size() > 0) {
            imgCount = imgBeans.size();
            allBeans.addAll(imgBeans);
        }

        if (videoBeans != null && videoBeans.size() > 0) {
            videoCount = videoBeans.size();
            allBeans.addAll(videoBeans);
        }

        if (audioBeans != null && audioBeans.size() > 0) {
            audioCount = audioBeans.size();
            allBeans.addAll(audioBeans);
        }
        int indexPosition;//选中的position
        // Example: with 3 images, 2 videos and 1 audio, VIDEO at position 1 gives 3 + 1 = 4, the
        // fifth page, and AUDIO at position 0 gives 3 + 2 + 0 = 5.
        switch (type) {
            case IMAGE:
                indexPosition = 0 + position;
                break;
            case VIDEO:
                indexPosition = imgCount + position;
                break;
            case AUDIO:
                indexPosition = imgCount + videoCount + position;
                break;
            default:
                indexPosition = 0;
        }

        baseLaout.setVisibility(VISIBLE);//显示自己
        // A new adapter is built on every call and replaces the previous one.
        mediaViewPageAdapter = new MediaViewPageAdapter(context, activity, allBeans, v, false);
        // A limit equal to the item count keeps every page created and retained rather than
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(allBeans.size());//预加载所有view
        viewPager.setAdapter(mediaViewPageAdapter);
        numberIndicator.setMax(viewPager.getAdapter().getCount());//设置数量指示器的最大值
        viewPager.setCurrentItem(indexPosition);//设置当前显示的view

        //此处设置是否显示删除按钮
        if (isCanDelete) {
            delete.setVisibility(VISIBLE);//显示删除按钮
        } else {
            delete.setVisibility(GONE);//隐藏删除按钮
        }

        // Both click listeners are set again on each setData; isCanDelete only decides whether the
        // delete button is visible.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doDelete(view);
            }
        });

        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download runs only once WRITE_EXTERNAL_STORAGE is granted; otherwise the
                // fragment's permission helper reports the denied permissions.
                baseFragment.permissionXUtils.checkPermissionX(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if(allGranted){
                            setDownload(view);
                        }else {
                            baseFragment.permissionXUtils.showError(context,allGranted,grantedList,deniedList);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        //设置子布局点击回调
        mediaViewPageAdapter.setClickDismiss(() -> {
            //隐藏自己
            baseLaout.setAnimation(out);
            baseLaout.setVisibility(GONE);
            if (onDismiss != null) {
                onDismiss.onDismiss();//回调
            }
        });

        //viewpager滑动回调
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll callback; it only ever makes the download button visible
                // and never hides it.
                check(position);

                // 根据偏移像素的变化记录滑动方向
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                numberIndicator.setNumber(position);
                // The newly selected page is resumed; the previously shown page is stopped when
                // dragging starts, in onPageScrollStateChanged below.
                mediaViewPageAdapter.getItemList().get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {//滑动时停止前一个播放器
                    mediaViewPageAdapter.getPrimaryItem().stop();//停止播放
                }
            }
        });

        // Brings the indicator in line with the page that setCurrentItem selected, since
        // onPageSelected may not fire for the first page.
        numberIndicator.setNumber(viewPager.getCurrentItem());
    }
    /**
     * Both are updated by the page change listener. lastValue starts at -1, so the first nonzero
     * offset always counts as moving left.
     */
    private boolean isLeft = true;
    private int lastValue = -1;

    private void check(int position) {
        if (mediaViewPageAdapter.getMediaItem(position) != null) {
            download.setVisibility(VISIBLE);
        }
    }

    //下载图片和视频
    private void setDownload(View view) {
        // The file name is a time string plus an extension: .jpg for images, .mp4 for videos and
        // .mp3 for anything else.
        int position = viewPager.getCurrentItem();//当前页面
        //判断视频还是图片，视频会生成.mp4  图片生成.jpg
        MediaBean ma = mediaViewPageAdapter.getMediaItem(position);
        String component = ma.getType() == MediaBean.TYPE.IMAGE ? ".jpg" : ma.getType() == MediaBean.TYPE.VIDEO ? ".mp4" : ".mp3";
        Loader.DOWNLOAD(ma.getUrl(), FileUtils.getTimeString() + component).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            // A failed download is silently ignored; no toast or callback is shown.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(File file) {
                //下载完成后保存至手机相册
                if (ma.getType() == MediaBean.TYPE.IMAGE) {
                    SaveUtils.saveImgFileToAlbum(context, file.getAbsolutePath());
                } else if (ma.getType() == MediaBean.TYPE.VIDEO) {
                    SaveUtils.saveVideoToAlbum(context, file.getAbsolutePath());
                }
                Toast.makeText(baseFragment.getContext(), "已下载至手机相册", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //删除按钮
    private void doDelete(View view) {
        int currPos = viewPager.getCurrentItem();//当前item位置
        // The item is taken before the deletion, so its bean can still be handed to onDelete after
        // the adapter has removed it.
        MediaViewPageItem item = mediaViewPageAdapter.getPrimaryItem();//获取当前item
        mediaViewPageAdapter.delete(currPos);//从适配器中删除
        mediaViewPageAdapter.notifyDataSetChanged();//更新数据
        numberIndicator.setMax(viewPager.getAdapter().getCount());//设置最大值
        numberIndicator.setNumber(viewPager.getCurrentItem());//设置当前第几个

        //判空
        if (mediaViewPageAdapter.getList().size() == 0) {
            baseLaout.setVisibility(GONE);
            if (onDismiss != null) {
                onDismiss.onDismiss();
            }
        }

        if (onDelete != null) {
            onDelete.onDelete(view, item.getData());
        }
    }

    /**
     * 显示删除按钮
     */
    public void setDeleteShow(boolean isShow) {
        if (isShow) {
            delete.setVisibility(VISIBLE);
        } else {
            delete.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener is told the new value before super applies it. It fires only for this
        // view's own visibility, not for the inner layout hidden by dismiss or the back button.
        if (onVisibilityChange != null) {
            onVisibilityChange.onVisibilityChange(visibility);
        }
        super.setVisibility(visibility);
    }

    private OnVisibilityChange onVisibilityChange;

    /*
    生命周期分发给各个item
     */
    private void setState(int state, Configuration newConfig) {
        // Nothing to dispatch before the first setData has built an adapter.
        if (mediaViewPageAdapter == null) {
            return;
        }
        List<MediaViewPageItem> list = mediaViewPageAdapter.getItemList();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            // State codes: 1 pause, 2 resume, 3 destroy, 4 configuration change, 5 back press; any
            // other value is ignored.
            switch (state) {
                case 1://onPause
                    list.get(i).onPause();
                    break;
                case 2://onResume
                    list.get(i).onResume();
                    break;
                case 3:
                    list.get(i).onDestroy();
                    break;
                case 4:
                    list.get(i).onConfigurationChanged(newConfig);
                    break;
                case 5://按返回键
                    list.get(i).onBackPressed();
                    break;
            }
        }
    }

    public void onPause() {
        setState(1, null);
    }

    public void onResume() {
        setState(2, null);
    }

    public void onDestroy() {
        setState(3, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes newConfig on, so pages receive it in onConfigurationChanged.
        setState(4, newConfig);
    }

    public void onBackPressed() {
        setState(5, null);
    }

    public interface OnVisibilityChange {
        void onVisibilityChange(int visibility);
    }

    /**
     * Checks the inner layout rather than this view, so after dismiss it returns false even while
     * the view itself stays visible.
     */
    public boolean isShowing() {
        return baseLaout.getVisibility() == VISIBLE;
    }

    /**
     * Same steps as the back button, but without the fade animation.
     */
    public void dismiss() {
        baseLaout.setVisibility(GONE);
        if (mediaViewPageAdapter != null && mediaViewPageAdapter.getItemList() != null && mediaViewPageAdapter.getItemList().size() > 0) {
            for (MediaViewPageItem item : mediaViewPageAdapter.getItemList()) {
                item.stop();
            }
        }
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    public interface OnDismiss {
        void onDismiss();
    }

    private OnDismiss onDismiss;
    private OnDelete onDelete;

    public interface OnDelete {
        void onDelete(View view, MediaBean data);
    }

    public void setOnVisibilityChange(OnVisibilityChange onVisibilityChange) {
        this.onVisibilityChange = onVisibilityChange;
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }
}
