/*
 * Lets the user pick spare parts across three sliding panels: part names on the left, models of
 * the chosen part in the middle, and attributes on the right, with a bottom list of everything
 * picked. Presenter callbacks fill the adapters page by page. Click listeners edit the shared
 * locBeans list, which holds one entry per part; each entry has a model list, and each model entry
 * may carry one attribute. parts_id and model_id name the part and model being edited, and the
 * rest and check helpers re-derive adapter check and show flags from locBeans after it changes.
 * The search header hands locBeans to a search screen and onFragmentResult replaces it, while the
 * toolbar action passes the flattened bottom list to the shopping screen.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsBottomShopDialogAdapter;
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
import com.soltezo.fix.server.bean.entity.PartAttributeBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PartsLocBean;
import com.soltezo.fix.server.contract.common.SelectPartContract;
import com.soltezo.fix.server.model.common.SelectPartModel;
import com.soltezo.fix.server.presenter.common.SelectPartPresenter;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields used here but not declared, such as slidingLayout, header, mToolbar, leftPage,
 * contentPage and rightPage, come from the base class chain; the presenter calls back into the
 * show methods below.
 */
public class SelectPartFragment_v2101 extends BaseRefreshSliding3ListFragment<SelectPartPresenter, SelectPartModel> implements SelectPartContract.View {

    /**
     * Bundle keys for the order bean, the count and the type that newInstance stores and initData
     * reads back; KEY_TYPE is public, the other two are private.
     */
    private static final String KEY = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key";
    private static final String KEY_NUM = "com.soltezo.fix.server.ui.fragment.common.selectpartfragment_bean.key_num";
    public static final String KEY_TYPE = "com.soltezo.fix.server.ui.fragment.common.selectpart.type";

    private SelectPartLeftAdapter leftPartAdapter;
    private SelectPartContentAdapter contentAdapter;
    private SelectPartRightAdapter rightPartAdapter;

    /**
     * May be null, in which case initData takes the company id from the logged-in user instead of
     * the order.
     */
    private OrderDetailBean orderDetailBean;
    private PartsBottomShopDialogAdapter partsBottomShopDialogAdapter;

    private PartsShoppingFragment.TYPE type;
    /**
     * Company id sent with every part-name and part-model request and placed in rightMap for
     * attribute requests.
     */
    private String company_id;

    private int sun_num = 0;

    /**
     * Filled from the KEY_NUM argument in initData.
     */
    private int part_num = 0;//备件数量
    /**
     * Id of the part whose models fill the middle panel; it changes when the first part page
     * arrives or a part is clicked, and showPartModel copies it into models whose own parts id is
     * "0".
     */
    private String parts_id = "0";
    /**
     * Last model tapped in the middle panel; together with parts_id it selects which model entry
     * receives or loses an attribute.
     */
    private String model_id;//备件型号id

    /**
     * A fresh part entry for the part last chosen; it is not necessarily in locBeans, and
     * changeModelToLocBean appends it when a model of that part is first toggled and no entry for
     * the part exists.
     */
    private PartsLocBean currentPartBean = new PartsLocBean();

    /**
     * Selection state: one entry per part (parts_id, parts_name) whose model list holds model
     * entries (parts_model_id, price, image and so on), each optionally holding one attribute.
     */
    private List<PartsLocBean> locBeans = new ArrayList<>();

    /**
     * Query parameters for attribute requests; initData adds the company_id key before the first
     * request.
     */
    Map<String, String> rightMap = new HashMap<>();

    /**
     * Packs the order bean, type and count into the arguments bundle that initData reads; the bean
     * may be null.
     */
    public static SelectPartFragment_v2101 newInstance(PartsShoppingFragment.TYPE type, OrderDetailBean bean, int num) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, bean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putInt(KEY_NUM, num);
        SelectPartFragment_v2101 fragment = new SelectPartFragment_v2101();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onLeftRefresh(RefreshLayout refreshLayout) {
        // Slides the middle and right panels down so the left list is visible, then reloads part
        // names from leftPage.
        showLeft();
        mPresenter.getPartName(leftPage, company_id);
    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getPartName(leftPage, company_id);
    }

    @Override
    protected void onContentRefresh(RefreshLayout refreshLayout) {
        // Reloads the models of the current parts_id, keeping the middle panel up.
        showContent();
        mPresenter.getPartModel(parts_id, contentPage, company_id);
    }

    @Override
    protected void onContentLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getPartModel(parts_id, contentPage, company_id);
    }

    @Override
    protected void onRightRefresh(RefreshLayout refreshLayout) {
        // showRight does nothing when no attributes are loaded, so the reload still runs with the
        // panels as they were.
        showRight();
        mPresenter.getPartAttribute(rightPage, rightMap);
    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getPartAttribute(rightPage, rightMap);
    }

    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void initData() {
        setMULTIPLE_MODE(true);//显示底部已选数量
        setSearchHeader();
        partsBottomShopDialogAdapter = new PartsBottomShopDialogAdapter(_mActivity, null);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        type = (PartsShoppingFragment.TYPE) getArguments().getSerializable(KEY_TYPE);
        if (orderDetailBean != null) {
            company_id = orderDetailBean.getCompanyId();
        } else {
            company_id = UserUtils.getCompanyId(_mActivity);
        }

        // LEFT_MODE is on when the company fails this permission check; in that mode the finish
        // action no longer demands a chosen model.
        setLEFT_MODE(!App.getPermission().checkPermissionSing(company_id, 630));

        part_num = getArguments().getInt(KEY_NUM);

        mToolbar.setTitle("选择备件");
        mToolbar.setActionTextColor(R.color.blue);
        // Finish action: outside LEFT_MODE it opens the shopping screen only when some part has at
        // least one model, otherwise it shows an error tip; in LEFT_MODE it always opens it,
        // possibly with part-only entries.
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                if (!isLEFT_MODE()) {
                    if (checkAnyPartHasModel()) {
                        start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
                    } else {
                        showErrorTip("请选择备件型号");
                    }
                } else {
                    start(PartsShoppingFragment.newInstance2(type, getBottomList(), orderDetailBean));
                }
            }
        });

        // The requests are only started here; their results arrive through showPartName and
        // showPartAttribute.
        mPresenter.getPartName(leftPage, company_id);
        rightMap.put("company_id", company_id);
        mPresenter.getPartAttribute(rightPage, rightMap);

        leftPartAdapter = new SelectPartLeftAdapter(_mActivity, null);
        contentAdapter = new SelectPartContentAdapter(_mActivity, null);
        rightPartAdapter = new SelectPartRightAdapter(_mActivity, null);

        setLeftAdapter(leftPartAdapter);
        setContentAdapter(contentAdapter);
        setRightAdapter(rightPartAdapter);
        setBottomAdapter(partsBottomShopDialogAdapter);


        // Picking a part: resets the left flags, makes it current, decides which panels to show,
        // may register it in locBeans, and loads its first page of models.
        leftPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item, List list) {
                // A new entry is created here, separate from the one changePartToLocBean may add,
                // so currentPartBean never aliases a locBeans entry at this point.
                currentPartBean = getPartLocBean((PartBean) list.get(position));
                // checkPart clears every item's check flag, so after the next statements only the
                // clicked part is checked, while show flags mark parts that have models.
                leftPartAdapter.setList(checkPart(leftPartAdapter.getList()));
                parts_id = ((PartBean) list.get(position)).getId();
                // Must follow the parts_id update: if the new part already has model entries the
                // middle panel stays up, otherwise the view slides back to the left list.
                checkShowType();
                ((PartBean) list.get(position)).setCheck(true);
                changePartToLocBean(((PartBean) list.get(position)));
                showBottomDialog();
                // A new part starts its models at the first page, so the content page counter is
                // reset before the request.
                contentPage = 1;
                mPresenter.getPartModel(parts_id, contentPage, company_id);
            }
        });

        mContentRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the middle area while it is slid down brings it up; when it is already
                // up the tap does nothing.
                if (!slidingLayout.isL2upFlge()) {
                    slidingLayout.contentUp();
                }
            }
        });

        contentAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item, List list) {
                // While the middle panel is down, the first tap on a model only slides it up; the
                // check toggles only once the panel is up.
                if (!slidingLayout.isL2upFlge()) {
                    slidingLayout.contentUp();
                } else {
                    ((PartBean) list.get(position)).setCheck(!((PartBean) list.get(position)).isCheck());
                    // Runs after the toggle because changeModelToLocBean reads isCheck to decide
                    // between adding and removing the model entry.
                    changeModelToLocBean(((PartBean) list.get(position)));
                    if (((PartBean) list.get(position)).isCheck()) {
                        showRight();
                    } else {
                        showContent();
                    }
                    // model_id is set before restRight, which looks up the stored attribute of
                    // this (parts_id, model_id) pair to check the matching right-hand item.
                    model_id = ((PartBean) list.get(position)).getId();
                    restRight();
                    contentAdapter.notifyDataSetChanged();
                    showBottomDialog();
                }
            }
        });

        rightPartAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item, List list) {
                ((PartAttributeBean) list.get(position)).setCheck(!((PartAttributeBean) list.get(position)).isCheck());
                // Enforces single choice: every item except the tapped one is unchecked, so at
                // most one attribute stays checked.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        ((PartAttributeBean) list.get(i)).setCheck(false);
                    }
                }
                // A checked item is stored on the current model entry; unchecking stores null,
                // which removes the attribute from that model.
                if (((PartAttributeBean) list.get(position)).isCheck()) {
                    addAndCancelAttribute(((PartAttributeBean) list.get(position)));
                } else {
                    addAndCancelAttribute(null);
                }
                showBottomDialog();
                rightPartAdapter.notifyDataSetChanged();
            }
        });

        partsBottomShopDialogAdapter.setOnClickEven(new PartsBottomShopDialogAdapter.onClickEven() {
            @Override
            public void onDelClick(View v, PartsLocBean locBean) {
                // Removing an entry from the bottom list updates locBeans and all three panels
                // through delete.
                SelectPartFragment_v2101.this.delete(locBean);
            }
        });

        contentAdapter.setOnClickEven(new SelectPartContentAdapter.onClickEven() {
            @Override
            public void onImgClick(View v, PartBean partBean) {
                // Opens the image viewer with a single-item list, passing the row's PhotoView info
                // so the viewer can start from that view.
                CustomerIten iten = new CustomerIten();
                iten.setUrl(partBean.getImage_save_path());
                List<CustomerIten> list = new ArrayList<>();
                list.add(iten);
                PhotoView photoview = (PhotoView) v.findViewById(R.id.i_select_content_part_img);
                Info info = photoview.getInfo();
                imageViewPager.setOnItemCilck2(v, 0, list, info);
            }
        });

    }

    /**
     * 删除列表项
     *
     * @param locBean
     */
    private void delete(PartsLocBean locBean) {
        // For each part entry with the same parts id, only the first model whose id matches is
        // removed, because of the break.
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(locBean.getParts_id())) {
                for (int i = 0; i < bean.getModelList().size(); i++) {
                    if (bean.getModelList().get(i).getParts_model_id().equals(locBean.getParts_model_id())) {
                        bean.getModelList().remove(i);
                        break;
                    }
                }
            }
        }
        // Walks backward so removing index i never shifts an unvisited entry; a part whose last
        // model was just deleted is dropped, e.g. [A with one model, B with none] becomes [A].
        for (int i = locBeans.size() - 1; i >= 0; i--) {
            if (locBeans.get(i).getModelList().size() <= 0) {
                locBeans.remove(i);
            }
        }
        // After deletion the left show flags, middle checks and right check are rebuilt from
        // locBeans, then the panels and bottom list follow.
        leftPartAdapter.setList(restLeft(leftPartAdapter.getList()));
        restContentAllSelect(contentAdapter.getList());
        contentAdapter.notifyDataSetChanged();
        restRight();
        checkShowType();
        showBottomDialog();
    }

    /**
     * Clears every show flag and sets it again only for parts whose entry still has models;
     * returns the same list it was given.
     */
    private List<PartBean> restLeft(List<PartBean> list) {
        for (PartBean bean : list) {
            bean.setShow(false);
        }
        for (PartsLocBean bean1 : locBeans) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(bean1.getParts_id()) && bean1.getModelList().size() > 0) {
                    list.get(i).setShow(true);
                }
            }
        }
        return list;
    }

    /**
     * 刷新右侧view,中间view,左侧view
     */
    private void checkShowType() {
        // showRight is only ever set inside the model loop, where showCont is set as well, so the
        // outcome rests on whether the current part has any model entry: with one the middle panel
        // is shown, with none the left list.
        boolean showCont = false;
        boolean showRight = false;
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean bean1 : bean.getModelList()) {
                    if (bean1.getPartAttributeBean() != null) {
                        if (!TextUtils.isEmpty(bean1.getPartAttributeBean().getId())) {
                            showRight = true;
                        }
                    }
                    showCont = true;
                }
            }
        }
        if (!showCont && !showRight) {
            showLeft();
        } else {
            showContent();
        }
    }

    /**
     * Only sets checks, never clears them, so it suits a freshly loaded page; models of the
     * current part found in locBeans become checked.
     */
    private void restContent(List<PartBean> list) {
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean bean1 : bean.getModelList()) {
                    for (PartBean bean2 : list) {
                        if (bean2.getId().equals(bean1.getParts_model_id())) {
                            bean2.setCheck(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all checks first and then re-marks, so models removed from locBeans lose their check,
     * which restContent alone would not do.
     */
    private void restContentAllSelect(List<PartBean> list) {
        for (PartBean bean2 : list) {
            bean2.setCheck(false);
        }
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean bean1 : bean.getModelList()) {
                    for (PartBean bean2 : list) {
                        if (bean2.getId().equals(bean1.getParts_model_id())) {
                            bean2.setCheck(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each loaded attribute is checked exactly when its id equals the one stored on the current
     * model entry; with no attributes loaded nothing changes.
     */
    private void restRight() {
        List<PartAttributeBean> list = rightPartAdapter.getList();
        if (list != null && list.size() > 0) {
            String attribute = getAttributeId();
            for (PartAttributeBean bean : list) {
                if (bean.getId().equals(attribute)) {
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }
            }
            rightPartAdapter.setList(list);
        }
    }

    /**
     * The break leaves only the inner model loop; the result stays empty when the current model
     * has no entry or no attribute.
     */
    private String getAttributeId() {
        String attribute = "";
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean bean1 : bean.getModelList()) {
                    if (bean1.getParts_model_id().equals(model_id)) {
                        if (bean1.getPartAttributeBean() != null) {
                            attribute = bean1.getPartAttributeBean().getId();
                        }
                        break;
                    }
                }
            }
        }
        return attribute;
    }

    /**
     * 添加，取消attribute
     *
     * @param partAttributeBean
     */
    private void addAndCancelAttribute(PartAttributeBean partAttributeBean) {
        // Writes the attribute, or null, onto the model entry matching parts_id and model_id;
        // without such an entry nothing changes.
        for (PartsLocBean bean : locBeans) {
            if (bean.getParts_id().equals(parts_id)) {
                for (PartsLocBean bean1 : bean.getModelList()) {
                    if (bean1.getParts_model_id().equals(model_id)) {
                        bean1.setPartAttributeBean(partAttributeBean);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps locBeans in line with a toggled model: a checked model is added to its part's list if
     * absent, an unchecked one removed if present. With an empty locBeans nothing is recorded.
     * When no part entry matches, currentPartBean is appended and the call repeats so the second
     * pass finds it, e.g. [P1{M1}], user picks P2 and checks M5: P2 is appended, then M5 added to
     * P2.
     */
    private void changeModelToLocBean(PartBean partBean) {
        if (locBeans.size() == 0) {
            return;
        }
        boolean change = false;
        for (PartsLocBean locBean : locBeans) {
            if (locBean.getParts_id().equals(partBean.getSpare_parts_id())) {
                change = true;
                if (partBean.isCheck()) {//当被选中的item
                    // getModelPosition guards against duplicates, so checking an already stored
                    // model adds nothing.
                    if (getModelPosition(locBean.getModelList(), partBean) == -1) {//判断意向是否已经存在
                        PartsLocBean currentLocBean = getModelLocBean(partBean);
                        locBean.getModelList().add(currentLocBean);
                    }
                } else {//当没有被选中的item
                    int position = getModelPosition(locBean.getModelList(), partBean);//判断意向是否已经存在
                    if (position != -1) {
                        locBean.getModelList().remove(position);
                    }
                }
            }
        }
        if (!change) {
            locBeans.add(currentPartBean);
            changeModelToLocBean(partBean);
        }
    }

    /**
     * While no part has a model, locBeans is cleared and refilled with only the latest chosen
     * part; once any model is stored, choosing a part leaves locBeans as it is.
     */
    private void changePartToLocBean(PartBean partBean) {
        if (locBeans.size() == 0) {
            PartsLocBean currentLocBean = getPartLocBean(partBean);
            locBeans.add(currentLocBean);
        } else {
            if (!checkAnyPartHasModel()) {
                locBeans.clear();
                PartsLocBean currentLocBean = getPartLocBean(partBean);
                locBeans.add(currentLocBean);
            }
        }
    }

    /**
     * Needs a non-empty list because it reads item 0. With empty locBeans the first part is
     * checked, shown and registered; otherwise the first part is checked and every part with an
     * entry whose model list is non-null is shown.
     */
    private List<PartBean> check(List<PartBean> list) {
        if (locBeans.size() == 0) {
            list.get(0).setCheck(true);
            list.get(0).setShow(true);
            changePartToLocBean(list.get(0));
        } else {
            list.get(0).setCheck(true);
            for (PartsLocBean locBean : locBeans) {
                for (int i = 0; i < list.size(); i++) {
                    if (locBean.getModelList() != null && locBean.getParts_id().equals(list.get(i).getId())) {
                        list.get(i).setShow(true);
                    }
                }

            }
        }
        return list;
    }

    /**
     * Rebuilds middle checks from the flattened bottom list, so any model id appearing there for
     * any part marks the matching row; with no loaded models nothing happens.
     */
    private void checkModel() {
        if (contentAdapter.getList() != null && contentAdapter.getList().size() > 0) {
            List<PartBean> partbeans = contentAdapter.getList();
            for (PartBean bean : partbeans) {
                bean.setCheck(false);
            }
            for (PartsLocBean locBean : getBottomList()) {
                for (int i = 0; i < partbeans.size(); i++) {
                    if (partbeans.get(i).getId().equals(locBean.getParts_model_id())) {
                        partbeans.get(i).setCheck(true);
                    }
                }
            }
            contentAdapter.setList(partbeans);
        }
    }

    /**
     * Resets both flags on every part, then shows only parts whose entry has at least one model;
     * check flags are left cleared.
     */
    private List<PartBean> checkPart(List<PartBean> list) {
        for (PartBean bean : list) {
            bean.setShow(false);
            bean.setCheck(false);
        }
        for (int i = 0; i < locBeans.size(); i++) {
            if (locBeans.get(i).getModelList().size() > 0) {
                for (PartBean bean : list) {
                    if (locBeans.get(i).getParts_id().equals(bean.getId())) {
                        bean.setShow(true);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode != 0) {
            return;
        }
        if (data == null) {
            return;
        }
        List<PartsLocBean> list = (List<PartsLocBean>) data.getSerializable("com.soltezo.fix.server.ui.fragment.common.seachpartfragment_parts_bean.KEY_RESULT");
        if (list != null) {
            // The returned list object becomes the selection state, then the left flags, middle
            // checks and bottom list are rebuilt from it.
            locBeans = list;
            leftPartAdapter.setList(check(leftPartAdapter.getList()));
            checkModel();
            showBottomDialog();
        }
    }

    /**
     * 获得part
     */
    private PartsLocBean getPartLocBean(PartBean bean) {
        // Sets only the part id and name, producing a part-level entry whose models are added
        // later.
        PartsLocBean locBean = new PartsLocBean();
        locBean.setParts_id(bean.getId());
        locBean.setParts_name(bean.getName());
        return locBean;
    }


    /**
     * 获得model
     */
    private PartsLocBean getModelLocBean(PartBean bean) {
        // Builds a model-level entry from a model row; it carries no parts id because it lives
        // inside its part entry's model list.
        PartsLocBean locBean = new PartsLocBean();
        locBean.setParts_model_id(bean.getId());
        locBean.setParts_model_name(bean.getName());
        locBean.setParts_unit_price(bean.getUnit_price());
        locBean.setImage_short_path(bean.getImage_short_path());
        locBean.setSerial_number(bean.getSerial_number());
        locBean.setSpecification(bean.getSpecification());
        locBean.setRemark(bean.getRemark());
        return locBean;
    }

    /**
     * 获得parts
     */
    private PartsLocBean getLocBean(PartsLocBean locBean, PartsLocBean modelBean) {
        // Merges a part entry and one of its model entries into one flat entry for the bottom
        // list; the attribute object itself is shared, not rebuilt.
        PartsLocBean bean2 = new PartsLocBean();
        bean2.setParts_id(locBean.getParts_id());
        bean2.setParts_name(locBean.getParts_name());
        bean2.setParts_model_id(modelBean.getParts_model_id());
        bean2.setParts_model_name(modelBean.getParts_model_name());
        bean2.setPartAttributeBean(modelBean.getPartAttributeBean());
        bean2.setParts_unit_price(modelBean.getParts_unit_price());
        bean2.setImage_short_path(modelBean.getImage_short_path());
        bean2.setSerial_number(modelBean.getSerial_number());
        bean2.setSpecification(modelBean.getSpecification());
        bean2.setRemark(modelBean.getRemark());
        return bean2;
    }

    /**
     * 是否已经选择备件型号(true:已选，false:未选)
     *
     * @return
     */
    private boolean checkAnyPartHasModel() {
        // Scans all entries without stopping early; true when any entry has a non-null, non-empty
        // model list.
        boolean have = false;
        for (PartsLocBean bean : locBeans) {
            if (bean.getModelList() != null && bean.getModelList().size() > 0) {
                have = true;
            }
        }
        return have;
    }


    /**
     * 型号在列表中的位置，不存在返回-1
     *
     * @param locs
     * @param partBean
     * @return
     */
    private int getModelPosition(List<PartsLocBean> locs, PartBean partBean) {
        // Entries with an empty model id are skipped; returns the first index whose model id
        // equals the row's id.
        for (int i = 0; i < locs.size(); i++) {
            if (!TextUtils.isEmpty(locs.get(i).getParts_model_id()) && locs.get(i).getParts_model_id().equals(partBean.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void showBottomDialog() {
        // Shows the bottom selection area, then replaces its list with the current flattened
        // selection.
        showMultiple();
        partsBottomShopDialogAdapter.setList(getBottomList());
    }

    /**
     * With models present, each (part, model) pair becomes one flat entry, e.g. [P1{M1,M2},
     * P2{M3}] gives three entries. With none, the locBeans field itself is returned rather than a
     * new list.
     */
    private List<PartsLocBean> getBottomList() {
        List<PartsLocBean> locBeanList = new ArrayList<>();
        if (checkAnyPartHasModel()) {
            for (PartsLocBean locBean : locBeans) {
                for (PartsLocBean bean1 : locBean.getModelList()) {
                    locBeanList.add(getLocBean(locBean, bean1));
                }
            }
        } else {
            return locBeans;
        }
        return locBeanList;
    }

    private void showLeft() {
        // Slides the right and middle panels down to reveal the left list.
        slidingLayout.rightDown();
        slidingLayout.contentDown();
    }

    private void showContent() {
        slidingLayout.contentUp();
        slidingLayout.rightDown();
    }

    private void showRight() {
        // Slides panels up only when attributes are loaded, so with an empty attribute list the
        // view stays as it was.
        if (rightPartAdapter.getList() != null && rightPartAdapter.getList().size() > 0) {
            slidingLayout.contentUp();
            slidingLayout.rightUp();
        }
    }


    @Override
    public void showPartName(PartListBean listBeans) {
        // First page of parts: the first part becomes current, may be registered in locBeans, its
        // models are requested and the list is shown; an empty page shows the empty view and hides
        // the sliding panels.
        if (listBeans != null && listBeans.getList() != null && listBeans.getList().size() > 0) {
            customerView.setVisibility(View.GONE);
            slidingLayout.setVisibility(View.VISIBLE);
            setLeftPageCount(listBeans.getPage_count());
            parts_id = listBeans.getList().get(0).getId();
            currentPartBean = getPartLocBean(listBeans.getList().get(0));
            changePartToLocBean(listBeans.getList().get(0));
            // changePartToLocBean has just made locBeans non-empty, so check always takes its
            // second branch here: first part checked, parts with entries shown.
            check(listBeans.getList());
            mPresenter.getPartModel(parts_id, rightPage, company_id);
            leftPartAdapter.setList(listBeans.getList());
            showBottomDialog();
        } else {
            customerView.setVisibility(View.VISIBLE);
            slidingLayout.setVisibility(View.GONE);
            leftPartAdapter.setList(null);
        }
        // Runs on both branches to end the left panel's refresh or load-more state.
        closeLeft();
    }

    @Override
    public void showMorePartName(PartListBean listBeans) {
        // Appends the next page of part names after updating the page count used to decide whether
        // more can load.
        setLeftPageCount(listBeans.getPage_count());
        leftPartAdapter.addList(listBeans.getList());
        closeLeft();
    }

    @Override
    public void showPartModel(PartListBean beans) {
        // New model page for the current part: ids are patched, stored selections re-checked, and
        // the list replaced; an empty page shows the middle empty view.
        if (beans != null && beans.getList() != null && beans.getList().size() > 0) {
            customerViewContent.setVisibility(View.GONE);
            setContentPageCount(beans.getPage_count());
            // Every model whose own parts id is "0" is given the current parts id.
            for (int i = 0; i < beans.getList().size(); i++) {
                if (beans.getList().get(i).getSpare_parts_id().equals("0")) {
                    beans.getList().get(i).setSpare_parts_id(parts_id);
                }
            }
            // The page is new, so marking checked models without clearing first is enough to
            // reflect locBeans.
            restContent(beans.getList());
            contentAdapter.setList(beans.getList());
        } else {
            contentAdapter.setList(null);
            customerViewContent.setVisibility(View.VISIBLE);
        }
        closeContent();
    }

    @Override
    public void showMorePartModel(PartListBean beans) {
        // Appends a further model page with the same parts id patching; appended rows get no check
        // marks from locBeans here.
        if (beans != null && beans.getList() != null && beans.getList().size() > 0) {
            setContentPageCount(beans.getPage_count());
            for (int i = 0; i < beans.getList().size(); i++) {
                if (beans.getList().get(i).getSpare_parts_id().equals("0")) {
                    beans.getList().get(i).setSpare_parts_id(parts_id);
                }
            }
            contentAdapter.addList(beans.getList());
        }
        closeContent();
    }

    @Override
    public void showPartAttribute(PartAttributeListBean beans) {
        // Attributes are loaded independently of the chosen part; an empty result clears the list
        // and shows the right empty view.
        if (beans != null && beans.getList() != null && beans.getList().size() > 0) {
            customerViewRight.setVisibility(View.GONE);
            setRightPageCount(beans.getPage_count());
            rightPartAdapter.setList(beans.getList());
        } else {
            customerViewRight.setVisibility(View.VISIBLE);
            rightPartAdapter.setList(null);
        }
        closeRight();
    }

    @Override
    public void showMorePartAttribute(PartAttributeListBean beans) {
        // Appends the next attribute page; an empty or null page only ends the load-more state.
        if (beans != null && beans.getList() != null && beans.getList().size() > 0) {
            setRightPageCount(beans.getPage_count());
            rightPartAdapter.addList(beans.getList());
        }
        closeRight();
    }

    @Override
    public void showPartSearch(PartListBean beans) {

    }

    @Override
    public void showMorePartSearch(PartListBean beans) {

    }

    /**
     * Builds a tap-to-search box in the list header; it only displays text and opens the search
     * screen.
     */
    private void setSearchHeader() {
        TextView textView = new TextView(_mActivity);
        // 40 dp tall, full width, with 15, 10, 15 and 20 dp left, top, right and bottom margins,
        // all converted to pixels for this screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(_mActivity, 40));
        params.setMargins(DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 10), DpOrPxUtils.dip2px(_mActivity, 15), DpOrPxUtils.dip2px(_mActivity, 20));
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.btn_cus_seach_bg);
        textView.setText("搜索");
        textView.setTextColor(getResources().getColor(R.color._9e9e9e));
        Drawable searchDrawable = getResources().getDrawable(R.drawable.icon_cus_search);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        textView.setCompoundDrawables(searchDrawable, null, null, null);
        textView.setPadding(DpOrPxUtils.dip2px(_mActivity, 15), 0, DpOrPxUtils.dip2px(_mActivity, 15), 0);
        textView.setCompoundDrawablePadding(DpOrPxUtils.dip2px(_mActivity, 15));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(textView);
        header.setVisibility(View.VISIBLE);
        header.setBackgroundColor(getResources().getColor(R.color.white));
        // Opens the search screen for result with request code 0, handing it the current locBeans;
        // onFragmentResult applies the list it returns.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转搜索
                startForResult(SeachPartFragment.newInstance(type, orderDetailBean, locBeans), 0);
            }
        });
    }

}
