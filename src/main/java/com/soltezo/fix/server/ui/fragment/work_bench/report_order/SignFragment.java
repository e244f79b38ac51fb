/*
 * Captures a customer's signature on a landscape screen, posts it as a base64 image to the
 * order-sign endpoint, and then hands off to the evaluation flow. newInstance packs the order id,
 * the customer company and user ids and the whole order bean into the arguments, and init reads
 * them back, forces landscape and wires the signature canvas and buttons. The finish button
 * encodes the drawing and calls create, which keeps the button disabled until the request either
 * fails or answers. On a type 0 reply it restores portrait and lets EvualuateUtils.check choose
 * between two evaluation screens or a return to the order list.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.contract.order.EvaluatedContract;
import com.soltezo.fix.server.model.order.EvaluatedModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.order.EvaluatedPresenter;
import com.soltezo.fix.server.ui.fragment.common.EvaluateFragment;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.utils.EvualuateUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Declared as an EvaluatedContract view, but the sign request is sent directly through Loader, and
 * the contract callbacks at the end of the class have empty bodies.
 */
public class SignFragment extends BaseNormalFragment<EvaluatedPresenter, EvaluatedModel> implements EvaluatedContract.View {

    @BindView(R.id.a_sing_view)
    LinePathView linePathView;
    @BindView(R.id.a_sing_ll_hide)
    LinearLayout ll_hide;
    @BindView(R.id.a_sing_text)
    TextView text;
    @BindView(R.id.a_sing_btn_reset_sin)
    Button btn_resrt;
    @BindView(R.id.a_sing_btn_finish)
    Button btn_finish;

    /**
     * Argument key for the order id; the other KEY_ constants hold the serialized bean and the two
     * customer ids.
     */
    private static final String KEY = "SignFragment_KEY";
    private String oid;
    private static final String KEY_BEAN = "SignFragment_KEY_BEAN";
    private static final String KEY_CUSCID = "SignFragment_KEY_CUSCID";
    private static final String KEY_CUSUID = "SignFragment_KEY_CUSUID";
    private String customer_company_id;
    private String customer_user_id;
    private OrderDetailBean orderDetailBean;

    /**
     * bean and bean.getOrder() must be non-null, since the ids are read from the order right away;
     * the bean is stored both whole and as these three extracted strings.
     */
    public static SignFragment newInstance(OrderDetailBean bean) {
        SignFragment fragment = new SignFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, bean.getOrder().getId());
        bundle.putString(KEY_CUSCID, bean.getOrder().getCustomer_company_id());
        bundle.putString(KEY_CUSUID, bean.getOrder().getCustomer_user_id());
        bundle.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel come from the base class; this connects the presenter to this view
        // and its model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_sign;
    }

    @Override
    protected void init() {
        //禁止侧滑
        setSwipeBackEnable(false);
        //设置横屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Arguments are only set by newInstance, so a SignFragment created any other way has null
        // arguments and fails here.
        oid = getArguments().getString(KEY);
        customer_company_id = getArguments().getString(KEY_CUSCID);
        customer_user_id = getArguments().getString(KEY_CUSUID);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        text.setText("请签字确认");
        // The canvas reports whether any stroke exists: with a signature the hint overlay ll_hide
        // is hidden, and with none it is shown again.
        linePathView.setIsHavaSin(new LinePathView.isHaveSin() {
            @Override
            public void isHave(boolean isHave) {
                if (isHave) {
                    ll_hide.setVisibility(View.GONE);
                } else {
                    ll_hide.setVisibility(View.VISIBLE);
                }
            }
        });

        // The toolbar's back arrow goes through the same activity back handling as the hardware
        // key, so orientation is reset the same way.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a canvas that has been drawn on is encoded and sent; otherwise a toast asks
                // for the signature. If encoding throws IOException, the trace is printed and
                // nothing is posted.
                if (linePathView.getTouched()) {
                    try {
                        String sign_image = linePathView.saveBase64(false, 10);
                        create(sign_image);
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
                // Reset shows the hint overlay again and wipes the canvas, so the next finish is
                // refused until the user draws again.
                ll_hide.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });
    }

    /**
     * The screen was forced to landscape in init, so portrait is restored before leaving;
     * returning false leaves the back press unconsumed, so the normal pop still happens.
     */
    @Override
    public boolean onBackPressedSupport() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return false;
    }

    /**
     * Builds the form for the sign request. user_id and user_name are the logged-in user's, while
     * company_id is the customer company id taken from the arguments.
     */
    private void create(final String sign_image) {
        // The finish button is disabled for the duration of the request to block a double submit;
        // both onError and onNext turn it back on.
        btn_finish.setClickable(false);
        btn_finish.setEnabled(false);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", customer_company_id);
        map.put("order_id", oid);
        map.put("sign_image", sign_image);

        // onStart shows the loading dialog before the request begins; onCompleted, onError and
        // onNext each hide it again.
        Loader.POST("ORDER_ORDERSIGN", map).subscribe(
                new Subscriber<NetReturnBean>() {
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
                        btn_finish.setClickable(true);
                        btn_finish.setEnabled(true);
                    }

                    // bean.getType() chooses the outcome: 0 means signed and moves on, 1 reports
                    // the server's code and message, and any other value only re-enables the
                    // button.
                    @Override
                    public void onNext(NetReturnBean bean) {
                        stopLoading();
                        btn_finish.setClickable(true);
                        btn_finish.setEnabled(true);
                        switch (bean.getType()) {
                            case 0:
                                // Restored before navigating because the next screens are expected
                                // in portrait, not in the landscape forced for signing.
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                // EvualuateUtils.check decides which callback runs: start opens
                                // EvaluateFragment with 1 as its second argument, start2 opens
                                // EvaluatedFragment, and back returns to the order list.
                                EvualuateUtils.check(SignFragment.this, _mActivity, orderDetailBean, new EvualuateUtils.CallBack() {
                                    @Override
                                    public void start(OrderDetailBean orderDetailBean) {
                                        SignFragment.this.start(EvaluateFragment.newInstance(orderDetailBean, 1));
                                    }

                                    @Override
                                    public void start2(OrderDetailBean orderDetailBean) {
                                        SignFragment.this.start(EvaluatedFragment.newInstance(orderDetailBean));
                                    }

                                    @Override
                                    public void back() {
                                        returnOrderList();
                                    }
                                });
                                break;
                            case 1:
                                SignFragment.this.onError(bean.getCode(), bean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    /**
     * The EvaluatedContract and OverallMessage callbacks below do nothing here.
     */
    @Override
    public void setData(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void addOrderEvaluate() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
