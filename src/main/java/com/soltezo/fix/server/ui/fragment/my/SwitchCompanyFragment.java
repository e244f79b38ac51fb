/*
 * Lists the companies the user belongs to, plus a personal entry, and lets the user make one of
 * them the main unit or switch to personal. initData reads the mode and builds either the toolbar
 * menu or the forced-switch header and footer, then fetches other-company info. That response
 * builds the adapter and requests the paged company list, which showCompany fills in. A confirmed
 * switch sends either a personal auth request or a company change. The View methods
 * getCompanyAuth, setCompany and setComapnyError then update stored user and company state and
 * reload. The type field is shared state: mode 2 blocks back and swipe-back until a successful
 * switch resets it to 1.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SwitchCompanyAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.MenuBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.contract.my.SwitchComapnyFragmentContract;
import com.soltezo.fix.server.model.my.SwitchCompanyFragmentModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.my.SwitchCompanyFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.login.CreateCompanyFragment;
import com.soltezo.fix.server.ui.fragment.login.JoinCompanyFragment;
import com.soltezo.fix.server.ui.view.MenuVeiw;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import rx.Subscriber;

public class SwitchCompanyFragment extends BaseRefreshListFragment<SwitchCompanyFragmentPresenter, SwitchCompanyFragmentModel>
        implements SwitchComapnyFragmentContract.View {

    /**
     * Bundle key under which newInstance stores the mode that initData reads back.
     */
    private static String TYPE_KEY = "SwitchCompanyFragment_TYPE_KEY";

    /**
     * Set again by onSupportInvisible, so coming back from a pushed page such as create, join or
     * quit triggers one list reload in onSupportVisible.
     */
    private boolean reloadOnVisible = true; //第一次进入刷新不调用 getCompanyList 来重复多次调用

    /**
     * Built in initView after the other-company request returns; showCompany calls setList on it,
     * so it must exist before any list result is shown.
     */
    private SwitchCompanyAdapter switchCompanyAdapter;

    /*
    1：普通，标题栏带创建单位、退出公司菜单
    2: 强制切换，隐藏标题栏且拦截返回
     */
    private int type = 1;

    /**
     * Popup with the three toolbar menu entries; it is created only in mode 1.
     */
    private MenuVeiw menuVeiw;

    /**
     * initData reads the mode with getArguments().getInt, which yields 0 if the key is absent, and
     * 0 matches neither branch there.
     */
    public static SwitchCompanyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        SwitchCompanyFragment fragment = new SwitchCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        // Requests the page held in the inherited page field for the stored user id.
        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

        // initData calls loadMoreEnabled(false) before any load.
        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initData() {

        // Cleared because initView already requests the list once, so a reload on first visibility
        // would duplicate it.
        reloadOnVisible = false;
        loadMoreEnabled(false);

        type = getArguments().getInt(TYPE_KEY);

        // Mode 1 shows the toolbar with the add menu; mode 2 shows the overdue header and logout
        // footer, turns off swipe-back and hides the toolbar.
        switch (type) {
            case 1:

                mToolbar.setVisibility(View.VISIBLE);
                List<MenuBean> menuBeans = new ArrayList<>();
                // The menu ids drive the switch below.
                menuBeans.add(new MenuBean("创建单位", 0));
                menuBeans.add(new MenuBean("加入单位", 1));
                menuBeans.add(new MenuBean("退出公司", 2));

                mToolbar.setTitle("切换主单位");
                // Each menu click closes the popup first, then pushes the matching page; the
                // create and join pages are opened with argument 2.
                menuVeiw = new MenuVeiw(_mActivity, menuBeans, new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object item, List items) {

                        MenuBean bean = (MenuBean) item;

                        if (menuVeiw.isShowing()) {
                            menuVeiw.dismiss();
                        }

                        switch (bean.getId()) {
                            case 0:

                                start(CreateCompanyFragment.newInstance(2));

                                break;
                            case 1:

                                start(JoinCompanyFragment.newInstance(2));

                                break;
                            case 2: //退出公司

                                start(QuitCompanyFragment.newInstance());

                                break;
                        }
                    }
                });

                // The add icon opens the popup anchored to the tapped view.
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_add_company) {
                    @Override
                    public void performAction(View view) {
                        if (menuVeiw != null)
                            menuVeiw.showPopupWindow(view);
                    }
                });

                break;
            case 2:

                setHead();

                setFoot();

                // With swipe-back off and onBackPressedSupport returning true in mode 2, the user
                // leaves this page by completing a switch or by logging out.
                setSwipeBackEnable(false);

                mToolbar.setVisibility(View.GONE);


                break;
        }

        mRecyclerView.setPadding(0, 20, 0, 0);

        // The adapter is created once this request returns. If it fails, the adapter is built
        // without other-company data.
        getOtherCompanyData();
    }

    /**
     * Called from every successful other-company response, so each success replaces the adapter
     * and issues a fresh list request.
     */
    private void initView(CompanyListBean companyListBean) {

        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);

        // A null bean or list gives an adapter with no other-company data; the first constructor
        // argument is null in both branches.
        if (companyListBean == null || companyListBean.getList() == null) {
            switchCompanyAdapter = new SwitchCompanyAdapter(_mActivity, null, null);

        } else {
            switchCompanyAdapter = new SwitchCompanyAdapter(_mActivity, null, companyListBean.getList());
        }

        switchCompanyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item, List items) {

                CompanyBean companyBean = (CompanyBean) item;

                // Only entries with relation_status 1 can be chosen; others show a tip and open no
                // dialog. The personal entry from showCompany has status 1.
                if (companyBean.getRelation_status() != 1) {
                    showErrorTip("您还未成功加入该公司～");

                    return;
                }

                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

                View v_view = LayoutInflater.from(
                        _mActivity
                ).inflate(R.layout.dv_text, null);

                TextView dv_text = v_view.findViewById(R.id.dv_text);

                SpannableStringBuilder spannableString = new SpannableStringBuilder("确认切换主单位吗？");
                // Both spans cover indices 0 to 9, the whole nine-character prompt; the true flag
                // on the size span makes 15 a dip value.
                spannableString.setSpan(new ForegroundColorSpan(-13421773), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                dv_text.setText(spannableString);

                builder.customView(v_view);

                builder.titleShow(false)
                        .leftText("取消")
                        .rightText("确认切换")
                        .dismissType(MessageDialog.DismissType.FORCE)
                        .callback(new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);

                                dialog.dismiss();

                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);

                                dialog.dismiss();

                                // Matches the personal entry built in showCompany, the one with
                                // isPeserson true.
                                if (companyBean.isPeserson()) {     //切换为个人所属

                                    Map<String, String> map = new HashMap<>();

                                    map.put("user_id", UserUtils.getUserId(_mActivity));
                                    // The personal switch sends only the user id and auth type 2,
                                    // with no company ids.
                                    map.put("auth_type", "2");

                                    mPresenter.getCompanyAuth(map);

                                    // In forced mode the stored company limit is cleared and type
                                    // is reset to 1 before onBackPressed. Otherwise
                                    // onBackPressedSupport would consume the back press and the
                                    // page would not close.
                                    if (type == 2) {
                                        UserUtils.setCompanyLimit(_mActivity, null);
                                        type = 1;
                                        _mActivity.onBackPressed();
                                    }

                                    // The main company is cleared here at once, and again in
                                    // getCompanyAuth.
                                    UserUtils.setMainCompany(_mActivity, null, true);

                                } else {

                                    Map<String, String> map = new HashMap<>();

                                    map.put("user_id", UserUtils.getUserId(_mActivity));
                                    // The company switch sends the stored current company id, the
                                    // chosen id as change_company_id, and need_auth 1.
                                    map.put("company_id", UserUtils.getCompanyId(_mActivity));
                                    map.put("change_company_id", companyBean.getCompany_id());
                                    map.put("need_auth", "1");

                                    mPresenter.setComapny(map);

                                }

                            }
                        });

                // Kept in the inherited baseDialog field, which setFoot and setComapnyError also
                // overwrite.
                baseDialog = builder.build();

                baseDialog.show();


            }
        });

    }

    /**
     * Fetches USER_USERCOMPANYINFO for the stored user and company. Success always rebuilds the
     * adapter through initView. Failure builds an empty one only if none exists yet, so a failed
     * later refresh keeps the list already on screen.
     */
    private void getOtherCompanyData() {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));

        GET("USER_USERCOMPANYINFO", map, CompanyListBean.class, new ResultCallback<CompanyListBean>() {
            @Override
            public void onSuccess(CompanyListBean companyListBean) {
                initView(companyListBean);

                // Posts an activity-scoped event carrying the red-point flag computed from this
                // response, for other pages in the same activity.
                EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(9903, OtherUtils.getSwitchCompanyHasRedPoint(companyListBean)));
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // onFail shows the server message; onError shows nothing and only ensures an
                // adapter exists.
                showErrorTip(errorMsg);
                if (switchCompanyAdapter == null) {
                    initView(null);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (switchCompanyAdapter == null) {
                    initView(null);
                }
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Marks the list for reload the next time this fragment becomes visible.
        reloadOnVisible = true;

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (reloadOnVisible) {
            mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
        }

    }

    /**
     * 创建头部
     */
    private void setHead() {

        header.setVisibility(View.VISIBLE);
        // Inflates the overdue notice into the inherited header and shows the stored company-limit
        // message.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.v_overdue_switch_company, header, true);

        TextView text = headView.findViewById(R.id.v_overdue_switch_company_text);

        text.setText(UserUtils.getCompanyLimitMsg(_mActivity));

    }

    /**
     * 创建脚部
     */
    private void setFoot() {

        footer.setVisibility(View.VISIBLE);
        View footView = LayoutInflater.from(_mActivity).inflate(R.layout.v_overdue_switch_company_foot, footer, true);
        TextView text = footView.findViewById(R.id.v_overdue_switch_company_text);

        // The footer link asks for confirmation before Logout runs.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseDialog = DialogUtils.confirm(
                        _mActivity,
                        "确定退出登录吗？",
                        "取消",
                        "退出",
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public void onLeft(MessageDialog dialog, View v) {
                                super.onLeft(dialog, v);
                                dialog.dismiss();
                            }

                            @Override
                            public void onRight(MessageDialog dialog, View v) {
                                super.onRight(dialog, v);
                                dialog.dismiss();

                                Logout();
                            }
                        }
                );

                baseDialog.show();
            }
        });

    }

    /**
     * 退出登录
     */
    private void Logout() {

        // Requests logout for the stored account id. Both onNext and onError cancel push, clear
        // login info, the login flag and the company limit, then open the login activity and
        // finish this one. The local session therefore ends even when the request fails; only
        // onNext also clears the token.
        UserLoader.logout(UserUtils.getAccountId(_mActivity))
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // The loading indicator shown here is stopped in onCompleted.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                        stopLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure through the fragment's own onError before the local
                        // cleanup.
                        SwitchCompanyFragment.this.onError(e);

                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setCompanyLimit(_mActivity, null);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);

                        getActivity().finish();

                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {

                        MainPushUtils.cancelAllPush(_mActivity);
                        UserUtils.setLoginInfo(_mActivity, null, false);
                        UserUtils.setLogin(_mActivity, false);
                        UserUtils.setToken(_mActivity, null);
                        UserUtils.setCompanyLimit(_mActivity, null);

                        Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                        startActivity(intent);

                        getActivity().finish();

                    }
                });

    }

    @Override
    public void showCompany(CompanyListBean companyListBean) {

        // Personal entry: its company id and id are the user id, status 1 lets it pass the click
        // check, and isPeserson routes it to the personal branch.
        CompanyBean companyBean = new CompanyBean();

        companyBean.setRelation_status(1);
        companyBean.setName(UserUtils.getUserName(_mActivity));
        companyBean.setCompany_id(UserUtils.getUserId(_mActivity));
        companyBean.setId(UserUtils.getUserId(_mActivity));
        companyBean.setPeserson(true);
        companyBean.setIs_default(0);

        // An empty or missing list shows the personal entry alone, marked selected.
        if (companyListBean == null || companyListBean.getList() == null || companyListBean.getList().size() == 0) {

            List<CompanyBean> list = new ArrayList<>();

            companyBean.setIsselect(true);

            list.add(companyBean);

            switchCompanyAdapter.setList(list);

        } else {

            // Otherwise the personal entry is appended to the end of the server list, which is
            // changed in place.
            companyListBean.getList().add(companyBean);

            // With no stored company id the personal entry becomes the default. For a list [A, B]
            // the loop sets A and B to 0 and the appended personal entry to 1.
            if (TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
                for (CompanyBean bean : companyListBean.getList()) {
                    if (bean.isPeserson()) {
                        bean.setIs_default(1);
                    } else {
                        bean.setIs_default(0);
                    }
                }

            }

            switchCompanyAdapter.setList(companyListBean.getList());
        }

        setAdapter(switchCompanyAdapter);

        close();
    }

    @Override
    public void showCompanyInfo(CompanyBean companyBean) {

    }

    @Override
    public void setCompany(CompanyListBean companyListBean) {

        showToast("切换成功");

        // Mode 1 refreshes other-company data, which rebuilds the adapter and the list. A null
        // bean or list returns before the auth step below.
        switch (type) {
            case 1:

                getOtherCompanyData();

                if (companyListBean == null || companyListBean.getList() == null) {
                    return;
                }
                break;
            case 2:

                // Mode 2 keeps any returned company limit, resets type to 1 and backs out, as the
                // personal branch of the click handler does.
                if (companyListBean.getCompany_limit() != null) {
                    UserUtils.setCompanyLimit(_mActivity, companyListBean.getCompany_limit());
                }

                type = 1;

                _mActivity.onBackPressed();
                break;
        }

        // Stores the auth section's company list as the default permissions when it has at least
        // one item.
        if (companyListBean.getAuth() != null && companyListBean.getAuth().getCompany() != null && companyListBean.getAuth().getCompany().size() > 0) {

            //配置操作权限
            UserUtils.setCompanyListIsDefault(_mActivity, companyListBean.getAuth().getCompany());
        }
    }

    @Override
    public void setComapnyError(int code, String errorMsg) {

        // Shows the error text in a dialog with only the right-hand button.
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

        builder.text(errorMsg)
                .titleShow(false)
                .leftShow(false)
                .rightText("我知道了")
                .callback(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onRight(MessageDialog dialog, View v) {
                        super.onRight(dialog, v);
                        dialog.dismiss();
                    }
                });

        baseDialog = builder.build();

        baseDialog.show();

    }

    @Override
    public void saveCompany(LoginBean loginBean) {

    }

    /**
     * 获取个人切换认证数据
     */
    @Override
    public void getCompanyAuth(CompanyAuthBean companyAuthBean) {

        // Stores the user returned with the auth result, clears the main company and reloads the
        // list.
        UserBean userBean = companyAuthBean.getUser();

        UserUtils.setMainCompany(_mActivity, null, true);
        UserUtils.setUser(_mActivity, userBean);

        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity),page);

    }

    @Override
    public boolean onBackPressedSupport() {

        // Returning true in mode 2 consumes the back press; mode 1 and any other value defer to
        // the base class.
        switch (type) {
            case 1:
                return super.onBackPressedSupport();
            case 2:
                return true;
            default:
                return super.onBackPressedSupport();
        }

    }
}
