/*
 * Shows videos in a horizontal RecyclerView through a VideoListAdapter and passes item clicks on
 * to an onClickEven listener. Each setOrderVideo variant does the same work. It hides the whole
 * view when the list is null or empty. Otherwise it builds a fresh adapter from the list and
 * rebinds click forwarding. clean() swaps in an adapter built with a null list. getVideoList and
 * getVideoListLoc read the adapter's show list back, so they return null until some setter or
 * clean() has created an adapter.
 */
package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.VideoListAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.UpAudioBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class VideoListView extends BaseView {

    private Context context;

    private View baseView;

    private RecyclerView recyclerView;

    VideoListAdapter videoListAdapter;

    /**
     * Copies built by the two setOrderVideo overloads. setOrderVideoLoc hands its list to the
     * adapter without touching this field.
     */
    List<MediaBean> videoList = null;


    /**
     * May be null. Item clicks are then dropped without error.
     */
    private onClickEven onClickEven;

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init must run here so recyclerView exists before any setter, clean() or notifyData()
        // uses it.
        init();
    }


    @Override
    public void load() {


        // REPORT and CHECK_POINT always show the view, and the other listed types defer to
        // checkVisibility(). Any type not listed leaves visibility as it was.
        switch (type) {
            case REPORT:
            case CHECK_POINT:
                setVisibility(View.VISIBLE);
                break;
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
                setVisibility(checkVisibility());
                break;
        }

    }

    @Override
    public void clean() {
        // Resets by replacing the adapter instead of clearing it, so the old items and the old
        // click listener go with the old adapter.
        videoListAdapter = new VideoListAdapter(context, null);
        recyclerView.setAdapter(videoListAdapter);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_video_list, this, true);

        recyclerView = baseView.findViewById(R.id.v_video_list_recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The horizontal orientation lays the video items out side by side in one scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);


    }

    public void setOrderVideo(OrderDetailBean orderDetailBean) {
        List<MediaBean> list = orderDetailBean.getOrder().getVideo_list();
        // An empty or null list hides the view and keeps whatever adapter was already set.
        if (list == null || list.size() < 1) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);

        // Each entry becomes a new MediaBean that holds only the full path as its URL. Unlike the
        // list overload, this one does not copy the id.
        videoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setUrl(list.get(i).getFull_path());
            videoList.add(mediaBean);
        }
        videoListAdapter = new VideoListAdapter(context, videoList);
        recyclerView.setAdapter(videoListAdapter);

        // The listener goes on each new adapter. Without it, clicks on a rebuilt list would not
        // reach onClickEven.
        videoListAdapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int tage, int position, MediaBean data, List showList, boolean notifyGrid) {
                if (onClickEven != null) {
                    // All six adapter arguments are passed through unchanged.
                    onClickEven.onVideoClick(view, tage, position, data, showList, notifyGrid);
                }
            }
        });


    }


    public void setOrderVideo(List<MediaBean> list) {
        if (list == null || list.size() < 1) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);

        videoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setUrl(list.get(i).getFull_path());
            // The id is copied as well as the URL here.
            mediaBean.setId(list.get(i).getId());
            videoList.add(mediaBean);
        }
        videoListAdapter = new VideoListAdapter(context, videoList);
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int tage, int position, MediaBean data, List showList, boolean notifyGrid) {
                if (onClickEven != null) {
                    onClickEven.onVideoClick(view, tage, position, data, showList, notifyGrid);
                }
            }
        });

    }


    public void setOrderVideoLoc(List<MediaBean> list) {
        if (list == null || list.size() < 1) {
            setVisibility(GONE);
            return;
        }

        // Visibility comes from load() and the current type, not a forced VISIBLE as in the other
        // setters.
        load();

        // hasData is true only for two or more entries. For example, a list of 1 gives false and a
        // list of 2 gives true.
        if (list.size() > 1) {
            hasData = true;
        } else {
            hasData = false;
        }
        recyclerView.setVisibility(VISIBLE);

        // The caller's list object goes to the adapter as given, with no copy made here.
        videoListAdapter = new VideoListAdapter(context, list);
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int tage, int position, MediaBean data, List showList, boolean notifyGrid) {
                if (onClickEven != null) {
                    onClickEven.onVideoClick(view, tage, position, data, showList, notifyGrid);
                }
            }
        });


    }


    public void setOnClickEven(VideoListView.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public void notifyData() {
        // Does nothing before an adapter exists.
        if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
        }
    }


    public LinearLayout getAdd_ll() {
        // Reads from the adapter with no null check, so call this only after a setter or clean()
        // has created one.
        return videoListAdapter.getLl_add();
    }

    /**
     * Keeps only show-list items that have a local video file, turning each into an UpAudioBean of
     * file name, id and seconds. It returns null when there is no adapter or an empty show list,
     * but an empty list when no item has a file. For example, 3 items of which 1 has a file give a
     * list of 1.
     */
    public List<UpAudioBean> getVideoListLoc() {

        if (videoListAdapter == null) {
            return null;
        }
        List<MediaBean> showList = videoListAdapter.getShowList();
        if (showList == null || showList.size() < 1) {
            return null;
        }

        List<UpAudioBean> audioBeanList = new ArrayList<>();

        for (MediaBean mediaBean : showList) {
            if (mediaBean.getFileVideo() != null) {
                audioBeanList.add(
                        new UpAudioBean(mediaBean.getFileVideo().getName(), mediaBean.getId(), mediaBean.getSeconds())
                );
            }
        }

        return audioBeanList;
    }

    /**
     * 获取视频列表
     */
    public List<MediaBean> getVideoList(){
        // Returns the adapter's own show list, or null when no adapter exists yet.
        if (videoListAdapter != null){
            return videoListAdapter.getShowList();
        }
        return null;
    }


    @Override
    public int viewId() {
        return Constants.ORDER_VIDEO;
    }

    @Override
    public int haveBottom() {
        return 0;
    }


    /**
     * Same parameters as BaseMediaAdapter.OnItemClickListener.onItemClick, so adapter clicks pass
     * straight through.
     */
    public interface onClickEven {
        void onVideoClick(View view, int tage, int position, MediaBean data, List showList, boolean notifyGrid);
    }


}
