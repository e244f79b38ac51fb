/*
 * Lets the user file a report on an order, choosing a preset reason or typing one. newInstance
 * stores the OrderDetailBean in the arguments and initData reads it back. initData then requests
 * page 1 of preset reasons through the presenter, which answers in getOrderAppearCase by replacing
 * or appending the list. Tapping a preset copies its content into the header's EditText and marks
 * it as the only selected entry. The toolbar action sends the trimmed text with the user, company
 * and task ids through orderAppear, and orderAppearSuccess returns to the task list.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.AplayCaseListAdapter;
import com.soltezo.fix.server.base.BaseRefreshHeadUnMoveListFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AplayCaseBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.contract.order.OrderOtherContract;
import com.soltezo.fix.server.model.order.OrderOtherModel;
import com.soltezo.fix.server.presenter.order.OrderOtherPresenter;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AplayTaskFragment extends BaseRefreshHeadUnMoveListFragment<OrderOtherPresenter, OrderOtherModel>
        implements OrderOtherContract.View {

    /**
     * The argument key under which newInstance stores the order bean and initData reads it back.
     */
    private static String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.common.aplaytaskfragment";

    private OrderDetailBean orderDetailBean;//订单bean

    private EditText editText;


    private AplayCaseListAdapter aplayCaseListAdapter;


    public static AplayTaskFragment newInstance(OrderDetailBean orderDetailBean) {
        AplayTaskFragment aplayTaskFragment = new AplayTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        aplayTaskFragment.setArguments(bundle);

        return aplayTaskFragment;
    }


    /**
     * Starts at 1 and is increased only by onLoadMore.
     */
    private int page = 1;
    /**
     * Holds the paging request parameters: company_id is set once in initData and carries over to
     * every load-more call, while page is overwritten on each request.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLoadMore(RefreshLayout refreshLayout) {
        // The counter goes up before the request is sent, so after the initial page 1 load, the
        // first load-more asks for page 2.
        page++;

        map.put("page", page + "");
        mPresenter.getOrderAppearCase(orderDetailBean.getOrder().getId(), map);
    }


    @Override
    protected void initData() {
        // Pull-to-refresh is switched off, which matches the empty onRefresh, so only load-more
        // asks for more pages.
        mRefreshLayout.setEnableRefresh(false);
        // The bean must be present in the arguments, because the calls below dereference it right
        // away.
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);

        //titlebar
        mToolbar.setTitle("上报原因");
        mToolbar.setActionTextColor(R.color.blue);

        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("page", page + "");
        mPresenter.getOrderAppearCase(orderDetailBean.getOrder().getId(), map);

        mToolbar.addAction(new TitleToolbar.TextAction("立即上报") {
            @Override
            public void performAction(View view) {
                //立即上报
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    showErrorTip("请填写上报原因");
                    return;
                }

                // This local map shadows the field, so the submit parameters never mix with the
                // paging parameters.
                Map<String, String> map = new HashMap<>();
                map.put("user_id", UserUtils.getUserId(_mActivity));
                map.put("user_name", UserUtils.getUserName(_mActivity));
                map.put("company_id", orderDetailBean.getCompanyId());

                map.put("order_task_id", orderDetailBean.getOrder_task().getId());
                map.put("remark", editText.getText().toString().trim());

                mPresenter.orderAppear(orderDetailBean.getOrder().getId(), map);
            }
        });

        // The header is inflated here, which is where editText gets its value; both click handlers
        // below use it.
        setUnMoveHeader();

        // The adapter starts empty and getOrderAppearCase fills it.
        aplayCaseListAdapter = new AplayCaseListAdapter(_mActivity, null);
        setAdapter(aplayCaseListAdapter);
        aplayCaseListAdapter.setOnClick(new AplayCaseListAdapter.OnClick() {
            @Override
            public void onItemClick(View view, int position, Object item, List list) {

                AplayCaseBean.ListBean listBean = (AplayCaseBean.ListBean) item;

                if (listBean != null) {
                    editText.setText(listBean.getContent());
                }

                // Only the clicked index is marked selected. For example, tapping position 2 in a
                // four-item list leaves index 2 selected and indexes 0, 1 and 3 cleared. The
                // notify call then redraws every checkbox from its flag.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            if (list.get(i) != null) {
                                ((AplayCaseBean.ListBean) list.get(i)).setSelected(true);
                            }
                        } else {
                            if (list.get(i) != null) {
                                ((AplayCaseBean.ListBean) list.get(i)).setSelected(false);
                            }
                        }
                    }
                    aplayCaseListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    private void setUnMoveHeader() {
        // Because the root is null, attachToRoot is ignored and the inflated view is returned
        // detached, ready to be added to the header below.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.v_tast_aplay_case, null, true);
        editText = (EditText) view.findViewById(R.id.f_tast_aplay_case_edit);

        unMoveHeader.addView(view);
    }


    @Override
    public void orderAppearSuccess() {
        returnTaskList();
    }

    @Override
    public void getOrderAppearCase(AplayCaseBean data) {
        // The event is logged on every response, including empty ones.
        AnalyticsUtils.onEvent(_mActivity, "app_1022");

        // A null response or an empty list sets the page count to 0 and clears the list.
        if (data == null || data.getList().size() <= 0) {
            setPageCount(0);
            aplayCaseListAdapter.setList(null);
        } else {
            setPageCount(data.getPage_count());
            // Page 1 replaces the list, for example on the first load, while any later page, such
            // as page_current 2, is appended to it.
            if (1 == data.getPage_current()) {
                aplayCaseListAdapter.setList(data.getList());
            } else {
                aplayCaseListAdapter.addList(data.getList());
            }
        }

        aplayCaseListAdapter.notifyDataSetChanged();

        close();
    }

    /**
     * These callbacks belong to the shared OrderOtherContract.View and take no action on this
     * screen.
     */
    @Override
    public void orderArraignmentSuccess() {

    }

    @Override
    public void orderCloseSuccess() {

    }

    @Override
    public void reportCloseSuccess() {

    }

    @Override
    public void orderHandUpSuccess() {

    }

    @Override
    public void orderPause(OrderPauseBean orderPauseBean) {

    }

    @Override
    public void orderDeleteSuccess() {

    }
}
