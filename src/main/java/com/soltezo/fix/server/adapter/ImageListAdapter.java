/*
 * Lays out a grid of media tiles in which one entry may be an add tile instead of a picture. Each
 * row binds a MediaBean. A bean marked as the take item shows the add tile and hides the picture,
 * while any other bean loads its picture from the first source it has and shows its caption when
 * one is set. The holder that binds the take item also passes its add tile to the adapter, which
 * exposes it through getLl_add.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ImageListAdapter extends BaseMediaAdapter {

    /**
     * Defaults to UserUtils.imageMax(), and the three-argument constructor replaces it with
     * maxPage.
     */
    private int imageMax = UserUtils.imageMax();

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Context context;
    /**
     * Stays null until a row showing the take item has been bound.
     */
    private LinearLayout linearLayout;

    public ImageListAdapter(Context context, List<MediaBean> list) {
        super(context, list);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions2();
    }

    public ImageListAdapter(Context context, List<MediaBean> list, int maxPage) {
        super(context, list);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions2();
        imageMax = maxPage;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView) {
        return new ViewHoder(itemView);
    }

    @Override
    public LinearLayout getLl_add() {
        return linearLayout;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_image_list;
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_image_list_image)
        protected PhotoView photoView;

        @BindView(R.id.i_image_list_rl)
        protected RelativeLayout relativeLayout;

        @BindView(R.id.i_image_list_text)
        protected TextView textView;

        @BindView(R.id.i_image_list_take)
        protected LinearLayout linearLayout;

        public ViewHoder(View item) {
            super(item);
        }

        @Override
        public void showPosition(int position) {
            MediaBean mediaBean = getItemBean(position);
            // The outer field follows the holder that last showed the take item, so the adapter's
            // add tile is the row that actually holds it.
            if (mediaBean.isShowTake()) {
                ImageListAdapter.this.linearLayout = linearLayout;
            }

            // Every view's visibility is reset first, so a recycled holder does not keep the state
            // of the bean it showed before.
            linearLayout.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);

            if (mediaBean.isShowTake()) {
                linearLayout.setVisibility(View.VISIBLE);
                // The add tile is shown here but set to disabled.
                linearLayout.setEnabled(false);

                relativeLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);

                photoView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.VISIBLE);

                // Picture sources are tried in a fixed order: an in-memory bitmap, then a drawable
                // resource id where -1 means none, then a full path, and only then the URL through
                // the shared image loader.
                if (mediaBean.getmIconPath() != null) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoView.setImageBitmap(mediaBean.getmIconPath());
                } else if (mediaBean.getDrawableID() != -1) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoView.setImageDrawable(context.getResources().getDrawable(mediaBean.getDrawableID()));
                } else if (!TextUtils.isEmpty(mediaBean.getFull_path())) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageLoader.displayImage(mediaBean.getFull_path(), photoView, options);
                } else {
                    // 网络加载
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageLoader.displayImage(mediaBean.getUrl(), photoView, options);
                }

                // show text
                if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getText())) {
                    textView.setText(mediaBean.getText());
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }

}
