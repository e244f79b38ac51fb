/*
 * Shows a horizontal strip of images in a RecyclerView and passes taps on them to one listener.
 * Data arrives in one of two forms: server order images, which setOrderPic converts to MediaBean
 * items, or ready MediaBean items through setOrderPicLoc. Both attach the default ImageListAdapter
 * unless an outside BaseMediaAdapter was supplied, which then serves every later call. notifyData,
 * getAdd_ll and getImageListLoc act on whichever adapter is active, and load decides visibility
 * from the inherited type.
 */
package com.soltezo.fix.server.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ImageListAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ImageListView extends BaseView {

    private View baseView;
    private RecyclerView recyclerView;
    /**
     * Filled only by setOrderPic with the converted items. setOrderPicLoc and clean leave it as it
     * was, so it stays null until setOrderPic runs with a non-empty list.
     */
    List<MediaBean> imageList = null;
    ImageListAdapter imageListAdapter;
    private onClickEven onClickEven;
    private Context context;

    /**
     * Outside adapter given through the two-argument setOrderPicLoc. Nothing here clears it once
     * set, so every later fill, clean, refresh and lookup goes to it instead of imageListAdapter.
     */
    BaseMediaAdapter imageListAdapterOther = null;

    @Override
    public void load() {
        // Report, add and deal order/task screens defer to checkVisibility. Detail and most
        // deal-report screens hide the strip, and check-point and OTHER force it visible. Types
        // not listed leave the current visibility as it is.
        switch (type) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
                setVisibility(checkVisibility());
                break;
            case DEAL_REPORT:
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
                setVisibility(View.GONE);
                break;
            case CHECK_POINT:
                setVisibility(View.VISIBLE);
                break;
            case OTHER:
                setVisibility(View.VISIBLE);
                break;
        }
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    public void clean() {
        // Clearing the default adapter means replacing it with a fresh one built with a null list,
        // while the outside adapter is reused with its list set to null.
        if (imageListAdapterOther == null) {
            imageListAdapter = new ImageListAdapter(context, null);
            recyclerView.setAdapter(imageListAdapter);
        } else {
            imageListAdapterOther.setList(null);
            recyclerView.setAdapter(imageListAdapterOther);
        }
    }

    @Override
    public int viewId() {
        return Constants.ORDER_IMAGE;
    }

    @Override
    public int haveBottom() {
        return 0;
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so baseView.setVisibility
        // below hides or shows the whole widget.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_image_list,
                this, true);

        recyclerView = baseView.findViewById(R.id.v_image_list_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal, so the thumbnails scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOrderPic(List<OrderImageBean> list) {
        // Unlike setOrderPicLoc, this path sets visibility directly and never calls load, so the
        // type-based rules are skipped.
        if (list == null || list.size() < 1) {
            baseView.setVisibility(View.GONE);
            return;
        } else {
            baseView.setVisibility(View.VISIBLE);
        }

        recyclerView.setVisibility(View.VISIBLE);
        imageList = new ArrayList<>();

        // Each OrderImageBean becomes a MediaBean carrying its image URL, id and classify name as
        // caption, in the same order.
        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = new MediaBean();
            mediaBean.setUrl(list.get(i).getImg_url());
            mediaBean.setId(list.get(i).getId());
            mediaBean.setText(list.get(i).getClassify_name());
            imageList.add(mediaBean);
        }

        // A new default adapter is built on each fill, so its listener must be attached again. The
        // outside adapter simply gets its listener replaced.
        if (imageListAdapterOther == null) {
            imageListAdapter = new ImageListAdapter(context, imageList);
            recyclerView.setAdapter(imageListAdapter);
            imageListAdapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                    if (onClickEven != null){
                        onClickEven.onImgClick(view,postion,type,mediaBean,list,has);
                    }
                }
            });
        } else {
            imageListAdapterOther.setList(imageList);
            recyclerView.setAdapter(imageListAdapterOther);
            imageListAdapterOther.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                    if (onClickEven != null){
                        onClickEven.onImgClick(view,postion,type,mediaBean,list,has);
                    }
                }
            });
        }
    }

    public void setOrderPicLoc(List<MediaBean> list, BaseMediaAdapter baseMediaAdapter) {
        // Stores the adapter before delegating, so the one-argument overload takes the
        // outside-adapter branch.
        this.imageListAdapterOther = baseMediaAdapter;
        setOrderPicLoc(list);
    }

    public void setOrderPicLoc(List<MediaBean> list) {
        if (list == null || list.size() < 1) {
            setVisibility(GONE);
            return;
        } else{
            // On a non-empty list visibility is left to load, so a detail-type screen stays hidden
            // even when items exist.
            load();
        }

        // hasData is true only for two or more items. A list of 1 sets it false, and a list of 3
        // sets it true.
        if (list.size() > 1){
            hasData = true;
        }else {
            hasData = false;
        }

        recyclerView.setVisibility(View.VISIBLE);

        // The caller's list is handed to the adapter directly, without conversion.
        if (imageListAdapterOther == null) {
            imageListAdapter = new ImageListAdapter(context, list);
            recyclerView.setAdapter(imageListAdapter);
            imageListAdapter.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                    if (onClickEven != null){
                        onClickEven.onImgClick(view,postion,type,mediaBean,list,has);
                    }
                }
            });
        } else {
            imageListAdapterOther.setList(list);
            recyclerView.setAdapter(imageListAdapterOther);
            imageListAdapterOther.setOnItemClickListener(new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, int type, MediaBean mediaBean, List list, boolean has) {
                    if (onClickEven != null){
                        onClickEven.onImgClick(view,postion,type,mediaBean,list,has);
                    }

                }
            });
        }
    }

    public void setOnClickEven(ImageListView.onClickEven even) {
        this.onClickEven = even;
    }

    /**
     * With no adapter created yet, this does nothing.
     */
    public void notifyData() {
        if (imageListAdapterOther == null) {
            if (imageListAdapter!=null){
                imageListAdapter.notifyDataSetChanged();
            }
        } else {
            imageListAdapterOther.notifyDataSetChanged();
        }
    }

    /**
     * Needs an adapter to exist, so a fill method or clean has to run first. The returned layout
     * comes from that adapter.
     */
    public LinearLayout getAdd_ll(){
        if (imageListAdapterOther == null) {
            return imageListAdapter.getLl_add();
        } else {
            return imageListAdapterOther.getLl_add();
        }
    }

    /**
     * Returns the active adapter's shown list, or null when no adapter exists yet. This can differ
     * from getImageList, which only reflects setOrderPic.
     */
    public List<MediaBean> getImageListLoc() {
        if (imageListAdapterOther == null) {
            if (imageListAdapter!=null){
                return imageListAdapter.getShowList();
            }
        } else {
            return imageListAdapterOther.getShowList();
        }
        return null;
    }

    public List<MediaBean> getImageList() {
        return imageList;
    }

    /**
     * Callback for image taps. The arguments are passed straight through from the adapter's item
     * click.
     */
    public interface onClickEven {
        void onImgClick(View view, int position,int type,MediaBean bean,List list,boolean isHaveAdd);
    }
}
