/*
 * Shows a remark editor for an order and, depending on the integer type passed in its arguments,
 * either posts the text to the server through the presenter or hands it back to the previous
 * fragment as a result. init reads the arguments, builds the hint from the order's tag prompts,
 * wires the toolbar "完成" action and the single-choice tag list, and loads tags over the network
 * when the select flag is set. The picked tag is kept in describleTagBean and read by add when it
 * builds the request map. addSuccess is the presenter's callback that closes the screen.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.DescribleTagsAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ImageTagListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.contract.common.RemarkContract;
import com.soltezo.fix.server.model.common.RemarkModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.common.RemarkPresenter;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.flowtag.OnTagSelectListener;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 添加备注
 */
public class AddRemarkFragment extends BaseNormalFragment<RemarkPresenter, RemarkModel> implements RemarkContract.View {

    /**
     * Argument key for the remark type; the same int is later sent to the server as remark_type.
     */
    private static final String KEY = "AddRemarkFragment";
    private static final String KEY_SELECT = "AddRemarkFragment_select";
    private static final String KEY_BEAN = "AddRemarkFragment_bean";
    /**
     * Public so the receiving fragment can read the returned text from the result bundle.
     */
    public static final String KEY_RESULT = "AddRemarkFragment_result";

    @BindView(R.id.f_add_remark_eta)
    EditTextAreaView editTextAreaView;

    @BindView(R.id.f_add_remark_flow_tag)
    FlowTagLayout flowTagLayout;
    /**
     * Container of the tag list; made visible when the tag request returns tags and hidden when it
     * returns none.
     */
    @BindView(R.id.f_add_remark_flow_tag_ly)
    LinearLayout linearLayout;

    private int type;

    private OrderDetailBean orderDetailBean;

    private DescribleTagsAdapter tagItemAdapter;

    /**
     * Creates the fragment without the select flag, so init reads it as false and no tags are
     * loaded.
     */
    public static AddRemarkFragment newInstance(int type, OrderDetailBean orderDetailBean) {
        AddRemarkFragment fragment = new AddRemarkFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * @param select 是否加载标签
     */
    public static AddRemarkFragment newInstance(int type, OrderDetailBean orderDetailBean, boolean select) {
        AddRemarkFragment fragment = new AddRemarkFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putBoolean(KEY_SELECT, select);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_add_remark;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void OverallMessage(OverallMessageBean event) {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("填写备注");

        // Both factory methods always set arguments, so they are expected to be present here.
        type = getArguments().getInt(KEY);
        select = getArguments().getBoolean(KEY_SELECT);
        editTextAreaView.setBaseFragment(this, EditTextAreaView.TYPE.CLEAR_TEXT, 10);

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        // Default hint, replaced below when any order tag has a non-empty remark prompt.
        String hint = "请填写备注";

        if (orderDetailBean != null) {
            if (orderDetailBean.getOrder() != null) {
                if (orderDetailBean.getOrder().getTags() != null) {
                    List<TagBean.ListBean> listBeans = orderDetailBean.getOrder().getTags();
                    if (listBeans.size() > 0) {
                        // Appends each non-empty prompt followed by a newline, so prompts "A" and
                        // "B" give "A\nB\n". If no prompt qualifies, the string stays empty and
                        // the default hint is kept.
                        String json = "";
                        for (TagBean.ListBean bean : listBeans) {
                            if (bean.getDeal_remark_prompt() != null) {
                                if (!TextUtils.isEmpty(bean.getDeal_remark_prompt())) {
                                    json = json + bean.getDeal_remark_prompt() + "\n";
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(json)) {
                            hint = json;
                        }
                    }
                }
            }
        }

        editTextAreaView.setHint(hint);

        mToolbar.setActionTextColor(R.color.blue_not);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                // Trimmed so that whitespace-only input counts as empty in the type 23 check.
                String result = editTextAreaView.getText().toString().trim();

                switch (type) {
                    // Posts through add only when text is present; otherwise it shows a tip and
                    // the screen stays open.
                    case 23:
                        if (!TextUtils.isEmpty(result)) {
                            add(result);
                        } else {
                            showErrorTip("请填写备注");
                        }
                        break;
                    // Returns the text, even when empty, with result code 23 and leaves without
                    // any network call.
                    case 10:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(KEY_RESULT, result);
                        setFragmentResult(23, bundle);
                        _mActivity.onBackPressed();
                        break;
                    // For any other type the action does nothing.
                    default:
                        break;
                }
            }
        });

        showSoftInput(rootView);

        // Starts with no data; getVariousTags fills it later.
        tagItemAdapter = new DescribleTagsAdapter(_mActivity, null);
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagLayout.setmMaxLine(9);
        flowTagLayout.setAdapter(tagItemAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                List<DescribleTagBean> selectBeans = tagItemAdapter.getListData();
                if (selectedList == null || selectedList.size() == 0) {
                    describleTagBean = null;
                } else {
                    describleTagBean = selectBeans.get(position);
                }
            }
        });

        if (select) {
            getVariousTags("4");
        }
    }

    /**
     * Set from the arguments in init before the tag request; getBoolean gives false when the
     * argument is absent.
     */
    private boolean select = false;
    /**
     * Null until a tag is picked, and reset to null when it is deselected.
     */
    private DescribleTagBean describleTagBean = null;

    /**
     * 获取不同类型的标签
     */
    private void getVariousTags(String type) {
        // Query for the tag list endpoint; the company comes from the stored user, not from the
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", type);
        map.put("size", "99999");
        map.put("page", "1");

        Loader.GET("VARIOUSTAGS_TAGSLIST", map)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading is stopped in onNext; on error the fragment's onError handler
                        // runs instead.
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AddRemarkFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        // Type 0 carries JSON to parse; type 1 carries an error code and message,
                        // which are passed to the fragment's onError.
                        switch (netReturnBean.getType()) {
                            case 0:
                                ImageTagListBean listBean = JSONObject.parseObject(netReturnBean.getJson(), ImageTagListBean.class);

                                // A null or empty list hides the tag area, so no empty block is
                                // shown.
                                if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                    tagItemAdapter.setList(listBean.getList());
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                }
                                break;

                            case 1:
                                AddRemarkFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * 添加备注
     */
    private void add(String remark) {
        // Builds the form sent with the order id; the service and task ids are added only when the
        // order carries them.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_name", UserUtils.getUserName(_mActivity));
        if (orderDetailBean.getOrder_service() != null) {
            map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }

        if (orderDetailBean.getOrder_task() != null) {
            if (orderDetailBean.getOrder_task().getId() != null) {
                map.put("order_task_id", orderDetailBean.getOrder_task().getId());
            }
        }

        map.put("remark_type", "" + type);
        map.put("remark", "" + remark);

        // A tag with id -1 counts as no classification, so the classify fields are left out.
        if (describleTagBean != null && describleTagBean.getId() != -1) {
            map.put("classify_id", String.valueOf(describleTagBean.getId()));
            map.put("classify_name", describleTagBean.getName());
        }

        // The presenter calls addSuccess when the request succeeds.
        mPresenter.addRemark(orderDetailBean.getOrder().getId(), map);
    }

    @Override
    public void addSuccess() {
        // Reports an analytics event before leaving.
        AnalyticsUtils.onEvent(_mActivity, "app_1008");

        // Result code 0 with no bundle tells the caller that a remark was posted.
        setFragmentResult(0, null);
        _mActivity.onBackPressed();
    }

}
