/*
 * Shows a collapsible calendar in week mode and requests calendar orders for the current user and
 * company over a fixed time window. The request runs once on init and again on each tap of t1.
 * ButterKnife binds the calendar and t1 through TextFragment_ViewBinding. An Rx subscriber passes
 * loading starts and errors back to the fragment.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.CalendarListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.calendar.CollapseCalendarView;
import com.soltezo.fix.server.ui.view.calendar.manager.CalendarManager;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscriber;

public class TextFragment extends BaseNormalFragment {

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.calendar)
    CollapseCalendarView calendarView;

    @BindView(R.id.t1)
    TextView t1;

    public static TextFragment newInstance() {
        Bundle args = new Bundle();

        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void OverallMessage(OverallMessageBean msg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.test;
    }

    @Override
    protected void init() {

        // Starts in week view with today selected; the navigable range runs from the same month
        // and day in year 100 up to 100 years after today.
        CalendarManager calendarManager = new CalendarManager(LocalDate.now(),
                CalendarManager.State.WEEK,  LocalDate.now().withYear(100),
                LocalDate.now().plusYears(100));

        calendarView.init(calendarManager);
        calendarView.showChinaDay(false);


        // Fetches once now; every later tap of t1 repeats the same request.
        getData();
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });


    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        String user_id = UserUtils.getUserId(_mActivity);

        String company_id = UserUtils.getCompanyId(_mActivity);
        map.put("user_id", user_id);
        map.put("company_id", company_id);

        // Both fixed times are parsed in the device's default time zone and converted from
        // milliseconds to seconds; for example, 1700000000123 ms becomes "1700000000". If the
        // first parse fails, neither key is added; if only the second fails, only end_time is
        // missing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = simpleDateFormat.parse("2021-01-10 00:00:00");
            map.put("start_time", date1.getTime() / 1000 + "");

            Date date2 = simpleDateFormat.parse("2021-01-16 00:00:00");
            map.put("end_time", date2.getTime() / 1000 + "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The subscriber forwards the start and the errors to the fragment's own handlers.
        Observable<NetReturnBean> observable = Loader.GET("TODO_CALENDARORDER", map);
        observable.subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                TextFragment.this.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                TextFragment.this.onError(e);
            }

            @Override
            public void onNext(NetReturnBean roleBaseReturnBean) {
                // Type 0 carries JSON that is parsed into CalendarListBean, and type 1 passes the
                // server code and message to onError; any other type is ignored.
                switch (roleBaseReturnBean.getType()) {
                    case 0:

                        CalendarListBean bean = JSONObject.parseObject(roleBaseReturnBean.getJson(), CalendarListBean.class);


                        break;
                    case 1:
                        TextFragment.this.onError(roleBaseReturnBean.getCode(), roleBaseReturnBean.getCodemsg());
                        break;
                }
            }
        });


    }

}
