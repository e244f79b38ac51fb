/*
 * Shows a worker's position on the map from the map_point layout: a title, a name label and a
 * circular head image. setHead fills the title and name from the user in the bean and the time of
 * the track point, then loads the head image with Universal Image Loader.
 * onImageLoadFinish.loadFinish is called on load failure, on load completion, and when there is no
 * image URL. A cancelled load only logs.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.track.query.entity.Point;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MapPointView extends LinearLayout {


    private Context context;
    private View baseView;
    public TextView title;
    public TextView name;
    public CircleImageView circleImageView;

    /**
     * The loader is the shared ImageLoader singleton and is initialised with a default
     * configuration. The display options come from ImageUtil.
     */
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public MapPointView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.map_point, this, true);
        title = baseView.findViewById(R.id.map_ponit_text);
        name = baseView.findViewById(R.id.map_ponit_name);
        circleImageView = baseView.findViewById(R.id.map_ponit_img);

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
                .build();
        //Initialize ImageLoader with configuration.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(configuration);
        options = ImageUtil.getDisplayHeadImageOptions();
    }

    public void setHead(Point point, WorkUserBean.ListBean bean,OnImageLoadFinish onImageLoadFinish) {
        long r_time;
        // A null point is passed on as time 0.
        if (point==null){
            r_time = 0;
        }else {
            r_time=point.getTime();
        }
        // bean is used here before the null checks further down, so a null bean throws here; a
        // null user gives no name.
        String userName = bean.getUser() != null ? bean.getUser().getName() : "";
        // TimeUtils.checkTime builds the title from the user name and the time. The name label
        // receives the name after MyUtils.check.
        title.setText(TimeUtils.checkTime(userName,r_time));
        name.setText(MyUtils.check(userName));


        // A load is attempted only when the user has a non-empty head image URL. Otherwise the
        // no-image branch below runs immediately.
        if (bean != null && bean.getUser() != null && bean.getUser().getHead_img() != null && !TextUtils.isEmpty(bean.getUser().getHead_img())) {
            imageLoader.displayImage(bean.getUser().getHead_img(), circleImageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    Logutils.e("map**Started**"+ bean.getUser().getHead_img());
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    Logutils.e("map**Failed**"+ bean.getUser().getHead_img());
                    setImageVisibility(false);

                    // onImageLoadFinish is called without a null check on every path except
                    // cancellation, so callers must always pass one.
                    onImageLoadFinish.loadFinish();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    Logutils.e("map**Complete**"+ bean.getUser().getHead_img());

                    setImageVisibility(true);

                    onImageLoadFinish.loadFinish();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    Logutils.e("map**Cancelled**"+ bean.getUser().getHead_img());
                }
            });

        } else {
            Logutils.e("map**NoImage**" );

            setImageVisibility(false);

            onImageLoadFinish.loadFinish();
        }
    }

    /**
     * true shows the image and hides the name. false leaves both the image and the name visible.
     */
    private void setImageVisibility(boolean isShow) {
        if (isShow) {
            circleImageView.setVisibility(VISIBLE);
            name.setVisibility(GONE);
        } else {
            circleImageView.setVisibility(VISIBLE);
            name.setVisibility(VISIBLE);
        }
    }
    /**
     * Signals that setHead has finished setting up the head image, or has found that there is none
     * to load.
     */
    public interface OnImageLoadFinish{
        void loadFinish();
    }
}
