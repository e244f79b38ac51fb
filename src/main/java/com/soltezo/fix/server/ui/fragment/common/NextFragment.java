/*
 * Shows a result screen after an order, task, visitor or approval action and routes the user on
 * from it. newInstance packs a TYPE and a NextBean into the fragment arguments. init reads them
 * back, fills three text lines from the bean, and sets the headline, tip and up to three buttons
 * for that type. Button clicks and the back key then switch on the same type to return to a list
 * or workbench screen, or to open a deal screen. The choice between inspection and normal mode
 * comes from an order type of 4.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.work_bench.report_order.order.OrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;

public class NextFragment extends BaseNormalFragment {
    /**
     * Argument keys carry the class name as a prefix; newInstance writes both and init reads them
     * back, so the two must stay in sync.
     */
    private static final String KEY_BEAN = "NextFragment_KEY_BEAN";
    private static final String KEY_TYPE = "NextFragment_KEY_TYPE";

    @BindView(R.id.f_next_img)
    ImageView imageView;

    @BindView(R.id.f_next_order_stats)
    TextView orderStats;

    @BindView(R.id.f_next_order_t1)
    TextView text1;
    @BindView(R.id.f_next_order_t2)
    TextView text2;
    @BindView(R.id.f_next_order_t3)
    TextView text3;

    @BindView(R.id.f_next_order_tip)
    TextView tip;

    /**
     * button1 is shown for every type; init hides button2 and button3 for types that need fewer
     * actions, and the click handlers rely on the labels set there.
     */
    @BindView(R.id.f_next_order_b1)
    TextView button1;
    @BindView(R.id.f_next_order_b2)
    TextView button2;
    @BindView(R.id.f_next_order_b3)
    TextView button3;

    /**
     * Read from the arguments in init and used by every click handler; if the caller passed null,
     * init leaves the three text lines as the layout defines them.
     */
    private NextBean nextBean;

    /**
     * Chosen by the caller of newInstance; every switch in this class branches on it, so it must
     * be non-null before init runs.
     */
    private TYPE type;

    /**
     * Both values travel as Serializable in the argument bundle, so NextBean must implement
     * Serializable for the bundle to hold it.
     */
    public static NextFragment newInstance(TYPE type, NextBean nextBean) {
        NextFragment fragment = new NextFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, nextBean);
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.f_next_order_b1, R.id.f_next_order_b2, R.id.f_next_order_b3})
    public void onClick(View v) {
        // Routes each of the three bound buttons to its handler; the handlers, not this method,
        // decide by type what the press means.
        switch (v.getId()) {

            case R.id.f_next_order_b1:
                b1OnClick();
                break;
            case R.id.f_next_order_b2:
                b2OnClick();
                break;
            case R.id.f_next_order_b3:
                b3OnClick();
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_next;
    }

    /**
     * Reads the arguments first, then fills the text, then configures by type; getArguments() must
     * be non-null, so the fragment has to be built through newInstance or given equivalent
     * arguments.
     */
    @Override
    protected void init() {
        // With the toolbar's left control hidden, leaving this screen goes through the buttons or
        // onBackPressedSupport.
        mToolbar.setLeftVisible(false);
        mToolbar.setTitle("处理成功");
        nextBean = (NextBean) getArguments().getSerializable(KEY_BEAN);
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);

        if (nextBean != null) {
            // Null or empty texts are skipped, keeping whatever text the layout already shows.
            if (!TextUtils.isEmpty(nextBean.getT1())) {
                text1.setText(nextBean.getT1());
            }
            if (!TextUtils.isEmpty(nextBean.getT2())) {
                text2.setText(nextBean.getT2());
            }
            if (!TextUtils.isEmpty(nextBean.getT3())) {
                text3.setText(nextBean.getT3());
            }
        }


        // For each type this sets the headline and tip and labels the buttons; a button left
        // without a label here is hidden. Example: SELF keeps all three buttons as continue,
        // repair now and back to list, while SELF_FINFISH shows only repair now and back to list.
        switch (type) {
            case FINISH:
                orderStats.setText("派单成功");
                tip.setText("没有待处理订单了，休息一下");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case TASKFINISH:
                orderStats.setText("操作成功");
                tip.setText("没有待处理任务了，休息一下");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case SELF:
                orderStats.setText("派单成功");
                tip.setText("是否继续处理下个订单？");
                button1.setText("继续处理");
                button2.setText("立即维修");
                button3.setText("返回列表");
                break;
            case SELF_FINFISH:
                orderStats.setText("派单成功");
                tip.setText("没有待处理订单了，休息一下");
                button1.setText("立即维修");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            // ASSIGN and TRANSFER share one button layout and differ only in the headline text.
            case ASSIGN:
                orderStats.setText("派单成功");
                tip.setText("是否继续处理下个订单？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case TRANSFER:
                orderStats.setText("转单成功");
                tip.setText("是否继续处理下个订单？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            // TASKREMOTE is the only task type with three buttons; its service-complete button
            // opens the task deal screen for the current order in b2OnClick.
            case TASKREMOTE:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个任务？");
                button1.setText("继续处理");
                button2.setText("服务完成");
                button3.setText("返回列表");
                break;
            case TASKREMOTE_FINISH:
                orderStats.setText("操作成功");
                tip.setText("没有待处理任务了，休息一下");
                button1.setText("返回列表");
                button2.setText("服务完成");
                button3.setVisibility(View.GONE);
                break;
            case TASKREMOTE_INSPECTION:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个任务？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case TASKREMOTE_INSPECTION_FINISH:
                orderStats.setText("操作成功");
                tip.setText("没有待处理任务了，休息一下");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case TASKSEND:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个任务？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case TASKVISIT:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个任务？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case TASKTRANSFER:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个任务？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            // Like SELF, three buttons: button1 continues with the dispose_next item, while
            // button2 works on the order just grabbed.
            case GRAB:
                orderStats.setText("接单成功");
                tip.setText("是否继续接单？");
                button1.setText("继续接单");
                button2.setText("立即维修");
                button3.setText("返回列表");
                break;
            case GRAB_FINISH:
                orderStats.setText("接单成功");
                tip.setText("没有待处理订单了，休息一下");
                button1.setText("立即维修");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case OREDER_END:
                orderStats.setText("代客确认成功");
                tip.setText("点击返回列表按钮返回该订单列表");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case TASK_END:
                orderStats.setText("任务服务完成");
                tip.setText("点击返回列表按钮返回该任务列表");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case INSPECTION_END:
                orderStats.setText("订单服务完成");
                tip.setText("点击返回列表按钮返回巡检订单列表");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case VISITER_RELEASE_IN:
                orderStats.setText("放行成功");
                tip.setText("是否继续处理下个访问？");
                button1.setText("继续处理");
                button2.setText("返回工作台");
                button3.setVisibility(View.GONE);
                break;
            case VISITER_RELEASE_OUT:
                orderStats.setText("结束成功");
                tip.setText("是否继续处理下个访问？");
                button1.setText("继续处理");
                button2.setText("返回工作台");
                button3.setVisibility(View.GONE);
                break;
            // The tip is set to an empty string, and only the return button remains.
            case ASSIGN_FOR_ENGINNER:
                orderStats.setText("派单成功");
                tip.setText("");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            // The three approval actions fall through to one layout; their _FINISH counterparts
            // below clear the tip and drop the continue button.
            case CHECK_ORDER_PASS:
            case CHECK_ORDER_REFUSE:
            case CHECK_ORDER_CREAT:
                orderStats.setText("操作成功");
                tip.setText("是否继续处理下个订单？");
                button1.setText("继续处理");
                button2.setText("返回列表");
                button3.setVisibility(View.GONE);
                break;
            case CHECK_ORDER_PASS_FINISH:
            case CHECK_ORDER_REFUSE_FINISH:
            case CHECK_ORDER_CREAT_FINISH:
                orderStats.setText("操作成功");
                tip.setText("");
                button1.setText("返回列表");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Every TYPE constant appears in this switch, since button1 exists for every type.
     * Continue-style types open a deal screen for an item in nextBean, and finish-style types
     * return to a list.
     */
    private void b1OnClick() {
        switch (type) {
            case FINISH:
            case OREDER_END:
            case INSPECTION_END:
            case ASSIGN_FOR_ENGINNER:
                returnOrderList();
                break;
            case TASKFINISH:
            case TASKREMOTE_FINISH:
            case TASKREMOTE_INSPECTION_FINISH:
            case TASK_END:
                returnTaskList();
                break;
            case SELF:
            case ASSIGN:
            case TRANSFER:
                // dispose_next's order type is a String compared with "4". For example, "4" opens
                // the server order deal screen in DEAL_INSPECTION_ORDER mode, while any other
                // value or null uses DEAL_ORDER.
                if (nextBean.getDispose_next().getOrder_type() != null && !TextUtils.isEmpty(nextBean.getDispose_next().getOrder_type()) && "4".equals(nextBean.getDispose_next().getOrder_type()))
                    startWithPop(ServerOrderDealFragment.newInstance(nextBean, Constants.OrderFragmentType.DEAL_INSPECTION_ORDER));
                else
                    startWithPop(ServerOrderDealFragment.newInstance(nextBean, Constants.OrderFragmentType.DEAL_ORDER));
                break;
            case SELF_FINFISH:
                // Unlike the continue cases, this reads the current order from
                // getOrderDetailBean(), whose order type is an int. A value of 4 selects
                // DEAL_INSPECTION_TASK; any other value, or a missing order, selects DEAL_TASK.
                if (nextBean.getOrderDetailBean().getOrder() != null && nextBean.getOrderDetailBean().getOrder().getOrder_type() == 4)
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));

                break;
            case TASKREMOTE:
            case TASKREMOTE_INSPECTION:
            case TASKSEND:
            case TASKVISIT:
            case TASKTRANSFER:
                // 用下一条任务的ID和公司ID填充
                nextBean.setOrder_task_id(nextBean.getDispose_next().getId());
                // The same nextBean instance is passed to TaskOrderDealFragment right after, so it
                // carries the next task's id and company id in place of the ones it held before.
                nextBean.setOrder_task_company_id(nextBean.getDispose_next().getCompany_id());
                if (nextBean.getDispose_next().getOrder_type() != null && !TextUtils.isEmpty(nextBean.getDispose_next().getOrder_type()) && "4".equals(nextBean.getDispose_next().getOrder_type()))
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));
                break;
            case GRAB:
                // Each link is checked for null before the order type is read; "4" selects
                // DEAL_INSPECTION_GRAB_ORDER, and anything else, including a null bean or next
                // item, selects DEAL_GRAB.
                if (nextBean != null && nextBean.getDispose_next() != null && nextBean.getDispose_next().getOrder_type() != null && !TextUtils.isEmpty(nextBean.getDispose_next().getOrder_type()) && "4".equals(nextBean.getDispose_next().getOrder_type()))
                    startWithPop(ServerOrderDealFragment.newInstance(nextBean, Constants.OrderFragmentType.DEAL_INSPECTION_GRAB_ORDER));
                else
                    startWithPop(ServerOrderDealFragment.newInstance(nextBean, Constants.OrderFragmentType.DEAL_GRAB));
                break;
            case GRAB_FINISH:
                // There is no next item, so the just-grabbed order held in nextBean decides between
                // inspection and normal task handling.
                if (nextBean != null && nextBean.getOrderDetailBean() != null && nextBean.getOrderDetailBean().getOrder() != null && nextBean.getOrderDetailBean().getOrder().getOrder_type() == 4)
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));
                break;
            case VISITER_RELEASE_IN:
                // Both visitor types reopen the scan screen in VISITOR mode to handle the next
                // visit.
                returnScanFragment(ScanFragment.TYPE.VISITOR);
                break;
            case VISITER_RELEASE_OUT:
                returnScanFragment(ScanFragment.TYPE.VISITOR);
                break;
            case CHECK_ORDER_PASS:
            case CHECK_ORDER_REFUSE:
            case CHECK_ORDER_CREAT:
                // Without a next item there is nothing to open, so the click does nothing and this
                // screen stays.
                if (nextBean == null || nextBean.getDispose_next() == null)
                    return;
                // Approval types open OrderDealFragment in DEAL_CHECK mode, not the server or task
                // deal screens used by the other flows.
                startWithPop(OrderDealFragment.newInstance(nextBean, Constants.OrderFragmentType.DEAL_CHECK));
                break;
            case CHECK_ORDER_PASS_FINISH:
            case CHECK_ORDER_REFUSE_FINISH:
            case CHECK_ORDER_CREAT_FINISH:
                returnCheckOrderList();
                break;
        }
    }

    /**
     * Only types that keep button2 visible in init appear here, and each case matches the label
     * set there: repair now, back to list, service complete or back to workbench.
     */
    private void b2OnClick() {
        switch (type) {
            case SELF:
                // SELF's repair-now button works on the order just handled, read from
                // getOrderDetailBean(), not on dispose_next.
                if (nextBean.getOrderDetailBean().getOrder() != null && nextBean.getOrderDetailBean().getOrder().getOrder_type() == 4)
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));
                break;
            case SELF_FINFISH:
                returnOrderList();
                break;
            case ASSIGN:
            case TRANSFER:
                returnOrderList();
                break;
            case TASKREMOTE:
            case TASKREMOTE_FINISH:
                // The test is written the other way round, but the mapping is the one used
                // elsewhere: an order type of 4 gives DEAL_INSPECTION_TASK, and any other value
                // gives DEAL_TASK.
                if (nextBean.getOrderDetailBean().getOrder().getOrder_type() != 4)
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                break;
            case TASKREMOTE_INSPECTION:
            case TASKSEND:
            case TASKVISIT:
            case TASKTRANSFER:
                returnTaskList();
                break;
            case GRAB:
                if (nextBean.getOrderDetailBean().getOrder() != null && nextBean.getOrderDetailBean().getOrder().getOrder_type() == 4)
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_INSPECTION_TASK));
                else
                    startWithPop(TaskOrderDealFragment.newInstance(nextBean, true, Constants.OrderFragmentType.DEAL_TASK));
                break;
            case GRAB_FINISH:
                returnOrderList();
                break;
            case VISITER_RELEASE_IN:
                // Both visitor types go back to the main screen, matching the back-to-workbench
                // label.
                returnMainFragment();
                break;
            case VISITER_RELEASE_OUT:
                returnMainFragment();
                break;
            case CHECK_ORDER_PASS:
            case CHECK_ORDER_REFUSE:
            case CHECK_ORDER_CREAT:
                // Approval types return to the approval list, not the order or task list.
                returnCheckOrderList();
                break;
        }
    }

    /**
     * Only SELF, GRAB and TASKREMOTE leave button3 visible in init, and each is handled here: the
     * first two return to the order list, TASKREMOTE to the task list.
     */
    private void b3OnClick() {
        switch (type) {
            case SELF:
            case GRAB:
                returnOrderList();
                break;
            case TASKREMOTE:
                returnTaskList();
                break;
        }
    }


    /**
     * Order-flow types return to the order list and task-flow types to the task list; the other
     * types, such as the visitor, approval and *_END ones, trigger no navigation here. Returning
     * true in every case reports the back press as consumed.
     */
    @Override
    public boolean onBackPressedSupport() {
        switch (type) {
            case FINISH:
            case SELF:
            case SELF_FINFISH:
            case ASSIGN:
            case TRANSFER:
            case GRAB:
            case GRAB_FINISH:
                returnOrderList();
                break;
            case TASKFINISH:
            case TASKREMOTE:
            case TASKREMOTE_FINISH:
            case TASKREMOTE_INSPECTION:
            case TASKREMOTE_INSPECTION_FINISH:
            case TASKSEND:
            case TASKVISIT:
            case TASKTRANSFER:
                returnTaskList();
                break;
        }
        return true;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }


    /**
     * Selects both the result layout and the button actions. None of the constants ending in
     * FINISH or FINFISH shows a continue button. The *_END types and ASSIGN_FOR_ENGINNER likewise
     * offer only a return to a list.
     */
    public enum TYPE {
        FINISH,
        SELF,
        ASSIGN,
        TRANSFER,
        SELF_FINFISH,
        GRAB,
        GRAB_FINISH,
        TASKREMOTE,
        TASKSEND,
        TASKVISIT,
        TASKTRANSFER,
        TASKFINISH,
        TASKREMOTE_FINISH,
        TASKREMOTE_INSPECTION,
        TASKREMOTE_INSPECTION_FINISH,
        OREDER_END,
        TASK_END,
        INSPECTION_END,
        VISITER_RELEASE_IN,
        VISITER_RELEASE_OUT,
        ASSIGN_FOR_ENGINNER,
        CHECK_ORDER_PASS,//订单审批
        CHECK_ORDER_PASS_FINISH,
        CHECK_ORDER_REFUSE,
        CHECK_ORDER_REFUSE_FINISH,
        CHECK_ORDER_CREAT,
        CHECK_ORDER_CREAT_FINISH
    }

}
