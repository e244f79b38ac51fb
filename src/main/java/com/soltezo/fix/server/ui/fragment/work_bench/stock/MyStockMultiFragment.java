/*
 * Browses the user's own spare-part stock as a category tree and lets the user pick models with
 * quantities and submit them as returns to a person or to the company. Browsing, searching and
 * drilling from a breadcrumb all change parts_id, crumbsPath and the two cur flags, then call
 * reloadLevel. reloadLevel pages subcategories first and then models from the same endpoint into
 * one StockMultiAdapter. Chosen models live in selectedList, keyed by id, and syncRowStates copies
 * their apply fields back onto matching rows after every load or edit. submitReturn splits the
 * selection by back type into up to two POSTs, and the screen closes only after both report
 * success.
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
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsParentBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.StockDialog;
import com.soltezo.fix.server.ui.view.dialog.StockShopListDialog;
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
 * 我的库
 * <p>
 * 使用级联结构展示数据：有子分类看子分类，没有子分类看型号
 */

public class MyStockMultiFragment extends BaseRefreshListFragment {

    private TextView shop;
    private StockShopListDialog stockShopListDialog;

    /**
     * Stays "0" at the root crumb. getCatPage sends it as parts_pid to list children, while
     * getModelPage sends it as parts_id to list models.
     */
    private String parts_id = "0";// 当前所在分类（初始为 0 根分类）
    /**
     * Its size sets parts_level: at the root it is empty, so level 1; one drill down makes it 1,
     * so level 2.
     */
    private List<PartsParentBean> crumbsPath = new ArrayList<>();// 面包屑对应的 parts_id 路径，与 BreadcrumbLayout 的 crumb 一一对应（不含「全部」）
    /**
     * Together with curHasModels this picks the endpoints reloadLevel and onLoadMore call. The
     * root starts with children and no models.
     */
    private boolean curHasChildren = true;
    private boolean curHasModels = false;
    private BreadcrumbLayout breadcrumbLayout;
    private StockMultiAdapter multiAdapter;
    private int catPage = 1;// 分类接口页码
    private int catPageCount = 1;
    private int modelPage = 1;// 型号接口页码
    /**
     * Starts at 0, so modelPage (1) < modelPageCount is false until a model page has reported its
     * real count, and load-more skips models until then.
     */
    private int modelPageCount = 0;
    /**
     * Holds at most one entry per model id, because getDataInSelectedListPosition replaces a match
     * instead of appending it. The shop dialog callbacks may swap in a different list instance.
     */
    private List<PartBean> selectedList = new ArrayList<>();
    private String searchName = "";// 搜索相关
    private boolean isSearch = false;// 是否处于搜索结果模式
    private boolean clearingSearch = false;// 防止programmatic setText触发clearSearch
    private boolean resettingCrumbs = false;// 重置面包屑期间忽略面包屑选中回调
    private List<InoutTypeBean> personInoutType;
    private List<InoutTypeBean> companyInoutType;
    /**
     * These two flags let checkFinish leave the screen only when both return requests are done.
     * submitReturn sets a flag to true up front when its group is empty.
     */
    private boolean returnPersonFinish = false;
    private boolean returnCompnayFinish = false;

    /**
     * @return 我的库
     */
    public static MyStockMultiFragment newInstance() {
        Bundle args = new Bundle();
        MyStockMultiFragment fragment = new MyStockMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView searchTextView;
    private ClearEditText clearEditText;
    private TextView searchBtn;

    @Override
    protected void initData() {
        // The order matters here. The footer must exist before refreshBottom writes to the shop
        // TextView, and the adapter must be set before autoRefresh starts the first onRefresh.
        mToolbar.setTitle("我的库");
        setSearchHeader();
        breadcrumbLayout = setBreadcrumbLayoutHeader();
        // The root crumb has no tag, and crumbClick handles position 0 without reading one. Every
        // crumb added later carries a PartBean tag.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // removeAllCrumbs and addCrumb can raise selection callbacks while the crumbs are
                // rebuilt. The flag makes those callbacks return early, so they do not reload a
                // half-built path.
                if (resettingCrumbs) return;
                crumbClick(breadcrumb);
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Tapping the crumb that is already current also reloads, so it works as a refresh
                // of that level.
                if (resettingCrumbs) return;
                crumbClick(breadcrumb);
            }
        });
        setFoot();
        multiAdapter = new StockMultiAdapter(_mActivity, null, BaseStockListFragment.STOCK_TYPE.MY_STOCK);
        setAdapter(multiAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
        mRecyclerView.addItemDecoration(itemDecoration);
        multiAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List list) {
                PartBean item = (PartBean) object;
                if (null == item) return;
                if (item.isModel()) onModelClick(item);
                else {
                    // A category with no children and no models has nothing to show, so it only
                    // shows a tip and the level is not changed.
                    if (item.getChildren_count() <= 0 && item.getModel_count() <= 0) {
                        showErrorTip("此分类下没有型号");
                    } else {
                        if (isSearch) {
                            drillFromSearch(item);
                        } else {
                            drillTo(item);
                        }
                    }
                }
            }
        });
        getPersonInoutType();
        getCompanyInoutType();
        refreshBottom();
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // In search mode the shared base-class page counter is used. In browse mode the separate
        // category and model counters are used.
        if (isSearch) {
            getSearchData();
        } else {
            reloadLevel();
        }
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        if (isSearch) {
            getSearchData();
        } else {
            // Category pages are used up before model pages start. getCatPage chains into
            // getModelPage after the last category page when the level also has models, so the
            // first model page is already loaded by the time category paging ends.
            if (curHasChildren && catPage < catPageCount) {
                catPage += 1;
                getCatPage();
            } else if (curHasModels && modelPage < modelPageCount) {
                modelPage += 1;
                getModelPage();
            } else {
                loadMoreEnabled(false);
                close();
            }
        }
    }

    // --------------------------------
    // 重新加载当前分类层级的数据
    // --------------------------------
    private void reloadLevel() {
        // catPageCount is reset to 1 and modelPageCount to 0 so that finishLevelLoad and
        // onLoadMore ignore counts left over from the previous level until the new responses
        // arrive.
        catPage = 1;
        modelPage = 1;
        catPageCount = 1;
        modelPageCount = 0;
        // The list is cleared before the request so that rows from the old level do not sit under
        // the new breadcrumb while loading.
        multiAdapter.setList(null);
        showNullView(false);
        if (curHasChildren) {
            getCatPage();
        } else if (curHasModels) {
            getModelPage();
        } else {
            showNullView(true);
            close();
        }
    }

    // --------------------------------
    // 获取子分类
    // --------------------------------
    private void getCatPage() {
        Map<String, String> params = getCommonParams();
        // parts_id is fixed to "0" and the current category goes in parts_pid, so this call
        // returns the child categories of parts_id rather than its models.
        params.put("parts_id", "0");
        params.put("parts_pid", parts_id);
        params.put("is_search_parts", "1");
        params.put("is_need_child_count", "1");
        params.put("parts_level", String.valueOf(crumbsPath.size() + 1));
        GET("STOCKINOUT_PERSONSTOCKRECORDLIST", params, catPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                // A missing or non-positive page_count is treated as 1. For example, page_count 0
                // gives catPageCount 1, so load-more stops after this page.
                if (null != bean) catPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                List<PartBean> listData = (null != bean && null != bean.getList()) ? bean.getList() : new ArrayList<>();
                for (PartBean b : listData) {
                    // The same endpoint returns categories and models, so the isModel flag is the
                    // only thing the click handler and syncRowStates use to tell them apart.
                    b.setIsModel(false);
                }
                // Page 1 replaces the list and later pages append. This keeps a pull-to-refresh
                // from duplicating rows.
                if (catPage == 1) multiAdapter.setList(listData);
                else multiAdapter.addList(listData);
                syncRowStates();
                // A level holding both subcategories and models loads the last category page and
                // then model page modelPage in the same pass, so both lists share one refresh.
                // Models are appended after the categories.
                if (curHasModels && catPage >= catPageCount) getModelPage();
                else finishLevelLoad();
            }

            @Override
            public void onError(Throwable throwable) {
                MyStockMultiFragment.this.onError(throwable);
                // The page number is stepped back after a failed load-more so that the next
                // load-more asks for the same page again. Page 1 is never decremented below 1.
                if (catPage > 1) catPage--;
                MyStockMultiFragment.this.close();
            }

            @Override
            public void onFail(int errType, String errMsg) {
                MyStockMultiFragment.this.onError(errType, errMsg);
                if (catPage > 1) catPage--;
                MyStockMultiFragment.this.close();
            }
        });
    }

    // --------------------------------
    // 获取当前分类下的型号
    // --------------------------------
    private void getModelPage() {
        Map<String, String> params = getCommonParams();
        // Here the current category goes in parts_id, with is_search_parts "2", so the same
        // endpoint lists the models under it.
        params.put("parts_id", parts_id);
        params.put("is_search_parts", "2");
        params.put("is_serial_number_empty", "2");
        params.put("parts_level", String.valueOf(crumbsPath.size() + 1));
        GET("STOCKINOUT_PERSONSTOCKRECORDLIST", params, modelPage, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                if (null != bean) modelPageCount = bean.getPage_count() > 0 ? bean.getPage_count() : 1;
                List<PartBean> modelList = (null != bean && null != bean.getList()) ? bean.getList() : new ArrayList<>();
                for (PartBean b : modelList) {
                    b.setIsModel(true);
                }
                // Model rows are always appended, even on model page 1, because any category rows
                // of the level are already in the list.
                multiAdapter.addList(modelList);
                syncRowStates();
                finishLevelLoad();
            }

            @Override
            public void onError(Throwable throwable) {
                MyStockMultiFragment.this.onError(throwable);
                // Same retry rule as getCatPage: a failed model page is fetched again on the next
                // load-more.
                if (modelPage > 1) modelPage--;
                MyStockMultiFragment.this.close();
            }

            @Override
            public void onFail(int errType, String errMsg) {
                MyStockMultiFragment.this.onError(errType, errMsg);
                if (modelPage > 1) modelPage--;
                MyStockMultiFragment.this.close();
            }
        });
    }

    // --------------------------------
    // 完成分页/空态
    // --------------------------------
    private void finishLevelLoad() {
        // For example, with children, catPage 2 and catPageCount 3, hasMore is true. With catPage
        // 3 of 3 and models on page 1 of 1, hasMore is false.
        boolean hasMore = (curHasChildren && catPage < catPageCount) || (curHasModels && modelPage < modelPageCount);
        loadMoreEnabled(hasMore);
        // The empty view depends on the whole adapter list, not on the last page, so an empty
        // model page after category rows does not show it.
        showNullView(null == multiAdapter.getList() || multiAdapter.getList().size() <= 0);
        close();
    }

    private void drillTo(PartBean item) {
        // The item's counts become the new level's flags. These counts decide whether reloadLevel
        // asks for categories, models or nothing.
        this.parts_id = item.getParts_id();
        this.curHasChildren = item.getChildren_count() > 0;
        this.curHasModels = item.getModel_count() > 0;
        PartsParentBean parentBean = new PartsParentBean(item.getParts_id(), item.getParts_name());
        crumbsPath.add(parentBean);
        // The PartBean itself is stored as the crumb tag. crumbClick later reads parts_id, name
        // and both counts back from it to restore this level.
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(item.getParts_name()).setTag(item));
        reloadLevel();
    }

    private void drillFromSearch(PartBean item) {
        // 1. 重置面包屑到"全部"
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        // 2. 清空旧的 crumbsPath，用 p_parts_list 的完整链路替换
        crumbsPath.clear();
        // p_parts_list is the clicked item's ancestor chain. It becomes crumbsPath so that
        // parts_level and the crumbs match the item's real depth before drillTo pushes the item
        // itself.
        List<PartsParentBean> chain = item.getP_parts_list();
        if (chain != null) {
            for (PartsParentBean p : chain) {
                PartBean currentPart = new PartBean();
                currentPart.setId(p.getId());
                currentPart.setName(p.getName());
                currentPart.setParts_id(p.getId());
                currentPart.setParts_name(p.getName());// Breadcrumb Tag
                // These synthetic tags carry no real counts, so both are set to 1. That makes
                // crumbClick request both categories and models when the user jumps back to an
                // ancestor.
                currentPart.setChildren_count(1);// 防止被点击时认为没有子分类
                currentPart.setModel_count(1);// 防止被点击时认为没有型号

                crumbsPath.add(p);
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(p.getName()).setTag(currentPart));
            }
        }
        // 3. 退出搜索模式，进入浏览模式
        exitSearchMode();
        // 4. 用原有的 drillTo 入栈当前点击项
        drillTo(item);
    }

    // --------------------------------
    // 当系统向上返回时，把面包屑往上移一级
    // --------------------------------
    @Override
    protected void onToolbarBackClick() {
        // With more than the root crumb, back selects the second-to-last crumb, and the selection
        // listener then reloads that level. Only at the root does back leave the fragment.
        if (breadcrumbLayout != null && breadcrumbLayout.getCrumbCount() > 1) {
            BreadcrumbLayout.Breadcrumb parent = breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() - 2);
            parent.select();
        } else {
            super.onToolbarBackClick();
        }
    }

    private void crumbClick(BreadcrumbLayout.Breadcrumb breadcrumb) {
        // Any breadcrumb navigation leaves search mode, so onRefresh and onLoadMore go back to the
        // browse requests.
        exitSearchMode();
        int position = breadcrumb.getPosition();
        crumbsPath.clear();
        // Position 0 is the untagged "全部" crumb, so the root state is set directly instead of
        // being read from a tag.
        if (position <= 0) {
            parts_id = "0";
            curHasChildren = true;
            curHasModels = false;
        } else {
            // crumbsPath is rebuilt from the tags of crumbs 1 through position. For example,
            // position 2 gives two entries, so parts_level becomes 3 for this level.
            for (int i = 1; i <= position; i++) {
                BreadcrumbLayout.Breadcrumb crumb = breadcrumbLayout.getCrumbAt(i);
                PartBean partBean = (PartBean) crumb.getTag();
                if (null != partBean) {
                    PartsParentBean parentBean = new PartsParentBean(partBean.getParts_id(), partBean.getParts_name());
                    crumbsPath.add(parentBean);
                }
            }
            PartBean curCrumbBean = (PartBean) breadcrumb.getTag();
            // If the tag is missing, the code falls back to the root id and reports no children
            // and no models, so reloadLevel shows the empty view.
            parts_id = curCrumbBean != null ? curCrumbBean.getParts_id() : "0";
            curHasChildren = curCrumbBean != null && curCrumbBean.getChildren_count() > 0;
            curHasModels = curCrumbBean != null && curCrumbBean.getModel_count() > 0;
        }
        reloadLevel();
    }

    private void setSearchHeader() {
        header.setVisibility(View.VISIBLE);
        View rootView = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        searchTextView = (TextView) rootView.findViewById(R.id.search_type);
        clearEditText = (ClearEditText) rootView.findViewById(R.id.search_edit);
        searchBtn = (TextView) rootView.findViewById(R.id.search_btn);
        // The search-type selector is hidden, and getSearchData always sends search_type "2".
        searchTextView.setVisibility(View.GONE);// 默认搜索条件仅按照型号名称
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String character) {
                // Only a user edit that empties the box resets the screen. exitSearchMode clears
                // the text with clearingSearch set, so its own setText("") does not loop back into
                // clearSearch.
                if (TextUtils.isEmpty(character) && !clearingSearch) {
                    clearSearch();
                }
            }
        });
        clearEditText.setClearClick(new ClearEditText.ClearClick() {
            @Override
            public void clearClick() {
                // The clear button resets the screen even if the text change already did so, then
                // drops focus and hides the keyboard.
                clearSearch();
                clearEditText.clearFocus();
                ((InputMethodManager) clearEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
            }
        });
    }

    private void search() {
        searchName = clearEditText.getText().toString().trim();
        // A blank or whitespace-only query returns at once and leaves the current mode and list as
        // they are.
        if (TextUtils.isEmpty(searchName)) return;
        isSearch = true;
        // The crumbs are reset to the root because search results come from every category. Each
        // result carries its own chain in p_parts_list instead.
        resettingCrumbs = true;
        breadcrumbLayout.removeAllCrumbs();
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));
        resettingCrumbs = false;
        crumbsPath.clear();
        page = 1;
        multiAdapter.setList(null);
        // The query is handed to the adapter, presumably so matching rows can reflect it.
        // exitSearchMode resets it to an empty string.
        multiAdapter.setSelectNameStr(searchName);
        showNullView(false);
        getSearchData();
    }

    private void getSearchData() {
        Map<String, String> params = getCommonParams();
        params.put("parts_id", "0");
        params.put("is_need_child_count", "1");
        // The query goes in name with search_type "2" and is_search_parts "2", so only models are
        // searched and every row is flagged as a model below.
        params.put("search_type", "2");
        params.put("name", searchName);
        params.put("is_search_parts", "2");// 只查找型号备件
        GET("STOCKINOUT_PERSONSTOCKRECORDLIST", params, page, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean bean) {
                List<PartBean> list = (null != bean && null != bean.getList()) ? bean.getList() : new ArrayList<>();
                for (PartBean partBean : list) partBean.setIsModel(true);
                if (page == 1) multiAdapter.setList(list);
                else multiAdapter.addList(list);
                syncRowStates();
                // Paging for search goes through the base class's page and page count, unlike
                // browsing, which uses catPage and modelPage.
                setPageCount(null != bean ? bean.getPage_count() : 1);
                // The empty check looks only at this response. A load-more that returns no rows
                // also shows the empty view, even when earlier pages are still listed.
                showNullView(list.size() <= 0);
                close();
            }

            @Override
            public void onError(Throwable throwable) {
                MyStockMultiFragment.this.onError(throwable);
                if (page > 1) page--;
                MyStockMultiFragment.this.close();
            }

            @Override
            public void onFail(int errType, String errMsg) {
                MyStockMultiFragment.this.onError(errType, errMsg);
                if (page > 1) page--;
                MyStockMultiFragment.this.close();
            }
        });
    }

    private void exitSearchMode() {
        isSearch = false;
        searchName = "";
        multiAdapter.setSelectNameStr("");
        // This guard must wrap the setText call. Without it, the text listener would call
        // clearSearch and reload the root while the caller is moving somewhere else.
        clearingSearch = true;
        clearEditText.setText("");
        clearingSearch = false;
    }

    private void clearSearch() {
        exitSearchMode();
        // Unlike exitSearchMode, this also returns to the root category and reloads it.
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

    private void onModelClick(PartBean item) {
        // The category chain is written onto the model before the dialog opens, so the dialog and
        // the later return request see the model's parent categories.
        fillModelChain(item);
        StockDialog stockDialog = new StockDialog(_mActivity, this, item, personInoutType, companyInoutType, BaseStockListFragment.STOCK_TYPE.MY_STOCK);
        stockDialog.setOnChoiceClick(new StockDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, PartBean partBean) {
                // If the id is already selected, the helper swaps in the new bean and returns its
                // old index, so no duplicate is added. Only a new id is appended.
                if (getDataInSelectedListPosition(partBean) == -1) selectedList.add(partBean);
                syncRowStates();
                refreshBottom();
            }
        });
        stockDialog.show();
    }

    private void fillModelChain(PartBean item) {
        List<PartsParentBean> chain = getCurrentChain(item);
        if (chain.size() > 0) {
            // The first chain entry becomes the top-level parts and spare parts fields, and the
            // last entry becomes the c_parts fields. For example, chain [A, B, C] gives parts A
            // and c_parts C, while chain [A] clears c_parts to null.
            item.setParts_id(chain.get(0).getId());
            item.setParts_name(chain.get(0).getName());
            item.setSpare_parts_id(chain.get(0).getId());
            item.setSpare_parts_name(chain.get(0).getName());
            item.setP_parts_list(chain);
            if (chain.size() > 1) {
                PartsParentBean last = chain.get(chain.size() - 1);
                item.setC_parts_id(last.getId());
                item.setC_parts_name(last.getName());
            } else {
                item.setC_parts_id(null);
                item.setC_parts_name(null);
            }
        }
    }

    // --------------------------------
    // 获取当前选中型号的分类链路
    // --------------------------------
    private List<PartsParentBean> getCurrentChain(PartBean item) {
        List<PartsParentBean> chain = new ArrayList<>();
        // Search results are not tied to the breadcrumb, so the chain comes from each item's own
        // p_parts_list. When browsing, the chain is a copy of crumbsPath, so later crumb changes
        // do not alter a list already stored on an item.
        if (isSearch) {
            if (item.getP_parts_list() != null) chain.addAll(item.getP_parts_list());
        } else {
            chain.addAll(crumbsPath);
        }
        return chain;
    }

    private void syncRowStates() {
        List<PartBean> listData = multiAdapter.getList();
        if (null == listData) return;
        for (PartBean model : listData) {
            // Category rows carry no quantities, so only model rows are matched against the
            // selection.
            if (!model.isModel()) continue;
            PartBean selectBean = null;
            for (PartBean selected : selectedList) {
                if (null != selected.getId() && selected.getId().equals(model.getId())) {
                    selectBean = selected;
                    break;
                }
            }
            if (null != selectBean) {
                model.setApply_num(selectBean.getApply_num());
                model.setApply_remark(selectBean.getApply_remark());
                model.setInout_type(selectBean.getInout_type());
                model.setInout_type_id(selectBean.getInout_type_id());
                model.setInout_type_name(selectBean.getInout_type_name());
                model.setInoutTypeBean(selectBean.getInoutTypeBean());
                model.setBackType(selectBean.getBackType());
            } else {
                // A model that is not, or is no longer, selected has its quantity cleared. This
                // keeps rows in step after a delete in the shop dialog.
                model.setApply_num(null);
            }
        }
        multiAdapter.notifyDataSetChanged();
    }

    protected int getDataInSelectedListPosition(PartBean item) {
        if (0 == selectedList.size()) return -1;
        for (int i = 0; i < selectedList.size(); i++) {
            // On a match, the old entry is removed and the new item is appended, so the updated
            // bean moves to the end of the list. The return value is the index where the match was
            // found.
            if (selectedList.get(i).getId().equals(item.getId())) {
                selectedList.remove(i);
                selectedList.add(item);
                return i;
            }
        }
        return -1;
    }

    private void setFoot() {
        footer.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.f_botton, footer, true);
        shop = (TextView) view.findViewById(R.id.f_shop);
        TextView sub = (TextView) view.findViewById(R.id.f_sub);
        // The footer has two actions: the shop text opens the selection dialog, and the sub button
        // submits the return directly.
        sub.setText("确认退还");
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShopClick();
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReturn();
            }
        });
    }

    private void onShopClick() {
        if (null != selectedList && selectedList.size() > 0) {
            List<PartBean> tempList = new ArrayList<>();
            // The dialog gets a copy of the selection. Edits reach selectedList only through the
            // onDataChange and onDelete callbacks, which hand the edited list back.
            tempList.addAll(selectedList);
            stockShopListDialog = new StockShopListDialog(_mActivity, MyStockMultiFragment.this, tempList, getBottomSpannableStringBuilder(), BaseStockListFragment.STOCK_TYPE.MY_STOCK);
            stockShopListDialog.show();
            stockShopListDialog.setChangeData(new StockShopListDialog.ChangeData() {
                @Override
                public void onDataChange(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean partBean, int i) {
                    MyStockMultiFragment.this.onDataChange(stockShopAdapter, list, partBean, i);
                }

                @Override
                public void onDelete(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean partBean, int i) {
                    MyStockMultiFragment.this.onDataDelete(stockShopAdapter, list, partBean, i);
                }

                @Override
                public void onSub(View view) {
                    submitReturn();
                }
            });
        } else {
            showErrorTip("请先选择备件");
        }
    }

    protected void onDataDelete(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean partBean, int i) {
        // The dialog's list replaces the selection as a whole. The rows and the footer count are
        // then synced from it.
        selectedList = list;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());
        syncRowStates();
        refreshBottom();
    }

    protected void onDataChange(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean partBean, int i) {
        selectedList = list;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());
        syncRowStates();
        refreshBottom();
    }

    protected SpannableStringBuilder getBottomSpannableStringBuilder() {
        // For a single-digit count, for example 5, content is "已选择5" and tip is "已选择5项". The 15sp
        // span covers "已选择", the 18sp span covers "5", and "项" has no size span.
        String content = "已选择" + String.valueOf(getSumPart());
        String tip = content + "项";
        SpannableStringBuilder textSp = new SpannableStringBuilder(tip);
        AbsoluteSizeSpan sizeSpan15 = new AbsoluteSizeSpan(15, true);
        AbsoluteSizeSpan sizeSpan18 = new AbsoluteSizeSpan(18, true);
        textSp.setSpan(sizeSpan15, 0, content.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textSp.setSpan(sizeSpan18, content.length() - 1, tip.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return textSp;
    }

    protected void refreshBottom() {
        shop.setText(getBottomSpannableStringBuilder());
    }

    protected int getSumPart() {
        int sumNum = 0;
        if (null == selectedList || selectedList.size() == 0) return sumNum;
        for (PartBean item : selectedList) {
            // Each entry's apply_num string is parsed as a whole number and added. For example,
            // quantities "2" and "3" give a total of 5.
            sumNum += Integer.valueOf(item.getApply_num());
        }
        return sumNum;
    }

    private void submitReturn() {
        if (null != selectedList && selectedList.size() > 0) {
            List<PartBean> personReturn = new ArrayList<>();
            List<PartBean> companyReturn = new ArrayList<>();
            for (PartBean bean : selectedList) {
                // A back type of 1 goes to the person request and 2 to the company request. Any
                // other value is sent in neither request.
                switch (bean.getBackType()) {
                    case 1:
                        personReturn.add(bean);
                        break;
                    case 2:
                        companyReturn.add(bean);
                        break;
                }
            }
            if (personReturn.size() > 0) { // 有退给个人的数据，先做一次个人请求
                returnPersonFinish = false;
                returnToPerson(personReturn);
            } else {
                // An empty group counts as finished already. With only company returns, for
                // example, checkFinish needs just the company success to close the screen.
                returnPersonFinish = true;
            }
            // Both requests can be in flight at the same time. Each one's success callback calls
            // checkFinish, so whichever finishes second closes the screen.
            if (companyReturn.size() > 0) { // --再做一次公司请求
                returnCompnayFinish = false;
                returnToCompany(companyReturn);
            } else {
                returnCompnayFinish = true;
            }
        } else {
            showErrorTip("请先选择备件");
        }
    }

    private void checkFinish() {
        if (returnCompnayFinish && returnPersonFinish) {
            // The screen is left only from a success callback. Error paths set their flag but do
            // not call checkFinish.
            _mActivity.onBackPressed();
        }
    }

    private void returnToPerson(List<PartBean> list) {//申请退还给个人
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        // Both return requests send the same user and company fields and the same parts JSON built
        // from their half of the selection. They differ only in the endpoint.
        map.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStockForBack(list)));
        Loader.POST("STOCKINOUT_RETURNPERSONSTOCK", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                MyStockMultiFragment.this.onError(e);
                returnPersonFinish = true;
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // Type 0 means success and type 1 means an error with a code and message. Other
                // types leave the flag unchanged.
                switch (netReturnBean.getType()) {
                    case 0:
                        returnPersonFinish = true;
                        checkFinish();
                        break;
                    case 1:
                        MyStockMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        returnPersonFinish = true;
                        break;
                }
            }
        });
    }

    private void returnToCompany(List<PartBean> list) {//申请退还给公司
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("parts", OtherUtils.getJsonString(BeanUtils.partBeanToPartsJsonBeanForStockForBack(list)));
        Loader.POST("STOCKINOUT_ADDSTOCKAPPLYINOUT", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                MyStockMultiFragment.this.onError(e);
                returnCompnayFinish = true;
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // Same type handling as the person return, but it sets the company flag.
                switch (netReturnBean.getType()) {
                    case 0:
                        returnCompnayFinish = true;
                        checkFinish();
                        break;
                    case 1:
                        MyStockMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        returnCompnayFinish = true;
                        break;
                }
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Loads the in/out types for returns to a person (type "1", is_in_return "1"). The result is
     * kept for StockDialog, and the field stays null until the response arrives.
     */
    public void getPersonInoutType() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("type", "1");
        params.put("source_type", "5");
        params.put("is_in_return", "1");
        params.put("is_out_check", "0");// 不需要出库审核
        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                MyStockMultiFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        InoutTypeListBean inoutTypeListBean = JSONObject.parseObject(netReturnBean.getJson(), InoutTypeListBean.class);
                        if (null != inoutTypeListBean) personInoutType = inoutTypeListBean.getList();
                        break;
                    case 1:
                        MyStockMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * Same request with type "2" and is_in_return "0", for returns to the company. Both type lists
     * are fetched once in initData.
     */
    public void getCompanyInoutType() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("type", "2");
        params.put("source_type", "5");
        params.put("is_in_return", "0");
        params.put("is_out_check", "0");// 不需要出库审核
        Loader.GET("STOCKINOUT_STOCKINOUTTYPELIST", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                MyStockMultiFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:
                        InoutTypeListBean inoutTypeListBean = JSONObject.parseObject(netReturnBean.getJson(), InoutTypeListBean.class);
                        if (null != inoutTypeListBean) companyInoutType = inoutTypeListBean.getList();
                        break;
                    case 1:
                        MyStockMultiFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * @return 我的库网络请求通用参数
     */
    private Map<String, String> getCommonParams() {
        // A new map is built on each call, so callers can add request-specific keys without
        // affecting other requests.
        Map<String, String> params = new HashMap<>();
        params.put("company_name", UserUtils.getCompanyName(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        return params;
    }
}
