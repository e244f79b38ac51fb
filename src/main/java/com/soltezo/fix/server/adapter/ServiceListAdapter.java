/*
 * Shows a list of CompanyBean service providers with name, ID, logo, contact line, score and
 * profile text. The constructor fixes a display mode (type) and whether add buttons may appear
 * (show). Each row's showPosition sets the name, then picks setData for mode 1 or setDataKnower
 * for mode 2. Taps on a mode-2 add button go to the OnAddClick registered through setOnAddClick.
 * The tap handler reads that field only when tapped, so the listener may be set after rows are
 * bound.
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
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {

    /**
     * The display mode is set once in the constructor. Mode 1 gives the plain layout with a larger
     * score text, and mode 2 adds the add button. Any other value fills only the company name.
     */
    private int type;

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Read only in mode 2, for companies whose state is not 1. It chooses between an enabled add
     * button and no button.
     */
    private boolean show = true;
    /**
     * May stay null; the add button's click handler checks for null before calling it.
     */
    private OnAddClick onAddClick;

    public interface OnAddClick {
        void onAddClick(CompanyBean companyBean);
    }

    public ServiceListAdapter(Context context, List beanList, int type, boolean show) {
        super(context, beanList);
        this.type = type;
        this.show = show;
        // One shared ImageLoader instance and one options object serve every logo this adapter
        // loads.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage60Options();
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_service_list;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_service_list_tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.i_service_list_tv_company_id)
        TextView tv_company_id;
        @BindView(R.id.i_service_list_img_logo)
        ImageView img_logo;
        @BindView(R.id.i_service_list_tv_useinfo)
        TextView tv_useinfo;
        @BindView(R.id.i_service_list_tv_core)
        TextView tv_core;
        @BindView(R.id.i_service_list_tv_short)
        TextView tv_short;
        @BindView(R.id.i_service_list_tv_line)
        TextView line;
        @BindView(R.id.i_service_list_tv_isadd)
        TextView tv_is_add;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            CompanyBean data = (CompanyBean) getItemBean(position);
            tv_company_name.setText(data.getName());
            switch (type) {
                case 1:
                    setData(data);
                    break;
                case 2:
                    setDataKnower(data);
                    break;
            }
        }

        private void setData(CompanyBean data) {
            tv_is_add.setVisibility(View.GONE);
            // Mode 1 uses score size 21, against 15 in mode 2. Through setTextSize(float), the
            // unit is scaled pixels.
            tv_core.setTextSize(21);
            imageLoader.displayImage(data.getLogo(), img_logo, options);
            tv_company_id.setText(data.getOnly_id());

            // With a manager set, the line reads the mobile followed by the manager in full-width
            // parentheses; for example, mobile M and manager N give M（N）. Otherwise only the
            // mobile is shown.
            if (!TextUtils.isEmpty(data.getManager())) {
                tv_useinfo.setText(data.getMobile() + "（" + data.getManager() + "）");
            } else {
                tv_useinfo.setText(data.getMobile());
            }
            // A non-empty score string gets a unit suffix, so 4.5 becomes 4.5分. An empty or null
            // score hides the score view.
            if (!TextUtils.isEmpty(data.getScore_num())) {
                tv_core.setText(data.getScore_num() + "分");
                tv_core.setVisibility(View.VISIBLE);
            } else {
                tv_core.setVisibility(View.GONE);
            }
            // Both branches show the divider and the profile view. An empty profile is replaced by
            // a fixed fallback message rather than hidden.
            if (!TextUtils.isEmpty(data.getProfile())) {
                line.setVisibility(View.VISIBLE);
                tv_short.setVisibility(View.VISIBLE);
                tv_short.setText(data.getProfile());
            } else {
                line.setVisibility(View.VISIBLE);
                tv_short.setVisibility(View.VISIBLE);
                tv_short.setText("该服务方还没有完善公司介绍，快去提醒他吧！");
            }
        }

        /**
         * Fills the row the same way as setData, plus the add button, whose state depends on
         * data.getState() and the show flag. data is final so the click listener below can capture
         * it.
         */
        private void setDataKnower(final CompanyBean data) {
            tv_is_add.setVisibility(View.VISIBLE);
            tv_core.setTextSize(15);
            imageLoader.displayImage(data.getLogo(), img_logo, options);
            tv_company_id.setText(data.getOnly_id());

            if (!TextUtils.isEmpty(data.getManager())) {
                tv_useinfo.setText(data.getMobile() + "（" + data.getManager() + "）");
            } else {
                tv_useinfo.setText(data.getMobile());
            }
            if (!TextUtils.isEmpty(data.getScore_num())) {
                tv_core.setText(data.getScore_num() + "分");
                tv_core.setVisibility(View.VISIBLE);
            } else {
                tv_core.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getProfile())) {
                line.setVisibility(View.VISIBLE);
                tv_short.setVisibility(View.VISIBLE);
                tv_short.setText(data.getProfile());
            } else {
                line.setVisibility(View.VISIBLE);
                tv_short.setVisibility(View.VISIBLE);
                tv_short.setText("该服务方还没有完善公司介绍，快去提醒他吧！");
            }
            // State 1 shows a disabled gray button with the added label, whatever show says.
            // Because the view is disabled, taps on it do not reach the click listener.
            if (1 == data.getState()) {
                tv_is_add.setText("已添加");
                tv_is_add.setBackgroundResource(R.drawable.btn_cus_add_gray);
                tv_is_add.setEnabled(false);
                tv_is_add.setVisibility(View.VISIBLE);
            } else {
                // For any other state, show chooses between an enabled add button and no button.
                if (show) {
                    tv_is_add.setText("添加");
                    tv_is_add.setBackgroundResource(R.drawable.btn_cus_add);
                    tv_is_add.setEnabled(true);
                    tv_is_add.setVisibility(View.VISIBLE);
                } else {
                    tv_is_add.setVisibility(View.GONE);
                }
            }
            // A new listener replaces the old one on every bind, so a reused row always reports
            // the company it currently shows.
            tv_is_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddClick != null) {
                        onAddClick.onAddClick(data);
                    }
                }
            });
        }
    }

    /**
     * Registers the receiver for add-button taps; with null, taps do nothing.
     */
    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }
}
