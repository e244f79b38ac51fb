/*
 * Renders one row of an order list: a header strip, a body and two bottom buttons, all inflated
 * into this LinearLayout. Callers fill it from an OrderDetailBean. bindOrder picks the type badge,
 * the location row and both buttons' text, colour and visibility from the caller's fromType, the
 * state as mapped by OrderStateUtils, and App permission checks. setTitleTopView fills the header,
 * and the plain setters fill the body text. showProgress reads the department row's visibility, so
 * showDepartment has to run before it for the same order. Clicks on the two buttons go to the
 * single OnBottomClickListener set through setOnBottomClickEven.
 */
package com.soltezo.fix.server.ui.view.need_dealt_order_list_item;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.utils.OrderStateUtils;

public class NeedDealtOrderListItem extends LinearLayout {

    private View rootView;
    /**
     * The three *Line views are looked up as TextViews and act as row separators. locationLine and
     * departmentLine are shown and hidden together with their rows.
     */
    private TextView orderTypeTv, describeTv, locationUseInfoTv, locationAddressTv, departmentTv, departmentTimeTv, progressTv, progressTimeTv, leftButton, rightButton
            , locationLine, departmentLine, progressLine;
    private ImageView rightTopImg, topVipImg;
    private LinearLayout locationLayout, departmentLayout, progressLayout;

    /**
     * Header widgets use the same ids as the layout inflated by TitleTopView. The private setters
     * further down drive them with the same code mappings that TitleTopView's public setters use.
     */
    private TextView topUseInfoTv, topOrderTypeTv, topDealTypeTv, topUrgentTv, topMoneyTv;

    private Context context;
    /**
     * Null until setOnBottomClickEven is called. Until then, button clicks do nothing.
     */
    private OnBottomClickListener bottomClickListener;


    public NeedDealtOrderListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the inflated children are added to this LinearLayout and inflate
        // returns this view, so rootView is the row itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.i_need_dealt_order_list_item, this, true);

        orderTypeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_order_type);
        rightTopImg = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_item_right_top_img);
        describeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_describe);

        locationLayout = (LinearLayout) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_location);
        locationUseInfoTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_location_use_info);
        locationAddressTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_location_address);
        locationLine = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_location_line);

        departmentLayout = (LinearLayout) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_department);
        departmentTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_department);
        departmentTimeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_department_time);
        departmentLine = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_department_line);

        progressLayout = (LinearLayout) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_progress);
        progressTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_progress);
        progressTimeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_progress_time);
        progressLine = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_ll_progress_line);

        leftButton = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_btn_left);
        rightButton = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_item_btn_right);

        topVipImg = (ImageView) rootView.findViewById(R.id.i_need_dealt_order_list_top_vip);
        topUseInfoTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_use_info);
        topOrderTypeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_type);
        topDealTypeTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_deal_type);
        topUrgentTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_urgent);
        topMoneyTv = (TextView) rootView.findViewById(R.id.i_need_dealt_order_list_top_order_money);

        // The listener field is read at click time, not captured here, so registering or replacing
        // it later takes effect without re-inflating.
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null) {
                    bottomClickListener.onLeftClick();
                }
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomClickListener != null) {
                    bottomClickListener.onRightClick();
                }
            }
        });

    }


    /**
     * 设置数据
     *
     * @param fromType 1 维修单  2维修任务  4报修单
     */
    public void bindOrder(int fromType, OrderDetailBean bean) {


        // Permission 340 is checked against the servicer company of order_service. This runs
        // before the switch; without order_service the flag is false, and only fromType 1 reads it.
        boolean createDealOrder = bean.getOrder_service() != null
                && App.getInstance().hasPermission(bean.getOrder_service().getServicer_company_id(), 340);

        // Only fromType 1, 2 and 4 are handled. Any other value falls to default and leaves the
        // badge, location row and buttons exactly as an earlier bind left them.
        switch (fromType) {
            case 1: //维修单

                orderTypeTv.setBackgroundResource(R.drawable.order_list_left_type_bg_blue);
                orderTypeTv.setText("维修单");
                locationLayout.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);
                // For a repair order the left button is always the visible progress button. Only
                // the right button depends on the service state.
                setLeftButton("查看进度", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);

                // The raw order_service state is first mapped by
                // OrderStateUtils.getOrderServiceState. In mapped states 1, 3, 4 and 5 the label
                // is fixed and createDealOrder only switches the button between VISIBLE and GONE.
                switch (OrderStateUtils.getOrderServiceState(bean.getOrder_service().getState())) {

                    case 1:
                        if (createDealOrder) {
                            setRightButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setRightButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 2:
                        if (createDealOrder) {
                            // When the servicer company matches the order's creator company, the
                            // service-complete button shows. Otherwise permission 353 on the
                            // servicer company and a transfer_in other than 1 are both needed for
                            // the confirm-for-customer button. Example: servicer "A", creator "B",
                            // 353 granted, transfer_in 0 shows that button; the same with
                            // transfer_in 1 hides the right button.
                            if (bean.getOrder_service().getServicer_company_id() != null
                                    && bean.getOrder_service().getServicer_company_id().equals(bean.getOrder().getCreate_company_id())) {
                                setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                            } else {
                                if (App.getInstance().hasPermission(bean.getOrder_service().getServicer_company_id(), 353) && bean.getOrder_service().getTransfer_in() != 1) {
                                    setRightButton("代客确认", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                                } else {
                                    setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                                }
                            }
                        } else {
                            setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 3:
                        if (createDealOrder) {
                            setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 4:
                    case 5:
                        if (createDealOrder) {
                            setRightButton("继续处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setRightButton("继续处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 6:

                        // This state ignores createDealOrder. The view-work-sheet button needs a
                        // task, that task's deal type 2 and an electronic order on the order; a
                        // missing task hides the button.
                        if (bean.getOrder_task() != null && bean.getOrder_task().getDeal_type() == 2 && bean.getOrder().getOrder_elec() != null) {
                            setRightButton("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            // Hidden buttons still get their text, colour and background
                            // rewritten, so nothing from an earlier bind leaks through when the
                            // button is shown again.
                            setRightButton("", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }

                        break;
                    case 7:
                        setRightButton("", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;
                    default:
                        setRightButton("", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;
                }

                break;
            case 2: //维修任务

                // Task rows check permission 540 against the task's company, not the service
                // company used for fromType 1.
                boolean createOrder = App.getInstance().hasPermission(bean.getOrder_task().getCompany_id(), 540);

                switch (OrderStateUtils.getOrderTaskState(bean.getOrder_task().getState())) {

                    case 1:

                        if (createOrder) {
                            setRightButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setRightButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }

                        setLeftButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;
                    case 2:

                        // canSignIn wins. When it is true the right button is sign-in whatever
                        // createOrder is, and only otherwise does createOrder decide whether the
                        // service-complete button shows. The left append-info button follows
                        // createOrder independently.
                        if (App.getInstance().canSignIn(bean.getOrder_task().getCompany_id())) {
                            setRightButton("签到", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            if (createOrder) {
                                setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                            } else {
                                setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                            }
                        }
                        if (createOrder) {
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 3:
                    case 5:

                        // In mapped states 3 and 5 the receive button is shown with no permission
                        // check. Only the left button depends on createOrder.
                        setRightButton("收货", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        if (createOrder) {
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    case 4:
                        if (createOrder) {
                            setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                        } else {
                            setRightButton("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                            setLeftButton("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }

                        break;
                    case 6: //已关闭

                        // Terminal states turn the right button into a grey status label. A
                        // drawableId of 0 makes setBackgroundResource remove the background, so it
                        // no longer looks like a button.
                        setRightButton("已关闭", R.color._555555, 0, View.VISIBLE);
                        setLeftButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;

                    case 7: //已上报

                        setRightButton("已上报", R.color._555555, 0, View.VISIBLE);
                        setLeftButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;
                    case 8: //已转派

                        setRightButton("已转派", R.color._555555, 0, View.VISIBLE);
                        setLeftButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        break;
                    case 9:


                        setLeftButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        // Example: deal type 2 with no electronic order shows
                        // generate-electronic-order only if canCreateElecOrder allows it. Deal
                        // type 2 with an electronic order always shows view-electronic-order. Any
                        // other deal type hides the right button.
                        if (bean.getOrder_task().getDeal_type() == 2) {//上门

                            if (bean.getOrder().getOrder_elec() == null) { //无电子单
                                if (App.getInstance().canCreateElecOrder(bean.getOrder_task().getCompany_id())) { //有生成电子单的权限
                                    setRightButton("生成电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                                } else {
                                    setRightButton("生成电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                                }
                            } else {
                                setRightButton("查看电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                            }
                        } else {
                            setRightButton("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                        }
                        break;
                    // An unmapped task state leaves both buttons as an earlier bind left them.
                    // Only the badge and location row below are still updated.
                    default:
                        break;
                }

                // These run after the inner switch, so every task state, including unmapped ones,
                // gets the green badge and a visible location row.
                orderTypeTv.setBackgroundResource(R.drawable.order_list_left_type_bg_green);
                orderTypeTv.setText("维修任务");
                locationLayout.setVisibility(View.VISIBLE);
                locationLine.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderTypeTv.setBackgroundResource(R.drawable.order_list_left_type_bg_blue2);
                orderTypeTv.setText("报修单");
                locationLayout.setVisibility(View.GONE);
                locationLine.setVisibility(View.GONE);


                // Repair-request rows decide both buttons from the order's own state, not from
                // service or task state, and check no permissions.
                if (OrderStateUtils.canContactService(bean.getOrder().getState())) {
                    setLeftButton("联系客服", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                } else {
                    setLeftButton("联系客服", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                }

                // canUrge is tested before canAccept, so a state that passes both shows the urge
                // button rather than accept-complete.
                if (OrderStateUtils.canUrge(bean.getOrder().getState())) {
                    setRightButton("催单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                } else if (OrderStateUtils.canAccept(bean.getOrder().getState())) { //验收
                    setRightButton("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE);
                } else {
                    setRightButton("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置右上角图标
     */
    public void setImg_top_right(int resId) {
        // resId is matched against the codes 1–5, each choosing a drawable. Any other value sets
        // INVISIBLE rather than GONE, so the icon's space stays reserved in the layout.
        switch (resId) {
            case 1: //新的
                rightTopImg.setVisibility(View.VISIBLE);
                rightTopImg.setBackgroundResource(R.drawable.icon_order_list_new);
                break;
            case 2: //挂起
                rightTopImg.setVisibility(View.VISIBLE);
                rightTopImg.setBackgroundResource(R.drawable.icon_order_list_handup);
                break;
            case 3: //申请中
                rightTopImg.setVisibility(View.VISIBLE);
                rightTopImg.setBackgroundResource(R.drawable.icon_order_list_apaly);
                break;
            case 4: //转出
                rightTopImg.setVisibility(View.VISIBLE);
                rightTopImg.setBackgroundResource(R.drawable.icon_order_list_turnout);
                break;
            case 5: //转入
                rightTopImg.setVisibility(View.VISIBLE);
                rightTopImg.setBackgroundResource(R.drawable.icon_order_list_turnin);
                break;
            default:
                rightTopImg.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 设置顶部数据
     */
    public void setTitleTopView(OrderDetailBean orderDetailBean) {

        // Without an order, the order-type tag is not touched and keeps whatever an earlier bind
        // set.
        if (orderDetailBean.getOrder() != null)
            setTv_order_type(orderDetailBean.getOrder().getOrder_type());

        // Type 21 reads VIP from order_service and type 31 reads VIP and deal type from
        // order_task. In type 21, dealType 0 hits the default in setTv_deal_type and hides that
        // tag. Other types leave both the VIP icon and the deal-type tag unchanged.
        switch (orderDetailBean.getType()) {
            case 21:
                // getIs_vip() is called on order_service only after the null check.
                if (orderDetailBean.getOrder_service() != null) {
                    setImg_vip(orderDetailBean.getOrder_service().getIs_vip());
                    setTv_deal_type(0);
                }
                break;
            case 31:
                setImg_vip(orderDetailBean.getOrder_task().getIs_vip());
                setTv_deal_type(orderDetailBean.getOrder_task().getDeal_type());
                break;
        }

        if (orderDetailBean.getOrder_service() != null) {
            // Only the value 1 turns on the charge and urgent tags, and any other value hides
            // them. Without order_service, both tags keep their earlier visibility.
            if (orderDetailBean.getOrder_service().getCharge() == 1) {
                setTv_money(1);
            } else {
                setTv_money(0);
            }
            if (orderDetailBean.getOrder_service().getExpedited() == 1) {
                setTv_urgent(1);
            } else {
                setTv_urgent(0);
            }
        }
        // The customer text prefers the company name. It falls back to the user name when the
        // company name is null or empty; for example, a company name of "" shows the user name.
        if (orderDetailBean.getOrder() == null)
            return;
        if (TextUtils.isEmpty(orderDetailBean.getOrder().getCustomer_company_name())) {
            setTv_use_info(orderDetailBean.getOrder().getCustomer_user_name());
        } else {
            setTv_use_info(orderDetailBean.getOrder().getCustomer_company_name());
        }
    }

    /**
     * 设置详情
     */
    public void setTv_describe(String describe) {
        describeTv.setText(describe);
    }


    /**
     * 设置位置数据
     */
    public void setTv_location_use_info(String useInfo) {
        locationUseInfoTv.setText(useInfo);
    }

    /**
     * 设置位置地址
     */
    public void setTv_location_address(String address) {
        locationAddressTv.setText(address);
    }


    /**
     * 显示部门
     */
    public void showDepartment(String departmentName, String time) {

        // A null or empty name hides both the row and its separator, and the time is then ignored.
        // Otherwise both texts are overwritten, so a reused row shows no stale department.
        if (TextUtils.isEmpty(departmentName)) {
            departmentLayout.setVisibility(GONE);
            departmentLine.setVisibility(GONE);
        } else {
            departmentLayout.setVisibility(VISIBLE);
            departmentLine.setVisibility(VISIBLE);
            departmentTv.setText(departmentName);
            departmentTimeTv.setText(time);
        }


    }

    /**
     * 显示进度
     */
    public void showProgress(String progress, String time) {

        // Example: if showDepartment made the department row visible, the progress time is hidden.
        // If the department name was empty, the progress time is shown with the given time.
        if (departmentLayout.getVisibility() == View.VISIBLE) { //部门显示
            progressTimeTv.setVisibility(View.GONE);
        } else {
            progressTimeTv.setVisibility(View.VISIBLE);
            progressTimeTv.setText(time);
        }
        progressTv.setText(progress);
    }


    public void reset() {
    }

    /**
     * colorId must be a colour resource id, resolved through getColor2. drawableId is a drawable
     * resource id, or 0 to clear the background. visibility takes a View visibility constant.
     */
    public void setLeftButton(String text, int colorId, int drawableId, int visibility) {
        leftButton.setTextColor(getColor2(colorId));
        leftButton.setBackgroundResource(drawableId);
        leftButton.setVisibility(visibility);
        leftButton.setText(text);
    }

    public void setRightButton(String text, int colorId, int drawableId, int visibility) {
        rightButton.setTextColor(getColor2(colorId));
        rightButton.setBackgroundResource(drawableId);
        rightButton.setVisibility(visibility);
        rightButton.setText(text);
    }


    /**
     * Only exactly 1 shows the VIP icon. Every other value, 0 included, hides it with GONE.
     */
    private void setImg_vip(int isVip) {
        if (isVip == 1) {
            topVipImg.setVisibility(VISIBLE);
        } else {
            topVipImg.setVisibility(GONE);
        }
    }

    private void setTv_use_info(String useInfo) {
        topUseInfoTv.setText(useInfo);
    }

    /**
     * Codes 1–3 map to the labels other, maintenance and installation. Any other code, including
     * 0, hides the tag.
     */
    private void setTv_order_type(int orderType) {
        switch (orderType) {
            case 1:
                topOrderTypeTv.setVisibility(VISIBLE);
                topOrderTypeTv.setText("其他");
                break;
            case 2:
                topOrderTypeTv.setVisibility(VISIBLE);
                topOrderTypeTv.setText("维保");
                break;
            case 3:
                topOrderTypeTv.setVisibility(VISIBLE);
                topOrderTypeTv.setText("安裝");
                break;
            default:
                topOrderTypeTv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Codes 1–4 map to remote, on-site, mail-in and transfer. setTitleTopView passes 0 for type
     * 21, which hides the tag.
     */
    private void setTv_deal_type(int dealType) {
        switch (dealType) {
            case 1:
                topDealTypeTv.setVisibility(VISIBLE);
                topDealTypeTv.setText("远程");
                break;
            case 2:
                topDealTypeTv.setVisibility(VISIBLE);
                topDealTypeTv.setText("上门");
                break;
            case 3:
                topDealTypeTv.setVisibility(VISIBLE);
                topDealTypeTv.setText("寄修");
                break;
            case 4:
                topDealTypeTv.setVisibility(VISIBLE);
                topDealTypeTv.setText("转单");
                break;
            default:

                topDealTypeTv.setVisibility(GONE);
                break;
        }
    }


    private void setTv_urgent(int urgent) {
        if (urgent == 1) {
            topUrgentTv.setVisibility(VISIBLE);
        } else {
            topUrgentTv.setVisibility(GONE);
        }
    }

    /**
     * Only 1 shows the charge tag, and any other value hides it.
     */
    private void setTv_money(int clarge) {
        if (clarge == 1) {
            topMoneyTv.setVisibility(VISIBLE);
        } else {
            topMoneyTv.setVisibility(GONE);
        }
    }

    public void setOnBottomClickEven(OnBottomClickListener onBottomClickEven) {
        this.bottomClickListener = onBottomClickEven;
    }

    /**
     * Resolves a colour resource id to an ARGB int through this view's Resources. An unknown id
     * throws Resources.NotFoundException.
     */
    private int getColor2(int resId) {

        return this.getResources().getColor(resId);
    }

    /**
     * Neither callback receives the order or the row, so whoever registers the listener must keep
     * track of which order this row is showing.
     */
    public interface OnBottomClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
