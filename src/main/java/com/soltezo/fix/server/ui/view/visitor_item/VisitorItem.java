/*
 * Renders one visitor record as a list row. The constructor inflates the layout and looks up the
 * child views. setData then copies a VisitorBean's avatar, gender, name, mobile and visit times
 * into those views. setBottom shows or hides the bottom strip depending on whether the list holds
 * arrived or unarrived visitors. The image loader and display options are fetched once per item in
 * the constructor and reused by every setData call.
 */
package com.soltezo.fix.server.ui.view.visitor_item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.VisitorListAdapter;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VisitorItem extends LinearLayout {

    private Context context;

    private View rootView;
    private ImageView img_head;
    private TextView tv_name, tv_sex, tv_mobile, tv_time, tv_leave_time;
    private LinearLayout ll_bottom;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public VisitorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself as rootView, so each
        // findViewById below searches the children just added to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.i_visitor_item, this, true);
        img_head = (ImageView) rootView.findViewById(R.id.i_visitor_item_head_img);
        tv_name = (TextView) rootView.findViewById(R.id.i_visitor_item_name);
        tv_sex = (TextView) rootView.findViewById(R.id.i_visitor_item_sex);
        tv_mobile = (TextView) rootView.findViewById(R.id.i_visitor_item_mobile);
        tv_time = (TextView) rootView.findViewById(R.id.i_visitor_item_time);
        tv_leave_time = (TextView) rootView.findViewById(R.id.i_visitor_item_leave_time);
        ll_bottom = (LinearLayout) rootView.findViewById(R.id.i_visitor_item_ll_bottom);
    }

    public void setData(VisitorBean bean) {
        // An empty or null image URL hides the avatar rather than leaving a blank slot. Otherwise
        // the loader fetches the image with the shared options and places it into img_head when
        // ready.
        if (!TextUtils.isEmpty(bean.getVisitor_image())) {
            img_head.setVisibility(View.VISIBLE);
            imageLoader.displayImage(bean.getVisitor_image(), img_head, options);
        } else {
            img_head.setVisibility(View.GONE);
        }
        // A code other than 0, 1 or 2 matches no case, so sex stays empty and the label is
        // cleared.
        String sex = "";
        switch (bean.getVisitor_sex()) {
            case 0:
                sex = "没有性别";
                break;
            case 1:
                sex = "先生";
                break;
            case 2:
                sex = "女士";
                break;
        }
        tv_sex.setText(sex);
        tv_name.setText(bean.getVisitor_name());
        tv_mobile.setText(bean.getVisitor_mobile());
        // A start time of "0" is treated like a missing one and clears the label, so the label
        // never keeps text from an earlier setData call. Otherwise TimeUtils formats the value and
        // an arrival suffix is appended.
        if (!TextUtils.isEmpty(bean.getVisit_start_time()) && !"0".equals(bean.getVisit_start_time())) {
            tv_time.setText(TimeUtils.getYYYYMMDDHHMM(bean.getVisit_start_time()) + "到访");
        } else {
            tv_time.setText("");
        }

        // The same "0" rule applies to the leave time; its label gets a departure suffix.
        if (!TextUtils.isEmpty(bean.getVisit_end_time()) && !"0".equals(bean.getVisit_end_time())) {
            tv_leave_time.setText(TimeUtils.getYYYYMMDDHHMM(bean.getVisit_end_time()) + "离开");
        } else {
            tv_leave_time.setText("");
        }
    }

    /**
     * Each listed Type value maps to one visibility; a value not listed leaves ll_bottom as it
     * was.
     */
    public void setBottom(VisitorListAdapter.Type isArrived) {
        switch (isArrived) {
            case ARRIVED:
                ll_bottom.setVisibility(View.VISIBLE);
                break;
            case UNARRIVED:
                ll_bottom.setVisibility(View.GONE);
                break;
        }
    }

    // 获得颜色
    private int getColor(int id) {
        return getResources().getColor(id);
    }
}
