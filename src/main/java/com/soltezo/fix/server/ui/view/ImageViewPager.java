/*
 * An overlay image pager. setOnItemCilck2 or setOnItemCilck3 takes a list and a start position,
 * makes the fly container visible, builds a new PagerAdapterForLoc over that list, binds both
 * indicators to the pager and jumps to the position. The overlay closes in three ways: dismiss, a
 * tap on the pager, or the adapter's flyDismiss callback, and only the tap skips onDismiss. The
 * delete button removes the current page through the adapter and reports its index to
 * onDeleteClick, which needs a show call to have created the adapter first.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PagerAdapterForLoc;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.ui.view.indicator.CircleIndicator;
import com.soltezo.fix.server.ui.view.indicator.NumberIndicator;
import com.soltezo.fix.server.ui.view.photoview.Info;

import java.util.List;

public class ImageViewPager extends RelativeLayout {

    private Info mInfo;

    private Context context;
    private View baseView;
    private ViewPager vp;
    private RelativeLayout fly;
    private CircleIndicator circleIndicator;
    private NumberIndicator numberIndicator;
    private ImageView delete;
    /**
     * Optional; when set, it is called by every close path except a tap on the pager.
     */
    private onDismiss onDismiss;
    /**
     * While this is null, the delete path does nothing at all.
     */
    private OnDeleteClick onDeleteClick;

    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    /**
     * Set on fly just before the adapter's close callback hides it.
     */
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    private PagerAdapterForLoc pagerAdapterForLoc;

    /**
     * Stays null until a show call; getCustomerItem returns whatever list was passed last.
     */
    private List<CustomerIten> curls = null;

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_image_viewpager, this, true);

        vp = baseView.findViewById(R.id.v_image_viewpager_vp);
        fly = baseView.findViewById(R.id.v_image_viewpager_ly);
        circleIndicator = baseView.findViewById(R.id.v_image_viewpager_indicator);
        numberIndicator = baseView.findViewById(R.id.v_image_viewpager_number_indicator);
        delete = baseView.findViewById(R.id.v_image_viewpager_delete);

        // This runs while onDeleteClick is still null, so it returns at once, before any adapter
        // exists.
        showDelete();


    }

    public boolean isShowing() {
        // Reports only the container's state, so hiding fly from any path counts as closed.
        return fly.getVisibility() == VISIBLE;
    }

    public void dismiss() {
        fly.setVisibility(GONE);
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    public List<CustomerIten> getCustomerItem() {
        return curls;
    }

    public void setOnItemCilck2(View clickview, int position, List<CustomerIten> curls, Info info) {
        this.curls = curls;
        fly.setVisibility(VISIBLE);
        pagerAdapterForLoc = new PagerAdapterForLoc(context, curls, info);
        vp.setAdapter(pagerAdapterForLoc);
        // The indicators are bound after the adapter is set, so they read the new page count.
        circleIndicator.setViewPager(vp);
        numberIndicator.setViewPager(vp);
        vp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the overlay without calling onDismiss, unlike dismiss and the adapter
                // callback.
                fly.setVisibility(GONE);
            }
        });

        // ViewPager clamps an out-of-range position to the first or last page.
        vp.setCurrentItem(position);

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDelete();
            }
        });

        pagerAdapterForLoc.setflyDismiss(new PagerAdapterForLoc.flyDismiss() {
            @Override
            public void flyDismiss() {
                fly.setAnimation(out);
                fly.setVisibility(GONE);
                if (onDismiss != null) {
                    onDismiss.onDismiss();
                }
            }
        });
    }


    public void setOnItemCilck3(View clickview, int position, List<CustomerIten> curls, Info info) {
        this.curls = curls;
        fly.setVisibility(VISIBLE);
        // Same as setOnItemCilck2 except that the adapter gets the extra argument 1; the rest of
        // the wiring repeats it step for step.
        pagerAdapterForLoc = new PagerAdapterForLoc(context, curls, info, 1);
        vp.setAdapter(pagerAdapterForLoc);
        circleIndicator.setViewPager(vp);
        numberIndicator.setViewPager(vp);
        vp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fly.setVisibility(GONE);
            }
        });

        vp.setCurrentItem(position);

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDelete();
            }
        });

        pagerAdapterForLoc.setflyDismiss(new PagerAdapterForLoc.flyDismiss() {
            @Override
            public void flyDismiss() {
                fly.setAnimation(out);
                fly.setVisibility(GONE);
                if (onDismiss != null) {
                    onDismiss.onDismiss();
                }
            }
        });
    }

    private void showDelete() {
        if (onDeleteClick != null) {
            // Example: with five pages and index 3 showing, index 3 is removed, the adapter is
            // refreshed, and the number indicator is rebound so it shows the new total of four.
            int position = vp.getCurrentItem();
            pagerAdapterForLoc.delete(position);
            pagerAdapterForLoc.notifyDataSetChanged();
            numberIndicator.setViewPager(vp);

            // Removing the last page closes the overlay and calls onDismiss before onDeleteClick
            // runs.
            if (pagerAdapterForLoc.getList().size() == 0) {
                fly.setVisibility(GONE);
                if (onDismiss != null) {
                    onDismiss.onDismiss();
                }
            }
            // The listener receives the index the page had before it was removed.
            onDeleteClick.onDeleteClick(position);
        }
    }

    public interface onDismiss {
        void onDismiss();
    }

    public void setonDismiss(onDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface OnDeleteClick {
        void onDeleteClick(int pos);
    }

    public void setOnDeleteClick(OnDeleteClick onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
    }

    /**
     * Only changes visibility; tapping still deletes nothing unless onDeleteClick is set.
     */
    public void setDeleteShow() {
        delete.setVisibility(VISIBLE);
    }

    public void setDeleteGone() {
        delete.setVisibility(GONE);
    }

}
