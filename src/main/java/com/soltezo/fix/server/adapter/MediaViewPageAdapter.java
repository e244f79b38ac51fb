/*
 * Serves a ViewPager with one MediaViewPageItem page per MediaBean, building pages on demand and
 * tracking the ones attached. instantiateItem builds a page through make and adds it to the
 * container and to itemList; destroyItem removes it from both. setPrimaryItem records the page the
 * pager is showing so callers can reach it. Because getItemPosition returns POSITION_NONE, every
 * page is rebuilt after setList calls notifyDataSetChanged. Tapping a page's photo calls the
 * ClickDismiss listener; when the view passed to the constructor is a PhotoView, the photo first
 * animates toward it.
 */
package com.soltezo.fix.server.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.viewpager.widget.PagerAdapter;

import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.ui.view.media.MediaViewPageItem;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class MediaViewPageAdapter extends PagerAdapter {

    private List<MediaBean> mediaBeans;

    private Context context;

    private Activity activity;

    private boolean showDelete;

    private List<MediaViewPageItem> itemList;

    /**
     * View the pager was opened from; only when it is a PhotoView does a tap animate toward its
     * info before dismissing.
     */
    private View mView;

    private int type = 0;

    private MediaViewPageItem mCurrentView;

    /**
     * A single fade-in animation object, started on every page that make builds.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);

    private ClickDismiss clickDismiss;

    private MediaViewPageItem.OnDelete onDelete;

    public MediaViewPageAdapter(Context context, Activity activity, List<MediaBean> mediaBeans, View view, boolean showDelete) {
        this.itemList = new ArrayList<>();
        this.mediaBeans = mediaBeans;
        this.context = context;
        this.activity = activity;
        this.showDelete = showDelete;
        this.mView = view;
    }

    public List<MediaBean> getList() {
        return this.mediaBeans;
    }

    public void setList(List<MediaBean> list) {
        this.mediaBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Removes the item from the backing list only and does not notify the pager, so the caller
     * must call notifyDataSetChanged. An out-of-range index throws from the list.
     */
    public void delete(int po) {
        mediaBeans.remove(po);
    }

    @Override
    public int getCount() {
        if (mediaBeans == null) {
            return 0;
        } else {
            return mediaBeans.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Returns null for a null or empty list; a position past the end of a non-empty list still
     * throws.
     */
    public MediaBean getMediaItem(int position) {
        if (mediaBeans == null || mediaBeans.size() == 0) {
            return null;
        } else {
            return mediaBeans.get(position);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the object that instantiateItem returned, so this cast holds.
        mCurrentView = (MediaViewPageItem) object;
    }

    public MediaViewPageItem getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each data change, so pages
        // pick up their new positions after a delete.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MediaViewPageItem item = make(container, position);
        // Pages are added here and removed again in destroyItem.
        itemList.add(item);
        return item;
    }

    private MediaViewPageItem make(ViewGroup container, int position) {
        MediaViewPageItem item = new MediaViewPageItem(activity);

        MediaBean mediaItem = getMediaItem(position);

        // Writes the page index onto the bean itself. getMediaItem returns null for an empty list,
        // but the pager requests no page while getCount is 0.
        mediaItem.setPosition(position);

        item.setData(mediaItem);

        item.startAnimation(in);

        item.setDeleteBtnShow(showDelete);

        container.addView(item);

        item.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the tapped photo; it animates to the source view's info, and the dismiss
                // callback runs only when the animation's Runnable fires.
                if (mView instanceof PhotoView) {
                    ((PhotoView) v).animaTo(((PhotoView) mView).getInfo(), new Runnable() {
                        @Override
                        public void run() {
                            if (clickDismiss != null) {
                                clickDismiss.clickDismiss();
                            }
                        }
                    });
                } else {
                    if (clickDismiss != null) {
                        clickDismiss.clickDismiss();
                    }
                }
            }
        });

        return item;
    }

    public MediaViewPageItem.OnDelete getOnDelete() {
        return onDelete;
    }

    public void setOnDelete(MediaViewPageItem.OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    public List<MediaViewPageItem> getItemList() {
        return itemList;
    }

    public void setClickDismiss(ClickDismiss clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    public interface ClickDismiss {
        void clickDismiss();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The reverse of instantiateItem: removing the object from itemList keeps that list
        // limited to pages currently attached.
        container.removeView((View) object);
        itemList.remove(object);
    }

}
