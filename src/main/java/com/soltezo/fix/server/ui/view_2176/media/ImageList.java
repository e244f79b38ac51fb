/*
 * Shows a four-column grid of images and can put a take placeholder, a MediaBean with showTake
 * set, at index 0 while there are fewer than imgCount images. The setData variants turn order
 * images, project problem images or MediaBeans into MediaBean lists, build a fresh
 * ImageListAdapter and scroll to the last item. setDataForMediaBean and reportAddImage instead
 * refresh an existing adapter. imageList is shared state: the converter helpers overwrite it as a
 * side effect, the setData variants leave it holding the list handed to the adapter, and
 * getImageList reads it back in reverse without the placeholder.
 */
package com.soltezo.fix.server.ui.view_2176.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ImageListAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.ProjectProblemImageBean;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view_2176.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImageList extends LinearLayout {
    private Context context;
    private View baseView;
    public AlignTextView left_text;
    public HorizontalRecyclerView recycler_view;
    public TextView left_text2, left_text3, left_text_red_star;
    public ImageListAdapter imageListAdapter;

    /**
     * Stays null until a setter runs; in that case getImageList returns an empty list.
     */
    public List<MediaBean> imageList = null;

    public ImageList(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    public ImageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initAttributes(attrs);
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_image_list_2176, this, true);
        recycler_view = baseView.findViewById(R.id.recycler_view);
        left_text = baseView.findViewById(R.id.left_text);
        left_text_red_star = baseView.findViewById(R.id.left_text_red_star);
        left_text2 = baseView.findViewById(R.id.left_text2);
        left_text3 = baseView.findViewById(R.id.left_text3);

        // Lays items out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recycler_view.setLayoutManager(layoutManager);
    }

    private void initAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.row_view);
        String title = typedArray.getString(7);
        int left_show = typedArray.getInt(8, 2);
        int left2_show = typedArray.getInt(9, 2);
        int left3_show = typedArray.getInt(10, 2);
        if (!TextUtils.isEmpty(title)) {
            left_text.setText(title);
            left_text2.setText(title);
            left_text3.setText(title);
        }

        setVisibility(left_text, left_show);
        setVisibility(left_text2, left2_show);
        setVisibility(left_text3, left3_show);
    }

    private void setVisibility(View view, int show) {
        switch (show) {
            case 0:
                view.setVisibility(View.VISIBLE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
        }
    }

    public void setTitle(String title) {
        left_text.setText(title);
        left_text2.setText(title);
        left_text3.setText(title);
    }

    /**
     * Adds a placeholder only when isTake is set and there are fewer than imgCount images; for
     * example, imgCount 4 with three images gives the placeholder plus three items.
     */
    public void setData(List<OrderImageBean> list, int imgCount, boolean isTake, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);

        // getImageList also assigns the field, so when no placeholder is added, the adapter below
        // still receives the converted images.
        List<MediaBean> mediaBeans = getImageList(list);
        if (isTake) {
            if (mediaBeans.size() < imgCount) { //可以再拍
                imageList = new ArrayList<>();
                MediaBean mediaBean = new MediaBean();
                mediaBean.setShowTake(true);

                imageList.add(mediaBean);
                imageList.addAll(mediaBeans);
            }
        }

        // Each call builds a new adapter, which is why the click listener is set again here.
        imageListAdapter = new ImageListAdapter(context, imageList, imgCount);
        recycler_view.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(onItemClickListener);

        recycler_view.scrollToPosition(imageListAdapter.getItemCount() - 1);
    }

    /**
     * Follows the same flow as the order overload, but copies the given MediaBeans into a new list
     * instead of converting them.
     */
    public void setData2(List<MediaBean> list, int imgCount, boolean isTake, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);

        List<MediaBean> mediaBeans = getImageList2(list);
        if (isTake) {
            if (mediaBeans.size() < imgCount) { //可以再拍
                imageList = new ArrayList<>();
                MediaBean mediaBean = new MediaBean();
                mediaBean.setShowTake(true);

                imageList.add(mediaBean);
                imageList.addAll(mediaBeans);
            }
        }

        imageListAdapter = new ImageListAdapter(context, imageList, imgCount);
        recycler_view.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(onItemClickListener);

        recycler_view.scrollToPosition(imageListAdapter.getItemCount() - 1);
    }

    /**
     * Applies no placeholder or limit; the adapter gets the converted images without imgCount.
     */
    public void setData(List<OrderImageBean> list, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);
        imageList = getImageList(list);

        imageListAdapter = new ImageListAdapter(context, imageList);
        recycler_view.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(onItemClickListener);

        recycler_view.scrollToPosition(imageListAdapter.getItemCount() - 1);
    }

    /**
     * Reverses the converted images first, then puts any placeholder in front; for example, input
     * A, B with imgCount 3 and isTake set gives take, B, A.
     */
    public void setDataForProjectProblemImage2(List<ProjectProblemImageBean> list, int imgCount, boolean isTake, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);

        List<MediaBean> mediaBeans = getImageListForProjectProblemImage(list);
        // Both the local and the field point at the reversed copy, which the adapter receives when
        // no placeholder is needed.
        mediaBeans = imageList = reversal(mediaBeans);
        if (isTake) {
            if (mediaBeans.size() < imgCount) { //可以再拍
                imageList = new ArrayList<>();
                MediaBean mediaBean = new MediaBean();
                mediaBean.setShowTake(true);

                imageList.add(mediaBean);
                imageList.addAll(mediaBeans);
            }
        }

        imageListAdapter = new ImageListAdapter(context, imageList);
        recycler_view.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(onItemClickListener);

        recycler_view.scrollToPosition(imageListAdapter.getItemCount() - 1);
    }

    /**
     * Keeps the input order, unlike setDataForProjectProblemImage2.
     */
    public void setDataForProjectProblemImage(List<ProjectProblemImageBean> list, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        baseView.setVisibility(VISIBLE);

        imageList = getImageListForProjectProblemImage(list);

        imageListAdapter = new ImageListAdapter(context, imageList);
        recycler_view.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(onItemClickListener);

        recycler_view.scrollToPosition(imageListAdapter.getItemCount() - 1);
    }

    /**
     * When an adapter exists, rebuilds its data in place. The first call instead creates the
     * adapter from the given list as it is, with no placeholder, and stores that same list in
     * imageList.
     */
    public void setDataForMediaBean(List<MediaBean> list, int imgCount, boolean isTake, BaseMediaAdapter.OnItemClickListener onItemClickListener) {
        if (imageListAdapter != null) {
            imageList = new ArrayList<>();
            // The limit is checked against the incoming list, not against the adapter's current
            // data.
            if (isTake && list.size() < imgCount) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setShowTake(isTake);

                imageList.add(mediaBean);
            }
            imageList.addAll(list);

            imageListAdapter.setList(imageList);
        } else {
            imageList = list;
            imageListAdapter = new ImageListAdapter(context, imageList, imgCount);

            recycler_view.setAdapter(imageListAdapter);
        }

        // A null listener keeps whatever listener the adapter already has.
        if (onItemClickListener != null)
            imageListAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Does nothing before an adapter exists and leaves imageList unchanged, so getImageList still
     * reflects the earlier data.
     */
    public void setDataForMediaBean(List<MediaBean> list) {
        if (imageListAdapter != null) {
            imageListAdapter.setList(list);
        }
    }

    /**
     * Converts each order image to a MediaBean carrying its URL, id and classify name; the new
     * list is also stored in imageList.
     */
    private List<MediaBean> getImageList(List<OrderImageBean> list) {
        imageList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setUrl(list.get(i).getImg_url());
            mediaBean.setId(list.get(i).getId());
            mediaBean.setText(list.get(i).getClassify_name());

            imageList.add(mediaBean);
        }
        return imageList;
    }

    /**
     * Performs the same conversion for project problem images, without a text label.
     */
    private List<MediaBean> getImageListForProjectProblemImage(List<ProjectProblemImageBean> list) {
        imageList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setUrl(list.get(i).getUrl());
            mediaBean.setId(list.get(i).getId());

            imageList.add(mediaBean);
        }
        return imageList;
    }

    /**
     * Makes a shallow copy, so the MediaBean objects are shared with the given list.
     */
    private List<MediaBean> getImageList2(List<MediaBean> list) {
        imageList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            imageList.add(list.get(i));
        }
        return imageList;
    }

    /**
     * Walks imageList backwards and skips a placeholder at index 0; for example, take, A, B, C
     * gives C, B, A, and A, B gives B, A.
     */
    public List<MediaBean> getImageList() {
        List<MediaBean> imgList = new ArrayList<>();
        if (imageList != null && imageList.size() > 0 && imageList.get(0).isShowTake()) {
            // Stopping at i > 0 leaves out index 0, where the placeholder sits.
            for (int i = (imageList.size() - 1); i > 0; i--) { //最后 i > 0
                imgList.add(imageList.get(i));
            }
            return imgList;
        }

        if (imageList != null && imageList.size() > 0) {
            for (int i = (imageList.size() - 1); i >= 0; i--) { //最后加
                imgList.add(imageList.get(i));
            }
        }

        return imgList;
    }


    /**
     * The new image is appended to the adapter's own list, which getDataList gives without the
     * old placeholder.
     */
    public void reportAddImage(MediaBean mediaBean, int imgCount) {
        // imageList is reset first, so with no adapter it ends up empty and nothing is shown.
        imageList = new ArrayList<>();
        if (imageListAdapter != null) {
            List<MediaBean> l = imageListAdapter.getDataList();

            l.add(mediaBean);

            // The count here covers only real images, as getDataList leaves out the placeholder.
            if (l.size() < imgCount) { //可以再拍
                // With imgCount 3, adding the second image gives the placeholder plus two images,
                // while adding the third drops the placeholder.
                MediaBean mediaBean1 = new MediaBean();
                mediaBean1.setShowTake(true);

                imageList.add(mediaBean1);
            }
            imageList.addAll(l);

            imageListAdapter.setList(imageList);
        }
    }

    /**
     * Returns a new list in reverse order and leaves the input untouched; null gives null, and an
     * empty list gives an empty list.
     */
    public List<MediaBean> reversal(List<MediaBean> list){

        if (list == null) return null;

        List<MediaBean> newList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--){
            newList.add(list.get(i));
        }

        return newList;
    }
}
