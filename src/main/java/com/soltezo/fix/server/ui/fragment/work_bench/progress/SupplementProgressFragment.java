/*
 * Shows the supplementary progress entries added to an order and lets users add new ones on
 * service progress screens. Arguments carry the order, an optional preloaded list, the progress
 * type and a view mode. initData reads them, decides whether to show the bottom "补充" button, and
 * draws a preloaded list; otherwise onSupportVisible fetches progress and tags. The button opens
 * SupplementEditTextDialog with the latest tag list, and its callback posts the text through save.
 * A successful post re-fetches, so the new entry appears. supplementListBean is shared state:
 * getSupplementTag fills it asynchronously and the dialog reads it when built.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.progress;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.adapter.SupplementProgressAdapter;
import com.soltezo.fix.server.base.BaseRefreshListFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ProgressListBean;
import com.soltezo.fix.server.bean.SupplementListBean;
import com.soltezo.fix.server.bean.entity.AddProgressBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.dialog.SupplementEditTextDialog;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 订单补充
 */
public class SupplementProgressFragment extends BaseRefreshListFragment {

    private SupplementProgressAdapter orderProgressAdapter;

    private OrderDetailBean bean;
    private ProgressListBean progressListBean;
    private GetData getData;
    private SupplementEditTextDialog supplementEditTextDialog;
    private SupplementListBean supplementListBean;

    private static final String KEY = "ServiceOrderProgressFragment";
    private static final String KEY2 = "ServiceOrderProgressFragment2";
    /**
     * Derived key "ServiceOrderProgressFragment2_FRAGMENT_TYPE".
     */
    private static final String FRAGMENT_TYPE = KEY2 + "_FRAGMENT_TYPE";
    private GetData.PROGRESS_TYPE type;
    //模式
    public Constants.OrderFragmentType fragmentType;

    public static SupplementProgressFragment newInstance(OrderDetailBean bean, ProgressListBean bean2, GetData.PROGRESS_TYPE type, Constants.OrderFragmentType orderFragmentType) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, bean);
        args.putSerializable(KEY2, bean2);
        args.putSerializable(KEY + ".type", type);
        args.putSerializable(FRAGMENT_TYPE, orderFragmentType);

        SupplementProgressFragment fragment = new SupplementProgressFragment();
        fragment.fragmentTitle = "补充";
        fragment.setArguments(args);
        return fragment;
    }

    public static SupplementProgressFragment newInstance(OrderDetailBean bean, GetData.PROGRESS_TYPE type, Constants.OrderFragmentType orderFragmentType) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, bean);
        args.putSerializable(KEY + ".type", type);
        args.putSerializable(FRAGMENT_TYPE, orderFragmentType);

        SupplementProgressFragment fragment = new SupplementProgressFragment();
        fragment.fragmentTitle = "补充";
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {
        getData();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void initData() {
        this.setSwipeBackEnable(false);
        mToolbar.setVisibility(View.GONE);
        loadMoreEnabledLock();

        bean = (OrderDetailBean) getArguments().getSerializable(KEY);
        progressListBean = (ProgressListBean) getArguments().getSerializable(KEY2);
        fragmentType = (Constants.OrderFragmentType) getArguments().getSerializable(FRAGMENT_TYPE);
        type = (GetData.PROGRESS_TYPE) getArguments().getSerializable(KEY + ".type");
        getData = new GetData();
        // Must run after bean, type and fragmentType are read, because showBottomBtn and
        // checkDetail use all three.
        showBottomBtn(type);
        if (progressListBean != null) {
            dealData(progressListBean);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Tags are also requested from showBottomBtn, so on service screens the tag list can be
        // fetched twice.
        if (progressListBean == null) {
            getData();
            //选择标签
            getSupplementTag();
        }

    }

    /**
     * Rebuilt on every button press so it gets the current supplementListBean; before the tag
     * request answers, that value is still null.
     */
    private void initSupplementEditTextDialog(SupplementListBean supplementListBean) {
        supplementEditTextDialog = new SupplementEditTextDialog(this, supplementListBean);
        supplementEditTextDialog.setOnClick(new SupplementEditTextDialog.OnClick() {
            @Override
            public void onClick(View view, String str, int visibility) {
                // The dialog is closed before the post starts; save receives the text and the
                // visibility flag the dialog chose.
                if (supplementEditTextDialog.isShowing()) {
                    supplementEditTextDialog.dismiss();
                }
                //保存内容
                save(str, visibility);
            }
        });
    }

    /**
     * 是否是询价单
     */
    public boolean isEnquiryOrder(OrderDetailBean bean) {
        // For example, is_assign_enquiry 1 with assign_enquiry_state 3 gives true, and state 5
        // gives false; a null bean or order_task gives false.
        boolean isEnquiry= false;

        if (bean != null &&
                bean.getOrder_task() != null &&
                bean.getOrder_task().getIs_assign_enquiry() == 1 &&
                bean.getOrder_task().getAssign_enquiry_state() != 5){
            isEnquiry = true;
        }
        return isEnquiry;
    }

    private void showBottomBtn(GetData.PROGRESS_TYPE type) {
        if (type == GetData.PROGRESS_TYPE.SERVICE) {
            //询价单不可使用
            if (!isEnquiryOrder(bean) && App.getPermission().checkPermissionSing(bean.getOrder_service().getServicer_company_id(), 620)) {
                BottomButton bottomButton = new BottomButton(_mActivity);
                bottomButton.setImageShow(false);
                bottomButton.setName("补充");
                bottomButton.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initSupplementEditTextDialog(supplementListBean);
                        if (supplementEditTextDialog != null)
                            supplementEditTextDialog.show();
                    }
                });
                footer.addView(bottomButton);
                footer.setVisibility(View.VISIBLE);
                // Preloads the tags so the dialog has them when the button is pressed.
                getSupplementTag();

                // Runs after the footer is made visible, so view modes hide it again even though
                // the button was added.
                checkDetail();
            } else {
                footer.setVisibility(View.GONE);
            }
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * 查看模式下隐藏补充按钮
     */
    private void checkDetail() {
        if (fragmentType != null) {
            switch (fragmentType) {
                //查看则无补充按钮
                case DETAIL_CHECK:
                case DETAIL_ORDER:
                case DETAIL_TRANSFER_ORDER:
                case DETAIL_FOLLOW_ORDER:
                case DETAIL_REPORT:
                case DETAIL_TASK:
                case DETAIL_INSPECTION_TASK:
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_BRANCH_ORDER:
                case DETAIL_COMPLAIN_ORDER:
                    // Every listed view mode falls through to this single statement; any other
                    // mode leaves the footer visible.
                    footer.setVisibility(View.GONE);
                default:
                    break;
            }
        }
    }

    private void getSupplementTag() {
        Map<String, String> map = new HashMap<>();
        // Tags are scoped to the servicer company and the logged-in user.
        map.put("company_id", bean.getOrder_service().getServicer_company_id());
        map.put("user_id", UserUtils.getUserId(_mActivity));
        Loader.GET("OTHER_ADDEDPROGRESSTAGS", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SupplementProgressFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // Only a type 0 response is parsed; otherwise supplementListBean keeps its earlier
                // value, possibly null.
                if (bean.getType() == 0) {
                    supplementListBean = JSONObject.parseObject(bean.getJson(), SupplementListBean.class);
                }
            }
        });
    }

    /**
     * The int from the dialog is sent as is_customer_view in decimal text, for example 1 becomes
     * "1". The order and order_service must be non-null, because company_id and order_id are read
     * without checks; the service and task ids are optional.
     */
    private void save(String content, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", bean.getOrder_service().getServicer_company_id());
        map.put("order_id", bean.getOrder().getId());
        if (bean.getOrder_service() != null && bean.getOrder_service().getId() != null) {
            map.put("order_service_id", bean.getOrder_service().getId());
        }
        if (bean.getOrder_task() != null && bean.getOrder_task().getId() != null) {
            map.put("order_task_id", bean.getOrder_task().getId());
        }
        map.put("added_progress_name", content);
        map.put("is_customer_view", String.valueOf(type));
        Loader.POST("ORDER_ADDEDPROGRESS", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SupplementProgressFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean bean) {
                // A successful post reloads the progress, so dealData shows the new entry.
                if (bean.getType() == 0) {
                    getData();
                }

            }
        });
    }

    private void getData() {
        showLoading("");
        getData.setOnResulte(new GetData.OnResulte() {
            @Override
            public void onNext(GetData.PROGRESS_TYPE type, NetReturnBean bean, ProgressListBean progressListBean) {
                stopLoading();
                if (progressListBean != null)
                    dealData(progressListBean);

                close();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                // Unlike the plain progress screen, fetch errors are also passed to the fragment's
                // onError.
                SupplementProgressFragment.this.onError(e);
            }

            @Override
            public void showErrorTip(String msg) {
                stopLoading();
            }
        });
        getData.getData(type, bean, _mActivity);
    }

    private void dealData(ProgressListBean progressListBean) {
        this.progressListBean = progressListBean;
        // Renders added_progress, not the main progress list. A null or empty list shows the empty
        // view and leaves any previous adapter in place.
        List<AddProgressBean> list = progressListBean.getAdded_progress();
        if (list != null && list.size() > 0) {
            showNullView(false);
            orderProgressAdapter = new SupplementProgressAdapter(_mActivity, progressListBean.getAdded_progress());
            mRecyclerView.setAdapter(orderProgressAdapter);
        } else {
            showNullView(true);

        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    public void initPresenter() {

    }
}
