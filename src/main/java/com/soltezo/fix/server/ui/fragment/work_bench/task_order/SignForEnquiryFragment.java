/*
 * Collects a handwritten signature on a landscape screen and submits it, base64-encoded, with the
 * current user and the order's identifiers. The order bean is stored by newInstance in the
 * arguments under KEY and read back in init, which also locks the activity to landscape and wires
 * the pad and buttons. Finishing requires a stroke on the pad, and then create posts to
 * ORDERTASKENQUIRY_SETENQUIRY. Portrait is restored either when the back press is handled or after
 * a successful post, before returning to the task list.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SignForEnquiryFragment extends BaseNormalFragment {

    /**
     * Argument key written by newInstance and read by init; both must use the same string.
     */
    private final static String KEY = "SignForEnquiryFragment_KEY";

    @BindView(R.id.a_sing_view)
    LinePathView linePathView;
    @BindView(R.id.a_sing_ll_hide)
    LinearLayout ll_hide;
    @BindView(R.id.a_sing_btn_reset_sin)
    Button btn_resrt;
    @BindView(R.id.a_sing_btn_finish)
    Button btn_finish;
    @BindView(R.id.a_sing_text)
    TextView hint;

    /**
     * Filled only in init from the arguments, and create dereferences it. A fragment built without
     * newInstance therefore fails there.
     */
    private OrderDetailBean orderDetailBean;

    public static SignForEnquiryFragment newInstance(OrderDetailBean orderDetailBean) {
        SignForEnquiryFragment fragment = new SignForEnquiryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);

        // The orientation change applies to the whole activity, so every exit path has to set
        // portrait again, as onBackPressedSupport and back do.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        showLoading = true;

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);

        // The pad reports whether it currently holds a stroke. True hides the ll_hide layout, and
        // false shows it again.
        linePathView.setIsHavaSin(new LinePathView.isHaveSin() {

            @Override
            public void isHave(boolean b) {
                if (b)
                    ll_hide.setVisibility(View.GONE);
                else
                    ll_hide.setVisibility(View.VISIBLE);
            }
        });

        hint.setText("请签字确认");
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stroke nothing is encoded or sent, and only the toast appears. If
                // encoding throws IOException the trace is printed and no request is made, so the
                // user stays on this screen.
                if (linePathView.getTouched()) {
                    try {
                        String base64 = linePathView.saveBase64(false, 10);
                        create(base64);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("还没有签字呢~ ");
                }
            }
        });
        btn_resrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset shows ll_hide directly and clears the pad.
                ll_hide.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_sign;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    //返回键监听
    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press unconsumed, so normal back handling still runs
        // after portrait is restored.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return false;
    }

    private void create(String base64) {
        // user_id, user_name, company_id, enquiry_id and sign_image are always sent. The three
        // order ids are added only when their parts of the bean are non-null; for example, a bean
        // with only an order sends order_id but not order_service_id or order_task_id.
        Map params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        if (orderDetailBean.getOrder() != null)
            params.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null)
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        if (orderDetailBean.getOrder_task() != null)
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        params.put("enquiry_id", orderDetailBean.getEnquiry_id());
        params.put("sign_image", base64);

        // Only success leads anywhere. onFail and onError do nothing, so after a failed post the
        // screen stays in landscape with the signature still drawn and can be submitted again.
        POST("ORDERTASKENQUIRY_SETENQUIRY", params, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                back();
            }

            @Override
            public void onFail(int i, String s) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Orientation is set back to portrait before leaving, since the task list is not shown through
     * onBackPressedSupport.
     */
    private void back() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        returnTaskList();
    }
}
