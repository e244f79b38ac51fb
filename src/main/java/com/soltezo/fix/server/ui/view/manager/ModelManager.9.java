package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.OrderSendBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowView4Line;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.UserUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理订单根据不同的业务类型和状态动态展示订单内的各种模块
 */
public class ModelManager {

    /**
     * Selects which switch branch in each check method decides edit, add and delete controls; the
     * switch statements dereference it without a null check.
     */
    private Constants.OrderFragmentType fragmentType;
    private Context context;
    private OrderDetailBean orderDetailBean;

    /**
     * Each check method appends one entry per call and never clears the list, so calling a method
     * twice leaves a duplicate entry for the same module id.
     */
    private List<AddModelBean> addModelBeans = new ArrayList<>();


    /***
     * 展示客户寄出的物流信息
     */
    private void checkLogisticsCus(ServerInfoView server_info_view) {

        // The entry for module 9911 comes first, so getBaseModuleBean receives it before any
        // visibility is known.
        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(9911);
        addModelBean.setHaveBottom(true);
        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);


        final RowView server_logistics_cus = server_info_view.server_logistics_cus;
        BaseExpandView server_logistics_cus_detail = server_info_view.server_logistics_cus_detail;

        // Only a null chain hides the module here; an order_send whose send fields are all empty
        // leaves both views at whatever visibility they had before.
        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getOrder_send() != null) {
            OrderSendBean order_send = orderDetailBean.getOrder_task().getOrder_send();

            //判断是否有数据
            if (!TextUtils.isEmpty(order_send.getSend_address())
                    || !TextUtils.isEmpty(order_send.getSend_name())
                    || !TextUtils.isEmpty(order_send.getSend_mobile())
                    || !TextUtils.isEmpty(order_send.getSend_phone_num())
                    || !TextUtils.isEmpty(order_send.getSend_express_name())
                    || !TextUtils.isEmpty(order_send.getSend_express_number())) {
                //展示此模块
                server_logistics_cus.setVisibility(View.VISIBLE);
                server_logistics_cus_detail.setVisibility(View.VISIBLE);

                //设置标记
                server_logistics_cus.left_text.setVisibility(View.VISIBLE);
                server_logistics_cus.conter_text_tip.setVisibility(View.VISIBLE);
                server_logistics_cus.conter_text_tip.setText("客户寄出");
                Drawable rightdr = context.getResources().getDrawable(R.drawable.icon_red_customer);
                rightdr.setBounds(0, 0, rightdr.getMinimumWidth(), rightdr.getMinimumHeight());
                server_logistics_cus.conter_text_tip.setCompoundDrawables(rightdr, null, null, null);
                server_logistics_cus.conter_text_tip.setCompoundDrawablePadding(DpOrPxUtils.dip2px(context,5));
                server_logistics_cus.conter_text_tip.setBackgroundResource(R.drawable.bg_c_ff9171);
                //移除所有的ITEMVIEW
                server_logistics_cus_detail.removeAllViews();
                server_logistics_cus.conter_text_tip.setVisibility(View.VISIBLE);
                RowView4Line r = new RowView4Line(context);
                r.left_text1.setText("物流公司");
                r.right_text1.setText(getText(order_send.getSend_express_name()));
                r.left_text2.setText("物流单号");
                r.right_text2.setText(getText(order_send.getSend_express_number()));
                //隐藏第3、4行
                r.line3.setVisibility(View.GONE);
                r.line4.setVisibility(View.GONE);

                server_logistics_cus_detail.addView(r);
            }
            // Even when the customer-shipped module is shown, its entry is marked not shown and
            // without data.
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            //隐藏

            server_logistics_cus.setVisibility(View.GONE);
            server_logistics_cus_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        server_logistics_cus.right_arr.setImageResource(R.drawable.icon_edit);

        // Edit rights are checked only in the second group of types; any type in neither group
        // leaves right_arr visibility unchanged.
        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DEAL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                server_logistics_cus.right_arr.setVisibility(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_REPORT:
                // A missing module config counts as no permission, so a null base hides the edit
                // icon.
                if (base != null && base.getHave() == 1) {
                    //有权限则显示编辑按钮
                    server_logistics_cus.right_arr.setVisibility(View.VISIBLE);
                } else {
                    //无权限则隐藏编辑按钮
                    server_logistics_cus.right_arr.setVisibility(View.GONE);
                }
                break;


        }

        // The listener is attached whether or not the edit icon is visible; onAction must be set
        // before the icon is tapped.
        server_logistics_cus.right_arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.logisticsEidt();
            }
        });

        addModelBeans.add(addModelBean);
    }

    /***
     * 展示服务方寄回的物流信息
     */
    private void checkLogistics(ServerInfoView server_info_view) {

        // Same flow as checkLogisticsCus, but for the reply fields and module 9910.
        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(9910);
        addModelBean.setHaveBottom(true);
        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);


        final RowView server_logistics = server_info_view.server_logistics;
        BaseExpandView server_logistics_detail = server_info_view.server_logistics_detail;

        // As in checkLogisticsCus, an order_send with all reply fields empty changes no visibility
        // here.
        if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getOrder_send() != null) {
            OrderSendBean order_send = orderDetailBean.getOrder_task().getOrder_send();

            //判断是否有数据
            if (!TextUtils.isEmpty(order_send.getReply_address())
                    || !TextUtils.isEmpty(order_send.getReply_name())
                    || !TextUtils.isEmpty(order_send.getReply_mobile())
                    || !TextUtils.isEmpty(order_send.getReply_phone_num())
                    || !TextUtils.isEmpty(order_send.getReply_express_name())
                    || !TextUtils.isEmpty(order_send.getReply_express_number())) {
                //展示此模块
                server_logistics.setVisibility(View.VISIBLE);

                //设置标记
                server_logistics.left_text.setVisibility(View.VISIBLE);
                server_logistics.conter_text_tip.setText("服务方寄回");
                Drawable rightdr = context.getResources().getDrawable(R.drawable.icon_red_enginner);
                rightdr.setBounds(0, 0, rightdr.getMinimumWidth(), rightdr.getMinimumHeight());
                server_logistics.conter_text_tip.setCompoundDrawables(rightdr, null, null, null);
                server_logistics.conter_text_tip.setCompoundDrawablePadding(DpOrPxUtils.dip2px(context,5));
                server_logistics.conter_text_tip.setBackgroundResource(R.drawable.bg_c_ff9171);
                server_logistics.conter_text_tip.setVisibility(View.VISIBLE);
                //移除所有的ITEMVIEW
                server_logistics_detail.removeAllViews();
                // Unlike the customer block, the detail view is made visible only after the old
                // rows are cleared.
                server_logistics_detail.setVisibility(View.VISIBLE);
                RowView4Line r = new RowView4Line(context);
                r.left_text1.setText("物流公司");
                r.right_text1.setText(getText(order_send.getReply_express_name()));
                r.left_text2.setText("物流单号");
                r.right_text2.setText(getText(order_send.getReply_express_number()));
                //隐藏第3、4行
                r.line3.setVisibility(View.GONE);
                r.line4.setVisibility(View.GONE);

                server_logistics_detail.addView(r);
            }
            // This entry, too, is marked not shown and without data even when rows were added.
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        } else {
            //隐藏

            server_logistics.setVisibility(View.GONE);
            server_logistics_detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);

        }
        server_logistics.right_arr.setImageResource(R.drawable.icon_edit);

        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_TASK:
            case DEAL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                server_logistics.right_arr.setVisibility(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_REPORT:
                if (base != null && base.getHave() == 1) {

                    server_logistics.right_arr.setVisibility(View.VISIBLE);
                } else {
                    //无权限则隐藏编辑按钮
                    server_logistics.right_arr.setVisibility(View.GONE);
                }
                break;


        }

        server_logistics.right_arr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAction.logisticsEidt();
            }
        });

        addModelBeans.add(addModelBean);
    }


    private ModelOnAction onAction;
    /**
     * Builds the product/brand list module (id 1060), sets add, delete and expand controls from
     * fragmentType and order type, and records its entry in addModelBeans.
     */
    public void checkProduct(ServerInfoView server_info_view) {
        final CheckBox title_delete_icon = server_info_view.server_product.title_delete_icon;
        ImageView title_add_icon = server_info_view.server_product.title_add_icon;
        TextView title_delete_temp = server_info_view.server_product.title_delete_temp;
        RowViewTitle server_product = server_info_view.server_product;
        final BaseExpandView detail = server_info_view.server_product_detail;
        int deal_type = getDealType();
        final AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1060);
        addModelBean.setHaveBottom(true);

        BaseModuleBean base = getBaseModuleBean(deal_type, addModelBean);
        addModelBean.setModelBean(base);
        // Stays null when the order has no brands; the add-icon rules below treat null apart from
        // a non-empty list.
        List<BrandBean> brand_list = null;

        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getBrand_list() != null && orderDetailBean.getOrder_service().getBrand_list().size() > 0) {

            brand_list = orderDetailBean.getOrder_service().getBrand_list();
            //有数据的情况是 展示上面主筐
            server_product.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_product.right_arr.setVisibility(View.GONE);
            server_product.right_arr.setImageResource(R.drawable.icon_next_down);
            // Hands the arrow to the expand view, presumably so it can track expand state; the
            // arrow is hidden here and its final visibility is set after the switch.
            detail.setImageView(server_product.right_arr);
            detail.removeAllViews();
            for (int i = 0; i < brand_list.size(); i++) {

                final BrandBean brandBean = brand_list.get(i);
                RowViewDelete rowView = new RowViewDelete(context);
                // The "/" prefix means this string is always longer than 1, so the first branch is
                // always taken and the amount is always appended, printed as "null" if the amount
                // object is null.
                String pro_brand = "/" + brandBean.getAmount();
                if (pro_brand.length() > 1) {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" + getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()) + pro_brand);
                } else {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" + getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()));
                }
                rowView.conter_text.setVisibility(View.VISIBLE);

                // A fixed 200dp width with weight 1.0 lets the text share leftover row space while
                // the delete area keeps its size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context,200), ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

                rowView.conter_text.setLayoutParams(layoutParams);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowView.right_arr.setVisibility(View.VISIBLE);

                // Each row's listeners capture its own final brandBean, so a tap reports that
                // row's brand, not the last one in the loop.
                rowView.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.productDelete(brandBean);
                    }

                });
                rowView.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       onAction.productItemClick(brandBean);
                    }
                });

                detail.addView(rowView);
            }
            // This is the only module in this class whose entry is marked shown and with data, and
            // only when brands exist.
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_product.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }


        //更改配置品牌别名

        CompanyBean company = UserUtils.getMainCompany(context);
        // The alias, when set, replaces both the title text and the add-entry name, e.g. alias
        // "Device" gives the name "添加Device".
        if (company != null && company.getAlias_set() != null && company.getAlias_set().getBrand_name_alias() != null && !TextUtils.isEmpty(company.getAlias_set().getBrand_name_alias())) {

            String brand_name_alias = company.getAlias_set().getBrand_name_alias();
            server_product.left_text.setText(brand_name_alias);
            addModelBean.setName("添加" + company.getAlias_set().getBrand_name_alias());
        }


        // Added before the switch, so the entry is recorded however the icons end up.
        addModelBeans.add(addModelBean);

        server_product.left_text.setVisibility(View.VISIBLE);

        //根据业务类型决定下拉箭头、添加按钮和删除按钮的显示
        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                //展示下拉按钮
                server_info_view.server_product.right_arr.setVisibility(View.VISIBLE);
                // This click listener is replaced by one of the two listeners set after the
                // switch, which decide the final behavior.
                server_info_view.server_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }

                });

                //删除 添加按钮都影藏
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);

                break;
            // The stray empty statement does nothing; DETAIL_REPORT falls through into the same
            // branch as the cases below it.
            case DETAIL_REPORT:
                ;
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_REPORT:
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:

                // Not null-checked: a null orderDetailBean or order throws here in these edit
                // types, though the checks above allow null.
                if (orderDetailBean.getOrder().getOrder_type() == 3) {
                    if (brand_list == null) {
                        title_add_icon.setVisibility(addEnabled(addModelBean));
                    } else {
                        // For order type 3 a non-empty list shows the add icon while it has fewer
                        // than 5 brands, so at most 5 can be added; at exactly 5 the icon hides.
                        if (brand_list.size() < 5) {
                            title_add_icon.setVisibility(View.VISIBLE);
                        } else {
                            title_add_icon.setVisibility(View.GONE);
                        }
                    }
                    title_delete_icon.setVisibility(addEnabled(addModelBean));
                }
                else {
                    title_delete_icon.setVisibility(addEnabled(addModelBean));
                }

                break;
            case INSTALL_ADD:
                //安装模块只设置添加按钮, 超过5条后隐藏
                if (brand_list == null) {
                    title_add_icon.setVisibility(addEnabled(addModelBean));
                } else {
                    // Install uses <= 5, so the icon stays visible at exactly 5 brands, one later
                    // than the order-type-3 rule above.
                    if (brand_list.size() <= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);
                    } else {
                        title_add_icon.setVisibility(View.GONE);
                    }
                }
                break;
        }

        //只有当删除按钮可见的时候删除符号才可见
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAction.productAdd();
            }
        });


        //添加按钮隐藏时, 点击标题展开或收起
        if (title_add_icon.getVisibility() == View.GONE) {
            server_product.right_arr.setVisibility(View.VISIBLE);
            server_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        }
        else {
            server_product.right_arr.setVisibility(View.GONE);
            server_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Runs last so it sees the final delete-checkbox state and rows already added to detail.
        setCheckBoxShowDelete(title_delete_icon, detail,0);


    }
}
