/*
 * Shows a list of CompanyBean entries as expandable customer or branch-company cards, and reports
 * taps back through the optional onOtherClick listener. BaseAdapter inflates
 * R.layout.i_customer_list for each row and gets a ViewHolder from getViewHoder; showPosition then
 * fills the row from the bean at that position. The list-wide type given at construction picks the
 * layout first, together with the bean's own customer_type, and then decides which of the
 * checkbox, share and work-order buttons stay visible. The level flag and a permission check run
 * last, so they override the visibility chosen before them.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

public class CustomerListAdapter extends BaseAdapter{

    /**
     * 展示和选择同一个界面展示 哪一种
     */
    private int type;

    private boolean flge=true;

    /**
     * When true, showPosition shows the hierarchy name row and hides the checkbox for every item;
     * only the four-argument constructor sets it.
     */
    private boolean level=false;

    /**
     * Leaves level false, so showPosition never touches the hierarchy row.
     */
    public CustomerListAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    public CustomerListAdapter(Context context, List list, int type, boolean showLevel) {
        super(context, list);
        this.type = type;
        this.level = showLevel;
    }

    /**
     * Row holder whose annotated fields are filled by CustomerListAdapter$ViewHolder_ViewBinding
     * from the ids in the annotations; it reads type, level and onOtherClick from the enclosing
     * adapter.
     */
    public class ViewHolder extends MyBaseViewHolder {

        @BindView(R.id.i_customer_list_top_ly)
        LinearLayout top;//顶部布局容器
        @BindView(R.id.i_customer_list_bottom_ly)
        LinearLayout bottom;//底部布局容器
        @BindView(R.id.i_customer_list_check)
        CheckBox checkBox;//选择框
        @BindView(R.id.i_customer_list_tv_company_vip)
        ImageView vip;//vip图标
        @BindView(R.id.i_customer_list_tv_company_name)
        TextView tv_company_name;//公司名称
        @BindView(R.id.i_customer_list_tv_lower_count)
        TextView tv_lower_count;//下级公司数量
        @BindView(R.id.i_customer_list_manager_ly)
        LinearLayout linearLayout;//联系人
        @BindView(R.id.i_customer_list_tv_name)
        TextView tv_name;//联系人姓名
        @BindView(R.id.i_customer_list_tv_phone)
        TextView tv_phone;//联系人电话
        @BindView(R.id.i_customer_list_img_share)
        ImageView img_share;//分享按钮
        @BindView(R.id.i_customer_list_tv_address)
        TextView tv_address;//详细地址
        @BindView(R.id.i_customer_list_tv_cus_order)
        TextView tv_cus_order;//填写工单按钮
        /**
         * Second order button in the row; its click is reported through onDetail.
         */
        @BindView(R.id.i_customer_list_tv_cus_order2)
        TextView detail;
        /**
         * Arrow that opens or closes the bottom section; its icon follows that section's
         * visibility.
         */
        @BindView(R.id.i_customer_list_type)
        ImageView arr;
        /**
         * Shown only when the adapter's level flag is on and the bean has a hierarchy name.
         */
        @BindView(R.id.i_customer_list_tv_level_ly)
        LinearLayout level_layout;
        @BindView(R.id.i_customer_list_tv_level)
        TextView level_text;

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            // The item at this position must be a CompanyBean, otherwise this cast throws
            // ClassCastException.
            final CompanyBean bean = (CompanyBean) getItemBean(position);

            // The checked state is read from the bean on every bind, so a reused row does not keep
            // another item's tick.
            checkBox.setChecked(bean.isIs_check());

            // Listeners are set again on each bind so they capture the current bean; each one
            // tests onOtherClick at click time, so the listener may be set after the list is
            // shown.
            tv_cus_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOtherClick != null) {
                        onOtherClick.onHistory(v, bean);
                    }
                }
            });

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOtherClick!=null){
                        onOtherClick.onDetail(v, bean);
                    }
                }
            });

            //大type区别是 客户和分公司的不同
            if (type != 9) {
                // Within the non-branch modes the layout follows the bean's customer_type: types
                // 1, 11 and 12 show the contact block and the share button, while type 2 hides the
                // contact block and makes share INVISIBLE.
                switch (bean.getCustomer_type()) {
                    case 1:
                    case 12:
                    case 11:
                        // The null-safe VIP test shows the icon only when is_vip is exactly the
                        // string "1".
                        if (bean.getIs_vip() != null && bean.getIs_vip().equals("1")) {
                            vip.setVisibility(View.VISIBLE);
                        } else {
                            vip.setVisibility(View.GONE);
                        }
                        linearLayout.setVisibility(View.VISIBLE);
                        tv_cus_order.setVisibility(View.VISIBLE);
                        img_share.setVisibility(View.VISIBLE);
                        tv_company_name.setText(bean.getName());
                        // The count text is written even when the view is hidden below; for
                        // example lower_count "3" shows "(3)", while null or "0" hides the view.
                        tv_lower_count.setText("(" + bean.getLower_count() + ")");

                        if (bean.getLower_count() != null && !"0".equals(bean.getLower_count())) {
                            tv_lower_count.setVisibility(View.VISIBLE);
                        } else {
                            tv_lower_count.setVisibility(View.GONE);
                        }
                        getText(tv_name, bean.getManager());
                        // The mobile number is preferred, and the phone number is the fallback
                        // when mobile is null or empty; getText shows a grey placeholder if both
                        // are empty.
                        if (TextUtils.isEmpty(bean.getMobile())) {
                            getText(tv_phone, bean.getPhone_num());
                        } else {
                            getText(tv_phone, bean.getMobile());
                        }

                        //拼接详细地址
                        if (!TextUtils.isEmpty(getAddress(bean))) {
                            // An empty joined address switches to the grey placeholder message in
                            // place of the dark address text.
                            tv_address.setText(getAddress(bean));
                            tv_address.setTextColor(context.getResources().getColor(R.color._333333));
                        } else {
                            tv_address.setText("这个客户有点懒，没有留下他的地址");
                            tv_address.setTextColor(context.getResources().getColor(R.color._9e9e9e));
                        }
                        img_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Share is reported only while the button is VISIBLE at click
                                // time, since later steps of showPosition can hide it, for example
                                // for an item in state 2.
                                if (img_share.getVisibility() == View.VISIBLE) {
                                    if (onOtherClick != null) {
                                        onOtherClick.onShare(img_share, bean);
                                    }
                                }
                            }
                        });
                        break;
                    case 2:
                        if ("1".equals(bean.getIs_vip())) {
                            vip.setVisibility(View.VISIBLE);
                        } else {
                            vip.setVisibility(View.GONE);
                        }
                        linearLayout.setVisibility(View.GONE);
                        tv_cus_order.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE keeps the share button's space in the row.
                        img_share.setVisibility(View.INVISIBLE);

                        tv_company_name.setText(bean.getName());
                        tv_lower_count.setText("(" + bean.getLower_count() + ")");
                        if (bean.getLower_count() != null && !"0".equals(bean.getLower_count())) {
                            tv_lower_count.setVisibility(View.VISIBLE);
                        } else {
                            tv_lower_count.setVisibility(View.GONE);
                        }
                        getText(tv_name, bean.getManager());
                        if (TextUtils.isEmpty(bean.getMobile())) {
                            getText(tv_phone, bean.getPhone_num());
                        } else {
                            getText(tv_phone, bean.getMobile());
                        }
                        if (!TextUtils.isEmpty(getAddress(bean))) {
                            tv_address.setText(getAddress(bean));
                            tv_address.setTextColor(context.getResources().getColor(R.color._333333));
                        } else {
                            tv_address.setText("这个客户有点懒，没有留下他的地址");
                            tv_address.setTextColor(context.getResources().getColor(R.color._9e9e9e));
                        }
                        break;
                }
            } else {
                /**
                 * type == 9 是选择分公司
                 */
                if (bean.getIs_vip() == null || TextUtils.isEmpty(bean.getIs_vip()) || !bean.getIs_vip().equals("1")) {
                    // Same VIP rule as above, written as its negation: null, empty or any value
                    // but "1" hides the icon.
                    vip.setVisibility(View.GONE);
                } else {
                    vip.setVisibility(View.VISIBLE);
                }

                linearLayout.setVisibility(View.VISIBLE);
                tv_cus_order.setVisibility(View.VISIBLE);
                img_share.setVisibility(View.VISIBLE);

                tv_company_name.setText(bean.getName());
                getText(tv_name, bean.getManager());
                if (TextUtils.isEmpty(bean.getMobile())) {
                    getText(tv_phone, bean.getPhone_num());
                } else {
                    getText(tv_phone, bean.getMobile());
                }
                if (!TextUtils.isEmpty(getAddress(bean))) {
                    tv_address.setText(getAddress(bean));
                    tv_address.setTextColor(context.getResources().getColor(R.color._333333));
                } else {
                    // Branch rows use their own empty-address message, worded for a branch company
                    // rather than a customer.
                    tv_address.setText("这个分公司有点懒，没有留下他的地址");
                    tv_address.setTextColor(context.getResources().getColor(R.color._9e9e9e));
                }
                img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (img_share.getVisibility() == View.VISIBLE) {
                            if (onOtherClick != null) {
                                onOtherClick.onShare(img_share, bean);
                            }
                        }
                    }
                });
            }

            //按type设置选择框、分享和工单按钮
            switch (type) {
                // The adapter-wide type then sets the selection controls: in modes 1, 11 and 12
                // the checkbox shows, except for items in state 2, which also lose the order and
                // share buttons.
                case 1:
                case 11:
                case 12:
                    // Example: in mode 11 a bean with state 2 ends with an invisible checkbox, no
                    // order button and an invisible share button, yet the checkbox listener below
                    // is still set.
                    if (bean.getState() == 2) {
                        checkBox.setVisibility(View.INVISIBLE);
                        tv_cus_order.setVisibility(View.GONE);
                        img_share.setVisibility(View.INVISIBLE);
                    } else {
                        checkBox.setVisibility(View.VISIBLE);
                    }

                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onOtherClick != null) {
                                onOtherClick.onSelect(v, bean, position);
                            }
                        }
                    });
                    break;
                // Mode 3 is selection only: share and order are hidden for every item, whatever
                // its state.
                case 3:
                    img_share.setVisibility(View.INVISIBLE);
                    tv_cus_order.setVisibility(View.GONE);

                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onOtherClick != null) {
                                onOtherClick.onSelect(v, bean, position);
                            }
                        }
                    });
                    break;
                // Mode 9 goes with the branch-company layout chosen above and likewise offers only
                // selection.
                case 9:
                    tv_cus_order.setVisibility(View.GONE);
                    img_share.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onOtherClick != null) {
                                onOtherClick.onSelect(v, bean, position);
                            }
                        }
                    });
                    break;
                // Any other mode is display only: no checkbox, and items in state 2 lose the order
                // and share buttons.
                default:
                    checkBox.setVisibility(View.GONE);
                    if (bean.getState() == 2) {
                        tv_cus_order.setVisibility(View.GONE);
                        img_share.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

            // Runs after the type switch so that, when level is on, the checkbox is hidden even in
            // the selectable modes.
            if (level) {
                // A null or empty hierarchy name hides both the level row and its text.
                if (bean.getHierarchy_name() != null && !TextUtils.isEmpty(bean.getHierarchy_name())) {
                    level_layout.setVisibility(View.VISIBLE);
                    level_text.setVisibility(View.VISIBLE);
                    level_text.setText(bean.getHierarchy_name());
                } else {
                    level_layout.setVisibility(View.GONE);
                    level_text.setVisibility(View.GONE);
                }

                checkBox.setVisibility(View.GONE);
            }

            // The open state lives only in the bottom view's visibility, not in the bean; each tap
            // flips it and then swaps the arrow icon to match.
            arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottom.getVisibility() == View.VISIBLE) {
                        bottom.setVisibility(View.GONE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                    }
                    arr.setImageResource(bottom.getVisibility() == View.VISIBLE ? R.drawable.icon_customer_list_arr_u : R.drawable.icon_customer_list_arr_d);
                }
            });

            // Sets the arrow for the current state at bind time, since the listener updates it
            // only on taps.
            arr.setImageResource(bottom.getVisibility() == View.VISIBLE ? R.drawable.icon_customer_list_arr_u : R.drawable.icon_customer_list_arr_d);

            // Checked last so that, whatever the modes above chose, the order button is hidden
            // when the user lacks this permission code for the current company.
            if (!App.getPermission().checkPermission(UserUtils.getCompanyId(context), 155010)) {
                tv_cus_order.setVisibility(View.GONE);
            }
        }

        /**
         * 拼接详细地址
         */
        private String getAddress(CompanyBean bean) {
            // Joins the area text from GetLoctionAddressJsonUtil for the province, city and
            // district with the street address, with no separator between them; an empty street
            // address yields only the area part.
            String detail = "";
            String area = "";
            area = GetLoctionAddressJsonUtil.getAddressAll(bean.getProvince_name(), bean.getCity_name(), bean.getDistrict_name(), false);
            if (!TextUtils.isEmpty(bean.getAddress())) {
                detail = area + bean.getAddress();
            } else {
                detail = area;
            }

            return detail;
        }

        /**
         * Sets dark text, or the grey placeholder 暂无 when text is null or empty, so a reused row
         * always gets both its text and its colour reset.
         */
        private void getText(TextView textView, String text) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setTextColor(context.getResources().getColor(R.color._333333));
            } else {
                textView.setText("暂无");
                textView.setTextColor(context.getResources().getColor(R.color._9e9e9e));
            }
        }
    }

    /**
     * Replaces the list through BaseAdapter and sets flge back to true.
     */
    public void setList(List mList) {
        super.setList(mList);
        this.flge=true;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_customer_list;
    }

    /**
     * Optional listener; null is allowed, and every click handler in the holder checks it before
     * calling.
     */
    private onOtherClick onOtherClick;

    public void setOnOtherClick(CustomerListAdapter.onOtherClick onOtherClick) {
        this.onOtherClick = onOtherClick;
    }

    /**
     * Row callbacks: onShare comes from the share icon, onHistory from the order button, onDetail
     * from the second order button, and onSelect from the checkbox.
     */
    public interface onOtherClick {

        void onShare(View v, CompanyBean bean);

        //填写工单
        void onHistory(View v, CompanyBean bean);

        /**
         * position is the one captured when the row was bound.
         */
        void onSelect(View v, CompanyBean companyBean, int position);

        void onDetail(View v, CompanyBean bean);

    }
}
