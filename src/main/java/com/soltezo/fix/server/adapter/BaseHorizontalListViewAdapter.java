/*
 * Shows picked images and an add button in a horizontal list built from CustomerIten entries, in
 * reverse order so the last entry is shown first. Every row uses one layout holding both a
 * PhotoView and an add layout, and getView shows the image or the add layout, never both. The add
 * layout is hidden once the list holds more than size entries. getLl_add returns the add layout of
 * the add row bound most recently, null until one is bound.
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

/**
 * 自定义横向Listview适配器/
 * 用于选择图片，可新增一个图片
 */
public class BaseHorizontalListViewAdapter extends CustomerAdapter {

    private int size = 4;//加号显示限制

    private Context context;

    //数据源
    private List<CustomerIten> mDatas;

    private LinearLayout ll;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public BaseHorizontalListViewAdapter(Context context, List<CustomerIten> mDatas, int size) {
        this.context = context;
        this.mDatas = mDatas;

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();

        // A zero or negative size keeps the default of 4.
        if (size > 0) {
            this.size = size;
        }
    }

    /**
     * Returns the same list object the adapter reads, so changes made to it show after the next
     * notifyDataSetChanged.
     */
    public List<CustomerIten> getDataList() {
        return this.mDatas;
    }

    @Override
    public int getCount() {
        // mDatas is read directly and must not be null.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 2131493220L;
    }

    /**
     * 具体Item的显示界面，数据倒序显示
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.i_h_listview, parent, false);

            viewHolder.mImg = convertView
                    .findViewById(R.id.im);

            viewHolder.ll_add = convertView
                    .findViewById(R.id.ll_add);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reversed index: with 3 entries, position 0 reads index 2 and position 2 reads index 0.
        CustomerIten iten = mDatas.get(mDatas.size() - 1 - position);

        if (iten.is_showadd) {
            // Records the add-button layout of the add row bound most recently.
            ll = viewHolder.ll_add;

            //显示添加按钮，超过数量限制时隐藏
            if (mDatas.size() > size) {
                // The count includes the add entry itself: with size 4, four images plus the add
                // entry make 5, which hides the button, while three images plus it make 4 and keep
                // it.
                viewHolder.ll_add.setVisibility(View.GONE);
            } else {
                viewHolder.ll_add.setVisibility(View.VISIBLE);
            }

            viewHolder.mImg.setVisibility(View.GONE);

            // Returning here skips image loading, so the add row's hidden PhotoView keeps any
            // image from its earlier use.
            return convertView;

        } else {

            viewHolder.ll_add.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.VISIBLE);

        }
        // A bitmap in mIconPath is shown in preference to Url; both branches call disenable and
        // set center-crop first.
        if (iten.mIconPath != null) {

            viewHolder.mImg.disenable();
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.mImg.setImageBitmap(iten.mIconPath);
        } else {
            viewHolder.mImg.disenable();
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(iten.Url, viewHolder.mImg, options);
        }


        return convertView;
    }

    /**
     * 返回最近显示的添加按钮布局
     */
    public LinearLayout getLl_add() {
        return ll;
    }

    /**
     * 设置数据源
     */
    public void setDataList(List<CustomerIten> mDatas) {
        // The list is stored as given, not copied.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * 自定义ViewHolder
     */
    private class ViewHolder {

        PhotoView mImg;
        LinearLayout ll_add;
    }


}
