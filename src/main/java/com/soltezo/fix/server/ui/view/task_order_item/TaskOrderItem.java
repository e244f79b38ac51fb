/*
 * Shows one task order as a row in a list. init inflates the row layout into this view, finds its
 * child widgets, and routes clicks to an OnBottomClickEven listener and checkbox changes to an
 * OnCheckedChanged listener. setData copies an OrderDetailBean into those widgets in three blocks,
 * guarded by the bean's order, order_service and order_task parts. It picks the text, style and
 * visibility of the two bottom buttons from the task state and from permission checks on
 * App.getPermission(). setLeftBtn and setRightBtn set the buttons' colour, background, visibility
 * and text. The same view can be bound again and again, so setData rebinds the checkbox without
 * firing its callback, and multi-select mode is applied last so it overrides the button choice.
 */
package com.soltezo.fix.server.ui.view.task_order_item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.ui.view.NumberTextView;
import com.soltezo.fix.server.ui.view.service_order_item.TitleTopView2111;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;

/**
 * The only constructor takes an AttributeSet, so the row is built by layout inflation. Every
 * widget field is filled in init before any setter can run, so the setters never see a null
 * widget.
 */
public class TaskOrderItem extends LinearLayout {

    /**
     * Kept for inflating the layout, logging analytics events and nothing else in this class.
     */
    private Context context;

    private TitleTopView2111 titleTopView;// 标题
    private NumberTextView numberTextView;// 服务单号
    private TextView name;// 名称
    private ImageView vip;// 是否是vip
    private TextView tv_describe;// 服务描述
    // btn
    private TextView tv_btn_left;
    private TextView tv_btn_right;
    private TextView red_point;// bbs红点
    private LinearLayout ll_tag; //标签
    private TextView tv_tag_one;//标签1
    private TextView tv_tag_two;//标签2
    private TextView tv_tag_last;//标签3
    private TextView tv_usename;// 用户名字
    private TextView tv_address;// 服务地址
    private ImageView img_usephone;// 用户电话
    private LinearLayout ll_progress;// 进度
    private TextView tv_progress;// 当前分配人员进度
    private TextView tv_progress_time;// 当前进度时间
    private TextView tv_visit;// 上门时间
    private TextView tv_eng_visit_time;// 上门时间 如果是电子订单 显示为执行时间
    /**
     * delayTime goes inside this layout. tv_visit_ll is shown whenever the delay layout is shown.
     */
    private LinearLayout delayLayout;// 延时布局  超时未完成与超时未到店的布局 与他们 相同
    private TextView delayTime;// 延时时间
    private CheckBox checkBox;// 选择框

    private TextView tv_bbs;//bbs内容
    private LinearLayout ll_bbs;//bbs
    /**
     * inflate(..., this, true) attaches the layout to this view and returns the root, so rootView
     * is this same TaskOrderItem.
     */
    private View rootView;

    /**
     * Read at click time, not at registration time, so a listener set after construction still
     * receives clicks from the handlers made in init.
     */
    private OnBottomClickEven onBottomClickEven;
    /**
     * Like onBottomClickEven, checked for null on every callback, so leaving it unset just drops
     * checkbox events.
     */
    private OnCheckedChanged onCheckedChanged;

    /**
     * Both appointmentHint in setData and the timeout branch change this row's visibility.
     */
    private LinearLayout tv_visit_ll;

    /**
     * Calls init after super, so every child view exists before the caller can reach setData or
     * the listener setters.
     */
    public TaskOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Finds every widget first and then attaches the handlers. Each click handler does nothing
     * while onBottomClickEven is null.
     */
    private void init() {
        rootView = (LayoutInflater.from(context).inflate(R.layout.i_task_order_list_item, this, true));

        titleTopView = (TitleTopView2111) rootView.findViewById(R.id.i_service_list_item_titletopview);

        numberTextView = (NumberTextView) rootView.findViewById(R.id.i_service_list_item_number);

        name = (TextView) rootView.findViewById(R.id.i_service_list_item_name);

        vip = (ImageView) rootView.findViewById(R.id.i_service_list_item_vip);

        tv_describe = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_describe);

        tv_usename = (TextView) rootView.findViewById(R.id.i_task_list_item_cus_name);

        tv_address = (TextView) rootView.findViewById(R.id.i_task_list_item_cus_address);

        img_usephone = (ImageView) rootView.findViewById(R.id.i_task_list_item_cus_phone);

        ll_progress = (LinearLayout) rootView.findViewById(R.id.i_task_list_item_ll_progress);

        tv_progress = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_progress);

        tv_progress_time = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_progress_time);

        tv_visit = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_visit);

        tv_eng_visit_time = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_eng_visit_time);

        delayLayout = (LinearLayout) rootView.findViewById(R.id.i_service_list_item_delay_layout);

        delayTime = (TextView) rootView.findViewById(R.id.i_service_list_item_delay);

        tv_btn_left = (TextView) rootView.findViewById(R.id.i_task_list_item_btn_left);

        tv_btn_right = (TextView) rootView.findViewById(R.id.i_task_list_item_btn_right);

        tv_visit_ll = (LinearLayout) rootView.findViewById(R.id.i_service_list_item_tv_visit_ll);

        ll_tag = (LinearLayout) rootView.findViewById(R.id.i_task_list_item_tag_ll_tag);

        tv_tag_one = (TextView) rootView.findViewById(R.id.i_task_list_item_tag_tv_one);

        tv_tag_two = (TextView) rootView.findViewById(R.id.i_task_list_item_tag_tv_two);

        tv_tag_last = (TextView) rootView.findViewById(R.id.i_task_list_item_tag_tv_last);

        ll_bbs = (LinearLayout) rootView.findViewById(R.id.i_task_list_item_bbs_ly);
        tv_bbs = (TextView) rootView.findViewById(R.id.i_task_list_item_tv_bbs);
        red_point = (TextView) rootView.findViewById(R.id.i_task_list_item_red_point);

        // The checkbox listener attached here lasts only until the first setData call, which
        // replaces it with an equivalent one.
        checkBox = (CheckBox) rootView.findViewById(R.id.i_task_list_item_right_cb);

        // The left and right buttons keep the same handlers whatever text setData gives them. The
        // listener must tell the actions apart from the bean it bound, not from the button label.
        tv_btn_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnBottomLeftClickEven();
                }
            }
        });
        tv_btn_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnBottomRightClickEven();
                }
            }
        });

        // The phone icon is not changed by setData, so this handler stays live for every bound
        // order.
        img_usephone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.onUsePhoneClickEven();
                }
            }
        });
        ll_bbs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    // The analytics event is recorded only when a listener is attached, in the
                    // same null check as the callback.
                    AnalyticsUtils.onEvent(context, "app_1033");
                    onBottomClickEven.OnBBSClickEven();
                }
            }
        });

        // Forwards the real CompoundButton and new state unchanged.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChanged != null) {
                    onCheckedChanged.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

    }

    /**
     * Only the value 1 shows the badge. 0, negative numbers and any other value hide it.
     */
    public void setImg_vip(int is_vip) {
        if (is_vip == 1) {
            // 显示vip
            vip.setVisibility(View.VISIBLE);
        } else {
            // 不显示vip
            vip.setVisibility(View.GONE);
        }
    }

    /**
     * Single-order mode: the checkbox is hidden and the buttons keep whatever the state switch
     * gives them.
     */
    public void setData(OrderDetailBean orderDetailBean) {
        setData(orderDetailBean, false);
    }

    /**
     * Binds one order. isCheckb true switches the row into multi-select mode, which shows the
     * checkbox and hides both bottom buttons after they have been set.
     */
    public void setData(OrderDetailBean orderDetailBean, boolean isCheckb) {

        /*
            防止滑动出现选择错乱的回调问题
         */
        checkBox.setOnCheckedChangeListener(null);
        // The listener is detached first, so this setChecked does not send the bound value back to
        // a caller as if the user had tapped it.
        checkBox.setChecked(orderDetailBean.isChecked());
        // Attached again only after the stored state is applied, so from here on only user toggles
        // reach onCheckedChanged.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChanged != null) {
                    onCheckedChanged.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        // Everything in this block assumes getOrder_task() is non-null as well; getOrder() is
        // checked here and getOrder_service() where it is used. The task block further down
        // checks getOrder() before its nested getOrder() calls.
        if (orderDetailBean.getOrder() != null) {

            // The title comes from the bean's top-level field, but it is only set when an order is
            // present.
            name.setText(orderDetailBean.getTop_title());//名称
            if (orderDetailBean.getOrder_service() != null) {
                titleTopView.setTv_inquiry(orderDetailBean.getOrder_service().getIs_show_quote());//询价
            }
            titleTopView.setTv_order_type(orderDetailBean.getOrder().getOrder_type());// 订单类型

            titleTopView.setTaskState(orderDetailBean.getOrder().getState());// 订单状态
            // TimeUtils gets the whole bean, not just the order, so it may read any part of the
            // bean to work out the appointment time.
            titleTopView.setTime(TimeUtils.getTaskAppointmentTime(orderDetailBean));// 预约时间
            titleTopView.setCheckOrder(orderDetailBean.getOrder().getCheck_state());// 验收单
            if (orderDetailBean.getOrder_service() != null) {
                titleTopView.appointmentHint(tv_visit_ll, orderDetailBean.getOrder_service().getIs_open_appointment_hint());// 获取后台设置是否显示预约声明
                titleTopView.setVideo(orderDetailBean.getOrder_service().getIs_missed_video());// 视频
            }

            titleTopView.setCheckOrder(orderDetailBean.getOrder().getCheck_state());// 验收
            // getOrder_task() is called here without a null check.
            titleTopView.setStopOrder(orderDetailBean.getOrder_task().getPause_last_state());// 暂停

            // 催单
            if (orderDetailBean.getOrder().getReminder() == null ||
                    orderDetailBean.getOrder().getReminder().getCount() <= 0) {
                // 没有催单
                titleTopView.setTv_cd(0);
            } else {
                // 底部按钮状态为 6、7、8、9 时不显示催单
                if (orderDetailBean.getOrder_service() != null
                        && OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_service().getState()) != 6
                        && OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_service().getState()) != 7
                        && OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_service().getState()) != 8
                        && OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_service().getState()) != 9) {
                    // Reminders are shown only if the count is positive, order_service exists, and
                    // its state does not map to bottom-button state 6 to 9. For example, a count
                    // of 2 with a service state that maps to 4 gives 1; the same count with a
                    // state that maps to 7, or with no order_service, gives 0.
                    titleTopView.setTv_cd(1);
                } else {
                    titleTopView.setTv_cd(0);
                }
            }

            tv_describe.setText(orderDetailBean.getOrder().getTrouble_describle());// 故障描述

            tv_usename.setText(orderDetailBean.getOrder().getName());// 联系人

            // The false flag is passed straight to GetLoctionAddressJsonUtil. The province, city
            // and district are joined before any street detail is added.
            String newAddress = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(),
                    orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false);

            // The detail address is appended only when it is non-empty, so a missing street leaves
            // just the region part.
            if (!TextUtils.isEmpty(orderDetailBean.getOrder().getAddress())) {
                newAddress = newAddress + orderDetailBean.getOrder().getAddress();
            }

            // 地址
            String addressName = "地址";
            // The template may rename the address label. With no order_service or no template, the
            // default label stays.
            TemplateSetBean templateSetBean = orderDetailBean.getOrder_service() != null ? orderDetailBean.getOrder_service().getTemplate_set() : null;

            // An empty template name counts as no name. The label falls back to "地址", so the row
            // reads "地址：" followed by the address.
            if (templateSetBean != null && !TextUtils.isEmpty(templateSetBean.getOrder_subaddress_name())) {
                addressName = templateSetBean.getOrder_subaddress_name();
            }

            // The label and address are joined with a full-width colon to match the row's Chinese
            // text.
            tv_address.setText(addressName + "：" + newAddress);// 地址信息

            // The red dot is shown only when the flag is exactly "1". Null, empty or any other
            // string hides it.
            if (orderDetailBean.getOrder().getIs_new_bbs() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getIs_new_bbs()) &&
                    "1".equals(orderDetailBean.getOrder().getIs_new_bbs())) {
                //红点
                red_point.setVisibility(View.VISIBLE);
            } else {
                red_point.setVisibility(View.GONE);
            }

            // A null message shows a grey placeholder. Any message switches back to the dark
            // colour at the end of the else branch, so a reused row does not stay grey.
            if (orderDetailBean.getOrder().getNew_bbs_content() == null) {
                tv_bbs.setText("暂无留言");
                tv_bbs.setTextColor(getResources().getColor(R.color._9e9e9e));
            } else {
                //bbs内容
                int messageS = orderDetailBean.getOrder().getNew_bbs_content().getType();
                // Text messages show their own body. Images, voice and video show bracketed
                // labels. A type outside 0 to 3 matches no case and leaves the text as it was,
                // while the colour is still set.
                switch (messageS) {
                    case 0:
                        //文本
                        tv_bbs.setText(orderDetailBean.getOrder().getNew_bbs_content().getBbs_message());
                        break;
                    case 1:
                        //图片
                        tv_bbs.setText("[图片]");
                        break;
                    case 2:
                        //语音
                        tv_bbs.setText("[语音]");
                        break;
                    case 3:
                        //视频
                        tv_bbs.setText("[视频]");
                        break;
                }
                tv_bbs.setTextColor(getResources().getColor(R.color._333333));
            }

            // 电子订单没有沟通
            if (orderDetailBean.getOrder().getOrder_type() == 4) {
                ll_bbs.setVisibility(View.GONE);
            } else {
                // For orders that are not type 4, the message area needs both an order_service and
                // permission code 433 on the servicer's company. If either is missing, it is
                // hidden.
                if (orderDetailBean.getOrder_service() != null
                        && App.getPermission().checkPermissionSing(orderDetailBean.getOrder_service().getServicer_company_id(), 433)) {
                    // 有沟通权限
                    ll_bbs.setVisibility(View.VISIBLE);
                } else {
                    // 没有沟通权限
                    ll_bbs.setVisibility(View.GONE);
                }
            }
        }

        // Checked on its own, not inside the order block, so the price and expedited flag show
        // even when getOrder() is null.
        if (orderDetailBean.getOrder_service() != null) {

            // Charge and expedited values are passed to the title view unchanged. Formatting
            // happens there.
            titleTopView.setTv_money(orderDetailBean.getOrder_service().getCharge());// 服务总报价
            titleTopView.setTv_urgent(orderDetailBean.getOrder_service().getExpedited());
        }

        // The task block drives the tags, progress, timeout and bottom buttons. If it is skipped,
        // all of these keep whatever a previous bind left.
        if (orderDetailBean.getOrder_task() != null) {
            // 标签
            if (orderDetailBean.getOrder_task().getTags() != null) {
                // Shown here and then overruled by the size switch. The result depends only on the
                // list size.
                ll_tag.setVisibility(View.VISIBLE);
                // One to three tags fill that many slots in order and hide the rest. Zero tags, or
                // more than three, hide the whole tag row. For example, four tags show nothing
                // rather than the first three.
                switch (orderDetailBean.getOrder_task().getTags().size()) {
                    case 0:
                        // 不显示
                        ll_tag.setVisibility(View.GONE);
                        break;
                    case 1:
                        ll_tag.setVisibility(View.VISIBLE);
                        // 一个标签  显示第一个
                        if (orderDetailBean.getOrder_task().getTags().get(0) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(0).getTags_name())) {
                            // A slot whose entry is null or has an empty name is hidden by itself.
                            // The tag row stays visible even if every slot ends up hidden.
                            tv_tag_one.setVisibility(View.VISIBLE);
                            tv_tag_one.setText(orderDetailBean.getOrder_task().getTags().get(0).getTags_name());
                        } else {
                            tv_tag_one.setVisibility(View.GONE);
                        }
                        // 隐藏第二个  第三个
                        tv_tag_two.setVisibility(View.GONE);
                        tv_tag_last.setVisibility(View.GONE);
                        break;
                    case 2:
                        ll_tag.setVisibility(View.VISIBLE);
                        // 两个标签  显示  第一个  第二个  隐藏第三个
                        if (orderDetailBean.getOrder_task().getTags().get(0) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(0).getTags_name())) {
                            tv_tag_one.setVisibility(View.VISIBLE);
                            tv_tag_one.setText(orderDetailBean.getOrder_task().getTags().get(0).getTags_name());
                        } else {
                            tv_tag_one.setVisibility(View.GONE);
                        }
                        if (orderDetailBean.getOrder_task().getTags().get(1) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(1).getTags_name())) {
                            tv_tag_two.setVisibility(View.VISIBLE);
                            tv_tag_two.setText(orderDetailBean.getOrder_task().getTags().get(1).getTags_name());
                        } else {
                            tv_tag_two.setVisibility(View.GONE);
                        }
                        tv_tag_last.setVisibility(View.GONE);
                        break;
                    case 3:
                        ll_tag.setVisibility(View.VISIBLE);
                        // 三个标签  显示  第一个  第二个  第三个
                        if (orderDetailBean.getOrder_task().getTags().get(0) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(0).getTags_name())) {
                            tv_tag_one.setVisibility(View.VISIBLE);
                            tv_tag_one.setText(orderDetailBean.getOrder_task().getTags().get(0).getTags_name());
                        } else {
                            tv_tag_one.setVisibility(View.GONE);
                        }
                        if (orderDetailBean.getOrder_task().getTags().get(1) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(1).getTags_name())) {
                            tv_tag_two.setVisibility(View.VISIBLE);
                            tv_tag_two.setText(orderDetailBean.getOrder_task().getTags().get(1).getTags_name());
                        } else {
                            tv_tag_two.setVisibility(View.GONE);
                        }
                        if (orderDetailBean.getOrder_task().getTags().get(2) != null &&
                                !TextUtils.isEmpty(orderDetailBean.getOrder_task().getTags().get(2).getTags_name())) {
                            tv_tag_last.setVisibility(View.VISIBLE);
                            tv_tag_last.setText(orderDetailBean.getOrder_task().getTags().get(2).getTags_name());
                        } else {
                            tv_tag_last.setVisibility(View.GONE);
                        }
                        break;
                    // Sizes above three hide the row.
                    default:
                        ll_tag.setVisibility(View.GONE);
                        break;
                }
            } else {
                // A null tag list hides the row, the same as an empty list.
                ll_tag.setVisibility(View.GONE);
            }

            // The deal type and task state go to the title view on every bind where a task is
            // present.
            titleTopView.setTv_deal_type(orderDetailBean.getOrder_task().getDeal_type());// 处理类型

            titleTopView.setRightIcon(orderDetailBean.getOrder_task().getState(), false);// 任务通用状态

            // The VIP badge is driven by the task, not the order. It follows setImg_vip's rule
            // that only 1 shows it.
            setImg_vip(orderDetailBean.getOrder_task().getIs_vip());// 是否是vip

            //当前分配人员进度
            if (orderDetailBean.getOrder_task().getProgress_last() != null) {
                // The progress text and time are set only when progress_last exists. Otherwise the
                // two views keep their earlier text.
                tv_progress.setText(orderDetailBean.getOrder_task().getProgress_last().getState_detail());// 当前人员进度名称
                // 当前进度时间
                tv_progress_time.setText(orderDetailBean.getOrder_task().getProgress_last().getState_time());
            }


            // Only type-4 orders relabel the visit row and show the order's start time. Other
            // types leave these views as the layout or a previous bind set them.
            if (orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_type() == 4) {

                // 显示  上门时间，在电子订单的时候改为  执行时间

                tv_visit.setVisibility(View.VISIBLE);

                tv_visit.setText("执行时间");

                tv_eng_visit_time.setText(orderDetailBean.getOrder().getStart_time());

                // setTextSize with one argument uses scaled sp units.
                tv_eng_visit_time.setTextSize(13);
            }

            // 超时未完成 / 超时未处理
            if (orderDetailBean.getOrder_task().getIs_unfinish_timeout() == 1 ||
                    orderDetailBean.getOrder_task().getIs_untreated_timeout() == 1) {
                // Either timeout flag equal to 1 shows the delay row and hides the visit label and
                // time. The two flags are not told apart.
                delayLayout.setVisibility(View.VISIBLE);

                tv_visit_ll.setVisibility(View.VISIBLE);

                // 显示延时，隐藏上门时间
                tv_visit.setVisibility(View.GONE);
                tv_eng_visit_time.setVisibility(View.GONE);
                // 延期显示
                delayTime.setText(orderDetailBean.getOrder_task().getState_time());

            } else {
                // Without a timeout only the delay layout is hidden. tv_visit and
                // tv_eng_visit_time are not made visible again here.
                delayLayout.setVisibility(View.GONE);
            }

            // Needs an order and passes permission code 540 for the task's company and the order
            // type. It is false whenever getOrder() is null.
            boolean orderDealPermission = orderDetailBean.getOrder() != null && App.getPermission().checkOrderDealPermissionFromModel(orderDetailBean.getOrder_task().getCompany_id(),
                    540, orderDetailBean.getOrder().getOrder_type());

            // 底部左右按钮
            switch (orderDetailBean.getOrder() == null ? 0 : OrderStatsUtils.bottomBtnTaskState(orderDetailBean.getOrder_task().getState())) {
                // With no order the switch value is 0, which matches no case, so both buttons keep
                // their previous state. For state 1 the right button is shown only with deal
                // permission, and the left button is always hidden.
                case 1:// 待处理
                    if (orderDealPermission) {
                        setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.VISIBLE);
                    } else {
                        setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    }
                    setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    break;
                case 2:// 待上门
                    // When checkTaskTrack passes, the right button is set, the left button is
                    // hidden and the case breaks early.
                    if (App.getPermission().checkTaskTrack(orderDetailBean)) {
                        // Type-4 tasks choose between sign-in and completion the same way as the
                        // failed-track branch below. Other types always get a visible departure
                        // button.
                        if (orderDetailBean.getOrder().getOrder_type() == 4) {
                            // 电子任务
                            if (App.getPermission().checkSignMap(orderDetailBean.getOrder_task().getCompany_id(),
                                    orderDetailBean.getOrder().getOrder_type())) {
                                setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "签到", View.VISIBLE);
                            } else if (orderDealPermission) {
                                setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.VISIBLE);
                            } else {
                                setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.GONE);
                            }
                        } else {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "出发", View.VISIBLE);
                        }
                        // 隐藏左按钮
                        setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                        break;
                    } else {
                        // With no track, sign-in wins if checkSignMap passes. Otherwise the
                        // completion button's visibility follows the deal permission. The left
                        // button is then set after the if-else.
                        if (App.getPermission().checkSignMap(orderDetailBean.getOrder_task().getCompany_id(),
                                orderDetailBean.getOrder().getOrder_type())) {
                            // 签到
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "签到", View.VISIBLE);
                        } else if (orderDealPermission) {
                            // 服务完成
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.VISIBLE);
                        } else {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.GONE);
                        }
                    }

                    // Reached only when checkTaskTrack fails, because the passing branch has
                    // already broken out of the case.
                    if (orderDealPermission) {
                        setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.VISIBLE);
                    } else {
                        setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.GONE);
                    }
                    break;
                // States 3 and 5 share one layout.
                case 3:// 待收货
                case 5://已到货
                    // The receive button is always visible here, with no permission check. Only
                    // the left button depends on orderDealPermission.
                    setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "收货", View.VISIBLE);
                    if (orderDealPermission) {
                        setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.VISIBLE);
                    } else {
                        setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.GONE);
                    }
                    break;
                case 4:// 处理中
                    // Both outcomes of checkTaskTrack set the same buttons. Each button's
                    // visibility follows orderDealPermission alone.
                    if (App.getPermission().checkTaskTrack(orderDetailBean)) {
                        if (orderDealPermission) {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.VISIBLE);
                            setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.VISIBLE);
                        } else {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.GONE);
                            setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.GONE);
                        }
                    } else {
                        if (orderDealPermission) {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.VISIBLE);
                            setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.VISIBLE);
                        } else {
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "服务完成", View.GONE);
                            setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "追加信息", View.GONE);
                        }
                    }
                    break;
                // States 6, 7 and 8 show a grey, right-aligned status label with no background in
                // place of a button, and hide the left button.
                case 6://已关闭
                    setRightBtn(R.color._555555, 0, "已关闭", View.VISIBLE);
                    setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    break;
                case 7://已上报
                    setRightBtn(R.color._555555, 0, "已上报", View.VISIBLE);
                    setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    break;
                case 8://已转派
                    setRightBtn(R.color._555555, 0, "已转派", View.VISIBLE);
                    setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    break;
                // Only tasks with deal type 2 can show an electronic-order button. Any other deal
                // type hides the right button.
                case 9://已完成 显示 生成|查看电子订单(先验证权限，再验证是否已经生成了电子订单)
                    setLeftBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);// 不显示
                    // A null order_elec means no electronic order yet. A non-null one always shows
                    // the view button, with no permission check.
                    if (orderDetailBean.getOrder_task().getDeal_type() == 2) {
                        // 是电子订单
                        if (orderDetailBean.getOrder().getOrder_elec() == null) {
                            // 未创建
                            if (App.getPermission().checkElectronic(orderDetailBean.getOrder_task().getCompany_id(),
                                    orderDetailBean.getOrder().getOrder_type())) {

                                // When the order state is 7 or higher, the right button is hidden.
                                if (orderDetailBean.getOrder().getState() < 7) {// 小于完成状态
                                    setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "生成电子订单", View.VISIBLE);
                                } else {
                                    setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "生成电子订单", View.GONE);
                                }

                            } else {
                                // Without checkElectronic permission the create button is hidden
                                // whatever the order state is.
                                setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "生成电子订单", View.GONE);
                            }

                        } else {
                            // 已经创建
                            setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "查看电子订单", View.VISIBLE);
                        }
                    } else {
                        // The label passed here does not matter because the button is hidden.
                        setRightBtn(R.color.blue, R.drawable.btn_bg_blue2, "立即处理", View.GONE);
                    }
                    break;
            }
        }

        // Runs after the state switch on purpose, so in multi-select mode the hidden buttons win
        // over whatever the switch made visible.
        if (isCheckb) {
            this.checkBox.setVisibility(VISIBLE);// 多选按钮
            tv_btn_left.setVisibility(View.GONE);// 底部左按钮
            tv_btn_right.setVisibility(View.GONE);// 底部右按钮
        } else {
            this.checkBox.setVisibility(GONE);// 多选按钮
        }

        // Called last, after every title setter, including both setCheckOrder calls, has run.
        titleTopView.checkVisible();// 验收单的显示隐藏

    }

    /**
     * textColor is a colour resource id, converted by getColor. btn_bg is a drawable id, where 0
     * removes the background. Visibility is set before the text, but both are always applied.
     */
    public void setLeftBtn(int textColor, int btn_bg, String text, int visibility) {
        tv_btn_left.setTextColor(getColor(textColor));
        tv_btn_left.setBackgroundResource(btn_bg);
        tv_btn_left.setVisibility(visibility);
        tv_btn_left.setText(text);
    }

    /**
     * Same contract as setLeftBtn, plus gravity. Gravity is set on every call, so a reused row
     * that showed a grey status label is centred again when it gets a normal button.
     */
    public void setRightBtn(int textColor, int btn_bg, String text, int visibility) {
        tv_btn_right.setTextColor(getColor(textColor));
        tv_btn_right.setBackgroundResource(btn_bg);
        tv_btn_right.setVisibility(visibility);
        tv_btn_right.setText(text);

        // 当按钮背景等于0 将其 gravity = right
        if (btn_bg == 0) {
            // RIGHT here lines the status text up with the right edge, since there is no button
            // shape around it.
            tv_btn_right.setGravity(Gravity.RIGHT);
        } else {
            tv_btn_right.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns all four click handlers into no-ops.
     */
    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }

    /**
     * Passing null stops checkbox toggles from being reported. The checkbox still keeps its own
     * state.
     */
    public void setOnCheckedChanged(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    /**
     * The left, right, message-area and phone handlers in init call the first four methods, and
     * only when a listener is attached.
     */
    public interface OnBottomClickEven {
        void OnBottomLeftClickEven();

        void OnBottomRightClickEven();

        void OnBBSClickEven();

        void onUsePhoneClickEven();

        void OnTaskProgressEven();
    }

    /**
     * Receives exactly what the CheckBox's own listener gets, after setData has applied the bound
     * state without calling this.
     */
    public interface OnCheckedChanged {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Converts a colour resource id into an ARGB int through this view's resources.
     */
    private int getColor(int color) {
        return getResources().getColor(color);
    }
}
