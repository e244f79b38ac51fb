/*
 * Drives the tab pager of an order progress screen and loads progress lists from the server.
 * checkPage builds the page list, made of the given child fragment, an OrderProgressFragment, and
 * sometimes a SupplementProgressFragment, and puts it into the host BaseViewPagerFragment's pager.
 * The lifecycle forwarders pass results and visibility on to the first page. getData chooses one
 * of six request paths from a PROGRESS_TYPE, parses a success reply into a ProgressListBean, and
 * passes results and errors to the optional OnResulte listener. The methods that touch the pager
 * read baseViewPagerFragment, so they need an instance built with the one-argument constructor.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.progress;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ProgressListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.OrderLoader;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GetData {
    private ViewPager viewPager;
    /**
     * Rebuilt from scratch by every checkPage call and then handed to the adapter.
     */
    private List<BaseFragment> pageList;
    /**
     * Created on the first checkPage call and reused afterwards, so later calls replace its data
     * instead of attaching a new adapter.
     */
    public BaseViewPagerFragmentAdapter adapter;
    /**
     * Optional listener for getData; when it is null, replies and errors are received but dropped.
     */
    private OnResulte onResulte;

    /**
     * Leaves baseViewPagerFragment null, so an instance made this way can use getData but not
     * checkPage or the forwarding methods.
     */
    public GetData() {
    }

    public GetData(BaseViewPagerFragment baseViewPagerFragment) {
        this.baseViewPagerFragment = baseViewPagerFragment;
    }

    /**
     * Moves the pager to the host's saved page index when a message arrives; checkPage posts that
     * message 200 ms after installing the pages instead of jumping at once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            baseViewPagerFragment.mViewPager.setCurrentItem(baseViewPagerFragment.view_page_p);
        }
    };
    private BaseViewPagerFragment baseViewPagerFragment;

    /**
     * Reads the adapter from the pager rather than the adapter field and forwards only to page 0,
     * which is the child fragment passed to checkPage.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        BaseViewPagerFragmentAdapter adapter = (BaseViewPagerFragmentAdapter) baseViewPagerFragment.mViewPager.getAdapter();
        if (adapter != null) {
            if (adapter.getCount() > 0) {
                adapter.getItem(0).onFragmentResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Same page-0 forwarding as onFragmentResult; it does nothing when no adapter is set or the
     * adapter is empty.
     */
    public void onSupportInvisible() {
        BaseViewPagerFragmentAdapter adapter = (BaseViewPagerFragmentAdapter) baseViewPagerFragment.mViewPager.getAdapter();
        if (adapter != null) {
            if (adapter.getCount() > 0) {
                adapter.getItem(0).onSupportInvisible();
            }
        }
    }

    public void onSupportVisible() {
        BaseViewPagerFragmentAdapter adapter = (BaseViewPagerFragmentAdapter) baseViewPagerFragment.mViewPager.getAdapter();
        if (adapter != null) {
            if (adapter.getCount() > 0) {
                adapter.getItem(0).onSupportVisible();
            }
        }
    }

    /**
     * Tab order is fixed: page 0 is always childFragment, page 1 is the progress list, and page 2
     * is the optional supplement page, so the forwarders above always reach childFragment.
     */
    public void checkPage(BaseFragment childFragment, OrderDetailBean orderDetailBean, PROGRESS_TYPE progress_type, Constants.OrderFragmentType orderFragmentType) {
        pageList = new ArrayList<>();

        pageList.add(childFragment);

        pageList.add(OrderProgressFragment.newInstance(orderDetailBean, progress_type));

        // For example, a detail view that is not a transfer order and has is_added_progress of 1
        // gives true; a transfer-order detail always gives false here.
        boolean flag = orderFragmentType != Constants.OrderFragmentType.DETAIL_TRANSFER_ORDER && orderDetailBean.getIs_added_progress() == 1;

        // 补充进度页：非转单详情且允许补充，或服务进度且有对应权限
        if (flag || progress_type == PROGRESS_TYPE.SERVICE && orderDetailBean != null && orderDetailBean.getOrder_service() != null &&
                orderDetailBean.getOrder_service().getServicer_company_id() != null &&
                App.getPermission().checkPermissionSing(orderDetailBean.getOrder_service().getServicer_company_id(), 620)){
            // The supplement page is added when flag is true, or when this is service progress and
            // the servicer company passes the permission check with code 620.
            pageList.add(SupplementProgressFragment.newInstance(orderDetailBean, progress_type, orderFragmentType));
        }

        if (adapter == null) {
            adapter = new BaseViewPagerFragmentAdapter(baseViewPagerFragment.getChildFragmentManager(), pageList);
            baseViewPagerFragment.mViewPager.setAdapter(adapter);
            // Keeps every page alive off-screen; with three pages the limit is 3, so switching
            // tabs does not recreate them.
            baseViewPagerFragment.mViewPager.setOffscreenPageLimit(pageList.size());
            baseViewPagerFragment.mTab.setupWithViewPager(baseViewPagerFragment.mViewPager);
        } else {
            // On later calls the existing adapter gets the new list and is told to refresh; the
            // pager, the tab link and the off-screen limit are not set up again.
            adapter.setData(pageList);
            adapter.notifyDataSetChanged();
        }

        // The host builds its tab titles from the same list, so titles and pages stay in matching
        // order.
        baseViewPagerFragment.initTab(pageList);
        // Index 0 is already the pager's default page, so the delayed jump is posted only for a
        // non-zero saved position.
        if (baseViewPagerFragment.view_page_p != 0) {
            handler.sendEmptyMessageDelayed(0, 200);
        }

    }

    public void setOnResulte(OnResulte onResulte) {
        this.onResulte = onResulte;
    }

    /**
     * Each branch builds its own request, subscribes to it, and reports back the same way: reply
     * type 0 parses the JSON into a ProgressListBean and calls onNext with the original type, type
     * 1 passes codemsg to showErrorTip, and a transport failure goes to onError.
     */
    public void getData(final PROGRESS_TYPE type, final OrderDetailBean orderDetailBean, Context context) {

        switch (type) {

            case REPORT: //报修进度
                // Report progress is keyed by the order's customer company id and the order id,
                // both passed as plain arguments rather than in a map.
                OrderLoader.reportGetProgressList(orderDetailBean.getOrder().getCustomer_company_id(), orderDetailBean.getOrder().getId())
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        // This branch forwards the parsed bean without first
                                        // checking it for null.
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        if (onResulte != null) {
                                            onResulte.onNext(type, netReturnBean, progressListBean);
                                        }
                                        break;

                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;
                                }
                            }
                        });
                break;

            case SERVICE:
            // ARRAIGNMENT shares the service-progress request, but the listener still receives
            // ARRAIGNMENT as the type.
            case ARRAIGNMENT: //服务进度


                OrderServiceLoader.getServiceProgressList(orderDetailBean.getOrder_service().getId())
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        // In this branch and the ones below, the listener is
                                        // called only when the JSON parses to a non-null bean;
                                        // otherwise the reply is dropped without any callback.
                                        if (progressListBean != null) {
                                            if (onResulte != null) {
                                                onResulte.onNext(type, netReturnBean, progressListBean);
                                            }
                                        }
                                        break;

                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;

                                }
                            }
                        });
                break;
            case FOLLOW: //跟进进度

                // Follow progress sends the servicer company as follow_company_id alongside the
                // current user's company and user ids from UserUtils.
                Map<String, String> map = new HashMap<>();
                map.put("follow_company_id", orderDetailBean.getOrder_service().getServicer_company_id());
                map.put("company_id", UserUtils.getCompanyId(context));
                map.put("user_id", UserUtils.getUserId(context));
                map.put("order_service_id", orderDetailBean.getOrder_service().getId());
                OrderServiceLoader.getFollowProgressList(map)
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        if (progressListBean != null) {
                                            if (onResulte != null) {
                                                onResulte.onNext(type, netReturnBean, progressListBean);
                                            }
                                        }
                                        break;
                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;
                                }
                            }
                        });
                break;
            case CHECK: //验收进度
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("company_id", UserUtils.getCompanyId(context));
                paramsMap.put("user_id", UserUtils.getUserId(context));
                paramsMap.put("order_id", orderDetailBean.getOrder().getId());
                // The order id is sent twice, once inside the map and once as a separate argument
                // to the loader.
                OrderServiceLoader.getCheckProgressList(paramsMap, orderDetailBean.getOrder().getId())
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        if (progressListBean != null) {
                                            if (onResulte != null) {
                                                onResulte.onNext(type, netReturnBean, progressListBean);
                                            }
                                        }
                                        break;

                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;
                                }
                            }
                        });
                break;


            case BRANCH_SERVICE: //分公司服务
                Map<String, String> map1 = new HashMap<>();
                // Same parameters as the follow request, except that the servicer company goes
                // under branch_company_id.
                map1.put("branch_company_id", orderDetailBean.getOrder_service().getServicer_company_id());
                map1.put("company_id", UserUtils.getCompanyId(context));
                map1.put("user_id", UserUtils.getUserId(context));
                map1.put("order_service_id", orderDetailBean.getOrder_service().getId());
                OrderServiceLoader.getBranchProgressList(map1)
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        if (progressListBean != null) {
                                            if (onResulte != null) {
                                                onResulte.onNext(type, netReturnBean, progressListBean);
                                            }
                                        }
                                        break;

                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;
                                }
                            }
                        });
                break;


            case BRANCH_REPORT:  //分公司报修
                Map<String, String> map2 = new HashMap<>();
                // Branch report progress uses the order's customer company as branch_company_id
                // and is keyed by order id, like the check request.
                map2.put("branch_company_id", orderDetailBean.getOrder().getCustomer_company_id());
                map2.put("company_id", UserUtils.getCompanyId(context));
                map2.put("user_id", UserUtils.getUserId(context));
                map2.put("order_id", orderDetailBean.getOrder().getId());
                OrderServiceLoader.getBranchreportProgressList(map2, orderDetailBean.getOrder().getId())
                        .subscribe(new Subscriber<NetReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (onResulte != null) {
                                    onResulte.onError(e);
                                }
                            }

                            @Override
                            public void onNext(NetReturnBean netReturnBean) {
                                switch (netReturnBean.getType()) {
                                    case 0: //获取进度列表成功
                                        ProgressListBean progressListBean = JSONObject.parseObject(netReturnBean.getJson(), ProgressListBean.class);
                                        if (progressListBean != null) {
                                            if (onResulte != null) {
                                                onResulte.onNext(type, netReturnBean, progressListBean);
                                            }
                                        }
                                        break;

                                    case 1:  //获取进度列表失败
                                        if (onResulte != null) {
                                            onResulte.showErrorTip(netReturnBean.getCodemsg());
                                        }
                                        break;
                                }
                            }
                        });
                break;

        }
    }

    /**
     * 获取回调接口
     */
    public interface OnResulte {
        /**
         * Receives the type that was passed to getData, so a single listener can tell which
         * request produced the list.
         */
        void onNext(PROGRESS_TYPE progress_type, NetReturnBean netReturnBean, ProgressListBean progressListBean);

        /**
         * Called only for a failed request stream, not for a reply with type 1.
         */
        void onError(Throwable e);

        /**
         * Receives the server's codemsg when a reply comes back with type 1.
         */
        void showErrorTip(String msg);
    }

    /**
     * 进度类的类型
     */
    public enum PROGRESS_TYPE implements Serializable {
        REPORT,  //报修
        SERVICE,   //服务
        FOLLOW,    //跟进
        CHECK,    //验收
        BRANCH_SERVICE,  //分公司服务
        BRANCH_REPORT,    //分公司报修
        /**
         * Has no request of its own; getData sends it down the SERVICE path.
         */
        ARRAIGNMENT,
    }
}
