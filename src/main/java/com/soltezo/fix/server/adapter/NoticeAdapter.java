/*
 * Shows a list of notices, one NoticeBean per row of the i_notice layout. The base adapter gets
 * the row layout from getItemLayoutId and a holder from getViewHoder. Each holder's showPosition
 * reads the bean at its position and fills in the company name, the notice title, the formatted
 * time, the logo and an unread dot. One image loader and one set of display options serve every
 * row of an adapter.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.NoticeBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    //Display
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once per adapter and reused for every logo request, so all rows load logos with the
     * same options.
     */
    private DisplayImageOptions options = ImageUtil.getNoticeCompanyLogoDisplayImageOptions();


    public NoticeAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_notice;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }


    /**
     * Holds the five row views, which the binding class fills using the same ids as the
     * annotations below.
     */
    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_notice_company_logo)  ImageView company_logo;
        @BindView(R.id.i_notice_red_point)     TextView red_point;//是否消息已读
        @BindView(R.id.i_notice_title)         TextView title;
        @BindView(R.id.i_notice_time)          TextView time;
        @BindView(R.id.i_notice_text)          TextView text;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The cast assumes every list item is a NoticeBean; any other type throws
            // ClassCastException here.
            NoticeBean noticeBean = (NoticeBean) NoticeAdapter.this.getItemBean(position);

            //状态不为"1"时显示小红点
            checkRedPoint(noticeBean);

            title.setText(noticeBean.getCompany_name());
            text.setText(noticeBean.getNotice_title());
            // The raw addtime value goes through TimeUtils.getMessageTime to become the shown time
            // text.
            time.setText(TimeUtils.getMessageTime(noticeBean.getAddtime()));

            // Started on every bind, so a recycled row shows the new item's logo rather than the
            // previous item's.
            imageLoader.displayImage(noticeBean.getCompany_logo(), company_logo, options);
        }

        /**
         * Only status "1" counts as read: null or "" shows the dot, "1" hides it, and any other
         * value such as "0" or "2" shows it. Every branch sets visibility, so a recycled row never
         * keeps the previous item's dot.
         */
        private void checkRedPoint(NoticeBean noticeBean) {
            if (noticeBean.getStatus() == null || TextUtils.isEmpty(noticeBean.getStatus())) {
                red_point.setVisibility(View.VISIBLE);
            } else {
                if (noticeBean.getStatus().equals("1")) {
                    red_point.setVisibility(View.GONE);
                } else {
                    red_point.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
