/*
 * Lists knowledge base files and folders page by page, with a search box and a breadcrumb trail
 * for moving between folders. The current folder id and the search text are kept in two fields.
 * Every reload goes through getData with those fields and the inherited page number, whether it
 * comes from a refresh, load-more, search, breadcrumb tap or folder tap. Tapping a folder pushes a
 * crumb holding that folder and reloads. Tapping a file either opens a detail fragment through the
 * parent pager or hands its path to the system.
 */
package com.soltezo.fix.server.ui.fragment.my.knowledge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.KnowledgeAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.KnowledgeListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.KnowledgeDialog;
import com.soltezo.fix.server.ui.view_2176.KnowledgeBottomView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 知识库 - 全部文件
 *
 */
public class ResourcesFragment extends BaseRefreshListFragment {
    private KnowledgeAdapter knowledgeAdapter;

    /**
     * Search text sent as the name filter; empty when no search is active.
     */
    private String name = "";
    /**
     * Id of the folder being listed; empty for the root crumb, which carries no bean.
     */
    private String pid = "";

    private BreadcrumbLayout breadcrumbLayout;

    private KnowledgeDialog knowledgeDialog;

    public static ResourcesFragment newInstance() {

        Bundle args = new Bundle();

        ResourcesFragment fragment = new ResourcesFragment();
        fragment.setArguments(args);
        fragment.fragmentTitle = "全部文件";
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Sends the same request as a refresh. Whether the rows are replaced or appended depends only
     * on the inherited page value when getData's response arrives.
     */
    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    protected void initData() {

        setSwipeBackEnable(false);
        mToolbar.setVisibility(View.GONE);

        knowledgeDialog = new KnowledgeDialog(_mActivity);
        knowledgeDialog.setOnChoiceClick(new KnowledgeBottomView.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int position) {

            }

            @Override
            public void showToas(String msg) {
                showToast(msg);
            }

            // Called back by the dialog; reloads with the current folder, filter and page.
            @Override
            public void refreshList() {// 刷新当前页面
                getData();
            }
        });

        knowledgeAdapter = new KnowledgeAdapter(_mActivity, null);
        knowledgeAdapter.setOnClick(new KnowledgeAdapter.OnClick() {
            @Override
            public void onMenuClick(View view, KnowledgeBean bean) {
                knowledgeDialog.show(bean, 1);  // 全部文件
            }
        });
        knowledgeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object itemValue, List data) {
                KnowledgeBean bean = (KnowledgeBean) itemValue;
                // Items without a type are ignored. Otherwise the type string is parsed as an
                // integer to choose the action.
                if (bean.getType() == null || TextUtils.isEmpty(bean.getType())) {
                    return;
                }
                switch (Integer.valueOf(bean.getType())) {
                    case 0:
                        // 进入下一级目录
                        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
                        pid = bean.getId();
                        // Page goes back to 1 so the response replaces the list instead of being
                        // appended to the parent folder's rows.
                        page = 1;
                        getData();
                        break;
                    case 1:
                    case 3:
                    case 4:
                    case 99:
                        // Types 1, 3, 4 and 99 open the detail screen, which is started through
                        // the parent pager rather than inside this page.
                        start(KnowledgeDetailFragment.newInstance(bean)); // 跳转到二级页面 显示文档详情、查看文档内容等操作
                        break;
                    case 2:
                    default:
                        // Type 2 and every unlisted type open full_path with ACTION_VIEW through a
                        // system chooser.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(bean.getFull_path());
                        intent.setData(uri);
                        _mActivity.startActivity(Intent.createChooser(intent, "请选择打开方式"));
                        break;
                }
            }
        });

        setAdapter(knowledgeAdapter);

        // Must come before the breadcrumb calls below, because setHeader creates breadcrumbLayout.
        setHeader();

        // The root crumb has no tag, so selecting it sets pid to empty and lists the top level.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));

        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {

            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                KnowledgeBean bean = (KnowledgeBean) breadcrumb.getTag();

                if (bean != null) {
                    pid = bean.getId();
                } else {
                    pid = "";
                }

                page = 1;
                getData();
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                Logutils.e(breadcrumb.toString());
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

                // Tapping the current crumb again reloads that folder from page 1, the same as a
                // selection.
                KnowledgeBean bean = (KnowledgeBean) breadcrumb.getTag();

                if (bean != null) {
                    pid = bean.getId();
                } else {
                    pid = "";
                }

                page = 1;
                getData();
            }
        });

        getData();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onToolbarBackClick() {
        // Steps up one folder by selecting the second-to-last crumb. For example, with 全部 > A > B
        // the count is 3, so index 1 (A) is selected. With only the root crumb left, the base back
        // behaviour runs.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {
            super.onToolbarBackClick();
        }
    }

    private void setHeader() {
        header.setVisibility(View.VISIBLE);

        // With a null root the attach flag has no effect; the view is attached by header.addView
        // below.
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.v_knowledge_seach, null, true);
        final ClearEditText clearEditText = (ClearEditText) v.findViewById(R.id.search);
        // Clearing the box drops the name filter and reloads page 1 of the current folder.
        // Non-empty text changes don't trigger a search.
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String text) {
                // 清空搜索
                if (TextUtils.isEmpty(text)) {
                    name = "";
                    page = 1;
                    getData();
                }
            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action starts a search, and an empty box shows a toast
                // instead. The event is consumed either way, while other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(clearEditText.getText())) {
                        showToast("请输入搜索内容");
                    } else {
                        name = clearEditText.getText().toString().trim();
                        page = 1;
                        getData();
                    }

                    return true;
                }

                return false;
            }
        });

        header.addView(v);

        breadcrumbLayout = new BreadcrumbLayout(_mActivity);
        // The breadcrumb row is full width and 40dp high, with 15dp side padding and 5dp vertical
        // padding, placed under the search box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        breadcrumbLayout.setLayoutParams(layoutParams);
        breadcrumbLayout.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5));
        header.addView(breadcrumbLayout);
    }

    /**
     * Casts the parent, so this page only works when hosted by MainKnowledgeFragment; the new
     * fragment is started from the parent's level.
     */
    private void start(SupportFragment fragment) {
        ((MainKnowledgeFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("name", name);
        params.put("pid", pid);
        // is_collection is always sent as "1" and size as 30.
        params.put("is_collection", "1");
        params.put("size", "30");

        GET("KNOWLEDGE_RESOURCESLIST", params, page, KnowledgeListBean.class, true, new ResultCallback<KnowledgeListBean>() {
            @Override
            public void onSuccess(KnowledgeListBean result) {
                if (result != null) {
                    showNullView(false);

                    setPageCount(result.getPage_count());
                    // Page 1 replaces the adapter's rows and later pages append. The page count
                    // from the response is stored first.
                    if (page == 1) {
                        knowledgeAdapter.setList(result.getList());
                    } else {
                        knowledgeAdapter.addList(result.getList());
                    }
                } else {
                    // A null result shows the empty view and clears the list.
                    showNullView(true);

                    knowledgeAdapter.setList(null);
                }

                // close() runs on success, error and failure alike, so each request ends the same
                // way.
                close();
            }

            @Override
            public void onError(Throwable throwable) {
                close();
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                close();

                // Failures also show the server message; exceptions reaching onError show nothing.
                showErrorTip(strMsg);
            }
        });
    }
}
