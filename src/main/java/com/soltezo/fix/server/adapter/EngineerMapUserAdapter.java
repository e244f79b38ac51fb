/*
 * Fills each row of an engineer list shown with a map, giving the engineer's head image, name and
 * a status text. The constructor sets up the shared ImageLoader and the head-image display
 * options, and getItemLayoutId and getViewHoder give the base adapter the row layout and the
 * holder. For each position, showPosition reads the item and calls setHead, which sets the name
 * and starts loading the image. It then writes the text from the user's name and the point time.
 * The loader's callbacks later call setImageVisibility, which hides the name once a picture has
 * loaded.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.MyUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 工程师详情地图   工程师列表
 */

public class EngineerMapUserAdapter extends BaseListViewAdapter {
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public EngineerMapUserAdapter(Context context, List list) {
        super(context, list);
        //头像加载启动
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
        // ImageLoader is a process-wide singleton, so the loader and configuration used here are
        // shared with every other caller of getInstance.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        options = ImageUtil.getDisplayHeadImageOptions();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.map_point_item;
    }

    public class ViewHoder extends MyBaseViewHolder {

        /**
         * 工程师头像
         */
        @BindView(R.id.map_ponit_img)
        CircleImageView imageView;

        /**
         * 工程师名
         */
        @BindView(R.id.map_ponit_name)
        TextView name;

        /**
         * 描述信息
         */
        @BindView(R.id.map_ponit_text)
        TextView text;

        public ViewHoder(View v) {
            super(v);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // Items must be WorkUserBean.ListBean instances; any other type fails the cast.
            WorkUserBean.ListBean listBean = (WorkUserBean.ListBean) EngineerMapUserAdapter.this.getItem(position);
            // A missing item or user returns before any view is touched, so the row keeps whatever
            // it showed before.
            if (listBean == null || listBean.getUser() == null)
                return;

            //头像   名字
            setHead(listBean.getUser().getHead_img(), listBean.getUser().getName());


            // Without a point there is no time, so 0 is passed to checkTime in its place.
            if (listBean.getPoint() == null) {
                text.setText(TimeUtils.checkTime(listBean.getUser().getName(), 0L));
            } else {
                //描述详情    工程师状态
                text.setText(TimeUtils.checkTime(listBean.getUser().getName(), listBean.getPoint().getTime()));
            }
        }

        public void setHead(String HEAD_IMG_URL, String Name) {
            name.setText(MyUtils.check(Name));
            // A null or empty address skips loading and leaves both the image view and the name
            // visible.
            if (HEAD_IMG_URL != null && !TextUtils.isEmpty(HEAD_IMG_URL)) {
                imageLoader.displayImage(HEAD_IMG_URL, imageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        setImageVisibility(false);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        setImageVisibility(true);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } else {
                setImageVisibility(false);
            }
        }

        /**
         * hasUrl is true only from onLoadingComplete, and then the picture replaces the name.
         * Otherwise both stay visible, so the name still shows when there is no picture. The start
         * and cancel callbacks do not call this, so they leave visibility unchanged.
         */
        private void setImageVisibility(boolean hasUrl) {
            if (hasUrl) {
                imageView.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
            }
        }
    }
}
