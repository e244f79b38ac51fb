/*
 * Captures a customer's handwritten signature on a landscape drawing pad and submits it as a
 * Base64 image for an order task. newInstance packs the order, company, task and customer ids into
 * the fragment arguments, and init reads them back, forces landscape, sends an evaluation request
 * through the presenter and wires the pad and buttons. setData, the contract's view callback,
 * stores the order detail and may add an "invite to sign" toolbar action that fetches a share link
 * and offers WeChat or the clipboard. A successful submit restores portrait, then either opens the
 * evaluation screen or returns to the task list.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.UrlBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.contract.order.EvaluatedContract;
import com.soltezo.fix.server.model.order.EvaluatedModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.presenter.order.EvaluatedPresenter;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SignFragment extends BaseNormalFragment<EvaluatedPresenter, EvaluatedModel> implements EvaluatedContract.View {

    @BindView(R.id.a_sing_view)
    LinePathView linePathView;
    @BindView(R.id.a_sing_ll_hide)
    LinearLayout ll_hide;

    @BindView(R.id.a_sing_btn_reset_sin)
    Button btn_resrt;

    @BindView(R.id.a_sing_btn_finish)
    Button btn_finish;

    /**
     * Argument keys: each is written in newInstance and read back in init, so the two places must
     * use the same keys and value types.
     */
    private static final String KEY = "SignFragment_KEY";
    private static final String KEY_CID = "SignFragment_KEY_CID";
    private static final String KEY_TID = "SignFragment_KEY_TID";

    private static final String KEY_CUSCID = "SignFragment_KEY_CUSCID";
    private static final String KEY_CUSUID = "SignFragment_KEY_CUSUID";
    private static final String KEY_ORDER_TYPE = "SignFragment_KEY_ORDER_TYPE";
    private static final String CREATE_USER_ID = "SignFragment_CREATE_USER_ID";

    //工单id
    private String oid;
    //公司id
    private String cid;
    //订单子项id
    private String tid;

    /**
     * Customer and creator ids are kept only to fill the evaluation request built in init.
     */
    private String customer_company_id;
    private String customer_user_id;
    private String create_user_id;

    private int order_type;

    /**
     * Set only by setData and null until that callback runs, so a signature submitted before then
     * skips the evaluation check and goes straight back to the task list.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * getOrder() and getOrder_task() are dereferenced directly, so the bean must carry both. The
     * company id stored under KEY_CID comes from the order task, not from the logged-in user.
     */
    public static SignFragment newInstance(OrderDetailBean orderDetailBean) {
        SignFragment signFragment = new SignFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, orderDetailBean.getOrder().getId());
        bundle.putString(KEY_CID, orderDetailBean.getOrder_task().getCompany_id());
        bundle.putString(KEY_TID, orderDetailBean.getOrder_task().getId());

        bundle.putString(KEY_CUSCID, orderDetailBean.getOrder().getCustomer_company_id());
        bundle.putString(KEY_CUSUID, orderDetailBean.getOrder().getCustomer_user_id());
        bundle.putString(CREATE_USER_ID, orderDetailBean.getOrder().getCreate_user_id());
        bundle.putInt(KEY_ORDER_TYPE, orderDetailBean.getOrder().getOrder_type());

        signFragment.setArguments(bundle);
        return signFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_sign;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Landscape is forced here and switched back to portrait both in onBackPressedSupport and
        // after a successful submit.
        setSwipeBackEnable(false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //强制为横屏
        showLoading = true;
        oid = getArguments().getString(KEY);
        cid = getArguments().getString(KEY_CID);
        tid = getArguments().getString(KEY_TID);
        order_type = getArguments().getInt(KEY_ORDER_TYPE);

        customer_company_id = getArguments().getString(KEY_CUSCID);
        customer_user_id = getArguments().getString(KEY_CUSUID);
        create_user_id = getArguments().getString(CREATE_USER_ID);
        // In this request company_id is the logged-in user's company, while the signature submit
        // in create uses cid, taken from the order task.
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("customer_company_id", customer_company_id);
        map.put("customer_user_id", customer_user_id);
        map.put("create_user_id", create_user_id);
        mPresenter.orderEvaluate(oid, UserUtils.getUserId(_mActivity), map);

        // The pad reports whether it holds strokes: the hint layout ll_hide is hidden while there
        // is a signature and shown again when the pad is empty.
        linePathView.setIsHavaSin(new LinePathView.isHaveSin() {
            @Override
            public void isHave(boolean isHaveSin) {

                if(isHaveSin){
                    ll_hide.setVisibility(View.GONE);
                }else {
                    ll_hide.setVisibility(View.VISIBLE);
                }

            }
        });

        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTouched gates the submit, so an untouched pad only produces a toast. An
                // IOException from encoding is only printed, and the user sees no message.
                if (linePathView.getTouched()) {
                    try {
                        String imageBase = linePathView.saveBase64(false, 10);
                        create(imageBase);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("客户还没有签字呢~ ");
                }
            }
        });

        btn_resrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is shown straight away rather than waiting for the pad callback, and
                // the pad is then cleared.
                ll_hide.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });

    }

    /**
     * 分享电子工单
     *
     * @param orderDetailBean
     */
    private void shareElec(final OrderDetailBean orderDetailBean) {
        //获取分享链接
        Map<String, String> map = new HashMap<>();
        // getOrder_service() is dereferenced here, so the share path needs an order service on the
        // bean. The response is parsed as a UrlBean, and the dialog is built only on success.
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        GET("ORDERSERVICE_EORDERINVITESIGN", map, UrlBean.class, new ResultCallback<UrlBean>() {
            @Override
            public void onSuccess(final UrlBean urlBean) {
                //封装分享Menu
                ShareMenuBean sharebean1 = new ShareMenuBean();
                // The menu ids 1 and 2 are the values the switch in onShareMenuClick dispatches
                // on, so changing an id here needs the matching case changed.
                sharebean1.setName("微信");
                sharebean1.setId(1);
                sharebean1.setIcon_id(R.drawable.icon_weixin);
                ShareMenuBean sharebean2 = new ShareMenuBean();
                sharebean2.setName("复制链接");
                sharebean2.setId(2);
                sharebean2.setIcon_id(R.drawable.icon_share_url);

                List<ShareMenuBean> list = new ArrayList<>();
                list.add(sharebean1);
                list.add(sharebean2);

                ShareBean shareBean1 = new ShareBean();
                shareBean1.setMenuList(list);

                ShareDialog2 shareDialog2 = new ShareDialog2(_mActivity, shareBean1);
                shareDialog2.setOnClick(new ShareDialog2.OnClick() {
                    @Override
                    public void onShareMenuClick(ShareDialog2 dialog, View view, ShareMenuBean shareMenuBean, ShareBean shareBean) {
                        // Both entries pass the returned URL through OtherUtils.getShareSingUrl
                        // before use. An id with no case falls through to dismiss, and the dialog
                        // closes after every menu click.
                        switch (shareMenuBean.getId()) {
                            case 1:
                                //1 微信
                                ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, _mActivity, OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl()), null);
                                break;
                            case 2:
                                //2 复制链接
                                //将电子签字链接复制到剪切板
                                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setPrimaryClip(ClipData.newPlainText("item", OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl())));
                                showErrorTip("已复制!");
                                break;
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onShareCancelClick(ShareDialog2 dialog, View view, ShareBean shareBean) {

                    }

                    @Override
                    public void onQRClick(ShareDialog2 shareDialog2, View view, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }

                    @Override
                    public void onQRLongClick(ShareDialog2 shareDialog2, View view, ShareQRBean shareQRBean, ShareBean shareBean) {

                    }
                });
                shareDialog2.show();
            }

            @Override
            public void onFail(int type, String msg) {
                // Every failure type shows the same "invite signing not enabled" tip, while
                // onError shows nothing.
                showErrorTip("未开启邀请工单签字");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Returning true consumes the back event, so portrait is restored and returnTaskList decides
     * where the user goes instead of the default back handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        //设置为竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        returnTaskList();
        return true;
    }

    /**
     * 签字提交
     *
     * @param sign
     */
    private void create(String sign) {
        // The sign_image value is the Base64 string from the pad, so this request can be large.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", cid);
        map.put("order_task_id", tid);
        map.put("sign_image", sign);

        // The loading indicator is shown in onStart and stopped on every exit path. On success,
        // stopLoading runs in both onNext and onCompleted.
        OrderTaskLoader.orderSign(oid, map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                SignFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean bean) {
                stopLoading();
                // Type 0 is handled as success and type 1 is reported with the server code and
                // message. Any other type only stops loading. On success, for example,
                // is_open_diy_evaluate 1 with diy_evaluate_user_type 1 replaces this fragment with
                // the evaluation screen (type 1), while open 1 with user type 2 returns to the
                // task list.
                switch (bean.getType()) {
                    case 0:
                        AnalyticsUtils.onEvent(_mActivity, "app_1031");//签字
                        //设置竖屏
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        //订单满意度开启并且员工评价时跳转到评价界面,否则直接返回
                        if (orderDetailBean != null && orderDetailBean.getOrder_service().getIs_open_diy_evaluate() == 1) {
                            //员工评价时跳转到评价界面， type=1
                            if(orderDetailBean.getOrder_service().getDiy_evaluate_user_type() == 1){
                                startWithPop(EvaluateFragment.newInstanceSign(orderDetailBean,1));
                            }else {
                                returnTaskList();
                            }
                        } else {
                            //返回任务栏
                            returnTaskList();
                        }

                        break;
                    case 1:
                        // The error path keeps the screen in landscape with the signature still on
                        // the pad, so the user can retry.
                        SignFragment.this.onError(bean.getCode(), bean.getCodemsg());
                        break;
                }
            }
        });
    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {
    }

    @Override
    public void setData(final OrderDetailBean orderDetailBean) {
        // Stored even when it is null; a later submit then returns to the task list directly.
        this.orderDetailBean = orderDetailBean;
        if (orderDetailBean != null) {
            //有电子签字分享权限且开启邀请签字时，未完成的工单显示邀请签字
            if (App.getPermission().checkElectronicShare(cid, orderDetailBean.getOrder().getOrder_type())
                    && UserUtils.getIsEorderInviteSign(_mActivity)) {
                if (orderDetailBean.getOrder().getState() < 7) {
                    mToolbar.setActionTextColor(R.color.blue);
                    // addAction runs on each setData call with a qualifying order, and the action
                    // captures that call's bean for shareElec.
                    mToolbar.addAction(new TitleToolbar.TextAction("邀请签字") {
                        @Override
                        public void performAction(View view) {
                            shareElec(orderDetailBean);
                        }
                    });
                } else {
                    mToolbar.removeAllActions();
                }
            } else {
                mToolbar.removeAllActions();
            }
        }
    }


    /**
     * Contract callback with an empty body, so this screen does nothing when it is invoked.
     */
    @Override
    public void addOrderEvaluate() {

    }
}
