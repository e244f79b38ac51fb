/*
 * Lets the user pick a visit day and a time slot for an order task, then submits both to the
 * server. initData reads the order bean from the arguments and fills a left list of days and a
 * right list of slots for the chosen day. It keeps the two current choices in timeBeanLift and
 * timeBeanRight. The toolbar action shows a confirmation dialog, and its confirm button calls
 * visit, which posts the choice through OrderTaskLoader and then returns to the task list on
 * success.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectTimeLeftAdapter;
import com.soltezo.fix.server.adapter.SelectTimeRightAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseRefreshListSelectFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.TimeBean;
import com.soltezo.fix.server.net.loder.OrderTaskLoader;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SelectTimeFragment extends BaseRefreshListSelectFragment {

    private static final String KEY = "SelectTimeFragment_KEY";
    private static final String KEY_BEAN = "SelectTimeFragment_KEY_BEAN";

    private OrderDetailBean orderDetailBean;

    private TimeBean timeBeanLift;
    private TimeBean timeBeanRight;

    private SelectTimeLeftAdapter selectTimeLeftAdapter;
    private SelectTimeRightAdapter selectTimeRightAdapter;

    /**
     * Stores the order under KEY_BEAN; initData reads it back with the same key, so both must stay
     * in step.
     */
    public static SelectTimeFragment newInstance(OrderDetailBean orderDetailBean) {
        SelectTimeFragment selectTimeFragment = new SelectTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        selectTimeFragment.setArguments(args);
        return selectTimeFragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void initData() {
        mToolbar.setTitle("预约上门时间");
        mToolbar.setActionTextColor(R.color.blue);
        mToolbar.addAction(new TitleToolbar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                // Both a day and a slot are required; because a day is preselected below, in
                // practice this waits for the user to tap a slot.
                if (timeBeanLift!=null && timeBeanRight!=null){
                    MessageDialog.Builder mBuilder = new MessageDialog.Builder(_mActivity);
                    View dv_view= LayoutInflater.from(_mActivity).inflate(R.layout.dv_select_time,null);
                    TextView data=(TextView)dv_view.findViewById(R.id.data);
                    TextView time=(TextView)dv_view.findViewById(R.id.time);
                    data.setText(timeBeanLift.getDialogShow());
                    time.setText(timeBeanRight.getListShow());
                    // The left button only dismisses so the user can choose again; the right
                    // button submits the two current selections.
                    mBuilder
                            .customView(dv_view)
                            .title("您的预约")
                            .leftText("重新预约")
                            .rightText("确认")
                            .callback(new MessageDialog.ButtonCallback() {
                                @Override
                                public void onLeft(MessageDialog dialog, View view) {
                                    super.onLeft(dialog, view);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRight(MessageDialog dialog, View view) {
                                    super.onRight(dialog, view);
                                    visit(timeBeanLift,timeBeanRight);
                                }
                            });
                    baseDialog = mBuilder.build();
                    baseDialog.show();
                }else {
                    showToast("请选择预约上门时间");
                }

            }
        });
        orderDetailBean = (OrderDetailBean) getArguments().get(KEY_BEAN);

        // The first day starts checked and selected, while the slot stays null until a tap on the
        // right list.
        List<TimeBean> timeList = TimeUtils.getTimeList();
        if (timeList != null && timeList.size() > 0) {
            timeList.get(0).setCheck(true);
            timeBeanLift = timeList.get(0);
            timeBeanRight=null;
        }

        selectTimeLeftAdapter=new SelectTimeLeftAdapter(_mActivity,timeList);
        setLeftAdapter(selectTimeLeftAdapter);

        // The slot list starts from the first day using the today variant, matching the position-0
        // branch of the left click handler.
        TimeBean timeBean=(TimeBean) selectTimeLeftAdapter.getItemBean(0);
        selectTimeRightAdapter = new SelectTimeRightAdapter(_mActivity, TimeUtils.getTodayTimeList(timeBean.getTime()));
        setRightAdapter(selectTimeRightAdapter);



        mLeftRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mRightRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        // Both lists are fixed and built locally, so pull-to-refresh and load-more are turned off,
        // which leaves the four refresh hooks at the end empty.
        leftLoadMoreEnabled(false);
        leftRefreshEnabled(false);
        rightLoadMoreEnabled(false);
        rightRefreshEnabled(false);

        selectTimeLeftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List list) {
                // Changing the day clears the slot, since the right list is replaced and an
                // earlier slot would not belong to the new day.
                timeBeanLift = (TimeBean) object;
                timeBeanRight=null;
                selectTimeLeftAdapter.setList(setCheck(list, position));
                // Only position 0 uses the today list; every other day gets the general slot list
                // built from that day's time.
                if (position==0){
                    selectTimeRightAdapter.setList(TimeUtils.getTodayTimeList(timeBeanLift.getTime()));
                }else {
                    selectTimeRightAdapter.setList(TimeUtils.getTimeList(timeBeanLift.getTime()));
                }
            }
        });

        selectTimeRightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, Object object, List list) {
                timeBeanRight = (TimeBean) object;
                selectTimeRightAdapter.setList(setCheck(list, postion));
            }
        });

    }

    /**
     * The parameters hold the picked day and slot, and the order id goes into the call itself
     * rather than the map.
     */
    private void visit(final TimeBean timeBeanLift, final TimeBean timeBeanRight){
        Map<String,String> params=new HashMap<>();
        params.put("user_id",UserUtils.getUserId(_mActivity));
        params.put("user_name",UserUtils.getUserName(_mActivity));
        params.put("company_id",orderDetailBean.getCompanyId());
        params.put("order_task_id",orderDetailBean.getOrder_task().getId());
        // getTime is parsed as a long and divided by 1000 with integer division, so "1234567" is
        // sent as "1234".
        params.put("visit_day_timestamp",String.valueOf(Long.valueOf(timeBeanLift.getTime())/1000));
        params.put("visit_time_interval",timeBeanRight.getListShow());


        OrderTaskLoader.orderTaskDealVisit(orderDetailBean.getOrder().getId(),params).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                SelectTimeFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Type 0 records an analytics event, parses the JSON payload and moves on; type 1
                // shows the server message; any other type is ignored.
                switch (netReturnBean.getType()){
                    case 0:   //成功
                        AnalyticsUtils.onEvent(_mActivity,"app_1027");
                        NextBean nextBean = JSONObject.parseObject(netReturnBean.getJson(), NextBean.class);
                        next(nextBean);
                        break;
                    case 1: //错误
                        showErrorTip(netReturnBean.getCodemsg());
                        break;
                }
            }
        });
    }

    /**
     * The parsed bean is not used; success always leads straight back to the task list.
     */
    private void next(NextBean nextBean) {
        returnTaskList();
    }

    /**
     * Makes the list single-choice in place: every item is unchecked, then only the item at
     * position is checked, and the same list object is returned for setList.
     */
    private List<TimeBean> setCheck(List<TimeBean> list, int position) {

        for (TimeBean timeBean : list) {
            timeBean.setCheck(false);
        }

        list.get(position).setCheck(true);
        return list;
    }

    @Override
    protected void onLeftRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRightRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onLeftLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected void onRightLoadMore(RefreshLayout refreshLayout) {

    }
}
