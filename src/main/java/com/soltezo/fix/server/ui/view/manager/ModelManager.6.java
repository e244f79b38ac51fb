package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.OrderBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds and configures the order-detail info sections (files, related orders, custom fields,
 * price, inquiry) on a ServerInfoView. Which controls show depends on fragmentType. The three
 * fields below must be set before any check method runs.
 */
public class ModelManager {


    private Context context;

    private OrderDetailBean orderDetailBean;

    /**
     * Each check method appends its own entries here, and no method ever removes them. Calling a
     * method again adds another entry for the same section.
     */
    private List<AddModelBean> addModelBeans = new ArrayList<>();

    private Constants.OrderFragmentType fragmentType;

    private ModelOnAction onAction;


    /**
     * Fills the document section from order_service's document_list. With a null or empty list the
     * title row and detail are hidden and size is 0. The delete checkbox and add icon are still
     * configured, so an editable page can add the first file.
     */
    public void checkFile(ServerInfoView serverInfoView) {
        CheckBox title_delete_icon = serverInfoView.server_file.title_delete_icon;
        TextView title_delete_temp = serverInfoView.server_file.title_delete_temp;
        ImageView title_add_icon = serverInfoView.server_file.title_add_icon;
        RowViewTitle server_file = serverInfoView.server_file;
        BaseExpandView detail = serverInfoView.server_file_detail;
        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1041);
        addModelBean.setHaveBottom(true);
        addModelBean.setModelBean(getBaseModuleBean(dealType, addModelBean));

        // This is the current number of files. In the editable cases it is compared with
        // UserUtils.FileMax to decide whether the add icon may appear.
        int size;
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                && orderDetailBean.getOrder_service().getDocument_list() != null
                && orderDetailBean.getOrder_service().getDocument_list().size() > 0) {
            size = orderDetailBean.getOrder_service().getDocument_list().size();
            List<FileNetBean> document_list = orderDetailBean.getOrder_service().getDocument_list();

            server_file.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            server_file.right_arr.setVisibility(View.GONE);
            server_file.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_file.right_arr);
            // Rows are rebuilt from scratch on every call. Without this, a second call would show
            // each file twice.
            detail.removeAllViews();

            for (int i = 0; i < document_list.size(); i++) {
                FileNetBean fileNetBean = document_list.get(i);
                RowViewDelete delete = new RowViewDelete(context);
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_file);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                delete.conter_text.setText(fileNetBean.getOriginal_name());
                delete.conter_text.setCompoundDrawablePadding(5);
                delete.conter_text.setCompoundDrawables(drawable, null, null, null);
                delete.conter_text.setWidth(DpOrPxUtils.dp2px(context, 250.0F));
                delete.right_text.setText(fileNetBean.getUser_name());
                delete.conter_text.setVisibility(View.VISIBLE);
                delete.right_text.setVisibility(View.VISIBLE);
                delete.right_arr.setVisibility(View.VISIBLE);

                // The delete callback receives the index the file had when the rows were built. A
                // deletion that is not followed by a rebuild leaves the other rows holding stale
                // indices.
                int finalI = i;
                delete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deleteFile(fileNetBean, finalI);
                    }
                });

                // The name, the uploader, the spacer and the arrow share this listener, so a tap
                // anywhere except the delete area opens the file.
                View.OnClickListener listener = v -> {
                    FileInfoBean fileInfoBean = new FileInfoBean();
                    fileInfoBean.setPath(fileNetBean.getFull_path());
                    onAction.fileItemClick(fileInfoBean);
                };
                delete.conter_text.setOnClickListener(listener);
                delete.right_text.setOnClickListener(listener);
                delete.weight.setOnClickListener(listener);
                delete.right_arr.setOnClickListener(listener);

                AppUtils.longClickCopy(delete.conter_text, context);
                detail.addView(delete);
            }
            addModelBean.setShow(true);
            addModelBean.setHasData(true);
        } else {
            server_file.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            size = 0;
        }
        addModelBeans.add(addModelBean);

        server_file.left_text.setText("文档信息");
        server_file.left_text.setVisibility(View.VISIBLE);
        serverInfoView.server_file.right_arr.setVisibility(View.GONE);

        // The expand listener and right_arr visibility set in the first group are overridden
        // further down. Once the add icon is hidden, the block after this switch reassigns both.
        // Only the icon visibilities chosen here survive.
        switch (fragmentType) {
            case DETAIL_ORDER:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
            case ARRAIGNMENT:
            case DEAL_CHECK:
            case DETAIL_CHECK:
                serverInfoView.server_file.right_arr.setVisibility(View.VISIBLE);
                serverInfoView.server_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });
                title_delete_icon.setVisibility(View.GONE);
                title_add_icon.setVisibility(View.GONE);
                break;
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_REPORT:
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:
            case POLLING_ADD:
                // no more files can be added once the limit is reached
                if (size < UserUtils.FileMax(context)) {
                    // Whether adding is allowed is decided by addEnabled for the configured
                    // module. Hitting the limit only hides the icon, and delete visibility ignores
                    // the limit.
                    title_add_icon.setVisibility(addEnabled(addModelBean));
                } else {
                    title_add_icon.setVisibility(View.GONE);
                }
                title_delete_icon.setVisibility(addEnabled(addModelBean));
                break;
            case REPORT:
                title_delete_icon.setVisibility(View.VISIBLE);
                title_add_icon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The spacer title_delete_temp always tracks the delete checkbox, so the title layout
        // stays aligned whether or not the checkbox is shown.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.addFile();
            }
        });

        // Expanding and adding are exclusive. With the add icon hidden, tapping the title toggles
        // the file list. With it shown, the title gets an empty listener, so a listener from an
        // earlier call cannot keep firing.
        if (title_add_icon.getVisibility() == View.GONE) {
            server_file.right_arr.setVisibility(View.VISIBLE);
            server_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detail.isExpand()) {
                        detail.collapse();
                    } else {
                        detail.expand();
                    }
                }
            });
        } else {
            server_file.right_arr.setVisibility(View.GONE);
            server_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        setCheckBoxShowDelete(title_delete_icon, detail, 0);
    }

    /**
     * Fills the related-orders section. Task pages hide it and return early, so the title text and
     * expand toggle below are never set for them. Related orders are read-only here: the delete
     * and add icons are always hidden.
     */
    public void checkRelationOrder(ServerInfoView serverInfoView) {
        CheckBox title_delete_icon = serverInfoView.relation_order.title_delete_icon;
        TextView title_delete_temp = serverInfoView.relation_order.title_delete_temp;
        ImageView title_add_icon = serverInfoView.relation_order.title_add_icon;
        RowViewTitle relation_order = serverInfoView.relation_order;
        BaseExpandView detail = serverInfoView.relation_order_detail;

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getRelation_order_list() != null
                && orderDetailBean.getOrder().getRelation_order_list().size() > 0) {
            List<OrderBean> relation_order_list = orderDetailBean.getOrder().getRelation_order_list();
            switch (fragmentType) {
                case DETAIL_TASK:
                case DETAIL_INSPECTION_TASK:
                case DEAL_INSPECTION_TASK:
                case DEAL_TASK:
                    relation_order.setVisibility(View.GONE);
                    detail.setVisibility(View.GONE);
                    return;
                default:
                    relation_order.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                    relation_order.right_arr.setVisibility(View.GONE);
                    relation_order.right_arr.setImageResource(R.drawable.icon_next_down);
                    detail.setImageView(relation_order.right_arr);
                    detail.removeAllViews();

                    for (int i = 0; i < relation_order_list.size(); i++) {
                        OrderBean orderBean = relation_order_list.get(i);
                        RowViewDelete delete = new RowViewDelete(context);
                        delete.conter_text.setText(orderBean.getRelation_order_num());

                        // relation_order_type must be a numeric string. Integer.valueOf throws
                        // NumberFormatException on anything else, including null. Values 1 to 4
                        // map to a one-character type label, and any other value gets an empty
                        // label.
                        int relationType = Integer.valueOf(orderBean.getRelation_order_type());
                        String typeText;
                        if (relationType == 1) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "其他";
                        } else if (relationType == 2) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "维";
                        } else if (relationType == 3) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "安";
                        } else if (relationType == 4) {
                            delete.right_text.setVisibility(View.VISIBLE);
                            typeText = "巡";
                        } else {
                            delete.right_arr.setVisibility(View.GONE);
                            typeText = "";
                        }
                        delete.right_text.setText(typeText);
                        delete.right_text.setBackground(context.getDrawable(R.drawable.icon_order_type));
                        delete.right_text.setTextColor(context.getColor(R.color.blue_2180));
                        delete.right_text.setTextSize(10.0F);
                        delete.conter_text.setVisibility(View.VISIBLE);
                        delete.right_arr.setVisibility(View.VISIBLE);

                        // The number, the arrow and the type badge all open the same related
                        // order.
                        delete.conter_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });
                        delete.right_arr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });
                        delete.right_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onAction.relationOrderClick(orderBean);
                            }
                        });

                        AppUtils.longClickCopy(delete.conter_text, context);
                        detail.addView(delete);
                    }
                    break;
            }
        } else {
            relation_order.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
        }

        relation_order.left_text.setText("关联单");
        relation_order.left_text.setVisibility(View.VISIBLE);
        // This hides the file section's arrow, not this section's. It must therefore run after
        // checkFile if the file arrow is meant to stay hidden.
        serverInfoView.server_file.right_arr.setVisibility(View.GONE);
        title_delete_icon.setVisibility(View.GONE);
        title_add_icon.setVisibility(View.GONE);
        relation_order.right_arr.setVisibility(View.VISIBLE);
        relation_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.isExpand()) {
                    detail.collapse();
                } else {
                    detail.expand();
                }
            }
        });
        setCheckBoxShowDelete(title_delete_icon, detail, 0);
    }

    /**
     * Sets up the two custom text rows from diy_one_content and diy_two_content. An empty string
     * counts as having no data, just like null.
     */
    private void checkCustom(ServerInfoView serverInfoView) {


        AddModelBean addModelBean1 = new AddModelBean();
        addModelBean1.setId(1230);
        addModelBean1.setHaveBottom(false);
        addModelBean1.setModelBean(getBaseModuleBean(getDealType(), addModelBean1));

        AddModelBean addModelBean2 = new AddModelBean();
        addModelBean2.setId(1240);
        addModelBean2.setHaveBottom(false);
        addModelBean2.setModelBean(getBaseModuleBean(getDealType(), addModelBean2));
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_one_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_one_content())){

            serverInfoView.custom1.setVisibility(View.VISIBLE);

            serverInfoView.custom1.setAllText(orderDetailBean.getOrder().getDiy_one_content());

            addModelBean1.setShow(true);
            addModelBean1.setHasData(true);
        }else {

            serverInfoView.custom1.setVisibility(View.GONE);

            addModelBean1.setShow(false);
            addModelBean1.setHasData(false);
        }

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDiy_two_content() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getDiy_two_content())){


            serverInfoView.custom2.setVisibility(View.VISIBLE);

            serverInfoView.custom2.setAllText(orderDetailBean.getOrder().getDiy_two_content());

            addModelBean2.setShow(true);
            addModelBean2.setHasData(true);
        }else {
            serverInfoView.custom2.setVisibility(View.GONE);

            addModelBean2.setShow(false);
            addModelBean2.setHasData(false);
        }

        switch (fragmentType) {
            case DETAIL_REPORT:
            case DETAIL_ORDER:
            case ORDER_ALL_DETAIL:
            case ORDER_ALL:
            case DETAIL_TRANSFER_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
            case DEAL_INSPECTION_TASK:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER://分公司订单详情
            case ARRAIGNMENT: //转单页面
            case DETAIL_REPORT_INSPECTION:
            case DEAL_REPORT_INSPECTION:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case DEAL_REPORT:
                serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                serverInfoView.custom1.red_star.setVisibility(View.INVISIBLE);
                serverInfoView.custom1.right_arr.setVisibility(View.GONE);

                serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                serverInfoView.custom2.red_star.setVisibility(View.INVISIBLE);
                serverInfoView.custom2.right_arr.setVisibility(View.GONE);
                break;

            case DEAL_ORDER:
            case DEAL_TASK:
            case REPORT:
            case REPORT_ADD:
            case DEAL_TRANSFER_ORDER:
                // On editable pages a row stays visible if it already has content, or becomes
                // visible when the configured module allows it. A configured row can then be
                // filled in even while empty.
                serverInfoView.custom1.setVisibility(serverInfoView.custom1.getVisibility() == View.VISIBLE || checkVisibility(addModelBean1) == View.VISIBLE ? View.VISIBLE : View.GONE);
                if (checkVisibility(addModelBean1) == View.VISIBLE) {
                    serverInfoView.custom1.setType(RowEditView.TYPE.CLEAR_TEXT);
                } else {
                    serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                }
                serverInfoView.custom1.red_star.setVisibility(showMust(addModelBean1));

                serverInfoView.custom2.setVisibility(serverInfoView.custom2.getVisibility() == View.VISIBLE || checkVisibility(addModelBean2) == View.VISIBLE ? View.VISIBLE : View.GONE);
                if (checkVisibility(addModelBean2) == View.VISIBLE) {
                    serverInfoView.custom2.setType(RowEditView.TYPE.CLEAR_TEXT);
                } else {
                    serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                }
                serverInfoView.custom2.red_star.setVisibility(showMust(addModelBean2));

                //询价中，不能编辑
                if(isEnquiryOrder(orderDetailBean)){
                    serverInfoView.custom1.setType(RowEditView.TYPE.TEXT);
                    serverInfoView.custom2.setType(RowEditView.TYPE.TEXT);
                }

                break;
            default:
                break;
        }
        addModelBeans.add(addModelBean1);
        addModelBeans.add(addModelBean2);

    }

    public LinearLayout moneyLayout;
    public TextView moneyTextView;

    /***
     * 计算价格
     */
    public BigDecimal bigDecimalParts = new BigDecimal("0");
    public BigDecimal bigDecimalPrice = new BigDecimal("0");
    public String totalPrice = "";

    /**
     * Shows the total stored in bigDecimalParts plus bigDecimalPrice, which this method only
     * reads; they must be updated before calling it. The row is shown when either the parts list
     * or the price list is non-empty.
     */
    public void sumPrice(ServerInfoView serverInfoView) {


        List<PartBean> parts_list = null;
        List<CostBean> costBeans = null;

        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {

            parts_list = orderDetailBean.getOrder().getParts_list();
            costBeans = orderDetailBean.getOrder().getOrder_price();

        }

        int visibility = View.GONE;

        // && binds tighter than ||, so this reads as (parts non-empty) or (costs non-empty).
        if (parts_list != null && parts_list.size() > 0 || costBeans != null && costBeans.size() > 0) {

            visibility = View.VISIBLE;


        }


        // The sum is rounded to two decimals, half up. For example, 12.345 + 0.5 = 12.845 becomes
        // "12.85", and 0 + 0 gives "0.00".
        totalPrice = bigDecimalParts.add(bigDecimalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        serverInfoView.server_sum_price.conter_text.setVisibility(View.GONE);
        serverInfoView.server_sum_price.right_text.setText("共计支付：￥" + totalPrice);
        serverInfoView.server_sum_price.right_text.setTextColor(context.getResources().getColor(R.color._262626));
        serverInfoView.server_sum_price.right_text.setVisibility(View.VISIBLE);
        serverInfoView.server_sum_price.right_arr.setVisibility(View.GONE);
        serverInfoView.server_sum_price.setVisibility(visibility);

        // The external money bar is optional and is updated only when both its views have been
        // supplied.
        if (moneyLayout != null && moneyTextView != null) {
            moneyTextView.setText("总费用：" + totalPrice + "元");
            moneyLayout.setVisibility(visibility);
        }

    }

    /**
     * The first inquiry row's visibility comes from the permission check. Some page types override
     * it in the ordinal switch below, and the second row is controlled only there.
     */
    public  void checkInquiry(ServerInfoView serverInfoView) {

        if (App.getPermission().checkInquiryShowDetail(orderDetailBean,fragmentType)) {
            serverInfoView.server_inquiry.setVisibility(View.VISIBLE);
            serverInfoView.server_inquiry.conter_text.setVisibility(View.GONE);
        } else {
            serverInfoView.server_inquiry.setVisibility(View.GONE);
        }

        serverInfoView.server_inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only DEAL_ORDER opens the first inquiry entry with true.
                if (fragmentType == Constants.OrderFragmentType.DEAL_ORDER){

                    onAction.inquiryClick(true);
                }else {
                    onAction.inquiryClick(false);
                }

            }
        });
        serverInfoView.server_inquiry2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //当前为订单中心-订单详情时,点击查看询价详情
                if(fragmentType == Constants.OrderFragmentType.DETAIL_ORDER || fragmentType == Constants.OrderFragmentType.DETAIL_TASK || fragmentType == Constants.OrderFragmentType.DEAL_TASK){
                    onAction.inquiryClick2(false);
                }else{
                    onAction.inquiryClick2(true);
                }
            }
        });


        // cases are positions in Constants.OrderFragmentType
        int ordinal = fragmentType.ordinal();
        // The cases match declaration positions, not enum names. Inserting, removing or reordering
        // a constant in OrderFragmentType silently moves pages into different branches. Any such
        // change needs these numbers updated to match.
        switch (ordinal) {
            case 6:
            case 7:
            case 14:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 5:
            case 12:
                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                        && orderDetailBean.getOrder_service().getIs_assign_enquiry() == 1) {
                    // The committed count comes from order_service and is shown only when
                    // is_assign_enquiry is 1.
                    serverInfoView.server_inquiry2.right_text.setText("已提交 " + orderDetailBean.getOrder_service().getEnquiry_committed_count());
                    serverInfoView.server_inquiry2.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.conter_text.setVisibility(View.GONE);
                    serverInfoView.server_inquiry2.right_text.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.right_arr.setVisibility(View.VISIBLE);
                } else {
                    serverInfoView.server_inquiry2.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
            case 13:
            case 24:
            case 31:
            case 32:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 8:
            case 20:
                if (orderDetailBean != null && orderDetailBean.getOrder_service() != null
                        && orderDetailBean.getOrder_task().getIs_assign_enquiry() == 1) {
                    serverInfoView.server_inquiry2.setVisibility(View.VISIBLE);
                    serverInfoView.server_inquiry2.conter_text.setVisibility(View.GONE);

                    // Only states 1, 3, 5 and 7 have labels. Any other state shows an empty right
                    // text while the row itself stays visible.
                    int assign_enquiry_state = orderDetailBean.getOrder_task().getAssign_enquiry_state();
                    String content = "";
                    switch (assign_enquiry_state) {
                        case 1:
                            content = "未提交";
                            break;
                        case 3:
                            content = "已提交";
                            break;
                        case 5:
                            content = "已通过";
                            break;
                        case 7:
                            content = "已关闭";
                            break;
                    }
                    serverInfoView.server_inquiry2.right_text.setText(content);
                    serverInfoView.server_inquiry2.right_text.setVisibility(View.VISIBLE);
                } else {
                    serverInfoView.server_inquiry2.setVisibility(View.GONE);

                }
                break;
            case 9:
            case 10:
            case 11:
            case 21:
            case 22:
                // For these pages both inquiry rows are hidden, whatever the permission check
                // above decided.
                serverInfoView.server_inquiry.setVisibility(View.GONE);
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            case 18:
            case 19:
            case 23:
            case 30:
                serverInfoView.server_inquiry2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

}
