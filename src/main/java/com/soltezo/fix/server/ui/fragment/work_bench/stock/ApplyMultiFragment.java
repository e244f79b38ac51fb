/*
 * Drives a spare-parts requisition screen where the user browses a category tree through a
 * breadcrumb bar, or searches by category name, name or model, then picks models into a selection
 * and submits it. Browsing keeps parts_id, crumbsPath and the has-children/has-models flags in
 * step with the breadcrumb bar. reloadLevel and onLoadMore read category pages first and model
 * pages after them into one adapter list. Search mode uses a single paged query instead;
 * crumbClick, drillFromSearch and clearSearch leave it through exitSearchMode. Picks go through
 * StockDialog into selectedList, deduplicated by id, and syncRowStates copies their requisition
 * fields back onto visible model rows after each load or edit, while the footer shows the summed
 * quantity and posts the whole selection.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.StockMultiAdapter;
import com.soltezo.fix.server.adapter.StockShopAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.InoutTypeListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.InoutTypeBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsParentBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.StockDialog;
import com.soltezo.fix.server.ui.view.dialog.StockShopListDialog;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 备件申领页：面包屑多级分类浏览、按类名称/名称/型号搜索、点型号弹出申领对话框、已选列表、确认申领。
 * 分类与型号分别分页；已选跨层级保留。
 */
public class ApplyMultiFragment extends BaseRefreshListFragment {

    /**
     * Parallel to SEARCH_TYPE_VALUE: label i is shown in the picker and value i is sent as
     * search_type, so both arrays must keep the same length and order; the default searchType of 1
     * matches label 0.
     */
    private static final String[] SEARCH_TYPE = {"类名称", "名称", "型号"};
    private static final int[] SEARCH_TYPE_VALUE = {1, 11, 2};

    private StockMultiAdapter multiAdapter;
    private BreadcrumbLayout breadcrumbLayout;

    private TextView searchTextView;
    private ClearEditText clearEditText;
    private TextView searchBtn;
    private ProductPickerWheelView typePop;

    private TextView shop;
    private StockShopListDialog stockShopListDialog;

    // 浏览导航态
    private String parts_id = "0";
    /**
     * Ancestors of the current level with the root excluded; entry i matches breadcrumb i+1,
     * because crumb 0 is always the "全部" root. In browse mode this list becomes a picked model's
     * category chain in fillModelChain.
     */
    private List<PartsParentBean> crumbsPath = new ArrayList<>();
    /**
     * These flags choose what reloadLevel and onLoadMore request; the root starts with categories
     * only, and a drilled node sets them from its children_count and model_count.
     */
    private boolean curHasChildren = true;
    private boolean curHasModels = false;
    // 双分页
    private int catPage = 1, catPageCount = 1;
    /**
     * modelPageCount starts at 0 so that onLoadMore never asks for model pages before model page 1
     * has reported a page count.
     */
    private int modelPage = 1, modelPageCount = 0;

    // 已选（按 id 去重）
    private List<PartBean> selectedList = new ArrayList<>();
    // 搜索态
    private int searchType = 1;
    /**
     * The trimmed query is kept here so later pages of the same search reuse it; exitSearchMode
     * clears it.
     */
    private String searchName = "";
    /**
     * Chooses between getSearchData and category/model browsing in onRefresh and onLoadMore,
     * decides whether a clicked category re-roots the breadcrumbs, and decides where a model's
     * category chain comes from.
     */
    private boolean isSearch = false;
    private boolean clearingSearch = false;   // 程序清空搜索框时屏蔽文本变化回调
    private boolean resettingCrumbs = false;  // 重置面包屑期间屏蔽回调，避免误触下钻
    // 系统业务类型（跨级共用）
    private List<InoutTypeBean> inoutTypeList = null;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments.
     */
    public static ApplyMultiFragment newInstance() {
        Bundle args = new Bundle();
        ApplyMultiFragment fragment = new ApplyMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds the header, breadcrumb bar, footer and list, then starts the business-type request
     * and triggers the first refresh, which reaches reloadLevel at the root. setFoot must run
     * before refreshBottom, because refreshBottom writes into the shop view that setFoot creates.
     */
    @Override
    protected void initData() {
        mToolbar.setTitle("备件申领");

        setSearchHeader();

        breadcrumbLayout = setBreadcrumbLayoutHeader();
        // The root crumb carries no tag; crumbClick treats position 0 as the root and never reads
        // its tag.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // 重置面包屑期间不响应，避免 addCrumb 反触发回调误下钻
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

        multiAdapter = new StockMultiAdapter(_mActivity, null, BaseStockListFragment.STOCK_TYPE.APPLY);
        setAdapter(multiAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        multiAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, List list) {
                PartBean bean = (PartBean) data;
                if (bean == null) return;
                if (bean.isModel()) {
                    onModelClick(bean);
                } else {
                    // A category with neither children nor models would reload into an empty
                    // level, so the click is stopped here with a tip.
                    if (bean.getChildren_count() <= 0 && bean.getModel_count() <= 0) {
                        showErrorTip("此分类下没有型号");
                        return;
                    }
                    // Search results have no breadcrumb trail behind them, so drilling from a
                    // result first rebuilds the trail from the node's own ancestor list.
                    if (isSearch) {
                        drillFromSearch(bean);
                    } else {
                        drillTo(bean);
                    }
                }
            }
        });

        // This runs alongside the list load; until it returns, inoutTypeList is null and is passed
        // as null to any StockDialog opened in the meantime.
        getInoutType();

        // Shows the starting total of 0 while selectedList is still empty.
        refreshBottom();

        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    // ===================== 浏览导航 =====================

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts whichever mode is active: search keeps its current term, and
        // browsing reloads the current level from its first page.
        if (isSearch) {
            getSearchData();
        } else {
            reloadLevel();
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        if (isSearch) {
            getSearchData();
            return;
        }
        // Categories are read to the end before models. Example: a level with 2 category pages and
        // 3 model pages reads category 1 on refresh; the first load-more reads category 2, which
        // chains into model 1; the next two read models 2 and 3, after which finishLevelLoad turns
        // load-more off.
        if (curHasChildren && catPage < catPageCount) {
            catPage++;
            getCatPage();
        } else if (curHasModels && modelPage < modelPageCount) {
            modelPage++;
            getModelPage();
        } else {
            // Reached when a load-more call arrives with neither kind having unread pages.
            loadMoreEnabled(false);
            close();
        }
    }

    /**
     * 重载当前层：清空列表，有子分类先拉分类首页，否则拉型号首页。
     */
    private void reloadLevel() {
        // Counters are reset before the fetch so that page 1 replaces the list; a modelPageCount
        // of 0 marks model paging as not yet started.
        catPage = 1;
        modelPage = 1;
        catPageCount = 1;
        modelPageCount = 0;
        multiAdapter.setList(null);
        showNullView(false);
        // A level with both kinds starts with categories; getCatPage chains into the models when
        // its last page arrives.
        if (curHasChildren) {
            getCatPage();
        } else if (curHasModels) {
            getModelPage();
        } else {
            // Neither flag is set, so there is nothing to request and the empty view is shown at
            // once.
            showNullView(true);
            close();
        }
    }

    /**
     * Loads one page of the child categories of parts_id, which is sent as parts_pid, with child
     * counts so that rows can be drilled into or rejected in the click handler.
     */
    private void getCatPage() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", "0");
        params.put("parts_pid", parts_id);
        params.put("is_search_parts", "1");
        params.put("is_need_child_count", "1");
        GET("DEVICE_PARTS_V2", params, catPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                if (bean != null) {
                    // A missing or non-positive page count is treated as a single page, which
                    // keeps the load-more check false.
                    catPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                }
                List<PartBean> list = (bean != null && bean.getList() != null) ? bean.getList() : new ArrayList<PartBean>();
                for (PartBean part : list) {
                    part.setIsModel(false);
                }
                // Page 1 replaces the list because category rows always come first in a level;
                // later pages append after the earlier ones.
                if (catPage == 1) {
                    multiAdapter.setList(list);
                } else {
                    multiAdapter.addList(list);
                }
                syncRowStates();
                // On a level that has both kinds, the last category page chains straight into
                // model page 1. Later model pages come only from onLoadMore once every category
                // page has been read.
                if (curHasModels && catPage >= catPageCount) {
                    // 分类页读完再衔接型号页，由 finishLevelLoad 收尾
                    getModelPage();
                } else {
                    finishLevelLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplyMultiFragment.this.onError(e);
                // Steps back so the next load-more asks for the same page again; page 1 is never
                // lowered.
                if (catPage > 1) catPage--;
                close();
            }

            @Override
            public void onFail(int code, String message) {
                ApplyMultiFragment.this.onError(code, message);
                if (catPage > 1) catPage--;
                close();
            }
        });
    }

    /**
     * Loads one page of models directly under parts_id; here parts_id is sent as the node itself
     * with is_search_parts 2, not as a parent id as in the category request.
     */
    private void getModelPage() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", parts_id);
        params.put("is_search_parts", "2");
        params.put("is_serial_number_empty", "2");
        GET("DEVICE_PARTS_V2", params, modelPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                if (bean != null) {
                    modelPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                }
                List<PartBean> list = (bean != null && bean.getList() != null) ? bean.getList() : new ArrayList<PartBean>();
                for (PartBean part : list) {
                    part.setIsModel(true);
                }
                // Always appends, because model rows follow every category row, and reloadLevel
                // has already emptied the list when models are the first thing loaded.
                multiAdapter.addList(list);
                syncRowStates();
                finishLevelLoad();
            }

            @Override
            public void onError(Throwable e) {
                ApplyMultiFragment.this.onError(e);
                // As with categories, a failed page is asked for again on the next load-more, and
                // modelPage 1 is kept.
                if (modelPage > 1) modelPage--;
                close();
            }

            @Override
            public void onFail(int code, String message) {
                ApplyMultiFragment.this.onError(code, message);
                if (modelPage > 1) modelPage--;
                close();
            }
        });
    }

    private void finishLevelLoad() {
        // Load-more stays on while either kind still has unread pages; the empty view depends on
        // the whole list, not on the last page.
        boolean more = (curHasChildren && catPage < catPageCount) || (curHasModels && modelPage < modelPageCount);
        loadMoreEnabled(more);
        showNullView(multiAdapter.getList() == null || multiAdapter.getList().size() <= 0);
        close();
    }

    /**
     * Enters a child level: parts_id and the flags come from the node's counts, and the node is
     * stored as the crumb's tag so that crumbClick can restore this level later.
     */
    private void drillTo(PartBean node) {
        parts_id = node.getId();
        curHasChildren = node.getChildren_count() > 0;
        curHasModels = node.getModel_count() > 0;
        // 同步面包屑：crumbsPath 与 breadcrumbLayout 一一对应
        PartsParentBean pathItem = new PartsParentBean(node.getId(), node.getName());
        crumbsPath.add(pathItem);
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(node.getName()).setTag(node));
        // 重载
        reloadLevel();
    }

    /**
     * 搜索结果点一个带 p_parts_list 的分类节点：按 p_parts_list 重置面包屑，再对该节点下钻。
     */
    private void drillFromSearch(PartBean node) {
        // The guard wraps the reset so that selection events raised by removing and re-adding
        // crumbs do not reach crumbClick.
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        List<PartsParentBean> plist = node.getP_parts_list();
        if (plist != null) {
            for (PartsParentBean p : plist) {
                PartBean pBean = new PartBean();
                pBean.setId(p.getId());
                pBean.setName(p.getName());
                // p_parts_list carries no real counts, so both are set to 1; clicking one of these
                // ancestor crumbs later loads both categories and models for it.
                pBean.setChildren_count(1);
                pBean.setModel_count(1);
                crumbsPath.add(p);
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(p.getName()).setTag(pBean));
            }
        }
        // Search is left before drilling so that the reload in drillTo takes the browsing branch
        // and model chains come from crumbsPath.
        exitSearchMode();
        // 对 node 本身下钻（drillTo 会再把 node 加进面包屑）
        drillTo(node);
    }

    /**
     * 工具栏返回：有多级 → 退一级；根级 → 交给父类处理。
     */
    @Override
    protected void onToolbarBackClick() {
        // Selecting the second-to-last crumb goes through the listener set in initData, which
        // calls crumbClick and reloads that level.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            BreadcrumbLayout.Breadcrumb parent = breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2);
            parent.select();
        } else {
            super.onToolbarBackClick();
        }
    }

    /**
     * Rebuilds the navigation state from the tags of crumbs 1..pos. Example: crumbs 全部/A/B/C and a
     * click on B (pos 2) leave crumbsPath as [A, B] and parts_id as B's id; a reselect of the
     * current crumb simply reloads it.
     */
    private void crumbClick(BreadcrumbLayout.Breadcrumb crumb) {
        // Leaves search first so that the reload below takes the browsing branch.
        exitSearchMode();
        int pos = crumb.getPosition();
        crumbsPath.clear();
        if (pos <= 0) {
            // 回根
            parts_id = "0";
            curHasChildren = true;
            curHasModels = false;
        } else {
            // 还原路径：取位置 1..pos 的面包屑节点
            for (int i = 1; i <= pos; i++) {
                BreadcrumbLayout.Breadcrumb cb = breadcrumbLayout.getCrumbAt(i);
                PartBean node = (PartBean) cb.getTag();
                if (node != null) {
                    PartsParentBean p = new PartsParentBean(node.getId(), node.getName());
                    crumbsPath.add(p);
                }
            }
            PartBean cur = (PartBean) crumb.getTag();
            // An untagged crumb above position 0 falls back to the root id with both flags false,
            // so reloadLevel shows the empty view.
            parts_id = cur != null ? cur.getId() : "0";
            curHasChildren = cur != null && cur.getChildren_count() > 0;
            curHasModels = cur != null && cur.getModel_count() > 0;
        }
        reloadLevel();
    }

    // ===================== 搜索 =====================

    private void setSearchHeader() {
        header.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        searchTextView = view.findViewById(R.id.search_type);
        clearEditText = view.findViewById(R.id.search_edit);
        searchBtn = view.findViewById(R.id.search_btn);

        initSearchTypePop();

        searchTextView.setText(SEARCH_TYPE[0]);

        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePop.show();
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        // The keyboard search action runs the same search as the button and consumes the event;
        // other actions pass through.
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String text) {
                // 清空搜索框退回浏览态（程序 setText("") 已被 clearingSearch 标志拦截避免死循环）
                if (TextUtils.isEmpty(text) && !clearingSearch) {
                    clearSearch();
                }
            }
        });

        clearEditText.setClearClick(new ClearEditText.ClearClick() {
            @Override
            public void clearClick() {
                // The clear button returns to root browsing, and also drops focus and hides the
                // soft keyboard.
                clearSearch();
                clearEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
            }
        });
    }

    /**
     * 搜索类型选择器（类名称/名称/型号），值分别为 1/11/2。
     */
    public void initSearchTypePop() {
        // Picker items are built in array order, so the initial index 0 matches the default
        // searchType of 1 and the label set below.
        List<OrderTypeBean> list = new ArrayList<>();
        for (int i = 0; i < SEARCH_TYPE.length; i++) {
            OrderTypeBean b = new OrderTypeBean();
            b.setName(SEARCH_TYPE[i]);
            b.setOrdertype(SEARCH_TYPE_VALUE[i]);
            list.add(b);
        }
        typePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, list, 0);
        typePop.setTitle("请选搜索类型");
        typePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                // 列表值回传 SEARCH_TYPE_VALUE 为 1/11/2
                searchType = bean.getOrdertype();
                searchTextView.setText(bean.getName());
            }
        });
    }

    /**
     * Empty or whitespace-only input is ignored and leaves the current mode unchanged. A new
     * search always starts at page 1 and resets the breadcrumb bar to the root only, while
     * selectedList is kept.
     */
    private void search() {
        searchName = clearEditText.getText().toString().trim();
        if (TextUtils.isEmpty(searchName)) return;
        isSearch = true;
        // 重置"全部"（屏蔽回调防误下钻），不清已选
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        // page is the inherited pager that getSearchData uses; the browse counters are separate
        // and keep their values.
        page = 1;
        multiAdapter.setList(null);
        // 搜索词传给适配器
        multiAdapter.setSelectNameStr(searchName);
        showNullView(false);
        getSearchData();
    }

    /**
     * One request serves all three search types, with the chosen search_type sent alongside the
     * term. Rows are flagged as models only for value 2, so category results stay drillable and
     * model results open the requisition dialog.
     */
    private void getSearchData() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", "0");
        params.put("is_need_child_count", "1");
        params.put("search_type", String.valueOf(searchType));
        params.put("name", searchName);
        GET("DEVICE_SEARCH_TYPE", params, page, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                List<PartBean> list = (bean != null && bean.getList() != null) ? bean.getList() : new ArrayList<PartBean>();
                for (PartBean part : list) {
                    part.setIsModel(searchType == 2);
                }
                if (page == 1) {
                    multiAdapter.setList(list);
                } else {
                    multiAdapter.addList(list);
                }
                syncRowStates();
                // A null response counts as one page; search paging goes through the inherited
                // page count, unlike browsing, which uses finishLevelLoad.
                setPageCount(bean != null ? bean.getPage_count() : 1);
                // The empty view follows the size of this page only.
                showNullView(list.size() <= 0);
                close();
            }

            @Override
            public void onError(Throwable e) {
                ApplyMultiFragment.this.onError(e);
                // Same retry rule as the browse pages: a failed page is stepped back, and page 1
                // is kept.
                if (page > 1) page--;
                close();
            }

            @Override
            public void onFail(int code, String message) {
                ApplyMultiFragment.this.onError(code, message);
                if (page > 1) page--;
                close();
            }
        });
    }

    /**
     * 退出搜索（不动面包屑/已选），用于面包屑点击 / 下钻 / 清空搜索。
     */
    private void exitSearchMode() {
        // Leaves the breadcrumbs and the list as they are; callers reload afterwards. The
        // clearingSearch flag is set only around setText, so a user who empties the field still
        // reaches clearSearch.
        isSearch = false;
        searchName = "";
        multiAdapter.setSelectNameStr("");
        clearingSearch = true;
        clearEditText.setText("");
        clearingSearch = false;
    }

    /**
     * 清空搜索：退出搜索态，重置面包屑到「全部」，回到根级浏览；不动 selectedList。
     */
    private void clearSearch() {
        // Unlike exitSearchMode alone, this also returns to the root: it resets the breadcrumbs
        // under the guard and the root navigation state, then reloads from the first category
        // page.
        exitSearchMode();
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        parts_id = "0";
        curHasChildren = true;
        curHasModels = false;
        page = 1;
        multiAdapter.setList(null);
        showNullView(false);
        reloadLevel();
    }

    // ===================== 领用 =====================

    private void onModelClick(PartBean bean) {
        // The chain is filled before the dialog sees the bean, so the category fields it carries
        // depend on whether the model was reached by browsing or by searching.
        fillModelChain(bean);
        StockDialog dialog = new StockDialog(_mActivity, this, bean, inoutTypeList, BaseStockListFragment.STOCK_TYPE.APPLY);
        dialog.setOnChoiceClick(new StockDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, PartBean data) {
                // 按 id 去重入已选（跨级叠加）
                if (getDataInSelectedListPosition(data) == -1) {
                    // The lookup above replaces an existing entry with the same id by moving data
                    // to the end, so this add runs only for new ids; either way the list ends up
                    // holding data once.
                    selectedList.add(data);
                }
                // Copies the new quantity onto the visible row and updates the footer total.
                syncRowStates();
                refreshBottom();
            }
        });
        dialog.show();
    }

    /**
     * 把当前分类链填进型号的 spare_parts_id/spare_parts_name/p_parts_list/c_parts_id/c_parts_name。
     */
    private void fillModelChain(PartBean bean) {
        // Example: chain [A, B, C] gives spare_parts A, c_parts C and the whole chain as
        // p_parts_list; chain [A] clears c_parts; an empty chain, as for a model at the root,
        // leaves all five fields as they were.
        List<PartsParentBean> chain = getCurrentChain(bean);
        if (chain.size() > 0) {
            bean.setSpare_parts_id(chain.get(0).getId());
            bean.setSpare_parts_name(chain.get(0).getName());
            bean.setP_parts_list(chain);
            if (chain.size() > 1) {
                PartsParentBean cBean = chain.get(chain.size() - 1);
                bean.setC_parts_id(cBean.getId());
                bean.setC_parts_name(cBean.getName());
            } else {
                bean.setC_parts_id(null);
                bean.setC_parts_name(null);
            }
        }
    }

    /**
     * 链两态：浏览态 = crumbsPath（不含"全部"）；查询态 = 型号自带的 p_parts_list。
     */
    private List<PartsParentBean> getCurrentChain(PartBean bean) {
        // Returns a new list in both modes, so the bean never holds crumbsPath itself, which later
        // navigation clears and refills.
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
     * 把 selectedList 中的申领信息回填到已加载的型号行；未选中的行 apply_num 置 null。
     */
    private void syncRowStates() {
        // For each model row it scans selectedList for the same non-null id and copies the
        // quantity, the remark and the business-type fields. A row with no match only has its
        // apply_num cleared, and category rows are skipped entirely.
        List<PartBean> list = multiAdapter.getList();
        if (list == null) return;
        for (PartBean row : list) {
            if (!row.isModel()) continue;
            PartBean matchedItem = null;
            for (PartBean sel : selectedList) {
                if (sel.getId() != null && sel.getId().equals(row.getId())) {
                    matchedItem = sel;
                    break;
                }
            }
            if (matchedItem != null) {
                row.setApply_num(matchedItem.getApply_num());
                row.setApply_remark(matchedItem.getApply_remark());
                row.setInout_type(matchedItem.getInout_type());
                row.setInout_type_id(matchedItem.getInout_type_id());
                row.setInout_type_name(matchedItem.getInout_type_name());
                row.setInoutTypeBean(matchedItem.getInoutTypeBean());
                row.setBackType(matchedItem.getBackType());
            } else {
                row.setApply_num(null);
            }
        }
        multiAdapter.notifyDataSetChanged();
    }

    /**
     * Returns -1 when no entry has data's id. Otherwise it removes that entry, appends data at the
     * end and returns the old index. Example: [X, Y] with X' gives [Y, X'] and 0. Callers rely on
     * this side effect to update an existing pick.
     */
    protected int getDataInSelectedListPosition(PartBean data) {
        if (selectedList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(data.getId())) {
                selectedList.remove(i);
                selectedList.add(data);
                return i;
            }
        }
        return -1;
    }

    private void setFoot() {
        // The shop label opens the selection dialog, and the sub button submits directly.
        footer.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.f_botton, footer, true);
        shop = view.findViewById(R.id.f_shop);
        TextView sub = view.findViewById(R.id.f_sub);
        sub.setText("确认申领");

        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopClick();
            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockApply();
            }
        });
    }

    /**
     * 点底部 "已选择N项" 打开已选列表对话框。
     */
    private void onShopClick() {
        // An empty selection shows a tip instead of opening the dialog.
        if (selectedList == null || selectedList.size() <= 0) {
            showErrorTip("请先选择备件");
            return;
        }
        // The dialog gets its own copy; its edits come back through onDataChange and onDataDelete,
        // which adopt the dialog's list as selectedList.
        List<PartBean> beans = new ArrayList<>();
        beans.addAll(selectedList);
        stockShopListDialog = new StockShopListDialog(_mActivity, this, beans, getBottomSpannableStringBuilder(), BaseStockListFragment.STOCK_TYPE.APPLY);
        stockShopListDialog.show();
        stockShopListDialog.setChangeData(new StockShopListDialog.ChangeData() {
            @Override
            public void onDataChange(StockShopAdapter adapter, List<PartBean> beans, PartBean data, int position) {
                ApplyMultiFragment.this.onDataChange(adapter, beans, data, position);
            }

            @Override
            public void onDelete(StockShopAdapter adapter, List<PartBean> beans, PartBean data, int position) {
                ApplyMultiFragment.this.onDataDelete(adapter, beans, data, position);
            }

            @Override
            public void onSub(View view) {
                // Submitting from the dialog takes the same path as the footer button.
                ApplyMultiFragment.this.stockApply();
            }
        });
    }

    protected void onDataDelete(StockShopAdapter adapter, List<PartBean> beans, PartBean data, int position) {
        // Takes over the dialog's list instead of removing by position, then refreshes the dialog
        // total, the rows and the footer in that order.
        selectedList = beans;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());
        syncRowStates();
        refreshBottom();
    }

    protected void onDataChange(StockShopAdapter adapter, List<PartBean> beans, PartBean data, int position) {
        selectedList = beans;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());
        syncRowStates();
        refreshBottom();
    }

    /**
     * "已选择N项"：N = 已选备件申领数量之和。
     */
    protected SpannableStringBuilder getBottomSpannableStringBuilder() {
        // Builds "已选择N项" with a 15sp span from index 0 and an 18sp span from the last character of
        // the prefix up to, but not including, 项. Example: a sum of 3 gives "已选择3项", where "已选择"
        // is 15sp and "3" is 18sp.
        String name1 = "已选择";
        String sum = String.valueOf(getSumPart());
        String prefix = name1 + sum;
        String text = prefix + "项";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15, true), 0, prefix.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), prefix.length() - 1, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    protected void refreshBottom() {
        shop.setText(getBottomSpannableStringBuilder());
    }

    protected int getSumPart() {
        int sum = 0;
        if (selectedList != null && selectedList.size() != 0) {
            for (PartBean bean : selectedList) {
                // Adds up the apply_num of each pick, so two picks with quantities 2 and 3 show 5
                // rather than 2.
                sum += Integer.valueOf(bean.getApply_num()).intValue();
            }
        }
        return sum;
    }

    /**
     * 确认申领：提交已选备件，成功后返回。
     */
    protected void stockApply() {
        if (selectedList == null || selectedList.size() <= 0) {
            showErrorTip("请先选择备件");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        // The whole selection is converted and sent as one JSON string under the parts key.
        params.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStock(selectedList)));
        Loader.POST("STOCKINOUT_ADDSTOCKAPPLYINOUT", params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        ApplyMultiFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        // Type 0 pops this screen, type 1 shows the server code and message, and
                        // any other type only hides the loading indicator.
                        switch (netReturnBean.getType()) {
                            case 0:
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                ApplyMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }
                });
    }

    /**
     * 获取出入库业务类型：type=1, source_type=5, is_in_return=0, is_out_check=0。
     */
    public void getInoutType() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("type", "1");
        params.put("source_type", "5");
        params.put("is_in_return", "0");
        params.put("is_out_check", "0");
        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", params)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        ApplyMultiFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        switch (netReturnBean.getType()) {
                            case 0:
                                // The parsed list is kept for every later StockDialog; a null
                                // parse leaves the previous value in place.
                                InoutTypeListBean bean = JSONObject.parseObject(netReturnBean.getJson(), InoutTypeListBean.class);
                                if (bean != null) {
                                    inoutTypeList = bean.getList();
                                }
                                break;
                            case 1:
                                ApplyMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }
                });
    }

    /**
     * The four identity fields go on every list and search request here; stockApply and
     * getInoutType build the same fields themselves.
     */
    private Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        return params;
    }
}
