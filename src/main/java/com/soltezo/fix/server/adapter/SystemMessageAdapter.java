/*
 * Shows system messages as rows with a title, content, a display time and a logo. The holder's
 * showPosition reads the IMBean at its position and fills in the texts, with the time string
 * coming from TimeUtils.getMessageTime. The logo goes through a shared image loader with notice
 * logo options.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One options object for all rows, so every logo uses the same loader settings.
     */
    private DisplayImageOptions options = ImageUtil.getNoticeCompanyLogoDisplayImageOptions();

    public SystemMessageAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_notice;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View i_view, int viewType) {
        return new ViewHoder(i_view);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_notice_company_logo)
        ImageView company_logo;

        @BindView(R.id.i_notice_red_point)
        TextView red_point;

        @BindView(R.id.i_notice_title)
        TextView title;

        @BindView(R.id.i_notice_time)
        TextView time;

        @BindView(R.id.i_notice_text)
        TextView text;

        public ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);

            // The item at each position is expected to be a non-null IMBean, because its getters
            // are called without a check.
            IMBean imBean = (IMBean) getItemBean(position);

            title.setText(imBean.getTitle());
            text.setText(imBean.getContent());
            time.setText(TimeUtils.getMessageTime(imBean.getTime()));

            // Because the URI is empty, the image shown is whatever these options set for an empty
            // URI, not anything taken from the message.
            imageLoader.displayImage("", company_logo, options);
        }
    }
}
