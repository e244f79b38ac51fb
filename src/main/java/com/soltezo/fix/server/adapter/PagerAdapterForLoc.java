/*
 * Pages through a list of images in a ViewPager, one zoomable PhotoView per page. Each page shows
 * the item's in-memory bitmap when there is one, and otherwise loads its Url through the image
 * loader. With type 0, the default, pages run in reverse list order, so page 0 shows the last list
 * entry, and delete uses the same mapping. Tapping a page calls animaTo with the stored Info and a
 * runnable that invokes the flyDismiss callback, if one is set.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.viewpager.widget.PagerAdapter;

import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PagerAdapterForLoc extends PagerAdapter {

    private List<CustomerIten> urls;
    private Context context;
    protected ImageLoader imageLoader;
    private Info mInfo;
    private DisplayImageOptions options;
    /**
     * One fade-in animation object is shared by every page this adapter creates.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    private flyDismiss flyDismiss;
    /**
     * Type 0 maps page p to list index size-1-p, and any other value uses p directly. For example,
     * with 4 items and type 0, page 0 shows index 3 and page 3 shows index 0.
     */
    private int type = 0;//为0时按倒序显示

    /**
     * This constructor leaves type at 0, so it always gives reverse order.
     */
    public PagerAdapterForLoc(Context context, List<CustomerIten> urls, Info info) {
        this.urls = urls;
        this.context = context;
        this.mInfo = info;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage74Options();
    }

    public PagerAdapterForLoc(Context context, List<CustomerIten> urls, Info info,int type) {
        this.urls = urls;
        this.type = type;
        this.context = context;
        this.mInfo = info;
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage74Options();
    }

    public List<CustomerIten> getList() {
        return urls;
    }

    /**
     * Replaces the list and notifies the pager; because getItemPosition returns POSITION_NONE,
     * every page is then rebuilt.
     */
    public void setList(List<CustomerIten> list) {
        urls = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry shown at the given page, using the same mapping as instantiateItem: with 4
     * items and type 0, delete(0) removes index 3. Nothing is notified here, so the pager only
     * sees the change after notifyDataSetChanged or setList.
     */
    public void delete(int position) {
        if (type==0) {
            urls.remove(urls.size()-1-position);
        }else{
            urls.remove(position);
        }

    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(context);
        if (type==0) {
            // A non-null mIconPath bitmap is shown directly; otherwise the item's Url is loaded
            // with the shared options.
            if (urls.get(urls.size()-1-position).mIconPath != null) {
                photoView.setImageBitmap(urls.get(urls.size() - 1 - position).mIconPath);
            } else {
                imageLoader.displayImage(urls.get(urls.size() - 1 - position).Url, photoView, options);
            }
        }else{
            if (urls.get(position).mIconPath != null) {
                photoView.setImageBitmap(urls.get(position).mIconPath);
            } else {
                imageLoader.displayImage(urls.get(position).Url, photoView, options);
            }
        }
        photoView.enable();
        photoView.startAnimation(in);
        // The view must be added to the container before it is returned, and returning it lets
        // isViewFromObject match it later.
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoView photoView = (PhotoView) v;
                // The runnable reads flyDismiss only when it runs, so a listener set after this
                // page was built is still used, and a null listener is skipped.
                photoView.animaTo(mInfo, new Runnable() {

                    @Override
                    public void run() {
                        if (flyDismiss != null) {
                            flyDismiss.flyDismiss();
                        }
                    }
                });
            }
        });
        return photoView;
    }

    public void setflyDismiss(flyDismiss flyDismiss) {
        this.flyDismiss = flyDismiss;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Callback invoked by the runnable that a page hands to animaTo when it is tapped.
     */
    public interface flyDismiss {
        void flyDismiss();
    }

}
