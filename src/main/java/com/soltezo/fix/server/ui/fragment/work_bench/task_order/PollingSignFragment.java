/*
 * Captures one handwritten signature in landscape and submits it for a batch of order tasks at
 * once. newInstance stores the list of orders, and init reads it, forces landscape and wires the
 * signature view and both buttons. The finish button encodes the drawing as Base64, and create
 * posts it with the tasks' ids joined by commas. onBackPressedSupport restores portrait, calls
 * returnTaskList and consumes the back press.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 描述:手写签名
 */

public class PollingSignFragment extends BaseNormalFragment<EvaluatedPresenter, EvaluatedModel> implements EvaluatedContract.View {

    private static final String KEY = "SignFragment_KEY";

    /**
     * Orders whose tasks share one signature. create takes the company id from the first entry's
     * task, so the list must not be empty.
     */
    private List<OrderDetailBean> listBean;

    @BindView(R.id.a_sing_view)
    LinePathView linePathView;

    @BindView(R.id.a_sing_ll_hide)
    LinearLayout ll_hide;

    @BindView(R.id.a_sing_btn_reset_sin)
    Button btn_resrt;

    @BindView(R.id.a_sing_btn_finish)
    Button btn_finish;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as an
     * ArrayList, or the cast throws.
     */
    public static PollingSignFragment newInstance(List<OrderDetailBean> orderDetailBeen) {
        PollingSignFragment signFragment = new PollingSignFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, (Serializable) orderDetailBeen);
        signFragment.setArguments(bundle);
        return signFragment;
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void addOrderEvaluate() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Turns off swipe-back and forces landscape; onBackPressedSupport switches back to
        // portrait.
        setSwipeBackEnable(false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        showLoading = true;

        listBean = (List<OrderDetailBean>) getArguments().getSerializable(KEY);

        // The placeholder layout is hidden once the view reports a signature and shown again when
        // it reports none.
        linePathView.setIsHavaSin(new LinePathView.isHaveSin() {
            @Override
            public void isHave(boolean have) {
                if (have) {
                    ll_hide.setVisibility(View.GONE);
                } else {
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
                // Without a stroke, only a toast is shown. With one, the loading view is shown
                // before encoding; if encoding throws IOException, the trace is printed and create
                // is not called.
                if (linePathView.getTouched()) {
                    showLoading("");
                    try {
                        String imageBase64 = linePathView.saveBase64(false, 10);
                        create(imageBase64);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("客户还没有签字呢~ ");
                }
            }
        });

        // Shows the placeholder again and wipes the drawing, so the next finish needs a new
        // signature.
        btn_resrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_hide.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });

    }

    @Override
    public boolean onBackPressedSupport() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        returnTaskList();
        // Returning true consumes the back press, so returnTaskList decides where the user goes.
        return true;
    }

    private void create(String imageBase64) {

        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));

        map.put("company_id", listBean.get(0).getOrder_task().getCompany_id());

        String taskId = "";

        // Joins the task ids with commas, then drops the trailing comma: ids 7 and 9 give "7,9,"
        // and then "7,9".
        for (OrderDetailBean orderDetailBean : listBean) {
            taskId += orderDetailBean.getOrder_task().getId() + ",";
        }

        if (taskId.endsWith(",")) {
            taskId = taskId.substring(0, taskId.length() - 1);
        }

        map.put("order_task_id", taskId);

        map.put("sign_image", imageBase64);

        // The loading view is hidden in onNext, onCompleted and onError, so it is cleared
        // whichever callback runs.
        Loader.POST("ORDERTASK_ORDERBATCHSIGN", map).subscribe(new Subscriber<NetReturnBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                stopLoading();
                PollingSignFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean value) {
                stopLoading();

                int type = value.getType();

                switch (type) {
                    case 0:

                        // Success leaves the screen through the activity's back handling.
                        _mActivity.onBackPressed();

                        break;
                    case 1:
                        PollingSignFragment.this.onError(value.getCode(), value.getCodemsg());
                        break;
                }

            }
        });


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_sign;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

}
