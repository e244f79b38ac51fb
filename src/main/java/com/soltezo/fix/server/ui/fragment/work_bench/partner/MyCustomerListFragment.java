/*
 * Shows a paged, swipeable list of customer companies, or of branch companies when the type is 9,
 * and depending on the integer type given to newInstance either lets the user manage them or pick
 * one and hand it back as a fragment result. The type read in initDataFirst drives every branch:
 * which presenter query refresh, load-more and drill-down send, which footer button initData
 * builds, which swipe actions exist and what the search header opens. Results come back through
 * showCustomerList and showMoreCustomerList, or for type 31 through getData's own subscriber. They
 * pass through checkData, which sets per-row add/edit/delete flags, and then fill
 * customerListAdapter. A breadcrumb view in the header records the companies drilled into, so
 * toolbar back climbs one level before it leaves the screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.Level0Item;
import com.soltezo.fix.server.bean.entity.Level1Item;
import com.soltezo.fix.server.contract.work_bench.CustomerListFragmentContract;
import com.soltezo.fix.server.model.work_bench.CustomerListFragmentModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.work_bench.CustomerListFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.my.AddCustomerEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.CustomerHistoryFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.CompanyLeaveListView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyCustomerListFragment extends BaseRefreshSwipeListFragment<CustomerListFragmentPresenter, CustomerListFragmentModel> implements CustomerListFragmentContract.View {

    /**
     * Bundle key for the list type integer, written by both factories and read in initDataFirst.
     */
    private static String TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomer_type";

    /**
     * Bundle key under which the chosen CompanyBean is returned to the caller through
     * setFragmentResult.
     */
    public static String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomer_key";
    /**
     * Bundle key for an optional OrderDetailBean; when present, its company id replaces the
     * logged-in user's company id in every query.
     */
    public static String KEY_BENA = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomer_KEY_BENA";
    /**
     * Boolean argument read in onSupportVisible; neither factory sets it, and getBoolean gives
     * false for an absent key, so by default a reshown fragment reloads.
     */
    public static String ISNOREFRESH = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomer_ISREFRESH";

    /**
     * Mode selector taken from the arguments; the branches below handle 0, 1, 2, 3, 9, 11, 12 and
     * 31, and any other value falls to the default cases.
     */
    private int type;
    /**
     * Cleared by initData and set again by onSupportInvisible, so the reload in onSupportVisible
     * happens only after the fragment has been hidden and shown again.
     */
    private boolean isFirst = true;
    private OrderDetailBean orderDetailBean;
    private final int history_type = 3;
    /**
     * The row currently ticked through onSelect; null means nothing is chosen, and the confirm
     * buttons then show a toast instead of returning a result.
     */
    private CompanyBean selectCompanyBean = null;
    private Map<String, String> map = new HashMap<>();
    /**
     * Owning company id sent with every list, branch and delete request; set in initDataFirst,
     * which must run before initData uses it.
     */
    private String company_id;
    /**
     * Breadcrumb of drilled-into companies; setHeader replaces it with a fresh one each time, and
     * for type 31 it is never created, so it stays null.
     */
    private CompanyLeaveListView companyLeaveListView;
    private CustomerListAdapter customerListAdapter;

    /**
     * Company currently drilled into; its customer company id, or its id for type 9, narrows
     * refresh and load-more queries, and null means the top level.
     */
    private CompanyBean selectCompany = null;

    /**
     * Builds the fragment without an order, so company_id will come from the logged-in user's
     * company.
     */
    public static MyCustomerListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(TYPE, type);

        MyCustomerListFragment fragment = new MyCustomerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment with an order whose company id becomes company_id; the search header
     * also passes this order on when the type is 2.
     */
    public static MyCustomerListFragment newInstance(int type, OrderDetailBean bean) {

        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putSerializable(KEY_BENA, bean);

        MyCustomerListFragment fragment = new MyCustomerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Connects the presenter to this view and the model so that query results come back through
     * the show and action callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isFirst && !getArguments().getBoolean(ISNOREFRESH)) {
            setHeader();
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isFirst = true;
    }

    /**
     * Maps the type to a request. The last getCustomerList argument is 1 for type 0, 2 for types
     * 1, 2, 11 and 12, and 3 for type 3; type 9 asks for branches filtered by the selected
     * company's id rather than by its customer company id. Example: type 11 with nothing selected
     * sends getCustomerList("", company_id, "", page, 2).
     */
    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        switch (type) {
            case 0:
                mPresenter.getCustomerList("", company_id, selectCompany != null ? selectCompany.getCustomer_company_id() : "", page, 1);
                loadMoreEnabled(true);
                break;
            case 1:
            case 2:
            case 11:
            case 12:
                mPresenter.getCustomerList("", company_id, selectCompany != null ? selectCompany.getCustomer_company_id() : "", page, 2);
                loadMoreEnabled(true);
                break;
            case 3:
                mPresenter.getCustomerList("", company_id, selectCompany != null ? selectCompany.getCustomer_company_id() : "", page, 3);
                loadMoreEnabled(true);
                break;
            case 9:
                mPresenter.getBranchList("", company_id, selectCompany != null ? selectCompany.getId() : "", page, 0);
                loadMoreEnabled(true);
                break;
            case 31:
                getData();
                loadMoreEnabled(true);
                break;
            default:
                loadMoreEnabled(true);
                break;
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        String customer_company_id = null;
        // This local shadows the field, so the owner id below is read as this.company_id while the
        // local holds the selected company's own id, used only by the branch query.
        String company_id = null;
        if (selectCompany != null) {
            customer_company_id = selectCompany.getCustomer_company_id();
            company_id = selectCompany.getId();
        } else {
            customer_company_id = "";
            company_id = "";
        }
        switch (type) {
            case 0:
                mPresenter.getCustomerList("", this.company_id, customer_company_id, page, 1);
                break;
            case 1:
            case 2:
            case 11:
            case 12:
                mPresenter.getCustomerList("", this.company_id, customer_company_id, page, 2);
                break;
            case 3:
                mPresenter.getCustomerList("", this.company_id, customer_company_id, page, 3);
                break;
            case 9:
                mPresenter.getBranchList("", this.company_id, company_id, page, 0);
                break;
            case 31:
                getData();
                break;
        }
    }

    /**
     * Type 31 path, which bypasses the presenter: it asks Loader for the relation list with the
     * logged-in user's id, name, company id and company name plus the current page, and feeds the
     * parsed reply straight into the adapter.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        Subscriber<NetReturnBean> sc = new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                MyCustomerListFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                // A reply of type 0 carries the list as JSON to be parsed; type 1 carries an error
                // code and message; any other type is ignored.
                switch (bean.getType()) {
                    case 0:
                        CustomerListBean listBean = JSONObject.parseObject(bean.getJson(), CustomerListBean.class);
                        if (listBean != null) {
                            setPageCount(listBean.getPage_count());
                            List<CompanyBean> list = checkData(listBean);
                            if (list != null) {
                                // Page 1 replaces the rows, while later pages are appended to
                                // those already shown.
                                if (MyCustomerListFragment.this.page == 1) {
                                    customerListAdapter.setList(list);
                                } else {
                                    customerListAdapter.addList(list);
                                }
                            }
                        } else {
                            // A payload that parses to null is shown as one empty page, so
                            // load-more has nothing further to fetch.
                            setPageCount(1);
                            customerListAdapter.setList(null);
                        }
                        close();
                        break;
                    case 1:
                        MyCustomerListFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        };
        Loader.GET("CUSTOMER_RELATIONUSERCUSTOMERLIST", map, page)
                .subscribe(sc);
    }

    /**
     * For type 0 only, fills each row's local flags, which rightSwipeMenuItem and the swipe click
     * handler later read. In that mode a null list gives null, and callers then leave the adapter
     * untouched; every other type gets the server list back unchanged.
     */
    private List<CompanyBean> checkData(CustomerListBean list) {
        if (this.type == 0) {
            if (list.getList() != null) {
                if (list.getList().size() > 0) {
                    for (int i = 0; i < list.getList().size(); i++) {
                        CompanyBean bean = list.getList().get(i);
                        boolean is_can_add_low = false;
                        // Adding a sub-level needs all five checks: customer type 1, level below
                        // 4, is_many_servicer not 1, created by the user's own company, and state
                        // 1. Example: level "3", is_many_servicer "0", own company, state 1 gives
                        // true; level "4" gives false. Integer.parseInt throws
                        // NumberFormatException on a null or non-numeric string.
                        if (bean.getCustomer_type() == 1) {
                            if (Integer.parseInt(bean.getCustomer_company_level()) < 4) {
                                if (Integer.parseInt(bean.getIs_many_servicer()) != 1) {
                                    if (bean.getCreate_customer_company_id().equals(UserUtils.getCompanyId(_mActivity))) {
                                        if (bean.getState() == 1) {
                                            is_can_add_low = true;
                                        }
                                    }
                                }
                            }
                        }
                        bean.setLoc_can_add_low(is_can_add_low);
                        // Edit and delete both depend on state 1 alone, so a row either offers
                        // both or neither.
                        boolean is_can_edit = false;
                        if (bean.getState() == 1) {
                            is_can_edit = true;
                        }
                        bean.setLoc_can_edit(is_can_edit);
                        boolean is_can_delete = false;
                        if (bean.getState() == 1) {
                            is_can_delete = true;
                        }
                        bean.setLoc_can_delete(is_can_delete);
                    }
                }
                return list.getList();
            } else {
                return null;
            }
        } else {
            return list.getList();
        }
    }

    @Override
    protected void initDataFirst() {
        // Reads the arguments; an order, when passed, decides company_id, and otherwise the
        // logged-in user's company is used.
        type = getArguments().getInt(TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BENA);
        if (orderDetailBean == null) {
            company_id = UserUtils.getCompanyId(_mActivity);
        } else {
            company_id = orderDetailBean.getCompanyId();
        }

    }

    @Override
    protected void initData() {
        // Sets the title, turns off the base loading flag, clears isFirst, then builds the header
        // and starts the first refresh before building the footer and adapter for this type.
        mToolbar.setTitle("我的客户");
        showLoading = false;
        isFirst = false;
        map.put("company_id", company_id);
        setHeader();
        mRefreshLayout.autoRefresh();
        // Footer by type: 2 and 31 hide it; 1, 11 and 12 get a confirm button returning result
        // code 10; 3 returns 30; 9 retitles the screen and returns 170; any other type gets an
        // add-customer button.
        switch (type) {
            case 2:
            case 31:
                footer.setVisibility(View.GONE);
                break;
            case 1:
            case 11:
            case 12:
                footer.removeAllViews();
                BottomButton bottomButton = new BottomButton(_mActivity);
                bottomButton.setImageShow(false);
                bottomButton.setName("确定");
                bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Nothing ticked shows a toast asking for a company; otherwise the ticked
                        // bean goes back under KEY and the fragment closes through back
                        // navigation.
                        if (selectCompanyBean == null) {
                            showToast("请选择公司");

                        } else {
                            bundle.putSerializable(KEY, selectCompanyBean);
                            setFragmentResult(10, bundle);
                            _mActivity.onBackPressed();
                        }
                    }
                });
                footer.addView(bottomButton);
                footer.setVisibility(View.VISIBLE);
                break;
            case 3:
                footer.removeAllViews();
                BottomButton bottomButton1 = new BottomButton(_mActivity);
                bottomButton1.setImageShow(false);
                bottomButton1.setName("确定");
                bottomButton1.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        if (selectCompanyBean == null) {
                            showToast("请选择公司");

                        } else {
                            bundle.putSerializable(KEY, selectCompanyBean);
                            setFragmentResult(30, bundle);
                            _mActivity.onBackPressed();
                        }
                    }
                });
                footer.addView(bottomButton1);
                footer.setVisibility(View.VISIBLE);
                break;
            case 9:
                footer.removeAllViews();
                mToolbar.setTitle("分公司");
                BottomButton bottomButton2 = new BottomButton(_mActivity);
                bottomButton2.setImageShow(false);
                bottomButton2.setName("确定");
                bottomButton2.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        if (selectCompanyBean == null) {
                            showToast("请选择公司");

                        } else {
                            bundle.putSerializable(KEY, selectCompanyBean);
                            setFragmentResult(170, bundle);
                            _mActivity.onBackPressed();
                        }
                    }
                });
                footer.addView(bottomButton2);
                footer.setVisibility(View.VISIBLE);
                break;
            default:
                // Unlike the selecting branches, this branch does not clear the footer before
                // adding its button.
                BottomButton bottomButton3 = new BottomButton(_mActivity);
                bottomButton3.setImageShow(true);
                bottomButton3.setName("添加客户");
                bottomButton3.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the add screen in mode 1 and passes the order along when this list
                        // was opened for one.
                        if (orderDetailBean != null) {
                            start(AddCustomerEditFragment.newInstance(1, orderDetailBean, null));
                        } else {
                            start(AddCustomerEditFragment.newInstance(1, null, null));
                        }
                    }
                });
                footer.addView(bottomButton3);
                // The add button is shown only when permission code 730 is granted for company_id.
                if (App.getPermission().checkPermission(company_id, 730)) {
                    footer.setVisibility(View.VISIBLE);
                } else {
                    footer.setVisibility(View.GONE);
                }
                break;
        }
        setHeader();
        // The adapter receives the type so that it can render the rows for this mode; it starts
        // with no data until a query answers.
        customerListAdapter = new CustomerListAdapter(_mActivity, null, type);
        setAdapter(customerListAdapter);
        customerListAdapter.setOnOtherClick(new CustomerListAdapter.onOtherClick() {
            @Override
            public void onShare(View v, CompanyBean bean) {
                ShareDialog dialog = new ShareDialog(_mActivity, bean);
                dialog.show();
                dialog.setFriendVisibility(View.GONE);
            }

            @Override
            public void onHistory(View v, CompanyBean bean) {
                start(CustomerHistoryFragment.newInstance(bean));
            }

            @Override
            public void onSelect(View v, CompanyBean bean, int isSelected) {
                List<CompanyBean> list = customerListAdapter.getList();
                for (CompanyBean companyBean : list) {
                    if (companyBean.getId().equals(bean.getId())) {
                        if (companyBean.isIs_check()) {
                            companyBean.setIs_check(false);
                            selectCompanyBean = null;
                        } else {
                            companyBean.setIs_check(true);
                            selectCompanyBean = bean;
                        }
                    } else {
                        companyBean.setIs_check(false);
                    }
                }
                // Sets the same list again so the changed tick states are redrawn.
                customerListAdapter.setList(list);
            }

            @Override
            public void onDetail(View v, CompanyBean bean) {
                start(AddCustomerEditFragment.newInstance(3, null, bean));
            }
        });
        // Tapping a row drills into that company rather than choosing it; choosing goes through
        // onSelect.
        customerListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object bean, List list) {
                onItemClick2(v, (CompanyBean) bean);
            }
        });

    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    @Override
    protected void onToolbarBackClick() {
        List<CompanyBean> list = null;
        if (companyLeaveListView != null) {
            list = companyLeaveListView.getCompanyBeanList();
        }
        if (list != null && list.size() > 1) {
            CompanyBean bean = list.get(list.size() - 2);
            // Copies the sublist into a new ArrayList so the breadcrumb does not keep a view
            // backed by the old list.
            List<CompanyBean> l = new ArrayList<>(list.subList(0, list.size() - 1));
            companyLeaveListView.setCompanyBeanList(l);
            page = 1;
            if (bean.getId().equals("-1")) {//返回到当前公司
                setHeader();
                selectCompany = null;
                mRefreshLayout.autoRefresh();
            } else {
                onItemClick2(null, bean);
            }
        } else {
            super.onToolbarBackClick();
        }
    }

    /**
     * Records the drilled-into company and asks for its first page; showCustomerList then adds it
     * to the breadcrumb. Type 9 filters by the company's id, the other query types by its customer
     * company id, and types outside the switch send nothing.
     */
    private void onItemClick2(View v, CompanyBean bean) {
        selectCompany = bean;

        page = 1;
        switch (type) {
            case 0:
                mPresenter.getCustomerList("", company_id, bean.getCustomer_company_id(), page, 1);
                break;
            case 1:
            case 2:
            case 11:
            case 12:
                mPresenter.getCustomerList("", company_id, bean.getCustomer_company_id(), page, 2);
                break;
            case 3:
                mPresenter.getCustomerList("", company_id, bean.getCustomer_company_id(), page, 3);
                break;
            case 9:
                mPresenter.getBranchList("", company_id, bean.getId(), page, 3);
                break;
        }
    }

    /**
     * Wraps each company in a Level0Item whose single Level1Item child holds the same company,
     * giving two-level expandable entries; null or empty input gives an empty list.
     */
    private ArrayList<MultiItemEntity> getListData(List<CompanyBean> orders) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        if (orders != null) {
            if (orders.size() > 0) {
                for (int i = 0; i < orders.size(); i++) {
                    Level0Item lv0 = new Level0Item();
                    lv0.setObject(orders.get(i));

                    Level1Item lv1 = new Level1Item();
                    lv1.setObject(orders.get(i));
                    lv0.addSubItem(lv1);

                    res.add(lv0);
                }
            }
        }
        return res;
    }

    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int position) {
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._60);
        List<SwipeMenuItem> list = new ArrayList<>();
        switch (type) {
            case 0:
                CompanyBean itemBean = (CompanyBean) customerListAdapter.getItemBean(position);
                SwipeMenuItem delete = new SwipeMenuItem(_mActivity)
                        .setBackground(R.color._f7534f)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem edit = new SwipeMenuItem(_mActivity)
                        .setBackground(R.color._FF6430)
                        .setText("编辑")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem add = new SwipeMenuItem(_mActivity)
                        .setBackground(R.color.blue)
                        .setText("添加下级")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                if (itemBean.isLoc_can_add_low()) {
                    list.add(add);
                }
                if (itemBean.isLoc_can_edit()) {
                    list.add(edit);
                }
                if (itemBean.isLoc_can_delete()) {
                    list.add(delete);
                }
                break;
        }
        return list;
    }

    @Override
    protected BaseRefreshSwipeListFragment.onSwipeItemClick onSwipeItemClick() {
        switch (type) {
            case 2:
            case 3:
                break;
            default:
                if (App.getPermission().checkPermission(company_id, 730)) {
                    return new onSwipeItemClick() {
                        @Override
                        public void onSwipeItemClick(SwipeMenuBridge swipeMenuBridge, int position) {

                            CompanyBean itemBean = (CompanyBean) customerListAdapter.getItemBean(position);
                            switch (swipeMenuBridge.getPosition()) {
                                case 0:
                                    if (itemBean.isLoc_can_add_low()) {
                                        start(AddCustomerEditFragment.newInstance(5, null, itemBean));
                                    } else if (itemBean.isLoc_can_edit()) {
                                        start(AddCustomerEditFragment.newInstance(2, null, itemBean));
                                    }
                                    break;
                                case 1:
                                    // the second item is "edit" only when "add sub-level" occupies the first slot
                                    if (itemBean.isLoc_can_add_low() && itemBean.isLoc_can_edit()) {
                                        start(AddCustomerEditFragment.newInstance(2, null, itemBean));
                                    } else if (itemBean.isLoc_can_delete()) {
                                        showDelete(itemBean);
                                    }
                                    break;
                                case 2:
                                    // A third slot exists only when all three flags are set, so it
                                    // is always delete.
                                    showDelete(itemBean);
                                    break;
                            }
                        }
                    };
                }
                break;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (footer != null) {
            footer.removeAllViews();
        }
    }

    /**
     * Asks for confirmation by name; only the right-hand button sends the delete with the row id
     * and company_id, and success arrives in deleteCustomer, which reloads. The dialog is kept in
     * baseDialog.
     */
    private void showDelete(final CompanyBean itemBean) {
        baseDialog = DialogUtils.confirm(_mActivity, "确定要删除 " + itemBean.getName() + " 吗？", "取消", "确定", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();
                mPresenter.deleteCustomer(itemBean.getId(), company_id);
            }
        });
        baseDialog.show();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void showCustomerList(CustomerListBean customerListBean) {
        if (selectCompany != null) {
            List<CompanyBean> list = companyLeaveListView.getCompanyBeanList();
            if (list != null) {
                if (!list.get(list.size() - 1).getId().equals(selectCompany.getId())) {
                    list.add(selectCompany);
                }
                companyLeaveListView.setCompanyBeanList(list);
            }

        }
        if (customerListBean != null) {
            setPageCount(customerListBean.getPage_count());
            List<CompanyBean> list = checkData(customerListBean);
            if (list != null) {
                customerListAdapter.setList(list);
            }
        } else {
            setPageCount(1);
            customerListAdapter.setList(null);
        }
        close();
    }

    @Override
    public void showMoreCustomerList(CustomerListBean customerListBean) {
        if (customerListBean != null) {
            setPageCount(customerListBean.getPage_count());
            List<CompanyBean> list = checkData(customerListBean);
            customerListAdapter.addList(list);
        }
        close();
    }

    @Override
    public void showCustomerHistory(OrderListBean orderListBean) {

    }

    @Override
    public void showSearchCustomerList(SearchCustomerBean searchCustomerBean) {

    }

    @Override
    public void deleteCustomer() {
        setHeader();
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void addCustomer() {
        setHeader();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Rebuilds the header from scratch: a search bar that opens the search result screen, passing
     * the order only for type 2, and, except for type 31, a new breadcrumb whose root entry has id
     * "-1" and is named for all branches when the type is 9 or all customers otherwise.
     */
    private void setHeader() {
        header.removeAllViews();
        setSearchHeader(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    start(MyCustomerListSeachResultFragment.newInstance(type, orderDetailBean));
                } else {
                    start(MyCustomerListSeachResultFragment.newInstance(type));
                }
            }
        });
        if (type == 31) {
            header.setVisibility(View.VISIBLE);
        } else {
            companyLeaveListView = new CompanyLeaveListView(_mActivity);
            List<CompanyBean> list = new ArrayList<>();
            CompanyBean bean = new CompanyBean();
            if (type == 9) {
                bean.setName("全部分公司");
            } else {
                bean.setName("全部客户");
            }
            bean.setId("-1");
            list.add(bean);
            companyLeaveListView.setCompany(list);
            companyLeaveListView.setOnClickEven(new CompanyLeaveListView.onClickEven() {
                @Override
                public void onImgClick(View v, int position, CompanyBean companyBean, List companyBeanList) {
                    // The root entry resets to the top level by rebuilding the header and clearing
                    // selectCompany; any other entry drills into that company through
                    // onItemClick2.
                    if (companyBean.getId().equals("-1")) {//返回到当前公司
                        setHeader();
                        selectCompany = null;
                        mRefreshLayout.autoRefresh();
                    } else {
                        onItemClick2(null, companyBean);
                    }
                }
            });
            header.addView(companyLeaveListView);
            header.setVisibility(View.VISIBLE);
        }
    }
}
