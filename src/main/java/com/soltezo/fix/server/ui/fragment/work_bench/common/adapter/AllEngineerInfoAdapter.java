/*
 * Lists engineers as rows with a head image (or the name in its place), name, mobile number,
 * counts of untreated and underway tasks, and department names joined by a full-width comma. The
 * base adapter builds a ViewHolder for each row through getViewHoder and the item layout id.
 * showPosition fills the row from the WorkUserBean.ListBean at that position. Head images load
 * through the Universal Image Loader singleton, which the constructor configures, and the load
 * listener swaps between the image view and the name text. Taps on the phone number go to a
 * CallPhone callback set through setCallPhone.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.WorkUserBean;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.MyUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class AllEngineerInfoAdapter extends BaseAdapter {
    /**
     * Read at tap time, not at bind time, so setting it after rows are bound still takes effect.
     */
    private CallPhone callPhone;

    ImageLoader imageLoader = null;
    DisplayImageOptions options = null;

    public AllEngineerInfoAdapter(Context context, List list) {
        super(context, list);

        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder
                (context)
                .build();
        // getInstance returns the library-wide singleton, so this init and configuration are
        // shared with every other user of ImageLoader, not held per adapter.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(imageLoaderConfiguration);
        // The same display options are used for every head image this adapter loads.
        options = ImageUtil.getDisplayHeadImageOptions();

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_all_engineer_info;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_all_engineer_info_head_image)
        CircleImageView headImage;
        @BindView(R.id.i_all_engineer_info_head_name)
        TextView headName;
        @BindView(R.id.i_all_engineer_info_name)
        TextView name;
        @BindView(R.id.i_all_engineer_info_phone)
        TextView phone;
        @BindView(R.id.i_all_engineer_info_task_untreated_count)
        TextView untreated_count;
        @BindView(R.id.i_all_engineer_info_task_underway_count)
        TextView underway_count;
        @BindView(R.id.i_all_engineer_info_dept)
        TextView depts;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            WorkUserBean.ListBean listBean = (WorkUserBean.ListBean) getItemBean(position);

            // The user name is passed along so it can stand in for a missing or failed image.
            setHead(listBean.getUser().getHead_img(), listBean.getUser().getName());
            name.setText(listBean.getUser().getName());
            phone.setText(listBean.getAccount().getMobile());
            untreated_count.setText(String.valueOf(listBean.getTask_untreated_count()));
            underway_count.setText(String.valueOf(listBean.getTask_underway_count()));

            // Each department name is appended with a full-width comma, and the trailing comma is
            // then cut: names A and B give "A，B，" and then "A，B".
            if (listBean.getDept_list() != null && listBean.getDept_list().size() > 0) {
                String depts_name = "";
                for (int i = 0; i < listBean.getDept_list().size(); i++) {
                    depts_name = depts_name + listBean.getDept_list().get(i).getName() + "，";
                }
                // After a non-empty list the string always ends with the comma, so setText always
                // runs here.
                if (depts_name.endsWith("，")) {
                    depts_name = depts_name.substring(0, depts_name.length() - 1);
                    depts.setText(depts_name);
                }
            } else {
                // A null or empty department list shows the fixed placeholder text instead.
                depts.setText("暂无部门");
            }

            // A new listener is set on each bind and captures this row's bean, so a tap dials the
            // number of the row currently shown. Without a CallPhone set, taps do nothing.
            phone.setOnClickListener(view -> {
                if (callPhone != null) {
                    callPhone.callPhone(listBean.getAccount().getMobile());
                }
            });

        }

        /**
         * Sets the name text (through MyUtils.check) at once, then loads imgUrl into headImage. A
         * null or empty URL hides the image view and leaves only the name.
         */
        public void setHead(String imgUrl, String name) {
            headName.setText(MyUtils.check(name));
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
                setImageVisibility(false);
                return;
            }
            // The start and cancel callbacks change nothing, so until loading completes or fails,
            // visibility stays as the last bind of this holder left it.
            imageLoader.displayImage(imgUrl, headImage, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure the name text is shown in place of the image view.
                    setImageVisibility(false);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    setImageVisibility(true);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        }

        /**
         * true shows the image view and hides the name text; false hides the image view and
         * shows the name text.
         */
        private void setImageVisibility(boolean is) {
            if (is) {
                headImage.setVisibility(View.VISIBLE);
                headName.setVisibility(View.GONE);
            } else {
                headImage.setVisibility(View.GONE);
                headName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置打电话的接口
     *
     * @param callPhone
     */
    public void setCallPhone(CallPhone callPhone) {
        // The callback receives the mobile number string of the tapped row.
        this.callPhone = callPhone;
    }

    public interface CallPhone {
        void callPhone(String phone);
    }

}
