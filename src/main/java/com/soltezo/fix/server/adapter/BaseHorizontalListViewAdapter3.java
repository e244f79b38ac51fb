/*
 * Binds a list of CustomerIten entries to image rows for an AdapterView. Each row inflates
 * i_inquiry_list_lv1_item and keeps its PhotoView in a ViewHolder tag. It then shows either the
 * entry's in-memory bitmap or an image that Universal Image Loader loads from the entry's Url. The
 * list is held by reference and replaced as a whole through setDataList, which triggers a redraw.
 * getCount reads the list's size directly, so the list must not be null.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BaseHorizontalListViewAdapter3 extends CustomerAdapter {

    private List<CustomerIten> mDatas;
    private Context context;
    private LinearLayout ll;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Defaults to 4, and the constructor overrides it only with a positive value: passing 0 or -2
     * keeps 4, while passing 6 stores 6.
     */
    private int size = 4;


    public BaseHorizontalListViewAdapter3(Context context, List<CustomerIten> mDatas, int size) {
        this.context = context;
        this.mDatas = mDatas;
        // This is the shared loader singleton, and Universal Image Loader requires it to be
        // configured before displayImage is first called.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();

        if (size > 0) {
            this.size = size;
        }
    }

    public List<CustomerIten> getDataList() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so a caller that needs the entry reads it from
        // getDataList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {

        // Every position reports the same fixed id, so ids cannot tell rows apart.
        return 2131493224L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // On first use of a row view, it is inflated without attaching it to the parent, since the
        // AdapterView attaches it, and the PhotoView is cached in the tag; recycled views reuse
        // that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.i_inquiry_list_lv1_item, parent, false);

            viewHolder.mImg = (PhotoView) convertView
                    .findViewById(R.id.i_inquiry_list_lv1_item_img);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CustomerIten customerIten = mDatas.get(position);

        // Visibility is reset on each bind because a recycled view may carry whatever state an
        // earlier row left.
        viewHolder.mImg.setVisibility(View.VISIBLE);

        // An entry with a bitmap in mIconPath is shown directly; otherwise the image is fetched
        // from Url with the shared display options.
        if (customerIten.mIconPath != null) {

            viewHolder.mImg.disenable();
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            viewHolder.mImg.setImageBitmap(customerIten.mIconPath);

        } else {

            viewHolder.mImg.disenable();
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(customerIten.Url, viewHolder.mImg, options);
        }
        return convertView;
    }


    private class ViewHolder {
        PhotoView mImg;
    }


    public LinearLayout getLl_add() {
        return ll;
    }

    /**
     * Swaps in the new list reference without copying it and asks the view to rebind all rows.
     */
    public void setDataList(List<CustomerIten> list) {
        mDatas = list;

        notifyDataSetChanged();
    }

}
