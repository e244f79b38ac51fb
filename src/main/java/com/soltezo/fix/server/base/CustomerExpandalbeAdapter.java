/*
 * Renders a two-level expandable list of customers, where each group row and each child row wraps
 * a CompanyBean taken from a Level0Item or a Level1Item. The constructor maps view types 0 and 1
 * to two row layouts, and convert fills a row according to the holder's view type. When the type
 * given to the constructor equals 3, the order link and the share icon are hidden. Clicks on
 * share, order, group and child rows go, with the row's CompanyBean, to the one onOtherClick
 * listener set through setOnOtherClick. The arrow on a group row shows or hides its children
 * through the base adapter's expand and collapse.
 */
package com.soltezo.fix.server.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.Level0Item;
import com.soltezo.fix.server.bean.entity.Level1Item;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;

import java.util.List;

public class CustomerExpandalbeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * Screen mode fixed at construction; only the value 3 is tested, and it hides the order link
     * and the share icon on every group row.
     */
    private int type;

    /**
     * View type keys: each item's type must be one of these so the base adapter can pick the
     * layout registered in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public CustomerExpandalbeAdapter(Context context, List<MultiItemEntity> list, int type) {
        super(list);
        this.context = context;
        this.type = type;
        addItemType(TYPE_LEVEL_0, R.layout.i_group_customer_list);
        addItemType(TYPE_LEVEL_1, R.layout.i_sub_customer_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type comes from the item's type, so case 0 expects a Level0Item and case 1 a
        // Level1Item; any other object fails the casts below.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                Level0Item lv0 = (Level0Item) item;

                // The cast throws ClassCastException if the group item carries anything other than
                // a CompanyBean.
                CompanyBean companyBean = (CompanyBean) lv0.getObject();

                holder.setText(R.id.i_customer_list_tv_company_name, companyBean.getName());


                //工单数显隐
                if (type == 3) {
                    holder.setVisible(R.id.i_customer_list_tv_cus_order, false);
                } else {
                    holder.setVisible(R.id.i_customer_list_tv_cus_order, true);
                }
                // The listener is rebuilt on each bind so it captures this row's companyBean, not
                // one from an earlier bind of the same reused holder.
                holder.setOnClickListener(R.id.i_customer_list_tv_cus_order, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOtherClick != null) {
                            onOtherClick.onHistory(v, companyBean);
                        }
                    }
                });


                int customer_type = companyBean.getCustomer_type();
                // customer_type 1 shows the share icon outside mode 3, and 2 hides it; any other
                // value changes neither the icon nor its listener, so the holder keeps what an
                // earlier bind set.
                switch (customer_type) {
                    case 1:
                        if (type == 3) {
                            holder.setVisible(R.id.i_customer_list_img_share, false);
                        } else {
                            holder.setVisible(R.id.i_customer_list_img_share, true);
                            holder.setOnClickListener(R.id.i_customer_list_img_share, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageView imageView = holder.getView(R.id.i_customer_list_img_share);
                                    // The click reaches onShare only while the icon is visible.
                                    if (imageView.getVisibility() == View.VISIBLE) {
                                        if (onOtherClick != null) {
                                            onOtherClick.onShare(imageView, companyBean);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 2:
                        holder.setVisible(R.id.i_customer_list_img_share, false);
                        break;
                }

                //设置顶部上下线
                int groupPos = getParentPosition(item);
                // In this library setGone with false removes the view, so the top line is hidden
                // only when getParentPosition returns 0 and shown for every other result.
                if (groupPos == 0) {
                    holder.setGone(R.id.i_customer_list_tv_top_line, false);
                } else {
                    holder.setGone(R.id.i_customer_list_tv_top_line, true);
                }


                // Recomputed on each bind: an up arrow while the group is expanded, a down arrow
                // while it is collapsed.
                holder.setImageResource(R.id.i_customer_list_type, lv0.isExpanded() ? R.drawable
                        .icon_customer_list_arr_u : R.drawable.icon_customer_list_arr_d);
                holder.getView(R.id.i_customer_list_type).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing other
                        // groups shifts rows after bind; for example, if the group above opens
                        // three children, this group moves from 1 to 4.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // expand inserts this group's children below pos and collapse removes
                        // them; the arrow changes when the row is bound again.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                // A tap anywhere on the group row reports onGroupItem; the arrow has its own
                // listener, which only toggles the children.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOtherClick.onGroupItem(holder.itemView, companyBean);
                    }
                });

                break;
            case TYPE_LEVEL_1:

                CompanyBean companyBean1 = (CompanyBean) ((Level1Item) item).getObject();


                int c_type = companyBean1.getCustomer_type();
                // customer_type 1 shows the manager block and 2 removes it, because setGone's flag
                // means visible; other values leave the block as it was.
                switch (c_type) {
                    case 1:
                        holder.setGone(R.id.i_customer_list_manager_ly, true);
                        break;
                    case 2:
                        holder.setGone(R.id.i_customer_list_manager_ly, false);
                        break;
                }


                getText((TextView) holder.getView(R.id.i_customer_list_tv_name), companyBean1
                        .getManager());
                // The mobile number is used first; phone_num is shown only when mobile is null or
                // empty, and getText shows the placeholder if both are empty.
                if (TextUtils.isEmpty(companyBean1.getMobile())) {
                    getText((TextView) holder.getView(R.id.i_customer_list_tv_phone),
                            companyBean1.getPhone_num());
                } else {
                    getText((TextView) holder.getView(R.id.i_customer_list_tv_phone), companyBean1
                            .getMobile());
                }
                // getAddress builds the string again on each of its two calls here.
                if (!TextUtils.isEmpty(getAddress(companyBean1))) {
                    getText((TextView) holder.getView(R.id.i_customer_list_tv_address), getAddress
                            (companyBean1));
                    holder.setTextColor(R.id.i_customer_list_tv_address, context.getResources()
                            .getColor(R.color._333333));
                } else {
                    // With no region and no street address, the row shows a fixed placeholder
                    // sentence in the grey colour instead of the dark one.
                    getText((TextView) holder.getView(R.id.i_customer_list_tv_address), "这个客户有点懒，没有留下他的地址");
                    holder.setTextColor(R.id.i_customer_list_tv_address, context.getResources()
                            .getColor(R.color._9e9e9e));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOtherClick.onSubItem(holder.itemView, companyBean1);
                    }
                });
                break;
        }
    }

    /**
     * Joins the region text from GetLoctionAddressJsonUtil.getAddressAll with the street address,
     * appended directly with no separator; for example, region "R" and address "5 Main St" give
     * "R5 Main St", and an empty address leaves the region text alone.
     */
    private String getAddress(CompanyBean bean) {
        String result = GetLoctionAddressJsonUtil.getAddressAll(bean.getProvince_name(), bean
                .getCity_name(), bean.getDistrict_name(), false);
        if (!TextUtils.isEmpty(bean.getAddress())) {
            result = result + bean.getAddress();
        }
        return result;
    }

    /**
     * Non-empty text is set in colour _333333; null or empty text becomes a fixed placeholder in
     * colour _9e9e9e, so every field shows something.
     */
    private void getText(TextView tv, String s) {
        if (!TextUtils.isEmpty(s)) {
            tv.setText(s);
            tv.setTextColor(context.getResources().getColor(R.color._333333));
        } else {
            tv.setText("暂无");
            tv.setTextColor(context.getResources().getColor(R.color._9e9e9e));
        }
    }

    /**
     * Replaces any earlier listener; passing null silences share and history clicks, which check
     * for null.
     */
    public void setOnOtherClick(onOtherClick onOtherClick) {
        this.onOtherClick = onOtherClick;
    }

    private onOtherClick onOtherClick;

    /**
     * Each callback receives the clicked view and the CompanyBean of the row it belongs to.
     */
    public interface onOtherClick {
        void onShare(View view, CompanyBean bean);

        void onHistory(View view, CompanyBean bean);

        void onSubItem(View view, CompanyBean bean);

        void onGroupItem(View view, CompanyBean bean);
    }

}
