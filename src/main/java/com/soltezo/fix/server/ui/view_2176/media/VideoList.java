/*
 * Custom LinearLayout that inflates a labelled, four-column grid of video items and gives it a
 * list of MediaBean built from caller data. Each setData call turns the input into new MediaBean
 * objects holding only url and id, and stores them in the shared videoList field. It then installs
 * a new VideoListAdapter with the click listener. The limit overload may put a capture placeholder
 * (showTake) at index 0. getVideoList, getVideoList2 and reportAddVideo read that field or the
 * adapter afterwards, so they expect a setData call to have run first.
 */
package com.soltezo.fix.server.ui.view_2176.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.VideoListAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemImageBean;
import com.soltezo.fix.server.ui.view.AlignTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：视频list
 */
public class VideoList extends LinearLayout {
    /**
     * inflate with attachToRoot true returns this layout itself, so setting baseView's visibility
     * shows or hides the whole widget.
     */
    private View baseView;

    public AlignTextView left_text;//左边文本

    public TextView left_text2;//左边文本

    public TextView left_text_red_star;//左边文本可空

    public RecyclerView recycler_view;//内容列表

    VideoListAdapter videoListAdapter;

    /**
     * Null until setData runs; getVideoList may hand this very list to callers.
     */
    List<MediaBean> videoList = null;
    private Context context;

    /**
     * init must run before initAttributes, because initAttributes writes into the label views that
     * init looks up.
     */
    public VideoList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public VideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    /**
     * XML attributes are not read here, so both labels keep whatever visibility the inflated
     * layout gives them.
     */
    public VideoList(Context context) {
        super(context);
        this.context = context;
        init();

    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_video_list_2176, this, true);
        recycler_view = baseView.findViewById(R.id.recycler_view);
        left_text = baseView.findViewById(R.id.left_text);//左边文本
        left_text2 = baseView.findViewById(R.id.left_text2);//左边文本
        left_text_red_star = baseView.findViewById(R.id.left_text_red_star);//左边文本可空

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recycler_view.setLayoutManager(gridLayoutManager);


    }

    private void initAttributes(AttributeSet attrs) {
        // Values are read by raw index into the row_view styleable. A missing visibility attribute
        // defaults to 2, which setVisibility maps to GONE, so each label stays hidden unless the
        // XML sets it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.row_view);
        String left_text_content = typedArray.getString(7);//左边文本
        int text_left_type = typedArray.getInt(8, 2);//左边文本是否可见
        int text_left_type2 = typedArray.getInt(9, 2);//左边文本是否可见

        if (!TextUtils.isEmpty(left_text_content)) {
            left_text.setText(left_text_content);
            left_text2.setText(left_text_content);
        }
        setVisibility(left_text, text_left_type);
        setVisibility(left_text2, text_left_type2);

    }

    /**
     * 0 → VISIBLE, 1 → INVISIBLE, 2 → GONE; any other value leaves the view as it is.
     */
    private void setVisibility(View view, int visibilityType) {
        switch (visibilityType) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);//隐藏并占位
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
    }

    /**
     * 显示视频列表
     */
    public void setData(List<MediaBean> videos, int limit, boolean hasTakeVideo, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);
        // getVideoList also stores its result in the videoList field, so when no placeholder is
        // added the adapter gets that converted list. Example: limit 3, two videos and
        // hasTakeVideo true → [placeholder, v1, v2]; with three videos → [v1, v2, v3].
        List<MediaBean> tempVideoList = getVideoList(videos);
        if (hasTakeVideo && tempVideoList.size() < limit) {
            videoList = new ArrayList<>();
            MediaBean videoBean = new MediaBean();
            videoBean.setShowTake(true);
            videoList.add(videoBean);
            videoList.addAll(tempVideoList);
        }
        videoListAdapter = new VideoListAdapter(context, videoList, limit);
        recycler_view.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 显示视频列表
     */
    public void setData(List<MediaBean> videos, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);
        videoList = getVideoList(videos);
        videoListAdapter = new VideoListAdapter(context, videoList);
        recycler_view.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 显示视频列表
     */
    public void setDataForProjectProblemImage(List<ProjectProblemImageBean> videos, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);
        videoList = getVideoListForProjectProblemImage(videos);
        videoListAdapter = new VideoListAdapter(context, videoList);
        recycler_view.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Only full_path (as url) and id are copied into new beans, and the result also replaces the
     * videoList field. videos must not be null.
     */
    private List<MediaBean> getVideoList(List<MediaBean> videos) {
        videoList = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            MediaBean videoBean = new MediaBean();
            videoBean.setUrl(videos.get(i).getFull_path());//设置视频路径
            videoBean.setId(videos.get(i).getId());//设置视频id
            videoList.add(videoBean);
        }
        return videoList;
    }

    /**
     * 获取显示图片的数据
     */
    private List<MediaBean> getVideoListForProjectProblemImage(List<ProjectProblemImageBean> videos) {
        videoList = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            MediaBean bean = new MediaBean();
            bean.setUrl(videos.get(i).getUrl());//设置视频路径
            bean.setId(videos.get(i).getId());//设置视频id
            videoList.add(bean);
        }
        return videoList;
    }

    /**
     * 获取视频的路径的数据
     */
    public List<MediaBean> getVideoList() {
        // With a placeholder at index 0, this returns a new list of the other items in reverse
        // order, e.g. [take, A, B, C] → [C, B, A]. Without a placeholder it returns the field
        // itself, unreversed, or null if no data was ever set.
        List<MediaBean> data = new ArrayList<>();
        if (videoList != null && videoList.size() > 0 && videoList.get(0).isShowTake()) {
            //是拍摄添加的
            for (int i = videoList.size() - 1; i > 0; i--) {
                data.add(videoList.get(i));
            }
            return data;
        } else {
            return videoList;
        }
    }

    public List<MediaBean> getVideoList2() {
        // Unlike getVideoList, this returns a new, non-null, reversed list in every case: [take,
        // A, B] → [B, A], [A, B] → [B, A], and null or empty → [].
        List<MediaBean> data = new ArrayList<>();
        if (videoList != null && videoList.size() > 0 && videoList.get(0).isShowTake()) {
            //是拍摄添加的
            for (int i = videoList.size() - 1; i > 0; i--) {
                data.add(videoList.get(i));
            }
            return data;
        }

        if (videoList != null && videoList.size() > 0) {
            for (int i = videoList.size() - 1; i >= 0; i--) {
                data.add(videoList.get(i));
            }
            return data;
        }

        return data;
    }


    /**
     * 添加视频
     */
    public void reportAddVideo(MediaBean path, int limitImage) {
        // The field is reset first, so it stays empty if there is no adapter yet. The new item is
        // appended to the list getDataList returns. A placeholder is put in front only while the
        // count stays below limitImage: with limit 3, two items after adding → [take, a, b], while
        // three items → [a, b, c].
        videoList = new ArrayList<>();
        if (videoListAdapter != null) {
            List<MediaBean> data = videoListAdapter.getDataList();
            data.add(path);
            if (data.size() < limitImage) {
                MediaBean videoBean = new MediaBean();
                videoBean.setShowTake(true);
                videoList.add(videoBean);
            }
            videoList.addAll(data);
            videoListAdapter.setList(videoList);
        }
    }

    public List<MediaBean> reversal(List<MediaBean> listRaw) {
        // Null in gives null out; otherwise a new list in reverse order, with the input left
        // untouched.
        if (listRaw == null) {
            return null;
        }
        List<MediaBean> result = new ArrayList<>();

        for (int i = listRaw.size() - 1; i >= 0; i--) {
            result.add(listRaw.get(i));
        }

        return result;

    }
}
