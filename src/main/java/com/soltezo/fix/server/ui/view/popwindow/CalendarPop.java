/*
 * Shows a week-strip calendar in a fixed-height popup above an anchor view, loads per-day data for
 * the visible week and reports the chosen days as a comma-joined string of epoch seconds. The
 * today, this-week and next-week buttons set type and changeing, then move the calendar. The next
 * successful getData response, while changeing is still true, preselects days and clears
 * changeing. Date taps toggle day selection and report it through OnSelect. setType changes the
 * request filter and refetches the stored week, keeping the existing selections.
 */
package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.CalendarListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CalendarBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.calendar.CollapseCalendarView;
import com.soltezo.fix.server.ui.view.calendar.listener.OnDateSelect;
import com.soltezo.fix.server.ui.view.calendar.manager.CalendarManager;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import rx.Subscriber;

public class CalendarPop extends PopupWindow {


    private View baseView;
    private TextView today;//今天
    private TextView week;//本周
    private TextView nextWeek;//下周
    private CollapseCalendarView calendarView;
    private ImageView back;
    private Context context;
    private OnSelect onSelect;
    private BaseFragment baseFragment;
    /**
     * Request filter code sent as the "type" parameter; it stays empty, so no "type" is sent,
     * until the constructor or setType maps a known index (0 to 4) to a code.
     */
    private String fragmentType = "";
    /**
     * Range of the last week reported by onWeekChange; setType refetches only once locStart has
     * been set.
     */
    private LocalDate locStart = null;
    private LocalDate locEnd = null;
    private int type = -1;//按钮状态  -1为不值不处理 0今天 1本周 2下周
    /**
     * True from a button press (or showPopupWindow) until the next successful getData response
     * applies the preselection for type; while true, date and week callbacks leave the button
     * highlight alone.
     */
    private boolean changeing = false;//日历状态

    public CalendarPop(Context context, OnSelect onSelect, BaseFragment baseFragment, int type) {
        this.context = context;
        this.onSelect = onSelect;
        this.baseFragment = baseFragment;
        // Indexes outside 0..4 leave fragmentType unchanged, so getData then omits the "type"
        // parameter.
        switch (type) {
            case 0:
                fragmentType = "12";
                break;
            case 1:
                fragmentType = "21";
                break;
            case 2:
                fragmentType = "22";
                break;
            case 3:
                fragmentType = "31";
                break;
            case 4:
                fragmentType = "11";
                break;
        }
        init();
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        baseView = inflater.inflate(R.layout.p_calendar, null);
        today = baseView.findViewById(R.id.today);
        week = baseView.findViewById(R.id.week);
        nextWeek = baseView.findViewById(R.id.week_next);
        calendarView = baseView.findViewById(R.id.calendar);
        back = baseView.findViewById(R.id.week_back);

        setContentView(baseView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // Fixed height; showPopupWindow subtracts this height to place the popup directly above
        // its anchor.
        setHeight(DpOrPxUtils.dp2px(context, 105));

        setOutsideTouchable(false);
        setAnimationStyle(R.style.popwin_anim_style);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only highlights and moves the calendar here; the actual selection of today
                // happens when the next getData response arrives with changeing still true.
                type = 0;
                changeing = true;

                today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue));
                week.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                nextWeek.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                today.setTextColor(context.getResources().getColor(R.color.white));
                week.setTextColor(context.getResources().getColor(R.color.blue));
                nextWeek.setTextColor(context.getResources().getColor(R.color.blue));

                calendarView.changeDate(LocalDate.now().toString());


            }
        });

        week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to today's week like the today button; type 1 makes the next response
                // select every returned day instead of only today.
                type = 1;
                changeing = true;

                today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                week.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue));
                nextWeek.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                today.setTextColor(context.getResources().getColor(R.color.blue));
                week.setTextColor(context.getResources().getColor(R.color.white));
                nextWeek.setTextColor(context.getResources().getColor(R.color.blue));

                calendarView.changeDate(LocalDate.now().toString());


            }
        });

        nextWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                changeing = true;

                today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                week.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
                nextWeek.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue));

                today.setTextColor(context.getResources().getColor(R.color.blue));
                week.setTextColor(context.getResources().getColor(R.color.blue));
                nextWeek.setTextColor(context.getResources().getColor(R.color.white));

                // Targets the same weekday one week ahead, so the calendar lands on next week.
                calendarView.changeDate(LocalDate.now().plusWeeks(1).toString());

            }
        });

        calendarView.setDateSelectListener(new OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate localDate) {
                // A tap made without a preceding button press clears the button highlight, since
                // the selection no longer matches a preset.
                if (!changeing) {
                    setw();//页面回复原状
                }

                List<CalendarBean> beans = calendarView.getCalendarListBean();
                if (beans != null && beans.size() > 0) {
                    for (CalendarBean calendarBean : beans) {
                        // Toggles rather than sets, so a second tap on the same day unselects it;
                        // days are matched by their yyyy-MM-dd string.
                        if (calendarBean.getDatetime().equals(localDate.toString())) {
                            calendarBean.setSelect(!calendarBean.isSelect());
                        }
                    }
                }

                if (onSelect != null) {
                    List<CalendarBean> beans2 = calendarView.getCalendarListBean();
                    String datetimes = "";
                    // With loaded days the result is every selected timestamp joined by commas,
                    // e.g. 100 and 200 give "100,200," trimmed to "100,200". With no loaded days
                    // it is the tapped date's local midnight in seconds, milliseconds divided by
                    // 1000 with truncation.
                    if (beans != null && beans.size() > 0) {
                        for (CalendarBean calendarBean : beans2) {
                            if (calendarBean.isSelect()) {
                                datetimes += calendarBean.getTimestamp() + ",";
                            }
                        }
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            datetimes += format.parse(localDate.toString() + " 00:00:00").getTime() / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(datetimes) && datetimes.endsWith(",")) {
                        datetimes = datetimes.substring(0, datetimes.length() - 1);
                    }
                    // The listener is not called when nothing is selected, so unselecting the last
                    // day sends no empty report.
                    if (!TextUtils.isEmpty(datetimes)) {
                        onSelect.onSelect(datetimes, localDate, beans2);
                    }
                }

                // Redraws the strip so the toggled selection flags show.
                calendarView.populateLayout();
                Logutils.e("333///" + localDate.toString());
            }

            @Override
            public void onWeekChange(LocalDate locStart, LocalDate locEnd) {

                // Stored so setType can refetch this same range later.
                CalendarPop.this.locStart = locStart;
                CalendarPop.this.locEnd = locEnd;

                if (!changeing) {
                    setw();//页面回复原状
                }

                //请求一个段时间
                getData(locStart.toString(), locEnd.toString(), false);

            }

            @Override
            public void onCalendarFinish() {
                //返回被点击的数据
                List<CalendarBean> beans = calendarView.getCalendarListBean();
                // Same join as onDateSelected, with a null date and no midnight fallback; nothing
                // is reported when no day is selected.
                if (CalendarPop.this.onSelect != null) {
                    String datetimes = "";
                    List<CalendarBean> beans2 = calendarView.getCalendarListBean();
                    if (beans != null && beans.size() > 0) {
                        for (CalendarBean calendarBean : beans2) {
                            if (calendarBean.isSelect()) {
                                datetimes += calendarBean.getTimestamp() + ",";
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(datetimes) && datetimes.endsWith(",")) {
                        datetimes = datetimes.substring(0, datetimes.length() - 1);
                    }
                    if (!TextUtils.isEmpty(datetimes)) {
                        CalendarPop.this.onSelect.onSelect(datetimes, null, beans2);
                    }

                }
            }
        });
        // Starts on today in week mode; the allowed range runs from today's month and day in year
        // 100 to 100 years ahead.
        CalendarManager manager = new CalendarManager(LocalDate.now(), CalendarManager.State.WEEK, LocalDate.now().withYear(100), LocalDate.now().plusYears(100));
        calendarView.init(manager);
        calendarView.showChinaDay(false);

    }


    /**
     * Returns all three preset buttons to the unselected style (blue-outline background, blue
     * text).
     */
    private void setw() {
        today.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
        week.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
        nextWeek.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_blue2));
        today.setTextColor(context.getResources().getColor(R.color.blue));
        week.setTextColor(context.getResources().getColor(R.color.blue));
        nextWeek.setTextColor(context.getResources().getColor(R.color.blue));
    }

    public void setType(int type) {
        switch (type) {
            case 0:
                fragmentType = "12";
                break;
            case 1:
                fragmentType = "21";
                break;
            case 2:
                fragmentType = "22";
                break;
            case 3:
                fragmentType = "31";
                break;
            case 4:
                fragmentType = "11";
                break;
        }
        Logutils.e("***///" + fragmentType);
        // Refetches only after a week has been shown, passing change=true so current selections
        // carry into the refiltered data.
        if (locStart != null) {
            getData(locStart.toString(), locEnd.toString(), true);
        }
    }

    private void getData(String start_date, String end_date, boolean change) {

        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", UserUtils.getUserId(context));
        maps.put("company_id", UserUtils.getCompanyId(context));
        if (!TextUtils.isEmpty(fragmentType)) {
            maps.put("type", fragmentType);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Each yyyy-MM-dd date becomes local midnight in seconds; if a parse throws, the key
            // not yet written is left out of the request.
            maps.put("start_time", "" + format.parse(start_date + " 00:00:00").getTime() / 1000);
            maps.put("end_time", "" + format.parse(end_date + " 00:00:00").getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Loader.GET("TODO_CALENDARORDER", maps).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Each loading shown here is closed either in onError or at the end of onNext.
                baseFragment.showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                baseFragment.stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                // Only a type of 0 is applied to the calendar; other results just stop the loading
                // indicator.
                if (netReturnBean.getType() == 0) {
                    CalendarListBean bean = JSONObject.parseObject(netReturnBean.getJson(), CalendarListBean.class);
                    // Runs once per button press, because changeing is cleared here. Type 0
                    // selects only the day equal to the calendar's today, types 1 and 2 select
                    // every returned day, and -1 selects nothing.
                    if (changeing) {
                        changeing = false;
                        for (CalendarBean calendarBean : bean.getList()) {   //控制选中性
                            switch (type) {
                                case 0:
                                    if (calendarBean.getDatetime().equals(calendarView.getManager().getToday().toString())) {
                                        calendarBean.setSelect(true);
                                    }
                                    break;
                                case 1:
                                case 2:
                                    calendarBean.setSelect(true);
                                    break;
                            }
                        }
                    }

                    // Carries selections over only by position: item i keeps the old flag when
                    // both lists hold the same date at index i.
                    if (change) {//有数据的切换
                        List<CalendarBean> olbBeans = calendarView.getCalendarListBean();

                        if (olbBeans != null && olbBeans.size() > 0) {
                            for (int i = 0; i < olbBeans.size(); i++) {
                                if (olbBeans.get(i).getDatetime().equals(bean.getList().get(i).getDatetime())) {
                                    bean.getList().get(i).setSelect(olbBeans.get(i).isSelect());
                                }
                            }
                        }
                    }
                    calendarView.setCalendarList(bean.getList());
                }
                baseFragment.stopLoading();
            }
        });

    }

    public void showPopupWindow(View parent) {

        type = 0;
        changeing = true;
        if (!this.isShowing()) {
            int[] location = new int[2];//获取点击按钮的坐标
            parent.getLocationOnScreen(location);
            // Places the popup's top edge one popup height above the anchor's top; e.g. anchor y
            // 800 with height 315 px gives y 485. A second call while showing dismisses instead.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - this.getHeight());
        } else {
            this.dismiss();
        }
    }


    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }

    /**
     * The string holds comma-separated epoch seconds of the selected days; localDate is null when
     * the report comes from onCalendarFinish.
     */
    public interface OnSelect {
        void onSelect(String shijianchuo, LocalDate localDate, List<CalendarBean> list);
    }


}
