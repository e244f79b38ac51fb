/*
 * Lists the companies the signed-in user belongs to and lets them quit one of them. The list is
 * requested through the presenter with the current page and comes back through showCompany, which
 * fills the adapter and attaches it. Tapping a company opens a confirmation dialog, and only the
 * confirm button sends the quit request. When the presenter reports success through quitCompany,
 * the account is logged out, push and login data are cleared, and the app moves to the login
 * activity.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.LoginAcitvity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.QuitCompanyAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.contract.my.QuitComapnyFragmentContract;
import com.soltezo.fix.server.model.my.QuitCompanyFragmentModel;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.presenter.my.QuitCompanyFragmentPresenter;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.UserUtils;
import com.soltezo.fix.server.utils.push.MainPushUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class QuitCompanyFragment extends BaseRefreshListFragment<QuitCompanyFragmentPresenter, QuitCompanyFragmentModel> implements QuitComapnyFragmentContract.View {

    private QuitCompanyAdapter quitCompanyAdapter;

    public static QuitCompanyFragment newInstance() {

        Bundle args = new Bundle();

        QuitCompanyFragment fragment = new QuitCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // showCompany and quitCompany are this fragment's side of the contract, and the presenter
        // is handed this view together with the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected boolean RecyclerViewDividerShow() {
        return true;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("退出公司");
        loadMoreEnabled(false);
        mPresenter.getCompanyList(UserUtils.getUserId(_mActivity), page);
        // The adapter starts with a null list and is attached to the RecyclerView only later, in
        // showCompany.
        quitCompanyAdapter = new QuitCompanyAdapter(_mActivity, null);
        // Top padding of 20 pixels.
        mRecyclerView.setPadding(0, 20, 0, 0);
        quitCompanyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object result, List data) {
                final CompanyBean companyBean = (CompanyBean) result;

                MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);

                View view = LayoutInflater.from(_mActivity).inflate(R.layout.dv_text, null);
                TextView textView = (TextView) view.findViewById(R.id.dv_text);

                // Example: a four-character company name makes main 11 characters and note 26, so
                // characters 0 to 11 are drawn dark at 15dp and characters 11 to 26 (the blank
                // line and the warning) red at 12dp.
                String main = "确认退出" + companyBean.getName() + "吗？\n";
                String note = main + "\n退出公司后需重新登录报修管家";

                SpannableStringBuilder builder1 = new SpannableStringBuilder(note);
                builder1.setSpan(new ForegroundColorSpan(0xFF333333), 0, main.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The true argument makes the size count in dp rather than pixels.
                builder1.setSpan(new AbsoluteSizeSpan(15, true), 0, main.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder1.setSpan(new ForegroundColorSpan(0xFFF7534F), main.length(), note.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder1.setSpan(new AbsoluteSizeSpan(12, true), main.length(), note.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(builder1);

                builder.customView(view);
                builder.titleShow(false);
                builder.leftText("取消");
                builder.rightText("确认退出");
                builder.dismissType(MessageDialog.DismissType.FORCE);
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
                        // The quit request goes out only from the confirm button, and it uses the
                        // tapped company's id.
                        quit(companyBean.getCompany_id());
                    }
                });
                // The dialog is stored in the base class field baseDialog.
                baseDialog = builder.build();
                baseDialog.show();
            }
        });

    }

    @Override
    public void showCompany(CompanyListBean companyListBean) {
        // A null response clears the list, and the adapter is re-attached each time data arrives.
        if (companyListBean == null) {
            quitCompanyAdapter.setList(null);
        } else {
            quitCompanyAdapter.setList(companyListBean.getList());
        }
        setAdapter(quitCompanyAdapter);
        close();
    }

    private void quit(String company_id) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        // company_id is the account's current company, while quit_company_id is the tapped one,
        // and the two need not be the same.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("quit_company_id", company_id);
        map.put("account_id", UserUtils.getAccountId(_mActivity));

        mPresenter.quitCompany(map);
    }

    @Override
    public void quitCompany() {
        // Runs only after the quit has succeeded; the app needs a fresh login afterwards.
        UserLoader.logout(UserUtils.getAccountId(_mActivity)).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed logout still clears the push and login data and goes to the login
                // screen, so the user leaves this page either way.
                QuitCompanyFragment.this.onError(e);
                //清空推送
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity, false);
                Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                //清空推送
                MainPushUtils.cancelAllPush(_mActivity);
                UserUtils.setLoginInfo(_mActivity, null, false);
                UserUtils.setLogin(_mActivity, false);
                // Unlike the error path, this path also clears the stored token.
                UserUtils.setToken(_mActivity, null);
                Intent intent = new Intent(getActivity(), LoginAcitvity.class);
                startActivity(intent);
                // Finishing the host activity takes it off the back stack, so Back from the login
                // screen does not return here.
                getActivity().finish();
            }
        });
    }
}
