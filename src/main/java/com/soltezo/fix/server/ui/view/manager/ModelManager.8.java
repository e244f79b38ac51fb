package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewPrice;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {

    private List<AddModelBean> addModelBeans = new ArrayList<>();
    /**
     * 备件
     */
    public BigDecimal bigDecimalParts = new BigDecimal("0");  //备件总金额
    /**
     * 其他费用
     */
    public BigDecimal bigDecimalPrice = new BigDecimal("0");  //计算总计价格


    private Context context;
    private Constants.OrderFragmentType fragmentType;
    private ModelOnAction onAction;
    private OrderDetailBean orderDetailBean;
    private ShowDialog showDialog;


    /**
     * 其他费用
     */
    public void checkPrice(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_price.title_delete_icon;
        ImageView title_add_icon = view.server_price.title_add_icon;
        RowViewTitle server_price = view.server_price;
        BaseExpandView detail = view.server_price_detail;
        List<CostBean> costBeans = null;

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1100);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);
        BigDecimal bigDecimal = new BigDecimal("0");

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_price() != null && orderDetailBean.getOrder().getOrder_price().size() > 0) {

            costBeans = orderDetailBean.getOrder().getOrder_price();
            server_price.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);

            server_price.right_arr.setVisibility(View.GONE);
            server_price.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_price.right_arr);

            // Clears earlier rows so the list can be rebuilt each time this is called without
            // duplicating entries.
            detail.removeAllViews();

            for (int i = 0; i < costBeans.size(); i++) {

                CostBean costBean = costBeans.get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);

                // Each price_num must be a numeric string, or the BigDecimal constructor throws
                // and the rows built so far stay in the detail view. Example: "10" and "2.345"
                // give 12.345, shown as 12.35 after HALF_UP rounding to two places.
                bigDecimal = bigDecimal.add(new BigDecimal(costBean.getPrice_num()));  //计算总计金额

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (DpOrPxUtils.dp2px(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.leftMargin = DpOrPxUtils.dp2px(context, 5);
                params.topMargin = DpOrPxUtils.dp2px(context, 8);
                rowViewDelete.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowViewDelete.conter_text.setMaxLines(20);
                rowViewDelete.conter_text.setLayoutParams(params);
                rowViewDelete.conter_text.setText(costBean.getPrice_name());      // 标题
                rowViewDelete.right_text.setText("￥ " + new BigDecimal(costBean.getPrice_num()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()); //右侧
                rowViewDelete.right_text.setTextColor(context.getResources().getColor(R.color._262626));    // 右侧字体颜色

                // A copy of the loop index so the delete listener can capture it; the index is the
                // position in the order's list when this view was built.
                int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {             //删除

                        if (checkIsCheckOrder(orderDetailBean)) {

                        } else {
                            onAction.costDelete(costBean, finalI);
                        }
                    }
                });

                rowViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.costItemClick(costBean);
                    }
                });

                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.GONE);

                detail.addView(rowViewDelete);

            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);
            RowViewPrice rowViewPrice = new RowViewPrice(context);
            rowViewPrice.left_text.setText("");
            // bigDecimalPrice is only updated when cost rows exist; with no costs it keeps the
            // value from an earlier call instead of returning to zero.
            this.bigDecimalPrice = bigDecimal;
            rowViewPrice.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            detail.addView(rowViewPrice);
        } else {
            server_price.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }

        // Each call appends a new entry, so calling checkPrice or checkParts again adds another
        // bean with the same id to addModelBeans.
        addModelBeans.add(addModelBean);

        server_price.left_text.setText("其他费用");        //============标题
        server_price.left_text.setVisibility(View.VISIBLE);            //============标题
        server_price.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());   //============标题

        switch (fragmentType) {
            case DETAIL_ORDER: // 查看详情
            case DETAIL_REPORT: // 查看报单
            case ORDER_ALL: // 所有订单
            case ORDER_ALL_DETAIL: // 所有订单详情
            case DETAIL_TRANSFER_ORDER://查看调度-订单详情
            case DETAIL_TASK://查看任务
            case DETAIL_INSPECTION_ORDER://点检订单详情
            case DETAIL_INSPECTION_TASK://点检任务详情
            case DEAL_REPORT_INSPECTION://点检报单详情  查看报单/审核报单
            case DETAIL_REPORT_INSPECTION://点检报单详情  查看报单/审核报单 查看
            case DEAL_INSPECTION_GRAB_ORDER: //点检抢单
            case DETAIL_FOLLOW_ORDER://查看跟进
            case DETAIL_BRANCH_ORDER://订单分派详情
            case ARRAIGNMENT://提交分派
            case DEAL_CHECK://待审核详情操作
            case DETAIL_CHECK://审核详情
            case DEAL_REPORT: // 处理报单
                title_add_icon.setVisibility(View.GONE);             //============标题-添加是否显示
                title_delete_icon.setVisibility(View.GONE);          //============标题-删除是否显示
                break;
            case DEAL_INSPECTION_TASK://点检任务
            case DEAL_INSPECTION_ORDER://点检订单
            case DEAL_ORDER://处理订单
            case DEAL_TASK://处理任务
            case DEAL_TRANSFER_ORDER://调度
                // addEnabled returns a View visibility value, so its result feeds setVisibility
                // directly; for parts, 0 (VISIBLE) means adding is allowed.
                title_add_icon.setVisibility(addEnabled(addModelBean));             //============标题-添加是否显示
                title_delete_icon.setVisibility(addEnabled(addModelBean));          //============标题-删除是否显示
                break;
            case REPORT: //提交报单
                // In REPORT mode the icons show only when the module bean exists and getHave() is
                // 1.
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    title_add_icon.setVisibility(View.VISIBLE);          //============标题-添加是否显示
                    title_delete_icon.setVisibility(View.VISIBLE);       //============标题-删除是否显示
                } else {
                    title_add_icon.setVisibility(View.GONE);             //============标题-添加是否显示
                    title_delete_icon.setVisibility(View.GONE);          //============标题-删除是否显示
                }
                break;
            case REPORT_ADD: //新增报单
                title_add_icon.setVisibility(addEnabled(addModelBean));
                title_delete_icon.setVisibility(View.VISIBLE);
                break;
        }
        //  删除隐藏；无权限不能添加显示右侧展开；
        List<CostBean> finalCostBeans = costBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkIsCheckOrder(orderDetailBean)) {

                } else {

                    onAction.costAdd(finalCostBeans);      //新增其他费用
                }
            }
        });
        // When adding is hidden the title row becomes an expand and collapse toggle with the arrow
        // shown; otherwise clicks on the title do nothing.
        if (title_add_icon.getVisibility() == View.GONE) {

            server_price.right_arr.setVisibility(View.VISIBLE);              //============标题-右侧图标-添加是否隐藏 展开

            server_price.setOnClickListener(new View.OnClickListener() {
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
            server_price.right_arr.setVisibility(View.GONE);                    //============标题-右侧图标-添加是否隐藏--不展开
            server_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        setCheckBoxShowDelete(title_delete_icon, detail, 1);
    }

    /**
     * 备件
     */
    public void checkParts(ServerInfoView view) {
        CheckBox title_delete_icon = view.server_parts.title_delete_icon;
        TextView title_delete_temp = view.server_parts.title_delete_temp;
        ImageView title_add_icon = view.server_parts.title_add_icon;
        RowViewTitle server_parts = view.server_parts;
        BaseExpandView detail = view.server_parts_detail;

        int dealType = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1090);
        addModelBean.setHaveBottom(true);
        BaseModuleBean baseModuleBean = getBaseModuleBean(dealType, addModelBean);
        addModelBean.setModelBean(baseModuleBean);

        BigDecimal bigDecimal = new BigDecimal("0");
        BigDecimal bigDecimalCount = new BigDecimal("0");

        List<PartBean> partBeans;
        if (orderDetailBean != null && orderDetailBean.getOrder() != null &&
                orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
            partBeans = orderDetailBean.getOrder().getParts_list();
            server_parts.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);

            server_parts.right_arr.setVisibility(View.GONE);
            server_parts.right_arr.setImageResource(R.drawable.icon_next_down);
            detail.setImageView(server_parts.right_arr);

            // Reads the drag state of the first existing row before removeAllViews, so rebuilt
            // rows open or close together as before; this cast assumes the first child is a
            // RowViewDelete2, so the price footer must stay last.
            boolean mydragviewIsOpen = false;
            if (detail.getMyChildCount() > 0) {
                RowViewDelete2 rowViewDelete2 = (RowViewDelete2) detail.getMyChildAt(0);
                mydragviewIsOpen = rowViewDelete2.v_row_my_drag_view.getMydragviewIsOpen();
            }
            detail.removeAllViews();

            for (int i = 0; i < partBeans.size(); i++) {
                PartBean partBean = partBeans.get(i);
                RowViewDelete2 rowViewDelete = new RowViewDelete2(context);

                // Every rebuilt row takes the first old row's state, so all rows share one open or
                // closed state.
                if (mydragviewIsOpen) {
                    rowViewDelete.v_row_my_drag_view.openInternel();
                } else {
                    rowViewDelete.v_row_my_drag_view.closeInternel();
                }

                rowViewDelete.left_text.setText(partBean.getParts_name());//标题
                rowViewDelete.left_text2.setText(partBean.getUser_name() + " " + TimeUtils.getTime(partBean.getAddtime(), "MM-dd  HH:mm"));//标题
                rowViewDelete.right_text.setTextColor(context.getResources().getColor(R.color._262626));    // 右侧字体颜色
                rowViewDelete.right_text2.setTextColor(context.getResources().getColor(R.color._cccccc));    // 右侧字体颜色
                if (TextUtils.isEmpty(partBean.getParts_price())) {
                    rowViewDelete.right_text.setText("￥ " + "0.00" + " x " + partBean.getParts_amount() + "");
                    rowViewDelete.right_text2.setText("预设单价￥ " + "0.00");
                    // With no price the part still adds its amount to the count but adds zero to
                    // the total; amount must parse as a number or BigDecimal throws.
                    bigDecimal = bigDecimal.add((new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal("0"))));
                    bigDecimalCount = bigDecimalCount.add(new BigDecimal(partBean.getParts_amount()));
                } else {
                    String unit_price = partBean.getParts_unit_price();
                    // The line total is amount times parts_unit_price, but the branch is chosen by
                    // parts_price being empty, so a non-empty parts_price with a null or
                    // non-numeric parts_unit_price throws here. Example: amount "3", unit price
                    // "12.5" adds 37.5 to the total and 3 to the count.
                    bigDecimal = bigDecimal.add((new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal(unit_price))));
                    bigDecimalCount = bigDecimalCount.add(new BigDecimal(partBean.getParts_amount()));

                    String s = new BigDecimal(unit_price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    rowViewDelete.right_text.setText("￥ " + s + " x " + partBean.getParts_amount() + "");
                    rowViewDelete.right_text2.setText("预设单价￥ " + partBean.getParts_preset_unit_price());
                    if (partBean.getParts_preset_unit_price() == null || TextUtils.isEmpty(partBean.getParts_preset_unit_price())) {
                        rowViewDelete.right_text2.setVisibility(View.GONE);
                    } else {
                        rowViewDelete.right_text2.setVisibility(View.VISIBLE);
                    }
                }

                // Removes line limits and ellipsis so the name with the appended "/" segments
                // wraps in full.
                rowViewDelete.left_text.setMaxLines(Integer.MAX_VALUE);
                rowViewDelete.left_text.setEllipsize(null);

                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getC_parts_name()) ? "" : "/" + partBean.getC_parts_name());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_model_name()) ? "" : "/" + partBean.getParts_model_name());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_serial_number()) ? "" : "/" + partBean.getParts_serial_number());
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_specification()) ? "" : "/" + partBean.getParts_specification());
                // The attribute name is appended only when both the attribute name and the
                // attribute id are non-empty.
                rowViewDelete.left_text.append(TextUtils.isEmpty(partBean.getParts_attribute_name())
                        || TextUtils.isEmpty(partBean.getParts_attribute_id()) ? "" : "/" + partBean.getParts_attribute_name());

                AppUtils.longClickCopy(rowViewDelete.left_text, context);

                rowViewDelete.right_arr.setVisibility(View.GONE);

                int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Integer.valueOf throws NumberFormatException if already_charge_off_num
                        // is null or not an integer string; a part with any charged-off quantity
                        // above zero can never be deleted here, whatever the review state.
                        if (Integer.valueOf(partBean.getAlready_charge_off_num()) > 0) {
                            onAction.showToast("此备件已核销不可删除");
                        } else {
                            if (checkIsCheckOrder(orderDetailBean)) {

                            } else {

                                onAction.partsDelete(partBean, finalI);
                            }
                        }
                    }
                });

                rowViewDelete.root.setOnClickListener((View v) -> onAction.partsItemClick(partBean));
                rowViewDelete.left_text.setOnClickListener((View v) -> onAction.partsItemClick(partBean));
                rowViewDelete.left_text.setVisibility(View.VISIBLE);
                rowViewDelete.left_text2.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.VISIBLE);

                detail.addView(rowViewDelete);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            RowViewPrice rowViewPrice = new RowViewPrice(context);
            // Like bigDecimalPrice, bigDecimalParts keeps its previous value when the parts list
            // is null or empty.
            this.bigDecimalParts = bigDecimal;
            rowViewPrice.left_text.setText("数量：" + bigDecimalCount.toString() + ",");
            rowViewPrice.right_text.setText("合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            detail.addView(rowViewPrice);

        } else {
            server_parts.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            addModelBean.setShow(false);
            addModelBean.setHasData(false);
            partBeans = null;
        }

        addModelBeans.add(addModelBean);

        server_parts.left_text.setText("备件信息");
        server_parts.left_text.setVisibility(View.VISIBLE);
        // The title shows a zero count and zero total when there are no parts, because both
        // accumulators start at zero.
        server_parts.right_text.setText("数量：" + bigDecimalCount.toString() + "合计：￥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        switch (fragmentType) {
            case DETAIL_ORDER: // 查看详情
            case DETAIL_TRANSFER_ORDER://查看调度-订单详情
            case DETAIL_FOLLOW_ORDER://查看跟进
            case DETAIL_BRANCH_ORDER://订单分派详情
            case ARRAIGNMENT://提交分派
            case DEAL_CHECK://待审核详情操作
            case DETAIL_CHECK://待审核详情
                view.server_parts.right_arr.setVisibility(View.VISIBLE);
                view.server_parts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (detail.isExpand()) {
                            detail.collapse();
                        } else {
                            detail.expand();
                        }
                    }
                });

                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DETAIL_REPORT: // 查看报单
            case ORDER_ALL: // 所有订单
            case ORDER_ALL_DETAIL: // 所有订单详情
            case DETAIL_TASK://查看任务
            case DETAIL_INSPECTION_ORDER://点检订单详情
            case DETAIL_INSPECTION_TASK://点检任务详情
            case DEAL_REPORT_INSPECTION://点检报单详情
            case DETAIL_REPORT_INSPECTION://点检报单详情  查看
            case DEAL_INSPECTION_GRAB_ORDER: //点检抢单
            case DEAL_REPORT: // 处理报单
                title_add_icon.setVisibility(View.GONE);
                title_delete_icon.setVisibility(View.GONE);
                break;
            case DEAL_INSPECTION_TASK://点检任务
            case DEAL_INSPECTION_ORDER://点检订单
            case DEAL_ORDER://处理订单
            case DEAL_TASK://处理任务
            case REPORT_ADD: //   新增报单
            case DEAL_TRANSFER_ORDER://调度
                if (addEnabled(addModelBean) == 0) {       //有添加权限
                    // Both branches set the same visibility, so the five-part threshold changes
                    // nothing at present.
                    if (partBeans != null && partBeans.size() >= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);
                        title_delete_icon.setVisibility(View.VISIBLE);         //标题-添加-删除是否显示
                    } else {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    }

                } else {
                    title_add_icon.setVisibility(View.GONE);                //标题-添加-删除是否显示
                    title_delete_icon.setVisibility(View.GONE);             //标题-添加-删除是否显示
                }
                break;
            case REPORT: //提交报单
                if (baseModuleBean != null && baseModuleBean.getHave() == 1) {
                    if (partBeans != null && partBeans.size() >= 5) {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    } else {
                        title_add_icon.setVisibility(View.VISIBLE);                //标题-添加-删除是否显示
                        title_delete_icon.setVisibility(View.VISIBLE);             //标题-添加-删除是否显示
                    }
                } else {
                    title_add_icon.setVisibility(View.GONE);                //标题-添加-删除是否显示
                    title_delete_icon.setVisibility(View.GONE);             //标题-添加-删除是否显示
                }
                break;
        }
        // The placeholder text follows the delete checkbox's visibility so the title layout stays
        // aligned.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }
        // partBeans is null when the order has no parts, and onAction.partsAdd receives that null.
        List<PartBean> finalPartBeans = partBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkIsCheckOrder(orderDetailBean)) {

                } else {
                    onAction.partsAdd(finalPartBeans);      //添加备件
                }
            }
        });


        //  删除隐藏；无权限不能添加显示右侧展开；
        if (title_add_icon.getVisibility() == View.GONE) {

            server_parts.right_arr.setVisibility(View.VISIBLE);              //============标题-右侧图标-添加是否隐藏 展开

            server_parts.setOnClickListener(new View.OnClickListener() {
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
            server_parts.right_arr.setVisibility(View.GONE);                    //============标题-右侧图标-添加是否隐藏--不展开
            server_parts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        setCheckBoxShowDelete2(title_delete_icon, detail, 1);
    }


    /**
     * Returns true, and shows the "already approved" dialog, when OrderStatsUtils.isPassCheck says
     * the order passed review; every add and delete handler calls this first and does nothing
     * further when it returns true.
     */
    private boolean checkIsCheckOrder(OrderDetailBean orderDetailBean) {
        if (OrderStatsUtils.isPassCheck(orderDetailBean)) {

            showCantEditDialog();
            return true;
        }

        return false;
    }

    private void showCantEditDialog() {

        MessageDialog messageDialog = DialogUtils.confirm(context,
                "此订单已通过审核，不能修改", "", "我知道了", new MessageDialog.ButtonCallback() {
                    @Override
                    public void onLeft(MessageDialog dialog, View btn) {
                        super.onLeft(dialog, btn);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRight(MessageDialog dialog, View btn) {
                        super.onRight(dialog, btn);
                        dialog.dismiss();
                    }
                });

        showDialog.showDialog(messageDialog);
    }

    /**
     * 当前登录用户有冲销权限，且存在未核销完的备件.
     */
    public boolean getPartsChanrgeOff(String orderServiceTypeId) {
        //检查权限
        if (!App.getPermission().checkPermissionSing(orderDetailBean.getCompanyId(), 630)) {
            return false;
        }

        if (!App.getPermission().checkPermission(orderServiceTypeId, 540)) {
            return false;
        }

        if (orderDetailBean != null
                && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getParts_list() != null
                && orderDetailBean.getOrder().getParts_list().size() > 0) {
            for (PartBean partBean : orderDetailBean.getOrder().getParts_list()) {
                // Returns true as soon as one part has more quantity than has been charged off;
                // both fields must be integer strings or valueOf throws.
                int amount = Integer.valueOf(partBean.getParts_amount());
                int already_charge_off_num = Integer.valueOf(partBean.getAlready_charge_off_num());
                if (amount > already_charge_off_num) {
                    return true;
                }

            }
        }


        return false;
    }

    /**
     * True only when the order exists and has a non-empty parts list.
     */
    public boolean checkHaveParts() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null &&
                orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {

            return true;
        }

        return false;
    }
}
