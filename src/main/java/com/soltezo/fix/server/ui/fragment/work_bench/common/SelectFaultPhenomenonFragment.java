/*
 * A two-level picker for an order's fault type. It first loads top-level categories into a grid,
 * and tapping one loads that category's children into a list. Tapping a child, or reaching a
 * category that has no children, opens a confirmation dialog; confirming sends a FaultTypeBean
 * back to the previous fragment with request code 26. The shared field `type` picks the level that
 * getData, setData, refresh, load-more and back all act on, and each level keeps its own list,
 * page counter and load-more flag. getData fetches a page, onNext merges it into the current
 * level's list, and setData pushes that list to the screen.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.FaultTypeListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectFaultPhenomenonAdapter;
import com.soltezo.fix.server.ui.fragment.work_bench.common.adapter.SelectFaultPhenomenonAdapter2;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 选择故障现象
 */
public class SelectFaultPhenomenonFragment extends BaseRefreshFragment {
    /**
     * Argument key under which newInstance stores the order; init reads the order back from it.
     */
    private static final String BEAN = "SelectProductFragment_bean";
    /**
     * Key of the Bundle entry, sent with setFragmentResult in saveData, that holds the chosen
     * parent and child fault type.
     */
    public static final String KEY_RESULT = "SelectFaultTypeFragment_KEY_RESULT";

    /**
     * The grid shows level 1; the recycler below shows level 2, and linearLayout is the empty view
     * shown when a response carries no list.
     */
    @BindView(R.id.f_select_product_grid_layout)
    GridView gridView;
    @BindView(R.id.f_select_product_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout linearLayout;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private CircleImageView companyLogo;
    private TextView companyName;
    private TextView tip;


    /**
     * May be null, in which case getData and setHead use the logged-in user's company from
     * UserUtils.
     */
    private OrderDetailBean orderDetailBean;

    /*
        1    故障现象
        2    故障现象名称
     */
    private int type = 1;
    /**
     * Set when the user confirms; it makes onBackPressedSupport let the back press through instead
     * of turning it into a step back to level 1.
     */
    private boolean callBack = false;

    /**
     * Level-1 adapter, list and tapped category. The category's id is the pid for level-2
     * requests, and its id and name become the parent part of the result.
     */
    private SelectFaultPhenomenonAdapter selectFaultPhenomenonAdapter;
    private List<FaultTypeBean> faultTypeBeanList;
    private FaultTypeBean faultTypeBean;

    /**
     * Level-2 adapter, list and tapped child; the child is cleared on each new category tap so an
     * earlier child is never reported.
     */
    private SelectFaultPhenomenonAdapter2 selectFaultPhenomenonAdapter2;
    private List<FaultTypeBean> faultTypeBeanList2;
    private FaultTypeBean faultTypeBean2;

    /**
     * The order may be null; the fragment then works from the user's own company.
     */
    public static SelectFaultPhenomenonFragment newInstance(OrderDetailBean orderDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable(BEAN, orderDetailBean);
        SelectFaultPhenomenonFragment fragment = new SelectFaultPhenomenonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both adapters start with null lists and are filled later by setData; the first request asks
     * for page 1 of the top level with pid "0".
     */
    @Override
    protected void init() {
        mToolbar.setTitle("故障现象");

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions2();

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(BEAN);

        selectFaultPhenomenonAdapter = new SelectFaultPhenomenonAdapter(_mActivity, null);
        gridView.setAdapter(selectFaultPhenomenonAdapter);
        selectFaultPhenomenonAdapter2 = new SelectFaultPhenomenonAdapter2(_mActivity, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(selectFaultPhenomenonAdapter2);

        getData("0");

        setHead();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches to level 2 before the request, because onNext files the response under
                // whatever `type` holds when it arrives.
                type = 2;
                page2 = 1;
                faultTypeBean2 = null;
                faultTypeBean = (FaultTypeBean) selectFaultPhenomenonAdapter.getItem(position);
                getData(faultTypeBean.getId());
            }
        });

        selectFaultPhenomenonAdapter2.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                // A child tap goes straight to confirmation; nothing more is loaded for it.
                faultTypeBean2 = (FaultTypeBean) selectFaultPhenomenonAdapter2.getItemBean(position);
                saveData();
            }
        });
    }

    /**
     * Requests one page of fault types whose parent is pid, which is "0" for the top level and
     * otherwise a category id, scoped to the order's company or the user's. Size is 30 per page.
     */
    private void getData(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("pid", pid);
        if (null != orderDetailBean) {
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        map.put("type", "2");
        switch (type) {
            case 1:
                map.put("page", "" + page);
                break;
            case 2:
                map.put("page", "" + page2);
                break;
        }
        map.put("size", "30");

        // Loader.GET writes its page argument into the map, so the shown level's counter is passed.
        Loader.GET("OTHER_FAULT_V2", map, type == 2 ? page2 : page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // The qualified this calls the fragment's own onStart rather than the
                // subscriber's.
                SelectFaultPhenomenonFragment.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SelectFaultPhenomenonFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Type 0 carries a JSON payload; type 1 passes its code and message to the
                // fragment's error handler; any other type is ignored.
                switch (bean.getType()) {
                    case 0:

                        FaultTypeListBean faultTypeListBean = JSONObject.parseObject(bean.getJson(), FaultTypeListBean.class);
                        if (null != faultTypeListBean.getList()) {
                            linearLayout.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);

                            switch (type) {
                                case 1:
                                    // Page 1 replaces the level's list and later pages append to
                                    // it. For example, page 2 of 3 appends and keeps load-more on,
                                    // since page_count 3 > 2.
                                    if (page == 1) {
                                        faultTypeBeanList = faultTypeListBean.getList();

                                        // a single category: go straight to its phenomena
                                        if (null != faultTypeBeanList) {
                                            // With exactly one category, the grid is skipped.
                                            // Because `type` is already 2 when setData runs below,
                                            // the list view is shown at once and the nested
                                            // request fills it.
                                            if (faultTypeBeanList.size() == 1) {
                                                type = 2;
                                                page2 = 1;
                                                faultTypeBean = faultTypeBeanList.get(0);
                                                getData(faultTypeBean.getId());
                                            }
                                        }
                                    } else {
                                        faultTypeBeanList.addAll(faultTypeListBean.getList());
                                    }

                                    // At the last page, e.g. page_count 3 and page 3, load-more is
                                    // switched off for this level.
                                    if (faultTypeListBean.getPage_count() > page) {
                                        loadMoreEnabled = true;
                                    } else {
                                        loadMoreEnabled = false;
                                    }

                                    if (null == faultTypeBeanList) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        linearLayout.setVisibility(View.GONE);
                                        gridView.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2:
                                    // Same merging for level 2, using page2 and loadMoreEnabled2
                                    // so paging one level does not disturb the other.
                                    if (page2 == 1) {
                                        faultTypeBeanList2 = faultTypeListBean.getList();
                                    } else {
                                        faultTypeBeanList2.addAll(faultTypeListBean.getList());
                                    }

                                    if (faultTypeListBean.getPage_count() > page2) {
                                        loadMoreEnabled2 = true;
                                    } else {
                                        loadMoreEnabled2 = false;
                                    }

                                    if (null == faultTypeBeanList2) {
                                        linearLayout.setVisibility(View.VISIBLE);
                                        gridView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    } else {
                                        linearLayout.setVisibility(View.GONE);
                                        gridView.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }

                            setData();
                        } else {
                            // No list in the response: at level 1 the screen is redrawn from the
                            // cached list; at level 2 the category has no children, so
                            // confirmation opens with only the parent set.
                            switch (type) {
                                case 1:
                                    setData();
                                    break;
                                case 2:
                                    saveData();
                                    break;
                            }

                            // The empty view replaces both grid and list whenever the list is
                            // missing, even after setData has just shown one of them.
                            linearLayout.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        SelectFaultPhenomenonFragment.this.onError(bean.getCode(), bean.getCodemsg());

                        break;
                }
            }
        });
    }

    /**
     * Shows only the current level's view, feeds it that level's cached list, and sets the tip and
     * load-more from that level. It makes no request, so the back press can also use it to show
     * level 1 again.
     */
    private void setData() {
        switch (type) {
            case 1:
                selectFaultPhenomenonAdapter.setList(faultTypeBeanList);

                gridView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tip.setText("请选择故障现象");

                loadMoreEnabled(loadMoreEnabled);
                break;
            case 2:
                selectFaultPhenomenonAdapter2.setList(faultTypeBeanList2);

                gridView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // faultTypeBean is always set before level 2 is shown, by a tap or by the
                // single-category shortcut.
                tip.setText("故障现象名称：" + faultTypeBean.getName());

                loadMoreEnabled(loadMoreEnabled2);
                break;
        }
    }

    private void saveData() {
        // The result carries the parent from level 1 and the child from level 2; without a child,
        // the child id and name are empty strings.
        final FaultTypeBean result = new FaultTypeBean();
        if (null != faultTypeBean) {
            result.setP_fault_type_id(faultTypeBean.getId());
            result.setP_fault_type_name(faultTypeBean.getName());
        }

        if (null != faultTypeBean2) {
            result.setFault_type_id(faultTypeBean2.getId());
            result.setFault_type_name(faultTypeBean2.getName());
            result.setLevel(faultTypeBean2.getLevel());
        } else {
            result.setFault_type_id("");
            result.setFault_type_name("");
        }
        // Dialog text: parent "A", child "B" with level "L" gives "A/B(L)"; a child id of "0"
        // shows the parent name alone.
        String faultType = result.getP_fault_type_name();
        if (!result.getFault_type_id().equals("0")) {
            faultType += ("/" + result.getFault_type_name());

            if (!TextUtils.isEmpty(result.getLevel())) {
                faultType += ("(" + result.getLevel() + ")");
            }
        }

        baseDialog = DialogUtils.confirm(_mActivity, "提示", "您选择的故障现象为：" + faultType, "取消", "确认", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);

                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);

                dialog.dismiss();
                // Set before onBackPressed so that onBackPressedSupport returns false and the
                // fragment actually closes.
                callBack = true;

                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_RESULT, result);
                // The result goes out before the pop; cancelling just dismisses the dialog and
                // leaves the list as it was.
                setFragmentResult(26, bundle);
                _mActivity.onBackPressed();
            }
        });
        baseDialog.show();
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {
        // Only the shown level is reset to page 1 and reloaded; the other level's list and counter
        // stay as they were.
        switch (type) {
            case 1:
                page = 1;
                getData("0");
                break;
            case 2:
                page2 = 1;
                getData(faultTypeBean.getId());
                break;
        }

        // close() runs right after the request is issued, not when its response arrives.
        close();
    }

    /**
     * Per-level load-more flags and page counters; getData reads them when it builds a request,
     * and onNext updates them when the response arrives.
     */
    private boolean loadMoreEnabled = true;
    private boolean loadMoreEnabled2 = true;
    int page = 1;
    int page2 = 1;

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // Only the counter of the level being shown goes up.
        switch (type) {
            case 1:
                page++;
                getData("0");
                break;
            case 2:
                page2++;
                // Level-2 paging reuses the tapped category's id as pid.
                getData(faultTypeBean.getId());
                break;
        }

        close();
    }

    /**
     * Inflates the company header into `header`; it also assigns `tip`, which setData writes on
     * every redraw.
     */
    private void setHead() {
        header.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(_mActivity)
                .inflate(R.layout.f_select_product_head, header, true);

        companyLogo = view.findViewById(R.id.company_logo);
        companyName = view.findViewById(R.id.company_name);
        tip = view.findViewById(R.id.tip);

        if (null == orderDetailBean) {
            companyName.setText(UserUtils.getCompanyName(_mActivity));
            // Without an order there is no logo URL, so an empty URI is passed to the image loader
            // with the circular options.
            imageLoader.displayImage("", companyLogo, options);
        } else {
            companyName.setText(orderDetailBean.getCompanyName());
            imageLoader.displayImage(orderDetailBean.getCompanyLogo(), companyLogo, options);
        }

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        // Uses the same layout resource as the product picker, whose ids the bound views refer to.
        return R.layout.f_select_product;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // After a confirmed result, the press is not consumed, so the fragment leaves.
        if (callBack) {
            return false;
        }

        switch (type) {
            case 1:
                return false;
            default:
                // From level 2 the press is consumed and the cached level-1 grid is shown again;
                // page2 and the chosen child stay until the next category tap resets them.
                type--;
                setData();
                break;
        }

        return true;
    }
}
