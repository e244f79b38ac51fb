/*
 * Lets the user pick spare parts, their models and at most one attribute per model from three
 * sliding lists: parts or search hits on the left, models of the chosen part in the middle,
 * attributes on the right. getData fetches pages for the left list (leverID 1) or the middle list
 * (leverID 2), and each response also updates the sync flag. Clicks go through partsClick or
 * modelClick. These record picks in locBeans as part records that each hold a list of model
 * records. checkPart and checkModel re-mark list items from locBeans after every load or delete.
 * getBottomList flattens locBeans for the footer count, the shop-list dialog and the hand-off to
 * PartsShoppingFragment in sureClick.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsBottomShopDialogAdapter;
import com.soltezo.fix.server.adapter.SelectPartContentAdapter;
import com.soltezo.fix.server.adapter.SelectPartLeftAdapter;
import com.soltezo.fix.server.adapter.SelectPartRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefresh3LeverListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.bean.entity.PartAttributeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsLocBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.PartsShopListDialog;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPartsFragment extends BaseRefresh3LeverListFragment {


    /**
     * Bundle key for the OrderDetailBean. When it is absent, initData takes the company id from
     * UserUtils instead of from the order.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key";
    private static final String KEY_NUM = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key_num";
    private static final String KEY_IS_APPLY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.KEY_IS_APPLY";
    /**
     * Bundle key for the navigation type that sureClick passes on to PartsShoppingFragment.
     */
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.selectpart.type";
    private static final String KEY_COMPANY_ID = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.KEY_COMPANY_ID";

    /**
     * Company used only for the permission check in sureClick. The request parameters come from
     * server_company_id or the user's company instead.
     */
    private String company_id;

    /**
     * 选择  的备件的id
     */
    private String parts_id = "0";
    /**
     * 选择 的model 的id
     */
    private String model_id = "";

    /**
     * In browse mode and name search this list holds parts. In model search (searchType other than
     * 1) it holds models, which are toggled straight from the left list.
     */
    private SelectPartLeftAdapter leftPartAdapter;//备件type的adapter
    /**
     * Models of the part in parts_id, filled by getData with leverID 2.
     */
    private SelectPartContentAdapter contentAdapter;
    /**
     * Attribute list, loaded once by getAttribute and never paged.
     */
    private SelectPartRightAdapter rightPartAdapter;//属性的adapter
    /**
     * Created here but not attached to any list in this fragment.
     */
    private PartsBottomShopDialogAdapter partsBottomShopDialogAdapter;

    /**
     * Footer text showing the selection count from getBottomList; tapping it opens the shop-list
     * dialog.
     */
    private TextView shop;

    //记录当前点击的全局bean
    private PartBean currentPartBean = null;

    /**
     * 存放选择了的备件型号
     */
    private List<PartsLocBean> locBeans = new ArrayList<>();

    /**
     * Non-empty only when a factory stored KEY_COMPANY_ID. In that case it replaces the user's
     * company id in every request.
     */
    private String server_company_id = "";

    private PartsShoppingFragment.TYPE type;//页面跳转状态

    /**
     * Null when the caller passed no order; it is forwarded unchanged to PartsShoppingFragment.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * When true, getData adds is_apply=1 to every part and model request.
     */
    private boolean is_apply = false;

    /**
     * Rebuilt on every footer tap, so updataBottomText only mirrors its text while this reference
     * is non-null.
     */
    private PartsShopListDialog partsShopListDialog;

    private TextView searchTextView, searchBtn;
    private ClearEditText clearEditText;

    /**
     * Index 0 becomes searchType 1 and index 1 becomes searchType 2 in initSearchTypePop.
     */
    private final String[] SEARCH_TYPE = {"名称", "型号"};
    private ProductPickerWheelView typePop;
    /**
     * 1 means the search returns parts; any other value means it returns models. It starts at 1 to
     * match SEARCH_TYPE[0], which the header shows first.
     */
    private int searchType = 1;
    private String searchName = "";
    /**
     * Set by search and cleared by clearSearch. The left click handler, getData and delete read it
     * to decide whether left items are parts or models.
     */
    private boolean isSearch = false;

    /**
     * 是否是同步型号
     */
    private boolean sync = false;


    /**
     * The four overloads differ only in whether they store a company id (later server_company_id)
     * and the is_apply flag. initData reads a missing string as null and a missing boolean as
     * false.
     */
    public static SelectPartsFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, int is_shop) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putInt(KEY_NUM, is_shop);
        SelectPartsFragment selectPartsDialog = new SelectPartsFragment();
        selectPartsDialog.setArguments(bundle);

        return selectPartsDialog;
    }

    public static SelectPartsFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, int is_shop, boolean is_apply) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putInt(KEY_NUM, is_shop);
        bundle.putBoolean(KEY_IS_APPLY, is_apply);
        SelectPartsFragment selectPartsDialog = new SelectPartsFragment();
        selectPartsDialog.setArguments(bundle);

        return selectPartsDialog;
    }

    public static SelectPartsFragment newInstance(PartsShoppingFragment.TYPE type, String company_id, OrderDetailBean orderDetailBean, int is_shop) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putString(KEY_COMPANY_ID, company_id);
        bundle.putInt(KEY_NUM, is_shop);
        SelectPartsFragment selectPartsDialog = new SelectPartsFragment();
        selectPartsDialog.setArguments(bundle);

        return selectPartsDialog;
    }

    public static SelectPartsFragment newInstance(PartsShoppingFragment.TYPE type, String company_id, OrderDetailBean orderDetailBean, int is_shop, boolean is_apply) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putString(KEY_COMPANY_ID, company_id);
        bundle.putInt(KEY_NUM, is_shop);
        bundle.putBoolean(KEY_IS_APPLY, is_apply);
        SelectPartsFragment selectPartsDialog = new SelectPartsFragment();
        selectPartsDialog.setArguments(bundle);

        return selectPartsDialog;
    }


    /**
     * No-op because the attribute list is loaded once in getAttribute; initData also disables
     * pull-to-refresh here.
     */
    @Override
    protected void onRightRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Pulling the left list down drops any search and reloads the plain part list from page one,
     * while keeping picks in locBeans.
     */
    @Override
    protected void onLeftRefresh(RefreshLayout refreshLayout) {
        clearSearch();
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshLayout) {

        // Passes the current searchType and searchName so paging continues the same query. With an
        // empty searchName, getData falls back to the plain list method.
        getData(1, leftPage, "0", searchType, searchName);
    }

    @Override
    protected void onContentRefresh(RefreshLayout refreshLayout) {
        clearSearch();
    }


    @Override
    protected void onContentLoadMore(RefreshLayout refreshLayout) {

        // Continues the model list of the part in parts_id using contentPage.
        getData(2, contentPage, parts_id, searchType, searchName);
    }

    /**
     * 注意 左边RecycleView有两种排列  按名称访问的时候 与按型号访问的时候
     */
    @Override
    protected void initData() {

        // The header and footer are inflated first because clearSearch and updataBottomText, which
        // run later in this method and in refresh callbacks, use clearEditText and shop.
        mToolbar.setTitle("选择备件");
        setSearchHeader();
        setFoot();

        // Only the left list keeps pull-to-refresh; the middle and right lists can still load
        // more.
        mContentRefreshLayout.setEnableRefresh(false);

        mRightRefreshLayout.setEnableRefresh(false);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = (PartsShoppingFragment.TYPE) getArguments().getSerializable(KEY_TYPE);
        server_company_id = getArguments().getString(KEY_COMPANY_ID);
        is_apply = getArguments().getBoolean(KEY_IS_APPLY);

        // company_id follows the order's company when an order was passed, otherwise the logged-in
        // user's company.
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }

        // Adapters start with no data; getData and getAttribute fill them.
        leftPartAdapter = new SelectPartLeftAdapter(_mActivity, null);
        contentAdapter = new SelectPartContentAdapter(_mActivity, null);
        rightPartAdapter = new SelectPartRightAdapter(_mActivity, null);
        partsBottomShopDialogAdapter = new PartsBottomShopDialogAdapter(_mActivity, null);

        setLeftAdapter(leftPartAdapter);
        setContentAdapter(contentAdapter);
        setRightAdapter(rightPartAdapter);

        getAttribute();

        // In browse mode and name search, a tap opens the part's models in the middle list. In
        // model search the tap toggles the model itself. With sync on, a model whose
        // stock_model_id is 0 is refused before locBeans changes.
        leftPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                PartBean partBean = (PartBean) o;
                if (isSearch) {
                    if (searchType == 1) {
                        partsClick(partBean);
                    } else {
                        if (sync) {//同步型号 且 备件型号 没有相应的备件型号
                            if (partBean.getStock_model_id() == 0) {
                                showErrorTip("此备件尚未同步，不能选择");
                                return;

                            }
                        }
                        modelClick(partBean);
                    }
                } else {
                    partsClick(partBean);
                }
                updataBottomText();
            }
        });

        // A middle-list tap toggles that model in locBeans. The same sync rule as on the left
        // blocks models whose stock_model_id is 0.
        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                PartBean partBean = (PartBean) o;
                if (sync) {//同步型号 且 备件型号 没有相应的备件型号
                    if (partBean.getStock_model_id() == 0) {
                        showErrorTip("此备件尚未同步，不能选择");
                        return;
                    }

                }

                modelClick(partBean);

                updataBottomText();
            }
        });

        // Works as a single choice that can be undone. For example, with A unchecked and B
        // checked, tapping A checks A, unchecks B and stores A on the current model; tapping A
        // again stores null.
        rightPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o, List list) {
                List<PartAttributeBean> lists = rightPartAdapter.getList();
                lists.get(position).setCheck(!lists.get(position).isCheck());
                for (int i = 0; i < lists.size(); i++) {
                    if (i != position) {
                        lists.get(i).setCheck(false);
                    }
                }

                // The attribute lands on the model picked by parts_id and model_id, which
                // modelClick set last.
                if (lists.get(position).isCheck()) {//添加型号
                    addAndCancelAttribute(lists.get(position));
                } else {//取消选择型号
                    addAndCancelAttribute(null);

                }

                rightPartAdapter.notifyDataSetChanged();
            }
        });

        // Starts the first load through the left refresh handler, which ends in clearSearch.
        mLeftRefreshLayout.autoRefresh();

        //顶部添加actionbar
        mToolbar.removeAllActions();
        // The temporary-model action is offered only when the VIP level string does not start with
        // "1".
        if (!UserUtils.getVipLevel(_mActivity).startsWith("1")) {
            mToolbar.setActionTextColor(R.color.blue);
            mToolbar.addAction(new TitleToolbar.TextAction("添加临时型号") {
                @Override
                public void performAction(View view) {

                    // currentPartBean is still null if no part has been tapped yet. Any result
                    // comes back through onFragmentResult, which reloads the left list.
                    startForResult(AddPartsFragment.newInstance(currentPartBean), 0);
                }
            });
        }

        // With locBeans empty, getBottomList returns an empty list, so the footer starts at a
        // count of 0.
        updataBottomText();


        // The divider is added only to the middle list.
        DividerItemDecoration divider = new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.line_ec));
        mContentRecyclerView.addItemDecoration(divider);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Any child result resets search and reloads page one. clearSearch leaves locBeans alone,
        // so picks survive.
        super.onFragmentResult(requestCode, resultCode, data);
        clearSearch();
    }

    private void partsClick(PartBean partBean) {

        // A new part always starts its model list from page one.
        contentPage = 1;
        currentPartBean = partBean;

        //重置
        leftPartAdapter.setList(checkPart(leftPartAdapter.getList()));
        parts_id = partBean.getId();

        showContent();

        partBean.setCheck(true);
        // With sync on, a bare part is never recorded; only models picked later create part
        // records.
        if (!sync) {//不是同步型号
            changePartToLocBean(partBean);
        }

        // An empty search string makes getData use the plain list method, so this loads the chosen
        // part's models into the middle list.
        getData(2, rightPage, parts_id, -1, "");

    }


    private void modelClick(PartBean partBean) {

        // Both flags flip before changeModelToLocBean, which reads isCheck to decide between
        // adding and removing.
        partBean.setShow(!partBean.isShow());
        partBean.setCheck(!partBean.isCheck());

        if (partBean.isCheck()) {
            // Checking opens the attribute pane only if attributes were loaded; unchecking slides
            // back to the middle list.
            showRight();
        } else {
            showContent();
        }

        //加入全局
        changeModelToLocBean(partBean);


        // These ids select the model that addAndCancelAttribute and restRight work on. They are
        // set even when the model was just unchecked.
        parts_id = partBean.getSpare_parts_id();
        model_id = partBean.getId();

        //恢复数据 显示 已经添加过的attribute
        restRight();

        leftPartAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
    }


    private void updataBottomText() {

        // The count is the number of picked models, or the number of bare parts when no model is
        // picked.
        SpannableStringBuilder sbr = getBottomSpannableStringBuilder(getBottomList().size());

        shop.setText(sbr);

        if (partsShopListDialog != null) {
            partsShopListDialog.setShopText(sbr);
        }
    }

    /**
     * Empties the left and middle lists and slides both upper panes down. The attribute list keeps
     * its items.
     */
    private void clearList() {
        leftPartAdapter.setList(null);
        contentAdapter.setList(null);
        slidingLayout.contentDown();
        slidingLayout.rightDown();
    }


    /**
     * Leaves search mode but keeps searchType. Resetting parts_id to "0" and leftPage to 1 makes
     * the request below fetch the first page of the plain part list.
     */
    private void clearSearch() {
        isSearch = false;
        clearEditText.setText("");

        leftPage = 1;
        searchName = "";
        parts_id = "0";
        clearList();

        getData(1, leftPage, "0", -1, "");

    }


    /*给当前选中的型号设置或清除属性*/
    private void addAndCancelAttribute(PartAttributeBean bean) {
        // Only the inner loop stops at a match. If the current pair is not in locBeans, nothing
        // changes.
        for (PartsLocBean partsLocBean : locBeans) {

            if (partsLocBean.getParts_id().equals(parts_id)) {
                for (PartsLocBean modetbean : partsLocBean.getModelList()) {
                    if (modetbean.getParts_model_id().equals(model_id)) {
                        modetbean.setPartAttributeBean(bean);
                        break;
                    }
                }
            }
        }
    }


    private void setSearchHeader() {
        header.setVisibility(View.VISIBLE);
        // Inflated straight into the base class header container.
        View searchHead = LayoutInflater.from(_mActivity).inflate(R.layout.i_search_header, header, true);

        searchTextView = searchHead.findViewById(R.id.search_type);
        clearEditText = searchHead.findViewById(R.id.search_edit);
        searchBtn = searchHead.findViewById(R.id.search_btn);

        initSearchTypePop();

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

        // The keyboard's search action runs the same query as the search button.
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

        // Deleting the text by hand returns to the plain list in the same way as the clear button.
        clearEditText.setOnTextChange(new ClearEditText.OnTextChange() {
            @Override
            public void onTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    clearSearch();
                }
            }
        });

        clearEditText.setClearClick(new ClearEditText.ClearClick() {
            @Override
            public void clearClick() {

                // The clear button also drops focus and hides the soft keyboard.
                clearSearch();

                clearEditText.clearFocus();

                ((InputMethodManager) clearEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);

            }
        });
    }

    private void search() {
        // The query is trimmed. An all-blank query becomes empty, so getData requests the plain
        // list while isSearch still becomes true.
        searchName = clearEditText.getText().toString().trim();

        clearList();

        isSearch = true;
        leftPage = 1;
        getData(1, leftPage, "0", searchType, searchName);
    }


    private void setFoot() {
        foot.setVisibility(View.VISIBLE);
        // The footer layout is inflated into the base class foot container.
        View head = LayoutInflater.from(_mActivity).inflate(R.layout.f_botton, foot, true);
        shop = head.findViewById(R.id.f_shop);
        TextView subBtn = head.findViewById(R.id.f_sub);

        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog gets a fresh flattened list and the current footer text each time it
                // opens.
                partsShopListDialog = new PartsShopListDialog(_mActivity, SelectPartsFragment.this, getBottomList(), getBottomSpannableStringBuilder(getBottomList().size()));
                partsShopListDialog.setOnClick(new PartsShopListDialog.OnClick() {
                    @Override
                    public void onDeleteClick(View v, PartsLocBean partsLocBean) {
                        // After a delete the dialog is refilled, and it closes once nothing is
                        // left.
                        delete(partsLocBean);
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

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is refused. The message asks for a model when sync is on and
                // for a part otherwise.
                if (getBottomList().size() <= 0) {

                    String content = sync ? "请选择备件型号" : "请选择备件";
                    showErrorTip(content);
                } else {
                    sureClick();
                }
            }
        });
    }

    private void sureClick() {
        // When company_id has permission code 630, at least one model must be picked. Without it,
        // bare parts are passed on as well.
        if (App.getPermission().checkPermissionSing(company_id, 630)) {
            if (checkAnyPartHasModel()) {
                start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
            } else {
                showErrorTip("请选择备件型号");
            }
        } else {
            start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
        }
    }

    /*初始化类型 pop*/
    public void initSearchTypePop() {
        // Builds one picker entry per SEARCH_TYPE label, with ordertype 1 for index 0 and 2 for
        // index 1.
        List<OrderTypeBean> data = new ArrayList<>();
        for (int i = 0; i < SEARCH_TYPE.length; i++) {
            OrderTypeBean bean1 = new OrderTypeBean();
            bean1.setName(SEARCH_TYPE[i]);
            if (i == 0) {
                bean1.setOrdertype(1);
            } else if (i == 1) {
                bean1.setOrdertype(2);
            }
            data.add(bean1);

        }
        if (data.size() <= 0)
            return;
        typePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, data, 0);
        typePop.setTitle("请选搜索类型");
        // Choosing a type only changes searchType and the label. The list reloads on the next
        // search.
        typePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                searchType = orderTypeBean.getOrdertype();
                searchTextView.setText(orderTypeBean.getName());
            }
        });
    }

    /**
     * leverID 1 fills the left list and 2 fills the middle list. The searchType parameter hides
     * the field of the same name, so the callback sees the value passed in: -1 for plain loads.
     */
    private void getData(final int leverID, int page, String parts_id, int searchType, final String search) {
        Map<String, String> map = new HashMap<>();
        // server_company_id wins when set; otherwise the user's company is sent.
        map.put("company_id", TextUtils.isEmpty(server_company_id) ? UserUtils.getCompanyId(_mActivity) : server_company_id);
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("parts_id", parts_id);
        if (is_apply) {
            map.put("is_apply", "1");
        }
        String method = null;
        // A non-empty search string selects the search method with search_type and name. Otherwise
        // the plain part/model list is requested, filtered by parts_id.
        if (!TextUtils.isEmpty(search)) {
            method = "DEVICE_SEARCH_TYPE";
            map.put("search_type", String.valueOf(searchType));
            map.put("name", search);
        } else {
            method = "DEVICE_PARTS_V2";
        }

        GET(method, map, page, PartListBean.class, false, new ResultCallback<PartListBean>() {
            @Override
            public void onSuccess(PartListBean partsListBean) {

                if (partsListBean != null) {
                    // Every response recomputes sync: it is true only when both
                    // is_sync_spare_parts and module_stock equal 1. The click handlers and
                    // locBeans logic then follow the latest value.
                    sync = partsListBean.getIs_sync_spare_parts() == 1 && partsListBean.getModule_stock() == 1;

                }

                switch (leverID) {
                    case 1://左边
                        if (partsListBean != null && partsListBean.getList() != null && partsListBean.getList().size() > 0) {

                            partsListBean.getList();
                            customerViewLeft.setVisibility(View.GONE);
                            setLeftPageCount(partsListBean.getPage_count());

                            leftPartAdapter.setSearchType(searchType, searchName);

                            List<PartBean> datas = null;
                            // During a search, type 1 returns parts, marked with checkPart. Other
                            // types return models, marked with checkModel so picked ones show as
                            // checked.
                            if (isSearch) {
                                if (searchType == 1)
                                    datas = checkPart(partsListBean.getList());
                                else
                                    datas = checkModel(partsListBean.getList());
                            } else {
                                datas = checkPart(partsListBean.getList());
                            }

                            // The leftPage field is read when the response arrives. Page 1
                            // replaces the list and later pages append.
                            if (leftPage == 1) {
                                leftPartAdapter.setList(datas);
                            } else {
                                leftPartAdapter.addList(datas);
                            }

                        } else {
                            // No items show the empty view and empty the list.
                            customerViewLeft.setVisibility(View.VISIBLE);
                            leftPartAdapter.setList(null);
                        }
                        // The left adapter receives the search string for its item display; plain
                        // loads pass "".
                        leftPartAdapter.setSelectNameStr(search);
                        closeLeft();
                        break;
                    case 2://中间
                        if (partsListBean != null && partsListBean.getList() != null && partsListBean.getList().size() > 0) {

                            customerViewContent.setVisibility(View.GONE);
                            setContentPageCount(partsListBean.getPage_count());
                            // As on the left, page 1 replaces the models and later pages append,
                            // each marked against locBeans.
                            if (contentPage == 1) {
                                contentAdapter.setList(checkModel(partsListBean.getList()));
                            } else {
                                contentAdapter.addList(checkModel(partsListBean.getList()));
                            }

                        } else {
                            contentAdapter.setList(null);
                            customerViewContent.setVisibility(View.VISIBLE);
                        }
                        closeContent();
                        break;

                }
            }

            @Override
            public void onError(Throwable ex) {
                SelectPartsFragment.this.onError(ex);
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                SelectPartsFragment.this.onError(errCode, errInfo);
            }
        });
    }

    /**
     * Asks once for all attributes of the company. Failures are ignored, and an empty list keeps
     * showRight from ever opening the right pane.
     */
    private void getAttribute() {

        // 获取model的attribute
        Map<String, String> map1 = new HashMap<>();
        map1.put("company_id", TextUtils.isEmpty(server_company_id) ? UserUtils.getCompanyId(_mActivity) : server_company_id);
        GET("DEVICE_PARTSATTRIBUTE", map1, PartAttributeListBean.class, new ResultCallback<PartAttributeListBean>() {
            @Override
            public void onSuccess(PartAttributeListBean partAttributeBean) {

                if (partAttributeBean != null && partAttributeBean.getList() != null && partAttributeBean.getList().size() > 0) {
                    setContentPageCount(partAttributeBean.getPage_count());
                    // Items are appended, not replaced, so the list is built from this single
                    // call.
                    rightPartAdapter.addList(partAttributeBean.getList());
                }

                // closeRight runs after every successful response, whether or not it returned
                // items.
                closeRight();
            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onFail(int errCode, String errInfo) {

            }
        });

    }

    /*PartsBean->含model的locBean */
    private PartsLocBean getPartLocBean(PartBean bean) {
        // Part-level record with only id and name. changeModelToLocBean adds models to it later.
        PartsLocBean partsLocBean = new PartsLocBean();
        partsLocBean.setParts_id(bean.getId());
        partsLocBean.setParts_name(bean.getName());
        return partsLocBean;
    }

    /*modelBean -> PartsLocBean*/
    private PartsLocBean getModelLocBean(PartBean bean) {
        // Model-level record copied from a list item. Its unit price later becomes the preset
        // price in setPresetPrice.
        PartsLocBean model = new PartsLocBean();
        model.setParts_model_id(bean.getId());
        model.setParts_model_name(bean.getName());
        model.setParts_unit_price(bean.getUnit_price());
        model.setImage_short_path(bean.getImage_short_path());
        model.setSerial_number(bean.getSerial_number());
        model.setSpecification(bean.getSpecification());
        model.setRemark(bean.getRemark());
        model.setImage_save_path(bean.getImage_save_path());
        return model;
    }

    private PartsLocBean getLocBean(PartsLocBean partsLocBean, PartsLocBean modeBean) {

        // Flattens a part record and one of its model records into a single entry. The chosen
        // attribute is carried along.
        PartsLocBean model = new PartsLocBean();
        model.setParts_id(partsLocBean.getParts_id());
        model.setParts_name(partsLocBean.getParts_name());
        model.setParts_model_id(modeBean.getParts_model_id());
        model.setParts_model_name(modeBean.getParts_model_name());
        model.setPartAttributeBean(modeBean.getPartAttributeBean());
        model.setParts_unit_price(modeBean.getParts_unit_price());
        model.setImage_short_path(modeBean.getImage_short_path());
        model.setSerial_number(modeBean.getSerial_number());
        model.setSpecification(modeBean.getSpecification());
        model.setRemark(modeBean.getRemark());
        model.setImage_save_path(modeBean.getImage_save_path());
        return model;
    }


    /*备件->是否被选中*/
    private List<PartBean> checkPart(List<PartBean> lists) {
        // Mutates and returns the same list. Parts with at least one picked model get show=true,
        // and check stays false for all of them, leaving the tapped part to partsClick.
        for (PartBean bean : lists) {
            bean.setShow(false);
            bean.setCheck(false);
        }
        for (int i = 0; i < locBeans.size(); i++) {
            if (locBeans.get(i).getModelList().size() > 0) {
                for (PartBean bean : lists) {
                    if (locBeans.get(i).getParts_id().equals(bean.getId())) {
                        bean.setShow(true);
                    }
                }
            }
        }

        return lists;
    }

    //型号->是否被选中
    private List<PartBean> checkModel(List<PartBean> lists) {
        // A model is marked checked and shown only if a locBeans part with its spare_parts_id
        // holds a model record with its id. For example, part p1 holding m2 marks m2 but not m1 of
        // p1.
        for (PartBean bean : lists) {
            bean.setCheck(false);
            bean.setShow(false);

            for (PartsLocBean partsLocBean : locBeans) {
                if (partsLocBean.getParts_id().equals(bean.getSpare_parts_id())) {
                    for (PartsLocBean partsLocBean1 : partsLocBean.getModelList()) {
                        if (partsLocBean1.getParts_model_id().equals(bean.getId())) {
                            bean.setCheck(true);
                            bean.setShow(true);
                        }
                    }
                }
            }

        }

        return lists;
    }

    private void delete(PartsLocBean partsLocBean) {

        // Removes the matching model from its part; only the first match per part is removed.
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(partsLocBean.getParts_id())) {
                for (int i = 0; i < bean.getModelList().size(); i++) {
                    if (bean.getModelList().get(i).getParts_model_id().equals(partsLocBean.getParts_model_id())) {
                        bean.getModelList().remove(i);
                        break;
                    }
                }
            }
        }

        // Walks backwards so removals don't shift unvisited indexes. Every part left without
        // models is dropped, including bare part records.
        for (int i = locBeans.size() - 1; i >= 0; i--) {
            if (locBeans.get(i).getModelList().size() <= 0) {
                locBeans.remove(i);
            }
        }

        // Re-marks whichever lists are shown, using the same part-or-model choice as getData.
        if (isSearch) {
            if (searchType == 1) {
                leftPartAdapter.setList(checkPart(leftPartAdapter.getList()));
            } else {
                leftPartAdapter.setList(checkModel(leftPartAdapter.getList()));
            }
        } else {
            leftPartAdapter.setList(checkPart(leftPartAdapter.getList()));
            contentAdapter.setList(checkModel(contentAdapter.getList()));
        }

        // Both upper panes slide down, so the user is back at the left list after a delete.
        if (slidingLayout.isL3upFlge()) {
            slidingLayout.rightDown();
        }
        if (slidingLayout.isL2upFlge()) {
            slidingLayout.contentDown();
        }

        leftPartAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
        // restRight refreshes the attribute checks for the parts_id/model_id pair set by
        // modelClick.
        restRight();
        updataBottomText();

    }

    private void checkShowType() {

        showContent();

    }

    /**
     * A part tap may only replace bare parts. With nothing picked, or only parts without models,
     * locBeans becomes just this part. Once any model is picked, a tap leaves locBeans untouched.
     */
    private void changePartToLocBean(PartBean partBean) {

        if (locBeans.size() == 0) {
            PartsLocBean model = getPartLocBean(partBean);
            locBeans.add(model);
        } else {
            if (!checkAnyPartHasModel()) {//如果没有选中型号
                locBeans.clear();
                PartsLocBean model = getPartLocBean(partBean);
                locBeans.add(model);
            }
        }

    }


    /**
     * True as soon as at least one part has a non-empty model list; an empty locBeans gives false.
     */
    private boolean checkAnyPartHasModel() {
        boolean have = false;
        for (PartsLocBean bean : locBeans) {
            if (bean.getModelList() != null && bean.getModelList().size() > 0) {
                have = true;
            }
        }

        return have;
    }

    private void changeModelToLocBean(PartBean partBean) {

        // Without sync, the first pick also creates the part record, so the loop below finds it at
        // once.
        if (locBeans.size() == 0) {//第一次添加备件或备件型号
            if (!sync) {
                PartsLocBean partsLocBean = new PartsLocBean();
                partsLocBean.setParts_id(partBean.getSpare_parts_id());
                partsLocBean.setParts_name(partBean.getSpare_parts_name());
                locBeans.add(partsLocBean);
            }
        }

        boolean havePart = false;

        int removePosition = -1;

        // The model is added only if it is checked and absent, and removed only if it is unchecked
        // and present. This keeps the model list free of duplicates.
        for (int i = 0; i < locBeans.size(); i++) {
            if (locBeans.get(i).getParts_id().equals(partBean.getSpare_parts_id())) {
                if (partBean.isCheck()) {//添加型号
                    if (getModelPosition(locBeans.get(i).getModelList(), partBean) == -1) {
                        PartsLocBean modeBean = getModelLocBean(partBean);
                        locBeans.get(i).getModelList().add(modeBean);
                    }
                } else {//移除型号
                    int position = getModelPosition(locBeans.get(i).getModelList(), partBean);
                    if (position != -1) {
                        locBeans.get(i).getModelList().remove(position);
                        // With sync, a part whose last model was removed is dropped. It is removed
                        // after the loop so the index walk is not disturbed.
                        if (sync && locBeans.get(i).getModelList().size() == 0) {//需要同步型号 并且 此备件内 已经没有选中的型号了  则 清除他
                            removePosition = i;
                        }
                    }
                }
                havePart = true;
            }
        }

        if (removePosition != -1) {
            locBeans.remove(removePosition);
        }

        // If the part was not found, its record is created and the method calls itself once; that
        // second pass finds the record and adds the model. For example, with sync on and locBeans
        // empty, checking m1 of p1 first adds p1 and then m1.
        if (!havePart) {
            //新记录
            PartsLocBean partsLocBean = new PartsLocBean();
            partsLocBean.setParts_id(partBean.getSpare_parts_id());
            partsLocBean.setParts_name(partBean.getSpare_parts_name());
            locBeans.add(partsLocBean);
            changeModelToLocBean(partBean);
        }

    }

    /**
     * Returns the index of the record whose model id equals the item id, or -1 if there is none.
     * Records with an empty model id are skipped.
     */
    private int getModelPosition(List<PartsLocBean> parts_models, PartBean partBean) {
        int model_position = -1;
        for (int i = 0; i < parts_models.size(); i++) {
            if (!TextUtils.isEmpty(parts_models.get(i).getParts_model_id())) {
                if (parts_models.get(i).getParts_model_id().equals(partBean.getId())) {
                    model_position = i;
                    break;
                }
            }
        }
        return model_position;
    }

    private void restRight() {

        // Nothing is done before the attributes have loaded.
        List<PartAttributeBean> lists = rightPartAdapter.getList();

        if (lists == null || lists.size() <= 0)
            return;
        // Items whose id matches the attribute stored for the current model are checked; all
        // others are unchecked.
        String attributeId = getAttributeId();
        for (PartAttributeBean bean : lists) {
            if (bean.getId().equals(attributeId)) {

                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }
        rightPartAdapter.setList(lists);
    }

    /**
     * Looks up the attribute stored on the model picked by parts_id and model_id. It returns ""
     * when the pair is missing or has no attribute.
     */
    private String getAttributeId() {
        String attributeId = "";
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean modelBean : bean.getModelList()) {
                    if (modelBean.getParts_model_id().equals(model_id)) {
                        if (modelBean.getPartAttributeBean() != null) {
                            attributeId = modelBean.getPartAttributeBean().getId();
                        }
                        break;
                    }
                }
            }
        }
        return attributeId;
    }

    /**
     * Once any model is picked, it returns one new entry per model across all parts, and parts
     * without models add nothing. For example, p1 with m1 and m2 plus a bare p2 gives 2 entries.
     * With no models, it returns locBeans itself.
     */
    private List<PartsLocBean> getBottomList() {

        List<PartsLocBean> lists = new ArrayList<>();

        if (checkAnyPartHasModel()) {
            for (PartsLocBean bean : locBeans) {
                for (PartsLocBean modelBean : bean.getModelList()) {
                    lists.add(getLocBean(bean, modelBean));
                }
            }

            // Preset prices are set on fresh copies here, but on locBeans' own records in the else
            // branch.
            return setPresetPrice(lists);
        } else {

            return setPresetPrice(locBeans);
        }

    }

    /**
     * Copies each entry's unit price into its preset price and returns the same list. Bare part
     * records carry no unit price from getPartLocBean.
     */
    private List<PartsLocBean> setPresetPrice(List<PartsLocBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).setPreset_price_num(lists.get(i).getParts_unit_price());
        }
        return lists;
    }

    /**
     * Slides both upper panes down so only the left list is visible.
     */
    private void showLeft() {
        slidingLayout.rightDown();
        slidingLayout.contentDown();
    }

    /**
     * Raises the middle list and lowers the attribute pane.
     */
    private void showContent() {
        slidingLayout.contentUp();
        slidingLayout.rightDown();
    }

    private void showRight() {
        // Without loaded attributes the right pane stays down.
        if (rightPartAdapter.getList() != null && rightPartAdapter.getList().size() > 0) {
            slidingLayout.rightUp();
        }
    }

}
