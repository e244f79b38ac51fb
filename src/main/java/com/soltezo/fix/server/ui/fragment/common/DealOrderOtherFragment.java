/*
 * Shows one reason-entry screen for several order and task actions, with the action chosen by the
 * TYPE enum in the fragment arguments. init reads the arguments and sets the title, hint, row
 * visibility and action label for that TYPE. For some types it also loads quick tags into the flow
 * layout. It then adds a toolbar action that checks the text, builds a string parameter map and
 * either calls the presenter or calls Loader directly. The presenter calls back through the
 * OrderOtherContract.View methods, which mostly pass control to returnOrderList, returnTaskList or
 * returnReportOrderList.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.AplayCaseBean;
import com.soltezo.fix.server.bean.entity.OrderPauseBean;
import com.soltezo.fix.server.bean.entity.OrderServerTaskInfoBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;
import com.soltezo.fix.server.contract.order.OrderOtherContract;
import com.soltezo.fix.server.model.order.OrderOtherModel;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.presenter.order.OrderOtherPresenter;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.productpickerview.ProductPickerWheelView;
import com.soltezo.fix.server.ui.view.productpickerview.TimePickerView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.QuickTagsHelper;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 处理订单一些操作的界面
 */
public class DealOrderOtherFragment extends BaseNormalFragment<OrderOtherPresenter, OrderOtherModel>
        implements OrderOtherContract.View {

    /**
     * Bundle key for the TYPE value; the other keys add a suffix to it, so all four argument keys
     * share one prefix and do not collide.
     */
    private static final String KEY = "DealOrderOtherFragment";
    private static final String KEY_BEAN = KEY + "_bean";
    private static final String KEY_APLAY_BEAN = KEY + "_aplay_bean";
    private static final String KEY_TASKINFO_BEAN = KEY + "_OrderServerTaskInfoBean";

    //传递过来的订单详情
    private OrderDetailBean orderDetailBean;

    /**
     * Selects the branch in every switch of init, the toolbar action and the success callbacks; it
     * is read once from the arguments in init.
     */
    private TYPE type;

    /**
     * Source of the remark sent with every action; each branch reads its text trimmed.
     */
    @BindView(R.id.f_add_brand_edit)
    EditTextAreaView editText;

    /**
     * Passed to QuickTagsHelper.load together with tagLayout and editText, only for types that
     * have a tag key.
     */
    @BindView(R.id.f_deal_other_flow_tag)
    FlowTagLayout flowTagLayout;

    @BindView(R.id.f_deal_other_tag_ly)
    LinearLayout tagLayout;

    /**
     * Row holding the type picker, made visible only for ARRAIGNMENT and ARRAIGNMENT_TASK.
     */
    @BindView(R.id.f_add_brand_select)
    LinearLayout linearLayout;

    /**
     * Shows the name of the picked OrderTypeBean; the arraignment branches send this text as
     * request_type, so it carries the name and not the numeric ordertype.
     */
    @BindView(R.id.f_add_brand_name)
    TextView textView;

    /**
     * Notice line, visible only for TASK_STOP, where init also fills it with the pause warning.
     */
    @BindView(R.id.f_add_brand_edit_text)
    TextView message;

    private AplayCaseBean aplayCaseBean;

    /**
     * Options for the type picker, built in initSelectType with a single entry.
     */
    private List<OrderTypeBean> selectList;

    private ProductPickerWheelView selectTypePop;

    /**
     * Present only when the three-argument newInstance was used; TASK_CLOSE reads its id as
     * order_task_id.
     */
    private OrderServerTaskInfoBean orderServerTaskInfoBean;


    @Override
    protected int getLayoutResource() {
        return R.layout.f_deal_order_other;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    /**
     * Stores the type and order detail; with this factory the task info and AplayCaseBean keys
     * stay absent, so init reads them as null.
     */
    public static DealOrderOtherFragment newInstance(TYPE type, OrderDetailBean orderDetailBean) {
        DealOrderOtherFragment fragment = new DealOrderOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only the type and the AplayCaseBean, so orderDetailBean reads back as null in init.
     */
    public static DealOrderOtherFragment newInstance(TYPE type, AplayCaseBean aplayCaseBean) {
        DealOrderOtherFragment fragment = new DealOrderOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putSerializable(KEY_APLAY_BEAN, aplayCaseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the type, the task info and the order detail; this is the factory whose arguments
     * give TASK_CLOSE its task id.
     */
    public static DealOrderOtherFragment newInstance(TYPE type, OrderServerTaskInfoBean OrderServerTaskInfoBean
            , OrderDetailBean orderDetailBean
    ) {
        DealOrderOtherFragment fragment = new DealOrderOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putSerializable(KEY_TASKINFO_BEAN, OrderServerTaskInfoBean);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 挂单回调
     */
    @Override
    public void orderHandUpSuccess() {
        // Logs an analytics event before leaving; each success callback uses its own event id.
        AnalyticsUtils.onEvent(_mActivity, "app_1014");
        returnOrderList();
    }

    /**
     * 删除回调
     */
    @Override
    public void orderDeleteSuccess() {
        AnalyticsUtils.onEvent(_mActivity, "app_1016");
        returnOrderList();
    }

    /**
     * 关闭订单回调
     */
    @Override
    public void orderCloseSuccess() {
        AnalyticsUtils.onEvent(_mActivity, "app_1015");
        returnOrderList();
    }

    /**
     * 上报订单关闭回调
     */
    @Override
    public void reportCloseSuccess() {
        // Passes control to returnReportOrderList, unlike orderCloseSuccess, which goes to
        // returnOrderList.
        returnReportOrderList();
    }

    /**
     * 上报回调
     */
    @Override
    public void orderAppearSuccess() {
        // The same callback can fire for other types, but only APPEAR moves on, so for any other
        // type the screen stays open.
        if (type == TYPE.APPEAR) {
            //上报成功后，返回到任务列表
            returnTaskList();
        }
    }

    /**
     * 提审回调
     */
    @Override
    public void orderArraignmentSuccess() {

        // The same presenter call serves both arraignment variants, so the TYPE decides where to
        // go: the task variant goes to the task list and the order variant goes to the order list.
        switch (type) {
            case ARRAIGNMENT_TASK:
                returnTaskList();
                break;
            case ARRAIGNMENT:
                returnOrderList();
                break;
        }

    }

    @Override
    public void orderPause(OrderPauseBean orderPauseBean) {
        // The returned OrderPauseBean is not read; any pause success leads to the task list.
        returnTaskList();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the keyboard opened by showSoftInput at the end of init when this fragment is no
        // longer visible.
        hideSoftInput();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so later mPresenter calls can report back
        // through the contract methods.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Builds the picker and binds it to textView; init calls it for every type, even when the
     * picker row is hidden.
     */
    private void initSelectType() {

        selectList = new ArrayList<>();

        OrderTypeBean orderTypeBean = new OrderTypeBean();
        // The one option here has ordertype 1, so the list starts at index 0 and textView begins
        // with this name.
        orderTypeBean.setName("用车");
        orderTypeBean.setOrdertype(1);
        selectList.add(orderTypeBean);

        // The trailing 0 matches the index of that only entry, and setSelectOrdeType marks the
        // same bean as selected.
        selectTypePop = new ProductPickerWheelView(_mActivity, TimePickerView.Type.ORDERTYPE, selectList, 0);
        selectTypePop.setTitle("请选择类型");
        selectTypePop.setSelectOrdeType(orderTypeBean);

        selectTypePop.setOnOrderTypeSelectListener(new ProductPickerWheelView.OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean orderTypeBean) {
                // Shows only the chosen name, and that text is what the arraignment branches later
                // send as request_type.
                textView.setText(orderTypeBean.getName());
            }
        });

        // Fills the field before any pick, so request_type is never empty even if the picker is
        // never opened.
        textView.setText(selectList.get(0).getName());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypePop.show();
            }
        });

    }

    @Override
    protected void init() {
        // Every key is read whichever factory was used; keys the factory did not put return null.
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);
        type = (TYPE) getArguments().get(KEY);
        aplayCaseBean = (AplayCaseBean) getArguments().get(KEY_APLAY_BEAN);
        orderServerTaskInfoBean = (OrderServerTaskInfoBean) getArguments().get(KEY_TASKINFO_BEAN);

        // Sets the title, hint and row visibility; APPEAR_LOC has no case here, so its toolbar
        // title and hint stay as the layout defines them.
        switch (type) {
            case ARRAIGNMENT_TASK:
            case ARRAIGNMENT:
                mToolbar.setTitle("提审信息");
                editText.setHint("请填写提审信息");
                linearLayout.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                break;
            case HANGUP:
                mToolbar.setTitle("挂单原因");
                editText.setHint("请填写挂单原因");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
            case APPEAR:
                mToolbar.setTitle("上报原因");
                editText.setHint("请填写上报原因");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
            case CLOSE:
            case REPORT_CLOSE:
                mToolbar.setTitle("关闭订单原因");
                editText.setHint("请填写关闭原因");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
            case DELETE:
                mToolbar.setTitle("删除原因");
                editText.setHint("请填写删除原因");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
            case TASK_STOP:
                mToolbar.setTitle("暂停任务");
                editText.setHint("请填写暂停信息");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                message.setText("*暂停任务之后，再次处理，需继续开始该任务，否则任务无法服务完成。");
                break;
            case TASK_CLOSE:
                mToolbar.setTitle("关闭任务原因");
                editText.setHint("请填写关闭原因");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
            case ORDER_BACK:
                mToolbar.setTitle("退回订单");
                editText.setHint("请填写退回信息");
                linearLayout.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                break;
        }

        // Starts empty so a type without a case still gets a label; every current TYPE value has a
        // case here.
        String actionText = "";
        switch (type) {
            case ARRAIGNMENT_TASK:
            case ARRAIGNMENT:
                actionText = "提审";
                break;
            case HANGUP:
                actionText = "立即挂单";
                break;
            case APPEAR:
                actionText = "立即上报";
                break;
            case CLOSE:
            case REPORT_CLOSE:
                actionText = "立即关闭";
                break;
            case DELETE:
                actionText = "立即删除";
                break;
            case APPEAR_LOC:
                actionText = "保存";
                break;
            case TASK_STOP:
                actionText = "暂停";
                break;
            case TASK_CLOSE:
                actionText = "关闭任务";
                break;
            case ORDER_BACK:
                actionText = "立即退回";
                break;
        }

        // Only HANGUP, APPEAR, CLOSE, REPORT_CLOSE, TASK_STOP and TASK_CLOSE get a key; the rest
        // keep null and skip the quick tag load.
        String tagKey = null;
        switch (type) {
            case HANGUP:
                tagKey = "56";
                break;
            case APPEAR:
                tagKey = "5";
                break;
            case CLOSE:
            case REPORT_CLOSE:
                tagKey = "55";
                break;
            case TASK_STOP:
                tagKey = "52";
                break;
            case TASK_CLOSE:
                tagKey = "53";
                break;
        }

        if (tagKey != null)
            QuickTagsHelper.load(_mActivity, this, tagKey, flowTagLayout, tagLayout, editText);

        initSelectType();

        // The action runs each time the label is tapped; the switch below decides the checks, the
        // parameters and the request for the current type.
        mToolbar.addAction(new TitleToolbar.TextAction(actionText) {
            @Override
            public void performAction(View view) {
                // Trimmed once for the checks; the branches read the field again with the same
                // trim, so the checked text and the sent text match.
                String content = editText.getText().toString().trim();

                // All values are strings, including flags such as pause_state and servicer_close;
                // each branch fills only the keys its request uses.
                Map<String, String> params = new HashMap<>();

                switch (type) {
                    case HANGUP:    //挂单
                        if (TextUtils.isEmpty(content)) {
                            showErrorTip("请填写挂单原因");
                            return;
                        }
                        // HANGUP refers to the order service, while APPEAR and TASK_STOP use the
                        // order task id, so each branch relies on a different part of
                        // orderDetailBean.
                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.orderHandUp(orderDetailBean.getOrder().getId(), params);
                        break;

                    case APPEAR:    //上报

                        if (TextUtils.isEmpty(content)) {
                            showErrorTip("请填写上报原因");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.orderAppear(orderDetailBean.getOrder().getId(), params);
                        break;

                    case CLOSE: //关闭订单

                        // After trimming, the reason must have 1 to 100 characters; for example,
                        // 120 characters stops here with an error tip and sends nothing.
                        if (TextUtils.isEmpty(content) || content.length() < 1 || content.length() > 100) {
                            showErrorTip("请填写1-100字关闭订单原因");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.orderClose(orderDetailBean.getOrder().getId(), params);
                        break;

                    case REPORT_CLOSE: //上报订单关闭
                        // Same 1 to 100 range as CLOSE, but no order_service_id is sent, and
                        // success goes to reportCloseSuccess.
                        if (TextUtils.isEmpty(content) || content.length() < 1 || content.length() > 100) {
                            showErrorTip("请填写关闭原因");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.reportClose(orderDetailBean.getOrder().getId(), params);

                        break;

                    case DELETE:    //删除

                        // No check on the text runs in this branch, so the request goes out even
                        // with an empty remark.
                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.orderDelete(orderDetailBean.getOrder().getId(), params);
                        break;

                    case TASK_STOP: //暂停任务


                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            showErrorTip("请填写暂停信息");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        // Flag value 1 is sent as a string; the presenter reports back through
                        // orderPause.
                        params.put("pause_state", "1");
                        params.put("remark", editText.getText().toString().trim());

                        mPresenter.orderPause(orderDetailBean.getOrder().getId(), params);
                        break;

                    case TASK_CLOSE: //关闭任务
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            showErrorTip("请填写关闭信息");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        // Unlike the order branches, the task id comes from
                        // orderServerTaskInfoBean and not from orderDetailBean, so this branch
                        // needs the three-argument factory.
                        params.put("servicer_close", "1");
                        params.put("remark", editText.getText().toString().trim());
                        params.put("order_task_id", orderServerTaskInfoBean.getId());

                        // Calls Loader directly with a PUT, not the presenter, so no contract
                        // callback runs and the result is handled in this subscriber.
                        Loader.PUT("ORDERTASK_CLOSEORDER", params)
                                .subscribe(new Subscriber<NetReturnBean>() {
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
                                        // Type 0 shows a toast and goes back through the activity,
                                        // type 1 shows the server message in codemsg, and any
                                        // other value does nothing.
                                        switch (netReturnBean.getType()) {
                                            case 0:
                                                showToast("关闭成功");
                                                _mActivity.onBackPressed();
                                                break;
                                            case 1:
                                                showToast(netReturnBean.getCodemsg());
                                                break;
                                        }
                                    }
                                });

                        break;

                    case ARRAIGNMENT:   //提审
                        // No check on the text; the current user fills both the user and the
                        // request user fields, and user_type 1 marks the order-level request.
                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("request_user_id", UserUtils.getUserId(_mActivity));
                        params.put("request_user_name", UserUtils.getUserName(_mActivity));
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("request_remark", editText.getText().toString().trim());
                        params.put("request_type", textView.getText().toString().trim());
                        params.put("user_type", "1");

                        mPresenter.orderArraignment(orderDetailBean.getOrder().getId(), params);

                        break;

                    // Same as ARRAIGNMENT but adds order_task_id and sends user_type 2;
                    // orderArraignmentSuccess tells the two apart by the stored type.
                    case ARRAIGNMENT_TASK:  //提审
                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("request_user_id", UserUtils.getUserId(_mActivity));
                        params.put("request_user_name", UserUtils.getUserName(_mActivity));
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                        params.put("order_task_id", orderDetailBean.getOrder_task().getId());
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("request_remark", editText.getText().toString().trim());
                        params.put("request_type", textView.getText().toString().trim());
                        params.put("user_type", "2");
                        mPresenter.orderArraignment(orderDetailBean.getOrder().getId(), params);

                        break;
                    case ORDER_BACK:

                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            showErrorTip("请填写退回信息");
                            return;
                        }

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("user_name", UserUtils.getUserName(_mActivity));
                        params.put("company_id", orderDetailBean.getCompanyId());
                        params.put("remark", editText.getText().toString().trim());
                        params.put("order_service_id", orderDetailBean.getOrder_service().getId());

                        // Uses a GET for this call, unlike the PUT of TASK_CLOSE; the result is
                        // handled in the subscriber and not through the presenter.
                        Loader.GET("ORDERSERVICE_SENDBACK", params)
                                .subscribe(new Subscriber<NetReturnBean>() {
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
                                        // On type 0 it goes to returnOrderList and not
                                        // onBackPressed; type 1 shows codemsg as in TASK_CLOSE.
                                        switch (netReturnBean.getType()) {
                                            case 0:
                                                showToast("退回成功");
                                                returnOrderList();
                                                break;
                                            case 1:
                                                showToast(netReturnBean.getCodemsg());
                                                break;
                                        }
                                    }
                                });

                        break;
                }

            }
        });

        // Opens the keyboard once init is done; onSupportInvisible hides it again.
        showSoftInput(rootView);
    }

    /**
     * Passed to newInstance and stored in the arguments; each value picks one branch in the
     * switches of init and the success callbacks, and APPEAR_LOC only gets an action label.
     */
    public enum TYPE {
        HANGUP,     //挂单
        DELETE,     //删除
        CLOSE,      //关闭
        APPEAR,     //上报
        APPEAR_LOC,
        REPORT_CLOSE,   //上报订单关闭
        ARRAIGNMENT,    //提审
        ARRAIGNMENT_TASK,   //提审
        TASK_STOP,  //暂停任务
        TASK_CLOSE, //关闭任务
        ORDER_BACK //退回订单
    }

}
