/*
 * Shows a paged, drill-down list of spare-part categories and part models, lets the user build a
 * multi-item selection, and hands that selection to PartsShoppingFragment. Browsing keeps the
 * current category id, a breadcrumb trail and the matching crumbsPath, and fills one adapter with
 * every category page of a level before the model pages of that same level. Search mode swaps in a
 * flat result list from a separate endpoint, and leaving it returns to browsing. A tap toggles a
 * model, drills into a category that has children or models, or toggles a childless category; each
 * selected entry is a PartsLocBean in locBeans. Selecting a model slides in a side panel of part
 * attributes whose single choice is written onto that entry, and the footer counts, reviews,
 * deletes and submits the selection.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsBottomShopDialogAdapter;
import com.soltezo.fix.server.adapter.SelectPartMultiAdapter;
import com.soltezo.fix.server.adapter.SelectPartRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartAttributeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsLocBean;
import com.soltezo.fix.server.bean.entity.PartsParentBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.PartsShopListDialog;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选备件（层级钻取 + 备件型号属性面板）。
 *
 * <ul>
 *   <li>备件型号（is_model=true） -> toggle 选中，选中时展开属性面板选附加属性</li>
 *   <li>非型号且 children_count&gt;0 或 model_count&gt;0 -> 钻取子层（不动选中集合）</li>
 *   <li>非型号且无任何子节点 -> toggle 选中该分类</li>
 * </ul>
 *
 * <p>选中集合为 {@code List<PartsLocBean>}，确认后交给 {@link PartsShoppingFragment}。
 */
public class SelectPartsMultiFragment extends BaseRefreshListFragment {

    /**
     * Bundle keys written by the factory methods; initData reads the order, type, company id and
     * apply flag back from them.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.selectpart.type";
    private static final String KEY_NUM = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key_num";
    private static final String KEY_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.KEY_COMPANY_ID";
    private static final String KEY_IS_APPLY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.KEY_IS_APPLY";

    /**
     * Picker labels and request values are paired by index, so both arrays must keep the same
     * length and order; initSearchTypePop walks them together and the chosen value becomes
     * searchType, sent as search_type. A value of 2 also makes getSearchData mark every result as
     * a model.
     */
    private static final String[] SEARCH_TYPE       = new String[]{"类名称", "名称", "型号"};
    private static final int[]    SEARCH_TYPE_VALUE = new int[]{    1,        11,   2   };

    /**
     * The four factories differ only in which optional arguments they store. When no company id is
     * stored, getString returns null and getCommonParams falls back to the logged-in user's
     * company; when isApply is absent, getBoolean yields false and is_apply is left out of
     * requests.
     */
    public static SelectPartsMultiFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, int num) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putInt(KEY_NUM, num);
        SelectPartsMultiFragment fragment = new SelectPartsMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectPartsMultiFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, int num, boolean isApply) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putInt(KEY_NUM, num);
        args.putBoolean(KEY_IS_APPLY, isApply);
        SelectPartsMultiFragment fragment = new SelectPartsMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The company id given here goes into server_company_id, which replaces the user's own company
     * in every request; the order's company, kept in company_id, is used only for the permission
     * check in sureClick.
     */
    public static SelectPartsMultiFragment newInstance(PartsShoppingFragment.TYPE type, String company_id, OrderDetailBean orderDetailBean, int num) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putString(KEY_COMPANY_ID, company_id);
        args.putInt(KEY_NUM, num);
        SelectPartsMultiFragment fragment = new SelectPartsMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectPartsMultiFragment newInstance(PartsShoppingFragment.TYPE type, String company_id, OrderDetailBean orderDetailBean, int num, boolean isApply) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putString(KEY_COMPANY_ID, company_id);
        args.putInt(KEY_NUM, num);
        args.putBoolean(KEY_IS_APPLY, isApply);
        SelectPartsMultiFragment fragment = new SelectPartsMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private OrderDetailBean orderDetailBean;
    private PartsShoppingFragment.TYPE type;
    private String company_id;
    /**
     * The empty default is overwritten in initData by getString, which can return null; both null
     * and empty trigger the user-company fallback, because the check uses TextUtils.isEmpty.
     */
    private String server_company_id = "";
    private boolean is_apply = false;

    private BreadcrumbLayout breadcrumbLayout;
    private SelectPartMultiAdapter multiAdapter;
    private SelectPartRightAdapter attrAdapter;

    private TextView searchTextView;
    private ClearEditText clearEditText;
    private TextView searchBtn;
    private TextView shop;
    private PartsBottomShopDialogAdapter partsBottomShopDialogAdapter;
    private PartsShopListDialog partsShopListDialog;
    private ProductPickerWheelView typePop;

    // ---------- 钻取状态 ----------
    private String parts_id = "0";                       // 当前所在分类 ID（"0" = 根）
    /**
     * Holds one entry per category drilled into below the root crumb, outermost first; it becomes
     * the parent chain of entries built while browsing and is rebuilt by crumbClick and
     * drillFromSearch.
     */
    private List<PartsParentBean> crumbsPath = new ArrayList<>();
    /**
     * The starting pair, true and false, makes the root level request categories only.
     */
    private boolean curHasChildren = true;               // 当前分类是否有子分类
    private boolean curHasModels = false;                // 当前分类是否有备件型号
    private int catPage = 1;                             // 分类列表当前页
    /**
     * With both page counters at 1, catPageCount 1 and modelPageCount 0, no extra page counts as
     * pending before the first response arrives.
     */
    private int catPageCount = 1;                        // 分类列表总页数
    private int modelPage = 1;                           // 型号列表当前页
    /**
     * Stays 0 while category pages are still loading, so onLoadMore cannot jump to model pages
     * early; getCatPage fetches the first model page itself once the last category page is in, and
     * that response sets the real count.
     */
    private int modelPageCount = 0;

    // ---------- 选中集合 ----------
    private List<PartsLocBean> locBeans = new ArrayList<>();

    // ---------- 搜索状态 ----------
    private int searchType = 1;
    /**
     * Also passed to the adapter through setSelectNameStr, so an empty value means no text is
     * highlighted.
     */
    private String searchName = "";
    private boolean isSearch = false;
    /**
     * Set while the code itself empties the search field, so the text-change listener does not
     * treat that as the user clearing the search and reset to the root.
     */
    private boolean clearingSearch = false;
    /**
     * Set while crumbs are removed and re-added by code, so any selection event fired then is
     * ignored instead of running crumbClick and reloading a level.
     */
    private boolean resettingCrumbs = false;

    // ---------- 备件化 / 型号同步 ----------
    // is_sync_spare_parts == 1 且 module_stock == 1 时为 true
    private boolean sync = false;

    // ---------- 属性面板（仅选中型号时铺开） ----------
    private LinearLayout attrPanel;
    /**
     * attrUpAnim slides the panel in from the right edge and attrDownAnim slides it back out;
     * attrShowing records which one ran last, so neither starts twice.
     */
    private ObjectAnimator attrUpAnim, attrDownAnim;
    private boolean attrShowing = false;
    /**
     * The selected model entry that receives the attribute choice; it is null whenever the panel
     * is hidden, so taps on a panel that is sliding out change no entry.
     */
    private PartsLocBean attrTargetLoc;
    /**
     * Loaded once by getAttribute; the same attribute objects are shown for every model, and their
     * check flags are cleared each time the panel opens.
     */
    private List<PartAttributeBean> attributeList = new ArrayList<>();

    /**
     * Order matters here: the header and breadcrumb come first, setFoot must run before
     * updataBottomText writes into shop, and the adapter and click listener are in place before
     * autoRefresh starts the first load.
     */
    @Override
    protected void initData() {
        mToolbar.setTitle("选择备件");
        setSearchHeader();
        breadcrumbLayout = setBreadcrumbLayoutHeader();
        // The root crumb has no tag and sits at position 0, which crumbClick treats as a return to
        // the top level.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Skipped while search, clearSearch or drillFromSearch rebuild the crumbs, so a
                // rebuild never triggers a level reload of its own.
                if (resettingCrumbs) return;
                crumbClick(breadcrumb);
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                if (resettingCrumbs) return;
                crumbClick(breadcrumb);
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

            }
        });
        setFoot();

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = (PartsShoppingFragment.TYPE) getArguments().getSerializable(KEY_TYPE);
        // Can be null when the chosen factory did not store a company id; getCommonParams and
        // getAttribute handle that case.
        server_company_id = getArguments().getString(KEY_COMPANY_ID);
        is_apply = getArguments().getBoolean(KEY_IS_APPLY);

        // Without an order, the user's own company is used; this value only feeds the permission
        // check in sureClick.
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }

        multiAdapter = new SelectPartMultiAdapter(_mActivity, null);
        setAdapter(multiAdapter);

        initAttributePanel();

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        multiAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object object, List list) {
                PartBean bean = (PartBean) object;
                if (bean == null) return;
                // Three cases follow: a model toggles its own entry, a category with children or
                // models opens a deeper level, and a category with neither toggles as a selectable
                // leaf.
                if (bean.isModel()) {
                    // 备件化：未同步不能直接选型号，需先同步
                    if (sync && bean.getStock_model_id() == 0) {
                        showErrorTip("此备件尚未同步，不能选择");
                        return;
                    }
                    toggleModel(bean);
                } else if (bean.getChildren_count() > 0 || bean.getModel_count() > 0) {
                    if (isSearch) {
                        drillFromSearch(bean);
                    } else {
                        drillTo(bean);
                    }
                } else {
                    // 备件化：同步开启时，无子分类且无型号的分类不可选择
                    if (sync) {
                        showErrorTip("此分类下没有型号，不能选择");
                        return;
                    }
                    toggleLeafCategory(bean);
                }
                // Runs after every branch that did not return early; the drill branches leave
                // locBeans as it was, so for them the count simply stays the same.
                updataBottomText();
            }
        });

        // Runs alongside the first list load; until it answers, attributeList is empty and
        // showAttrPanel does nothing, so a model selected that early opens no panel.
        getAttribute();
        updataBottomText();
        // Starts the first load through the refresh layout rather than by calling reloadLevel
        // directly.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh re-sends the current query in search mode; in browse mode the current
        // level restarts from its first page.
        if (isSearch) {
            getSearchData();
        } else {
            reloadLevel();
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Search paging uses the inherited page counter and setPageCount rather than the catPage
        // and modelPage pair.
        if (isSearch) {
            getSearchData();
            return;
        }
        // Category pages come first, then model pages. Example: 3 category pages and 2 model pages
        // load as category 2, then category 3 (whose success also fetches model page 1), then
        // model page 2, after which load-more is switched off.
        if (curHasChildren && catPage < catPageCount) {
            catPage++;
            getCatPage();
        } else if (curHasModels && modelPage < modelPageCount) {
            modelPage++;
            getModelPage();
        } else {
            // Nothing is left on either side, so load-more is disabled and the loading indicator
            // is closed.
            loadMoreEnabled(false);
            close();
        }
    }

    // =========================================================================
    // 浏览模式：reloadLevel + 分类/型号分页
    // =========================================================================

    private void reloadLevel() {
        // Resets both paging pairs to their starting values so a level reached by drilling or a
        // crumb never inherits counts from the level it replaced.
        catPage = 1;
        modelPage = 1;
        catPageCount = 1;
        modelPageCount = 0;
        multiAdapter.setList(null);
        showNullView(false);
        // A level with child categories starts with them, and its models are appended after the
        // last category page; a level with only models loads them directly; a level with neither
        // shows the empty view without a request.
        if (curHasChildren) {
            getCatPage();
        } else if (curHasModels) {
            getModelPage();
        } else {
            showNullView(true);
            close();
        }
    }

    /**
     * Sends parts_pid as the current category and parts_id as "0", which lists the child
     * categories of parts_id, with child counts included so each item can be judged drillable.
     */
    private void getCatPage() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", "0");
        params.put("parts_pid", parts_id);
        params.put("is_need_child_count", "1");
        GET("DEVICE_PARTS_V2", params, catPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                if (bean != null) {
                    // The sync flag is refreshed on every response, so the click rules follow
                    // whatever the server last reported.
                    sync = bean.getIs_sync_spare_parts() == 1 && bean.getModule_stock() == 1;
                    // A page_count of 0 or less counts as one page, so the load-more logic always
                    // has at least one page.
                    catPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                }
                List<PartBean> list = bean != null && bean.getList() != null ? bean.getList() : new ArrayList<PartBean>();
                // Marking them as categories makes the click dispatch and refreshCheckedStates
                // decide by their child and model counts.
                for (PartBean b : list) b.setIsModel(false);
                // Ticks are set before the items are shown, so leaves already in locBeans appear
                // checked when the user comes back to a level.
                checkLeafChecked(list);
                // The first page replaces the list cleared by reloadLevel; later pages append.
                if (catPage == 1) {
                    multiAdapter.setList(list);
                } else {
                    multiAdapter.addList(list);
                }
                // After the last category page, the first model page is appended when the level
                // has models. finishLevelLoad then runs once, after both have arrived.
                if (curHasModels && catPage >= catPageCount) {
                    getModelPage();
                } else {
                    finishLevelLoad();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the indicator is closed; the list keeps whatever pages had
                // already arrived.
                SelectPartsMultiFragment.this.onError(throwable);
                close();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                SelectPartsMultiFragment.this.onError(errorCode, msg);
                close();
            }
        });
    }

    /**
     * Sends parts_id as the current category, with no parts_pid, to list that category's models.
     * Results are always appended, because any category items of the level must stay above them.
     */
    private void getModelPage() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", parts_id);
        GET("DEVICE_PARTS_V2", params, modelPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                if (bean != null) {
                    sync = bean.getIs_sync_spare_parts() == 1 && bean.getModule_stock() == 1;
                    // As with categories, a page_count of 0 or less is treated as one page.
                    modelPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                }
                List<PartBean> list = bean != null && bean.getList() != null ? bean.getList() : new ArrayList<PartBean>();
                // Marked as models so a tap toggles them through toggleModel and their tick is
                // matched by model id.
                for (PartBean b : list) b.setIsModel(true);
                checkModelChecked(list);
                multiAdapter.addList(list);
                finishLevelLoad();
            }

            @Override
            public void onError(Throwable throwable) {
                SelectPartsMultiFragment.this.onError(throwable);
                close();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                SelectPartsMultiFragment.this.onError(errorCode, msg);
                close();
            }
        });
    }

    /**
     * Load-more stays on while either side has pages left. Example: categories on page 2 of 2 and
     * models on page 1 of 3 give more = true, so the next load-more fetches model page 2.
     */
    private void finishLevelLoad() {
        boolean more = (curHasChildren && catPage < catPageCount)
                || (curHasModels && modelPage < modelPageCount);
        loadMoreEnabled(more);
        // The empty view is based on the whole combined list, not just the last page.
        showNullView(multiAdapter.getList() == null || multiAdapter.getList().size() <= 0);
        close();
    }

    private void drillTo(PartBean bean) {
        // The panel is closed before leaving the level, so no attribute target carries over into
        // the next one.
        hideAttrPanel();
        parts_id = bean.getId();
        // The tapped item's counts decide what reloadLevel requests for the new level.
        curHasChildren = bean.getChildren_count() > 0;
        curHasModels = bean.getModel_count() > 0;

        PartsParentBean parent = new PartsParentBean(bean.getId(), bean.getName());
        crumbsPath.add(parent);

        // The item itself is stored as the crumb tag, so crumbClick can later read its id and
        // counts to reload this level.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
        reloadLevel();
    }

    /**
     * Makes a search result behave as though it had been reached by browsing: the crumbs are
     * rebuilt from its parent list, search state is cleared, and then it is drilled into normally.
     */
    private void drillFromSearch(PartBean bean) {
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        List<PartsParentBean> plist = bean.getP_parts_list();
        if (plist != null) {
            for (PartsParentBean p : plist) {
                // Ancestors come back as parent beans without counts, so a PartBean tag is built
                // for each crumb.
                PartBean parentBean = new PartBean();
                parentBean.setId(p.getId());
                parentBean.setName(p.getName());
                // Both counts are forced to 1 because the real counts are not known; tapping such
                // a crumb later loads both categories and models for that ancestor.
                parentBean.setChildren_count(1);
                parentBean.setModel_count(1);
                crumbsPath.add(p);
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(p.getName()).setTag(parentBean));
            }
        }
        // Search state is cleared before drillTo so that buildModelLocBean and buildLeafLocBean
        // take the chain from crumbsPath, not from an item's own parent list.
        isSearch = false;
        searchName = "";
        multiAdapter.setSelectNameStr("");
        // The flag keeps the text listener from running clearSearch, which would reset to the root
        // and undo the crumbs just built.
        clearingSearch = true;
        clearEditText.setText("");
        clearingSearch = false;
        drillTo(bean);
    }

    @Override
    protected void onToolbarBackClick() {
        // Above the root, Back selects the parent crumb and relies on the selection listener set
        // in initData to reload that level; at the root it falls through to the default back
        // handling.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2).select();
        } else {
            super.onToolbarBackClick();
        }
    }

    /**
     * Any crumb tap also leaves search mode. Example: with crumbs 全部 > A > B > C, tapping B
     * (position 2) rebuilds crumbsPath as [A, B] and sets parts_id to B's id, using B's stored
     * counts.
     */
    private void crumbClick(BreadcrumbLayout.Breadcrumb breadcrumb) {
        hideAttrPanel();
        isSearch = false;
        searchName = "";
        multiAdapter.setSelectNameStr("");
        clearingSearch = true;
        clearEditText.setText("");
        clearingSearch = false;
        int position = breadcrumb.getPosition();
        crumbsPath.clear();
        // The root position restores the starting state: root id "0" with categories only.
        if (position <= 0) {
            parts_id = "0";
            curHasChildren = true;
            curHasModels = false;
        } else {
            for (int i = 1; i <= position; i++) {
                BreadcrumbLayout.Breadcrumb crumb = breadcrumbLayout.getCrumbAt(i);
                PartBean tag = (PartBean) crumb.getTag();
                if (tag != null) {
                    crumbsPath.add(new PartsParentBean(tag.getId(), tag.getName()));
                }
            }
            PartBean selectedBean = (PartBean) breadcrumb.getTag();
            // A crumb without a tag gives root id "0" with both flags false, so reloadLevel shows
            // the empty view instead of sending a request.
            parts_id = selectedBean != null ? selectedBean.getId() : "0";
            curHasChildren = selectedBean != null && selectedBean.getChildren_count() > 0;
            curHasModels = selectedBean != null && selectedBean.getModel_count() > 0;
        }
        reloadLevel();
    }

    // =========================================================================
    // 搜索模式
    // =========================================================================

    private void setSearchHeader() {
        header.setVisibility(View.VISIBLE);
        // Inflated straight into the header container, so the search views are looked up from the
        // header.
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        searchTextView = inflate.findViewById(R.id.search_type);
        clearEditText = inflate.findViewById(R.id.search_edit);
        searchBtn = inflate.findViewById(R.id.search_btn);

        initSearchTypePop();
        // The default label matches searchType's starting value, which is SEARCH_TYPE_VALUE[0].
        searchTextView.setText(SEARCH_TYPE[0]);
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePop.show();
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; other editor actions return
                // false and fall back to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String s) {
                // When the user erases the text, the list returns to root browsing; clears done by
                // the code set clearingSearch and skip this.
                if (TextUtils.isEmpty(s) && !clearingSearch) {
                    clearSearch();
                }
            }
        });
        clearEditText.setClearClick(new ClearEditText.ClearClick() {
            @Override
            public void clearClick() {
                // clearSearch empties the field with clearingSearch set, so the text listener does
                // not reset the list a second time; focus and the keyboard are then dismissed.
                clearSearch();
                clearEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
            }
        });
    }

    public void initSearchTypePop() {
        List<OrderTypeBean> list = new ArrayList<>();
        for (int i = 0; i < SEARCH_TYPE.length; i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setName(SEARCH_TYPE[i]);
            orderTypeBean.setOrdertype(SEARCH_TYPE_VALUE[i]);
            list.add(orderTypeBean);
        }
        // The picker is built once; initial index 0 matches the default label set in
        // setSearchHeader.
        typePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, list, 0);
        typePop.setTitle("请选搜索类型");
        typePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                // Only the value and the label change here; the new type applies from the next
                // search.
                searchType = bean.getOrdertype();
                searchTextView.setText(bean.getName());
            }
        });
    }

    private void search() {
        // A blank or whitespace-only query is ignored and leaves the current mode as it was.
        searchName = clearEditText.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) {
            return;
        }
        isSearch = true;
        hideAttrPanel();
        // The crumbs drop back to the root while results are shown; parts_id and the level flags
        // keep their browsing values until clearSearch or a crumb tap resets them.
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        // Resetting the inherited page to 1 makes getSearchData replace the list instead of
        // appending.
        page = 1;
        multiAdapter.setList(null);
        multiAdapter.setSelectNameStr(searchName);
        showNullView(false);
        getSearchData();
    }

    /**
     * Asks for child counts as well, so category results can be judged drillable or selectable
     * just as when browsing.
     */
    private void getSearchData() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", "0");
        params.put("is_need_child_count", "1");
        params.put("search_type", String.valueOf(searchType));
        params.put("name", searchName);

        GET("DEVICE_SEARCH_TYPE", params, page, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean result) {
                if (result != null) {
                    sync = result.getIs_sync_spare_parts() == 1 && result.getModule_stock() == 1;
                }
                List<PartBean> list = result != null && result.getList() != null ? result.getList() : new ArrayList<PartBean>();
                // A model search returns only models; every other search type returns categories.
                for (PartBean b : list) b.setIsModel(searchType == 2);
                checkSearchChecked(list);
                if (page == 1) {
                    multiAdapter.setList(list);
                } else {
                    multiAdapter.addList(list);
                }
                // A null result is treated as a single page.
                setPageCount(result != null ? result.getPage_count() : 1);
                // The empty view reflects only this page, so a later empty page also shows it over
                // items already listed.
                showNullView(list.size() <= 0);
                close();
            }

            @Override
            public void onError(Throwable throwable) {
                SelectPartsMultiFragment.this.onError(throwable);
                close();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                SelectPartsMultiFragment.this.onError(errorCode, msg);
                close();
            }
        });
    }

    /**
     * Returns to root browsing from any state: search text, highlight, crumbs, chain, level and
     * page are all reset before reloadLevel runs. locBeans is not cleared, so the selection
     * survives.
     */
    private void clearSearch() {
        hideAttrPanel();
        isSearch = false;
        searchName = "";
        multiAdapter.setSelectNameStr("");
        clearingSearch = true;
        clearEditText.setText("");
        clearingSearch = false;
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        parts_id = "0";
        curHasChildren = true;
        curHasModels = false;
        // Resets the inherited page so the next search starts at page 1.
        page = 1;
        multiAdapter.setList(null);
        showNullView(false);
        reloadLevel();
    }

    // =========================================================================
    // toggle 逻辑
    // =========================================================================

    private void toggleModel(PartBean bean) {
        // Models are matched by parts_model_id only, so the same model reached through different
        // paths is a single entry.
        int idx = getModelIndex(bean.getId());
        if (idx == -1) {
            PartsLocBean loc = buildModelLocBean(bean);
            locBeans.add(loc);
            // The new entry becomes the attribute target; the panel only opens if attributes have
            // loaded.
            showAttrPanel(loc);
        } else {
            PartsLocBean removed = locBeans.remove(idx);
            // The check is by identity, so removing a model other than the current target leaves
            // the panel open on that target.
            if (attrTargetLoc == removed) {
                hideAttrPanel();
            }
        }
        refreshCheckedStates();
    }

    private void toggleLeafCategory(PartBean bean) {
        // Leaves are matched through getLeafIndex, which follows the same id placement that
        // buildLeafLocBean uses.
        int idx = getLeafIndex(bean);
        if (idx == -1) {
            locBeans.add(buildLeafLocBean(bean));
        } else {
            locBeans.remove(idx);
        }
        // Leaf categories take no attribute, so the panel closes whether the leaf was added or
        // removed.
        hideAttrPanel();
        refreshCheckedStates();
    }

    private PartsLocBean buildModelLocBean(PartBean bean) {
        PartsLocBean loc = new PartsLocBean();
        loc.setParts_model_id(bean.getId());
        loc.setParts_model_name(bean.getName());
        loc.setParts_unit_price(bean.getUnit_price());
        loc.setImage_short_path(bean.getImage_short_path());
        loc.setSerial_number(bean.getSerial_number());
        loc.setSpecification(bean.getSpecification());
        loc.setRemark(bean.getRemark());
        loc.setImage_save_path(bean.getImage_save_path());
        // The chain is taken from crumbsPath while browsing and from the item's own parent list
        // while searching.
        List<PartsParentBean> chain = getCurrentChain(bean);
        if (chain.size() > 0) {
            // The first chain element becomes parts_id; the last one becomes c_parts_id only when
            // the chain is longer than one. Example: chain [A, B, C] gives parts_id A, c_parts_id
            // C and spare name "A/B/C"; chain [A] sets parts_id A and no c_parts_id.
            loc.setParts_id(chain.get(0).getId());
            loc.setParts_name(chain.get(0).getName());
            loc.setP_parts_list(chain);
            loc.setSpare_parts_name(joinNames(chain));
            if (chain.size() > 1) {
                PartsParentBean last = chain.get(chain.size() - 1);
                loc.setC_parts_id(last.getId());
                loc.setC_parts_name(last.getName());
            }
        } else {
            // With no chain, the item's own spare-part id and name fill those fields instead.
            loc.setParts_id(bean.getSpare_parts_id());
            loc.setParts_name(bean.getSpare_parts_name());
            loc.setSpare_parts_name(bean.getSpare_parts_name());
        }
        return loc;
    }

    /**
     * The leaf takes the place of c_parts_id whenever there is a chain. Example: chain [A, B] and
     * leaf L give parts_id A, c_parts_id L, p_parts_list [A, B] and spare name "A/B/L"; with no
     * chain, L itself becomes parts_id and c_parts_id stays empty.
     */
    private PartsLocBean buildLeafLocBean(PartBean bean) {
        PartsLocBean loc = new PartsLocBean();
        List<PartsParentBean> chain = getCurrentChain(bean);
        if (chain.size() > 0) {
            loc.setParts_id(chain.get(0).getId());
            loc.setParts_name(chain.get(0).getName());
            loc.setC_parts_id(bean.getId());
            loc.setC_parts_name(bean.getName());
            loc.setP_parts_list(chain);
            // The leaf is added only to a copy, so p_parts_list keeps the ancestors alone while
            // the display name includes the leaf.
            List<PartsParentBean> fullChain = new ArrayList<>(chain);
            fullChain.add(new PartsParentBean(bean.getId(), bean.getName()));
            loc.setSpare_parts_name(joinNames(fullChain));
        } else {
            loc.setParts_id(bean.getId());
            loc.setParts_name(bean.getName());
            loc.setSpare_parts_name(bean.getName());
        }
        return loc;
    }

    /**
     * Returns a new list, so an entry's stored chain stays intact when crumbsPath is later cleared
     * or rebuilt.
     */
    private List<PartsParentBean> getCurrentChain(PartBean bean) {
        List<PartsParentBean> chain = new ArrayList<>();
        if (isSearch) {
            if (bean.getP_parts_list() != null) {
                chain.addAll(bean.getP_parts_list());
            }
        } else {
            chain.addAll(crumbsPath);
        }
        return chain;
    }

    /**
     * Joins the names with "/", e.g. [A, B] gives "A/B"; an empty chain gives "".
     */
    private String joinNames(List<PartsParentBean> chain) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chain.size(); i++) {
            if (sb.length() > 0) sb.append("/");
            sb.append(chain.get(i).getName());
        }
        return sb.toString();
    }

    /**
     * Only model entries have a non-empty parts_model_id; the first match wins, and -1 means the
     * model is not selected.
     */
    private int getModelIndex(String modelId) {
        for (int i = 0; i < locBeans.size(); i++) {
            PartsLocBean loc = locBeans.get(i);
            if (!TextUtils.isEmpty(loc.getParts_model_id()) && loc.getParts_model_id().equals(modelId)) {
                return i;
            }
        }
        return -1;
    }

    private int getLeafIndex(PartBean bean) {
        // Uses the same test for a chain as buildLeafLocBean, so the lookup checks whichever field
        // the leaf id was stored in: c_parts_id when there is a chain, otherwise parts_id with an
        // empty c_parts_id.
        boolean hasChain = isSearch
                ? (bean.getP_parts_list() != null && bean.getP_parts_list().size() > 0)
                : (crumbsPath.size() > 0);
        for (int i = 0; i < locBeans.size(); i++) {
            PartsLocBean loc = locBeans.get(i);
            // Model entries are skipped, so a leaf never matches a model that has the same id.
            if (!TextUtils.isEmpty(loc.getParts_model_id())) continue;
            if (hasChain) {
                if (bean.getId().equals(loc.getC_parts_id())) return i;
            } else {
                if (TextUtils.isEmpty(loc.getC_parts_id()) && bean.getId().equals(loc.getParts_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Recomputes every visible tick from locBeans after a change; drillable categories are never
     * shown as checked.
     */
    private void refreshCheckedStates() {
        List<PartBean> list = multiAdapter.getList();
        if (list == null) return;
        for (PartBean b : list) {
            if (b.isModel()) {
                b.setCheck(getModelIndex(b.getId()) != -1);
            } else if (b.getChildren_count() > 0 || b.getModel_count() > 0) {
                b.setCheck(false);
            } else {
                b.setCheck(getLeafIndex(b) != -1);
            }
        }
        multiAdapter.notifyDataSetChanged();
    }

    /**
     * Applied to each incoming page before it reaches the adapter, so each new item is shown with
     * the right tick.
     */
    private void checkModelChecked(List<PartBean> list) {
        for (PartBean b : list) {
            b.setCheck(getModelIndex(b.getId()) != -1);
        }
    }

    private void checkLeafChecked(List<PartBean> list) {
        for (PartBean b : list) {
            if (b.getChildren_count() > 0 || b.getModel_count() > 0) {
                b.setCheck(false);
            } else {
                b.setCheck(getLeafIndex(b) != -1);
            }
        }
    }

    /**
     * Search results can mix models and categories, so the same three-way rule as
     * refreshCheckedStates is used.
     */
    private void checkSearchChecked(List<PartBean> list) {
        for (PartBean b : list) {
            if (b.isModel()) {
                b.setCheck(getModelIndex(b.getId()) != -1);
            } else if (b.getChildren_count() > 0 || b.getModel_count() > 0) {
                b.setCheck(false);
            } else {
                b.setCheck(getLeafIndex(b) != -1);
            }
        }
    }

    // =========================================================================
    // 属性面板（仅选中型号时铺开）
    // =========================================================================

    private void getAttribute() {
        Map<String, String> params = new HashMap<>();
        // Uses the same company fallback as getCommonParams, but sends no user_id or is_apply.
        params.put("company_id", TextUtils.isEmpty(server_company_id) ? UserUtils.getCompanyId(_mActivity) : server_company_id);
        GET("DEVICE_PARTSATTRIBUTE", params, PartAttributeListBean.class, new ResultCallback<PartAttributeListBean>() {
            @Override
            public void onSuccess(PartAttributeListBean result) {
                // On failure or an empty result, attributeList stays an empty list and the panel
                // never opens.
                if (result != null && result.getList() != null) {
                    attributeList = result.getList();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                SelectPartsMultiFragment.this.onError(throwable);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                SelectPartsMultiFragment.this.onError(errorCode, msg);
            }
        });
    }

    private void initAttributePanel() {
        // The panel is a third of the screen wide and starts shifted right by its own width,
        // off-screen. Example: on a screen 1080 px wide it is 360 px wide with translationX 360,
        // and attrUpAnim moves it from 360 to 0.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int rotationWidth = screenWidth / 3;

        attrPanel = new LinearLayout(_mActivity);
        attrPanel.setOrientation(LinearLayout.HORIZONTAL);
        attrPanel.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.white));

        FrameLayout.LayoutParams personListParams = new FrameLayout.LayoutParams(rotationWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        personListParams.gravity = Gravity.END;
        attrPanel.setLayoutParams(personListParams);

        View lineView = new View(_mActivity);
        lineView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.fragment_bg));
        // A 1 px strip on the panel's left edge separates it from the list.
        attrPanel.addView(lineView, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = new RecyclerView(_mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attrPanel.addView(recyclerView);
        attrAdapter = new SelectPartRightAdapter(_mActivity, null);
        recyclerView.setAdapter(attrAdapter);
        attrAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object object, List list) {
                // Attributes are single-choice: the tapped one flips and all others are cleared.
                // Example: tapping an already ticked attribute unticks it, and the target then
                // gets null.
                List<PartAttributeBean> l = attrAdapter.getList();
                if (l == null || position >= l.size()) return;
                l.get(position).setCheck(!l.get(position).isCheck());
                for (int i = 0; i < l.size(); i++) {
                    if (i != position) l.get(i).setCheck(false);
                }
                if (attrTargetLoc != null) {
                    // The attribute object from attributeList is stored on the entry itself.
                    attrTargetLoc.setPartAttributeBean(l.get(position).isCheck() ? l.get(position) : null);
                }
                attrAdapter.notifyDataSetChanged();
            }
        });

        // 把属性面板加到 mRecyclerView 的父布局上，使其覆盖在 RecyclerView 上方
        ViewGroup contentParent = (ViewGroup) mRecyclerView.getParent();
        contentParent.addView(attrPanel);
        // The panel starts at its hidden offset, which matches the starting value of attrUpAnim.
        attrPanel.setTranslationX(rotationWidth);
        attrUpAnim = ObjectAnimator.ofFloat(attrPanel, "translationX", rotationWidth, 0f);
        attrDownAnim = ObjectAnimator.ofFloat(attrPanel, "translationX", 0f, rotationWidth);
        attrUpAnim.setDuration(300);
        attrDownAnim.setDuration(300);
    }

    private void showAttrPanel(PartsLocBean target) {
        // With no attributes loaded nothing happens, not even a change of target.
        if (attrAdapter != null && attributeList.size() > 0) {
            attrTargetLoc = target;
            // Check flags are cleared so each newly selected model starts with no attribute
            // ticked; while the panel is already open, only the target and the list change and no
            // animation runs.
            for (PartAttributeBean b : attributeList) b.setCheck(false);
            attrAdapter.setList(attributeList);
            if (!attrShowing) {
                attrShowing = true;
                // The opposite animation is cancelled first, so the two do not fight over
                // translationX.
                attrDownAnim.cancel();
                attrUpAnim.start();
            }
        }
    }

    private void hideAttrPanel() {
        // The target is cleared even when the panel is already hidden, so no later attribute tap
        // can change an entry.
        attrTargetLoc = null;
        if (attrShowing && attrUpAnim != null) {
            attrShowing = false;
            attrUpAnim.cancel();
            attrDownAnim.start();
        }
    }

    // =========================================================================
    // 底部购物车区
    // =========================================================================

    private void setFoot() {
        footer.setVisibility(View.VISIBLE);
        // Inflated into the footer container; shop shows the count and opens the review dialog,
        // while sub submits.
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.f_botton, footer, true);
        shop = inflate.findViewById(R.id.f_shop);
        TextView sub = inflate.findViewById(R.id.f_sub);
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap from the current selection; it is kept in the
                // field so updataBottomText can update its count.
                partsShopListDialog = new PartsShopListDialog(_mActivity, SelectPartsMultiFragment.this,
                        getBottomList(), getBottomSpannableStringBuilder(getBottomList().size()));
                partsShopListDialog.setOnClick(new PartsShopListDialog.OnClick() {
                    @Override
                    public void onDeleteClick(View view, PartsLocBean bean) {
                        // After a deletion the dialog gets the updated list, and it closes once
                        // nothing is left.
                        delete(bean);
                        partsShopListDialog.setList(getBottomList());
                        if (getBottomList().size() <= 0) {
                            partsShopListDialog.dismiss();
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        sureClick();
                    }
                });
                partsShopListDialog.show();
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection is not submitted, and the tip's wording depends on the sync
                // flag.
                if (getBottomList().size() <= 0) {
                    String tip = sync ? "请选择备件型号" : "请选择备件";
                    showErrorTip(tip);
                } else {
                    sureClick();
                }
            }
        });
    }

    private void updataBottomText() {
        // Updates both the footer and any dialog already created, so their counts match.
        SpannableStringBuilder builder = getBottomSpannableStringBuilder(getBottomList().size());
        shop.setText(builder);
        if (partsShopListDialog != null) {
            partsShopListDialog.setShopText(builder);
        }
    }

    private void sureClick() {
        // 有该权限时，所有选中备件必须都选了型号
        if (App.getPermission().checkPermissionSing(company_id, 630)) {
            if (checkAllPartHaveModel()) {
                // getBottomList hands over the live locBeans list itself.
                start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
            } else {
                showErrorTip("请选择备件型号");
            }
        } else {
            start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
        }
    }

    /**
     * 判断有没有备件没有选型号
     *
     * @return true-所有备件都选了型号，false-有备件没有选型号或未选任何备件
     */
    private boolean checkAllPartHaveModel() {
        // Any entry without a model id fails the check; an empty selection also returns false.
        for (PartsLocBean item : locBeans) {
            if (TextUtils.isEmpty(item.getParts_model_id())) {
                return false;
            }
        }
        return !locBeans.isEmpty();
    }

    /**
     * Runs on every footer update and submission, so each entry's preset price is reset to its
     * unit price every time.
     */
    private List<PartsLocBean> getBottomList() {
        // 以单价作为每个选中项的预设价格
        for (PartsLocBean item : locBeans) {
            item.setPreset_price_num(item.getParts_unit_price());
        }
        return locBeans;
    }

    private void delete(PartsLocBean bean) {
        // Deleting the current attribute target closes the panel first.
        if (attrTargetLoc == bean) hideAttrPanel();
        if (TextUtils.isEmpty(bean.getParts_model_id())) {
            // 叶子节点：按 c_parts_id + parts_id 精准匹配移除
            if (!TextUtils.isEmpty(bean.getC_parts_id())) {
                for (int i = locBeans.size() - 1; i >= 0; i--) {
                    PartsLocBean loc = locBeans.get(i);
                    // Both c_parts_id and parts_id must match, and only the first match found from
                    // the end is removed.
                    if (TextUtils.isEmpty(loc.getParts_model_id())
                            && bean.getC_parts_id().equals(loc.getC_parts_id())
                            && bean.getParts_id() != null && bean.getParts_id().equals(loc.getParts_id())) {
                        locBeans.remove(i);
                        break;
                    }
                }
            } else {
                // A top-level leaf has no c_parts_id, so it is matched by parts_id among entries
                // that have neither a model id nor a c_parts_id.
                for (int i = locBeans.size() - 1; i >= 0; i--) {
                    PartsLocBean loc = locBeans.get(i);
                    if (TextUtils.isEmpty(loc.getParts_model_id())
                            && TextUtils.isEmpty(loc.getC_parts_id())
                            && bean.getParts_id() != null && bean.getParts_id().equals(loc.getParts_id())) {
                        locBeans.remove(i);
                        break;
                    }
                }
            }
        } else {
            // 型号节点：删除对应型号配置
            int idx = getModelIndex(bean.getParts_model_id());
            // Models are removed by model id, following the same rule as toggleModel.
            if (idx != -1) locBeans.remove(idx);
        }
        // Visible ticks and the count are refreshed so the list and footer match the shortened
        // selection.
        refreshCheckedStates();
        updataBottomText();
    }

    /**
     * Example with num 3: tips is "已选择3" (length 4) and text is "已选择3项" (length 5); the first span
     * covers 0 to 3, "已选择", at 15 sp, and the second covers 3 to 4, "3", at 18 sp.
     */
    protected SpannableStringBuilder getBottomSpannableStringBuilder(int num) {
        String tips = "已选择" + String.valueOf(num);
        String text = tips + "项";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, tips.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), tips.length() - 1, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    // =========================================================================
    // 通用
    // =========================================================================

    private Map<String, String> getCommonParams() {
        // Every list and search request starts from these parameters; is_apply is sent only when
        // the fragment was created with isApply true.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", TextUtils.isEmpty(server_company_id) ? UserUtils.getCompanyId(_mActivity) : server_company_id);
        params.put("user_id", UserUtils.getUserId(_mActivity));
        if (is_apply) params.put("is_apply", "1");
        return params;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
