/*
 * Shows a list of images, one per row, each item being a URL string. The image is loaded into the
 * row's ImageView through Universal Image Loader. The display options from ImageUtil and the
 * loader singleton are fetched once in the constructor and shared by all rows. The list must hold
 * Strings, since showPosition casts each item.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 收款码
 */

public class PayCodeAdapter extends BaseAdapter {
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    public PayCodeAdapter(Context context, List mList) {
        super(context, mList);
        options = ImageUtil.getDisplaVisiterOptions();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        // The position is not passed on; this holder uses the one-argument base constructor.
        return new ViewHoder(view);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_pay_code_image)
        ImageView imageView;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            String url = (String) getItemBean(position);
            // The item is cast to String, so any other item type throws ClassCastException here.
            // The URL is handed to the loader with the shared options.
            imageLoader.displayImage(url, imageView, options);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_pay_code;
    }
}
