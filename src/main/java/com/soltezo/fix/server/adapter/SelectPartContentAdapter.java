/*
 * Fills the rows of a part list from PartBean items; getItemLayoutId and getViewHoder hand the
 * base adapter the row layout and the holder. For each position the ViewHolder takes the bean and
 * sets text, visibility, colors and the photo. Optional sections (name title, specification, unit
 * price, serial number, photo) show only when their bean field has text, and the creator marker
 * shows only for source type 3. A caller registers an onClickEven through setOnClickEven to hear
 * about photo taps; the callback is read at tap time, so it may be set after rows are bound.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

//右侧标准配件选择，高色值配件列表
public class SelectPartContentAdapter extends BaseAdapter {
    /**
     * Loader instance used for every row's photo; options controls how those images are displayed.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Photo click callback. It is null until setOnClickEven is called, and taps are ignored while
     * it is null.
     */
    private onClickEven onClickEven;

    public SelectPartContentAdapter(Context context, List list) {
        super(context, list);
        options = ImageUtil.getDisplayFautltribeImage50Options();
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_content_part;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    //显示每一个条目

    public class ViewHolder extends MyBaseViewHolder {


        @BindView(R.id.i_select_content_part_img_title)
        TextView image_title; //标题
        @BindView(R.id.i_select_content_part_img)
        PhotoView image; //图片


        @BindView(R.id.part_check)
        TextView check; //勾选
        @BindView(R.id.i_select_content_bg)
        LinearLayout linearLayout; //整个父布局
        @BindView(R.id.i_select_content_part_name_title)
        TextView name_title; //配件名称标题
        @BindView(R.id.i_select_content_part_name)
        TextView name; //配件名称
        @BindView(R.id.i_select_content_enginner)
        TextView enginnerAdd; //对我创建标识

        @BindView(R.id.i_select_content_part_sn_ly)
        LinearLayout snLinearLayout; //序列号父布局
        @BindView(R.id.i_select_content_part_sn_title)
        TextView sn_title;//序列号标题
        @BindView(R.id.i_select_content_part_sn)
        TextView sn; //序列号

        @BindView(R.id.i_select_content_part_detail_ly)
        LinearLayout detailLinearLayout; //型号规格父布局
        @BindView(R.id.i_select_content_part_detail_title)
        TextView detail_title; //型号规格标题
        @BindView(R.id.i_select_content_part_detail)
        TextView detail; //型号规格

        @BindView(R.id.i_select_content_part_price_ly)
        LinearLayout priceLinearLayout; //单价父布局
        @BindView(R.id.i_select_content_part_price_title)
        TextView price_title;
        @BindView(R.id.i_select_content_part_price)
        TextView price; //单价

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // A null item returns early and leaves the row showing whatever it was last bound to.
            final PartBean bean = (PartBean) getItemBean(position);

            if (bean == null) {
                return;
            }

            //配件名称
            if (!TextUtils.isEmpty(bean.getName())) {
                name_title.setVisibility(View.VISIBLE);
            } else {
                name_title.setVisibility(View.GONE);
            }
            // The name text is set even when empty, so the previous bean's name is always
            // replaced.
            name.setText(bean.getName());

            //型号规格
            String detailStr = "";
            if (!TextUtils.isEmpty(bean.getSpecification())) {
                detailStr = detailStr + bean.getSpecification();
            }

            if (!TextUtils.isEmpty(detailStr)) {
                detailLinearLayout.setVisibility(View.VISIBLE);
                detail_title.setVisibility(View.VISIBLE);
            } else {
                detail_title.setVisibility(View.GONE);
                detailLinearLayout.setVisibility(View.GONE);
            }
            detail.setText(detailStr);

            //选中
            if (bean.isCheck()) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.fragment_bg));
                check.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                check.setVisibility(View.INVISIBLE);
            }

            //单价
            if (bean.getUnit_price() != null && !TextUtils.isEmpty(bean.getUnit_price())) {
                priceLinearLayout.setVisibility(View.VISIBLE);
                price.setText("￥" + bean.getUnit_price());
            } else {
                priceLinearLayout.setVisibility(View.GONE);
            }

            //序列号
            if (bean.getSerial_number() != null && !TextUtils.isEmpty(bean.getSerial_number())) {
                snLinearLayout.setVisibility(View.VISIBLE);
                sn.setText(bean.getSerial_number());
            } else {
                snLinearLayout.setVisibility(View.GONE);
            }

            //对我创建标识
            if (bean.getSource_type() == 3) {
                enginnerAdd.setVisibility(View.VISIBLE);
            } else {
                enginnerAdd.setVisibility(View.GONE);
            }

            //图片
            if (!TextUtils.isEmpty(bean.getImage_save_path())) {
                image_title.setVisibility(View.VISIBLE);
                image.setVisibility(View.VISIBLE);
            } else {
                image_title.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
            }

            // The load is requested on every bind, even when the path is empty and the view is
            // hidden, so the photo view always gets this bean's request.
            imageLoader.displayImage(bean.getImage_save_path(), image, options);

            // Each bind replaces the previous listener. The new one captures this row's bean, so
            // the callback receives the bean bound when the listener was set.
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (onClickEven != null) {
                        onClickEven.onImgClick(view, bean);
                    }
                }
            });




        }

        //检查参数
        private boolean checkFirst(String status) {
            if (status.equals("0")) {
                return true;
            }
            return false;
        }

    }

    public interface onClickEven {
        void onImgClick(View view, PartBean bean);
    }

    /**
     * Stores the single photo callback. Calling again replaces it, and passing null turns photo
     * taps off.
     */
    public void setOnClickEven(SelectPartContentAdapter.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

}
