/*
 * Fills one order row of a list from an OrderDetailBean. showPosition fetches the bean from the
 * adapter by position, then uses the list kind fixed at construction to pick an ORDER_TYPE for
 * each of setTime, setTitle, setContent and setBottom, which it calls in that order. Those steps
 * write into the four bound sub-layouts, and setBottom can overwrite title state that setTitle
 * wrote earlier. Each click, from the side buttons, reminder, bbs, complaint, progress area,
 * call-phone or checkbox, is reported through the one itemOnClickEven listener with a
 * LIST_ITEM_CLICK_TAG, the bean and the bound position. A recycled view keeps whatever an earlier
 * row set on any part that a branch leaves alone.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.OrderItem2167Adapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.TemplateSetBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * showPosition overrides the base holder's per-position hook, and the private methods below are
 * the steps it runs. The public button setters and setItemOnClickEven are the only other entry
 * points.
 */
public class OrderItem extends MyBaseViewHolder {
    /**
     * ButterKnife injects these four fields from the row view using the given ids. They must be
     * bound before showPosition runs, because each section step dereferences them without a check.
     */
    @BindView(R.id.i_order_2167_title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.i_order_2167_time_layout)
    TimeLayout timeLayout;
    @BindView(R.id.i_order_2167_content_layout)
    ContentLayout contentLayout;
    @BindView(R.id.i_order_2167_bottom_layout)
    BottomLayout bottomLayout;
    /**
     * The adapter supplies the row beans through getItemBean(position). It also supplies
     * getSubListId, which splits the R bottom branch into two different button sets.
     */
    private OrderItem2167Adapter baseAdapter;
    /**
     * The context resolves colors in getColor and builds tag views in ContentLayout.setTag. It
     * also feeds the UserUtils ownership, company id and invite-sign lookups made in setBottom.
     */
    private Context context;

    /**
     * This value picks the branch in showPosition, and so the ORDER_TYPE for each section. It is
     * set once per holder, so one holder always renders rows the same way for one kind of list.
     */
    private Constants.MAINLIST mainlist;
    /**
     * When true, checkMultipleChoice shows and wires the row checkbox; when false, it hides it. It
     * only takes effect for lists whose branch in showPosition calls checkMultipleChoice.
     */
    private boolean multiple_choice;

    /**
     * The constructor only stores its arguments. The click listener is not part of it and has to
     * be supplied later through setItemOnClickEven.
     */
    public OrderItem(OrderItem2167Adapter baseAdapter, Context context, View view, Constants.MAINLIST mainlist, boolean multiple_choice) {
        super(view);
        this.context = context;
        this.mainlist = mainlist;
        this.baseAdapter = baseAdapter;
        this.multiple_choice = multiple_choice;
    }

    @Override
    public void showPosition(int position) {
        // The adapter returns a general item that is cast here. Every position this holder is
        // asked to show must therefore hold an OrderDetailBean, or the cast throws
        // ClassCastException.
        OrderDetailBean bean = (OrderDetailBean) baseAdapter.getItemBean(position);

        // This switch maps the list kind to section types. Apart from CHECK_1 to CHECK_3, each
        // list uses one type for time, title and content and a list-specific type for the bottom.
        // For example, GRAB uses S for the first three sections and G for the buttons, and
        // ORDER_ALL uses R and then ORDER_ALL. A mainlist value with no case here leaves the whole
        // row untouched.
        switch (mainlist) {
            case REPORT:
                checkMultipleChoice(bean, position);

                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.R, bean, position);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.R, bean, position);
                break;
            // These five list kinds share one rendering: S for every section. That includes the S
            // bottom, with its permission-gated bbs entry and its state-driven action button.
            case SERVER:
            case PIE_SERVER:
            case DELAY:
            case OUTSOURCING:
            case REFUSE_ACCEPT:
                checkMultipleChoice(bean, position);

                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.S, bean, position);
                break;
            // TASK is the only list whose sections take T. The T branches read the order_task part
            // of the bean in the title, content and bottom.
            case TASK:
                checkMultipleChoice(bean, position);

                //预计预约时间
                setTime(ORDER_TYPE.T, bean, position);
                //标题
                setTitle(ORDER_TYPE.T, bean, position);
                //工单信息
                setContent(ORDER_TYPE.T, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.T, bean, position);
                break;
            // Customer request rows reuse the S time, title and content but get the NULL bottom.
            // That bottom makes only the bbs entry visible and hides both side buttons.
            case CUSTOMER_ORDER:
                checkMultipleChoice(bean, position);
                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.NULL, bean, position);
                break;
            case GRAB://抢单列表

                checkMultipleChoice(bean, position);

                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.G, bean, position);
                break;
            case ORDER_ALL://工单管理列表(全部工单)

                checkMultipleChoice(bean, position);

                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.R, bean, position);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.ORDER_ALL, bean, position);
                break;
            // No branch from here on calls checkMultipleChoice. Rows of these lists therefore
            // leave the checkbox in whatever state the view already had.
            case FOLLOW:

                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.FOLLOW_ORDER, bean, position);
                break;
            case BENCH_SERVER:

                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.BRANCH_SERVER_ORDER, bean, position);
                break;
            case COMPLAIN:

                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.COMPLAIN_ORDER, bean, position);
                break;
            // The check lists combine the R time and content with the S title. Their rows show the
            // S title badges, such as grab, reminder and VIP, next to R-style content.
            case CHECK_1:
                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                // setTitle with S has just set the transfer badge from transfer_in and
                // transfer_out. This call must stay after it so that check rows end with the badge
                // cleared to 0,0 instead of showing the service's transfer markers.
                titleLayout.getStateLayout().setTv_turn(0,0);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.CHECK_ORDER_1, bean, position);
                break;
            case CHECK_2:
                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                titleLayout.getStateLayout().setTv_turn(0,0);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.CHECK_ORDER_2, bean, position);
                break;
            case CHECK_3:
                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                titleLayout.getStateLayout().setTv_turn(0,0);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.CHECK_ORDER_3, bean, position);
                break;
            // This list uses R in every section except the bottom, where BRANCH_REPORT_ORDER sets
            // a single 查看详情 button.
            case BENCH_REOPRT:
                //预计预约时间
                setTime(ORDER_TYPE.R, bean, position);
                //标题
                setTitle(ORDER_TYPE.R, bean, position);
                //工单信息
                setContent(ORDER_TYPE.R, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.BRANCH_REPORT_ORDER, bean, position);
                break;
            // The ARRAIGNMENT bottom reads bean.getArraignmentBean().getResponse_state(), so rows
            // of this list need that part filled in.
            case ARRAIGNMENT:
                //预计预约时间
                setTime(ORDER_TYPE.S, bean, position);
                //标题
                setTitle(ORDER_TYPE.S, bean, position);
                //工单信息
                setContent(ORDER_TYPE.S, bean, position);
                //底部按钮
                setBottom(ORDER_TYPE.ARRAIGNMENT, bean, position);
                break;
        }

    }

    /**
     * @param order_type
     * @param bean
     * @param position
     * @Description:预计时间
     */
    private void setTime(ORDER_TYPE order_type, OrderDetailBean bean, int position) {

        // R shows only the report appointment time. S and T each add a delay display that reads
        // the whole bean. showPosition passes only R, S or T here, so other ORDER_TYPE values
        // never reach this switch.
        switch (order_type) {
            case R:
                timeLayout.setTime(TimeUtils.getReportAppointmentTime(bean));
                break;
            case S:
                timeLayout.setTime(TimeUtils.getAppointmentTime(bean));
                timeLayout.setDelayTime(bean);
                break;
            case T:
                timeLayout.setTime(TimeUtils.getTaskAppointmentTime(bean));
                timeLayout.setTaskDelayTime(bean);
                break;
        }


    }

    /**
     * @param order_type
     * @param bean
     * @param position
     * @Description:标题部分
     */
    private void setTitle(ORDER_TYPE order_type, OrderDetailBean bean, int position) {

        // Each branch writes a different subset of title state. R reads number, price and inquiry
        // from order_service only when it exists, and takes the state icon from the order. S and T
        // read order_service directly, and T also reads order_task, so rows drawn with them need
        // those parts present.
        switch (order_type) {
            case R:
                //标题编号
                if (bean.getOrder_service() != null) {
                    titleLayout.setNumber(bean.getOrder_service().getRanking());

                    //价格
                    titleLayout.getStateLayout().setTv_money(bean.getOrder_service().getCharge());
                    //询价
                    titleLayout.getStateLayout().setTv_inquiry(bean.getOrder_service().getIs_show_quote());

                }
                // R rows never show the VIP star. S takes the star from order_service.getIs_vip
                // and T takes it from order_task.getIs_vip.
                titleLayout.setStar(0);

                //标题
                if (bean.getOrder_service() != null && bean.getOrder_service().getTransfer_in_company_name() != null && !TextUtils.isEmpty(bean.getOrder_service().getTransfer_in_company_name())) {
                    //标题
                    titleLayout.setTitle(bean.getOrder_service().getTransfer_in_company_name());
                } else {
                    titleLayout.setTitle(bean.getTop_title());
                }
                //工单类型
                titleLayout.getStateLayout().setTv_order_type(bean.getOrder().getOrder_type(), bean);
                //检测工单状态
                titleLayout.getStateLayout().setCheckOrder(bean.getOrder().getCheck_state());
                //小屏状态
                titleLayout.getStateLayout().setVideo(bean.getOrder().getIs_missed_video());
                // 外包状态显示
                titleLayout.getStateLayout().setTaskState(bean, order_type);
                //工单状态
                titleLayout.getStateLayout().setRightIcon(bean.getOrder().getState(), true);
                //交易方式
                titleLayout.getStateLayout().setTv_deal_type(0);

                // R clears the deal type (just above) and the transfer badge with 0,0. S fills the
                // badge from transfer_in and transfer_out, and T leaves the badge as it was.
                titleLayout.getStateLayout().setTv_turn(0,0);
                break;
            case S:
                //交易方式
                titleLayout.getStateLayout().setTv_deal_type(0);
                // S reads order_service from its first step on, so every row drawn with S needs
                // that part present.
                titleLayout.getStateLayout().setAssignEnquiry(bean.getOrder_service().getIs_assign_enquiry());
                //标题
                titleLayout.setTitle(bean.getTop_title());
                //实现跳转功能
                titleLayout.setTag(bean);
                //标题编号
                titleLayout.setNumber(bean.getOrder_service().getRanking());

                titleLayout.getStateLayout().setTv_money(bean.getOrder_service().getCharge());
                //工单类型
                titleLayout.getStateLayout().setTv_order_type(bean.getOrder().getOrder_type(), bean);
                //询价
                titleLayout.getStateLayout().setTv_inquiry(bean.getOrder_service().getIs_show_quote());

                //检测工单状态
                titleLayout.getStateLayout().setCheckOrder(bean.getOrder().getCheck_state());
                //小屏状态
                titleLayout.getStateLayout().setVideo(bean.getOrder_service().getIs_missed_video());
                //抢单状态
                titleLayout.getStateLayout().setTv_grab(bean.getOrder_service().getIs_grab());
                //受理状态
                titleLayout.getStateLayout().setRightIcon(bean.getOrder_service().getState(), false);
                // 外包状态显示
                titleLayout.getStateLayout().setTaskState(bean, order_type);
                //验收失败、拒绝验收展示
                titleLayout.getStateLayout().setRefuseAccept(bean.getOrder().getRefuse_accept_complete_count());

                //vip
                titleLayout.setStar(bean.getOrder_service().getIs_vip());
                //转单转入方
                titleLayout.getStateLayout().setTv_turn(bean.getOrder_service().getTransfer_in(),bean.getOrder_service().getTransfer_out());

                //催单
                if (bean.getOrder().getReminder() != null && bean.getOrder().getReminder().getCount() > 0) {

                    // The reminder badge shows only when the order has a reminder with a count
                    // above zero and the service state, mapped by bottomBtnOrderState, is neither
                    // 6 nor 7. Example: count 2 with mapped state 3 gives setTv_cd(1). Count 2
                    // with mapped state 6 gives setTv_cd(0), and so does a missing reminder.
                    if (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState()) == 6 || OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState()) == 7) {

                        titleLayout.getStateLayout().setTv_cd(0);
                    } else {
                        titleLayout.getStateLayout().setTv_cd(1);
                    }
                } else {
                    titleLayout.getStateLayout().setTv_cd(0);
                }
                break;
            case T:

                //标题
                titleLayout.setTitle(bean.getTop_title());

                //实现跳转功能
                titleLayout.setTag(bean);

                // T mixes sources. Enquiry, deal type, state icon, VIP and pause come from
                // order_task. Inquiry, video and price still come from order_service, so T rows
                // need both parts.
                titleLayout.getStateLayout().setAssignEnquiry(bean.getOrder_task().getIs_assign_enquiry());

                //交易方式
                titleLayout.getStateLayout().setTv_deal_type(bean.getOrder_task().getDeal_type());
                //受理状态
                titleLayout.getStateLayout().setRightIcon(bean.getOrder_task().getState(), false);
                //vip
                titleLayout.setStar(bean.getOrder_task().getIs_vip());
                //询价
                titleLayout.getStateLayout().setTv_inquiry(bean.getOrder_service().getIs_show_quote());

                //工单类型
                titleLayout.getStateLayout().setTv_order_type(bean.getOrder().getOrder_type(), bean);
                // 外包状态显示
                titleLayout.getStateLayout().setTaskState(bean, order_type);
                //检测工单状态
                titleLayout.getStateLayout().setCheckOrder(bean.getOrder().getCheck_state());
                //小屏状态
                titleLayout.getStateLayout().setVideo(bean.getOrder_service().getIs_missed_video());
                //检测工单状态
                titleLayout.getStateLayout().setCheckOrder(bean.getOrder().getCheck_state());
                //暂停受理状态
                titleLayout.getStateLayout().setStopOrder(bean.getOrder_task().getPause_last_state());
                //价格
                titleLayout.getStateLayout().setTv_money(bean.getOrder_service().getCharge());
                //验收失败、拒绝验收展示
                titleLayout.getStateLayout().setRefuseAccept(bean.getOrder().getRefuse_accept_complete_count());

                //催单
                if (bean.getOrder().getReminder() != null && bean.getOrder().getReminder().getCount() > 0) {

                    // This is the S badge rule with two differences: the order_service state is
                    // mapped with bottomBtnTaskState, and mapped values 6 through 9 suppress the
                    // badge. Example: count 1 and mapped value 8 give 0, while count 1 and mapped
                    // value 2 give 1.
                    if (OrderStatsUtils.bottomBtnTaskState(bean.getOrder_service().getState()) == 6 || OrderStatsUtils.bottomBtnTaskState(bean.getOrder_service().getState()) == 7
                            || OrderStatsUtils.bottomBtnTaskState(bean.getOrder_service().getState()) == 8 || OrderStatsUtils.bottomBtnTaskState(bean.getOrder_service().getState()) == 9) {
                        titleLayout.getStateLayout().setTv_cd(0);
                    } else {
                        titleLayout.getStateLayout().setTv_cd(1);
                    }

                } else {
                    titleLayout.getStateLayout().setTv_cd(0);
                }
                break;

        }
    }

    /**
     * @param order_type
     * @param bean
     * @param position
     * @Description:工单信息
     */
    private void setContent(ORDER_TYPE order_type, OrderDetailBean bean, int position) {
        // Fills the row body for R, S or T. It then finishes with applyTemplateSetLabels, so the
        // section titles chosen there override any title set inside this switch.
        switch (order_type) {
            case R:
                // R rows hide the address, the first contact slot and the tags up front, and show
                // the order's name in the second contact slot instead. The tag area may be shown
                // again below.
                contentLayout.setAddressVisibility(View.GONE);
                contentLayout.setContactsVisibility(View.GONE);
                contentLayout.setTagVisibility(View.GONE);
                // applyTemplateSetLabels later replaces this title, because for R it writes its
                // contact label into this same slot, with the same default text.
                contentLayout.setContacts2_title("联系人");
                contentLayout.setContacts2(bean.getOrder().getName());
                //开始时间
                contentLayout.setStarTime(TimeUtils.getTime(bean.getOrder().getAddtime(), "yyyy-MM-dd  HH:mm"));
                //故障现象

                contentLayout.setFault_phenomenon(bean.getOrder().getFault_phenomenon_list());

                //故障描述
                contentLayout.setFault_detail(bean.getOrder().getTrouble_describle());
                //设备
                contentLayout.setDevice(bean.getOrder().getDevice_title());

                // Progress text and time appear only when a last progress entry exists. R writes
                // the time straight into the progress_time view, S uses setProgressTime and T uses
                // setProgressTime2.
                if (bean.getOrder().getProgress_last() != null) {
                    contentLayout.setProgress(bean.getOrder().getProgress_last().getState_detail());
                    contentLayout.progress_time.setText(bean.getOrder().getProgress_last().getState_time());
                }

                // Tags are capped at three. A list of five, [a, b, c, d, e], is shown as [a, b,
                // c], and three or fewer pass through unchanged. A non-null empty list still makes
                // the tag area visible.
                if (bean.getOrder() != null && bean.getOrder().getTags() != null) {
                    contentLayout.setTagVisibility(View.VISIBLE);
                    List tags = bean.getOrder().getTags();
                    if (bean.getOrder().getTags().size() > 3) {
                        List list = new ArrayList<>();
                        list.add(tags.get(0));
                        list.add(tags.get(1));
                        list.add(tags.get(2));
                        contentLayout.setTag(context, list);
                    } else {
                        contentLayout.setTag(context, tags);
                    }
                } else {
                    contentLayout.setTagVisibility(View.GONE);
                }


                // Without order_service the urgent flag falls back to 0.
                contentLayout.setTv_urgent(bean.getOrder_service() != null ? bean.getOrder_service().getExpedited() : 0);
                // This progress listener is only a starting value. setBottom runs next, and
                // several R paths there call checkProgressClick again with a tag chosen from the
                // order state.
                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS, bean, position);

                break;
            case S:

                // The province, city and district text from getAddressAll is joined directly to
                // the street address, with no separator. When the street is empty, only the region
                // text is shown.
                String address = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false);
                String address_a = "";

                if (!TextUtils.isEmpty(bean.getOrder().getAddress())) {
                    address_a = address + bean.getOrder().getAddress();
                } else {
                    address_a = address;
                }
                //地址
                contentLayout.setAddress(address_a);

                //联系人
                contentLayout.setContacts(bean.getOrder().getName());

                //开始时间
                contentLayout.setStarTime(TimeUtils.getTime(bean.getOrder().getAddtime(), "yyyy-MM-dd  HH:mm"));

                contentLayout.setCall_phoneVisibility(View.VISIBLE);

                // The displayed number comes from getPhoneNumber, which falls back from mobile to
                // phone_num. The click that follows hands the listener the bean and position, not
                // this string.
                String phone_num = getPhoneNumber(bean);
                contentLayout.setCall_phone(phone_num);

                contentLayout.setCall_phone(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unlike the button helpers, this handler checks itemOnClickEven for null,
                        // so tapping call before a listener is set does nothing.
                        if (itemOnClickEven != null) {
                            itemOnClickEven.onClickEven(Constants.LIST_ITEM_CLICK_TAG.SERVER_CALL_PHONE, bean, position);
                        }
                    }
                });

                //故障描述
                contentLayout.setFault_detail(bean.getOrder().getTrouble_describle());
                //设备
                contentLayout.setDevice(bean.getOrder().getDevice_title());
                //故障现象

                contentLayout.setFault_phenomenon(bean.getOrder().getFault_phenomenon_list());

                // S takes tags from order_service, T from order_task and R from the order itself.
                // The three-item cap is the same in all three.
                if (bean.getOrder_service().getTags() != null) {
                    contentLayout.setTagVisibility(View.VISIBLE);
                    List tags = bean.getOrder_service().getTags();

                    if (bean.getOrder_service().getTags().size() > 3) {
                        List list = new ArrayList<>();
                        list.add(tags.get(0));
                        list.add(tags.get(1));
                        list.add(tags.get(2));
                        contentLayout.setTag(context, list);
                    } else {
                        contentLayout.setTag(context, tags);
                    }
                } else {
                    contentLayout.setTagVisibility(View.GONE);
                }

                // S reuses the second contact slot for the serving company under this title.
                // applyTemplateSetLabels later renames only the first contact slot for S, so this
                // title stays.
                contentLayout.setContacts2_title("服务方");

                //合作工程师
                if (bean.getOrder_service().getOrder_task_num() > 0) {
                    contentLayout.setEng_numberVisibility(View.VISIBLE);
                    contentLayout.setEng_number("" + bean.getOrder_service().getOrder_task_num());
                } else {
                    contentLayout.setEng_numberVisibility(View.GONE);
                }

                // The servicer name is chosen in steps: short_name if non-empty, otherwise the
                // full company name, and then a non-empty department name replaces either.
                // Example: short name A with department B shows B. An empty short name with
                // company C and no department shows C.
                if (TextUtils.isEmpty(bean.getOrder_service().getShort_name())) {
                    contentLayout.setContacts2(bean.getOrder_service().getServicer_company_name());
                } else {
                    contentLayout.setContacts2(bean.getOrder_service().getShort_name());
                }


                if (!TextUtils.isEmpty(bean.getOrder_service().getServicer_dept_name())) {
                    contentLayout.setContacts2(bean.getOrder_service().getServicer_dept_name());
                }


                if (bean.getOrder_service().getProgress_last() != null) {


                    contentLayout.setProgress(bean.getOrder_service().getProgress_last().getState_detail());
                    contentLayout.setProgressTime(bean.getOrder_service().getProgress_last().getState_time());
                }

                //紧急
                contentLayout.setTv_urgent(bean.getOrder_service().getExpedited());


                break;
            case T:
                // T builds the address the same way as S: the region text with the street
                // appended, or the region text alone when the street is empty.
                String address2 = GetLoctionAddressJsonUtil.getAddressAll(bean.getOrder().getProvince_name(), bean.getOrder().getCity_name(), bean.getOrder().getDistrict_name(), false);
                String address_b = "";

                if (!TextUtils.isEmpty(bean.getOrder().getAddress())) {
                    address_b = address2 + bean.getOrder().getAddress();
                } else {
                    address_b = address2;
                }
                //地址
                contentLayout.setAddress(address_b);


                //开始时间
                contentLayout.setStarTime(TimeUtils.getTime(bean.getOrder().getAddtime(), "yyyy-MM-dd  HH:mm"));

                //故障描述
                contentLayout.setFault_detail(bean.getOrder().getTrouble_describle());
                //设备
                contentLayout.setDevice(bean.getOrder().getDevice_title());

                contentLayout.setFault_phenomenon(bean.getOrder().getFault_phenomenon_list());

                if (bean.getOrder_task().getTags() != null) {
                    contentLayout.setTagVisibility(View.VISIBLE);
                    List tags = bean.getOrder_task().getTags();

                    if (tags.size() > 3) {
                        List list = new ArrayList<>();
                        list.add(tags.get(0));
                        list.add(tags.get(1));
                        list.add(tags.get(2));
                        contentLayout.setTag(context, list);
                    } else {
                        contentLayout.setTag(context, tags);
                    }
                } else {
                    contentLayout.setTagVisibility(View.GONE);
                }

                // T draws progress from order_task's last entry rather than from order_service's.
                if (bean.getOrder_task().getProgress_last() != null) {
                    contentLayout.setProgress(bean.getOrder_task().getProgress_last().getState_detail());
                    contentLayout.setProgressTime2(bean.getOrder_task().getProgress_last().getState_time());
                }

                // T hides the second contact slot and puts the order's name in the first slot
                // instead.
                contentLayout.setContacts2Visibility(View.GONE);


                contentLayout.setContacts(bean.getOrder().getName());

                contentLayout.setCall_phoneVisibility(View.VISIBLE);

                String phone_number = getPhoneNumber(bean);
                contentLayout.setCall_phone(phone_number);

                contentLayout.setCall_phone(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemOnClickEven != null) {
                            itemOnClickEven.onClickEven(Constants.LIST_ITEM_CLICK_TAG.SERVER_CALL_PHONE, bean, position);
                        }

                    }
                });

                //紧急
                contentLayout.setTv_urgent(bean.getOrder_service().getExpedited());

                break;
        }


        // 列表各模块名称按模板配置替换
        applyTemplateSetLabels(order_type, bean);
    }

    /**
     * Starts from built-in labels and replaces each one only when the template from order_service
     * has a non-empty value for it. A missing order_service or template keeps all defaults.
     * Example: a template whose only non-empty field is getOrder_name changes the contact label,
     * and the other four labels stay at their defaults. The contact label goes to the second
     * contact slot for R, which hides the first slot, and to the first slot for S and T.
     */
    private void applyTemplateSetLabels(ORDER_TYPE order_type, OrderDetailBean bean) {
        TemplateSetBean templateSetBean = bean.getOrder_service() != null ? bean.getOrder_service().getTemplate_set() : null;
        String addressLabel = "地址";
        String contactLabel = "联系人";
        String tagLabel = "标签";
        String faultPhenomenonLabel = "故障现象";
        String faultDetailLabel = "任务描述";
        if (templateSetBean != null) {
            if (!TextUtils.isEmpty(templateSetBean.getOrder_subaddress_name())) {
                addressLabel = templateSetBean.getOrder_subaddress_name();
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_name())) {
                contactLabel = templateSetBean.getOrder_name();
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_tags_name())) {
                tagLabel = templateSetBean.getOrder_tags_name();
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_fault_phenomenon_name())) {
                faultPhenomenonLabel = templateSetBean.getOrder_fault_phenomenon_name();
            }
            if (!TextUtils.isEmpty(templateSetBean.getOrder_trouble_describe())) {
                faultDetailLabel = templateSetBean.getOrder_trouble_describe();
            }
        }

        contentLayout.setAddress_title(addressLabel);
        contentLayout.setTag_title(tagLabel);
        contentLayout.setFault_phenomenon_title(faultPhenomenonLabel);
        contentLayout.setFault_detail_title(faultDetailLabel);
        if (order_type == ORDER_TYPE.R) {
            contentLayout.setContacts2_title(contactLabel);
        } else {
            contentLayout.setContacts_title(contactLabel);
        }
    }

    /**
     * Returns the mobile number when it is non-empty, otherwise phone_num as it is, which may
     * itself be null or empty. It reads getOrder() directly, so the bean must carry an order.
     */
    private String getPhoneNumber(OrderDetailBean bean) {
        String phone_number = "";
        String phone = bean.getOrder().getMobile();
        if (TextUtils.isEmpty(phone)) {
            phone_number = bean.getOrder().getPhone_num();
        } else {
            phone_number = phone;
        }
        return phone_number;
    }

    /**
     * @param order_type
     * @param bean
     * @param position
     * @Description:底部按钮部分
     */
    private void setBottom(ORDER_TYPE order_type, OrderDetailBean bean, int position) {
        // dealJSJC is true only when order_service exists and its state equals 553; a null bean or
        // a missing order_service leaves it false. In the R and ORDER_ALL branches it withholds
        // 拒绝验收 and 验收完成. ORDER_ALL puts 订单详情 on the right in their place.
        boolean dealJSJC = false;

        if (bean != null && bean.getOrder_service() != null) {
            if (bean.getOrder_service().getState() == 553) {
                dealJSJC = true;
            } else {
                dealJSJC = false;
            }
        }


        switch (order_type) {
            case R://报修方底部按钮展示

                //bbs（工单类型为4时没有bbs）
                if (bean.getOrder().getOrder_type() == 4) {

                    bottomLayout.bbsVisibility(View.GONE);
                    bottomLayout.complaintVisibility(View.GONE);

                } else {

                    bottomLayout.bbsVisibility(View.VISIBLE);
                    bottomLayout.complaintVisibility(View.VISIBLE);
                    bbsClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_BBS, bean, position);
                    complaintClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_COMPLAINT, bean, position);

                    // The complaint red dot first follows is_new_complain == "1", but the next
                    // check overrides it. A non-null new_complain_content shows both the entry and
                    // the dot. A null one hides the entry and leaves the dot as set here. Example:
                    // is_new_complain "1" with no complaint content ends with the entry hidden.
                    if (bean.getOrder_service() != null && !TextUtils.isEmpty(bean.getOrder_service().getIs_new_complain()) && "1".equals(bean.getOrder_service().getIs_new_complain())) {
                        bottomLayout.complaintRedPointVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.complaintRedPointVisibility(View.GONE);
                    }
                    //投诉
                    if (bean.getOrder_service() == null || bean.getOrder_service().getNew_complain_content() == null) {
                        bottomLayout.complaintVisibility(View.GONE);
                    } else {
                        bottomLayout.complaintVisibility(View.VISIBLE);
                        bottomLayout.complaintRedPointVisibility(View.VISIBLE);
                    }

                    //bbs
                    if (bean.getOrder().getNew_bbs_content() == null) {
                        bottomLayout.bbsRedPointVisibility(View.GONE);
                    } else {
                        bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                    }
                }

                // Both side buttons start hidden, so each R path below only needs to show what
                // applies. The hidden state also installs empty listeners in place of the
                // previously bound row's actions.
                setLeftBtn(View.GONE);
                setRightBtn(View.GONE);

                // Sub-list 1 keeps the reminder hidden and offers only acceptance buttons. The
                // owner, or a user holding permission 153 in their own company, may accept once
                // order_service reports is_task_finish above zero; otherwise the buttons stay
                // hidden.
                if (baseAdapter.getSubListId() == 1) {
                    setReminderBtn("催单", R.color.blue, R.drawable.btn_bg_blue2, View.GONE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMIND);

                    //只有我的工单/企业我管辖的工单才有拒绝验收、验收完成
                    if ((UserUtils.isMy(bean, context) ||
                            App.getPermission().checkPermission(UserUtils.getCompanyId(context), 153)) &&
                            bean.getOrder_service() != null && bean.getOrder_service().getIs_task_finish() > 0) {
                        //有拒绝验收/拒绝验收完成权限
                        if (bean.getOrder().getIs_set_refuse_complete() == 1
                                && bean.getOrder_service().getIs_refuse_accept_complete() == 0) {
                            // 拒绝验收 also needs is_set_refuse_complete 1 on the order and
                            // is_refuse_accept_complete 0 on the service. If either value differs,
                            // or dealJSJC is true, the left button stays hidden.
                            if (!dealJSJC) {
                                setLeftBtn("拒绝验收", R.color._999999, R.drawable.btn_bg_gray, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REFUSE_ACCEPT);
                            } else {
                                setLeftBtn(View.GONE);
                            }

                        } else {
                            setLeftBtn(View.GONE);
                        }

                        if (!dealJSJC) {
                            setRightBtn("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_FINISH);
                        } else {
                            setRightBtn(View.GONE);
                        }

                    } else {
                        // The left button has been hidden since the start of this branch, so only
                        // the right button needs hiding here.
                        setRightBtn(View.GONE);
                    }


                } else {


                    // The reminder is hidden first. It is shown only for the owner, in a state
                    // where reoprtOrderShowReminder allows it.
                    setReminderBtn("催单", R.color.blue, R.drawable.btn_bg_blue2, View.GONE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMIND);
                    //请求单
                    if (UserUtils.isMy(bean, context) && OrderStatsUtils.reoprtOrderShowReminder(bean.getOrder().getState())) {

                        // With no reminder record yet, the plain 催单 button is offered with the
                        // REPORT_REMIND tag.
                        if (bean.getOrder().getReminder() == null) {
                            //催单按钮状态
                            setReminderBtn("催单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMIND);
                            // This return ends setBottom at once. The send, acceptance, evaluation
                            // and work-order buttons below are skipped, and both side buttons stay
                            // hidden. setBottom makes no checkProgressClick call on this path, so
                            // the progress area keeps the REPORT_PROGRESS listener from
                            // setContent.
                            return;

                        } else {//显示
                            // Reminder state 1 offers a new reminder. States 2, 3 and 4 show "已催单"
                            // with the REPORT_REMINDED tag, and state 4 is drawn grey. Any other
                            // state leaves the reminder button hidden.
                            switch (bean.getOrder().getReminder().getState()) {
                                case 1:
                                    setReminderBtn("催单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMIND);

                                    break;
                                case 2:
                                    setReminderBtn("已催单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMINDED);

                                    break;
                                case 3:
                                    setReminderBtn("已催单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMINDED);

                                    break;
                                case 4://已催单(待反馈)
                                    setReminderBtn("已催单", R.color._999999, R.drawable.btn_bg_gray, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REMINDED);

                                    break;

                            }
                        }

                        // For an existing reminder, the progress click is set here with
                        // REPORT_PROGRESS. The else-if chain below may set it again.
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS, bean, position);


                    }
                    // This else-if chain runs after the reminder block and picks one action set by
                    // order state, tested in this order: pending send, acceptance, evaluation,
                    // evaluated, then everything else. A pending send requires the owner and a
                    // task_send state that bottomBtnTaskState maps to 5. The first match wins, so
                    // an owner with a pending send never sees acceptance buttons.
                    if (UserUtils.isMy(bean, context) && bean.getOrder().getTask_send() != null && OrderStatsUtils.bottomBtnTaskState(bean.getOrder().getTask_send().getState()) == 5) {
                        //马上寄送
                        setRightBtn("马上寄送", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_SEND);
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS, bean, position);
                    } else if (OrderStatsUtils.reoprtOrderShowFinish(bean.getOrder().getState())) {//已上门、待验收
                        //1-查看工作单（外包电子工单）
                        if (bean.getOrder().getOrder_elec() != null) {
                            //待验收-查看工作单
                            setRightBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_ORDER_ELEC);

                        } else {
                            //验收完成

                            //只有我的工单/企业我管辖的工单才有拒绝验收和验收完成
                            if ((UserUtils.isMy(bean, context) ||App.getPermission().checkPermission(UserUtils.getCompanyId(context), 153))
                                    && bean.getOrder_service() != null && bean.getOrder_service().getIs_task_finish()>0){

                                //有拒绝验收/拒绝验收完成权限
                                if(bean.getOrder().getIs_set_refuse_complete() == 1
                                        && bean.getOrder_service().getIs_refuse_accept_complete() ==0){
                                    if (!dealJSJC) {
                                        setLeftBtn("拒绝验收", R.color._999999, R.drawable.btn_bg_gray, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REFUSE_ACCEPT);
                                    } else {
                                        setLeftBtn(View.GONE);
                                    }
                                }else{
                                    setLeftBtn(View.GONE);
                                }


                                if (!dealJSJC) {
                                    setRightBtn("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_FINISH);
                                } else {
                                    setRightBtn(View.GONE);
                                }
                            }else{
                                setRightBtn(View.GONE);
                            }




                        }
                        // The acceptance stage keeps the REPORT_PROGRESS tag. The evaluation stage
                        // and the later ones below switch to REPORT_PROGRESS_DETAIL.
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS, bean, position);

                    } else if (OrderStatsUtils.reoprtOrderShowEvaluated(bean)) {

                        //1-查看工作单（外包电子工单）
                        if (bean.getOrder().getOrder_elec() != null) {
                            //待评价-查看工作单
                            setLeftBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_ORDER_ELEC);

                            //评价
                            if (UserUtils.isMy(bean, context) && bean.getOrder_service() != null && bean.getOrder_service().getOrder_task_count() > 0) {
                                //评价模式 1：由报修方评价服务方 2：由服务再评价各外包方
                                if (bean.getOrder_service().getIs_open_diy_evaluate() == 1) {
                                    // 评价 appears only for the owner, when order_task_count is
                                    // above zero, diy evaluation is open (1) and its user type is
                                    // 1. Any other user type still calls setRightBtn, but with
                                    // GONE, which hides the button and installs an empty listener.
                                    if (bean.getOrder_service().getDiy_evaluate_user_type() == 1) {
                                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_EVALUATED_v2);
                                    } else {
                                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.GONE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_EVALUATED_v2);
                                    }
                                } else {
                                    setRightBtn(View.GONE);
                                }
                            }

                        } else {


                            if (UserUtils.isMy(bean, context) && bean.getOrder_service() != null && bean.getOrder_service().getOrder_task_count() > 0) {
                                //评价模式 1：由报修方评价服务方 2：由服务再评价各外包方
                                if (bean.getOrder_service().getIs_open_diy_evaluate() == 1) {
                                    if (bean.getOrder_service().getDiy_evaluate_user_type() == 1) {
                                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_EVALUATED_v2);
                                    } else {
                                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.GONE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_EVALUATED_v2);

                                    }
                                } else {
                                    setRightBtn(View.GONE);
                                }
                            }

                        }

                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS_DETAIL, bean, position);


                    } else if (OrderStatsUtils.reoprtOrderEvaluatedFinish(bean)) {

                        //1-查看工作单（外包电子工单）
                        if (bean.getOrder().getOrder_elec() != null) {
                            //已评价-查看工作单
                            setLeftBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_ORDER_ELEC);

                        }

                        // After evaluation, the left side can still show 查看工作单 when a work order
                        // exists. The right side keeps the hidden state from the start of the
                        // branch.
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS_DETAIL, bean, position);


                    } else {


                        //1-查看工作单（外包电子工单）
                        if (bean.getOrder().getOrder_elec() != null) {
                            //其他情况-查看工作单
                            setLeftBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_ORDER_ELEC);

                        }

                        setRightBtn(View.GONE);

                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_PROGRESS_DETAIL, bean, position);
                    }


                }

                break;
            //服务方底部按钮展示
            case S:
            // S and COMPLAIN_ORDER share this path and differ only in the complaint entry, which
            // is shown and wired just for COMPLAIN_ORDER.
            case COMPLAIN_ORDER://服务方投诉工单只展示BBS(服务方)和操作按钮

                //bbs(需要打开BBS日志才展示BBS)
                if (App.getPermission().checkPermissionSing(bean.getOrder_service().getServicer_company_id(), 433)) {
                    bottomLayout.bbsVisibility(View.VISIBLE);
                    //bbs
                    if (bean.getOrder().getNew_bbs_content() == null) {
                        bottomLayout.bbsRedPointVisibility(View.GONE);
                    } else {
                        bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                    }
                    bbsClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_BBS, bean, position);
                } else {
                    bottomLayout.bbsVisibility(View.GONE);
                }


                //投诉（展示BBS,投诉,操作按钮，还有不一样的判断逻辑）

                //bbs（工单类型为4时没有bbs）
                if (bean.getOrder().getOrder_type() == 4) {

                    bottomLayout.bbsVisibility(View.GONE);
                    bottomLayout.complaintVisibility(View.GONE);

                }


                bottomLayout.complaintVisibility(View.GONE);
                if (order_type == ORDER_TYPE.COMPLAIN_ORDER) {
                    //投诉红点
                    if (bean.getOrder_service() != null && !TextUtils.isEmpty(bean.getOrder_service().getIs_new_complain()) && "1".equals(bean.getOrder_service().getIs_new_complain())) {
                        bottomLayout.complaintRedPointVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.complaintRedPointVisibility(View.GONE);
                    }

                    bottomLayout.complaintVisibility(View.VISIBLE);
                    complaintClick(Constants.LIST_ITEM_CLICK_TAG.COMPLAINT_COMPLAINT, bean, position);
                }

                //按钮

                boolean deal = false;

                //判断接单权限

                if (App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_service().getServicer_company_id(), 340,bean.getOrder().getOrder_type())
                        && App.getPermission().checkRolePermission(bean.getOrder_service().getServicer_company_id(), 340)) {
                    deal = true;
                } else {
                    deal = false;
                }




              /*
                1-未受理->立即处理
                2、8-已受理->代客确认
                3-已上门->代客确认/服务完成
                4、5->再次处理
                6-已完成->查看工作单
              */
                switch (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState())) {
                    case 1://未受理

                        if (deal) {
                            setRightBtn("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_DEAL);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS, bean, position);
                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        }

                        break;

                    case 2:
                    case 8://已受理


                        //判断代客确认权限
                        if (App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_service().getServicer_company_id(), 353,bean.getOrder().getOrder_type())
                                && App.getPermission().checkRolePermission(bean.getOrder_service().getServicer_company_id(), 353)) {


                            // In states 2 and 8, 代客确认 depends on permission 353 instead of deal.
                            // It is also withheld from orders transferred in: transfer_in 1 hides
                            // it, and any other value shows it.
                            if (bean.getOrder_service().getTransfer_in() != 1) {
                                setRightBtn("代客确认", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_CUSTOMER_CONFIRM);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS, bean, position);
                            } else {
                                setRightBtn(View.GONE);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                            }


                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        }

                        break;
                    case 3://已上门
                        if (deal) {

                            //工单类型为4时显示服务完成
                            if (bean.getOrder().getOrder_type() == 4) {
                                setRightBtn("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_SERVICE_CONFIRM);
                            } else {
                                setRightBtn("代客确认", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_CUSTOMER_CONFIRM);

                            }

                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS, bean, position);
                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        }

                        break;
                    case 4:
                    case 5:
                        if (deal) {
                            setRightBtn("再次处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_DEAL2);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS, bean, position);
                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        }

                        break;
                    case 6://已完成（结单）
                        if (bean.getOrder().getOrder_elec() != null) {
                            setRightBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_ORDER_ELEC);
                        } else {
                            setRightBtn(View.GONE);
                        }


                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        break;
                    case 7:
                    default:

                        setRightBtn(View.GONE);
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_PROGRESS_DETAIL, bean, position);
                        break;

                }

                break;
            case T:
                //bbs(需要打开BBS日志才展示BBS)
                if (bean.getOrder().getOrder_type() == 4) {
                    bottomLayout.bbsVisibility(View.GONE);
                } else {
                    if (App.getPermission().checkPermissionSing(bean.getOrder_service().getServicer_company_id(), 433)) {
                        bottomLayout.bbsVisibility(View.VISIBLE);
                        //bbs
                        if (bean.getOrder().getNew_bbs_content() == null) {
                            bottomLayout.bbsRedPointVisibility(View.GONE);
                        } else {
                            bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                        }
                        bbsClick(Constants.LIST_ITEM_CLICK_TAG.TASK_BBS, bean, position);
                    } else {
                        bottomLayout.bbsVisibility(View.GONE);
                    }
                }


                //按钮

                boolean ddeal = false;
                // ddeal requires permission 540 in both checks for the task's company and
                // isCheckForDeal to be false. A task caught by isCheckForDeal therefore loses
                // every ddeal-gated button even with the permission.
                boolean checkForDeal = OrderStatsUtils.isCheckForDeal(bean);
                //判断接单权限
                if (App.getPermission().checkOrderDealPermissionFromModel(bean.getOrder_task().getCompany_id(), 540,bean.getOrder().getOrder_type())
                        && App.getPermission().checkRolePermission(bean.getOrder_task().getCompany_id(), 540)
                        && !checkForDeal) {
                    ddeal = true;
                } else {
                    ddeal = false;
                }
                // Both buttons are hidden first. Cases 6 to 8, and mapped values without a case,
                // end with no side buttons.
                setRightBtn(View.GONE);
                setLeftBtn(View.GONE);
                // The task state is mapped by bottomBtnTaskState. A value outside 1 to 9 matches
                // no case, so this branch makes no checkProgressClick call for it.
                switch (OrderStatsUtils.bottomBtnTaskState(bean.getOrder_task().getState())) {
                    case 1://未受理

                        if (ddeal) {
                            setRightBtn("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_DEAL);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        }

                        setLeftBtn(View.GONE);

                        break;
                    case 2://待到达

                        // This break leaves the whole case 2, so a tracked task shows only "出发".
                        // The sign-in and "追加信息" logic below is skipped, and the left button stays
                        // hidden.
                        if (App.getPermission().checkTaskTrack(bean)) {//第三方是不展示追加信息的
                            setRightBtn("出发", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_GO);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                            break;
                        }
                        // Without tracking, sign-in takes precedence over 服务完成. Sign-in needs only
                        // checkSignMap, not ddeal.
                        if (App.getPermission().checkSignMap(bean.getOrder_task().getCompany_id(), bean.getOrder().getOrder_type())) {
                            //我的工程师（按钮-签到）
                            setRightBtn("签到", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_SING);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                        } else if (ddeal) {//服务完成
                            setRightBtn("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_SERVICE_CONFIRM);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                        } else {
                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        }

                        // This block runs after the right-button choice and calls
                        // checkProgressClick again. Example: with 签到 shown but ddeal false, the
                        // progress area is first given TASK_PROGRESS and then
                        // TASK_PROGRESS_DETAIL.
                        if (ddeal) {//有处理权限才展示追加信息
                            setLeftBtn("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ADD_INFO);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                        } else {
                            setLeftBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        }


                        break;
                    case 3:
                    case 5:
                        // 收货 is offered in states 3 and 5 whatever ddeal is. Only 追加信息 and the
                        // progress tag depend on ddeal.
                        setRightBtn("收货", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_RECEIVING);

                        if (ddeal) {//有处理权限才展示追加信息
                            setLeftBtn("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ADD_INFO);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                        } else {
                            setLeftBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        }

                        break;
                    case 4:
                        // With ddeal, the row gets 服务完成 on the right and 追加信息 on the left, with
                        // TASK_PROGRESS. Without ddeal, both buttons stay hidden and the tag is
                        // TASK_PROGRESS_DETAIL.
                        if (App.getPermission().checkTaskTrack(bean)) {
                            if (ddeal) {//服务完成
                                setRightBtn("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_SERVICE_CONFIRM);
                                setLeftBtn("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ADD_INFO);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                            } else {
                                setRightBtn(View.GONE);
                                setLeftBtn(View.GONE);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                            }
                        } else {
                            if (ddeal) {//服务完成
                                setRightBtn("服务完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_SERVICE_CONFIRM);
                                setLeftBtn("追加信息", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ADD_INFO);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);
                            } else {
                                setRightBtn(View.GONE);
                                setLeftBtn(View.GONE);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                            }
                        }


                        break;
                    case 6://已关闭
                        // This writes into the title area, after setTitle has already run for the
                        // row. The right and left buttons stay hidden in cases 6 to 8.
                        titleLayout.getStateLayout().setTaskState2("已关闭");
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        break;
                    case 7://已上报
                        titleLayout.getStateLayout().setTaskState2("已上报");
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        break;
                    case 8://已转派
                        titleLayout.getStateLayout().setTaskState2("已转派");
                        checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        break;
                    // Only the right button can show here. deal_type 2 may offer generating the
                    // electronic order or an invitation to sign, deal_type 1 only the invitation,
                    // and any other deal type nothing. In both offering types, an existing
                    // order_elec switches to 查看电子订单, and an order state of 7 or more hides the
                    // button.
                    case 9://已完成

                        setLeftBtn(View.GONE);

                        if (bean.getOrder_task().getDeal_type() == 2) {
                            //没有电子工单时，工单状态小于7才可生成
                            if (bean.getOrder().getOrder_elec() == null) {

                                if (bean.getOrder().getState() >= 7) {

                                    setRightBtn(View.GONE);
                                    checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);


                                } else {

                                    // checkElectronic is tried before the share check, so a
                                    // company allowed to generate never sees 邀请签字. The invitation
                                    // also needs the user's invite-sign setting. Example: state 5,
                                    // no order_elec, generation not allowed, sharing allowed and
                                    // the setting on give 邀请签字 with TASK_CREATE_ORDER_ELEC2.
                                    if (App.getPermission().checkElectronic(bean.getOrder_task().getCompany_id(), bean.getOrder().getOrder_type())) {

                                        setRightBtn("生成电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_CREATE_ORDER_ELEC);

                                    } else if (App.getPermission().checkElectronicShare(bean.getOrder_task().getCompany_id(), bean.getOrder().getOrder_type()) && UserUtils.getIsEorderInviteSign(context)) {
                                        setRightBtn("邀请签字", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_CREATE_ORDER_ELEC2);

                                    } else {
                                        setRightBtn(View.GONE);

                                    }

                                    checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);

                                }
                            } else {//有电子工单显示[查看电子订单]
                                setRightBtn("查看电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ORDER_ELEC);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);

                            }
                        } else if (bean.getOrder_task().getDeal_type() == 1) {

                            //没有电子工单时，工单状态小于7才可邀请签字
                            if (bean.getOrder().getOrder_elec() == null) {

                                if (bean.getOrder().getState() >= 7) {

                                    setRightBtn(View.GONE);
                                    checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);


                                } else {

                                    //邀请签字权限判断
                                    if (App.getPermission().checkElectronicShare(bean.getOrder_task().getCompany_id(), bean.getOrder().getOrder_type()) && UserUtils.getIsEorderInviteSign(context)) {
                                        setRightBtn("邀请签字", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_CREATE_ORDER_ELEC2);

                                    } else {

                                        setRightBtn(View.GONE);

                                    }

                                    checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS, bean, position);

                                }

                            } else {
                                setRightBtn("查看电子订单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.TASK_ORDER_ELEC);
                                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);

                            }

                        } else {

                            setRightBtn(View.GONE);
                            checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.TASK_PROGRESS_DETAIL, bean, position);
                        }
                        break;

                }
                break;
            // Only the bbs entry is made visible here, with no red-dot update or click wiring in
            // this branch. Both side buttons are hidden.
            case NULL://客户请求单
                /*
                  特殊：需要显示bbs入口点，只是不需要处理任何状态
                 */
                bottomLayout.bbsVisibility(View.VISIBLE);
                setRightBtn(View.GONE);
                setLeftBtn(View.GONE);

                break;
            case G://抢单列表

                //bbs(需要打开BBS日志才展示BBS)
                if (App.getPermission().checkPermissionSing(bean.getOrder_service().getServicer_company_id(), 433)) {
                    bottomLayout.bbsVisibility(View.VISIBLE);
                    //bbs
                    if (bean.getOrder().getNew_bbs_content() == null) {
                        bottomLayout.bbsRedPointVisibility(View.GONE);
                    } else {
                        bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                    }
                    bbsClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_BBS, bean, position);
                } else {
                    bottomLayout.bbsVisibility(View.GONE);
                }

                if (bean.getOrder().getOrder_type() == 4) {
                    bottomLayout.bbsVisibility(View.GONE);
                    bottomLayout.complaintVisibility(View.GONE);
                }

                bottomLayout.complaintVisibility(View.GONE);


                // check_state is parsed as an int. A null or empty value shows 立即接单. A non-numeric
                // value makes Integer.valueOf throw NumberFormatException.
                String check_state = bean.getOrder().getCheck_state();
                if (check_state != null && !TextUtils.isEmpty(check_state)) {

                    int state = Integer.valueOf(check_state);

                    //审核状态为11或51时隐藏【立即接单】
                    if (state == 11 || state == 51) {
                        // Hiding goes through the full setter with GONE, which installs the empty
                        // listener, so the GRAB_ORDER_DEAL tag passed here is not delivered.
                        setRightBtn("立即接单", R.color.blue, R.drawable.btn_bg_blue2, View.GONE, bean, position, Constants.LIST_ITEM_CLICK_TAG.GRAB_ORDER_DEAL);
                    } else {
                        setRightBtn("立即接单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.GRAB_ORDER_DEAL);
                    }
                } else {
                    setRightBtn("立即接单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.GRAB_ORDER_DEAL);
                }


                break;
            // On every ORDER_ALL path the right button is visible with one of 评价, 验收完成 or 订单详情.
            // The left button shows only 查看工作单, when order_elec exists, or 拒绝验收, on the acceptance
            // path.
            case ORDER_ALL://工单管理列表(全部工单)

                // bbs is shown for every ORDER_ALL row, with no permission or order-type check,
                // and clicks send ORDER_ALL_BBS.
                bottomLayout.bbsVisibility(View.VISIBLE);

                bbsClick(Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_BBS, bean, position);

                //bbs
                if (bean.getOrder().getNew_bbs_content() == null) {
                    bottomLayout.bbsRedPointVisibility(View.GONE);

                } else {
                    bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                }

                // The complaint entry is only ever switched on here, when the latest complaint has
                // a non-empty message. Otherwise it and its red dot are hidden.
                if (bean.getOrder_service().getNew_complain_content() != null && !TextUtils.isEmpty(bean.getOrder_service().getNew_complain_content().getBbs_message())) {
                    bottomLayout.complaintVisibility(View.VISIBLE);
                    bottomLayout.complaintRedPointVisibility(View.VISIBLE);

                    complaintClick(Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_COMPLAINT, bean, position);
                } else {
                    bottomLayout.complaintVisibility(View.GONE);
                    bottomLayout.complaintRedPointVisibility(View.GONE);
                }


                //1-查看工作单（外包电子工单）
                if (bean.getOrder().getOrder_elec() != null) {
                    // 查看工作单
                    setLeftBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_ORDER_ELEC);

                    // 待评价：由服务方评价外包方
                    if (OrderStatsUtils.reoprtOrderShowEvaluated(bean)
                            && bean.getOrder_service().getOrder_task_count() > 0
                            && App.getPermission().checkPermission(bean.getOrder().getCustomer_company_id(), 125800)
                            && bean.getOrder_service() != null && bean.getOrder_service().getIs_open_diy_evaluate() == 1
                            && bean.getOrder_service().getDiy_evaluate_user_type() == 2) {
                        // The manager evaluation needs reoprtOrderShowEvaluated, order_task_count
                        // above zero, permission 125800 on the customer company, diy evaluation
                        // open (1) and user type 2. The owner-side 评价 in the R branch uses user
                        // type 1 instead.
                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_EVALUATE_MANAGER);

                    } else {

                        //我的工单/有管辖权限，且工单已完成时才能验收
                        if ((UserUtils.isMy(bean, context) ||
                                App.getPermission().checkPermission(UserUtils.getCompanyId(context), 153))
                                && OrderStatsUtils.isFinish(bean.getOrder().getState())&&
                                bean.getOrder_service().getIs_task_finish() > 0){
                            // With a work order present, the left button stays 查看工作单, so this path
                            // offers no 拒绝验收. dealJSJC swaps 验收完成 for 订单详情.
                            if (!dealJSJC) {
                                setRightBtn("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_FINISH);
                            } else {
                                setRightBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_DETAIL);

                            }
                        }else{
                            setRightBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_DETAIL);
                        }
                    }

                } else {

                    if (OrderStatsUtils.reoprtOrderShowEvaluated(bean)
                            && bean.getOrder_service().getOrder_task_count() > 0
                            && App.getPermission().checkPermission(bean.getOrder().getCustomer_company_id(), 125800)
                            && bean.getOrder_service() != null && bean.getOrder_service().getIs_open_diy_evaluate() == 1
                            && bean.getOrder_service().getDiy_evaluate_user_type() == 2
                            ) {
                        // Without a work order, this path hides the left button itself, since no
                        // earlier step in the ORDER_ALL branch sets it.
                        setLeftBtn(View.GONE);
                        setRightBtn("评价", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_EVALUATE_MANAGER);
                    } else {

                        //我的工单/有管辖权限，且工单已完成时才能验收完成/拒绝验收
                        if ((UserUtils.isMy(bean, context) ||
                                App.getPermission().checkPermission(UserUtils.getCompanyId(context), 153))
                                && OrderStatsUtils.isFinish(bean.getOrder().getState())&&
                                bean.getOrder_service().getIs_task_finish() > 0){

                            //拒绝验收
                            if(bean.getOrder().getIs_set_refuse_complete() == 1
                                    && bean.getOrder_service().getIs_refuse_accept_complete() == 0){
                                // These are the same refuse conditions as in the R branch:
                                // is_set_refuse_complete 1, is_refuse_accept_complete 0 and
                                // dealJSJC false.
                                if (!dealJSJC) {
                                    setLeftBtn("拒绝验收", R.color._999999, R.drawable.btn_bg_gray, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_REFUSE_ACCEPT);
                                } else {
                                    setLeftBtn(View.GONE);
                                }
                            }else{
                                setLeftBtn(View.GONE);
                            }


                            if (!dealJSJC) {
                                setRightBtn("验收完成", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.REPORT_FINISH);
                            } else {
                                setRightBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_DETAIL);
                            }

                        }else{
                            setLeftBtn(View.GONE);
                            setRightBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_DETAIL);
                        }
                    }


                }

                // Every ORDER_ALL row ends with the ORDER_ALL_PROGRESS tag, whatever buttons were
                // chosen.
                checkProgressClick(Constants.LIST_ITEM_CLICK_TAG.ORDER_ALL_PROGRESS, bean, position);

                break;
            case FOLLOW_ORDER:

                // Only mapped service state 6 counts as finished here. Unfinished rows send
                // SERVER_DETAIL from 订单详情 and finished ones send FOLLOW_DETAIL. A finished row
                // with order_elec also gets 查看工作单 with SERVER_ORDER_ELEC on the right.
                if (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState()) != 6) {//未完成工单

                    setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_DETAIL);
                    setRightBtn(View.GONE);


                } else {//已完成的工单


                    if (bean.getOrder().getOrder_elec() != null) {
                        setRightBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_ORDER_ELEC);
                        setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.FOLLOW_DETAIL);
                    } else {
                        setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.FOLLOW_DETAIL);
                        setRightBtn(View.GONE);
                    }
                }


                break;
            case BRANCH_SERVER_ORDER:

                // The layout matches FOLLOW_ORDER, but 订单详情 sends BRANCH_SERVER in both states.
                if (OrderStatsUtils.bottomBtnOrderState(bean.getOrder_service().getState()) != 6) {//未完成工单

                    setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.BRANCH_SERVER);
                    setRightBtn(View.GONE);


                } else {//已完成的工单


                    if (bean.getOrder().getOrder_elec() != null) {
                        setRightBtn("查看工作单", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.SERVER_ORDER_ELEC);
                        setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.BRANCH_SERVER);
                    } else {
                        setLeftBtn("订单详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.BRANCH_SERVER);
                        setRightBtn(View.GONE);
                    }
                }

                break;
            case CHECK_ORDER_1:

                //bbs
                bottomLayout.bbsVisibility(View.VISIBLE);
                //bbs
                if (bean.getOrder().getNew_bbs_content() == null) {
                    bottomLayout.bbsRedPointVisibility(View.GONE);

                } else {
                    bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                }
                bbsClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_BBS, bean, position);

                // Check rows always show bbs with the REPORT_BBS tag. Only CHECK_ORDER_1 can offer
                // 立即处理, and only when OrderStatsUtils.isCheck(bean) holds.
                if (OrderStatsUtils.isCheck(bean)) {
                    setRightBtn("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.CHECK_DEAL);
                } else {
                    setRightBtn(View.GONE);
                }

                break;

            case CHECK_ORDER_2:
            case CHECK_ORDER_3:

                //bbs
                bottomLayout.bbsVisibility(View.VISIBLE);
                //bbs
                if (bean.getOrder().getNew_bbs_content() == null) {
                    bottomLayout.bbsRedPointVisibility(View.GONE);

                } else {
                    bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                }
                bbsClick(Constants.LIST_ITEM_CLICK_TAG.REPORT_BBS, bean, position);


                // CHECK_ORDER_2 and CHECK_ORDER_3 never show the right button; their only bottom
                // action is bbs.
                setRightBtn(View.GONE);

                break;


            case BRANCH_REPORT_ORDER:
                // Branch report rows set only the right button. This branch does not change bbs,
                // complaint or the left button.
                setRightBtn("查看详情", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.BRANCH_REPORT);
                break;
            case ARRAIGNMENT:

                //bbs(需要打开BBS日志才展示BBS)
                if (App.getPermission().checkPermissionSing(bean.getOrder_service().getServicer_company_id(), 433)) {
                    bottomLayout.bbsVisibility(View.VISIBLE);
                    //bbs
                    if (bean.getOrder().getNew_bbs_content() == null) {
                        bottomLayout.bbsRedPointVisibility(View.GONE);
                    } else {
                        bottomLayout.bbsRedPointVisibility(View.VISIBLE);
                    }
                    bbsClick(Constants.LIST_ITEM_CLICK_TAG.SERVER_BBS, bean, position);
                } else {
                    bottomLayout.bbsVisibility(View.GONE);
                }

                if (bean.getOrder().getOrder_type() == 4) {
                    bottomLayout.bbsVisibility(View.GONE);
                    bottomLayout.complaintVisibility(View.GONE);
                }

                bottomLayout.complaintVisibility(View.GONE);

                //未处理
                if (bean.getArraignmentBean().getResponse_state() == 0) {

                    //判断处理权限
                    if (App.getPermission().checkRolePermission(UserUtils.getCompanyId(context), 396)) {
                        // 立即处理 needs response_state 0 and role permission 396 in the user's own
                        // company. The S branch, by contrast, checks permissions on the servicer
                        // company.
                        setRightBtn("立即处理", R.color.blue, R.drawable.btn_bg_blue2, View.VISIBLE, bean, position, Constants.LIST_ITEM_CLICK_TAG.ARRAIGNMENT);
                    } else {
                        setRightBtn(View.GONE);
                    }

                } else {
                    setRightBtn(View.GONE);
                }


                break;


        }
    }

    /**
     * @param clinck_tag
     * @param bean
     * @param position
     * @Description:点击事件
     */
    private void complaintClick(Constants.LIST_ITEM_CLICK_TAG clinck_tag, OrderDetailBean bean, int position) {


        // The listener captures tag, bean and position at bind time, so a click reports the row as
        // it was last bound.
        bottomLayout.complaintSetClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickEven.onClickEven(clinck_tag, bean, position);
            }
        });
    }

    private void bbsClick(Constants.LIST_ITEM_CLICK_TAG clinck_tag, OrderDetailBean bean, int position) {
        // This works like complaintClick but on the bbs entry. The caller decides the tag, which
        // differs per list: REPORT_BBS, SERVER_BBS, TASK_BBS or ORDER_ALL_BBS.
        bottomLayout.bbsSetClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickEven.onClickEven(clinck_tag, bean, position);
            }
        });
    }


    private void checkMultipleChoice(OrderDetailBean bean, int position) {

        if (multiple_choice) {

            //单选按钮
            timeLayout.getCheckBox().setOnCheckedChangeListener(null);

            // The old listener was removed just above, so this setChecked, which restores the
            // bean's checked state on a recycled view, does not report a change to the previous
            // row's listener.
            timeLayout.getCheckBox().setChecked(bean.isChecked());

            // The new listener reports user changes with the bean and position captured now. It
            // does not write back to the bean, so the callback must store the choice if it should
            // survive rebinding.
            timeLayout.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (itemOnClickEven != null) {
                        itemOnClickEven.onCheckedChanged(bean, position, buttonView, isChecked);
                    }
                }
            });

            timeLayout.getCheckBox().setVisibility(View.VISIBLE);

        } else {
            timeLayout.getCheckBox().setVisibility(View.GONE);
        }


    }

    /**
     * Marks the progress area clickable and hands ContentLayout a listener for the given tag.
     * Nothing in this class makes the area unclickable again.
     */
    private void checkProgressClick(Constants.LIST_ITEM_CLICK_TAG clinck_tag, OrderDetailBean bean, int position) {
        contentLayout.setProgressClickable(true);
        contentLayout.setProgressOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickEven.onClickEven(clinck_tag, bean, position);
            }
        });

    }

    //隐藏左边按钮
    public void setLeftBtn(int visibility) {
        // Passes -1 for color and background, so those keep their current values, along with empty
        // text, no bean and the NAN tag. Called with any visibility other than GONE, it would show
        // an empty button whose click reports NAN with a null bean and position -1.
        setLeftBtn("", -1, -1, visibility, null, -1, Constants.LIST_ITEM_CLICK_TAG.NAN);
    }

    //修改左边按钮状态
    public void setLeftBtn(String text, int textColor, int background, int visibility, OrderDetailBean bean, int position, Constants.LIST_ITEM_CLICK_TAG clinck_tag) {
        // 文字
        bottomLayout.leftText(text);

        // 文字颜色
        if (-1 != textColor) {
            // -1 is the sentinel for keeping the current color or background. Callers that show a
            // button pass real R.color and R.drawable ids.
            bottomLayout.leftTextColor(getColor(textColor));
        }

        // 按钮背景
        if (-1 != background) {
            bottomLayout.leftTextBackgroundResource(background);
        }

        // 隐藏/显示
        bottomLayout.leftVisibility(visibility);
        // Any visibility other than GONE, INVISIBLE included, gets the real listener. GONE gets an
        // empty one, so a hidden button cannot fire the previous row's action.
        if (View.GONE != visibility) {
            bottomLayout.leftOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickEven.onClickEven(clinck_tag, bean, position);
                }
            });

        } else {
            bottomLayout.leftOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }


    }

    //隐藏右边按钮
    public void setRightBtn(int visibility) {
        // Works like the left variant: -1 sentinels, empty text, no bean and the NAN tag.
        setRightBtn("", -1, -1, visibility, null, -1, Constants.LIST_ITEM_CLICK_TAG.NAN);
    }

    //修改右边按钮状态
    public void setRightBtn(String text, int textColor, int background, int visibility, OrderDetailBean bean, int position, Constants.LIST_ITEM_CLICK_TAG clinck_tag) {
        // 文字
        bottomLayout.rightText(text);

        // 文字颜色
        if (-1 != textColor) {
            bottomLayout.rightTextColor(getColor(textColor));
        }

        // 按钮背景
        if (-1 != background) {
            bottomLayout.rightTextBackgroundResource(background);
        }

        // 隐藏/显示
        bottomLayout.rightVisibility(visibility);
        if (View.GONE != visibility) {
            bottomLayout.rightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickEven.onClickEven(clinck_tag, bean, position);
                }
            });
        } else {
            bottomLayout.rightOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }

    //修改催单按钮状态
    public void setReminderBtn(String text, int textColor, int background, int visibility, OrderDetailBean bean, int position, Constants.LIST_ITEM_CLICK_TAG clinck_tag) {
        // 文字
        bottomLayout.reminderText(text);

        // 文字颜色
        if (-1 != textColor) {
            bottomLayout.reminderTextColor(getColor(textColor));
        }

        // 按钮背景
        if (-1 != background) {
            bottomLayout.reminderTextBackgroundResource(background);
        }

        // 隐藏/显示
        bottomLayout.reminderVisibility(visibility);
        // There is no hide-only overload for the reminder. Callers hide it by passing GONE to this
        // full setter, as the R branch does before deciding whether to show it.
        if (View.GONE != visibility) {
            bottomLayout.reminderOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickEven.onClickEven(clinck_tag, bean, position);
                }
            });
        } else {
            bottomLayout.reminderOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }


    /**
     * Sets the single listener used by every click in the row. The side buttons, reminder, bbs,
     * complaint and progress area call it directly, so it must be set before the row can be
     * tapped. Only the call-phone and checkbox handlers test it for null.
     */
    public void setItemOnClickEven(ItemOnClickEven itemOnClickEven) {
        this.itemOnClickEven = itemOnClickEven;
    }

    /**
     * The holder keeps one listener, not one per row, so the same listener serves every position
     * this holder shows.
     */
    private ItemOnClickEven itemOnClickEven;

    /**
     * onClickEven receives every tagged click. onCheckedChanged receives only the checkbox changes
     * wired in checkMultipleChoice, together with the CompoundButton that changed.
     */
    public interface ItemOnClickEven {
        void onClickEven(Constants.LIST_ITEM_CLICK_TAG clinck_tag, OrderDetailBean bean, int position);

        void onCheckedChanged(OrderDetailBean bean, int position, CompoundButton buttonView, boolean isChecked);
    }

    /**
     * setTime, setTitle and setContent handle only R, S and T. setBottom has a case for every
     * value: COMPLAIN_ORDER shares the S case, and CHECK_ORDER_2 shares CHECK_ORDER_3's.
     */
    public enum ORDER_TYPE {
        R, S, T, G,
        ORDER_ALL, FOLLOW_ORDER, COMPLAIN_ORDER,
        CHECK_ORDER_1, CHECK_ORDER_2, CHECK_ORDER_3,
        BRANCH_REPORT_ORDER, BRANCH_SERVER_ORDER,
        ARRAIGNMENT,
        NULL
    }

    private int getColor(int id) {
        // Resolves a color resource id to its color int through the context's resources. The three
        // button setters call it only when the id is not -1.
        return context.getResources().getColor(id);
    }
}
