/*
 * Shows a customer search screen: a header with a search box, a cancel button and a stored search
 * history, above a swipeable, paged list of matching customers. The int `type` from the arguments
 * decides two things. It picks which query runs: a presenter customer or branch query, or a direct
 * `Loader.GET` call for 31. It also picks which fragment further back in the stack gets the tapped
 * customer. Results arrive through the contract's `showCustomerList`/`showMoreCustomerList` or
 * through `getData`'s subscriber, and both paths toggle the history views that `setHead` creates.
 * For that reason `initDataFirst` must set `type` and `company_id` before `initData` builds the
 * adapter and header. The shared `search` and `page` fields keep refresh and load-more on the last
 * keyword.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.DBUtil.SearchHistroyDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.CustomerListAdapter;
import com.soltezo.fix.server.adapter.CustomerSearchListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.CustomerListBean;
import com.soltezo.fix.server.bean.DBDescribleBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.SearchCustomerBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.work_bench.CustomerListFragmentContract;
import com.soltezo.fix.server.model.work_bench.CustomerListFragmentModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.work_bench.CustomerListFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.common.SearchDeviceFragment;
import com.soltezo.fix.server.ui.fragment.my.AddCustomerEditFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.server_list.CustomerHistoryFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus.AddCustomerByHistory;
import com.soltezo.fix.server.ui.fragment.work_bench.project.AddProjectFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.AddOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.InstallOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.PollingOrderFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.ReportOrderForBranchOfficeFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 客户搜索结果列表，选择客户后回调给来源页面。
 */
public class MyCustomerListSeachResultFragment extends BaseRefreshSwipeListFragment<CustomerListFragmentPresenter, CustomerListFragmentModel>
                                                                 implements CustomerListFragmentContract.View {

    /**
     * Bundle key under which the chosen `CompanyBean` is written into the arguments of the
     * fragment being returned to.
     */
    public static String CALLBACKBEAN = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomerlistseachresultfragment.callback";
    /**
     * Set in `initDataFirst`: the order bean's company when one was passed, otherwise the current
     * user's company. Every presenter query and the swipe permission check use it.
     */
    private String company_id;
    /**
     * Read from the arguments. The cases handled are 0, 1, 2, 3, 9, 11, 12 and 31; any other value
     * runs no query and ignores taps.
     */
    private int type;
    private CustomerListAdapter customerListAdapter;
    private OrderDetailBean orderDetailBean;
    /**
     * Argument key for the optional `OrderDetailBean` passed in by the two-argument factory.
     */
    public static String KEY_BENA = "MyCustomerListSeachResultFragment_KEY_BENA";
    private static String TYPE = "com.soltezo.fix.server.ui.fragment.work_bench.mycustomerlistseachresultfragment.type";


    /**
     * Created lazily in `setHead` and then reused for every history load, save and delete.
     */
    private SearchHistroyDataHelp searchHistroyDataHelp;
    /**
     * History rows shown in the header. It is replaced after each save or delete, and the history
     * click handler indexes into it by position, so it must match what the history adapter shows.
     */
    private List<DBDescribleBean> list;
    /**
     * Passed as the last `getCustomerList` argument when `type` is 3, where the other cases pass a
     * literal.
     */
    private final int history_type = 3;

    private CustomerSearchListAdapter customerHistoryListAdapter;
    private TextView tv_history;
    private RecyclerView recyclerView_history;
    /**
     * Last submitted keyword. It starts empty, so a refresh before any search sends "". Refresh
     * and load-more reuse it, so later pages follow the same keyword.
     */
    private String search="";
    /**
     * Without an order bean, `initDataFirst` finds null under `KEY_BENA` and falls back to the
     * user's company.
     */
    public static MyCustomerListSeachResultFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(TYPE,type);
        MyCustomerListSeachResultFragment fragment = new MyCustomerListSeachResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     *
     * @param type
     * 客户数据源  KEY_BENA 上一界面拿到的额外数据，从哪里跳转过来的数据
     */
    public static MyCustomerListSeachResultFragment newInstance(int type,OrderDetailBean bean) {

        // The bean is stored so that `initDataFirst` can take `company_id` from it instead of from
        // the user.
        Bundle args = new Bundle();
        args.putInt(TYPE,type);
        args.putSerializable(KEY_BENA,bean);
        MyCustomerListSeachResultFragment fragment = new MyCustomerListSeachResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the presenter calls and the `show*`
        // callbacks below depend on it.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int viewType) {

        // Builds a single red delete item whose width comes from a dimension resource and whose
        // height fills the row.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);
        List<SwipeMenuItem> items = new ArrayList<>();
        SwipeMenuItem item;
        item = new SwipeMenuItem(_mActivity).setBackground(R.color._f7534f)
                .setImage(R.drawable.icon_device_swipe_del)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        items.add(item);
        return items;
    }

    @Override
    protected onSwipeItemClick onSwipeItemClick() {

        // Types 2 and 3 get no swipe handler. The other types get one only when the permission
        // check for `company_id` with code 730 passes; otherwise null is returned.
        if (type==2|| type==3){
            return null;
        }else {
            if (App.getPermission().checkPermission(company_id,730)){
                return new onSwipeItemClick() {
                    @Override
                    public void onSwipeItemClick(SwipeMenuBridge bridge, int adapterPosiition) {
                        // Deletes through the presenter. On success the presenter calls
                        // `deleteCustomer()`, which triggers an auto refresh.
                        CompanyBean bean = (CompanyBean) customerListAdapter.getItemBean(adapterPosiition);
                        mPresenter.deleteCustomer(bean.getId(),company_id);
                    }
                };
            }else {
                return null;
            }
        }

    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

        // Pull-to-refresh runs the query chosen by `type` for the current `page`. Type 31 skips
        // the presenter and goes through `getData`.
        switch (type){
            case 0:
                mPresenter.getCustomerList(search,company_id,"",page,1);
                break;
            case 1:
            case 2:
            case 11://安装单
            case 12://巡检单
                mPresenter.getCustomerList(search,company_id,"",page,2);
                mPresenter.getCustomerList(search,company_id,"",page,2);
                break;
            case 3:
                mPresenter.getCustomerList(search,company_id,"",page,history_type);
                break;
            case 9:
                mPresenter.getBranchList(search,company_id,"",page,0);
                break;
            case 31://关系人数据源，额外处理
                getData();
                break;
        }

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        // Loads the next page with the same per-type choice and the same `search` keyword used by
        // refresh.
        switch (type){
            case 0:
                mPresenter.getCustomerList(search,company_id,"",page,1);
                break;
            case 1:
            case 2:
            case 11://安装单
            case 12://巡检单
                mPresenter.getCustomerList(search,company_id,"",page,2);
                break;
            case 3:
                mPresenter.getCustomerList(search,company_id,"",page,history_type);
                break;
            case 9:
                mPresenter.getBranchList(search,company_id,"",page,0);
                break;
            case 31://关系人数据源，额外处理
                getData();
                break;
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }



    /**
     * Query used for type 31. It sends the current user's id, name, company id and company name,
     * puts the keyword under "name", and passes the page to `Loader.GET`. The company here comes
     * from `UserUtils`, not from `company_id`.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("name",search);
        Loader.GET("CUSTOMER_RELATIONUSERCUSTOMERLIST", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown at subscription start and stopped in both
                // `onNext` and `onError`.
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                MyCustomerListSeachResultFragment.this.onError(throwable);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                // Response type 0 carries JSON for a `CustomerListBean`. Type 1 reports the code
                // and message through `onError`. Any other type is ignored.
                switch (bean.getType()) {
                    case 0:
                        CustomerListBean customerListBean= JSONObject.parseObject(bean.getJson(),CustomerListBean.class);;
                        if (customerListBean!=null){
                            setPageCount(customerListBean.getPage_count());
                            List<CompanyBean> customerBeans= customerListBean.getList();
                            /**
                             * 根据有无数据显示历史搜索界面
                             */
                            if (customerBeans!=null && customerBeans.size()>0) {
                                tv_history.setVisibility(View.GONE);
                                recyclerView_history.setVisibility(View.GONE);
                            } else {
                                tv_history.setVisibility(View.VISIBLE);
                                recyclerView_history.setVisibility(View.VISIBLE);
                            }
                            // Page 1 replaces the rows and later pages append. For example, page 2
                            // adds its rows under the first page's.
                            if (page==1){
                                customerListAdapter.setList(customerBeans);
                            }else {
                                customerListAdapter.addList(customerBeans);
                            }
                        }else {
                            // If the body cannot be parsed into a bean, paging resets to one page
                            // and the list is cleared.
                            setPageCount(1);
                            customerListAdapter.setList(null);
                        }

                        close();
                        break;

                    case 1:
                        MyCustomerListSeachResultFragment.this.onError(bean.getCode(),bean.getCodemsg());
                        break;
                }
            }
        });
    }

    @Override
    protected void initDataFirst() {
        // Returns null when the one-argument factory was used, which selects the user's company
        // below.
        orderDetailBean = (OrderDetailBean)getArguments().getSerializable(KEY_BENA);
        type = getArguments().getInt(TYPE);
        if (orderDetailBean==null){
            company_id = UserUtils.getCompanyId(_mActivity);
        }else {
            company_id = orderDetailBean.getCompanyId();
        }

    }

    @Override
    protected void initData() {

        // The toolbar is hidden because `setHead` inflates the search header into the bar area.
        // The adapter starts with no rows.
        mToolbar.setVisibility(View.GONE);
        customerListAdapter = new CustomerListAdapter(_mActivity,null,type,true);
        setHead();
        customerListAdapter.setOnOtherClick(new CustomerListAdapter.onOtherClick() {
            @Override
            public void onShare(View v, CompanyBean bean) {
                // Opens the share dialog with its friend option hidden; the tapped customer is not
                // passed to it.
                ShareDialog shareDialog = new ShareDialog(_mActivity);
                shareDialog.show();
                shareDialog.setFriendVisibility(View.GONE);
            }



            @Override
            public void onHistory(View v, CompanyBean bean) {
                // Opens the tapped customer's history screen.
                start(CustomerHistoryFragment.newInstance(bean));
            }

            // 点击列表中客户item的详情按钮跳转AddCustomerEditFragment
            @Override
            public void onDetail(View v, CompanyBean bean) {
                start(AddCustomerEditFragment.newInstance(3,null,bean));
            }

            @Override
            public void onSelect(View v, CompanyBean companyBean, int position) {

            }

        });
        customerListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(View v, int position, CompanyBean customerBean, List<CompanyBean> list) {
                // Each case writes the tapped customer into the arguments of a fragment found in
                // the stack and pops back to it, keeping that fragment. Types 0 and 31 do nothing
                // on tap.
                switch (type){
                    case 9://报修单-选择客户回调
                        ReportOrderForBranchOfficeFragment reportOrderForBranchOfficeFragment=findFragment(ReportOrderForBranchOfficeFragment.class)!=null? findFragment(ReportOrderForBranchOfficeFragment.class):null;
                        Bundle args = reportOrderForBranchOfficeFragment.getArguments();
                        args.putSerializable(CALLBACKBEAN, customerBean);
                        reportOrderForBranchOfficeFragment.setArguments(args);
                        popTo(ReportOrderForBranchOfficeFragment.class, false);
                        break;
                    case 1://创建单子- 选择客户回调
                        // The target becomes `AddProjectFragment` when it exists, otherwise
                        // `AddOrderFragment`. If neither is in the stack, nothing happens.
                        AddOrderFragment addOrderFragment=findFragment(AddOrderFragment.class)!=null? findFragment(AddOrderFragment.class):null;
                        AddProjectFragment addProjectFragment=findFragment(AddProjectFragment.class)!=null? findFragment(AddProjectFragment.class):null;
                        BaseFragment from=null;
                        if (addOrderFragment!=null){
                            from=addOrderFragment;
                        }
                        if (addProjectFragment!=null){
                            from=addProjectFragment;
                        }
                        if (from==null){
                            return;
                        }
                        // When both fragments exist, this bundle is the project fragment's
                        // arguments, and both branches below run in order.
                        Bundle orderBundle=from.getArguments();
                        if (addOrderFragment!=null){
                            orderBundle.putSerializable(CALLBACKBEAN, customerBean);
                            from.setArguments(orderBundle);
                            popTo(AddOrderFragment.class, false);
                        }
                        if (addProjectFragment!=null){
                            // The project screen receives the customer under
                            // `MyCustomerListFragment.KEY` through a fragment result with request
                            // code 10, not only through its arguments.
                            orderBundle.putSerializable(MyCustomerListFragment.KEY, customerBean);
                            setFragmentResult(10, orderBundle);
                            popTo(AddProjectFragment.class, false);
                        }
                        break;
                    case 2://选择单子中客户时 - 搜索页面回调
                        // The device search screen gets the customer in its arguments and as a
                        // fragment result with request code 20.
                        SearchDeviceFragment searchDeviceFragment=findFragment(SearchDeviceFragment.class)!=null? findFragment(SearchDeviceFragment.class):null;
                        Bundle args2 = searchDeviceFragment.getArguments();
                        args2.putSerializable(CALLBACKBEAN, customerBean);
                        searchDeviceFragment.setArguments(args2);
                        setFragmentResult(20, args2);
                        popTo(SearchDeviceFragment.class, false);
                        break;
                    case 3: //选择单子中客户时 - 按历史搜索页面回调
                        // The history-based add-customer screen gets the customer in its arguments
                        // and as a fragment result with request code 30.
                        AddCustomerByHistory addCustomerByHistory=findFragment(AddCustomerByHistory.class)!=null? findFragment(AddCustomerByHistory.class):null;
                        Bundle args3 = addCustomerByHistory.getArguments();
                        args3.putSerializable(CALLBACKBEAN, customerBean);
                        addCustomerByHistory.setArguments(args3);
                        setFragmentResult(30, args3);
                        popTo(AddCustomerByHistory.class, false);
                        break;
                    case 11://安装单 - 选择客户回调
                        // The install-order screen receives the customer only through its
                        // arguments.
                        InstallOrderFragment installOrderFragment=findFragment(InstallOrderFragment.class)!=null? findFragment(InstallOrderFragment.class):null;
                        if (installOrderFragment!=null){
                            Bundle installBundle = installOrderFragment.getArguments();
                            installBundle.putSerializable(CALLBACKBEAN, customerBean);
                            installOrderFragment.setArguments(installBundle);
                            popTo(InstallOrderFragment.class, false);
                        }else {
                            InstallOrderFragment installOrderFragment1=findFragment(InstallOrderFragment.class)!=null? findFragment(InstallOrderFragment.class):null;
                            Bundle installBundle = installOrderFragment1.getArguments();
                            installBundle.putSerializable(CALLBACKBEAN, customerBean);
                            installOrderFragment1.setArguments(installBundle);
                            popTo(InstallOrderFragment.class, false);
                        }
                        break;
                    case 12://巡检单 - 选择客户回调
                        // The polling-order screen receives the customer only through its
                        // arguments.
                        PollingOrderFragment pollingOrderFragment=findFragment(PollingOrderFragment.class)!=null? findFragment(PollingOrderFragment.class):null;
                        Bundle pollBundle = pollingOrderFragment.getArguments();
                        pollBundle.putSerializable(CALLBACKBEAN, customerBean);
                        pollingOrderFragment.setArguments(pollBundle);
                        popTo(PollingOrderFragment.class, false);
                        break;

                }
            }
        });
        // Hands the adapter to the base list fragment, which drives paging through
        // `onRefresh`/`onLoadMore`.
        setAdapter(customerListAdapter);
    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    /**
     * Presenter callback for a first-page result. It replaces the rows instead of appending.
     */
    @Override
    public void showCustomerList(CustomerListBean customerListBean) {
        if (customerListBean!=null){
            setPageCount(customerListBean.getPage_count());
            List<CompanyBean> customerBeans= customerListBean.getList();
            /**
             * 根据有无数据显示历史搜索界面
             */
            if (customerBeans!=null && customerBeans.size()>0) {
                // When results exist, pull gestures are turned back on. An empty result turns them
                // off again and brings the history back, so an empty keyword result cannot be
                // paged.
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshLayout.setEnableRefresh(true);
                tv_history.setVisibility(View.GONE);
                recyclerView_history.setVisibility(View.GONE);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.setEnableRefresh(false);
                tv_history.setVisibility(View.VISIBLE);
                recyclerView_history.setVisibility(View.VISIBLE);
            }
            customerListAdapter.setList(customerBeans);
        }else {
            // A null bean resets paging to one page and clears the list.
            setPageCount(1);
            customerListAdapter.setList(null);
        }
        close();
    }

    @Override
    public void showMoreCustomerList(CustomerListBean customerListBean) {

        // Presenter callback for later pages. It updates the page count first, then appends rows
        // only when the list is non-null.
        List<CompanyBean> customerBeans=customerListBean.getList();
        setPageCount(customerListBean.getPage_count());
        if (customerListBean.getList()!=null){
            customerListAdapter.addList(customerBeans);
        }
        close();
    }

    @Override
    public void showSearchCustomerList(SearchCustomerBean searchCustomerBean) {

    }

    @Override
    public void addCustomer() {

    }

    @Override
    public void deleteCustomer() {
        // Reloads the list after a successful swipe delete so the removed customer disappears.
        mRefreshLayout.autoRefresh();
    }
    @Override
    public void showCustomerHistory(OrderListBean orderListBean) {

    }



    private void setHead() {

        // Both pull gestures start disabled, so nothing loads until a keyword is submitted and a
        // non-empty result re-enables them.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        /**
         * 初始化数据库
         */
        if (searchHistroyDataHelp==null){
            searchHistroyDataHelp=new SearchHistroyDataHelp(_mActivity);
        }

        // Loads the saved search history for the header list.
        list=searchHistroyDataHelp.GetDescribleBeanBynull();

        customerHistoryListAdapter=new CustomerSearchListAdapter(_mActivity,list);

        // With `attachToRoot` true, `inflate` returns the root it attached to,
        // `linearLayout_tbar`, and the `findViewById` calls below search inside it.
        View headView= LayoutInflater.from(_mActivity).inflate(R.layout.v_cus_search_head,linearLayout_tbar,true);

        ClearEditText clearEditText=headView.findViewById(R.id.v_cus_search_head_ct);
        TextView tv_cancle=headView.findViewById(R.id.v_cus_search_head_tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //返回时让MyCustomerListFragment跳过刷新
                MyCustomerListFragment myCustomerListFragment=findFragment(MyCustomerListFragment.class);
                if (myCustomerListFragment!=null){
                    Bundle bundle=myCustomerListFragment.getArguments();
                    bundle.putBoolean(MyCustomerListFragment.ISNOREFRESH, true);
                    myCustomerListFragment.setArguments(bundle);
                }
                _mActivity.onBackPressed();
            }
        });

        tv_history=headView.findViewById(R.id.v_cus_search_head_tv_history);
        recyclerView_history=headView.findViewById(R.id.v_cus_search_head_recyclerview);

        LinearLayoutManager llmanager=new LinearLayoutManager(_mActivity);
        recyclerView_history.setLayoutManager(llmanager);
        recyclerView_history.setAdapter(customerHistoryListAdapter);
        // Tapping a history row uses its text as the keyword and runs page 1 of the query for
        // `type`, without saving the keyword to history again.
        customerHistoryListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<DBDescribleBean>() {
            @Override
            public void onItemClick(View itemView, int position, DBDescribleBean keyDtoOrderBean, List<DBDescribleBean> datas) {
                // Reads from the `list` field by position instead of the bean passed in, which
                // relies on `list` matching the adapter's rows.
                DBDescribleBean dbB=list.get(position);
                if (dbB!=null){
                    clearEditText.setText(dbB.getTrouble());//输入框显示

                    /**
                     * 成功获取筛选条件的关键字
                     */

                    search =dbB.getTrouble();
                    page=1;
                    switch (type){
                        case 0:
                            mPresenter.getCustomerList(search,company_id,"",page,1);
                            break;
                        case 1:
                        case 2:
                        case 11://安装单
                        case 12://巡检单
                            mPresenter.getCustomerList(search,company_id,"",page,2);
                            break;
                        case 3:
                            mPresenter.getCustomerList(search,company_id,"",page,history_type);
                            break;
                        case 9:
                            mPresenter.getBranchList(search,company_id,"",page,0);
                            break;
                        case 31://关系人数据源，额外处理
                            getData();
                            break;
                    }
                }
            }
        });

        customerHistoryListAdapter.setOnDelClick(new CustomerSearchListAdapter.OnDelClick() {
            @Override
            public void OnDelClick(DBDescribleBean bean) {
                // Clears the old list, then replaces it with the list the helper returns after
                // deleting the row by id, and redraws the history.
                if (list!=null){
                    list.clear();
                }
                list=searchHistroyDataHelp.DelHistroyInfoById(bean.getId());
                if (recyclerView_history!=null){
                    recyclerView_history.setVisibility(View.VISIBLE);
                    customerHistoryListAdapter.setList(list);
                    customerHistoryListAdapter.notifyDataSetChanged();
                }

            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false and fall through to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    // Empty input shows a toast and runs no query.
                    if (TextUtils.isEmpty(clearEditText.getText())){
                        showToast("请输入搜索内容");
                    }else {
                        /**
                         * 保存历史数据
                         */
                        searchHistroyDataHelp.SaveSearchHistroy(clearEditText.getText().toString(),System.currentTimeMillis()+"",false);

                        if (list!=null){
                            list.clear();
                        }
                        list=searchHistroyDataHelp.GetDescribleBeanBynull();

                        if (recyclerView_history!=null) {
                            recyclerView_history.setVisibility(View.VISIBLE);
                            customerHistoryListAdapter.setList(list);
                            customerHistoryListAdapter.notifyDataSetChanged();
                        }

                        // Stores the keyword for later refresh/load-more, resets to page 1, and
                        // runs the same per-type dispatch as a history tap.
                        search =clearEditText.getText().toString();

                        page=1;
                        switch (type){
                            case 0:
                                mPresenter.getCustomerList(search,company_id,"",page,1);
                                break;
                            case 1:
                            case 2:
                            case 11://安装单
                            case 12://巡检单
                                mPresenter.getCustomerList(search,company_id,"",page,2);
                                break;
                            case 3:
                                mPresenter.getCustomerList(search,company_id,"",page,history_type);
                                break;
                            case 9:
                                mPresenter.getBranchList(search,company_id,"",page,0);
                                break;
                            case 31://关系人数据源，额外处理
                                getData();
                                break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onBackPressedSupport() {
        //返回时让MyCustomerListFragment跳过刷新
        MyCustomerListFragment myCustomerListFragment=findFragment(MyCustomerListFragment.class);
        if (myCustomerListFragment!=null){
            Bundle bundle=myCustomerListFragment.getArguments();
            bundle.putBoolean(MyCustomerListFragment.ISNOREFRESH, true);
            myCustomerListFragment.setArguments(bundle);
        }
        return super.onBackPressedSupport();
    }
}
