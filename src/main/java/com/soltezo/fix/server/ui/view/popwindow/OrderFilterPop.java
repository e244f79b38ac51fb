/*
 * Builds a full-screen filter popup for order lists, whose visible sections and option sets depend
 * on the ORDER_TYPE passed to the constructor. Fixed options are built in code as OrderTypeBean
 * items. Companies and departments are fetched over the network and bound when each response
 * arrives. Each section is a grid backed by OrderFilterGridViewAdapter, whose check boxes write
 * isselect straight into the bean lists, so those lists serve as both display data and selection
 * result. Callers restore earlier choices through setSelect or setOrderAllSelect, which match
 * beans by ordertype, and get the lists back through onClickEvent.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseListViewAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.FollowCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.net.loder.CompanyLoader;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.ui.view.MyGridViewForFilter;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/*筛选弹窗*/
public class OrderFilterPop extends PopupWindow {
    private View conentView;

    private Context context;

    private OnCheckedChange onCheckedChange;
    /**
     * Null until setOnFinishBtnClick. Both buttons check it first, so without it the right button
     * sends nothing and the left button clears nothing.
     */
    private onClickEvent onClickEvent;
    private Button btn_left, btn_right;

    private OnFinish onFinish;

    /**
     * gridView is the department grid. Each grid gets its adapter from the init method of its own
     * section, and grids of hidden sections may never get one.
     */
    private MyGridViewForFilter gridView, order_all_gridView, order_type_gridView, deal_my_gridView, order_state_gridView, company_gridView;

    private LinearLayout ll_order_all, ll_order_type, //订单类型
            ll_department, //所属部门
            ll_order_deal,//我处理的
            ll_order_state,  //订单状态
            ll_copmany/*工单所属公司*/;
    private TextView order_type_title;
    /**
     * Each list holds one grid's items and carries the selection through their isselect flags.
     * companyBeansSelect holds the chosen company, one entry after a tap.
     * orderDepartmentBeansSelect is null unless setSelect stored a department choice before
     * departments were loaded; it is reapplied when they arrive.
     */
    private List<OrderTypeBean> orderTypeBeans = new ArrayList<>(),
            fixTypeBeans = new ArrayList<>(),
            companyBeans = new ArrayList<>(),
            companyBeansSelect = new ArrayList<>(),
            orderDepartmentBeans = new ArrayList<>(),
            orderDepartmentBeansSelect,
            orderDealBeans = new ArrayList<>(),
            orderAllBeans = new ArrayList<>(),
            orderStateBeans = new ArrayList<>(),
            orderTypeSelectBeans = new ArrayList<>();

    /**
     * Fixed at construction. It picks the visible sections, the state options, and the callback
     * form and lists the right button sends.
     */
    private ORDER_TYPE order_type;
    /**
     * Assigned when a company response is bound. The tap listener refers back to it to pass the
     * updated list, so it stays null until then.
     */
    private OrderFilterGridViewAdapter companyAdapter = null;

    /**
     * The constructor already starts section setup and its network requests. A listener or a
     * company choice must be set before the responses arrive to affect the initial binding.
     */
    public OrderFilterPop(final Context mContext, ORDER_TYPE orderType) {
        super(mContext);
        this.context = mContext;
        this.order_type = orderType;

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.d_pop_filter,
                null);

        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Partly transparent black drawn behind the content, which fills the whole screen because
        // both dimensions are MATCH_PARENT.
        ColorDrawable dw = new ColorDrawable(0xA0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimRight);
        // Runs after setContentView because it looks views up in the inflated layout; for some
        // order types it also starts the network requests.
        initGridview(conentView);

    }


    /**
     * Finds every section view, fills the sections needed for order_type, and wires the two
     * buttons. The right button reports the current lists; the left button clears every selection
     * flag.
     */
    private void initGridview(View view) {
        gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_department);
        order_all_gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_order_all);
        company_gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_company);
        order_type_title = (TextView) view.findViewById(R.id.d_pop_filter_gridview_order_type_title);
        order_type_gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_order_type);
        deal_my_gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_deal_my);
        order_state_gridView = (MyGridViewForFilter) view.findViewById(R.id.d_pop_filter_gridview_order_state);

        ll_order_all = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_order_all);
        ll_order_type = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_order_type);
        ll_copmany = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_compnay);
        ll_department = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_depatment);
        ll_order_state = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_order_state);
        ll_order_deal = (LinearLayout) view.findViewById(R.id.d_pop_filter_ll_deal_my);

        btn_left = (Button) view.findViewById(R.id.d_pop_filter_btn_left);
        btn_right = (Button) view.findViewById(R.id.d_pop_filter_btn_right);

        // Runs for every order type, so orderTypeBeans always holds the three fixed types. For
        // MY_DEVICE, initFixState later rebinds the same grid to fixTypeBeans.
        initOderType();

        // Only the sections named in a case change visibility here. The others keep their layout
        // visibility until a network response shows or hides them.
        switch (order_type) {
            // Although default is listed first, it matches only values with no case of their own,
            // and every ORDER_TYPE constant has a case.
            default:
                break;
            case ALL_ENGINEER:
                // The department request is asynchronous. Its response sets the section visible
                // again even though the other sections are hidden right now.
                initDepartment();
                ll_order_all.setVisibility(View.GONE);
                ll_order_type.setVisibility(View.GONE);
                ll_copmany.setVisibility(View.GONE);
                ll_department.setVisibility(View.VISIBLE);
                ll_order_deal.setVisibility(View.GONE);
                ll_order_state.setVisibility(View.GONE);
                break;
            // The order-type section shows the fix-state option, and the company grid is reshaped
            // into three columns inside a fixed 600 dp height.
            case MY_DEVICE:
                ll_order_type.setVisibility(View.VISIBLE);
                ll_department.setVisibility(View.GONE);
                ll_order_state.setVisibility(View.GONE);

                order_type_gridView.setVisibility(View.VISIBLE);
                company_gridView.setFlage(false);
                // The height is 600 dp converted to pixels, and weight 1 lets the grid share
                // leftover space. The margins, spacing and bottom padding come from dimension
                // resources passed through dp2px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DpOrPxUtils.dp2px(context, 600));
                params.leftMargin = DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._10));
                params.topMargin = DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._10));
                params.rightMargin = DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._10));
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                company_gridView.setLayoutParams(params);
                company_gridView.setNumColumns(3);
                company_gridView.setHorizontalSpacing(DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._5)));
                company_gridView.setVerticalSpacing(DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._5)));
                company_gridView.setPadding(0, 0, 0, DpOrPxUtils.dp2px(context, context.getResources().getDimension(R.dimen._15)));
                // The company list comes from the service-company request. initFixState then
                // retitles the order-type section and swaps its grid to fixTypeBeans.
                initServiceCompany();
                initFixState();
                break;
            case ORDER_ALL_FINISH:
                ll_order_all.setVisibility(View.VISIBLE);
                ll_copmany.setVisibility(View.GONE);
                ll_order_type.setVisibility(View.GONE);
                ll_department.setVisibility(View.GONE);
                ll_order_state.setVisibility(View.GONE);
                // Only the orderAllBeans section is used here; the right button sends that list in
                // the first list position.
                initUnE();
                break;
            case REPORT_FINISH:
            case TASK_FINISH:
            case TASK_DEALING:
                ll_order_type.setVisibility(View.GONE);
                ll_copmany.setVisibility(View.GONE);
                ll_department.setVisibility(View.GONE);
                ll_order_state.setVisibility(View.VISIBLE);
                // Passes the order type so each of the three cases gets its own state options; see
                // initOderState.
                initOderState(order_type);
                break;
            // Only the department section is filled; the other sections keep their layout
            // visibility.
            case ORDER_NEW:
                initDepartment();
                break;
            case ORDER_UNFINISH:
                initDepartment();
                ll_order_state.setVisibility(View.VISIBLE);
                ll_order_deal.setVisibility(View.VISIBLE);
                initOderDeal();
                initOderState(order_type);
                break;
            case ORDER_FINISH:
                initDepartment();
                ll_order_deal.setVisibility(View.VISIBLE);
                ll_order_state.setVisibility(View.VISIBLE);
                initOderDeal();
                initOderState(order_type);
                break;
            // Companies and their departments come from one request. The department grid is filled
            // from the chosen company by companySetDept, not by initDepartment.
            case FOLLOW_NEW:
                initCompanyAndDept();
                break;
            case FOLLOW_UNFINISH:
                ll_order_state.setVisibility(View.VISIBLE);
                initOderState(order_type);
                initCompanyAndDept();
                break;
            case FOLLOW_FINISH:
                ll_order_state.setVisibility(View.VISIBLE);
                initOderState(order_type);
                initCompanyAndDept();
                break;


        }
        // Sends whole lists, not just selected items, so receivers must read isselect themselves;
        // companyBeansSelect is the only list holding just the choice. ALL_ENGINEER uses the
        // depBeans slot of the five-argument form. ORDER_ALL_FINISH puts orderAllBeans first in
        // the six-argument form. MY_DEVICE sends the chosen company and fixTypeBeans. The ORDER,
        // REPORT and TASK cases send type, department, deal and state lists. The FOLLOW cases add
        // the chosen company in front.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEvent != null) {
                    switch (order_type) {
                        default:
                            break;
                        case ALL_ENGINEER:
                            onClickEvent.OnFinishBtnCilck(v, null, orderDepartmentBeans, null, null);
                            break;
                        case ORDER_ALL_FINISH:
                            onClickEvent.OnFinishBtnCilck(v, orderAllBeans, null, null, null, null);
                            break;
                        case MY_DEVICE:
                            onClickEvent.OnFinishBtnCilck(v, companyBeansSelect, fixTypeBeans, null, null, null);
                            break;
                        case REPORT_FINISH:
                        case TASK_FINISH:
                        case TASK_DEALING:
                        case ORDER_NEW:
                        case ORDER_UNFINISH:
                        case ORDER_FINISH:
                            onClickEvent.OnFinishBtnCilck(v, orderTypeBeans, orderDepartmentBeans, orderDealBeans, orderStateBeans);
                            break;
                        case FOLLOW_NEW:
                        case FOLLOW_UNFINISH:
                        case FOLLOW_FINISH:
                            onClickEvent.OnFinishBtnCilck(v, companyBeansSelect, orderTypeBeans, orderDepartmentBeans, orderDealBeans, orderStateBeans);
                            break;

                    }
                }
            }
        });
        // Clears flags on every list, whether or not its section is visible, and refreshes each
        // grid that has an adapter. The getAdapter checks skip grids that were never bound, such
        // as company or department grids before a response.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEvent != null) {
                    if (orderAllBeans != null) {
                        for (int i = 0; i < orderAllBeans.size(); i++) {
                            orderAllBeans.get(i).setIsselect(false);
                        }
                        if (order_all_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) order_all_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }
                    if (orderTypeBeans != null) {
                        for (int i = 0; i < orderTypeBeans.size(); i++) {
                            orderTypeBeans.get(i).setIsselect(false);
                        }
                        if (order_type_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) order_type_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }
                    // fixTypeBeans and orderTypeBeans share order_type_gridView, so one refresh
                    // covers whichever list that grid is bound to.
                    if (fixTypeBeans != null) {
                        for (int i = 0; i < fixTypeBeans.size(); i++) {
                            fixTypeBeans.get(i).setIsselect(false);
                        }
                        if (order_type_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) order_type_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }

                    if (orderDepartmentBeans != null) {
                        for (int i = 0; i < orderDepartmentBeans.size(); i++) {
                            orderDepartmentBeans.get(i).setIsselect(false);
                        }
                        if (gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }
                    if (orderDealBeans != null) {
                        for (int i = 0; i < orderDealBeans.size(); i++) {
                            orderDealBeans.get(i).setIsselect(false);
                        }
                        if (deal_my_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) deal_my_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }

                    if (orderStateBeans != null) {
                        for (int i = 0; i < orderStateBeans.size(); i++) {
                            orderStateBeans.get(i).setIsselect(false);
                        }
                        if (order_state_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) order_state_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }

                    if (companyBeans != null) {
                        for (int i = 0; i < companyBeans.size(); i++) {
                            companyBeans.get(i).setIsselect(false);
                        }
                        // Emptying the chosen-company list makes the right button send an empty
                        // company list until a company is tapped again.
                        companyBeansSelect.clear();
                        if (company_gridView.getAdapter() != null) {
                            ((OrderFilterGridViewAdapter) company_gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }




                    // Called only after every list has been cleared and refreshed, so the listener
                    // sees no selected items.
                    onClickEvent.OnRestBtnCilck(v);

                }
            }
        });
    }

    /**
     * Adds three fixed order types with codes 2, 3 and 4 and binds them to the order-type grid.
     * Selection is free, with no single-choice rule.
     */
    void initOderType() {
        OrderTypeBean orderTypeBean1 = new OrderTypeBean();
        orderTypeBean1.setName("维保");
        orderTypeBean1.setOrdertype(2);
        OrderTypeBean orderTypeBean2 = new OrderTypeBean();
        orderTypeBean2.setName("安装");
        orderTypeBean2.setOrdertype(3);
        OrderTypeBean orderTypeBean3 = new OrderTypeBean();
        orderTypeBean3.setName("巡检");
        orderTypeBean3.setOrdertype(4);

        orderTypeBeans.add(orderTypeBean1);
        orderTypeBeans.add(orderTypeBean2);
        orderTypeBeans.add(orderTypeBean3);

        order_type_gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderTypeBeans));
    }

    /*查询所属工单公司及部门*/
    void initCompanyAndDept() {
        // The request carries the logged-in user's company id. Each company in the reply carries
        // its own department list.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(context));

        OrderLoader.getFollowCompanyList(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides only the company section; the department section keeps
                // its current visibility.
                ll_copmany.setVisibility(View.GONE);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Only type 0 is handled; any other type leaves both sections as they are.
                int type = netReturnBean.getType();
                switch (type) {
                    case 0:
                        // A missing body or list hides both sections, since departments here come
                        // only from a company.
                        FollowCompanyBean bean = JSONObject.parseObject(netReturnBean.getJson(), FollowCompanyBean.class);
                        if (bean == null || bean.getList() == null) {
                            ll_copmany.setVisibility(View.GONE);
                            ll_department.setVisibility(View.GONE);
                            break;
                        }
                        ll_copmany.setVisibility(View.VISIBLE);
                        // Each company becomes an OrderTypeBean whose ordertype is its id and
                        // whose list holds its departments, keyed by department id. companyBeans
                        // is appended to, not cleared, so the list grows each time this request
                        // runs.
                        for (FollowCompanyBean.ListBean Tbean : bean.getList()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setName(Tbean.getFollow_company_name());
                            orderTypeBean.setOrdertype(Tbean.getFollow_company_id());
                            List<OrderTypeBean> deptList = new ArrayList<>();
                            for (FollowCompanyBean.ListBean.DeptListBean dept : Tbean.getDept_list()) {
                                OrderTypeBean t = new OrderTypeBean();
                                t.setName(dept.getName());
                                t.setOrdertype(dept.getId());
                                deptList.add(t);
                            }
                            orderTypeBean.setList(deptList);
                            companyBeans.add(orderTypeBean);

                        }

                        // This branch runs only when no earlier choice exists. setSelect(List)
                        // replaces the list only with a non-empty one, so after that call the list
                        // holds the caller's earlier choice.
                        if ((companyBeansSelect == null || companyBeansSelect.isEmpty()) && !companyBeans.isEmpty()) {
                            // The first company becomes the default and is flagged, so the
                            // matching loop below checks it. With companies A and B and no earlier
                            // choice, A is checked and its departments fill the department grid.
                            companyBeansSelect = new ArrayList<>();
                            companyBeansSelect.add(companyBeans.get(0));
                            companyBeansSelect.get(0).setIsselect(true);
                        }

                        // For each flagged choice, every company with the same ordertype is
                        // checked and the departments are rebuilt. companySetDept reads the
                        // department list of companyBeansSelect.get(0), so a choice passed in by
                        // the caller supplies its own departments.
                        for (int i = 0; i < companyBeansSelect.size(); i++) {
                            if (companyBeansSelect.get(i) != null) {
                                if (companyBeansSelect.get(i).isIsselect()) {
                                    for (int j = 0; j < companyBeans.size(); j++) {
                                        if (companyBeansSelect.get(i).getOrdertype() == companyBeans.get(j).getOrdertype()) {
                                            companyBeans.get(j).setIsselect(true);
                                            companySetDept();
                                        }
                                    }
                                }
                            }
                        }

                        // Makes the company grid single-choice. The tapped bean becomes the only
                        // chosen company, the flags are reset by ordertype equality, the list goes
                        // back to the adapter, and the departments follow the new company.
                        companyAdapter = new OrderFilterGridViewAdapter(context, companyBeans, new OnCheckedChange() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, OrderTypeBean t, List<OrderTypeBean> list) {
                                // isPressed is false when setChecked runs during row binding, so
                                // only a real tap changes the choice.
                                if (!buttonView.isPressed()) {
                                    return;
                                }
                                companyBeansSelect.clear();
                                companyBeansSelect.add(t);
                                for (OrderTypeBean ts : list) {
                                    if (ts.getOrdertype() == t.getOrdertype()) {
                                        ts.setIsselect(true);
                                    } else {
                                        ts.setIsselect(false);
                                    }
                                }
                                companyAdapter.setList(list);
                                companySetDept();
                            }
                        });

                        company_gridView.setAdapter(companyAdapter);

                        // Pushes the first choice to the listener with a null view, so a listener
                        // registered before the response learns the default company.
                        if (onClickEvent != null) {
                            onClickEvent.OnFinishBtnCilck(null, companyBeansSelect, orderTypeBeans, orderDepartmentBeans, orderDealBeans, orderStateBeans);
                        }

                        break;

                }

            }
        });
    }

    /*订单所属的服务公司*/
    private void initServiceCompany() {
        // Sends the user's company id and user id to the endpoint named by the key passed to
        // Loader.GET.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("user_id", UserUtils.getUserId(context));

        Loader.GET("SERVICER_SERVICER_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        CompanyListBean bean = JSONObject.parseObject(netReturnBean.getJson(), CompanyListBean.class);
                        if (bean == null || bean.getList() == null) {
                            ll_copmany.setVisibility(View.GONE);
                            break;
                        }
                        ll_copmany.setVisibility(View.VISIBLE);
                        for (CompanyBean companyBean : bean.getList()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setName(companyBean.getName());
                            // The id arrives as a string and is parsed with Integer.valueOf, which
                            // throws NumberFormatException on a non-numeric value.
                            orderTypeBean.setOrdertype(Integer.valueOf(companyBean.getServicer_company_id()));
                            companyBeans.add(orderTypeBean);
                        }
                        // No default is chosen here. Only a choice given to setSelect(List) before
                        // the response gets checked, and companySetDept then uses that choice's
                        // own department list.
                        if (companyBeansSelect != null) {
                            for (int i = 0; i < companyBeansSelect.size(); i++) {
                                if (companyBeansSelect.get(i) != null) {
                                    if (companyBeansSelect.get(i).isIsselect()) {
                                        for (int j = 0; j < companyBeans.size(); j++) {
                                            if (companyBeansSelect.get(i).getOrdertype() == companyBeans.get(j).getOrdertype()) {
                                                companyBeans.get(j).setIsselect(true);
                                                companySetDept();
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        // Same single-choice tap handling as for followed companies, but without
                        // rebuilding the departments.
                        companyAdapter = new OrderFilterGridViewAdapter(context, companyBeans, new OnCheckedChange() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, OrderTypeBean t, List<OrderTypeBean> list) {
                                if (!buttonView.isPressed()) {
                                    return;
                                }
                                companyBeansSelect.clear();
                                companyBeansSelect.add(t);
                                for (OrderTypeBean ts : list) {
                                    if (ts.getOrdertype() == t.getOrdertype()) {
                                        ts.setIsselect(true);
                                    } else {
                                        ts.setIsselect(false);
                                    }
                                }
                                companyAdapter.setList(list);
                            }
                        });
                        company_gridView.setAdapter(companyAdapter);

                        break;
                }
            }
        });
    }

    /*维修状态*/
    private void initFixState() {
        // Retitles the shared order-type section and rebinds its grid to a new list with one
        // option, code 2. The right button then sends fixTypeBeans for MY_DEVICE.
        order_type_title.setText("维修状态");
        fixTypeBeans = new ArrayList<>();
        OrderTypeBean orderTypeBean1 = new OrderTypeBean();
        orderTypeBean1.setName("已维修");
        orderTypeBean1.setOrdertype(2);
        fixTypeBeans.add(orderTypeBean1);
        order_type_gridView.setAdapter(new OrderFilterGridViewAdapter(context, fixTypeBeans));

    }

    /*所属公司变化时，所属部门也跟着变*/
    private void companySetDept() {
        // Only the first chosen company counts. If there is none, or it has no departments, the
        // section is hidden and orderDepartmentBeans keeps its old items. Otherwise that list is
        // refilled from the company's departments and any stored department choice is reapplied.
        // Example: company A has departments 11 and 12, and the stored choice flags 12, so 12 is
        // shown checked.
        if (companyBeansSelect == null || companyBeansSelect.size() == 0 || companyBeansSelect.get(0).getList() == null || companyBeansSelect.get(0).getList().size() == 0) {
            ll_department.setVisibility(View.GONE);

        } else {
            ll_department.setVisibility(View.VISIBLE);
            // Clearing first keeps departments of a previously tapped company out of the grid.
            orderDepartmentBeans.clear();
            for (OrderTypeBean typeBean : companyBeansSelect.get(0).getList()) {
                orderDepartmentBeans.add(typeBean);
            }
            if (orderDepartmentBeansSelect != null) {
                for (int i = 0; i < orderDepartmentBeansSelect.size(); i++) {
                    if (orderDepartmentBeansSelect.get(i) != null) {
                        if (orderDepartmentBeansSelect.get(i).isIsselect()) {
                            for (int j = 0; j < orderDepartmentBeans.size(); j++) {
                                if (orderDepartmentBeansSelect.get(i).getOrdertype() == orderDepartmentBeans.get(j).getOrdertype()) {
                                    orderDepartmentBeans.get(j).setIsselect(true);
                                }
                            }
                        }
                    }
                }
            }
            // A new adapter is bound each time because the department list was replaced.
            gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderDepartmentBeans));
        }
    }


    /*
    * 查询订单所属部门
    * */
    void initDepartment() {
        // The filter values are sent as strings and only page 1 is requested, so departments
        // beyond that page are never listed.
        Map<String, String> map = new HashMap<>();
        map.put("type", "9");
        map.put("dept_type", "2");
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("user_id", UserUtils.getUserId(context));
        map.put("page", "1");

        CompanyLoader.getServerDepartmentList(map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure hides the section, so no empty department grid is shown.
                ll_department.setVisibility(View.GONE);
            }

            @Override
            public void onNext(NetReturnBean returnBean) {
                int type = returnBean.getType();
                switch (type) {
                    case 0:
                        DepartmentListBean bean = JSONObject.parseObject(returnBean.getJson(), DepartmentListBean.class);
                        if (bean == null || bean.getList() == null) {
                            ll_department.setVisibility(View.GONE);
                            break;
                        }
                        ll_department.setVisibility(View.VISIBLE);
                        // Each department becomes an OrderTypeBean keyed by its dept_id. Appending
                        // means repeated calls would list a department twice.
                        for (DepartmentBean departmentBean : bean.getList()) {
                            OrderTypeBean orderTypeBean = new OrderTypeBean();
                            orderTypeBean.setName(departmentBean.getName());
                            orderTypeBean.setOrdertype(departmentBean.getDept_id());
                            orderDepartmentBeans.add(orderTypeBean);
                        }
                        // Applies a choice that setSelect stored because it ran before this list
                        // had any items.
                        if (orderDepartmentBeansSelect != null) {
                            for (int i = 0; i < orderDepartmentBeansSelect.size(); i++) {
                                if (orderDepartmentBeansSelect.get(i) != null) {
                                    if (orderDepartmentBeansSelect.get(i).isIsselect()) {
                                        for (int j = 0; j < orderDepartmentBeans.size(); j++) {
                                            if (orderDepartmentBeansSelect.get(i).getOrdertype() == orderDepartmentBeans.get(j).getOrdertype()) {
                                                orderDepartmentBeans.get(j).setIsselect(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderDepartmentBeans));
                        break;
                    // Type 1 also hides the section; other types leave it as it is.
                    case 1:
                        ll_department.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }


    /**
     * Adds two fixed options with codes 1 and 99 for the ORDER_ALL_FINISH section.
     */
    void initUnE() {
        OrderTypeBean orderTypeBean1 = new OrderTypeBean();
        orderTypeBean1.setName("待评价");
        orderTypeBean1.setOrdertype(1);
        OrderTypeBean orderTypeBean2 = new OrderTypeBean();
        orderTypeBean2.setName("巡检异常");
        orderTypeBean2.setOrdertype(99);
        orderAllBeans.add(orderTypeBean1);
        orderAllBeans.add(orderTypeBean2);
        order_all_gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderAllBeans));
    }

    /**
     * The single option's code is the logged-in user's id, parsed with Integer.valueOf, which
     * throws on a non-numeric id.
     */
    void initOderDeal() {
        OrderTypeBean orderTypeBean1 = new OrderTypeBean();
        orderTypeBean1.setName("我处理的");
        orderTypeBean1.setOrdertype(Integer.valueOf(UserUtils.getUserId(context)));

        orderDealBeans.add(orderTypeBean1);

        deal_my_gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderDealBeans));
    }


    /**
     * Clears the list first, so calling it again does not duplicate options. The codes only mean
     * something together with the order type: 4, for example, appears in both the TASK_FINISH and
     * the UNFINISH option sets.
     */
    void initOderState(ORDER_TYPE order_type) {
        orderStateBeans.clear();

        // The one bean with code 99 is shared by REPORT_FINISH, TASK_FINISH and ORDER_FINISH. For
        // example, ORDER_FINISH ends up with codes 6, 7 and 99, while FOLLOW_FINISH gets only 6
        // and 7.
        OrderTypeBean orderTypeBean6 = new OrderTypeBean();
        orderTypeBean6.setName("巡检异常");
        orderTypeBean6.setOrdertype(99);

        switch (order_type) {
            case REPORT_FINISH:
                orderStateBeans.add(orderTypeBean6);
                break;
            case TASK_DEALING:
                OrderTypeBean orderTypeBean7 = new OrderTypeBean();
                orderTypeBean7.setName("签到");
                orderTypeBean7.setOrdertype(1);
                OrderTypeBean orderTypeBean8 = new OrderTypeBean();
                orderTypeBean8.setName("收货");
                orderTypeBean8.setOrdertype(2);
                OrderTypeBean orderTypeBean9 = new OrderTypeBean();
                orderTypeBean9.setName("完成");
                orderTypeBean9.setOrdertype(8);
                orderStateBeans.add(orderTypeBean7);
                orderStateBeans.add(orderTypeBean8);
                orderStateBeans.add(orderTypeBean9);
                break;
            case TASK_FINISH:
                OrderTypeBean orderTypeBean10 = new OrderTypeBean();
                orderTypeBean10.setName("订单未完结");
                orderTypeBean10.setOrdertype(16);
                OrderTypeBean orderTypeBean11 = new OrderTypeBean();
                orderTypeBean11.setName("订单已完结");
                orderTypeBean11.setOrdertype(4);
                orderStateBeans.add(orderTypeBean10);
                orderStateBeans.add(orderTypeBean11);
                orderStateBeans.add(orderTypeBean6);
                break;
            case FOLLOW_UNFINISH:
            case ORDER_UNFINISH:

                OrderTypeBean orderTypeBean3 = new OrderTypeBean();
                orderTypeBean3.setName("上报单");
                orderTypeBean3.setOrdertype(3);
                OrderTypeBean orderTypeBean4 = new OrderTypeBean();
                orderTypeBean4.setName("挂单中");
                orderTypeBean4.setOrdertype(4);
                OrderTypeBean orderTypeBean5 = new OrderTypeBean();
                orderTypeBean5.setName("转出单");
                orderTypeBean5.setOrdertype(5);
                orderStateBeans.add(orderTypeBean3);
                orderStateBeans.add(orderTypeBean4);
                orderStateBeans.add(orderTypeBean5);
                break;
            case FOLLOW_FINISH:
            case ORDER_FINISH:
                OrderTypeBean orderTypeBean1 = new OrderTypeBean();
                orderTypeBean1.setName("已完成");
                orderTypeBean1.setOrdertype(6);
                OrderTypeBean orderTypeTypeBean2 = new OrderTypeBean();
                orderTypeTypeBean2.setName("已关闭");
                orderTypeTypeBean2.setOrdertype(7);

                orderStateBeans.add(orderTypeBean1);
                orderStateBeans.add(orderTypeTypeBean2);
                if (order_type == ORDER_TYPE.ORDER_FINISH) {
                    orderStateBeans.add(orderTypeBean6);
                }
                break;
            default:
                break;


        }

        // Bound even when the list is empty, as with the default case, which leaves an empty grid.
        order_state_gridView.setAdapter(new OrderFilterGridViewAdapter(context, orderStateBeans));

    }


    /**
     * Only sets flags, never clears them, so choices made in the popup stay. Items match by
     * ordertype, and the grid is refreshed after each match. Example: a passed item with code 99
     * and isselect true checks the second option built by initUnE.
     */
    public void setOrderAllSelect(List<OrderTypeBean> list) {
        if (list != null) {
            if (orderAllBeans != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        if (list.get(i).isIsselect()) {
                            for (int j = 0; j < orderAllBeans.size(); j++) {
                                if (list.get(i).getOrdertype() == orderAllBeans.get(j).getOrdertype()) {
                                    orderAllBeans.get(j).setIsselect(true);
                                    if (order_all_gridView.getAdapter() != null) {
                                        ((OrderFilterGridViewAdapter) order_all_gridView.getAdapter()).notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies earlier choices onto this popup's beans by ordertype and never unchecks anything.
     * Types, deal and state options exist from the constructor, so they apply at once; departments
     * may still be loading and are handled separately.
     */
    public void setSelect(List<OrderTypeBean> orderTypeBeansSelect, List<OrderTypeBean> orderDepartmentBeansSelect, List<OrderTypeBean> orderDealBeansSelect, List<OrderTypeBean> orderStateBeansSelect) {

        if (orderTypeBeansSelect != null) {
            if (orderTypeBeans != null) {
                for (int i = 0; i < orderTypeBeansSelect.size(); i++) {
                    if (orderTypeBeansSelect.get(i) != null) {
                        if (orderTypeBeansSelect.get(i).isIsselect()) {
                            for (int j = 0; j < orderTypeBeans.size(); j++) {
                                if (orderTypeBeansSelect.get(i).getOrdertype() == orderTypeBeans.get(j).getOrdertype()) {
                                    orderTypeBeans.get(j).setIsselect(true);
                                    if (order_type_gridView.getAdapter() != null) {
                                        ((OrderFilterGridViewAdapter) order_type_gridView.getAdapter()).notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // In the stored case the caller's list is what initDepartment or companySetDept matches
        // later. When departments are already present, that field keeps its old value and the
        // flags are set right away.
        if (orderDepartmentBeans == null || orderDepartmentBeans.size() == 0) {//如果部门数据回来对的早，就直接添加。如果回来的慢，就先赋值
            this.orderDepartmentBeansSelect = orderDepartmentBeansSelect;
        } else if (orderDepartmentBeansSelect != null) {
            for (int i = 0; i < orderDepartmentBeansSelect.size(); i++) {
                if (orderDepartmentBeansSelect.get(i) != null) {
                    if (orderDepartmentBeansSelect.get(i).isIsselect()) {
                        for (int j = 0; j < orderDepartmentBeans.size(); j++) {
                            if (orderDepartmentBeansSelect.get(i).getOrdertype() == orderDepartmentBeans.get(j).getOrdertype()) {
                                orderDepartmentBeans.get(j).setIsselect(true);
                                if (gridView.getAdapter() != null) {
                                    ((OrderFilterGridViewAdapter) gridView.getAdapter()).notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The deal list has one item whose code is the user id, so a passed item matches only when
        // its ordertype equals that id.
        if (orderDealBeansSelect != null) {
            if (orderDealBeans != null) {
                for (int i = 0; i < orderDealBeansSelect.size(); i++) {
                    if (orderDealBeansSelect.get(i) != null) {
                        if (orderDealBeansSelect.get(i).isIsselect()) {
                            for (int j = 0; j < orderDealBeans.size(); j++) {
                                if (orderDealBeansSelect.get(i).getOrdertype() == orderDealBeans.get(j).getOrdertype()) {
                                    orderDealBeans.get(j).setIsselect(true);
                                    if (deal_my_gridView.getAdapter() != null) {
                                        ((OrderFilterGridViewAdapter) deal_my_gridView.getAdapter()).notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // State options depend on order_type, so a code missing from this popup's set is ignored.
        if (orderStateBeansSelect != null) {
            if (orderStateBeans != null) {
                for (int i = 0; i < orderStateBeansSelect.size(); i++) {
                    if (orderStateBeansSelect.get(i) != null) {
                        if (orderStateBeansSelect.get(i).isIsselect()) {
                            for (int j = 0; j < orderStateBeans.size(); j++) {
                                if (orderStateBeansSelect.get(i).getOrdertype() == orderStateBeans.get(j).getOrdertype()) {
                                    orderStateBeans.get(j).setIsselect(true);
                                    if (order_state_gridView.getAdapter() != null) {
                                        ((OrderFilterGridViewAdapter) order_state_gridView.getAdapter()).notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The caller's list object itself becomes companyBeansSelect, so later taps clear and refill
     * that same list. It must run before the company response to mark a company, and a null or
     * empty list keeps the current one.
     */
    public void setSelect(List<OrderTypeBean> companyBeansSelect){
        if (companyBeansSelect!=null&&companyBeansSelect.size()>0){
            this.companyBeansSelect=companyBeansSelect;
        }
    }

    public void setOnCheckedChange(OnCheckedChange onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
    }


    /**
     * Acts as a toggle: shows the window centred over the parent's window when hidden, and
     * dismisses it otherwise.
     */
    public void showPopupWindow(View parent) {

        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * The same listener also gates the left button and receives the default company after the
     * follow-company load.
     */
    public void setOnFinishBtnClick(onClickEvent onClick) {
        this.onClickEvent = onClick;
    }

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    /**
     * The five-argument form serves single-department and order-list filters; the six-argument
     * form puts a company list first. view is null when the call comes from the company response
     * rather than a click.
     */
    public interface onClickEvent {
        public void OnFinishBtnCilck(View view, List<OrderTypeBean> allBeans, List<OrderTypeBean> depBeans, List<OrderTypeBean> dealBeans, List<OrderTypeBean> stateBeans);

        public void OnFinishBtnCilck(View view, List<OrderTypeBean> companyBeans, List<OrderTypeBean> typeBeans, List<OrderTypeBean> depBeans, List<OrderTypeBean> dealBeans, List<OrderTypeBean> stateBeans);

        public void OnRestBtnCilck(View view);

    }


    public interface OnFinish {

        public void onFinish(List<OrderTypeBean> selectBeans);
    }

    /**
     * t is the bean of the row that changed and list is the adapter's whole data list, so a
     * handler can enforce a single choice across it.
     */
    public interface OnCheckedChange {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, OrderTypeBean t, List<OrderTypeBean> list);
    }

    /**
     * Works in two modes. Without a listener, each check box writes its own bean's isselect; with
     * one, every check change goes to the listener, which decides the flags.
     */
    class OrderFilterGridViewAdapter extends BaseListViewAdapter {
        private OnCheckedChange onCheckedChange = null;

        public OrderFilterGridViewAdapter(Context context, List datas) {
            super(context, datas);

        }

        /**
         * Used only for company grids, whose listener keeps a single company chosen.
         */
        public OrderFilterGridViewAdapter(Context context, List datas, OnCheckedChange onCheckedChange) {
            super(context, datas);
            this.onCheckedChange = onCheckedChange;

        }

        @Override
        protected MyBaseViewHolder getViewHoder(View view) {
            return new myViewHoder(view);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.i_mypopwindow_filter;
        }


        public class myViewHoder extends MyBaseViewHolder {
            private View view;
            private CheckBox name;

            public myViewHoder(View convertView) {
                super(convertView);
                this.view = convertView;
                name = (CheckBox) view.findViewById(R.id.i_mypopwindow_filter_tv_name);
            }

            /**
             * The listener is replaced before setChecked, so the check change from binding updates
             * this row's bean and not the bean a recycled view showed before.
             */
            @Override
            public void showPosition(int position) {
                super.showPosition(position);

                final OrderTypeBean orderTypeBean = (OrderTypeBean) getItemBean(position);

                if (orderTypeBean != null) {
                    name.setText(orderTypeBean.getName());
                    // The default mode's listener keeps the text colour in step with the check
                    // state.
                    if (onCheckedChange == null) {
                        name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    name.setTextColor(context.getResources().getColor(R.color.white));
                                    orderTypeBean.setIsselect(true);
                                } else {
                                    name.setTextColor(context.getResources().getColor(R.color._333333));
                                    orderTypeBean.setIsselect(false);
                                }
                            }
                        });
                        if (orderTypeBean.isIsselect()) {
                            name.setChecked(true);
                        } else {
                            name.setChecked(false);
                        }
                    } else {
                        name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Passes getListData() so the handler can reset every bean in the
                                // grid, not just this one.
                                onCheckedChange.onCheckedChanged(buttonView, isChecked, orderTypeBean, getListData());
                            }
                        });
                        // The colour is set here because the callback mode's listener never sets
                        // it, and the company handler ignores the unpressed change that setChecked
                        // causes.
                        if (orderTypeBean.isIsselect()) {
                            name.setTextColor(context.getResources().getColor(R.color.white));
                            name.setChecked(true);
                        } else {
                            name.setTextColor(context.getResources().getColor(R.color._333333));
                            name.setChecked(false);
                        }
                    }


                }
            }

        }
    }


    /**
     * Each constant picks the sections shown in initGridview, the options built in initOderState,
     * and the callback form the right button uses.
     */
    public enum ORDER_TYPE {
        REPORT_FINISH,
        ORDER_NEW,
        ORDER_UNFINISH,
        ORDER_FINISH,
        FOLLOW_NEW,
        FOLLOW_UNFINISH,
        FOLLOW_FINISH,
        TASK_DEALING,
        TASK_FINISH,
        MY_DEVICE,
        ORDER_ALL_FINISH,
        ALL_ENGINEER
    }
}
