/*
 * Turns a received push or IM message, held in an IMBean, into navigation: the fragment passed in
 * starts the screen that matches the message's jump type, and pushShow tells callers which jump
 * types count as showable. jpushDoing is the entry point. It marks the message read and saves it.
 * For order, project, discussion and call messages it can also compare the message's company with
 * the user's stored company and start an asynchronous company switch before opening the target.
 * Most order routes pick a screen mode from the fix type, with 0 to 3 sharing one mode and 4 using
 * an inspection mode. The company switch and the video call token request report back through
 * RxJava subscribers, so their results arrive after jpushDoing has returned.
 */
package com.soltezo.fix.server.utils.push;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.App;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.CompanyListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.entity.IMBean;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.fragment.common.BBSFragment;
import com.soltezo.fix.server.ui.fragment.common.BBSFragmentForServer;
import com.soltezo.fix.server.ui.fragment.common.ComplainFragment;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.vide_call.VideoCallFragment;
import com.soltezo.fix.server.ui.fragment.message.ProjectMessageFragment;
import com.soltezo.fix.server.ui.fragment.message.WorkMessageFragment;
import com.soltezo.fix.server.ui.fragment.my.notice.NoticeFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.project.TaskFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderTransferFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 推送拦截处理类
 */

public class PushDoingUtils {

    //是否需要显示消息
    public static int pushShow(IMBean bean) {
        // Returns 1 for the seventeen listed order, task, project, company notice and discussion
        // jump types and 0 for any other value. jpushDoing switches over all of these plus the
        // video call start and PUSHJUMP_APP_* types, and that switch needs distinct labels, so
        // those extra types are known to differ and fall to 0 here.
        switch (bean.getJump_type()) {
            case Constants.PUSHJUMP_TYPE_ORDER_HANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_DETAIL:
            case Constants.PUSHJUMP_TYPE_ORDERCHECK_HANDLE:
            case Constants.PUSHJUMP_TYPE_ORDER_DELAY:
            case Constants.PUSHJUMP_TYPE_ARRAIGNMENT:
            case Constants.PUSHJUMP_TYPE_PROJECT:
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_HANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_GRAPHANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_TRANSFERHANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_DETAIL:
            case Constants.PUSHJUMP_TYPE_COMPANY_INNER:
            case Constants.PUSHJUMP_TYPE_COMPANY_CUSTOMER:
            case Constants.PUSHJUMP_TYPE_BBS_ORDINARY:
            case Constants.PUSHJUMP_TYPE_BBS_COMPLAINT:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_HANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_SENDOFF:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_FINISH:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * 判断是否是当前公司
     *
     * @param bean
     * @return
     */
    public static boolean checkIsMainCompany(IMBean bean) {
        // A null company id counts as another company. Otherwise the id is compared by string
        // equality with the company id UserUtils has stored for the current user, so a message for
        // company "5" while "7" is stored returns false.
        if (bean.getCompany_id() != null) {
            if (bean.getCompany_id().equals(UserUtils.getCompanyId(App.getContext()))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断如果不是当前公司，则切换公司
     *
     * @param bean
     * @param fragment
     */
    public static void checkSwitchCompany(IMBean bean, BaseFragment fragment) {
        // Only a mismatch starts a switch, and the switch is only requested here. This method
        // returns before the server answers, so callers go on before any result of the switch is
        // applied.
        if (!checkIsMainCompany(bean)) {
            switchCompany(bean, fragment);
        }
    }

    private static void switchCompany(IMBean bean, BaseFragment baseFragment) {
        // The request carries the user, the company currently stored and the message's company as
        // change_company_id, and need_auth is always "1".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(baseFragment.getContext()));
        params.put("company_id", UserUtils.getCompanyId(baseFragment.getContext()));
        params.put("change_company_id", bean.getCompany_id());
        params.put("need_auth", "1");
        // Sends the switch as a PUT under the USER_COMPANY_V2 key. The start, completion and error
        // callbacks do nothing beyond the superclass onStart, so only onNext acts on the reply.
        Loader.PUT("USER_COMPANY_V2", params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // A reply of type 0 is handled as success and parsed from its JSON. Type 1 shows
                // the server's codemsg, and any other type is ignored.
                switch (netReturnBean.getType()) {
                    case 0:
                        CompanyListBean companyListBean = JSONObject.parseObject(netReturnBean.getJson(), CompanyListBean.class);
                        // The company list is passed to UserUtils.setCompanyListIsDefault only
                        // when the reply holds an auth block with at least one company. A missing
                        // or empty list leads to no call.
                        if (companyListBean.getAuth() != null && companyListBean.getAuth().getCompany() != null && companyListBean.getAuth().getCompany().size() > 0) {
                            UserUtils.setCompanyListIsDefault(baseFragment.getContext(), companyListBean.getAuth().getCompany());
                        }
                        break;
                    case 1:
                        // Builds a one-button dialog with no title and no left button. The right
                        // button, labelled "我知道了", only dismisses it.
                        MessageDialog.Builder builder = new MessageDialog.Builder(baseFragment.getContext()).text(netReturnBean.getCodemsg())
                                .titleShow(false).leftShow(false).rightText("我知道了").callback(new MessageDialog.ButtonCallback() {
                                    @Override
                                    public void onRight(MessageDialog dialog, View v) {
                                        super.onRight(dialog, v);
                                        dialog.dismiss();
                                    }
                                });
                        // The dialog is kept in the fragment's baseDialog field, which overwrites
                        // any dialog reference stored there before.
                        baseFragment.baseDialog = builder.build();
                        baseFragment.baseDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * 跳转页面
     */
    public static void jpushDoing(IMBean bean, BaseFragment fragment) {
        // Passes true, so the company check runs for each jump type that performs it.
        jpushDoing(bean, fragment, true);
    }


    /**
     * 跳转页面
     */
    public static void jpushDoing(IMBean bean, BaseFragment fragment, boolean needShowMsg) {
        // A null message or fragment returns before anything is marked read or saved.
        if (bean == null || fragment == null) {
            return;
        }
        // Marking read and saving happen before the switch. A message whose jump type matches no
        // case is still stored as read even though no screen opens.
        bean.setLoc_read(1);
        bean.save();
        // In each case below, needShowMsg only decides whether the company check runs, and the
        // screen opens either way. The screen starts right after the switch request is sent, not
        // after its response.
        switch (bean.getJump_type()) {
            case Constants.PUSHJUMP_APP_COMPANY_NOTICE:
                fragment.start(NoticeFragment.newInstance());
                break;
            case Constants.PUSHJUMP_TYPE_ORDER_HANDLE:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goReport(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_TRANSFERHANDLE:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goTransferServer(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_DETAIL:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goServerDetail(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERTASK_DETAIL:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goTaskDetail(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_BBS_ORDINARY:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                // The discussion screen depends on who created the thread. The current user gets
                // BBSFragment, anyone else gets BBSFragmentForServer, and a null or empty creator
                // id opens nothing.
                if (bean.getCreate_user_id() != null && !TextUtils.isEmpty(bean.getCreate_user_id())) {
                    if (bean.getCreate_user_id().equals(UserUtils.getUserId(fragment.getContext()))) {
                        goBBS(bean, fragment);
                    } else {
                        goBBSForServer(bean, fragment);
                    }
                }
                break;
            case Constants.PUSHJUMP_APP_WORK_MESSAGE:
                fragment.start(WorkMessageFragment.newInstance());
                break;
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_HANDLE:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goServer(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_BBS_COMPLAINT:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                // Uses the same creator test as the discussion case, but here it picks the
                // ComplainFragment type: 2 when the current user is the creator, 0 otherwise.
                // Without a creator id no screen opens.
                if (bean.getCreate_user_id() != null && !TextUtils.isEmpty(bean.getCreate_user_id())) {
                    if (bean.getCreate_user_id().equals(UserUtils.getUserId(fragment.getContext()))) {
                        goComplainFragment(bean, fragment, 2);
                    } else {
                        goComplainFragment(bean, fragment, 0);
                    }
                }
                break;
            // Both company notice types open the message's URL in a web view and skip the company
            // check entirely.
            case Constants.PUSHJUMP_TYPE_COMPANY_INNER:
            case Constants.PUSHJUMP_TYPE_COMPANY_CUSTOMER:
                goNotice(bean, fragment);
                break;
            case Constants.PUSHJUMP_APP_PROJECT:
                fragment.start(ProjectMessageFragment.newInstance());
                break;
            case Constants.PUSHJUMP_TYPE_PROJECT:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goProjectTask(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ARRAIGNMENT:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goArraignment(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERTASK_HANDLE:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_SENDOFF:
            case Constants.PUSHJUMP_TYPE_ORDERTASK_FINISH:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goTask(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDER_DELAY:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goDelayList(bean, fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERCHECK_HANDLE:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goCheckOrder(bean, fragment);
                break;
            // For a video call start, after the optional company check, a room token is requested
            // for the message's order, and the call screen opens only once the reply is handled.
            case Constants.PUSHJUMP_TYPE_ORDERRTC_START:
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                videCall(bean,fragment);
                break;
            case Constants.PUSHJUMP_TYPE_ORDERSERVICE_GRAPHANDLE:   //抢单
                if (needShowMsg) {
                    checkSwitchCompany(bean, fragment);
                }
                goGrabOrder(bean, fragment);
                break;
        }
    }

    /**
     * 消息公告
     * @param bean
     * @param fragment
     */
    private static void goNotice(IMBean bean, BaseFragment fragment) {
        // The web view gets the message's URL and shows the message's title as its page title.
        String url = bean.getUrl();
        WebViewBean webViewBean = new WebViewBean(url);
        webViewBean.title = bean.getTitle();
        fragment.start(WebViewFragment.newInstance(webViewBean));
    }

    /**
     * 进入评论
     *
     * @param bean
     * @param fragment
     */
    private static void goBBS(IMBean bean, BaseFragment fragment) {
        fragment.start(BBSFragment.newInstance(bean));
    }

    /**
     * 进入评论
     *
     * @param bean
     * @param fragment
     */
    private static void goBBSForServer(IMBean bean, BaseFragment fragment) {
        fragment.start(BBSFragmentForServer.newInstance(bean));
    }

    /**
     * 进入跟踪
     *
     * @param bean
     * @param fragment
     */
    private static void goComplainFragment(IMBean bean, BaseFragment fragment, int type) {
        // type is passed through unchanged. jpushDoing sends 2 when the current user created the
        // complaint and 0 otherwise.
        fragment.start(ComplainFragment.newInstance(bean, type));
    }

    /**
     * 视频通话
     * @param bean
     * @param baseFragment
     */
    private static void videCall(IMBean bean, BaseFragment baseFragment) {
        // The message's encode_str is sent with the token request. type "1" is added only when
        // checkVideCalling on the fragment returns true.
        Map<String, String> params = new HashMap<>();
        params.put("encode_str", bean.getEncode_str());
        if(baseFragment.checkVideCalling()){
            params.put("type", "1");
        }
        // The token is requested with the message's order id. As with the company switch, only
        // onNext acts on the reply.
        OrderTaskLoader.getVideoCallToken2(bean.getOrder_id(), params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                switch (netReturnBean.getType()){
                    case 0:
                        RoomTokenBean roomTokenBean=JSONObject.parseObject(netReturnBean.getJson(),RoomTokenBean.class);
                        // The call screen opens only when the reply carries a non-empty room
                        // token. State is set to 1 on the token bean before it is handed to
                        // VideoCallFragment.
                        if (!TextUtils.isEmpty(roomTokenBean.getRoomToken())){
                            roomTokenBean.setState(1);
                            baseFragment.start(VideoCallFragment.newInstance(roomTokenBean));
                        }
                        break;
                    case 1:
                        // A type 1 reply passes the server's code and message to the fragment's
                        // own onError instead of opening a call.
                        baseFragment.onError(netReturnBean.getCode(),netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * 被点击复核
     *
     * @param bean
     * @param fragment
     */
    private static void goCheckOrder(IMBean bean, BaseFragment fragment) {
        // Review messages always open OrderDealFragment in DEAL_CHECK mode, with no fix type
        // branch.
        fragment.start(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_CHECK));
    }

    /**
     * 抢单消息，根据不同的工单类型，进入不同的详情
     *
     * @param bean
     * @param fragment
     */
    private static void goGrabOrder(IMBean bean, BaseFragment fragment) {
        // Grab messages use DEAL_GRAB for fix types 0 to 3 and DEAL_INSPECTION_GRAB_ORDER for 4.
        // Any other fix type opens nothing, the same rule the other fix type routes below follow.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_GRAB));
                break;
            case 4:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_GRAB_ORDER));
                break;
        }
    }

    /**
     * 项目任务列表
     * @param bean
     * @param fragment
     */
    private static void goProjectTask(IMBean bean, BaseFragment fragment) {
        fragment.start(TaskFragment.newInstance(bean));
    }

    /**
     * 报修结果
     * @param bean
     * @param fragment
     */
    private static void goReport(IMBean bean, BaseFragment fragment) {
        // Report messages open OrderDealFragment rather than ServerOrderDealFragment: DEAL_REPORT
        // for fix types 0 to 3 and DETAIL_REPORT_INSPECTION for 4.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_REPORT));
                break;
            case 4:
                fragment.start(OrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_REPORT_INSPECTION));
                break;
        }
    }

    /**
     * 工单状态变更，进入工单详情
     * @param bean
     * @param fragment
     */
    private static void goServerDetail(IMBean bean, BaseFragment fragment) {
        // Status change messages open ServerOrderDealFragment in a detail mode: DETAIL_ORDER, or
        // DETAIL_INSPECTION_ORDER for fix type 4. goServer uses the deal modes instead.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_ORDER));
                break;
            case 4:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_ORDER));
                break;
        }
    }

    /**
     * 进入这个工单
     *
     * @param bean
     * @param fragment
     */
    private static void goServer(IMBean bean, BaseFragment fragment) {
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_ORDER));
                break;
            case 4:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                break;
        }
    }

    /**
     * 工单转派，或者客服指派
     * @param bean
     * @param fragment
     */
    private static void goTransferServer(IMBean bean, BaseFragment fragment) {
        // Only fix types 0 to 3 open the transfer screen. Type 4 opens ServerOrderDealFragment in
        // DEAL_INSPECTION_ORDER mode, the same screen goServer opens for type 4.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(ServerOrderTransferFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TRANSFER_ORDER));
                break;
            case 4:
                fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                break;
        }
    }

    /**
     * 进入任务详情
     *
     * @param bean
     * @param fragment
     */
    private static void goTaskDetail(IMBean bean, BaseFragment fragment) {
        // Task detail messages open TaskOrderDealFragment in DETAIL_TASK mode, or
        // DETAIL_INSPECTION_TASK for fix type 4.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_TASK));
                break;
            case 4:
                fragment.start(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DETAIL_INSPECTION_TASK));
                break;
        }
    }


    /**
     * 有任务需要处理或者已经到达了等动作
     *
     * @param bean
     * @param fragment
     */
    private static void goTask(IMBean bean, BaseFragment fragment) {
        // Task handling, send off and finish messages all arrive here and share DEAL_TASK mode, or
        // DEAL_INSPECTION_TASK for fix type 4.
        switch (bean.getFix_type()) {
            case 0:
            case 1:
            case 2:
            case 3:
                fragment.start(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_TASK));
                break;
            case 4:
                fragment.start(TaskOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                break;
        }
    }

    /**
     * 进入提审工单
     *
     * @param bean
     * @param fragment
     */
    private static void goArraignment(IMBean bean, BaseFragment fragment) {
        // Arraignment messages always open ServerOrderDealFragment in ARRAIGNMENT mode, whatever
        // the fix type.
        fragment.start(ServerOrderDealFragment.newInstance(bean, Constants.OrderFragmentType.ARRAIGNMENT));
    }


    /**
     * 跳转到指定的延期任务
     *
     * @param bean
     * @param fragment
     */
    private static void goDelayList(IMBean bean, BaseFragment fragment) {
        // Looks up an existing MainListFragment through findFragment, where null means none was
        // found. The check below reads the MAINLIST value from its arguments and compares it by
        // reference with Constants.MAINLIST.DELAY.
        MainListFragment delayMainListFragment = fragment.findFragment(MainListFragment.class);
        //看当前是否是延期界面，如果是则直接切换tab
        if (delayMainListFragment != null && delayMainListFragment.getArguments() != null
                && delayMainListFragment.getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment.MAINLIST") == Constants.MAINLIST.DELAY) {
            // If a list fragment exists but is not the delay list, the else branch opens a new
            // delay list.
            if (!TextUtils.isEmpty(bean.getDelay_type())) {
                // delay_type is parsed with Integer.valueOf, so it must hold a number. 11, 12 and
                // 13 select bottom tabs 0, 1 and 2, and any other number leaves the current tab
                // unchanged.
                switch (Integer.valueOf(bean.getDelay_type())) {
                    case 11:
                        // Switching the tab in place keeps the delay list that is already open
                        // instead of starting another one on top of it.
                        delayMainListFragment.mBottomBar.setCurrentItem(0);
                        break;
                    case 12:
                        delayMainListFragment.mBottomBar.setCurrentItem(1);
                        break;
                    case 13:
                        delayMainListFragment.mBottomBar.setCurrentItem(2);
                        break;
                }
            }
        } else {
            //没有延期列表界面时，打开延期列表
            if (bean.getDelay_type() != null && !TextUtils.isEmpty(bean.getDelay_type())) {
                // With no delay list found, a new one opens with the same 11, 12, 13 mapping. For
                // example, delay_type "13" gives newInstance(DELAY, 2, 0), passing index 2, the
                // same index the tab switch above uses for 13.
                switch (Integer.valueOf(bean.getDelay_type())) {
                    case 11:
                        fragment.start(MainListFragment.newInstance(Constants.MAINLIST.DELAY, 0, 0));
                        break;
                    case 12:
                        fragment.start(MainListFragment.newInstance(Constants.MAINLIST.DELAY, 1, 0));
                        break;
                    case 13:
                        fragment.start(MainListFragment.newInstance(Constants.MAINLIST.DELAY, 2, 0));
                        break;
                }
            }

        }
    }

}
