/*
 * Lets the user pick a fault type or fault symptom from a tree that the server serves one level at
 * a time, then either hands the choice back to the previous screen or posts it against an order.
 * init reads the arguments, builds the optional company and search headers plus a breadcrumb bar,
 * and loads the root level. pid holds the parent whose children are shown and is what getData
 * sends. Tapping a node with children pushes breadcrumbs and reloads under it; tapping a leaf
 * turns the breadcrumb path, or the ancestor ids carried by a search hit, into a list that
 * getFaultTypeBean flattens into one bean. saveData confirms that bean in a dialog and, depending
 * on callBackType, returns it as a fragment result or sends it through saveToNet. search and
 * getData share the adapter, the page counter and the empty-view toggle, and differ in endpoint,
 * in sending a name instead of pid, and in the search text given to the adapter.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectFaultTypeAdapter2302;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.FaultTypeListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BreadcrumbLayout;
import com.soltezo.fix.server.ui.view.CircleImageView;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SelectFaultTypeFragment2302 extends BaseRefreshFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty-state view: made visible, with the list hidden, whenever a load returns no rows, and
     * also while a search request is in flight.
     */
    @BindView(R.id.b_refresh_fragment_customer_view)
    LinearLayout linearLayout;
    private SelectFaultTypeAdapter2302 adapter;
    private BreadcrumbLayout breadcrumbLayout;
    private ClearEditText clearEditText;
    /**
     * Bundle key under which the chosen FaultTypeBean is returned, both straight from the dialog
     * and after a successful save to the server.
     */
    public static final String KEY_RESULT = "SelectFaultTypeFragment_KEY_RESULT";
    public static final String KEY_TYPE = "SelectFaultTypeFragment2302_KEY_TYPE";
    public static final String KEY_TYPE2 = "SelectFaultTypeFragment2302_KEY_TYPE2";
    public static final String KEY_CALL_BACK_TYPE = "SelectFaultTypeFragment2302_KEY_CALLBACKTYPE";
    public static final String KEY_BEAN = "SelectFaultTypeFragment2302_KEY_BEAN";
    /**
     * Header mode from the arguments: 1 shows the company header, 2 the search box, 3 both; any
     * other value shows neither, which leaves clearEditText null.
     */
    private int type = 0;
    /**
     * 1 titles the screen as fault types and 2 as fault symptoms; the same value is sent as the
     * type parameter of every request and picks the result code when callBackType is 1.
     */
    private int type2 = 0;
    /**
     * What confirming a choice does: 1 returns it to the caller, 2 saves it to the server first;
     * any other value only closes the dialog.
     */
    private int callBackType = 0;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private OrderDetailBean orderDetailBean;
    /**
     * Trimmed search text; cleared whenever the user moves through the breadcrumbs, opens a node
     * with children, or pulls to refresh.
     */
    private String searchName = "";
    /**
     * Id of the parent level being listed; "0" stands for the root, which the untagged first crumb
     * maps to and which search resets it to.
     */
    private String pid = "0";

    /**
     * Packs the four values that init reads back; orderDetailBean may be null, in which case
     * company and user data come from UserUtils instead.
     */
    public static SelectFaultTypeFragment2302 newInstance(int type, int type2, int callBackType, OrderDetailBean orderDetailBean) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_TYPE2, type2);
        args.putInt(KEY_CALL_BACK_TYPE, callBackType);
        args.putSerializable(KEY_BEAN, orderDetailBean);
        SelectFaultTypeFragment2302 fragment = new SelectFaultTypeFragment2302();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_select_fault_type;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * While more than the root crumb exists, back steps up one level by selecting the crumb before
     * the last; only at the root, or before init has built the bar, does the normal back behaviour
     * run.
     */
    @Override
    protected void onToolbarBackClick() {
        if(breadcrumbLayout == null || breadcrumbLayout.getCrumbCount() <= 1){
            super.onToolbarBackClick();
        }else {
            breadcrumbLayout.getCrumbAt(breadcrumbLayout.getCrumbCount() -2).select();
        }
    }

    @Override
    protected void init() {
        type = getArguments().getInt(KEY_TYPE);
        type2 = getArguments().getInt(KEY_TYPE2);
        callBackType = getArguments().getInt(KEY_CALL_BACK_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions2();
        // Headers are inflated before the breadcrumb bar is created, so the bar is added to header
        // after them.
        switch (type) {
            case 1:
                setCompanyHead();
                break;
            case 2:
                setSearchHead();
                break;
            case 3:
                setCompanyHead();
                setSearchHead();
                break;
        }

        switch (type2) {
            case 1:
                mToolbar.setTitle("故障类型");
                break;
            case 2:
                mToolbar.setTitle("故障现象");
                break;
        }

        breadcrumbLayout = setBreadcrumbLayoutHeader();

        // The root crumb carries no tag; the listener relies on that to map it back to pid "0".
        breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText("全部"));

        breadcrumbLayout.setOnBreadcrumbSelectedListener(new BreadcrumbLayout.OnBreadcrumbSelectedListener() {
            @Override
            public void onBreadcrumbSelected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Each crumb past the root is tagged with the FaultTypeBean it stands for.
                // Selecting one drops any search, restarts at page 1 and lists that node's
                // children, so the crumb's id becomes pid.
                FaultTypeBean bean = (FaultTypeBean) breadcrumb.getTag();
                searchName = "";
                if (clearEditText != null) {
                    clearEditText.setText(searchName);
                }
                page = 1;
                if (bean != null) {
                    pid = bean.getId();
                    getData();
                } else {
                    pid = "0";
                    getData();
                }
            }

            @Override
            public void onBreadcrumbReselected(BreadcrumbLayout.Breadcrumb breadcrumb) {
                // Reselection runs the same reset and reload as a new selection, so tapping the
                // current crumb refreshes its level and drops any search.
                FaultTypeBean bean = (FaultTypeBean) breadcrumb.getTag();
                searchName = "";
                if (clearEditText != null) {
                    clearEditText.setText(searchName);
                }
                page = 1;
                if (bean != null) {
                    pid = bean.getId();
                    getData();
                } else {
                    pid = "0";
                    getData();
                }
            }

            @Override
            public void onBreadcrumbUnselected(BreadcrumbLayout.Breadcrumb breadcrumb) {

            }
        });

        adapter = new SelectFaultTypeAdapter2302(_mActivity, null);

        adapter.setOnItemClickListener((view, position, data, extra) -> {
            FaultTypeBean bean = (FaultTypeBean) data;
            // A node counts as a leaf when its child count is missing, empty or not above zero;
            // only leaves can be chosen, anything else is opened instead.
            if ((bean.getChildren_count() == null ) || (TextUtils.isEmpty(bean.getChildren_count())) || (Integer.valueOf(bean.getChildren_count()) <= 0)){

                List<FaultTypeBean> beanList = null;
                // At the root the list may hold search hits from any depth. A hit with none of the
                // three ancestor ids is a top-level node, so its path is just itself; otherwise
                // searchClick rebuilds the path from the ids it carries. Below the root the
                // breadcrumbs already hold the path.
                if (breadcrumbLayout.getCrumbCount() <= 1) {
                    if (bean.getP_p_fault_type_id() == null && bean.getP_fault_type_id() == null && bean.getC_fault_type_id() == null) {
                        beanList = normalClick(bean);
                    } else {
                        beanList = searchClick(bean);
                    }
                } else {
                    beanList = normalClick(bean);
                }

                saveData(beanList);

            }else {

                // Opening a node ends any search, so the text box is cleared along with
                // searchName.
                searchName = "";
                if (clearEditText != null) {
                    clearEditText.setText("");
                }
                if (breadcrumbLayout.getCrumbCount() == 1) {
                    // 第一次触发下级
                    goNext(bean);
                } else {
                    // Crumbs from index 1 on are compared so that tapping a node already on the
                    // path does nothing at all, not even a reload; the root crumb has no tag and
                    // is skipped.
                    for (int i = 1; i < breadcrumbLayout.getCrumbCount(); i++) {
                        // 判断触发的是否是下级
                        FaultTypeBean breadcrumbBean = (FaultTypeBean) breadcrumbLayout.getCrumbAt(i).getTag();
                        if (bean.getId().equals(breadcrumbBean.getId())) {
                            return;
                        }
                    }
                    goNext(bean);
                }
                // Reloads under whatever pid goNext left; for a level goNext does not handle, pid
                // and the crumbs stay as they were.
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.setAdapter(adapter);

        // The first load lists the root level, since pid starts as "0".
        getData();

    }

    /**
     * Path for a leaf reached by browsing: the tags of every crumb after the root, then the leaf.
     * With crumbs [root, A, B] and leaf C the result is [A, B, C]; at the root with a plain
     * top-level leaf it is just [C].
     */
    private List<FaultTypeBean> normalClick(FaultTypeBean bean){
        List<FaultTypeBean> beanList = new ArrayList<>();
        for (int i = 1; i < breadcrumbLayout.getCrumbCount(); i++) {
            beanList.add((FaultTypeBean) breadcrumbLayout.getCrumbAt(i).getTag());
        }
        beanList.add(bean);

        return beanList;
    }

    /**
     * Rebuilds a leaf's path from the ancestor fields of a search hit, top first. The grandparent
     * entry is always added; the parent and fault-type entries only when their id is non-empty and
     * not "0". An entry is given a level only when its id equals the clicked item's own id. The
     * result holds one to three entries.
     */
    private List<FaultTypeBean> searchClick(FaultTypeBean bean){
        List<FaultTypeBean> faultTypeBeanList = new ArrayList<>();

        FaultTypeBean p_p_bean = new FaultTypeBean();
        p_p_bean.setId(bean.getP_p_fault_type_id());
        p_p_bean.setName(bean.getP_p_fault_type_name());
        if (bean.getId().equals(bean.getP_p_fault_type_id())) {
            p_p_bean.setLevel(bean.getLevel());
        }
        faultTypeBeanList.add(p_p_bean);

        if (!TextUtils.isEmpty(bean.getP_fault_type_id()) && !bean.getP_fault_type_id().equals("0")) {
            FaultTypeBean p_bean = new FaultTypeBean();
            p_bean.setId(bean.getP_fault_type_id());
            p_bean.setName(bean.getP_fault_type_name());
            if (bean.getId().equals(bean.getP_fault_type_id())) {
                p_bean.setLevel(bean.getLevel());
            }
            faultTypeBeanList.add(p_bean);
        }

        if (!TextUtils.isEmpty(bean.getFault_type_id()) && !bean.getFault_type_id().equals("0")) {
            FaultTypeBean fault_bean = new FaultTypeBean();
            fault_bean.setId(bean.getFault_type_id());
            fault_bean.setName(bean.getFault_type_name());
            if (bean.getId().equals(bean.getFault_type_id())) {
                fault_bean.setLevel(bean.getLevel());
            }
            faultTypeBeanList.add(fault_bean);
        }
        return faultTypeBeanList;
    }

    /**
     * Pushes breadcrumbs for a node being opened and points pid at it. A level-1 node adds one
     * crumb. A level-2 node first adds a crumb for its grandparent, built from its ancestor fields
     * and carrying the clicked node's level, so the bar shows the full path even when the node is
     * opened from the root. Other levels add nothing and leave pid unchanged.
     */
    private void goNext(FaultTypeBean bean) {
        switch (bean.getFault_type_level()) {
            case 1:// 第一级分类
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
                pid = bean.getId();
                break;
            case 2:// 第二级分类
                FaultTypeBean o_bean = new FaultTypeBean();
                o_bean.setId(bean.getP_p_fault_type_id());
                o_bean.setName(bean.getP_p_fault_type_name());
                o_bean.setLevel(bean.getLevel());
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getP_p_fault_type_name()).setTag(o_bean));
                breadcrumbLayout.addCrumb(breadcrumbLayout.newCrumb().setText(bean.getName()).setTag(bean));
                pid = bean.getId();
                break;
        }
    }

    /**
     * Shows the flattened choice for confirmation; nothing is returned or saved until the
     * right-hand button is pressed, and the left one only closes the dialog.
     */
    private void saveData(List<FaultTypeBean> beanList) {
        FaultTypeBean businessBean = getFaultTypeBean(beanList);
        Logutils.e(businessBean.toString());
        baseDialog = DialogUtils.confirm(_mActivity, "提示", "您选择为：" + OtherUtils.getFaultTypeName(businessBean), "取消", "确认", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View v) {
                super.onLeft(dialog, v);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View v) {
                super.onRight(dialog, v);
                dialog.dismiss();

                // With callBackType 1, setFragmentResult gets 24 when type2 is 1 and 26 for any
                // other type2, so the caller can tell which list was used. With callBackType 2
                // returning waits until the server accepts the save.
                switch (callBackType) {
                    case 1:
                        Bundle b = new Bundle();
                        b.putSerializable(KEY_RESULT, businessBean);
                        if (type2 == 1) {
                            setFragmentResult(24, b);
                        } else {
                            setFragmentResult(26, b);
                        }
                        _mActivity.onBackPressed();
                        break;
                    case 2:
                        saveToNet(businessBean);
                        break;
                }
            }
        });
        baseDialog.show();
    }

    /*
       填充类型，只会填充所选部分。
     */
    private static FaultTypeBean getFaultTypeBean(List<FaultTypeBean> beanList) {
        // Maps path positions to the bean's fields: index 0 to p_fault_type, 1 to fault_type, 2 to
        // c_fault_type. Level comes from the deepest of entries 1 and 2 that is present; entry 0's
        // level is never copied. For [A, B] the result has p = A, fault = B and B's level; an
        // empty list gives a bean with none of these set.
        FaultTypeBean bean = new FaultTypeBean();

        if (beanList.size() > 0) {
            FaultTypeBean pp_bean = beanList.get(0);
            bean.setP_fault_type_id(pp_bean.getId());
            bean.setP_fault_type_name(pp_bean.getName());
        }

        if (beanList.size() > 1) {
            FaultTypeBean f_bean = beanList.get(1);
            bean.setFault_type_id(f_bean.getId());
            bean.setFault_type_name(f_bean.getName());
            bean.setLevel(f_bean.getLevel());

        }

        if (beanList.size() > 2) {
            FaultTypeBean c_bean = beanList.get(2);
            bean.setC_fault_type_id(c_bean.getId());
            bean.setC_fault_type_name(c_bean.getName());
            bean.setLevel(c_bean.getLevel());
        }

        return bean;
    }

    /**
     * Shows which company the list belongs to: the order's company and logo when an order was
     * passed, otherwise the user's company with an empty image address. The tip line in the
     * inflated layout is hidden.
     */
    private void setCompanyHead() {
        header.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.f_select_product_head, header, true);
        CircleImageView companyLogo = (CircleImageView) view.findViewById(R.id.company_logo);
        TextView company_name = (TextView) view.findViewById(R.id.company_name);
        TextView tip = (TextView) view.findViewById(R.id.tip);
        tip.setVisibility(View.GONE);
        if (orderDetailBean == null) {
            company_name.setText(UserUtils.getCompanyName(_mActivity));
            imageLoader.displayImage("", companyLogo, options);
        } else {
            company_name.setText(orderDetailBean.getCompanyName());
            imageLoader.displayImage(orderDetailBean.getCompanyLogo(), companyLogo, options);
        }
    }

    /**
     * clearEditText is assigned only here, so it stays null unless type is 2 or 3. The search
     * button and the keyboard's search action both trim the text before searching; other editor
     * actions return false so they are not consumed.
     */
    private void setSearchHead() {
        header.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        TextView search_type = (TextView) view.findViewById(R.id.search_type);
        clearEditText = (ClearEditText) view.findViewById(R.id.search_edit);
        TextView search_btn = (TextView) view.findViewById(R.id.search_btn);

        search_type.setVisibility(View.GONE);
        search_btn.setOnClickListener(v -> {
            searchName = clearEditText.getText().toString().trim();
            search();
        });
        clearEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchName = clearEditText.getText().toString().trim();
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Builds the breadcrumb bar in code: full width, 40 dp tall, with 15 dp side padding and 5 dp
     * top and bottom padding, appended to header and made visible.
     */
    private BreadcrumbLayout setBreadcrumbLayoutHeader() {
        BreadcrumbLayout dynamicBreadcrumb = new BreadcrumbLayout(_mActivity);
        dynamicBreadcrumb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40)));
        dynamicBreadcrumb.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 5));
        header.addView(dynamicBreadcrumb);
        header.setVisibility(View.VISIBLE);

        return dynamicBreadcrumb;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {

        // Pull-to-refresh drops the search and reloads the children of the current pid, so after a
        // search it shows the root level again.
        searchName = "";
        if (clearEditText != null) {
            clearEditText.setText("");
        }
        getData();

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {
        // Requests the level under pid again with the current page value; getData appends rather
        // than replaces whenever page is not 1.
        getData();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * Searches across all levels: crumbs from index 1 on are removed, the list is emptied, pid is
     * reset to "0", and the empty view shows until results arrive. The request sends the name,
     * omitted when blank, instead of pid, and goes to its own endpoint.
     */
    private void search() {
        int crumbCount = breadcrumbLayout.getCrumbCount();
        breadcrumbLayout.removeCrumbs(1, crumbCount - 1);
        adapter.setList(null);
        pid = "0";
        linearLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Map<String, String> map = new HashMap();
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        if (orderDetailBean != null) {
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        if (!TextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
        }

        map.put("type", String.valueOf(type2));

        // Child counts are requested so each returned item carries children_count, which the click
        // handler uses to tell leaves from branches.
        map.put("is_need_child_count", "1");
        map.put("size", "9999");

        Loader.GET("OTHER_FAULTNEWLIST", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                SelectFaultTypeFragment2302.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SelectFaultTypeFragment2302.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 means success and type 1 a server error with code and message; close() is
                // reached after either, and after any other type too.
                switch (netReturnBean.getType()) {
                    case 0:
                        FaultTypeListBean bean = JSONObject.parseObject(netReturnBean.getJson(), FaultTypeListBean.class);
                        // The adapter gets the current search text here, whereas getData gives it
                        // an empty string.
                        adapter.setSearch(searchName);
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            // Page 1 replaces the rows and later pages append; an empty or
                            // unparsable reply shows the empty view. Load-more stays on only while
                            // page_count exceeds the current page, e.g. page_count 3 at page 2
                            // keeps it on, at page 3 turns it off.
                            if (page == 1) {
                                adapter.setList(bean.getList());
                            } else {
                                adapter.addList(bean.getList());
                            }
                            linearLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        loadMoreEnabled(bean != null && bean.getPage_count() > page);
                        break;
                    case 1:
                        SelectFaultTypeFragment2302.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
                SelectFaultTypeFragment2302.this.close();
            }
        });
    }

    // 获取数据
    private void getData() {
        // Lists the direct children of pid for the company and type2; unlike search it sends no
        // name. The company id comes from the order when one was passed, otherwise from the
        // logged-in user.
        Map<String, String> map = new HashMap();
        map.put("user_id", UserUtils.getUserId(App.getContext()));
        map.put("pid", pid);
        if (orderDetailBean != null) {
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }

        map.put("is_need_child_count", "1");

        map.put("type", String.valueOf(type2));

        map.put("size", "9999");

        Loader.GET("OTHER_FAULT_V2", map, page).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                SelectFaultTypeFragment2302.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SelectFaultTypeFragment2302.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()) {
                    case 0:
                        FaultTypeListBean bean = JSONObject.parseObject(netReturnBean.getJson(), FaultTypeListBean.class);
                        adapter.setSearch("");
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            if (page == 1) {
                                adapter.setList(bean.getList());
                            } else {
                                adapter.addList(bean.getList());
                            }
                            linearLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        loadMoreEnabled(bean != null && bean.getPage_count() > page);
                        break;
                    case 1:
                        SelectFaultTypeFragment2302.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
                SelectFaultTypeFragment2302.this.close();
            }
        });
    }

    /**
     * Posts the confirmed choice against the order; each of the three fault levels is sent, with
     * its name, only when its id is non-empty.
     */
    private void saveToNet(FaultTypeBean faultTypeBean) {
        Map<String, String> map = new HashMap();
        if (orderDetailBean != null) {
            map.put("company_id", orderDetailBean.getCompanyId());
        } else {
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));

        // The order, service and task ids are each added only when an order was given and that
        // part of it is present.
        if(orderDetailBean != null && orderDetailBean.getOrder() != null){
            map.put("order_id", orderDetailBean.getOrder().getId());
        }
        if(orderDetailBean != null && orderDetailBean.getOrder_service() != null){
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if(orderDetailBean != null && orderDetailBean.getOrder_task() != null){
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        if (faultTypeBean.getP_fault_type_id() != null && !TextUtils.isEmpty(faultTypeBean.getP_fault_type_id())) {
            map.put("p_fault_type_id", faultTypeBean.getP_fault_type_id());
            map.put("p_fault_type_name", faultTypeBean.getP_fault_type_name());
        }
        if (faultTypeBean.getFault_type_id() != null && !TextUtils.isEmpty(faultTypeBean.getFault_type_id())) {
            map.put("fault_type_id", faultTypeBean.getFault_type_id());
            map.put("fault_type_name", faultTypeBean.getFault_type_name());
            // When both fault_type and c_fault_type are present, the second put of level replaces
            // the first; both read the same field of the bean.
            map.put("level", faultTypeBean.getLevel());
        }
        if (faultTypeBean.getC_fault_type_id() != null && !TextUtils.isEmpty(faultTypeBean.getC_fault_type_id())) {
            map.put("c_fault_type_id", faultTypeBean.getC_fault_type_id());
            map.put("c_fault_type_name", faultTypeBean.getC_fault_type_name());
            map.put("level", faultTypeBean.getLevel());
        }

        map.put("type", String.valueOf(type2));
        // A loading indicator covers the request and is stopped on completion, on error and on
        // every reply.
        Loader.POST("ORDER_FAULT_V2", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                SelectFaultTypeFragment2302.this.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                SelectFaultTypeFragment2302.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                switch (netReturnBean.getType()) {
                    case 0:

                        // Only a successful save records the analytics event, passes the bean to
                        // setFragmentResult with 0 and leaves the screen; a server error keeps the
                        // screen open so the user can choose again.
                        AnalyticsUtils.onEvent(_mActivity, "app_1009");
                        Bundle b = new Bundle();
                        b.putSerializable(KEY_RESULT, faultTypeBean);
                        setFragmentResult(0, b);
                        _mActivity.onBackPressed();
                        break;
                    case 1:
                        SelectFaultTypeFragment2302.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

}
