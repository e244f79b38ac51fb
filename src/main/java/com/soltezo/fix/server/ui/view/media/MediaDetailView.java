/*
 * Wraps a MediaView under a title bar with an add button, and feeds it either images or videos
 * while forwarding their taps to one outside listener. Each setter records the media kind in
 * media_type and hides the whole widget on an empty list. Otherwise it marks the matching child
 * list as having data, fills it, and installs a listener that reports the MediaView as the tapped
 * view. A tap on the add button reports media_type and the current item count, so a setter must
 * run before the button does anything. load and setAddVisble together decide from the inherited
 * type whether the add button appears.
 */
package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.ui.view.BaseView;

import java.util.List;

public class MediaDetailView extends BaseView {

    private TextView title;
    private MediaView mediaView;
    private onClickEven onClickEven;
    private ImageView add;
    private TextView line;

    private View rootView;

    private List<OrderImageBean> list;
    private List<OrderImageBean> list_video;

    /**
     * Set by the last setter called, even when its list was empty. It is null until then, and
     * while null the add button does nothing.
     */
    private TYPE media_type;

    private LinearLayout linearLayout;

    @Override
    public int viewId() {
        return 1110;
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    private Context context;

    @Override
    public void load() {
        // REPORT shows the add button only when the model bean reports have == 1. Each branch
        // passes false, so every load also clears addLock. Types not listed leave the button
        // untouched.
        switch (type) {
            case REPORT:
                if (getModelBean() != null && getModelBean().getHave() == 1) {
                    setAddVisble(View.VISIBLE, false);
                } else {
                    setAddVisble(View.GONE, false);
                }
                break;
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_ORDER:
            case DETAIL_TASK:
                // For DETAIL_ORDER and DETAIL_TASK the value from checkVisibility has no effect,
                // because setAddVisble forces GONE for those types.
                setAddVisble(checkVisibility(), false);
                break;
            case DEAL_REPORT:
            case DETAIL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setAddVisble(View.GONE, false);
                break;
        }
    }

    @Override
    public void clean() {

    }

    public enum TYPE {
        VIDEO,
        IMAGE,
        AUDIO
    }

    public MediaDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_media_detail, this, true);
        linearLayout = rootView.findViewById(R.id.v_media_detail_top_title);
        title = rootView.findViewById(R.id.v_media_detail_title);
        mediaView = rootView.findViewById(R.id.v_media_detail_mediaview);
        line = rootView.findViewById(R.id.v_describe_h_listview_line);
        add = rootView.findViewById(R.id.v_media_detail_add);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 添加图片或视频
                if (onClickEven != null && media_type != null) {
                    // The count passed along is the current number of images or videos. For AUDIO
                    // or a null media_type nothing is sent.
                    switch (media_type) {
                        case IMAGE:
                            // The image count comes from getImageList, which only setOrderPic
                            // fills. After setOrderPicLoc alone it still reflects whatever
                            // setOrderPic last stored.
                            onClickEven.mediaAdd(media_type,
                                    mediaView.getImageListView().getImageList().size());
                            break;
                        case VIDEO:
                            // The video count is read from the list stored in the video list view.
                            onClickEven.mediaAdd(media_type,
                                    mediaView.getVideoListView().getVideoList().size());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Applies one visibility value to the title bar, the divider line and both lines inside
     * MediaView, so they show or hide together.
     */
    public void setTopTitle(int top) {
        linearLayout.setVisibility(top);
        line.setVisibility(top);
        mediaView.setLine(top, top);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /**
     * Only stored by setAddVisble and returned by isAddLock. The add button's click handler does
     * not read it.
     */
    private boolean addLock = false;

    public void setAddVisble(int visble, boolean addGetMediaLock) {
        // Detail and deal-report types hide the button whatever value is passed. With type still
        // null, the argument is applied as it is. The lock is stored in every case.
        if (type!=null){
            switch (type) {
                case DETAIL_ORDER:
                case DETAIL_TASK:
                case DETAIL_REPORT:
                case DEAL_REPORT:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_REPORT_INSPECTION:
                case DETAIL_REPORT_INSPECTION:
                    add.setVisibility(View.GONE);
                    break;
                default:
                    add.setVisibility(visble);
                    break;
            }
        }else {
            add.setVisibility(visble);
        }

        addLock = addGetMediaLock;
    }

    public void setTitle(String txt) {
        title.setText(txt);
    }

    public void setOrderVide(List<MediaBean> list_video) {
        media_type = TYPE.VIDEO;
        // media_type is set before this check, so even an empty list switches the add button to
        // VIDEO.
        if (list_video == null || list_video.size() < 1) {
            // rootView is this widget itself, since it was inflated with attachToRoot true.
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        // The child list is marked as having data before it is filled.
        mediaView.getVideoListView().setHasData(true);
        mediaView.getVideoListView().setVisibility(View.VISIBLE);
        mediaView.getVideoListView().setOrderVideo(list_video);
        // When forwarding, the tapped item's view is swapped for mediaView, so listeners receive
        // the container. Each call replaces the previous listener.
        mediaView.getVideoListView().setOnClickEven(new VideoListView.onClickEven() {
            @Override
            public void onVideoClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                if (onClickEven != null) {
                    onClickEven.onVideoClick(mediaView, postion, type, mediaBean, list, has);
                }
            }
        });
    }

    public void setOrderVideLoc(List<MediaBean> list_video) {
        media_type = TYPE.VIDEO;
        if (list_video == null || list_video.size() < 1) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        mediaView.getVideoListView().setHasData(true);
        mediaView.getVideoListView().setVisibility(View.VISIBLE);
        // Same as setOrderVide, except that the MediaBean items go to setOrderVideoLoc as they
        // are.
        mediaView.getVideoListView().setOrderVideoLoc(list_video);
        mediaView.getVideoListView().setOnClickEven(new VideoListView.onClickEven() {
            @Override
            public void onVideoClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                if (onClickEven != null) {
                    onClickEven.onVideoClick(mediaView, postion, type, mediaBean, list, has);
                }
            }
        });
    }

    public void setOrderPic(List<OrderImageBean> list) {
        media_type = TYPE.IMAGE;
        if (list == null || list.size() < 1) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }
        mediaView.getImageListView().setHasData(true);
        mediaView.getImageListView().setVisibility(View.VISIBLE);
        // Order images go through ImageListView.setOrderPic, which converts them and keeps them
        // for the add-button count.
        mediaView.getImageListView().setOrderPic(list);
        mediaView.getImageListView().setOnClickEven(new ImageListView.onClickEven() {
            @Override
            public void onImgClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                if (onClickEven != null) {
                    onClickEven.onImgClick(mediaView, postion, type, mediaBean, list, has);
                }
            }
        });
    }

    public void setOrderPicLoc(List<MediaBean> list) {
        media_type = TYPE.IMAGE;
        if (list == null || list.size() < 1) {
            rootView.setVisibility(View.GONE);
            return;
        } else {
            rootView.setVisibility(View.VISIBLE);
        }

        mediaView.getImageListView().setHasData(true);
        mediaView.getImageListView().setVisibility(View.VISIBLE);
        // Passing MediaBean items through setOrderPicLoc lets ImageListView's load decide
        // visibility by type.
        mediaView.getImageListView().setOrderPicLoc(list);
        mediaView.getImageListView().setOnClickEven(new ImageListView.onClickEven() {
            @Override
            public void onImgClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                if (onClickEven != null) {
                    onClickEven.onImgClick(mediaView, postion, type, mediaBean, list, has);
                }
            }
        });
    }

    public List<OrderImageBean> getList() {
        return list;
    }

    public boolean isAddLock() {
        return addLock;
    }

    public void setOnClickEven(onClickEven even) {
        this.onClickEven = even;
    }

    /**
     * Callback for taps on items and on the add button. Despite its parameter name, mediaAdd
     * receives the media kind and the current item count.
     */
    public interface onClickEven {
        void onImgClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has);

        void onVideoClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has);

        void onAudioClick();

        void mediaAdd(TYPE type, int position);//点击添加
    }

}
