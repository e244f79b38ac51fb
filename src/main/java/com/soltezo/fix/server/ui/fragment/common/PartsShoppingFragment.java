/*
 * Shows a list of parts with a swipe-to-delete action and a footer that shows the total price.
 * When the user taps Done, the list is either sent to the server or handed back to an earlier
 * fragment, depending on the TYPE it was opened with. The factory methods put the part list, the
 * TYPE and the order into the arguments. initData reads them back, fills in each line's price and
 * the total through setFooter, and gives the same list to the adapter. Deleting a row or changing
 * an amount recomputes the total, and backWithData picks the request or the return path for the
 * current TYPE.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsShoppingListAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsJsonBean;
import com.soltezo.fix.server.bean.entity.PartsLocBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallApplyOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SetEnquiryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * A parts list screen built on the refresh/swipe list base, with paging and pull-to-refresh turned
 * off because all rows come from the arguments.
 */
public class PartsShoppingFragment extends BaseRefreshSwipeListFragment {

    /**
     * 此fragment存在多处位置
     * <p>
     * 1.订单详情，补充备件  展示
     * 2.订单详情，补充备件 点击编辑后，展示 可以编辑，
     * 3.添加报修，添加多个备件
     */
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.common.partsshopping.partbean";
    /**
     * Argument key for the TYPE value that decides how backWithData and the swipe delete behave.
     */
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.partsshopping.type";
    /**
     * Used in two ways: as the Bundle key for the edited list returned by setFragmentResult in
     * EDIT_REPORT mode, and as an int key under which 100 is written into the target fragment's
     * arguments after parts are added.
     */
    public static final String KEY_BACK_PART_BEAN = "com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_part_bean";
    /**
     * Key under which the report and install flows write the finished part list into the arguments
     * of the fragment they return to.
     */
    public static final String KEY_BACK_VISIABLE_PART_BEAN = "com.soltezo.fix.server.ui.fragment.common.partsshopping.key_back_visiable_part_bean";
    /**
     * Argument key for the order the parts belong to; it is null in flows that have no order yet,
     * which addParts checks for.
     */
    public static final String KEY_ORDER_BEAN = "com.soltezo.fix.server.ui.fragment.common.partsshopping.key_order_bean";

    /**
     * The mode the screen was opened in; it is stored in the arguments through putSerializable and
     * read back in initData.
     */
    public enum TYPE implements Serializable {

        ADD_ORDER,//订单添加备件
        ADD_ORDER_2176,//订单处理中心，新的订单添加备件
        ADD_REPORT,//添加多个备件
        ADD_REPORT2,//添加多个备件,新上门，补充备件，添加装机
        /**
         * Posts the list like ADD_ORDER but returns to TaskOrderDealFragment instead of
         * OrderDealFragment.
         */
        ADD_TASK,
        ADD_TASK_2176,//任务跟订单一样
        EDIT_ORDER,
        /**
         * Like EDIT_ORDER: Done saves the first part through editParts, and a swipe deletes the
         * part on the server.
         */
        EDIT_TASK,
        EDIT_REPORT, //编辑报修单（新增报修时）
        /**
         * Returns the list to InstallOrderFragment without any request.
         */
        ADD_ISNTALL,
        /**
         * Posts the list to the enquiry parts endpoint and then returns to SetEnquiryFragment.
         */
        ENQUIRY //询价
    }

    /**
     * The same list object is passed to the adapter, so removing from it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<PartBean> partBeans;
    private PartsShoppingListAdapter partsShoppingListAdapter;
    private TYPE type;
    /**
     * Stays null until setFooter inflates the footer; the total recalculations check for this
     * before writing to it.
     */
    private TextView tv_sun_money;
    private OrderDetailBean orderDetailBean;

    /**
     * Builds the fragment through newInstance2 with an empty list, then overwrites KEY with the
     * given PartBean list, so beans that are already PartBean skip the conversion. The list must
     * be Serializable at runtime because of the cast.
     */
    public static PartsShoppingFragment newInstance(TYPE type, List<PartBean> partBeans, OrderDetailBean orderDetailBean) {
        PartsShoppingFragment fragment = newInstance2(type, new ArrayList<PartsLocBean>(), orderDetailBean);
        fragment.getArguments().putSerializable(KEY, (Serializable) partBeans);
        return fragment;
    }

    /**
     * Converts PartsLocBean input into PartBean through cheangeData before storing it, so initData
     * always reads a List<PartBean> under KEY.
     */
    public static PartsShoppingFragment newInstance2(TYPE type, List<PartsLocBean> partBeans, OrderDetailBean orderDetailBean) {
        PartsShoppingFragment fragment = new PartsShoppingFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY, (Serializable) cheangeData(partBeans));
        args.putSerializable(KEY_TYPE, type);
        args.putSerializable(KEY_ORDER_BEAN, orderDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each row gets a single delete item of fixed width and full row height. Because it is the
     * only item, any swipe menu click is treated as a delete in onSwipeItemClick.
     */
    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int i) {

        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);

        List<SwipeMenuItem> list = new ArrayList<>();
        SwipeMenuItem addItem = new SwipeMenuItem(_mActivity)
                .setBackground(R.color._f7534f)
                .setImage(R.drawable.icon_device_swipe_del)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        list.add(addItem);

        return list;
    }

    /**
     * Deletes the swiped row locally, refreshes the total and list, and then acts on the deletion
     * according to the mode.
     */
    @Override
    protected onSwipeItemClick onSwipeItemClick() {
        return new onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int position) {
                // Ignores clicks whose position no longer matches the list, for example after the
                // list has already shrunk.
                if (partBeans == null || position >= partBeans.size() || position < 0) {
                    return;
                }
                // The bean is kept before removal because delParts still needs its id after it has
                // left the list.
                PartBean partBean = partBeans.get(position);
                partBeans.remove(position);

                // The total is the sum of each remaining bean's stored parts_price, rounded
                // half-up to two places. For example, 12.5 and 7.255 sum to 19.755 and show as
                // 19.76.
                if (null != tv_sun_money) {
                    // 价格算法
                    BigDecimal bigDecimal_sun = new BigDecimal(0);
                    if (partBeans != null && partBeans.size() > 0) {
                        footer.setVisibility(View.VISIBLE);
                        for (int j = 0; j < partBeans.size(); j++) {
                            bigDecimal_sun = bigDecimal_sun.add(new BigDecimal(partBeans.get(j).getParts_price()));
                        }
                        // A total of zero or less shows as 0.00 rather than being formatted.
                        if (bigDecimal_sun.compareTo(new BigDecimal(0)) > 0) {
                            tv_sun_money.setText(bigDecimal_sun.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        } else {
                            tv_sun_money.setText("0.00");
                        }
                    } else {
                        // When the last row is removed, the footer is hidden instead of showing a
                        // zero total.
                        footer.setVisibility(View.GONE);
                    }
                }
                partsShoppingListAdapter.notifyDataSetChanged();
                // EDIT_REPORT hands the reduced list back at once, while EDIT_TASK and EDIT_ORDER
                // delete the part on the server. Add modes only change the local list until Done
                // is tapped.
                switch (type) {
                    case EDIT_REPORT:
                        backWithData();
                        break;
                    case EDIT_TASK:
                    case EDIT_ORDER:
                        delParts(orderDetailBean, partBean);
                        break;
                }
            }
        };
    }

    /**
     * Creates a new PartBean for each PartsLocBean. The serial number goes into both serial
     * fields, and the optional attribute is copied only when present. An empty input list gives an
     * empty list.
     */
    private static List<PartBean> cheangeData(List<PartsLocBean> partsLocBeans) {
        List<PartBean> partBeen = new ArrayList<>();
        for (PartsLocBean partsLocBean : partsLocBeans) {
            PartBean partBean = new PartBean();
            partBean.setParts_unit_price(partsLocBean.getParts_unit_price());
            partBean.setParts_name(partsLocBean.getParts_name());
            partBean.setParts_model_name(partsLocBean.getParts_model_name());
            partBean.setParts_amount("1");
            partBean.setParts_id(partsLocBean.getParts_id());
            partBean.setParts_model_id(partsLocBean.getParts_model_id());
            partBean.setImage_short_path(partsLocBean.getImage_short_path());
            partBean.setSerial_number(partsLocBean.getSerial_number());
            partBean.setParts_serial_number(partsLocBean.getSerial_number());
            partBean.setSpecification(partsLocBean.getSpecification());
            partBean.setRemark(partsLocBean.getRemark());
            partBean.setImage_save_path(partsLocBean.getImage_save_path());

            // The preset price is carried over separately from the unit price; setFooter does not
            // use it.
            partBean.setParts_preset_unit_price(partsLocBean.getPreset_price_num());

            // The amount is copied only when non-empty, so an empty amount keeps the 1 set above
            // (where the amount view starts), which setFooter multiplies by the unit price.
            if (!TextUtils.isEmpty(partsLocBean.getParts_amount()))
                partBean.setParts_amount(partsLocBean.getParts_amount());
            // The attribute id and name stay unset when the source has no attribute bean.
            if (partsLocBean.getPartAttributeBean() != null) {
                partBean.setParts_attribute_id(partsLocBean.getPartAttributeBean().getId());
                partBean.setParts_attribute_name(partsLocBean.getPartAttributeBean().getName());
            }
            partBean.setC_parts_id(partsLocBean.getC_parts_id());
            partBean.setC_parts_name(partsLocBean.getC_parts_name());
            partBean.setSpare_parts_name(partsLocBean.getSpare_parts_name());
            partBean.setP_parts_list(partsLocBean.getP_parts_list());
            partBeen.add(partBean);
        }
        return partBeen;
    }

    /**
     * Global messages are not handled on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Order matters here: the arguments must be read before setFooter, because setFooter works
     * through partBeans and writes parts_price onto each bean before the adapter shows them.
     */
    @Override
    protected void initData() {
        // Sets the title ("Add parts") and adds a "Done" text action that calls backWithData.
        mToolbar.setTitle("添加备件");
        loadMoreEnabled(false);
        onRefreshEnabled(false);
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                backWithData();
            }
        });
        // Unchecked cast; both factory methods store a List<PartBean> under KEY.
        partBeans = (List<PartBean>) getArguments().getSerializable(KEY);
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_ORDER_BEAN);
        setFooter();
        setHead();
        // Whether prices can be edited is checked against the order's company when the order has a
        // non-empty company id, and otherwise against the logged-in user's company. The result is
        // passed to the adapter.
        boolean canModifyPrice;
        if (orderDetailBean != null && orderDetailBean.getCompanyId() != null && !TextUtils.isEmpty(orderDetailBean.getCompanyId())) {
            canModifyPrice = App.getPermission().checkCompanyModifyPrice(orderDetailBean.getCompanyId());
        } else {
            canModifyPrice = App.getPermission().checkCompanyModifyPrice(UserUtils.getCompanyId(_mActivity));
        }
        partsShoppingListAdapter = new PartsShoppingListAdapter(_mActivity, partBeans, canModifyPrice);
        setAdapter(partsShoppingListAdapter);
        // Called by the adapter after an amount changes. It sums the parts_price stored on each
        // bean, so the total shows whatever price the beans hold at that moment.
        partsShoppingListAdapter.setOnAmountClick(new PartsShoppingListAdapter.onAmountClick() {
            @Override
            public void onAmountClick() {
                if (tv_sun_money != null) {
                    // 价格算法
                    BigDecimal bigDecimal_sun = new BigDecimal(0);
                    if (partBeans != null && partBeans.size() > 0) {
                        footer.setVisibility(View.VISIBLE);

                        for (PartBean partBean : partBeans) {
                            bigDecimal_sun = bigDecimal_sun.add(new BigDecimal(partBean.getParts_price()));
                        }
                        // Same rounding as the swipe handler: for example, 3 and 4.505 show as
                        // 7.51, and a non-positive sum shows as 0.00.
                        if (bigDecimal_sun.compareTo(new BigDecimal(0)) > 0) {
                            tv_sun_money.setText(bigDecimal_sun.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        } else {
                            tv_sun_money.setText("0.00");
                        }
                    } else {
                        footer.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * No extra loading is needed before initData, because all data comes from the arguments.
     */
    @Override
    protected void initDataFirst() {

    }

    /**
     * Refresh and load-more are turned off in initData, so these handlers stay empty.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }


    @Override
    public void initPresenter() {

    }

    /**
     * Shows dividers between the part rows.
     */
    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    /**
     * Adds the total view to the footer and fills in each line's price as amount times unit price.
     * For example, amount 2 at 3.5 gives 7.0, and with a second line of 1.25 the footer shows
     * 8.25. The amount must be a numeric string, or the BigDecimal constructor throws.
     */
    private void setFooter() {
        final View footers = View.inflate(_mActivity, R.layout.v_part_shopping_footer, null);
        footer.addView(footers);
        tv_sun_money = (TextView) footers.findViewById(R.id.v_parts_shopping_foot_sun_money);
        // 价格算法
        BigDecimal bigDecimal_sun = new BigDecimal(0);
        if (partBeans != null && partBeans.size() > 0) {
            footer.setVisibility(View.VISIBLE);
            for (int j = 0; j < partBeans.size(); j++) {
                // A part with no unit price is priced at "0" and adds nothing to the total.
                if (TextUtils.isEmpty(partBeans.get(j).getParts_unit_price())) {
                    partBeans.get(j).setParts_price("0");
                } else {
                    // The line price is stored unrounded (2 × 3.50 gives "7.00"); rounding is
                    // applied only to the displayed total.
                    partBeans.get(j).setParts_price(new BigDecimal(partBeans.get(j).getParts_amount()).multiply(new BigDecimal(partBeans.get(j).getParts_unit_price())).toString());
                }
                bigDecimal_sun = bigDecimal_sun.add(new BigDecimal(partBeans.get(j).getParts_price()));
            }
            if (bigDecimal_sun.compareTo(new BigDecimal(0)) > 0) {
                tv_sun_money.setText(bigDecimal_sun.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                tv_sun_money.setText("0.00");
            }
        } else {
            // With no parts, the footer is hidden, so tv_sun_money stays unset.
            footer.setVisibility(View.GONE);
        }

    }

    /**
     * Adds a 10dp strip in the background color above the list as spacing.
     */
    private void setHead() {
        TextView tv_head = new TextView(_mActivity);
        tv_head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DpOrPxUtils.dip2px(_mActivity, 10)));

        tv_head.setBackgroundResource(R.color.fragment_bg);
        header.addView(tv_head);
    }

    /**
     * Runs when Done is tapped, or after a swipe in EDIT_REPORT mode. It sends or returns the
     * current list according to the mode.
     */
    private void backWithData() {
        switch (type) {
            case ADD_ORDER:
            case ADD_ORDER_2176:
            case ADD_TASK_2176:
            case ADD_TASK:
                // All four add modes post the whole list; addParts decides where to go back to
                // after the response.
                addParts(orderDetailBean, BeanUtils.partBeanToPartsJsonBean(partBeans));
                break;
            case ADD_REPORT:
                // Writes the list into the arguments of AddOrderFragment and pops back to it, so
                // that fragment must be in the back stack.
                BaseFragment addOrderFragment = findFragment(AddOrderFragment.class);
                Bundle reporentArgs = addOrderFragment.getArguments();
                reporentArgs.putSerializable(KEY_BACK_VISIABLE_PART_BEAN, (Serializable) getPartBeans(partBeans));
                addOrderFragment.setArguments(reporentArgs);
                popTo(AddOrderFragment.class, false);
                break;
            // Returns to the first of AddOrderFragment, InstallOrderFragment or
            // InstallApplyOrderFragment found in the stack, checked in that order, and pops back
            // to that same one.
            case ADD_REPORT2:

                BaseFragment abstractFragment = null;
                if (findFragment(AddOrderFragment.class) != null) {
                    abstractFragment = findFragment(AddOrderFragment.class);
                } else if (findFragment(InstallOrderFragment.class) != null) {
                    abstractFragment = findFragment(InstallOrderFragment.class);
                } else if (findFragment(InstallApplyOrderFragment.class) != null) {
                    abstractFragment = findFragment(InstallApplyOrderFragment.class);
                }

                Bundle abstractFragmentArgs = abstractFragment.getArguments();
                abstractFragmentArgs.putSerializable(KEY_BACK_VISIABLE_PART_BEAN, (Serializable) getPartBeans(partBeans));
                abstractFragment.setArguments(abstractFragmentArgs);
                if (findFragment(AddOrderFragment.class) != null) {
                    popTo(AddOrderFragment.class, false);
                } else if (findFragment(InstallOrderFragment.class) != null) {
                    popTo(InstallOrderFragment.class, false);
                } else if (findFragment(InstallApplyOrderFragment.class) != null) {
                    popTo(InstallApplyOrderFragment.class, false);
                }
                break;
            // Same return path as ADD_REPORT, but to InstallOrderFragment.
            case ADD_ISNTALL:
                BaseFragment reportFlowFragment = findFragment(InstallOrderFragment.class);
                Bundle reportFlowFragmentArgs = reportFlowFragment.getArguments();
                reportFlowFragmentArgs.putSerializable(KEY_BACK_VISIABLE_PART_BEAN, (Serializable) getPartBeans(partBeans));
                reportFlowFragment.setArguments(reportFlowFragmentArgs);
                popTo(InstallOrderFragment.class, false);
                break;
            case EDIT_TASK:
            case EDIT_ORDER:
                // Edit modes save only the first bean, so the list is expected to hold one part;
                // an empty list saves nothing.
                if (partBeans == null || partBeans.isEmpty() || partBeans.get(0) == null) {
                    break;
                }
                editParts(orderDetailBean, partBeans.get(0));
                break;
            // Hands the list back through the fragment result Bundle under KEY_BACK_PART_BEAN,
            // then leaves with a back press.
            case EDIT_REPORT:
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_BACK_PART_BEAN, (Serializable) getPartBeans(partBeans));
                setFragmentResult(22, bundle);
                _mActivity.onBackPressed();
                break;
            // Posts the list to the enquiry endpoint, whose success handler returns to
            // SetEnquiryFragment.
            case ENQUIRY:
                // 添加备件
                addPartsForEnquiry(orderDetailBean, BeanUtils.partBeanToPartsJsonBean(partBeans));
                break;
        }
    }

    /**
     * Changes the beans in place and returns the same list. It copies remark into parts_remark and
     * the short image path into image_save_path, replacing the save path cheangeData set, before
     * the list goes back to a caller.
     */
    private List<PartBean> getPartBeans(List<PartBean> partBeans_tem) {
        for (int i = 0; i < partBeans_tem.size(); i++) {
            partBeans_tem.get(i).setParts_remark(partBeans_tem.get(i).getRemark());
            partBeans_tem.get(i).setImage_save_path(partBeans_tem.get(i).getImage_short_path());
        }
        return partBeans_tem;
    }

    //添加备件(任务)
    private void addPartsForEnquiry(OrderDetailBean orderDetailBean, List<PartsJsonBean> partsJsonBeans) {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("company_id", orderDetailBean.getCompanyId());
        if (orderDetailBean.getOrder_service() != null) {
            maps.put("order_id", orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        maps.put("enquiry_id", orderDetailBean.getEnquiry_id());
        maps.put("part_list", OtherUtils.getJsonString(partsJsonBeans));
        // The request is made through the base class POST with the endpoint name and form map.
        POST("ORDERTASKENQUIRY_PARTS", maps, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                popData(SetEnquiryFragment.class);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int type, String codemsg) {

            }
        });
    }

    //添加备件（订单）
    private void addParts(OrderDetailBean orderDetailBean, List<PartsJsonBean> partsJsonBeans) {
        if (partsJsonBeans != null && orderDetailBean != null) {
            Map<String, String> maps = new HashMap<>();
            maps.put("user_id", UserUtils.getUserId(_mActivity));
            maps.put("company_id", orderDetailBean.getCompanyId());
            if (orderDetailBean.getOrder_service() != null) {
                maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
            }
            if (orderDetailBean.getOrder_task() != null) {
                maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
            }
            maps.put("user_name", UserUtils.getUserName(_mActivity));
            maps.put("parts_string", OtherUtils.getJsonString(partsJsonBeans));

            OrderLoader.addPart(orderDetailBean.getOrder().getId(), maps)
                    .subscribe(new Subscriber<NetReturnBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            PartsShoppingFragment.this.onError(e);
                        }

                        @Override
                        public void onNext(NetReturnBean returnBeen) {
                            // Type 0 is handled as success and type 1 shows the returned message;
                            // any other type does nothing.
                            switch (returnBeen.getType()) {
                                case 0:
                                    // Only the add modes reach addParts from backWithData, so the
                                    // first group of cases is a no-op.
                                    switch (type) {
                                        case EDIT_TASK:
                                        case EDIT_ORDER:
                                        case ADD_REPORT:
                                        case ENQUIRY:
                                            break;
                                        case ADD_TASK:
                                            BaseFragment taskOrderFragment = findFragment(TaskOrderDealFragment.class);
                                            Bundle taskOrderFragmentArgs = taskOrderFragment.getArguments();
                                            // Marks the target fragment's arguments with 100 under
                                            // KEY_BACK_PART_BEAN before popping to it, the same
                                            // steps popData performs.
                                            taskOrderFragmentArgs.putInt(KEY_BACK_PART_BEAN, 100);
                                            taskOrderFragment.setArguments(taskOrderFragmentArgs);
                                            popTo(TaskOrderDealFragment.class, false);
                                            break;
                                        case ADD_TASK_2176:
                                            popData(TaskOrderDealFragment.class);
                                            break;
                                        case ADD_ORDER:
                                            // Logs an analytics event for a successful add, in
                                            // both order modes.
                                            AnalyticsUtils.onEvent(_mActivity, "app_1010");

                                            BaseFragment orderFragment = findFragment(OrderDealFragment.class);
                                            Bundle orderFragmentArgs = orderFragment.getArguments();
                                            orderFragmentArgs.putInt(KEY_BACK_PART_BEAN, 100);
                                            orderFragment.setArguments(orderFragmentArgs);
                                            popTo(OrderDealFragment.class, false);

                                            break;
                                        case ADD_ORDER_2176:
                                            AnalyticsUtils.onEvent(_mActivity, "app_1010");
                                            popData(ServerOrderDealFragment.class);
                                            break;

                                    }
                                    break;
                                case 1:
                                    showErrorTip(returnBeen.getCodemsg());
                                    break;
                            }
                        }
                    });
        } else {
            // With no order or no parts there is nothing to send, so the screen returns to the
            // caller exactly as after a successful add. The ADD_ORDER and ADD_ORDER_2176 cases
            // here log no analytics event.
            switch (type) {
                case EDIT_TASK:
                case EDIT_ORDER:
                case ADD_REPORT:
                case ENQUIRY:
                    break;
                case ADD_TASK:
                    BaseFragment taskOrderFragment = findFragment(TaskOrderDealFragment.class);
                    Bundle taskOrderFragmentArgs = taskOrderFragment.getArguments();
                    taskOrderFragmentArgs.putInt(KEY_BACK_PART_BEAN, 100);
                    taskOrderFragment.setArguments(taskOrderFragmentArgs);
                    popTo(TaskOrderDealFragment.class, false);
                    break;
                case ADD_TASK_2176:
                    popData(TaskOrderDealFragment.class);
                    break;
                case ADD_ORDER:
                    BaseFragment orderFragment = findFragment(OrderDealFragment.class);
                    Bundle orderFragmentArgs = orderFragment.getArguments();
                    orderFragmentArgs.putInt(KEY_BACK_PART_BEAN, 100);
                    orderFragment.setArguments(orderFragmentArgs);
                    popTo(OrderDealFragment.class, false);

                    break;
                case ADD_ORDER_2176:
                    popData(ServerOrderDealFragment.class);
                    break;

            }
        }
    }

    /**
     * 添加 成功后方法
     *
     * @param cls
     */
    private void popData(Class cls) {
        BaseFragment orderFragment = (BaseFragment) findFragment(cls);
        Bundle orderFragmentArgs = orderFragment.getArguments();
        orderFragmentArgs.putInt(KEY_BACK_PART_BEAN, 100);
        orderFragment.setArguments(orderFragmentArgs);
        popTo(cls, false);
    }

    //单个备件编辑
    private void editParts(OrderDetailBean orderDetailBean, PartBean partBean) {
        // This checks the partBeans field rather than the partBean parameter; backWithData already
        // makes sure the first bean exists.
        if (partBeans == null || orderDetailBean == null) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(_mActivity));
        maps.put("company_id", orderDetailBean.getCompanyId());
        if (orderDetailBean.getOrder_service() != null) {
            maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        maps.put("user_name", UserUtils.getUserName(_mActivity));
        maps.put("id", partBean.getId());
        maps.put("parts_amount", partBean.getParts_amount());
        maps.put("parts_price", partBean.getParts_price());
        maps.put("parts_unit_price", partBean.getParts_unit_price());

        OrderLoader.editPart(orderDetailBean.getOrder().getId(), maps)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PartsShoppingFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean returnBeen) {
                        switch (returnBeen.getType()) {
                            case 0:
                                setFragmentResult(0, null);
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showErrorTip(returnBeen.getCodemsg());
                                break;
                        }
                    }
                });

    }

    //单个删除订单备件

    private void delParts(OrderDetailBean orderDetailBean, PartBean partBean) {
        Map<String, String> maps = new HashMap<>();
        // String.valueOf turns a null id into the text "null" rather than throwing.
        maps.put("id", String.valueOf(partBean.getId()));
        if (orderDetailBean.getOrder_service() != null) {
            maps.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            maps.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        OrderLoader.deleteParts(orderDetailBean.getOrder().getId(), maps)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        PartsShoppingFragment.this.onError(e);
                    }

                    // Only calls the superclass; nothing extra runs when the request starts.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(NetReturnBean returnBeen) {
                        switch (returnBeen.getType()) {
                            case 0:
                                setFragmentResult(0, null);
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showErrorTip(returnBeen.getCodemsg());
                                break;
                        }
                    }
                });


    }


}
