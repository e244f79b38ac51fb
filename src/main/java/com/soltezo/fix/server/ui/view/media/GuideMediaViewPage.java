/*
 * Full-screen media preview built on a ViewPager. setData merges image, video and audio beans into
 * one list, converts the caller's index within one type into a position in that list, and shows
 * the pager over a fresh MediaViewPageAdapter. Host lifecycle calls (pause, resume, destroy,
 * configuration change, back) are fanned out to every page item through setState, and leaving
 * through the back icon or dismiss stops every item and notifies OnDismiss. Paging keeps a number
 * indicator in step, resumes the newly selected item and stops the current one once a drag starts.
 * Lifecycle calls do nothing until setData has created an adapter.
 */
package com.soltezo.fix.server.ui.view.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.MediaViewPageAdapter;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.ui.view.indicator.CircleIndicator;
import com.soltezo.fix.server.ui.view.indicator.NumberIndicator;

import java.util.ArrayList;
import java.util.List;

public class GuideMediaViewPage extends RelativeLayout {

    private Context context;
    /**
     * Only handed on to the adapter in setData, so setActivity has to be called before setData.
     */
    private Activity activity;

    private View baseView;
    private RelativeLayout baseLaout;
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private NumberIndicator numberIndicator;

    private ImageView back;
    private TextView btn;

    /**
     * Fade-out attached to the content layout when the back icon is pressed.
     */
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);


    /**
     * Null until setData runs; methods outside setData that touch page items check it first.
     */
    private MediaViewPageAdapter mediaViewPageAdapter;

    /**
     * 上一次滑动的偏移位置，相对上一次滑动到的位置
     */
    private int lastValue = -1;

    /**
     * 当前的滑动方向
     * false:向右,true:向左
     * 只能得到当前的滑动方向，无法得到手指动作位置的方向，比如手指向右滑动，但是滑动了一点又向回滑，本变量依然为true
     */
    private boolean isLeft = true;


    public GuideMediaViewPage(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public GuideMediaViewPage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        init();
    }

    public void setActivity(Activity activity) {

        this.activity = activity;
    }

    private void init() {

        // With attachToRoot set to true the inflater returns this view itself, so baseView is this
        // RelativeLayout and hiding it goes through the overridden setVisibility.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_guide_media_viewpager, this, true);
        viewPager = (ViewPager) baseView.findViewById(R.id.v_media_viewpager_vp);
        baseLaout = (RelativeLayout) baseView.findViewById(R.id.v_media_viewpager_ly);
        circleIndicator = (CircleIndicator) baseView.findViewById(R.id.v_media_viewpager_indicator);
        numberIndicator = (NumberIndicator) baseView.findViewById(R.id.v_media_viewpager_number_indicator);
        back = (ImageView) baseView.findViewById(R.id.v_media_back);
        btn = (TextView) baseView.findViewById(R.id.v_media_viewpager_setting);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                baseLaout.setAnimation(out);
                // Only the inner layout is hidden, so the overridden setVisibility and its
                // OnVisibilityChange callback are not triggered here; isShowing reads this same
                // layout.
                baseLaout.setVisibility(GONE);

                if (mediaViewPageAdapter != null && mediaViewPageAdapter.getItemList() != null && mediaViewPageAdapter.getItemList().size() > 0) {

                    for (MediaViewPageItem item : mediaViewPageAdapter.getItemList()) {
                        item.stop();
                    }

                }

                if (onDismiss != null) {

                    onDismiss.onDismiss();

                }

            }
        });

        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClick != null) {

                    // Hides the whole view, which does run the overridden setVisibility; this
                    // happens only when an OnClick listener has been set.
                    baseView.setVisibility(GONE);
                    onClick.OnClick(v);

                }

            }
        });


    }

    @Override
    public void setVisibility(int visibility) {

        // The listener sees the new value before it is applied.
        if (onVisibilityChange != null) {

            onVisibilityChange.onVisibilityChange(visibility);

        }

        super.setVisibility(visibility);

    }

    /**
     * 设置状态
     *
     * @param state
     */
    private void setState(int state, Configuration newConfig) {


        // Codes 1 to 5 map to pause, resume, destroy, configuration change and back press, and
        // newConfig is read only for code 4. Nothing happens before setData has created an adapter
        // or while it holds no items.
        if (mediaViewPageAdapter == null) {

            return;

        }

        List<MediaViewPageItem> itemList = mediaViewPageAdapter.getItemList();

        if (itemList == null || itemList.size() == 0) {

            return;
        }

        int count = itemList.size();

        for (int i = 0; i < count; i++) {

            switch (state) {

                case 1:

                    itemList.get(i).onPause();

                    break;
                case 2:

                    itemList.get(i).onResume();

                    break;
                case 3:

                    itemList.get(i).onDestroy();

                    break;
                case 4:

                    itemList.get(i).onConfigurationChanged(newConfig);

                    break;
                case 5:

                    itemList.get(i).onBackPressed();


                    break;

            }

        }
    }

    public void onPause() {

        setState(1, null);
    }

    public void onResume() {

        setState(2, null);
    }

    public void onDestroy() {

        setState(3, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        setState(4, newConfig);
    }

    public void onBackPressed() {

        setState(5, null);
    }


    /**
     * 是否正在显示
     */
    public boolean isShowing() {

        // Reflects the inner content layout, not this view, so hiding the outer view through the
        // settings button leaves this result unchanged.
        return baseLaout.getVisibility() == VISIBLE;
    }

    /**
     * Same teardown as the back icon, but without attaching the fade animation.
     */
    public void dismiss() {

        baseLaout.setVisibility(GONE);

        if (mediaViewPageAdapter != null && mediaViewPageAdapter.getItemList() != null && mediaViewPageAdapter.getItemList().size() > 0) {

            for (MediaViewPageItem item : mediaViewPageAdapter.getItemList()) {
                item.stop();
            }

        }

        if (onDismiss != null) {

            onDismiss.onDismiss();

        }

    }

    /**
     * Writes the given type onto every bean in place and returns a new list holding those same
     * beans; a null or empty list is returned as it came in.
     */
    private List<MediaBean> setType(List<MediaBean> list, MediaBean.TYPE type) {

        if (list == null || list.size() == 0) {

            return list;

        }

        List<MediaBean> s = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            list.get(i).setType(type);
            s.add(list.get(i));

        }

        return s;

    }

    /**
     * @param type   类型
     * @param images 图片集合
     * @param videos 视频集合
     * @param audios 音频集合
     */
    public void setData(View view, int position, MediaBean.TYPE type, List<MediaBean> images, List<MediaBean> videos, List<MediaBean> audios) {


        images = setType(images, MediaBean.TYPE.IMAGE);
        videos = setType(videos, MediaBean.TYPE.VIDEO);
        audios = setType(audios, MediaBean.TYPE.AUDIO);

        // The merged order is all images, then videos, then audios, and the adapter pages through
        // it in that order.
        List<MediaBean> list = new ArrayList<>();
        /**
         * 图片的个数
         */
        int imageS = 0;
        /**
         * 音频个数
         */
        int audioS = 0;
        /**
         * 视频个数
         */
        int videoS = 0;

        if (images != null && images.size() > 0) {

            imageS = images.size();
            list.addAll(images);
        }

        if (videos != null && videos.size() > 0) {

            videoS = videos.size();
            list.addAll(videos);
        }

        if (audios != null && audios.size() > 0) {

            audioS = audios.size();
            list.addAll(audios);
        }

        // position 是在所属类型内的下标，换算成在合并列表中的下标
        switch (type) {

            case IMAGE:

                break;
            // AUDIO has no break, so it adds the video count and then falls into VIDEO to add the
            // image count. With 3 images, 2 videos and audio index 1, the merged position is 1 + 2
            // + 3 = 6.
            case AUDIO:

                position += videoS;

            case VIDEO:

                position += imageS;

                break;
            // Any other type opens on the first page.
            default:

                position = 0;

                break;

        }

        baseLaout.setVisibility(VISIBLE);

        // Each call builds a new adapter, replacing any earlier one along with its item list.
        mediaViewPageAdapter = new MediaViewPageAdapter(context, activity, list, view, false);

        // Keeps up to ten pages on each side of the current one attached instead of destroying
        // them while paging.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(mediaViewPageAdapter);
        numberIndicator.setMax(viewPager.getAdapter().getCount());
        // Set before the listener is attached, so onPageSelected does not fire for the opening
        // page and does not resume it; the indicator is updated by hand at the end instead.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // i1 is the pixel offset of the scroll. While it grows from the last call, isLeft
                // becomes true, otherwise false; a zero fraction means the page has settled, so
                // the direction is left as it was.
                if (v != 0) {

                    if (lastValue >= i1) {
                        isLeft = false;
                    } else if (lastValue < i1) {
                        isLeft = true;
                    }

                }

                /**存储上次滑动的位置
                 */
                lastValue = i1;

            }

            @Override
            public void onPageSelected(int i) {

                numberIndicator.setNumber(i);
                // Resumes the page that just became selected, with i indexing the adapter's item
                // list.
                mediaViewPageAdapter.getItemList().get(i).onResume();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

                /**
                 * 开始拖动时停止当前页的播放
                 */
                if (i == 1) {

                    // State 1 equals ViewPager.SCROLL_STATE_DRAGGING, and the primary item is the
                    // page on screen when the drag begins.
                    mediaViewPageAdapter.getPrimaryItem().stop();

                }

            }
        });


        // Needed because the listener was attached after the opening page was set.
        numberIndicator.setNumber(viewPager.getCurrentItem());

    }

    /**
     * Host callbacks, null until their setters run; the code null-checks them before calling.
     */
    private OnVisibilityChange onVisibilityChange;
    private OnClick onClick;
    private OnDismiss onDismiss;
    private OnDelete onDelete;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnVisibilityChange(OnVisibilityChange onVisibilityChange) {
        this.onVisibilityChange = onVisibilityChange;
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Receives the visibility value passed to this view's setVisibility, before it takes effect.
     */
    public interface OnVisibilityChange {

        void onVisibilityChange(int state);

    }

    public interface OnClick {

        void OnClick(View v);

    }

    public interface OnDismiss {

        void onDismiss();

    }

    public interface OnDelete {

        void onDelete(View v, MediaBean mediaBean);

    }


}
