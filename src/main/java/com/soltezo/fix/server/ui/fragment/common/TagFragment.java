/*
 * Lets the user pick tags from a grouped tag list fetched for one company. Depending on the source
 * mode, it either hands the choice back to the calling screen or saves it on a work order.
 * newInstance stores the mode, company id, optional preselected TagBean and optional order detail
 * in the arguments. initData reads them, requests the list, and builds the adapter and the confirm
 * button. When the list arrives, showTageList stores it and checkSelect marks the preselected tags
 * and seeds selectedList. After that, every tap passes through check, which keeps selectedList
 * within UserUtils.tagMax(), and the confirm button acts on selectedList according to the mode.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.TagAdapter;
import com.soltezo.fix.server.adapter.TagItemAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.TagJsonBean;
import com.soltezo.fix.server.bean.TagListBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.contract.common.TagContract;
import com.soltezo.fix.server.model.common.TagModel;
import com.soltezo.fix.server.presenter.common.TagPresenter;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.BeanUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：标签页
 */
public class TagFragment extends BaseRefreshListFragment<TagPresenter, TagModel> implements TagContract.View {

    private TagAdapter tagAdapter;
    /**
     * Full grouped list from the last showTageList call; it stays null until the first response,
     * and checkSelect reads it.
     */
    private TagListBean tagListBean;

    //公司id
    private String company_id = "";

    //请求码
    public static final int CREATE = 110;
    /**
     * These request codes go to setFragmentResult on confirm, chosen by the mode, so the caller
     * can tell which flow produced the result.
     */
    public static final int ADD = 120;
    public static final int DEAL = 130;

    /**
     * Bundle keys shared by the newInstance factories and initData; both sides must use the same
     * key.
     */
    private static final String TYPE_2 = "TagFragment_TYPE";
    private static final String KEY = "TagFragment_KEY";
    private static final String SELECTED = "TagFragment_SELECTED";
    private static final String ORDERDETAIL = "TagFragment_OrderDetail";


    /**
     * Gives no preselection and no order detail. Only the third factory supplies the order detail
     * that addOrderTag reads, so the ORDER_DEAL flow needs that one.
     */
    public static TagFragment newInstance(TYPE type, String companyid) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_2, type);
        args.putString(KEY, companyid);
        TagFragment fragment = new TagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The preselected tagBean is echoed back as checked items once the tag list loads.
     */
    public static TagFragment newInstance(TYPE type, String companyid, TagBean tagBean) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_2, type);
        args.putString(KEY, companyid);
        args.putSerializable(SELECTED, tagBean);
        TagFragment fragment = new TagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The company id is taken from the order detail, so orderDetailBean must be non-null.
     */
    public static TagFragment newInstance(TYPE type, OrderDetailBean orderDetailBean, TagBean tagBean) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_2, type);
        args.putString(KEY, orderDetailBean.getCompanyId());
        args.putSerializable(SELECTED, tagBean);
        args.putSerializable(ORDERDETAIL, orderDetailBean);
        TagFragment fragment = new TagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 来源
     */
    public enum TYPE implements Serializable {
        /**
         * Source screen; it decides whether confirm returns a bundle (CREATE_ORDER, ADD_ORDER) or
         * saves to the order (ORDER_DEAL).
         */
        CREATE_ORDER,
        ADD_ORDER,
        ORDER_DEAL,
    }

    private TYPE type;
    private TagBean tagBean = null;
    /**
     * Working selection: checkSelect seeds it, check edits it, and the confirm button sends it.
     */
    private List<TagBean.ListBean> selectedList = new ArrayList<>();
    private OrderDetailBean orderDetailBean = null;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        mToolbar.setTitle("选择标签");
        // The list is fetched once, so pull-to-refresh and load-more are off and onRefresh and
        // onLoadMore are left empty.
        loadMoreEnabled(false);
        onRefreshEnabled(false);

        // Arguments must come from a newInstance factory. SELECTED and ORDERDETAIL may be absent,
        // and then these fields stay null.
        company_id = getArguments().getString(KEY);
        type = (TYPE) getArguments().getSerializable(TYPE_2);
        tagBean = (TagBean) getArguments().getSerializable(SELECTED);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(ORDERDETAIL);

        Map<String, String> params = new HashMap<>();
        params.put("company_id", company_id);
        params.put("user_id", UserUtils.getUserId(_mActivity));

        // Requests page 0; the response arrives in showTageList.
        mPresenter.getTagList(0, params);

        // The adapter starts empty and is filled by showTageList.
        tagAdapter = new TagAdapter(_mActivity, null);
        setAdapter(tagAdapter);
        // Each tap passes the group's item list, the tapped item, its position and the inner
        // adapter to check, so check can undo the tap in place.
        tagAdapter.setTagSelect(new TagAdapter.TagSelect() {
            @Override
            public void tagSelect(List<TagBean.ListBean> list1, TagBean.ListBean bean, int position, TagItemAdapter adapter) {
                check(list1, bean, position, adapter);
            }
        });

        BottomButton button = new BottomButton(_mActivity);
        button.setImageShow(false);
        button.setMargin(0);
        button.setHeight(44);
        button.setBgColor(R.color.blue);
        button.setName("确认选择");
        button.btn.setOnClickListener(view -> {

            //正常返回
            Bundle bundle = new Bundle();
            TagBean selected = new TagBean();
            // With nothing selected the bundle holds null under "tagBean", so the caller receives
            // a cleared selection instead of an empty TagBean.
            if (selectedList.size() > 0) {
                selected.setList(selectedList);
                bundle.putSerializable("tagBean", selected);
            } else {
                bundle.putSerializable("tagBean", null);
            }

            switch (type) {
                case ADD_ORDER:
                    setFragmentResult(ADD, bundle);
                    _mActivity.onBackPressed();
                    break;
                case CREATE_ORDER:
                    setFragmentResult(CREATE, bundle);
                    _mActivity.onBackPressed();
                    break;
                case ORDER_DEAL: {
                    // ORDER_DEAL returns no bundle. It turns the selection into TagJsonBean JSON,
                    // sends empty tags if the conversion gives null, and leaves the screen only
                    // after the server replies in addTag.
                    List<TagJsonBean> tagJsonBeans = BeanUtils.tagBean2ListTagJsonBean(selected);

                    if (tagJsonBeans != null) {
                        String tags = OtherUtils.getJsonString(tagJsonBeans);

                        addOrderTag(tags);
                    } else {
                        addOrderTag(null);
                    }
                }
                break;
            }
        });

        // The footer container comes from the base class; it is made visible here to show the
        // button.
        footer.addView(button);
        footer.setVisibility(View.VISIBLE);
    }

    /**
     * 给工单添加标签
     *
     * @param tags
     */
    private void addOrderTag(String tags) {
        // The order service and order task ids are added only when non-empty, so the request
        // carries just the levels this order actually has.
        Map<String, String> params = new HashMap<>();
        params.put("company_id", orderDetailBean.getCompanyId());
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getId() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder_service().getId())) {
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getId() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder_task().getId())) {
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        // Null tags are sent as an empty string, so the "tags" key is always present and an empty
        // selection clears the order's tags.
        if (tags != null) {
            params.put("tags", tags);
        } else {
            params.put("tags", "");
        }
        mPresenter.addTag(orderDetailBean.getOrder().getId(), params);

    }

    /**
     * 标签被选时的回调
     */
    private void check(List<TagBean.ListBean> list1, TagBean.ListBean bean, int position, TagItemAdapter adapter) {
        // Adds the item to an empty selection. If the selection already contains the item, it
        // removes the item by matching tags_id. Otherwise it adds the item only below the cap; for
        // example, with tagMax 3 and three items selected, a fourth tap shows the tip and the size
        // stays 3.
        if (selectedList.size() == 0) {
            selectedList.add(bean);
        } else {
            if (selectedList.contains(bean)) {
                for (int i = 0; i < selectedList.size(); i++) {
                    if (selectedList.get(i).getTags_id().equals(bean.getTags_id())) {
                        selectedList.remove(i);
                    }
                }
            } else {
                if (selectedList.size() < UserUtils.tagMax()) {
                    selectedList.add(bean);
                } else {
                    showErrorTip("最多只能选择" + UserUtils.tagMax() + "个标签");
                    // Clears the tapped item's select flag and redraws its group, so the screen
                    // matches the unchanged selection.
                    list1.get(position).setSelect(false);
                    adapter.setList(list1);
                }

            }
        }
    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 点击状态的回显
     */
    private void checkSelect() {
        // Only the first tagMax preselected tags are matched. For example, with 5 preselected and
        // tagMax 3, only the first 3 get checked.
        if (tagBean != null) {
            if (tagBean.getList() != null && tagBean.getList().size() > 0) {
                List<TagBean.ListBean> selected = tagBean.getList();

                int size = selected.size();
                if (size > UserUtils.tagMax()) {
                    size = UserUtils.tagMax();
                }

                for (int i = 0; i < size; i++) {
                    // Searches every group for items with the same tags_id and skips null groups
                    // and null inner lists; each match is flagged selected.
                    for (int j = 0; j < tagListBean.getList().size(); j++) {
                        if (tagListBean.getList().get(j) != null && tagListBean.getList().get(j).getList() != null) {
                            for (int k = 0; k < tagListBean.getList().get(j).getList().size(); k++) {
                                if (tagListBean.getList().get(j).getList().get(k).getTags_id().equals(selected.get(i).getTags_id())) {
                                    tagListBean.getList().get(j).getList().get(k).setSelect(true);
                                }
                            }
                        }

                    }
                }


                // Second pass: collects every flagged item from the fetched list into
                // selectedList, so check later works on the list's own objects rather than the
                // preselected copies.
                for (int i = 0; i < tagListBean.getList().size(); i++) {
                    if (tagListBean.getList().get(i) != null && tagListBean.getList().get(i).getList() != null) {
                        for (int j = 0; j < tagListBean.getList().get(i).getList().size(); j++) {
                            if (tagListBean.getList().get(i).getList().get(j).isSelect()) {
                                selectedList.add(tagListBean.getList().get(i).getList().get(j));
                            }
                        }
                    }

                }


                // Redraws the list with the new flags.
                tagAdapter.setList(tagListBean.getList());
            }
        }

    }

    @Override
    public void showTageList(TagListBean bean) {
        // The list is stored before checkSelect because checkSelect reads tagListBean.
        this.tagListBean = bean;
        tagAdapter.setList(bean.getList());

        checkSelect();

    }

    @Override
    public void addTag() {
        // Called after the ORDER_DEAL save succeeds. It logs an analytics event, sets result code
        // 0 with no bundle, and closes the screen.
        AnalyticsUtils.onEvent(_mActivity, "app_1011");
        setFragmentResult(0, null);
        _mActivity.onBackPressed();

    }

    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }
}
