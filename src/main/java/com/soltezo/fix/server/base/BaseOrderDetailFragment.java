/*
 * Base for order detail screens: it fetches one OrderDetailBean from the URL name and parameters
 * that a subclass supplies, fills in company fields according to the order fragment type, and
 * hands the result either to its own onSuccess or to a given BaseOrderFragment. Before the request
 * it sets the toolbar title for that type. A GetData helper created in init receives this
 * fragment's visibility changes and fragment results.
 */
package com.soltezo.fix.server.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.work_bench.progress.GetData;

import java.util.Map;

/**
 * des:  订单详情碎片 基类
 */
public abstract class BaseOrderDetailFragment extends BaseViewPagerFragment {

    /**
     * Created in init; the lifecycle forwards at the end call it without a null check, so init has
     * to have run before them.
     */
    protected GetData getData;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {

        getData = new GetData(this);
    }

    protected abstract String getUrlName();

    protected abstract Map getMap();

    protected abstract ArraignmentBean getArraignmentBean();

    /**
     * 请求订单详情
     */
    public void getData(BaseOrderFragment baseOrderFragment) {
        // Uses the passed fragment's own fragmentType and delivers the result to that fragment.
        getData(baseOrderFragment, baseOrderFragment.fragmentType);
    }

    public void getData(Constants.OrderFragmentType orderFragmentType) {
        // With no target fragment, load stays false and the result goes to this class's onSuccess.
        getData(null, orderFragmentType);
    }

    public void getData(final BaseOrderFragment baseOrderFragment, final Constants.OrderFragmentType fragmentType) {

        // TextUtils.isEmpty is also true for null, so together these lines drop the request for a
        // null or "" URL name, with no callback at all.
        if (getUrlName() == null) return;
        if (TextUtils.isEmpty(getUrlName())) return;

        boolean load = false;

        // load is true only when the result goes to another fragment; it is passed to GET
        // unchanged.
        if (baseOrderFragment != null) load = true;

        // fragmentType must be non-null, since switching on a null enum throws
        // NullPointerException; types with no case here, such as DEAL_TRANSFER_ORDER or
        // DETAIL_TRANSFER_ORDER, leave the title as it was.
        switch (fragmentType) {
            case DEAL_REPORT:
            case DEAL_REPORT_INSPECTION:
                mToolbar.setTitle("报修单处理");
                break;
            case DEAL_ORDER:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DEAL_COMPLAIN_ORDER:
            case ARRAIGNMENT:
                mToolbar.setTitle("订单处理");
                break;
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
                mToolbar.setTitle("任务处理");
                break;
            case DEAL_CHECK:
            case DETAIL_CHECK:
                mToolbar.setTitle("审核处理");
                break;
            case DEAL_GRAB:
                mToolbar.setTitle("接单");
                break;
            case DETAIL_ORDER:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_COMPLAIN_ORDER:
                mToolbar.setTitle("订单详情");
                break;
            case DETAIL_TASK:
            case DETAIL_INSPECTION_TASK:
                mToolbar.setTitle("任务详情");
                break;
            case DETAIL_REPORT:
            case DETAIL_REPORT_INSPECTION:
            case ORDER_ALL:
            case ORDER_ALL_DETAIL:
            case DETAIL_FOLLOW_ORDER:
            case DETAIL_BRANCH_ORDER:
                mToolbar.setTitle("报修单详情");
                break;
        }
        GET(getUrlName(), getMap(), OrderDetailBean.class, load, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {

                //主要获取CustomerCompanyId

                switch (fragmentType) {

                    case DEAL_REPORT:                   //报修
                    case DEAL_REPORT_INSPECTION:
                    case ORDER_ALL:
                    case ORDER_ALL_DETAIL:
                    case DETAIL_REPORT:
                    case DETAIL_REPORT_INSPECTION:
                        // Only this group null-checks data and its order; for order_type 4 the
                        // company id comes from the servicer side and the name is left unset,
                        // otherwise both id and name come from the customer company.
                        if (data != null && data.getOrder() != null && data.getOrder().getOrder_type() == 4) {
                            data.setCompanyId(data.getOrder_service().getServicer_company_id());
                        } else if (data != null && data.getOrder() != null) {
                            data.setCompanyId(data.getOrder().getCustomer_company_id());
                            data.setCompanyName(data.getOrder().getCustomer_company_name());
                        }
                        break;
                    case DEAL_ORDER:
                    case DETAIL_ORDER:                  //订单
                    case DEAL_COMPLAIN_ORDER:           //公单
                    case DETAIL_COMPLAIN_ORDER:         //公单 详情
                    case DEAL_GRAB:                     //抢单
                    case DEAL_TRANSFER_ORDER:           //转单
                        // This and the later cases read data and its sub-objects with no null
                        // checks, so a reply with no order_service throws here.
                        data.setCompanyId(data.getOrder_service().getServicer_company_id());
                        data.setCompanyName(data.getOrder_service().getServicer_company_name());
                        break;
                    case DEAL_INSPECTION_ORDER:         //巡检
                    case DEAL_INSPECTION_GRAB_ORDER:    //巡检抢单
                    case DETAIL_INSPECTION_ORDER:
                        data.setCompanyId(data.getOrder_service().getServicer_company_id());
                        break;
                    case DEAL_INSPECTION_TASK:          //任务
                    case DEAL_TASK:
                        data.setCompanyId(data.getOrder_task().getCompany_id());
                        data.setCompanyName("");
                        break;
                    case DEAL_CHECK:                    //审核
                        data.setEnabledType(1);
                        // DEAL_CHECK mixes sides: the id is the customer company while the name is
                        // the servicer company, and enabledType is set to 1.
                        data.setCompanyId(data.getOrder().getCustomer_company_id());
                        data.setCompanyName(data.getOrder_service().getServicer_company_name());
                        break;
                    case DETAIL_FOLLOW_ORDER:
                    case DETAIL_BRANCH_ORDER:
                    case DETAIL_TRANSFER_ORDER:
                        // enabledType 2 marks the follow, branch and transfer detail types; both
                        // id and name come from the servicer.
                        data.setEnabledType(2);
                        data.setCompanyId(data.getOrder_service().getServicer_company_id());
                        data.setCompanyName(data.getOrder_service().getServicer_company_name());
                        break;
                    case ARRAIGNMENT:               //调度
                        // getArraignmentBean is called twice; when it returns null, data keeps
                        // whatever arraignment value it already had.
                        if (getArraignmentBean() != null) {
                            data.setArraignmentBean(getArraignmentBean());
                        }
                        data.setCompanyId(data.getOrder_service().getServicer_company_id());
                        data.setCompanyName(data.getOrder_service().getServicer_company_name());
                        break;
                }

                // Types with no case above, such as DETAIL_TASK, DETAIL_INSPECTION_TASK and
                // DETAIL_CHECK, arrive here with data unchanged; delivery then uses the target
                // fragment's own fragmentType, not the fragmentType argument.
                if (baseOrderFragment == null) {
                    BaseOrderDetailFragment.this.onSuccess(data);
                } else {
                    baseOrderFragment.setOrderData(data, baseOrderFragment.fragmentType);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures always come back to this fragment, even when a target fragment was
                // given.
                BaseOrderDetailFragment.this.onError(e);
            }

            @Override
            public void onFail(int i, String s) {
                BaseOrderDetailFragment.this.onError(i, s);
            }
        });
    }


    /**
     * 设置数据成功
     */
    protected abstract boolean onSuccess(OrderDetailBean orderDetailBean);


    /*  -----------生命周期函数-----------   */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The base class handles the visibility change first, then GetData receives the same
        // signal.
        getData.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        getData.onSupportInvisible();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results are forwarded to GetData after the base class has handled them, with the same
        // request code, result code and bundle.
        getData.onFragmentResult(requestCode, resultCode, data);
    }
}
