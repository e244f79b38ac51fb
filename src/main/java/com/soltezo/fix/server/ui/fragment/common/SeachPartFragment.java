/*
 * Lets the user look up parts by name or by model and pick parts, models and at most one attribute
 * per model, keeping the picks in locBeans as one row per part, each holding a list of model rows.
 * initData reads the order, mode and earlier selection from the arguments, builds the search bar
 * through setHead and wires the list adapters. The search bar fills seachMap and asks the
 * presenter for results, which come back through the show* callbacks and fill either the three
 * name-mode columns or the single model-mode list. Each change to the selection ends in
 * showBottomDialog, which flattens locBeans for the bottom list and posts locBeans as the fragment
 * result. The finish button opens the shopping page with the flat list, and going back writes
 * locBeans into the arguments of a SelectPartFragment_v2101 found by findFragment.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.DBUtil.SearchPartsHistroyDataHelp;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsBottomShopDialogAdapter;
import com.soltezo.fix.server.adapter.PartsSearchListAdapter;
import com.soltezo.fix.server.adapter.SearchPartAdapter;
import com.soltezo.fix.server.adapter.SelectPartContentAdapter;
import com.soltezo.fix.server.adapter.SelectPartLeftAdapter;
import com.soltezo.fix.server.adapter.SelectPartRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshSliding3ListFragment;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PartAttributeListBean;
import com.soltezo.fix.server.bean.PartListBean;
import com.soltezo.fix.server.bean.entity.DBPartHistoryBean;
import com.soltezo.fix.server.bean.entity.PartAttributeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsLocBean;
import com.soltezo.fix.server.contract.common.SelectPartContract;
import com.soltezo.fix.server.model.common.SelectPartModel;
import com.soltezo.fix.server.presenter.common.SelectPartPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view.popwindow.PartsTypeHeaderPop;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配件选择fragment
 */

public class SeachPartFragment extends BaseRefreshSliding3ListFragment<SelectPartPresenter, SelectPartModel> implements SelectPartContract.View {

    /**
     * Argument key for the PartsShoppingFragment.TYPE passed to newInstance; it is public, so
     * other code can use the same key.
     */
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.seache_parts_type"; //当前搜索配件的type
    /**
     * Argument key for the order detail; when an order is present, its company id is used for
     * every request instead of the user's.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.common.seachpartfragment_parts_bean.key";  //订单详情
    /**
     * Read into part_num by initData. newInstance never puts it, so with arguments built there
     * getInt falls back to the Bundle default of 0.
     */
    private static final String KEY_NUM = "com.soltezo.fix.server.ui.fragment.common.seachpartfragment_parts_bean.key_num";
    /**
     * Argument key for the parts picked earlier, which become the starting value of locBeans.
     */
    private static final String KEY_SELSECT = "com.soltezo.fix.server.ui.fragment.common.seachpartfragment_parts_bean.key_select";  //已经选择配件的


    /**
     * Key under which estResult posts the nested locBeans list in the fragment result bundle.
     */
    public static final String KEY_RESULT = "com.soltezo.fix.server.ui.fragment.common.seachpartfragment_parts_bean.KEY_RESULT";


    /**
     * Name-mode columns: parts on the left, models of the current part in the content column, and
     * attributes on the right.
     */
    private SelectPartLeftAdapter leftPartAdapter;
    private SelectPartContentAdapter contentAdapter;
    private SelectPartRightAdapter rightPartAdapter;

    /**
     * Model-mode list of matching models, plus its own attribute list, which showPartAttribute
     * fills with the same pages as the right column.
     */
    private SearchPartAdapter searchPartAdapter;
    private SelectPartRightAdapter searchPartAttAdapter;

    /**
     * Replaced by a new list each time the history is reloaded; the history click handler reads
     * entries from this field by position, so it must match what historyListAdapter shows.
     */
    private List<DBPartHistoryBean> list; //搜索历史
    private PartsSearchListAdapter historyListAdapter; //搜索历史的adapter
    /**
     * Created on first use in setHead and reused for every history load, save and delete.
     */
    private SearchPartsHistroyDataHelp searchHistroyDataHelp;

    /**
     * Sent with every part search, model and attribute request; taken from the order when one was
     * passed, otherwise from UserUtils.
     */
    private String company_id;

    /**
     * Only ever set from KEY_NUM in initData.
     */
    private int part_num = 0; //当前配件的数量
    /**
     * Id of the part whose models are shown. checkShowType, restContent, getAttributeId and
     * addAndCancelAttribute all find the part row in locBeans by comparing against this value.
     */
    private String parts_id = "0";  //当前的配件的id
    /**
     * Id of the last tapped model; with parts_id it locates the model row whose attribute is read
     * by getAttributeId or set by addAndCancelAttribute.
     */
    private String model_id;  //当前的型号的id

    /**
     * 用于记录当前的配件详细的bean,用于在确定型号后进行提交
     */
    private PartsLocBean currentPartBean = new PartsLocBean();

    /**
     * 用于记录当前的配件
     */
    private List<PartsLocBean> locBeans = new ArrayList<>();


    // region 搜索请求数据


    private Map<String, String> seachMap = new HashMap<>();
    /**
     * Parameters for the attribute request; initData puts only company_id into it.
     */
    Map<String, String> rightMap = new HashMap<>();

    /**
     * Last submitted search text. It is sent as "name", handed to the adapters with the results,
     * and whether it is empty decides between showing history and the empty-result message when
     * nothing is found.
     */
    private String search = "";
    /**
     * 1 searches by part name and 2 by model, as the popup options and the two head buttons set
     * it; it picks the branch in showPartSearch, showMorePartSearch and changeModelToLocBean and
     * the history category.
     */
    private int searchType = 1;

    // endregion


    private PartsShoppingFragment.TYPE type; //当前选配件的状态,用于回去去结算的时候进行判断

    //region Http 获得数据

    private OrderDetailBean orderDetailBean;
    // endregion

    //region View

    private RecyclerView recyclerView_history; //搜索历史RecyclerView
    /**
     * Shown only while there is search history for the current mode.
     */
    private TextView tv_history; //搜索历史标题

    /**
     * Tapping it opens the shopping page with the flattened selection.
     */
    private TextView tv_finish;

    /**
     * Shows the flattened selection; its delete callback goes to delete.
     */
    private PartsBottomShopDialogAdapter partsBottomShopDialogAdapter;


    // endregion

    /**
     * 配件选型的fragment
     *
     * @param type          当前搜索配件的type
     */
    public static SeachPartFragment newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean orderDetailBean, List<PartsLocBean> beans) {
        // The list is cast to Serializable, so a non-null beans list must be a Serializable list
        // such as ArrayList or the cast throws ClassCastException.
        Bundle args = new Bundle();
        args.putSerializable(KEY, orderDetailBean);
        args.putSerializable(KEY_TYPE, type);
        args.putSerializable(KEY_SELSECT, (Serializable) beans);

        SeachPartFragment fragment = new SeachPartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter; every mPresenter request in this class
        // relies on it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }


    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRightRefresh(RefreshLayout refreshLayout) {

        // Reloads the shared attribute list for the base class's rightPage with the company id in
        // rightMap.
        mPresenter.getPartAttribute(rightPage, rightMap);
    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshLayout) {

        mPresenter.getPartAttribute(rightPage, rightMap);
    }

    @Override
    protected void onLeftRefresh(RefreshLayout refreshLayout) {
        // Repeats the last search with whatever search_type, name and company_id seachMap last
        // held.
        mPresenter.getSeachPartName(leftPage, seachMap);
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getSeachPartName(leftPage, seachMap);
    }

    @Override
    protected void onContentRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onContentLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    protected void initData() {

        setMULTIPLE_MODE(true);

        // The order may be absent; company_id below falls back to the user's company in that case.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = (PartsShoppingFragment.TYPE) getArguments().getSerializable(KEY_TYPE);

        // The previous selection arrives through the arguments. The bottom adapter is built here,
        // and when the selection is non-empty the bottom list is shown at once.
        List<PartsLocBean> beans = (List<PartsLocBean>) getArguments().getSerializable(KEY_SELSECT);

        partsBottomShopDialogAdapter = new PartsBottomShopDialogAdapter(_mActivity, null);
        if (beans != null && beans.size() > 0) {
            // locBeans then refers to the list object taken from the arguments, and later edits of
            // the selection change that object.
            locBeans = beans;
            showBottomDialog();
        }

        // Without KEY_NUM in the arguments this yields 0.
        part_num = getArguments().getInt(KEY_NUM);

        // setHead runs before company_id is assigned; its handlers read company_id only when
        // tapped, by which time it is set. The first history load uses searchType 1.
        setHead();

        // The order's company wins over the logged-in user's company.
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }

        // The three-column layout stays hidden until a name search returns parts.
        mToolbar.setVisibility(View.GONE);
        slidingLayout.setVisibility(View.GONE);

        // Attributes are requested once at start; the same pages later fill both the right column
        // and the model-mode attribute list.
        rightMap.put("company_id", company_id);

        mPresenter.getPartAttribute(rightPage, rightMap);
        // Every adapter starts with a null list; the show* callbacks fill them.
        leftPartAdapter = new SelectPartLeftAdapter(_mActivity, null);
        contentAdapter = new SelectPartContentAdapter(_mActivity, null);
        rightPartAdapter = new SelectPartRightAdapter(_mActivity, null);

        searchPartAdapter = new SearchPartAdapter(_mActivity, null);
        searchPartAttAdapter = new SelectPartRightAdapter(_mActivity, null);

        setLeftAdapter(leftPartAdapter);
        setContentAdapter(contentAdapter);
        setRightAdapter(rightPartAdapter);

        setAdapter(searchPartAdapter);
        setAdapter_r(searchPartAttAdapter);
        // partsBottomShopDialogAdapter is created above, whether or not a previous selection was
        // passed.
        setBottomAdapter(partsBottomShopDialogAdapter);

        leftPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PartBean>() {
            @Override
            public void onItemClick(View view, int position, PartBean item, List<PartBean> list) {

                // A new row is built for the tapped part; in name mode changeModelToLocBean adds
                // this very object to locBeans when the part has no row yet.
                currentPartBean = getPartLocBean(list.get(position));
                // checkPart clears every check flag and marks which parts already hold models, so
                // after the next lines only the tapped part stays checked.
                leftPartAdapter.setList(checkPart(leftPartAdapter.getList()));
                parts_id = list.get(position).getId();
                // Must come after parts_id is updated, because checkShowType looks up the tapped
                // part's row by parts_id.
                checkShowType();
                list.get(position).setCheck(true);
                // While no part has a model, the selection is replaced by a row for just this
                // part, so tapping through several parts without choosing a model leaves one part
                // row.
                changePartToLocBean(list.get(position));
                showBottomDialog();
                // Model paging restarts at 1 for the newly chosen part.
                contentPage = 1;
                mPresenter.getPartModel(parts_id, contentPage, company_id);
            }
        });

        mContentRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the base layout's isL2upFlge is false, a tap on the content area slides the
                // content column up.
                if (!slidingLayout.isL2upFlge()) {
                    slidingLayout.contentUp();
                }

            }
        });

        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PartBean>() {
            @Override
            public void onItemClick(View view, int position, PartBean item, List<PartBean> list) {
                // While isL2upFlge is false the first tap only slides the content column up and
                // leaves the model's check state alone.
                if (!slidingLayout.isL2upFlge()) {
                    slidingLayout.contentUp();
                    return;
                }
                list.get(position).setCheck(!list.get(position).isCheck());

                // Reads the new check state: checked adds a model row under the part in locBeans,
                // unchecked removes it.
                changeModelToLocBean(list.get(position));

                if (list.get(position).isCheck()) {
                    showRight();
                } else {
                    showContent();
                }

                // Set after the selection change and before restRight, which reads it through
                // getAttributeId so the right column shows the attribute stored for this model.
                model_id = list.get(position).getId();

                restRight();

                contentAdapter.notifyDataSetChanged();

                showBottomDialog();
            }
        });

        rightPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PartAttributeBean>() {
            @Override
            public void onItemClick(View view, int position, PartAttributeBean item, List<PartAttributeBean> list) {
                // Single choice with deselect. Example with A, B, C where A is checked: tapping B
                // checks B and clears A and C; tapping B again leaves none checked.
                list.get(position).setCheck(!list.get(position).isCheck());
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setCheck(false);
                    }
                }

                if (list.get(position).isCheck()) {
                    // Stores the attribute on the row of the model in model_id under the current
                    // part; with no such row, for example after the model was unchecked, nothing
                    // is stored.
                    addAndCancelAttribute(list.get(position));
                } else {
                    addAndCancelAttribute(null);
                }

                showBottomDialog();

                rightPartAdapter.notifyDataSetChanged();
            }
        });


        partsBottomShopDialogAdapter.setOnClickEven(new PartsBottomShopDialogAdapter.onClickEven() {

            @Override
            public void onDelClick(View view, PartsLocBean data) {
                // Removes the chosen model row from locBeans and redraws every list from the
                // remaining selection.
                delete(data);

            }
        });

        searchPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PartBean>() {
            @Override
            public void onItemClick(View view, int position, PartBean item, List<PartBean> list) {

                // In model mode a tap toggles the model with no slide-up step first.
                list.get(position).setCheck(!list.get(position).isCheck());


                // With no row for the model's part yet, changeModelToLocBean builds one from the
                // model's part id and name before adding the model.
                changeModelToLocBean(list.get(position));

                if (list.get(position).isCheck()) {
                    // Opens or closes the attribute panel of the second sliding layout according
                    // to the new check state.
                    showRight_r();
                } else {
                    disRight_r();
                }
                // Must precede restRight_r, which marks the attribute stored for this model.
                model_id = list.get(position).getId();

                restRight_r();

                searchPartAdapter.notifyDataSetChanged();

                showBottomDialog();
            }
        });


        searchPartAttAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PartAttributeBean>() {

            @Override
            public void onItemClick(View view, int position, PartAttributeBean item, List<PartAttributeBean> list) {
                // Same single-choice rule as the right column, applied to the model-mode attribute
                // list.
                list.get(position).setCheck(!list.get(position).isCheck());
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setCheck(false);
                    }
                }

                if (list.get(position).isCheck()) {
                    addAndCancelAttribute(list.get(position));
                } else {
                    addAndCancelAttribute(null);
                }

                showBottomDialog();

                searchPartAttAdapter.notifyDataSetChanged();

            }
        });

        contentAdapter.setOnClickEven(new SelectPartContentAdapter.onClickEven() {
            @Override
            public void onImgClick(View view, PartBean bean) {

                // Wraps the model's image path in a one-item list so the viewer opens at index 0.
                CustomerIten baseMedia = new CustomerIten();

                baseMedia.setUrl(bean.getImage_save_path());

                List<CustomerIten> list = new ArrayList<>();
                list.add(baseMedia);


                // The PhotoView is looked up inside the tapped row and its Info is handed to the
                // viewer together with the list.
                PhotoView ivMedia = view.findViewById(R.id.i_select_content_part_img);
                Info info = ivMedia.getInfo();


                imageViewPager.setOnItemCilck2(view, 0, list, info);

            }
        });
    }


    /**
     * 删除bean
     */
    private void delete(PartsLocBean bean) {
        // Within each part row with the same parts_id, at most one model row with the same model
        // id is removed, because of the break.
        for (PartsLocBean p : locBeans) {
            if (p.getParts_id().equals(bean.getParts_id())) {
                for (int i = 0; i < p.getModelList().size(); i++) {
                    if (p.getModelList().get(i).getParts_model_id().equals(bean.getParts_model_id())) {
                        p.getModelList().remove(i);
                        break;
                    }
                }
            }
        }


        //更新数据，并且删除配件中没有的bean
        for (int i = locBeans.size() - 1; i >= 0; i--) {
            // Walking backwards keeps indices of unvisited rows valid while removing. Part rows
            // with no model go too, including ones that never had a model: P1{M1}, P2{} after
            // deleting M1 leaves an empty locBeans.
            if (locBeans.get(i).getModelList().size() <= 0) {
                locBeans.remove(i);
            }
        }


        // Each view is rebuilt from the updated locBeans: left show flags, content checks,
        // model-mode results, right attribute checks and the bottom list.
        leftPartAdapter.setList(restLeft(leftPartAdapter.getList()));
        restContentAllSelect(contentAdapter.getList());
        contentAdapter.notifyDataSetChanged();
        deleteSerch();

        restRight();

        showBottomDialog();

    }

    /**
     * 更新左侧列表的显示状态
     */
    private List<PartBean> restLeft(List<PartBean> list) {
        // Clears every show flag, then sets it again on parts that still hold at least one model;
        // unlike checkPart, check flags are kept.
        for (PartBean partBean : list) {
            partBean.setShow(false);
        }
        for (PartsLocBean p : locBeans) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(p.getParts_id()) && p.getModelList().size() > 0) {
                    list.get(i).setShow(true);
                }
            }

        }
        return list;

    }

    /**
     * 删除后进行刷新
     */
    private void deleteSerch() {
        //对搜索的list进行判断
        if (searchPartAdapter.getList() != null && searchPartAdapter.getList().size() > 0) {
            // Skipped when there are no model-mode results; otherwise their check flags are
            // recomputed from the selection.
            searchPartAdapter.setList(checkSerchPartToLocBean(searchPartAdapter.getList()));
        }
    }

    /**
     * 筛选当前展示的界面
     */
    private void checkShowType() {
        // hasModel is set when the current part has any model, and hasAttribute when one of those
        // models has an attribute with a non-empty id.
        boolean hasModel = false, hasAttribute = false;
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean item : bean.getModelList()) {
                    if (item.getPartAttributeBean() != null && !TextUtils.isEmpty(item.getPartAttributeBean().getId())) {
                        hasAttribute = true;
                    }
                    hasModel = true;
                }
            }
        }

        // A part with no model goes back to the left column alone; one with a model that carries
        // an attribute opens content and right. A part with models but no attribute matches
        // neither branch, so the layout stays as it was.
        if (!hasModel && !hasAttribute) {
            showLeft();
            return;
        }

        if (hasModel && hasAttribute) {
            showRight();
            return;
        }


    }

    /**
     * 更新当前的content的显示内容
     *
     * @param list 需要更新的list
     */
    private void restContent(List<PartBean> list) {
        // Only sets check flags for models of the current part already in locBeans and never
        // clears any; restContentAllSelect is the variant that clears first.
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {

                for (PartsLocBean item : bean.getModelList()) {
                    for (PartBean part : list) {
                        if (part.getId().equals(item.getParts_model_id())) {
                            part.setCheck(true);
                        }
                    }
                }

            }
        }
    }

    /**
     * 重置content的全部选中状态
     */
    private void restContentAllSelect(List<PartBean> list) {
        // A null or empty list is left untouched.
        if (list == null || list.size() <= 0) {
            return;
        }

        // All flags are cleared first so that a deleted model loses its check mark.
        for (PartBean part : list) {
            part.setCheck(false);
        }

        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {

                for (PartsLocBean item : bean.getModelList()) {
                    for (PartBean part : list) {
                        if (part.getId().equals(item.getParts_model_id())) {
                            part.setCheck(true);
                        }
                    }
                }

            }
        }
    }

    /**
     * 还原当前的右侧栏的选择状态
     */
    private void restRight() {
        // Nothing happens until the attribute list has been loaded.
        List<PartAttributeBean> list = rightPartAdapter.getList();
        if (list == null || list.size() <= 0) {
            return;

        }
        // Checks only the attribute whose id equals the one stored for the current part and model
        // and clears every other one.
        String id = getAttributeId();
        for (PartAttributeBean bean : list) {
            if (bean.getId().equals(id)) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }

        // Setting the same list again makes the adapter redraw the new flags.
        rightPartAdapter.setList(list);

    }

    /**
     * Same sync as restRight, applied to the model-mode attribute list.
     */
    private void restRight_r() {
        List<PartAttributeBean> list = searchPartAttAdapter.getList();
        if (list == null || list.size() <= 0) {
            return;

        }
        String id = getAttributeId();
        for (PartAttributeBean bean : list) {
            if (bean.getId().equals(id)) {
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
        }

        searchPartAttAdapter.setList(list);

    }

    /**
     * 获取当前attribute id
     */
    private String getAttributeId() {
        // Stays at its initial value when the part row, the model row or its attribute is missing.
        String id = "";
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {

                for (PartsLocBean item : bean.getModelList()) {
                    if (item.getParts_model_id().equals(model_id)) {
                        if (item.getPartAttributeBean() != null) {
                            id = item.getPartAttributeBean().getId();
                        }
                        // Stops at the first model row with model_id even when that row has no
                        // attribute.
                        break;
                    }
                }
            }
        }

        return id;
    }

    /**
     * 添加或者去掉某个attribute
     */
    private void addAndCancelAttribute(PartAttributeBean bean) {
        // Passing null clears the attribute; with no matching part or model row the call changes
        // nothing.
        for (PartsLocBean p : locBeans) {
            if (p.getParts_id().equals(parts_id)) {
                for (PartsLocBean item : p.getModelList()) {
                    if (item.getParts_model_id().equals(model_id)) {
                        item.setPartAttributeBean(bean);
                        break;
                    }
                }
            }
        }
    }


    /**
     * 改变当前的列表状态
     */
    private void changeModelToLocBean(PartBean partBean) {
        // With nothing selected yet, tapping a model does nothing in name mode; a part row is
        // created first by the left list or the first search result. In model mode the row is
        // built below.
        if (locBeans.size() == 0 && searchType != 2) {
            return;
        }

        boolean havePart = false;
        for (PartsLocBean partsLocBean : locBeans) {
            // A model matches a part row by either its spare part id or its part id; showPartModel
            // fills a zero spare id with parts_id, so name-mode models match the current part.
            if (partsLocBean.getParts_id().equals(partBean.getSpare_parts_id())
                    || partsLocBean.getParts_id().equals(partBean.getParts_id())) {
                // Checked adds a model row only when none with the same id exists, so repeated
                // taps never duplicate a model; unchecked removes the existing row if any.
                if (partBean.isCheck()) {
                    if (getModelPosition(partsLocBean.getModelList(), partBean) == -1) {
                        PartsLocBean partsLocBean1 = getModelLocBean(partBean);
                        partsLocBean.getModelList().add(partsLocBean1);
                    }
                } else {
                    int modelPosition = getModelPosition(partsLocBean.getModelList(), partBean);
                    if (modelPosition != -1) {
                        partsLocBean.getModelList().remove(modelPosition);
                    }
                }

                havePart = true;
            }
        }

        if (!havePart) {

            // Name mode adds currentPartBean, the row made when the part was chosen; model mode
            // builds a new row from the model's own part id and name.
            switch (searchType) {
                case 1:
                    parts_id = currentPartBean.getParts_id();
                    locBeans.add(currentPartBean);
                    break;
                case 2:
                    currentPartBean = new PartsLocBean();
                    currentPartBean.setParts_id(partBean.getParts_id());
                    currentPartBean.setParts_name(partBean.getParts_name());
                    parts_id = partBean.getParts_id();
                    locBeans.add(currentPartBean);
                    break;
            }

            // Recursion ends once the added row's parts_id equals the model's spare part id or its
            // part id; in model mode the row uses getParts_id(), so it always matches.
            changeModelToLocBean(partBean);
        }
    }

    /**
     * 用于配件的添加
     *
     * @param partBean 当前需要添加的模型
     */
    private void changePartToLocBean(PartBean partBean) {

        // The first pick creates the only row. Later, when no part has a model yet, the earlier
        // part rows are dropped for this one; once any part has a model, the selection is left
        // alone and this part gets a row only when one of its models is picked.
        if (locBeans.size() == 0) {
            PartsLocBean partLocBean = getPartLocBean(partBean);
            locBeans.add(partLocBean);
        } else {

            if (!checkAnyPartHasModel()) {
                locBeans.clear();
                PartsLocBean partLocBean = getPartLocBean(partBean);
                locBeans.add(partLocBean);
            }
        }
    }


    /**
     * 对搜索的内容进行选中状态的筛选
     */
    private List<PartBean> checkSerchPartToLocBean(List<PartBean> list) {
        // With nothing selected, or no results, the list comes back unchanged.
        if (locBeans.size() == 0) {
            return list;
        }
        if (list == null || list.size() <= 0) {
            return list;
        }
        // Flags are cleared first, then set on results whose id appears as a model id in the
        // selection.
        for (PartBean partBean : list) {
            partBean.setCheck(false);
        }

        // Model ids come from the flattened bottom list. When no model is chosen those entries are
        // part rows whose model id may be null; such entries are skipped.
        List<PartsLocBean> bottomList = getBottomList();

        for (int i = 0; i < bottomList.size(); i++) {
            for (PartBean partBean : list) {
                if (bottomList.get(i).getParts_model_id() != null
                        && bottomList.get(i).getParts_model_id().equals(partBean.getId())) {
                    partBean.setCheck(true);
                }
            }

        }

        return list;
    }

    /**
     * 对左侧bean的筛选
     */
    private List<PartBean> checkPart(List<PartBean> list) {
        // Resets both flags on every part, then shows the mark on parts that hold at least one
        // model in locBeans.
        for (PartBean part : list) {
            part.setShow(false);
            part.setCheck(false);
        }

        for (int i = 0; i < locBeans.size(); i++) {
            if (locBeans.get(i).getModelList().size() > 0) {
                for (PartBean part : list) {
                    if (locBeans.get(i).getParts_id().equals(part.getId())) {
                        part.setShow(true);
                    }
                }
            }
        }

        return list;
    }


    /**
     * 获取配件的locBean
     */
    private PartsLocBean getPartLocBean(PartBean partBean) {
        // A part row carries only the part's id and name; models are added to its model list
        // later.
        PartsLocBean partsLocBean = new PartsLocBean();
        partsLocBean.setParts_id(partBean.getId());
        partsLocBean.setParts_name(partBean.getName());
        return partsLocBean;
    }

    /**
     * 获取配件型号的locBean
     */
    private PartsLocBean getModelLocBean(PartBean partBean) {
        // A model row carries the model's id, name and unit price but no part id; it is found
        // through the part row that holds it.
        PartsLocBean partsLocBean = new PartsLocBean();
        partsLocBean.setParts_model_id(partBean.getId());
        partsLocBean.setParts_model_name(partBean.getName());
        partsLocBean.setParts_unit_price(partBean.getUnit_price());
        return partsLocBean;
    }

    /**
     * 获取配件属性
     *
     * @param partsLoc 配件的bean
     * @param modelLoc 型号的bean
     */
    private PartsLocBean getLocBean(PartsLocBean partsLoc, PartsLocBean modelLoc) {
        // Merges a part row and one of its model rows into the single flat row used by the bottom
        // list and the shopping page.
        PartsLocBean partsLocBean = new PartsLocBean();
        partsLocBean.setParts_id(partsLoc.getParts_id());
        partsLocBean.setParts_name(partsLoc.getParts_name());
        partsLocBean.setParts_model_id(modelLoc.getParts_model_id());
        partsLocBean.setParts_model_name(modelLoc.getParts_model_name());
        partsLocBean.setPartAttributeBean(modelLoc.getPartAttributeBean());
        partsLocBean.setParts_unit_price(modelLoc.getParts_unit_price());
        return partsLocBean;
    }


    /**
     * 检查当前是否有配件已经选择了型号
     */
    private boolean checkAnyPartHasModel() {
        // True as soon as any part row has a non-null, non-empty model list; the loop still checks
        // every row.
        boolean have = false;
        for (PartsLocBean bean : locBeans) {
            if (bean.getModelList() != null && bean.getModelList().size() > 0) {
                have = true;
            }
        }
        return have;
    }

    /**
     * 获取当前model在list中的位置
     */
    private int getModelPosition(List<PartsLocBean> list, PartBean partBean) {
        // Rows with an empty model id are skipped; -1 means the model is not under this part.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getParts_model_id())
                    && list.get(i).getParts_model_id().equals(partBean.getId())) {
                return i;
            }
        }


        return -1;
    }


    /**
     * 显示bottom
     */
    private void showBottomDialog() {

        // getBottomList also posts the fragment result, so each call here refreshes the result as
        // well as the bottom list.
        partsBottomShopDialogAdapter.setList(getBottomList());

        showMultiple();
    }

    @Override
    public boolean onBackPressedSupport() {

        // The media viewer gets the back event first.
        mediaViewPage.onBackPressed();
        SelectPartFragment_v2101 fragment = findFragment(SelectPartFragment_v2101.class);
        if (fragment != null) {
            Bundle bundle = fragment.getArguments();
            // Any SelectPartFragment_v2101 found receives the whole nested locBeans under the
            // callback_data key in its arguments.
            bundle.putSerializable("com.soltezo.fix.server.base.basefragment.callback_data", (Serializable) locBeans);
            fragment.setArguments(bundle);
        }
        // The back event is consumed only to close a showing dialog that is not forced; otherwise
        // false lets normal back handling go on.
        if (baseDialog != null && baseDialog.isShowing() && !baseDialog.isForce()) {
            baseDialog.dismiss();
            return true;
        }
        return false;
    }


    /**
     * 获取展示的list
     */
    private List<PartsLocBean> getBottomList() {
        // With any model chosen, each model becomes one flat row and part rows without models are
        // left out: P1{M1, M2}, P2{} gives P1/M1 and P1/M2. Otherwise locBeans itself, holding
        // only part rows, is returned.
        List<PartsLocBean> bottomList = new ArrayList<>();

        if (checkAnyPartHasModel()) {
            for (PartsLocBean partsLocBean : locBeans) {
                for (PartsLocBean item : partsLocBean.getModelList()) {
                    bottomList.add(getLocBean(partsLocBean, item));
                }
            }
            estResult();
            return bottomList;
        }
        estResult();
        return locBeans;
    }

    private void estResult() {
        // Posts the nested locBeans, not the flat list, with request code 0.
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RESULT, (Serializable) locBeans);
        setFragmentResult(0, bundle);
    }


    //显示和关闭session

    private void showLeft() {

        // Slides both the right and content columns down, leaving the part list.
        slidingLayout.rightDown();
        slidingLayout.contentDown();
    }

    private void showContent() {
        slidingLayout.contentUp();
        slidingLayout.rightDown();
    }

    /**
     * Opens content and right only when attributes have been loaded; otherwise the layout does not
     * move.
     */
    private void showRight() {
        if (rightPartAdapter.getList() != null && rightPartAdapter.getList().size() > 0) {
            slidingLayout.contentUp();
            slidingLayout.rightUp();
        }

    }


    private void showRight_r() {
        // Model mode uses the second sliding layout; sliding its content up opens the attribute
        // panel.
        slidingLayout2.contentUp();
    }

    private void disRight_r() {
        slidingLayout2.contentDown();
    }


    // region  httpData
    @Override
    public void showPartName(PartListBean bean) {

        // Non-empty results reveal the columns and make the first part current, as if it had been
        // tapped, then request its models.
        if (bean != null && bean.getList().size() > 0) {

            customerView.setVisibility(View.GONE);

            slidingLayout.setVisibility(View.VISIBLE);
            setLeftPageCount(bean.getPage_count());

            // The first part is preselected and shown as picked, and changePartToLocBean gives it
            // a row unless some part already has a model.
            bean.getList().get(0).setCheck(true);
            bean.getList().get(0).setShow(true);
            parts_id = bean.getList().get(0).getId();
            currentPartBean = getPartLocBean(bean.getList().get(0));

            changePartToLocBean(bean.getList().get(0));
            mPresenter.getPartModel(parts_id, rightPage, company_id);
            leftPartAdapter.setList(bean.getList());
        } else {
            customerView.setVisibility(View.VISIBLE);

            slidingLayout.setVisibility(View.GONE);
        }

        closeLeft();
    }

    @Override
    public void showMorePartName(PartListBean bean) {
        // Later pages are appended without changing the current part.
        setLeftPageCount(bean.getPage_count());
        leftPartAdapter.addList(bean.getList());
        closeLeft();
    }

    @Override
    public void showPartModel(PartListBean bean) {
        if (bean == null || bean == null || bean.getList() == null || bean.getList().size() <= 0) {

            customerViewContent.setVisibility(View.VISIBLE);
        } else {
            // Non-empty pages hide the empty view and update the content paging count.
            customerViewContent.setVisibility(View.GONE);
            setContentPageCount(bean.getPage_count());

            // Every model whose part id is "0" gets the current parts_id, so the lookup by part
            // id in changeModelToLocBean can match it.
            for (PartBean model : bean.getList()) {
                if (model.getSpare_parts_id().equals("0")) {
                    model.setSpare_parts_id(parts_id);
                }
            }
            // Runs before setList so models already in the selection appear checked when the list
            // is drawn.
            restContent(bean.getList());


            contentAdapter.setList(bean.getList());
        }

        closeContent();
    }

    @Override
    public void showMorePartModel(PartListBean bean) {

        // An empty page adds nothing; the content refresh is closed either way.
        if (bean == null || bean.getList().size() <= 0) {

        } else {
            setContentPageCount(bean.getPage_count());
            contentAdapter.addList(bean.getList());
        }

        closeContent();
    }

    @Override
    public void showPartSearch(PartListBean bean) {

        // The branch follows the mode in force when the response arrives.
        switch (searchType) {
            case 1:
                // Name mode hides the model-mode list and works in the three columns.
                mRefreshLayout.setVisibility(View.GONE);

                if (bean == null || bean.getList().size() <= 0) {

                    // With no results, a non-empty search shows the empty-result message, while an
                    // empty search shows the history instead.
                    if (!TextUtils.isEmpty(search)) {
                        tv_history.setVisibility(View.GONE);
                        recyclerView_history.setVisibility(View.GONE);

                        slidingLayout.setVisibility(View.GONE);
                        customerView.setVisibility(View.VISIBLE);

                        nullTv.setText("按照当前条件搜索结果为空");
                    } else {
                        tv_history.setVisibility(View.VISIBLE);
                        recyclerView_history.setVisibility(View.VISIBLE);
                        customerView.setVisibility(View.GONE);
                        slidingLayout.setVisibility(View.GONE);
                    }
                } else {

                    slidingLayout.setVisibility(View.VISIBLE);

                    tv_history.setVisibility(View.GONE);
                    recyclerView_history.setVisibility(View.GONE);
                    customerView.setVisibility(View.GONE);
                    setLeftPageCount(bean.getPage_count());

                    // Same first-part preselection as showPartName, but the model request starts
                    // again at content page 1.
                    bean.getList().get(0).setCheck(true);
                    bean.getList().get(0).setShow(true);
                    parts_id = bean.getList().get(0).getId();
                    currentPartBean = getPartLocBean(bean.getList().get(0));

                    changePartToLocBean(bean.getList().get(0));
                    contentPage = 1;
                    mPresenter.getPartModel(parts_id, contentPage, company_id);

                    // The search text goes to the adapter before the list is set.
                    leftPartAdapter.setSelectNameStr(search);
                    leftPartAdapter.setList(bean.getList());
                }

                closeLeft();
                break;
            case 2:
                // Model mode hides the columns and shows matching models in the main list.
                slidingLayout.setVisibility(View.GONE);

                if (bean == null || bean.getList().size() <= 0) {
                    if (!TextUtils.isEmpty(search)) {
                        tv_history.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.GONE);
                        recyclerView_history.setVisibility(View.GONE);

                        customerView.setVisibility(View.VISIBLE);

                        nullTv.setText("按照当前条件搜索结果为空");

                    } else {
                        tv_history.setVisibility(View.VISIBLE);

                        customerView.setVisibility(View.GONE);
                        recyclerView_history.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    tv_history.setVisibility(View.GONE);
                    recyclerView_history.setVisibility(View.GONE);

                    // Results are marked against the selection before display so models picked
                    // earlier show as checked.
                    bean.setList(checkSerchPartToLocBean(bean.getList()));

                    mRefreshLayout.setVisibility(View.VISIBLE);

                    customerView.setVisibility(View.GONE);
                    // Paging count for the model-mode list.
                    setPageCount(bean.getPage_count());

                    searchPartAdapter.setSelectNameStr(search);

                    searchPartAdapter.setList(bean.getList());

                }
                close();

                break;
        }
        setRightCliclable();

    }


    @Override
    public void showMorePartSearch(PartListBean bean) {
        // Appends the next page to whichever list the current mode uses.
        switch (searchType) {
            case 1:
                if (bean == null || bean.getList().size() <= 0) {
                } else {
                    setLeftPageCount(bean.getPage_count());
                    leftPartAdapter.setSelectNameStr(search);
                    leftPartAdapter.addList(bean.getList());
                }
                closeLeft();
                break;
            case 2:
                if (bean == null || bean.getList().size() <= 0) {
                } else {
                    setPageCount(bean.getPage_count());
                    // Appended model-mode pages are marked against the selection like the first
                    // page.
                    bean.setList(checkSerchPartToLocBean(bean.getList()));
                    searchPartAdapter.setSelectNameStr(search);
                    searchPartAdapter.addList(bean.getList());
                }

                close();
                break;
        }
    }


    @Override
    public void showPartAttribute(PartAttributeListBean bean) {
        // An empty result shows the right column's empty view.
        if (bean == null || bean.getList().size() <= 0) {

            customerViewRight.setVisibility(View.VISIBLE);
        } else {
            customerViewRight.setVisibility(View.GONE);
            setRightPageCount(bean.getPage_count());
            // Both attribute adapters receive the same page list, so both modes offer the same
            // attribute choices.
            rightPartAdapter.setList(bean.getList());
            searchPartAttAdapter.setList(bean.getList());
        }

        closeRight();
    }

    @Override
    public void showMorePartAttribute(PartAttributeListBean bean) {
        if (bean == null || bean.getList().size() <= 0) {

        } else {
            setContentPageCount(bean.getPage_count());
            // Each attribute page is appended to both adapters.
            rightPartAdapter.addList(bean.getList());
            searchPartAttAdapter.addList(bean.getList());
        }

        closeRight();
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    // endregion

    // region 搜索head的相关操作

    private void setHead() {

        // History for the current mode is loaded before the head views exist, so the adapter can
        // be handed to the RecyclerView below.
        if (searchHistroyDataHelp == null) {
            searchHistroyDataHelp = new SearchPartsHistroyDataHelp(_mActivity);
        }
        list = searchHistroyDataHelp.GetDBPartHistoryBeanByType(String.valueOf(searchType));
        historyListAdapter = new PartsSearchListAdapter(_mActivity, list);

        // With attachToRoot true, inflate returns linearLayout_tbar itself, so the lookups below
        // search the whole bar.
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.v_parts_search_head, linearLayout_tbar, true);
        ClearEditText clearEditText = (ClearEditText) headView.findViewById(R.id.v_parts_search_head_ct);
        ImageView imageView = (ImageView) headView.findViewById(R.id.v_parts_search_head_back);
        TextView tv_name = (TextView) headView.findViewById(R.id.v_parts_search_head_type_name);
        TextView tv_type = (TextView) headView.findViewById(R.id.v_parts_search_head_type_type);
        tv_finish = (TextView) headView.findViewById(R.id.v_parts_search_head_tv_finish);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the activity's back handling, the same path as the system back key.
                _mActivity.onBackPressed();
            }
        });


        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to model search: swaps button styles, sets searchType 2, reruns the
                // current text in that mode and reloads model-mode history.
                tv_name.setBackgroundResource(R.drawable.btn_bg_blue7);
                tv_type.setBackgroundResource(R.drawable.btn_bg_blue8);
                tv_name.setTextColor(SeachPartFragment.this._mActivity.getResources().getColor(R.color.blue));
                tv_type.setTextColor(SeachPartFragment.this._mActivity.getResources().getColor(R.color.white));
                searchType = 2;
                seachMap.put("search_type", searchType + "");
                seachMap.put("name", search);
                seachMap.put("company_id", company_id);
                mPresenter.getSeachPartName(leftPage, seachMap);

                //加载历史

                if (list != null) {
                    // The old history list is emptied before the field is replaced by the new
                    // list.
                    list.clear();
                }
                list = searchHistroyDataHelp.GetDBPartHistoryBeanByType(String.valueOf(searchType));

                // With no history for the new mode the adapter is given null, so the list shows
                // nothing.
                if (recyclerView_history != null && list != null && list.size() > 0) {
                    historyListAdapter.setList(list);
                    historyListAdapter.notifyDataSetChanged();
                } else {
                    historyListAdapter.setList(null);
                    historyListAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the model button: name search, searchType 1, and name-mode history.
                tv_name.setBackgroundResource(R.drawable.btn_bg_blue5);
                tv_name.setTextColor(SeachPartFragment.this._mActivity.getResources().getColor(R.color.white));
                tv_type.setBackgroundResource(R.drawable.btn_bg_blue6);
                tv_type.setTextColor(SeachPartFragment.this._mActivity.getResources().getColor(R.color.blue));
                searchType = 1;
                seachMap.put("search_type", searchType + "");
                seachMap.put("name", search);
                seachMap.put("company_id", company_id);
                mPresenter.getSeachPartName(leftPage, seachMap);

                //加载历史

                if (list != null) {
                    list.clear();
                }
                list = searchHistroyDataHelp.GetDBPartHistoryBeanByType(String.valueOf(searchType));

                if (recyclerView_history != null && list != null && list.size() > 0) {
                    historyListAdapter.setList(list);
                    historyListAdapter.notifyDataSetChanged();
                } else {
                    historyListAdapter.setList(null);
                    historyListAdapter.notifyDataSetChanged();
                }
            }
        });


        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flattening here also posts the fragment result before the shopping page opens
                // with the order type, the flat list and the order.
                List<PartsLocBean> bottomList = getBottomList();

                start(PartsShoppingFragment.newInstance2(type, bottomList, orderDetailBean));
            }
        });


        // The title is shown only when history exists for the starting mode.
        tv_history = (TextView) headView.findViewById(R.id.v_parts_search_head_tv_history);
        recyclerView_history = (RecyclerView) headView.findViewById(R.id.v_parts_search_head_recyclerview);
        recyclerView_history.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView_history.setAdapter(historyListAdapter);
        if (list != null && list.size() > 0) {
            tv_history.setVisibility(View.VISIBLE);
        } else {
            tv_history.setVisibility(View.GONE);
        }

        historyListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item, List list) {
                // Reads the entry from the list field, not from the callback's list, so the field
                // must match what the adapter shows.
                DBPartHistoryBean bean = SeachPartFragment.this.list.get(position);
                if (bean != null) {
                    clearEditText.setText(bean.getHistory());
                    // The cursor moves to the end of the restored text, which then becomes the
                    // search and is rerun in the current mode.
                    clearEditText.setSelection(clearEditText.getText().length());
                    search = bean.getHistory();
                    seachMap.put("search_type", searchType + "");
                    seachMap.put("name", search);
                    seachMap.put("company_id", company_id);
                    mPresenter.getSeachPartName(leftPage, seachMap);
                }
            }
        });


        historyListAdapter.setOnDelClick(new PartsSearchListAdapter.OnDelClick() {
            @Override
            public void OnDelClick(DBPartHistoryBean bean) {
                if (list != null) {
                    list.clear();
                }
                // The delete call returns the remaining history for this type. When none is left,
                // the list is emptied and the title is hidden.
                list = searchHistroyDataHelp.DelHistroyInfoById(bean.getId(), String.valueOf(searchType));
                // The RecyclerView is made visible again so the remaining entries can be seen.
                if (recyclerView_history != null && list != null && list.size() > 0) {
                    recyclerView_history.setVisibility(View.VISIBLE);
                    historyListAdapter.setList(list);
                    tv_history.setVisibility(View.VISIBLE);
                    historyListAdapter.notifyDataSetChanged();
                } else {
                    historyListAdapter.setList(null);
                    historyListAdapter.notifyDataSetChanged();
                    tv_history.setVisibility(View.GONE);
                }
            }
        });


        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                    @Override
                                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                        // Only the keyboard's search action starts a query;
                                                        // other editor actions return false and pass
                                                        // through.
                                                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
//                                                          隐藏键盘
                                                            hideSoftInput();

                                                            // The text is saved to history for the current mode
                                                            // with the current time as both time strings, before
                                                            // the history list is reloaded.
                                                            searchHistroyDataHelp.SaveSearchHistroy(clearEditText.getText().toString(), String.valueOf(searchType), System.currentTimeMillis() + "", System.currentTimeMillis() + "", false);

                                                            //加载历史

                                                            if (list != null) {
                                                                list.clear();
                                                            }
                                                            list = searchHistroyDataHelp.GetDBPartHistoryBeanByType(String.valueOf(searchType));
                                                            // The adapter is updated only when the reloaded
                                                            // history has entries.
                                                            if (recyclerView_history != null && list != null && list.size() > 0) {
                                                                historyListAdapter.setList(list);
                                                                historyListAdapter.notifyDataSetChanged();
                                                            }
                                                            // The search field takes the box text only after the
                                                            // history save, then the query runs with mode, text
                                                            // and company.
                                                            search = clearEditText.getText().toString();
                                                            seachMap.put("search_type", searchType + "");
                                                            seachMap.put("name", search);
                                                            seachMap.put("company_id", company_id);
                                                            mPresenter.getSeachPartName(leftPage, seachMap);
                                                            return true;
                                                        }
                                                        return false;
                                                    }
                                                }
        );
    }

    private void showPop(TextView tv_type_name) {

        // Two options map history type "1" to name search and "2" to model search.
        List<DBPartHistoryBean> list = new ArrayList<>();
        DBPartHistoryBean bean_0 = new DBPartHistoryBean();
        bean_0.setHistorytype("1");
        bean_0.setTypenname("名称");
        DBPartHistoryBean bean_1 = new DBPartHistoryBean();
        bean_1.setHistorytype("2");
        bean_1.setTypenname("型号");

        list.add(bean_0);
        list.add(bean_1);
        PartsTypeHeaderPop partsTypeHeaderPop = new PartsTypeHeaderPop(_mActivity, list);
        partsTypeHeaderPop.setOnItemClick(new PartsTypeHeaderPop.onItemClick() {
            @Override
            public void onItemClick(DBPartHistoryBean bean) {
                partsTypeHeaderPop.dismiss();
                tv_type_name.setText(bean.getTypenname());
                // Integer.valueOf turns the chosen option's "1" or "2" into searchType 1 or 2.
                searchType = Integer.valueOf(bean.getHistorytype());
                seachMap.put("search_type", searchType + "");
                seachMap.put("name", search);
                seachMap.put("company_id", company_id);
                // Reruns the current text in the chosen mode, then reloads that mode's history
                // into the adapter.
                mPresenter.getSeachPartName(leftPage, seachMap);

                //加载历史

                if (SeachPartFragment.this.list != null) {
                    SeachPartFragment.this.list.clear();
                }
                SeachPartFragment.this.list = searchHistroyDataHelp.GetDBPartHistoryBeanByType(String.valueOf(searchType));

                if (recyclerView_history != null && SeachPartFragment.this.list != null && SeachPartFragment.this.list.size() > 0) {
                    historyListAdapter.setList(SeachPartFragment.this.list);
                    historyListAdapter.notifyDataSetChanged();
                } else {
                    historyListAdapter.setList(null);
                    historyListAdapter.notifyDataSetChanged();
                }

            }
        });

        // The popup is anchored to the label it updates.
        partsTypeHeaderPop.show(tv_type_name);

    }

    private void setRightCliclable() {

    }
    // endregion
}
