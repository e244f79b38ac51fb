/*
 * Lists the user's collected knowledge items as a paged list with a search box and a breadcrumb
 * trail for moving through folders. initData wires the item dialog, the adapter, the header and
 * the root crumb, then loads the first page. Three values drive every request that getData sends:
 * name, pid and the inherited page. Each search, folder tap or crumb selection changes them,
 * resets page to 1 and reloads. Tapping a folder (type 0) pushes a crumb and descends into it.
 * Other types open KnowledgeDetailFragment through the parent fragment or hand the file's path to
 * an external app.
 */
package com.soltezo.fix.server.ui.fragment.my.knowledge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

public class CollectionFragment extends BaseRefreshListFragment {

    /**
     * Opened from an item's menu button; its refreshList callback reloads the current query so
     * changes made in the dialog show up in the list.
     */
    private KnowledgeDialog knowledgeDialog;
    private BreadcrumbLayout breadcrumbLayout;
    private KnowledgeAdapter knowledgeAdapter;


    /**
     * Search keyword sent with every request; empty means no filter. It is set only by the search
     * action and cleared when the search field is emptied.
     */
    private String name = "";
    /**
     * Id of the folder being shown; empty means the top level of the collection. It is set by
     * folder taps and restored from crumb tags.
     */
    private String pid = "";

    /**
     * The argument bundle stays empty; the title is written straight into the inherited field
     * instead.
     */
    public static CollectionFragment newInstance() {

        Bundle args = new Bundle();

        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        fragment.fragmentTitle = "我的收藏";
        return fragment;
    }

    @Override
    protected void initData() {

        setSwipeBackEnable(false);
        mToolbar.setVisibility(View.GONE);

        knowledgeDialog = new KnowledgeDialog(_mActivity);
        knowledgeDialog.setOnChoiceClick(new KnowledgeBottomView.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int id) {

            }

            @Override
            public void showToas(String msg) {

                showToast(msg);
            }

            @Override
            public void refreshList() {

                getData();
            }
        });


        // Starts with no list; getData fills it once the first response arrives.
        knowledgeAdapter = new KnowledgeAdapter(_mActivity, null);

        knowledgeAdapter.setOnClick(new KnowledgeAdapter.OnClick() {
            @Override
            public void onMenuClick(View v, KnowledgeBean knowledgeBean) {

                knowledgeDialog.show(knowledgeBean, 1);
            }
        });

        knowledgeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item, List list) {

                KnowledgeBean bean = (KnowledgeBean) item;

                // Items with a null or empty type are ignored, so Integer.valueOf below only ever
                // sees a non-empty string.
                if (bean.getType() == null || TextUtils.isEmpty(bean.getType())) {

                    return;
                }

                int type = Integer.valueOf(bean.getType());

                // Type 0 is a folder and is opened in place. Types 1, 3, 4 and 99 are the types
                // KnowledgeDetailFragment lays out. Any other type is sent to the system as an
                // ACTION_VIEW intent on the item's full path.
                switch (type) {
                    case 0:

                        // The crumb is tagged with the bean, so selecting it later can read back
                        // the folder id.
                        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));

                        pid = bean.getId();
                        page = 1;
                        getData();

                        break;
                    case 1:
                    case 3:
                    case 4:
                    case 99:

                        // Goes through start below, so the detail page opens as a sibling in the
                        // parent's stack.
                        start(KnowledgeDetailFragment.newInstance(bean));

                        break;
                    default:

                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(bean.getFull_path()));
                        _mActivity.startActivity(Intent.createChooser(it, "请选择打开方式"));

                        break;
                }
            }
        });

        setAdapter(knowledgeAdapter);

        // setHeader creates breadcrumbLayout, so it must run before the root crumb is added on the
        // next line.
        setHeader();

        // The root crumb has no tag; the selection listeners read a null tag as the top level and
        // clear pid.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));

        // Selecting and reselecting a crumb do the same thing, so tapping the current crumb also
        // reloads from page 1.
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {

                KnowledgeBean t = (KnowledgeBean) breadcrumb.getTag();

                if (t != null) {

                    pid = t.getId();

                } else {

                    pid = "";
                }

                page = 1;
                getData();
            }

            // Unselecting a crumb only logs it; the reload comes from the crumb that gets
            // selected.
            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

                Logutils.e(breadcrumb.toString());
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

                KnowledgeBean t = (KnowledgeBean) breadcrumb.getTag();

                if (t != null) {

                    pid = t.getId();

                } else {

                    pid = "";
                }

                page = 1;
                getData();

            }
        });

        // The first load runs with empty pid and name, which gives the top level of the collection
        // with no filter.
        getData();
    }

    @Override
    public void onToolbarBackClick() {

        // Back moves up one level while there is more than the root crumb. For example, with
        // crumbs All, A and B the count is 3, so the crumb at index 1 (A) is selected and its
        // listener reloads A's contents.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {

            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {

            super.onToolbarBackClick();
        }
    }

    private void setHeader() {

        header.setVisibility(View.VISIBLE);
        // The root is null, so the attach flag has no effect; the view is attached explicitly with
        // header.addView below.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_knowledge_seach, null, true);

        final ClearEditText clearEditText = view.findViewById(R.id.search);

        // Only an emptied field triggers a query here, which drops the filter; typed text waits
        // for the search action.
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String s) {

                if (TextUtils.isEmpty(s)) {

                    name = "";

                    page = 1;
                    getData();
                }
            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // The search action is always consumed (returns true), even when the input is
                // empty and only a toast is shown.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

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

        header.addView(view);

        // Built in code at 40dp high with 15dp and 5dp padding, and placed below the search view
        // inside the header.
        breadcrumbLayout = new BreadcrumbLayout(_mActivity);
        breadcrumbLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DpOrPxUtils.dip2px(_mActivity, 40)));
        breadcrumbLayout.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5),
                DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5));

        header.addView(breadcrumbLayout);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Both refresh and load-more call getData with the inherited page value; neither method
     * changes page itself.
     */
    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

        getData();
    }

    /**
     * Expects the parent to be MainKnowledgeFragment; the cast fails for any other parent.
     */
    private void start(SupportFragment fragment) {

        MainKnowledgeFragment mainKnowledgeFragment = (MainKnowledgeFragment) getParentFragment();
        mainKnowledgeFragment.startBrotherFragment(fragment);
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("is_collection", "1");
        map.put("name", name);

        // At the top level the request asks for the collection list itself. Inside a folder it
        // sends the folder's pid and sets is_collection_list to 0.
        if (TextUtils.isEmpty(pid)) {

            map.put("is_collection_list", "1");
        } else {

            map.put("pid", pid);
            map.put("is_collection_list", "0");
        }

        // Requests 30 items per page.
        map.put("size", "30");

        GET("KNOWLEDGE_RESOURCESLIST", map, page, KnowledgeListBean.class, true, new ResultCallback<KnowledgeListBean>() {
            @Override
            public void onSuccess(KnowledgeListBean knowledgeListBean) {

                if (knowledgeListBean != null) {

                    showNullView(false);

                    setPageCount(knowledgeListBean.getPage_count());

                    // Page 1 replaces the adapter's list, later pages append to it, and a null
                    // response clears the list and shows the empty view.
                    if (page == 1) {

                        knowledgeAdapter.setList(knowledgeListBean.getList());
                    } else {

                        knowledgeAdapter.addList(knowledgeListBean.getList());
                    }
                } else {

                    showNullView(true);
                    knowledgeAdapter.setList(null);
                }

                // close runs on success, error and failure alike, so every outcome ends the
                // refresh or load state in the same way.
                close();
            }

            @Override
            public void onError(Throwable e) {

                close();
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {

                close();
                // Only the failure path shows the server's message; onError just closes.
                showErrorTip(errorMsg);
            }
        });
    }
}
