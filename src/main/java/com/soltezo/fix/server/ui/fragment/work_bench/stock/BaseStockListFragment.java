/*
 * Shows a two-pane parts stock screen: a paged left list of part categories and a paged right list
 * of parts for the selected category, each loaded from a subclass-supplied URL through Loader.GET.
 * init wires the refresh, load-more, click and search listeners, then getName loads the first left
 * page. On the first successful left load, the first category is auto-selected and getParts fills
 * the right pane. The user's chosen parts live in selectedList, and getCachLeftListData and
 * getCachRightListData copy that selection back onto freshly loaded rows. The shop label is
 * rebuilt from the summed apply quantities.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.stock;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.StockLeftAdapter;
import com.soltezo.fix.server.adapter.StockRightAdapter;
import com.soltezo.fix.server.adapter.StockShopAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.StockShopListDialog;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public abstract class BaseStockListFragment extends BaseNormalFragment {

    /**
     * Chooses the matching rules: APPLY compares categories by id and spare_parts_id, while
     * MY_STOCK compares them by parts_id.
     */
    public enum STOCK_TYPE {
        APPLY,
        MY_STOCK
    }

    @BindView(R.id.f_b_stock_search)
    ClearEditText search;
    @BindView(R.id.f_b_stock_shop)
    TextView shop;
    @BindView(R.id.f_b_stock_sub)
    TextView sub;
    @BindView(R.id.f_b_stock_mun)
    TextView number;


    @BindView(R.id.b_refresh_fragment_refreshlayout_left)
    SmartRefreshLayout smartRefreshLayoutLeft;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_left)
    BezierCircleHeader bezierCircleHeaderLeft;
    @BindView(R.id.b_refresh_fragment_customer_hader_left)
    LinearLayout footerLeft;
    @BindView(R.id.b_refresh_fragment_recyclerview_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.b_refresh_fragment_customer_view_left)
    LinearLayout customerLeft;
    @BindView(R.id.b_refresh_fragment_customer_view_img_left)
    ImageView customerViewImgLeft;
    @BindView(R.id.b_refresh_fragment_customer_view_tv_left)
    TextView customerViewTvLeft;

    @BindView(R.id.b_refresh_fragment_refreshlayout_right)
    SmartRefreshLayout smartRefreshLayoutRight;
    @BindView(R.id.b_refresh_fragment_refreshlayout_hader_right)
    BezierCircleHeader bezierCircleHeaderRight;
    @BindView(R.id.b_refresh_fragment_customer_hader_right)
    LinearLayout footerRight;
    @BindView(R.id.b_refresh_fragment_recyclerview_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.b_refresh_fragment_customer_view_right)
    LinearLayout customerRight;
    @BindView(R.id.b_refresh_fragment_customer_view_img_right)
    ImageView customerViewImgRight;
    @BindView(R.id.b_refresh_fragment_customer_view_tv_right)
    TextView customerViewTvRight;


    protected StockLeftAdapter stockLeftAdapter;
    protected StockRightAdapter stockRightAdapter;

    /**
     * Holds the parts the user has picked. onDataDelete and onDataChange replace it with the
     * dialog's list, so it is not always the list created here.
     */
    protected List<PartBean> selectedList = new ArrayList<>();
    protected StockShopListDialog stockShopListDialog;

    protected STOCK_TYPE stock_type;

    /**
     * These maps are the query parameters sent with every request for their pane. Each request
     * reuses and mutates the same map, so values put by one call (such as search fields) stay
     * until overwritten.
     */
    protected Map<String, String> leftMap = new HashMap<>();
    protected int leftPage = 1;
    protected Map<String, String> rightMap = new HashMap<>();
    protected int rightPage = 1;
    /**
     * While true, the next successful left load selects its first category and triggers the
     * right-pane load.
     */
    protected boolean isFirst = true;
    /**
     * Holds the id of the selected category, used as parts_id for right-pane requests. It stays
     * "0" until a category is picked.
     */
    protected String pid = "0";

    /**
     * Stores the current search term, so right-pane load-more keeps the same filter. Empty means
     * no name filter.
     */
    protected String searchName = "";


    @Override
    protected void init() {

        // This must run first, because the adapters, getPid and getCachLeftListData all switch on
        // stock_type. A null value would make those switches throw.
        stock_type = initStockType();

        leftMap.put("company_name", UserUtils.getCompanyName(_mActivity));
        leftMap.put("user_name", UserUtils.getUserName(_mActivity));
        leftMap.put("company_id", UserUtils.getCompanyId(_mActivity));
        leftMap.put("user_id", UserUtils.getUserId(_mActivity));
        leftMap.put("parts_id", "0");
        leftMap.put("is_search_parts", "1");


        rightMap.put("company_name", UserUtils.getCompanyName(_mActivity));
        rightMap.put("user_name", UserUtils.getUserName(_mActivity));
        rightMap.put("company_id", UserUtils.getCompanyId(_mActivity));
        rightMap.put("user_id", UserUtils.getUserId(_mActivity));
        rightMap.put("is_search_parts", "2");
        rightMap.put("is_serial_number_empty", "2");

        stockLeftAdapter = new StockLeftAdapter(_mActivity, null, stock_type);
        stockRightAdapter = new StockRightAdapter(_mActivity, null, stock_type);

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(_mActivity));

        recyclerViewLeft.setAdapter(stockLeftAdapter);
        recyclerViewRight.setAdapter(stockRightAdapter);

        // A left pull-to-refresh restarts both panes. It resets both page counters and isFirst, so
        // after the reload the first category is reselected and the right pane reloads from page
        // 1.
        smartRefreshLayoutLeft.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                leftPage = 1;
                rightPage = 1;
                isFirst = true;
                onLeftRefresh(refreshLayout);
            }
        });
        smartRefreshLayoutLeft.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The error paths in getName step it
                // back, so a failed load can be retried on the same page.
                leftPage++;
                onLeftLoadMore(refreshLayout);
            }
        });

        // A right refresh only resets the right page. The selected category in pid is kept.
        smartRefreshLayoutRight.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rightPage = 1;
                onRightRefresh(refreshLayout);
            }
        });
        smartRefreshLayoutRight.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                rightPage++;
                onRightLoadMore(refreshLayout);
            }
        });


        // Left clicks act as single selection: only the clicked row is checked, and pid is taken
        // from it. The current searchName is kept, so the new category is loaded with the active
        // filter.
        stockLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List list) {
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        ((PartBean) list.get(i)).setCheck(true);
                        pid = getPid((PartBean) list.get(i));

                    } else {
                        ((PartBean) list.get(i)).setCheck(false);
                    }
                }
                // rightPage is reset here, so picking another category loads the new category from
                // its first right page.
                rightPage = 1;
                getParts(pid, searchName);

                stockLeftAdapter.setList(list);
            }
        });

        stockRightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List list) {
                onRightItemClick(view, position, object, list);
            }
        });

        // Fires on every text change, but only an emptied box reloads. This clears the filter and
        // shows the category's parts from page 1.
        search.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String text) {
                if (TextUtils.isEmpty(text)) {
                    searchName = "";
                    rightPage = 1;
                    getParts(pid, searchName);
                }
            }
        });
        // Only the keyboard search action triggers a search. Returning true consumes it even when
        // the box is empty and only the toast is shown.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search.getText())) {
                        showToast("请输入搜索内容");
                    } else {
                        searchName = search.getText().toString().trim();
                        rightPage = 1;
                        getParts(pid, searchName);
                    }
                    return true;
                }
                return false;
            }
        });


        // Hands the current selection and the formatted count to the subclass hook. The base
        // implementation does nothing.
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShopClick(v, selectedList, getBottomSpannableStringBuilder());
            }
        });

        // Starts the chain: the first left page loads, and because isFirst is true, the right pane
        // loads after it.
        getName();


    }

    /**
     * Callback for when the shop dialog removes an item. The dialog's list becomes the selection,
     * then both panes are re-marked from it and the bottom label is redrawn. stockShopListDialog
     * must be non-null here; this class only declares it.
     */
    protected void onDataDelete(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean bean, int pos) {
        selectedList = list;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());


        // Re-marking works on the adapters' current lists. It refreshes flags and values on rows
        // that are already loaded without a new request.
        stockLeftAdapter.setList(getCachLeftListData(stockLeftAdapter.getList()));
        stockRightAdapter.setList(getCachRightListData(stockRightAdapter.getList()));


        refreshBottom();
    }

    /**
     * Same flow as onDataDelete, for a quantity or field change made in the dialog.
     */
    protected void onDataChange(StockShopAdapter stockShopAdapter, List<PartBean> list, PartBean bean, int pos) {
        selectedList = list;
        stockShopListDialog.setShopText(getBottomSpannableStringBuilder());


        stockLeftAdapter.setList(getCachLeftListData(stockLeftAdapter.getList()));
        stockRightAdapter.setList(getCachRightListData(stockRightAdapter.getList()));

        refreshBottom();
    }


    /**
     * Both left hooks reload through getName. The page number set by the listener decides whether
     * the result replaces or appends.
     */
    protected void onLeftRefresh(RefreshLayout refreshLayout) {
        getName();
    }

    protected void onLeftLoadMore(RefreshLayout refreshLayout) {
        getName();
    }

    /**
     * Clears the request filter, so a right refresh shows the unfiltered category. The text in the
     * search box is not changed here.
     */
    protected void onRightRefresh(RefreshLayout refreshLayout) {
        searchName = "";
        getParts(pid, searchName);
    }

    protected void onRightLoadMore(RefreshLayout refreshLayout) {
        getParts(pid, searchName);
    }

    /**
     * Looks up a part in selectedList by id. If found, it removes the old entry, appends the given
     * bean at the end, and returns the old index. It returns -1 when the list is empty or has no
     * match, and then leaves the list unchanged.
     */
    protected int getDataInSelectedListPosition(PartBean bean) {

        if (selectedList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId().equals(bean.getId())) {
                // This moves the entry: after a hit, the returned index no longer points at the
                // bean, which now sits last.
                selectedList.remove(i);
                selectedList.add(bean);
                return i;
            }
        }
        return -1;
    }


    /**
     * Builds the prefix, the total and a suffix character. For a total of 12: text holds the
     * three-character prefix plus "12" (length 5), and text1 is 6 long.
     */
    protected SpannableStringBuilder getBottomSpannableStringBuilder() {
        String text = "已选择" + String.valueOf(getSumPart());
        String text1 = text + "项";
        SpannableStringBuilder builder = new SpannableStringBuilder(text1);
        // For that example, the 15sp span covers indices 0 to 3 (the prefix and "1"), and the 18sp
        // span covers index 4 ("2"). The final suffix character gets no size span.
        builder.setSpan(new AbsoluteSizeSpan(15, true), 0, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(18, true), text.length() - 1, text1.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    protected void refreshBottom() {
        shop.setText(getBottomSpannableStringBuilder());
    }

    /**
     * Sums the quantities, not the entries. Two selected parts with apply_num "2" and "3" give 5.
     * A null or empty list gives 0.
     */
    protected int getSumPart() {
        int sum = 0;
        if (selectedList == null || selectedList.size() == 0)
            return sum;
        else {
            for (PartBean bean : selectedList) {
                // Parses apply_num text as an int, so each selected bean needs numeric apply_num
                // text.
                sum += Integer.valueOf(bean.getApply_num());
            }
        }
        return sum;
    }

    /**
     * Marks which left categories hold at least one selected part. It mutates the given beans and
     * returns the same list.
     */
    protected List<PartBean> getCachLeftListData(List<PartBean> daata) {
        // All flags are cleared first, so a category whose parts were all removed loses its mark.
        for (PartBean bean : daata) {
            bean.setShow(false);
        }
        // For every pair of selected part and category, the show flag is set on a match. A
        // category matched by several selections is simply set more than once.
        for (PartBean bean : selectedList) {
            for (PartBean leftPart : daata) {
                switch (stock_type) {
                    case APPLY:
                        if (bean.getSpare_parts_id().equals(leftPart.getId())) {
                            leftPart.setShow(true);
                        }
                        break;
                    case MY_STOCK:
                        if (bean.getParts_id().equals(leftPart.getParts_id())) {
                            leftPart.setShow(true);
                        }
                        break;
                }

            }
        }
        return daata;
    }

    /**
     * Copies the user's edits (quantity, remark, in/out type and back type) from selected entries
     * onto matching right rows by id. This way a reload or a new page shows the values entered
     * earlier. Rows that are not selected keep their loaded values.
     */
    protected List<PartBean> getCachRightListData(List<PartBean> daata) {
        for (PartBean bean : selectedList) {
            for (PartBean partBean : daata) {
                if (bean.getId().equals(partBean.getId())) {
                    partBean.setApply_num(bean.getApply_num());
                    partBean.setApply_remark(bean.getApply_remark());
                    partBean.setInout_type_id(bean.getInout_type_id());
                    partBean.setInout_type_name(bean.getInout_type_name());
                    partBean.setInout_type(bean.getInout_type());
                    partBean.setInoutTypeBean(bean.getInoutTypeBean());
                    partBean.setBackType(bean.getBackType());
                    break;
                }
            }
        }
        return daata;
    }


    /**
     * Loads the current leftPage. A type 0 response is parsed as a part list; a type 1 response is
     * reported through onError(code, msg).
     */
    private void getName() {

        Loader.GET(getLeftUrl(), leftMap, leftPage).subscribe(new Subscriber<NetReturnBean>() {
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
                closeLeft();
                // Steps back the page that the load-more listener advanced, so the next load-more
                // asks for the same page again.
                if (leftPage > 1) leftPage--;
                BaseStockListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:

                        PartListBean partListBean = JSONObject.parseObject(netReturnBean.getJson(), PartListBean.class);
                        // The total count and load-more state are updated only when rows came
                        // back. An empty result clears the pane and shows the empty view, even
                        // when the page is past 1.
                        if (partListBean != null && partListBean.getList() != null && partListBean.getList().size() > 0) {
                            number.setText("共" + partListBean.getCount() + "台备件");
                            setLeftPageCount(partListBean.getPage_count());
                            // Page 1 replaces the list; later pages are appended after the
                            // selection marks are applied.
                            if (leftPage == 1) {
                                stockLeftAdapter.setList(getCachLeftListData(partListBean.getList()));
                            } else {
                                stockLeftAdapter.addList(getCachLeftListData(partListBean.getList()));
                            }
                            customerLeft.setVisibility(View.GONE);
                        } else {
                            /** 没数据 */
                            stockLeftAdapter.setList(null);
                            customerLeft.setVisibility(View.VISIBLE);
                        }

                        // Runs only on the first non-empty load after init or a left refresh. pid
                        // comes from the first row, the right pane loads unfiltered, and isFirst
                        // is cleared so load-more does not reselect.
                        if (isFirst) {
                            if (partListBean != null && partListBean.getList() != null && partListBean.getList().size() > 0) {
                                pid = getPid(partListBean.getList().get(0));
                                getParts(pid, "");
                                partListBean.getList().get(0).setCheck(true);
                                isFirst = false;
                            }
                        }

                        closeLeft();


                        break;
                    case 1:
                        closeLeft();
                        if (leftPage > 1) leftPage--;
                        BaseStockListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });

    }

    /**
     * Returns the category key sent as parts_id: the row's id for APPLY, or its parts_id for
     * MY_STOCK. It falls back to "0" only if neither case matches.
     */
    private String getPid(PartBean partBean) {
        String pid = "0";

        switch (stock_type) {
            case APPLY:
                pid = partBean.getId();
                break;
            case MY_STOCK:
                pid = partBean.getParts_id();
                break;
        }

        return pid;
    }

    /**
     * Updates rightMap, then loads rightPage for category id. The name filter is written as
     * search_type "2" plus the name, or both blanked, so an earlier search never leaks into an
     * unfiltered request.
     */
    protected void getParts(String id, String name) {
        rightMap.put("parts_id", id);
        if (!TextUtils.isEmpty(name)) {
            rightMap.put("search_type", "2");
            rightMap.put("name", name);
        } else {
            rightMap.put("search_type", "");
            rightMap.put("name", "");
        }
        Loader.GET(getRightUrl(), rightMap, rightPage).subscribe(new Subscriber<NetReturnBean>() {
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
                closeRifgt();
                // Same rollback as the left pane: a failed load-more returns rightPage to the last
                // loaded page.
                if (rightPage > 1) rightPage--;
                BaseStockListFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:

                        PartListBean partListBean = JSONObject.parseObject(netReturnBean.getJson(), PartListBean.class);
                        if (partListBean != null && partListBean.getList() != null && partListBean.getList().size() > 0) {
                            setRightPageCount(partListBean.getPage_count());
                            // getCachRightListData runs before display, so rows already in the
                            // selection show their edited values.
                            if (rightPage == 1) {
                                stockRightAdapter.setList(getCachRightListData(partListBean.getList()));
                            } else {
                                stockRightAdapter.addList(getCachRightListData(partListBean.getList()));
                            }
                            customerRight.setVisibility(View.GONE);
                        } else {
                            /** 没数据 */
                            stockRightAdapter.setList(null);
                            customerRight.setVisibility(View.VISIBLE);
                        }

                        closeRifgt();

                        break;
                    case 1:
                        closeRifgt();
                        if (rightPage > 1) rightPage--;
                        BaseStockListFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }


    protected void onShopClick(View view, List<PartBean> selectedList, SpannableStringBuilder builder) {

    }


    protected void onRightItemClick(View view, int position, Object object, List list) {

    }


    /**
     * Load-more stays enabled while more pages remain. With page_count 3, leftPage 2 enables it,
     * and leftPage 3 (or higher) disables it.
     */
    protected void setLeftPageCount(int page_count) {
        if (leftPage >= page_count) {
            leftLoadMoreEnabled(false);
        } else {
            leftLoadMoreEnabled(true);
        }
    }

    /**
     * While true, page-count checks may toggle load-more. Setting it false leaves the layout's
     * load-more setting untouched by those checks.
     */
    private boolean leftLoadMoreEnabledLock = true;

    public void leftLoadMoreEnabled(boolean enable) {
        if (leftLoadMoreEnabledLock)
            smartRefreshLayoutLeft.setEnableLoadMore(enable);
    }

    /**
     * Ends whichever indicator is active. Every response and error path of getName calls it so the
     * spinner does not hang.
     */
    public void closeLeft() {
        smartRefreshLayoutLeft.finishRefresh();
        smartRefreshLayoutLeft.finishLoadMore();
    }

    protected void setRightPageCount(int page_count) {
        if (rightPage >= page_count) {
            rifghtLoadMoreEnabled(false);
        } else {
            rifghtLoadMoreEnabled(true);
        }
    }

    private boolean rightLoadMoreEnabledLock = true;

    public void rifghtLoadMoreEnabled(boolean enable) {
        if (rightLoadMoreEnabledLock) {
            smartRefreshLayoutRight.setEnableLoadMore(enable);
        }
    }

    public void closeRifgt() {
        smartRefreshLayoutRight.finishRefresh();
        smartRefreshLayoutRight.finishLoadMore();
    }


    @Override
    public void initPresenter() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_b_stock;
    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    /**
     * Called once at the start of init. It fixes the matching rules for the whole fragment.
     */
    abstract STOCK_TYPE initStockType();

    /**
     * These URLs are passed to Loader.GET together with the pane's map and page number.
     */
    public abstract String getLeftUrl();

    public abstract String getRightUrl();


}
