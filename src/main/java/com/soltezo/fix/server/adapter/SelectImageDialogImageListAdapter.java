/*
 * Shows media items where each row is either the take tile (a LinearLayout) or an image in a
 * PhotoView. The base media adapter supplies the items and the shown list, and each ViewHoder
 * picks one of the two views per item. An image is loaded from a bitmap, a drawable id or a URL,
 * tried in that order. The tile of the most recently bound row is kept in the adapter and returned
 * by getLl_add.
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

public class SelectImageDialogImageListAdapter extends BaseMediaAdapter {


    /**
     * Limit on the shown list size before the take tile is hidden. The three-argument constructor
     * replaces this UserUtils default.
     */
    private int imageMax = UserUtils.imageMax();

    private Context context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Holds the tile of whichever row was bound last, not of one fixed row. It stays null until a
     * row is bound.
     */
    private LinearLayout linearLayout;

    public SelectImageDialogImageListAdapter(Context context, List<MediaBean> list) {
        super(context, list);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();
    }

    public SelectImageDialogImageListAdapter(Context context, List<MediaBean> list, int imageMax) {
        super(context, list);
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();
        this.imageMax = imageMax;
    }


    @Override
    public LinearLayout getLl_add() {
        return linearLayout;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_image_dialog_image_list;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v) {
        return new ViewHoder(v);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_image_list_take)
        protected LinearLayout linearLayout;
        @BindView(R.id.i_image_list_image)
        protected PhotoView photoView;

        public ViewHoder(View v) {
            super(v);
        }

        @Override
        public void showPosition(final int position) {

            final MediaBean mediaBean = getItemBean(position);

            // Every bind overwrites the adapter's reference, so after scrolling it points at the
            // latest bound row's tile.
            SelectImageDialogImageListAdapter.this.linearLayout = linearLayout;

            // Both views are reset first, so a recycled row starts in the image state.
            linearLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            if (mediaBean.isShowTake()) {
                // The tile is visible only while the shown list has at most imageMax entries. With
                // imageMax 9, a shown list of 10 hides the tile and a list of 9 shows it.
                if (getShowList().size() > imageMax) {
                    linearLayout.setVisibility(View.GONE);
                    linearLayout.setEnabled(false);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setEnabled(false);
                }
                photoView.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                // Each branch calls photoView.disenable() and crops the image to fill the view. A
                // bitmap from getmIconPath wins, then a drawable id other than -1, and otherwise
                // the URL is loaded through the shared ImageLoader with options.
                if (mediaBean.getmIconPath() != null) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoView.setImageBitmap(mediaBean.getmIconPath());
                } else if (mediaBean.getDrawableID() != -1) {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoView.setImageDrawable(context.getResources().getDrawable(mediaBean.getDrawableID()));
                } else {
                    photoView.disenable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageLoader.displayImage(mediaBean.getUrl(), photoView, options);
                }
            }


        }
    }
}
