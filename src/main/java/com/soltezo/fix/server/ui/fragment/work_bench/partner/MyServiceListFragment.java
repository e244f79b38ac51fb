/*
 * Shows a list of service-provider companies in one of three modes chosen by the int stored under
 * KEY: 1 lists the company's own providers, 2 lists suggested providers that can be added, and 3
 * lists providers an order can be transferred to. initDataFirst and initData read the arguments,
 * set up the toolbar, footer and adapter, then trigger a refresh; onRefresh and onLoadMore ask the
 * presenter for the page that matches the mode. The presenter reports back through
 * showServiceList, showMoreServiceList, delServier, addSuccess and transferSuccess, and most of
 * these reload the list. Add, delete and the footer button depend on a permission check for the
 * company in use.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ServiceListAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSwipeListFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ServiceListBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.work_bench.ServiceListFragmentContract;
import com.soltezo.fix.server.model.work_bench.ServiceListFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ServiceListFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.MoneyEditView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyServiceListFragment extends BaseRefreshSwipeListFragment<ServiceListFragmentPresenter, ServiceListFragmentModel> implements ServiceListFragmentContract.View {
    /**
     * Argument key for the mode int; a missing value reads as 0, and no request is made for 0.
     */
    private static final String KEY = "MyServiceListFragment";
    /**
     * Argument key for the OrderDetailBean that mode 3 transfers; it also switches company_id to
     * that order's company.
     */
    private static final String KEY_BEAN = "MyServiceListFragment_KEY_BEAN";
    private ServiceListAdapter serviceListAdapter;

    /**
     * Cleared by initData and set again by onSupportInvisible, so the list reloads each time the
     * fragment becomes visible after being hidden.
     */
    private boolean isFirst = true;

    /**
     * The caller's bundle must carry KEY itself, otherwise the fragment runs as mode 0.
     */
    public static MyServiceListFragment newInstance(Bundle bundle) {
        MyServiceListFragment fragment = new MyServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MyServiceListFragment newInstance(int key) {
        MyServiceListFragment fragment = new MyServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used for mode 3; the bean is stored as Serializable and read back in initDataFirst.
     */
    public static MyServiceListFragment newInstance(int key, OrderDetailBean orderDetailBean) {
        MyServiceListFragment fragment = new MyServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, key);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads after returning from a pushed screen such as the scan or suggested-provider
        // page, so a provider added there shows up.
        if (isFirst) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isFirst = true;
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Modes 1 and 3 load the same provider list; mode 2 loads the suggestion list through
        // getServiceListEnble.
        int type = getArguments().getInt(KEY, 0);
        switch (type) {
            case 1:
                mPresenter.getServiceList(page, company_id);
                break;
            case 2:
                mPresenter.getServiceListEnble(page, company_id);
                break;
            case 3:
                mPresenter.getServiceList(page, company_id);
                break;
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same mode mapping as onRefresh; the paging state lives in the base class.
        int type = getArguments().getInt(KEY, 0);
        switch (type) {
            case 1:
                mPresenter.getServiceList(page, company_id);
                break;
            case 2:
                mPresenter.getServiceListEnble(page, company_id);
                break;
            case 3:
                mPresenter.getServiceList(page, company_id);
                break;
        }
    }

    private OrderDetailBean orderDetailBean = null;
    private boolean hasPermission = true;
    /**
     * Starts as the logged-in user's company and is replaced in initDataFirst when an order was
     * passed, so later list, add and delete calls target the order's company.
     */
    private String company_id = UserUtils.getCompanyId(_mActivity);
    @Override
    protected void initDataFirst() {
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        }
    }

    @Override
    protected void initData() {
        showLoading = false;
        isFirst = false;
        setHead();
        if (orderDetailBean == null) {
            // Permission code 750 is checked against the order's company when there is one, and
            // against the user's own company otherwise.
            hasPermission = App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 750);
        } else {
            hasPermission = App.getPermission().checkPermission(orderDetailBean.getCompanyId(), 750);
        }
        int type = getArguments().getInt(KEY, 0);

        switch (type) {
            case 0:
                break;
            case 1:
                mToolbar.setTitle("我的服务方");
                if (hasPermission) {
                    // The plus icon opens a new instance in mode 2 so the user can pick suggested
                    // providers.
                    mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_cus_right_add) {
                        @Override
                        public void performAction(View view) {
                            start(MyServiceListFragment.newInstance(2));
                        }
                    });
                }

                // Passing hasPermission lets the adapter hide or show its own permission-dependent
                // controls.
                serviceListAdapter = new ServiceListAdapter(_mActivity, null, 1, hasPermission);
                setAdapter(serviceListAdapter);
                BottomButton bottomButton = new BottomButton(_mActivity);
                bottomButton.setImageShow(true);
                bottomButton.setName("添加服务方");
                bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        start(ScanFragment.newInstance(ScanFragment.TYPE.ADDSERVER));
                    }
                });
                footer.addView(bottomButton);

                // The add button is still created, but the footer that holds it is visible only
                // with permission.
                if (hasPermission) {
                    footer.setVisibility(View.VISIBLE);
                } else {
                    footer.setVisibility(View.GONE);
                }
                break;
            case 2:
                mToolbar.setTitle("可能认识的服务方");
                // Clears any actions on the shared toolbar so mode 2 shows no plus icon.
                mToolbar.removeAllActions();
                serviceListAdapter = new ServiceListAdapter(_mActivity, null, 2, hasPermission);
                setAdapter(serviceListAdapter);
                footer.setVisibility(View.GONE);
                break;
            case 3:
                mToolbar.setTitle("转单");
                mToolbar.removeAllActions();
                if (hasPermission) {
                    mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_cus_right_add) {
                        @Override
                        public void performAction(View view) {
                            start(MyServiceListFragment.newInstance(2));
                        }
                    });
                }

                BottomButton bottomButton_3 = new BottomButton(_mActivity);
                bottomButton_3.setImageShow(true);
                bottomButton_3.setName("添加服务方");
                bottomButton_3.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike mode 1, the scan screen also receives the order, so it can
                        // continue with that order after adding a provider.
                        start(ScanFragment.newInstance(ScanFragment.TYPE.ADDSERVER, orderDetailBean));
                    }
                });
                footer.addView(bottomButton_3);

                if (hasPermission) {
                    footer.setVisibility(View.VISIBLE);
                } else {
                    footer.setVisibility(View.GONE);
                }

                orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
                serviceListAdapter = new ServiceListAdapter(_mActivity, null, 1, hasPermission);
                // In mode 3, tapping a provider opens a dialog that asks for the transfer amount
                // instead of showing details.
                serviceListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CompanyBean>() {
                    @Override
                    public void onItemClick(View view, int position, CompanyBean data, List<CompanyBean> datas) {
                        final CompanyBean companyBean = data;

                        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
                        View v = View.inflate(_mActivity, R.layout.d_transfer, null);
                        final MoneyEditView moneyEditView = (MoneyEditView) v.findViewById(R.id.money);
                        // Set to false so the amount field accepts more than whole numbers.
                        moneyEditView.setIsInt(false);

                        builder.customView(v);
                        builder.leftText("取消").rightText("确认").title(data.getName());
                        builder.callback(new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View view) {
                                super.onLeft(dialog, view);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View view) {
                                super.onRight(dialog, view);

                                dialog.dismiss();
                                // The amount is sent as trimmed text; no check for an empty or
                                // zero value is made here.
                                orderTransfer(companyBean, moneyEditView.getText().toString().trim());
                            }
                        });
                        baseDialog = builder.build();
                        baseDialog.show();
                    }
                });
                break;
        }
        // The add callback applies in every mode and uses company_id, so a provider is added to
        // the order's company when an order was passed; addSuccess then reloads the list.
        serviceListAdapter.setOnAddClick(new ServiceListAdapter.OnAddClick() {
            @Override
            public void onAddClick(CompanyBean companyBean) {
                mPresenter.addService(companyBean, company_id);
            }
        });
        mRefreshLayout.autoRefresh();
    }

    private void orderTransfer(CompanyBean companyBean, String price) {
        Map<String, String> body = new HashMap<>();
//        用户id
        body.put("user_id", UserUtils.getUserId(_mActivity));
//        用户名字
        body.put("user_name", UserUtils.getUserName(_mActivity));
//        当前主体id
        body.put("company_id", orderDetailBean.getCompanyId());
//        转单主体id
        body.put("transfer_company_id", companyBean.getServicer_company_id());
//        转单主体名称
        body.put("transfer_company_name", companyBean.getName());
//        转单金额
        body.put("transfer_out_price", price);

        // The expedited flag is sent only when that option is visible on the order: "1" if it is
        // checked, otherwise "0".
        if (orderDetailBean.isSbVisibility()) {
            if (orderDetailBean.isSbIsChecked()) {
                body.put("expedited", "1");
            } else {
                body.put("expedited", "0");
            }
        }

        // The appointment time is stored without seconds, so ":00" is appended before it is parsed
        // with the full pattern.
        if (!TextUtils.isEmpty(orderDetailBean.getOrder_service().getServicer_appointment_time())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The time is parsed in the device's default time zone, and getTime() milliseconds
                // divided by 1000 give a Unix time in seconds, for example 1700000000000 becomes
                // "1700000000". If parsing fails, the key is left out and the transfer is still
                // sent.
                body.put("servicer_appointment_time", format.parse(orderDetailBean.getOrder_service().getServicer_appointment_time() + ":00").getTime() / 1000 + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The request is keyed by the order service id, not the order's company id.
        mPresenter.orderTransfer(orderDetailBean.getOrder_service().getId(), body);
    }

    @Override
    protected List<SwipeMenuItem> rightSwipeMenuItem(int position) {
        // Each row gets one full-height delete item, whose width comes from the _80 dimension
        // resource.
        int width = _mActivity.getResources().getDimensionPixelSize(R.dimen._80);

        List<SwipeMenuItem> items = new ArrayList<>();
        SwipeMenuItem deleteItem = new SwipeMenuItem(_mActivity)
                .setBackground(R.color._f7534f)
                .setImage(R.drawable.icon_device_swipe_del)
                .setWidth(width)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        items.add(deleteItem);
        return items;
    }

    @Override
    protected onSwipeItemClick onSwipeItemClick() {
        // Returns no handler when the user lacks permission 750 for company_id, or in mode 2,
        // where rows are suggestions rather than saved providers.
        if (!App.getPermission().checkPermission(company_id, 750)) {
            return null;
        }
        int type = getArguments().getInt(KEY, 0);
        if (type == 2) {
            return null;
        }
        // Copies the company id as it is when the handler is created, so deletes use that value.
        final String finalCompany_id = company_id;
        return new onSwipeItemClick() {
            @Override
            public void onSwipeItemClick(SwipeMenuBridge menuBridge, int position) {
                CompanyBean companyBean = (CompanyBean) serviceListAdapter.getItemBean(position);

                // Providers whose create_source is 2 cannot be deleted here and only show a tip;
                // any other source is deleted, and delServier then reloads the list.
                if (companyBean.getCreate_source() != 2) {
                    mPresenter.delServier(companyBean.getId(), finalCompany_id);
                } else {
                    showErrorTip("此服务方不能删除");
                }
            }
        };
    }

    @Override
    public void showServiceList(ServiceListBean serviceListBean) {
        // Replaces the whole list with the first page and records the page count so load-more
        // knows when to stop; a null result leaves the current list as it is.
        if (serviceListBean != null) {
            setPageCount(serviceListBean.getPage_count());
            serviceListAdapter.setList(serviceListBean.getList());
            setAdapter(serviceListAdapter);
        }
        // Runs whether or not data arrived, so the refresh state is closed even when the request
        // returned nothing.
        close();
    }

    @Override
    public void delServier() {
        mRefreshLayout.autoRefresh();
    }

    private void setHead() {
        TextView textView = new TextView(_mActivity);
        // Adds a 10dp strip in the fragment background colour above the list as a spacer.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 10)));
        textView.setBackgroundResource(R.color.fragment_bg);
        header.addView(textView);
    }

    @Override
    public void showMoreServiceList(ServiceListBean serviceListBean) {
        if (serviceListBean != null) {
            setPageCount(serviceListBean.getPage_count());
            // Appends the next page to the rows already loaded instead of replacing them.
            serviceListAdapter.addList(serviceListBean.getList());
            setAdapter(serviceListAdapter);
        }
        close();
    }

    @Override
    public void transferSuccess(NextBean nextBean) {
        // Records the analytics event for a completed transfer, then leaves for the order list.
        AnalyticsUtils.onEvent(_mActivity, "app_1019");
        returnOrderList();
    }

    @Override
    public void addSuccess() {
        // Reloads the list so the newly added provider appears.
        mRefreshLayout.autoRefresh();
    }
}
