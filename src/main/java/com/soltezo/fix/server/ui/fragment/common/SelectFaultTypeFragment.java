/*
 * Runs a two-pane fault picker: the left pane lists parent fault categories fetched page by page
 * from "FAULT_FAULTLIST", and the right pane shows the children carried by the clicked parent.
 * Clicks on either pane write ids, names and level into the shared faultTypeBean. The toolbar "完成"
 * action checks that bean and then either saves it through the presenter (type 0) or hands it
 * straight back as a fragment result (type 1). The search term is kept in searchName so refresh
 * and load-more stay within it. Before a new search, leftPage is reset to 1 so the left list is
 * replaced rather than appended.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectFaultTypeLeftAdapter;
import com.soltezo.fix.server.adapter.SelectFaultTypeRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefresh3LeverListFragment;
import com.soltezo.fix.server.bean.FaultTypeListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.contract.common.SelectFaultTypeContract;
import com.soltezo.fix.server.model.common.SelectFaultTypeModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.presenter.common.SelectFaultTypePresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectFaultTypeFragment extends BaseRefresh3LeverListFragment<SelectFaultTypePresenter, SelectFaultTypeModel>
        implements SelectFaultTypeContract.View {

    /**
     * Keys for the argument and result bundles; every result path puts the chosen FaultTypeBean
     * under KEY_RESULT.
     */
    public static final String KEY_BEAN = "SelectFaultTypeFragment_KEY_BEAN";
    public static final String KEY_TYPE = "SelectFaultTypeFragment_KEY_TYPE";
    public static final String KEY_RESULT = "SelectFaultTypeFragment_KEY_RESULT";
    public static final String KEY_P = "SelectFaultTypeFragment_KEY_P";

    private SelectFaultTypeLeftAdapter selectFaultTypeLeftAdapter;

    private SelectFaultTypeRightAdapter selectFaultTypeRightAdapter;

    private OrderDetailBean orderDetailBean;

    private String company_id;
    private Map<String, String> map;

    /**
     * Null or empty requestType means the plain fault-type screen. Any other value is sent as the
     * request "type" and also changes the title and the result code.
     */
    private String requestType = "";
    /**
     * Set to the id of the parent clicked last in nameClick; starts at "0".
     */
    private String pid = "0";
    //搜索框
    private ClearEditText clearEditText;
    private TextView searchBtn;


    //0 是维修工单需要添加到后台 1是点击直接返回故障类型不添加到后台
    private int type;

    /**
     * The selection being built. nameClick sets the parent id and name, and either nameClick or
     * modelClick sets the child id, name and level. This same object is saved or returned when the
     * user finishes.
     */
    private FaultTypeBean faultTypeBean = new FaultTypeBean();

    /**
     * The last submitted search term, which refresh and load-more reuse; an empty value means
     * getData sends no fault_name filter.
     */
    private String searchName = "";

    /**
     * Puts the order and mode into the arguments that initData reads back, leaving KEY_P unset.
     */
    public static SelectFaultTypeFragment newInstance(OrderDetailBean orderDetailBean,
                                                      int type) {

        Bundle args = new Bundle();

        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putInt(KEY_TYPE, type);
        SelectFaultTypeFragment fragment = new SelectFaultTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but also stores requestType, which switches the screen
     * to the fault-symptom variant.
     */
    public static SelectFaultTypeFragment newInstance(OrderDetailBean orderDetailBean,
                                                      int type,
                                                      String requestType) {

        Bundle args = new Bundle();

        args.putSerializable(KEY_BEAN, orderDetailBean);
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_P, requestType);
        SelectFaultTypeFragment fragment = new SelectFaultTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; a successful save comes back through
        // addFaultTypeSuccess.
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void onLeftRefresh(RefreshLayout refreshLayout) {
        // getData chooses between replacing and appending from leftPage alone, so refresh and
        // load-more make the same call.
        getData(searchName);
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshLayout) {
        getData(searchName);
    }

    /**
     * Right and content paging hooks stay empty because the right pane is filled from the children
     * of the clicked left item, not from a request.
     */
    @Override
    protected void onRightRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected void onContentRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    protected void onContentLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected void initData() {
        // KEY_P is absent when the two-argument factory was used, so requestType becomes null
        // here. Every later check uses TextUtils.isEmpty, so null counts as empty.
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);
        type = getArguments().getInt(KEY_TYPE);
        requestType = getArguments().getString(KEY_P);
        setSearchHeader();
        // Paging is off for the content pane since each parent brings its full child list.
        contentLoadMoreEnabled(false);
        contentRefreshEnabled(false);
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                // A parent must be chosen first. Under the parent with id "1", a child id of "0"
                // is refused, so that pair shows "请选择子类故障" and the screen stays open.
                if (TextUtils.isEmpty(faultTypeBean.getP_fault_type_id())) {
                    showToast("请选择故障");
                    return;
                }
                if ("1".equals(faultTypeBean.getP_fault_type_id())) {
                    if ("0".equals(faultTypeBean.getFault_type_id())) {
                        showToast("请选择子类故障");
                        return;
                    }
                }
                // Type 0 saves the pick to the server and returns only after addFaultTypeSuccess.
                // Type 1 returns the pick at once with result code 24, or 26 when requestType is
                // set.
                switch (type) {
                    case 0:
                        Map<String, String> mapA = new HashMap<>();
                        mapA.put("company_id", company_id);
                        mapA.put("user_id", UserUtils.getUserId(_mActivity));
                        mapA.put("user_name", UserUtils.getUserName(_mActivity));
                        // The service and task ids are added only when the order has them; the
                        // order id itself goes to addFaultType as a separate first argument.
                        if (orderDetailBean.getOrder_service() != null) {
                            mapA.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        }
                        if (orderDetailBean.getOrder_task() != null) {
                            mapA.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        }
                        mapA.put("p_fault_type_id", faultTypeBean.getP_fault_type_id());
                        mapA.put("p_fault_type_name", faultTypeBean.getP_fault_type_name());
                        mapA.put("fault_type_id", faultTypeBean.getFault_type_id());
                        mapA.put("fault_type_name", faultTypeBean.getFault_type_name());
                        mapA.put("level", faultTypeBean.getLevel());
                        if (!TextUtils.isEmpty(requestType)) {
                            mapA.put("type", requestType);
                        }
                        // The screen does not close here; it waits for the presenter to call
                        // addFaultTypeSuccess.
                        mPresenter.addFaultType(orderDetailBean.getOrder().getId(), mapA);
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_RESULT, faultTypeBean);
                        if (TextUtils.isEmpty(requestType)) {
                            setFragmentResult(24, bundle);
                        } else {
                            setFragmentResult(26, bundle);
                        }
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
        // The company for the save request comes from the order when one was passed, otherwise
        // from the logged-in user. getData always uses the user's company.
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }
        map = new HashMap<>();
        map.put("company_id", company_id);

        mToolbar.setTitle("故障类型");
        // A non-empty requestType turns the screen into the symptom variant, with the title "故障现象"
        // and the type added to map.
        if (!TextUtils.isEmpty(requestType)) {
            mToolbar.setTitle("故障现象");
            map.put("type", requestType);
        }

        // Both adapters start with no list; getData fills the left one and nameClick fills the
        // right one.
        selectFaultTypeLeftAdapter = new SelectFaultTypeLeftAdapter(_mActivity, null);

        selectFaultTypeRightAdapter = new SelectFaultTypeRightAdapter(_mActivity, null);

        setLeftAdapter(selectFaultTypeLeftAdapter);
        setContentAdapter(selectFaultTypeRightAdapter);
        selectFaultTypeLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean, List list) {
                nameClick(list, position);
            }
        });

        selectFaultTypeRightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object bean, List list) {
                modelClick(list, position);
            }
        });
        // The first load has no search term; it uses whatever leftPage holds at this point.
        getData("");
    }

    /**
     * 是否有故障有就不覆盖
     *
     * @param list
     */
    private boolean hasCheck(List<FaultTypeBean> list) {
        // Copies the first checked child into faultTypeBean and stops there. If no child is
        // checked it returns false and leaves the child fields as they were. Check flags stay on
        // the child beans, so a child picked earlier under a parent is still found after the user
        // switches away and back.
        for (FaultTypeBean b : list
        ) {
            if (b.isCheck()) {
                faultTypeBean.setFault_type_id(b.getId());
                faultTypeBean.setFault_type_name(b.getName());
                faultTypeBean.setLevel(b.getLevel());
                return true;
            }
        }

        return false;
    }

    /**
     * 名称的点击事件
     *
     * @param list
     * @param position
     */
    private void nameClick(List<FaultTypeBean> list, int position) {
        // Single selection: every check flag is cleared, then only the clicked item is marked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        list.get(position).setCheck(true);

        // Choosing a new parent always replaces the parent part of the selection.
        faultTypeBean.setP_fault_type_id(list.get(position).getId());
        faultTypeBean.setP_fault_type_name(list.get(position).getName());
        pid = list.get(position).getId();
        selectFaultTypeLeftAdapter.setList(list);

        List<FaultTypeBean> list1 = list.get(position).getChildren();
        // Given children [A, B]: if B was checked earlier, B stays selected; if neither was, A is
        // checked and stored. Either way the content pane is raised and shown.
        if (list1 != null && list1.size() > 0) {
            slidingLayout.contentUp();
            if (!hasCheck(list1)) {
                list1.get(0).setCheck(true);
                faultTypeBean.setFault_type_id(list1.get(0).getId());
                faultTypeBean.setFault_type_name(list1.get(0).getName());
                faultTypeBean.setLevel(list1.get(0).getLevel());
            }
            selectFaultTypeRightAdapter.setList(list1);
            showContentNullView(false);
        } else {
            // A parent with no children clears the child fields to "", empties the right pane and
            // shows its empty view.
            setRightPageCount(0);
            faultTypeBean.setFault_type_id("");
            faultTypeBean.setFault_type_name("");
            faultTypeBean.setLevel("");
            selectFaultTypeRightAdapter.setList(null);
            showContentNullView(true);
        }
    }

    /**
     * 故障类型的点击事件
     *
     * @param list
     * @param position
     */
    private void modelClick(List<FaultTypeBean> list, int position) {
        // Same single selection among the children; the level stored comes from the clicked child.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        list.get(position).setCheck(true);

        faultTypeBean.setFault_type_id(list.get(position).getId());
        faultTypeBean.setFault_type_name(list.get(position).getName());
        faultTypeBean.setLevel(list.get(position).getLevel());
        selectFaultTypeRightAdapter.setList(list);
    }

    private void setSearchHeader() {
        header.setVisibility(View.VISIBLE);
        // With attachToRoot set to true, inflate adds the layout under header and returns header,
        // so the lookups below search inside it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);
        final TextView type = view.findViewById(R.id.search_type);
        clearEditText = view.findViewById(R.id.search_edit);
        searchBtn = view.findViewById(R.id.search_btn);

        // The search-type selector in the shared header layout is hidden on this screen.
        type.setVisibility(View.GONE);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String content) {
                // Clearing the box reloads page 1 with no filter, without needing the search
                // button.
                if (TextUtils.isEmpty(content)) {
                    searchName = "";
                    leftPage = 1;
                    getData(searchName);
                }
            }
        });
    }

    private void search() {
        // The text is trimmed, so an entry of only spaces becomes "" and the request goes out with
        // no name filter.
        searchName = clearEditText.getText().toString().trim();
        map.put("name", searchName);
        leftPage = 1;
        getData(searchName);
    }

    /**
     * Clears the right pane before every request, and the left pane only when page 1 is requested,
     * so a load-more call appends to the list already shown.
     */
    private void getData(final String name) {
        if (leftPage == 1) {
            selectFaultTypeLeftAdapter.setList(null);
        }
        selectFaultTypeRightAdapter.setList(null);
        // Collapses the content pane while the list reloads; nameClick raises it again when the
        // chosen parent has children.
        slidingLayout.contentDown();
        Map<String, String> mapA = new HashMap<>();

        mapA.put("user_id", UserUtils.getUserId(_mActivity));
        mapA.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (!TextUtils.isEmpty(name)) {
            mapA.put("fault_name", name);
        }
        if (!TextUtils.isEmpty(requestType)) {
            mapA.put("type", requestType);
        } else {
            // Without requestType the request type falls back to "1".
            mapA.put("type", "1");
        }
        // Asks for 30 items per page; the page number goes to GET as leftPage.
        mapA.put("size", "30");
        GET("FAULT_FAULTLIST", mapA, leftPage, FaultTypeListBean.class, false, new ResultCallback<FaultTypeListBean>() {
            @Override
            public void onSuccess(FaultTypeListBean faultTypeListBean) {
                // A non-empty page records the server's page count. Page 1 replaces the list and
                // later pages append to it.
                if (faultTypeListBean != null && faultTypeListBean.getList() != null && faultTypeListBean.getList().size() > 0) {
                    setLeftPageCount(faultTypeListBean.getPage_count());
                    if (leftPage == 1) {
                        selectFaultTypeLeftAdapter.setList(faultTypeListBean.getList());
                    } else {
                        selectFaultTypeLeftAdapter.addList(faultTypeListBean.getList());
                    }
                    showLeftNullView(false);
                } else {
                    // An empty or missing result counts as zero pages and shows the empty views on
                    // both panes.
                    setLeftPageCount(0);
                    selectFaultTypeLeftAdapter.setList(null);
                    showLeftNullView(true);
                    showContentNullView(true);
                }
                // closeLeft runs only on the success path; onFail only shows the left empty view.
                closeLeft();
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                showLeftNullView(true);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void addFaultTypeSuccess() {
        //埋点
        AnalyticsUtils.onEvent(_mActivity, "app_1009");
        // Returns the saved selection with result code 0, which differs from the codes 24 and 26
        // used by type 1.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RESULT, faultTypeBean);
        setFragmentResult(0, bundle);
        _mActivity.onBackPressed();
    }

    /**
     * These presenter view callbacks do nothing, because the list is loaded directly in getData.
     */
    @Override
    public void showFaultTypeModel(FaultTypeListBean faultTypeListBean) {
    }

    @Override
    public void showMoreFaultTypeModel(FaultTypeListBean faultTypeListBean) {

    }

    @Override
    public void showFaultTypeName(FaultTypeListBean faultTypeListBean) {
    }

    @Override
    public void showMoreFaultTypeName(FaultTypeListBean faultTypeListBean) {
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
