/*
 * Displays a list of MediaBean videos as thumbnails, where an item flagged by isShowTake stands
 * for the add cell instead of a video. For that cell, showPosition hides it once the shown list
 * exceeds the maximum. For a video, it shows a thumbnail from a local bitmap or loads one through
 * Universal Image Loader from an image URL derived from the video URL. The cell of the take row
 * bound last is kept on the adapter and returned by getLl_add.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VideoListAdapter extends BaseMediaAdapter {

    /**
     * Holds the add cell of the take row bound most recently; it stays null until a take row is
     * bound.
     */
    protected LinearLayout linearLayout;

    /**
     * The value -1 means no limit was given, and the first bound take row then loads the limit
     * from UserUtils.videoMax() and keeps it.
     */
    private int max = -1;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * These options are shared by every remote thumbnail load and are obtained from ImageUtil once
     * per adapter.
     */
    private DisplayImageOptions options = ImageUtil.getCircularDisplayImageOptions();

    public VideoListAdapter(Context context, List<MediaBean> list) {
        super(context, list);
    }

    public VideoListAdapter(Context context, List<MediaBean> list, int max) {
        super(context, list);
        this.max = max;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
    }

    @Override
    public LinearLayout getLl_add() {
        return linearLayout;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_video_list;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_video_list_video)
        protected PhotoView photoView;
        @BindView(R.id.i_video_list_take)
        protected LinearLayout linearLayout;
        @BindView(R.id.i_video_list_play)
        protected ImageView play;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            MediaBean model = getItemBean(position);

            if (model.isShowTake()) {
                // This overwrites the adapter field with this holder's cell, so getLl_add points
                // at whichever take row was bound last.
                VideoListAdapter.this.linearLayout = linearLayout;
            }


            if (model.isShowTake()) {

                if (max == -1) {
                    max = UserUtils.videoMax();
                }

                // The comparison is strict: with max 3, a shown list of 4 hides the add cell while
                // a list of 3 still shows it.
                if (getShowList().size() > max) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                play.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);

                // A bitmap already held by the bean is used directly, and no image load is
                // started.
                if (model.getmIconPath() != null) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoView.setImageBitmap(model.getmIconPath());
                } else {
                    String imgPath = model.getUrl();
                    // The fixed query suffix is appended to the video URL, and the resulting
                    // address is loaded as an image into the PhotoView.
                    imgPath = imgPath + "?vframe/png/offset/1";
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageLoader.displayImage(imgPath, photoView, options);
                }
            }

        }
    }
}
