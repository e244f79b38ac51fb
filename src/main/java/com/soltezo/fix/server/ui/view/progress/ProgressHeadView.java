/*
 * Draws a four-step progress header for an order, with icons joined by dashed segments, plus a
 * service-duration label, a reminder row, an appointment line and date/time labels. Every
 * constructor runs init, which inflates the layout, caches its child views and sets the first
 * visibility of the top sections from type. The caller then passes a ProgressListBean to
 * setHeadData, which shows or hides an external head view and recolors icons and segments
 * according to the stage state. Tapping the reminder row rotates the arrow and opens a
 * RemindPopWindow, and dismissing that popup rotates the arrow back.
 */
package com.soltezo.fix.server.ui.view.progress;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ProgressListBean;
import com.soltezo.fix.server.ui.view.popwindow.RemindPopWindow;
import com.soltezo.fix.server.utils.TimeUtils;

import java.util.List;

/**
 * Compound view that inflates its layout into itself, so it can be built in code or from XML
 * attributes.
 */
public class ProgressHeadView extends LinearLayout {

    /**
     * Root returned by inflate; since the view attaches itself, every child lookup below goes
     * through this reference.
     */
    private View baseView;

    /**
     * Step icons from left to right; setHeadData swaps each between a blue and a gray drawable.
     */
    private ImageView img_left;
    private ImageView img_second;
    private ImageView img_third;
    private ImageView img_right;

    /**
     * The left and right pairs hold a date and a clock time, formatted from the stage's add_time
     * and finish_time.
     */
    private TextView tv_left;
    private TextView tv_year_left;
    private TextView tv_time_left;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_right;
    private TextView tv_year_right;
    private TextView tv_time_right;

    /**
     * Six dashed segments, two per gap between icons; their backgrounds are switched between blue
     * and gray drawables.
     */
    private TextView line_left;
    private TextView line_second_left;
    private TextView line_second_right;
    private TextView line_third_left;
    private TextView line_third_right;
    private TextView line_right;
    /**
     * Shows the stage's state_time text and is hidden when that text is empty.
     */
    private TextView tv_used_time;
    private LinearLayout ll_bottom;
    /**
     * Shown only for state 9, in place of the top icon row and its labels.
     */
    private TextView tv_tv_close;

    private LinearLayout ll_top;
    private LinearLayout ll_top_text;

    /**
     * Reminder row; it is clickable only after setHeadData finds a reminder count above zero.
     */
    private LinearLayout ll_remind;
    private TextView tv_remind;
    private ImageView img_arrow;

    /**
     * Kept for inflation and for building the popup in showPop.
     */
    private Context context;

    /**
     * Read only inside init, so it must be set before init runs, which the two-argument
     * constructor does.
     */
    private int type = 0;

    /**
     * Replaced with a new instance on every click of the reminder row; only the latest one is kept
     * here.
     */
    RemindPopWindow remindPopWindow;

    private TextView appointment_time;
    private TextView top;

    /**
     * Uses type 0, which keeps the top sections visible.
     */
    public ProgressHeadView(Context context) {
        super(context);

        this.context = context;
        init();
    }

    /**
     * Assigns type before init so that a value of 1 hides the top row, its text and the top label
     * from the start.
     */
    public ProgressHeadView(Context context, int type) {
        super(context);

        this.context = context;
        this.type = type;

        init();
    }

    /**
     * XML constructor; type stays 0, as in the one-argument constructor.
     */
    public ProgressHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }

    private void init() {

        // Passing this with attachToRoot true adds the inflated children straight into this
        // LinearLayout.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_repair_progress_head, this, true);

        img_left = (ImageView) baseView.findViewById(R.id.v_repair_progress_img_left);
        img_second = (ImageView) baseView.findViewById(R.id.v_repair_progress_img_second);
        img_third = (ImageView) baseView.findViewById(R.id.v_repair_progress_img_third);
        img_right = (ImageView) baseView.findViewById(R.id.v_repair_progress_img_right);

        tv_left = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_left);
        tv_year_left = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_year_left);
        tv_time_left = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_time_left);
        tv_second = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_second);
        tv_third = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_third);
        tv_right = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_right);
        tv_year_right = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_year_right);
        tv_time_right = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_time_right);

        line_left = (TextView) baseView.findViewById(R.id.v_repair_progress_line_left);
        line_second_left = (TextView) baseView.findViewById(R.id.v_repair_progress_line_second_left);
        line_second_right = (TextView) baseView.findViewById(R.id.v_repair_progress_line_second_right);
        line_third_left = (TextView) baseView.findViewById(R.id.v_repair_progress_line_third_left);
        line_third_right = (TextView) baseView.findViewById(R.id.v_repair_progress_line_third_right);
        line_right = (TextView) baseView.findViewById(R.id.v_repair_progress_line_right);

        tv_used_time = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_used_time);

        ll_bottom = (LinearLayout) baseView.findViewById(R.id.v_repair_progress_gray);
        tv_tv_close = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_close);

        ll_top = (LinearLayout) baseView.findViewById(R.id.v_repair_progress_ll_top);
        ll_top_text = (LinearLayout) baseView.findViewById(R.id.v_repair_progress_ll_top_text);

        ll_remind = (LinearLayout) baseView.findViewById(R.id.v_repair_progress_ll_remind);
        tv_remind = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_remind);
        img_arrow = (ImageView) baseView.findViewById(R.id.v_repair_progress_img_arrow);

        appointment_time = (TextView) baseView.findViewById(R.id.v_repair_progress_tv_appointment_time);
        top = (TextView) baseView.findViewById(R.id.v_repair_progress_top);

        // Any type other than 1 shows the top row, its text and the top label; both branches hide
        // the close text and show ll_bottom.
        if (type != 1) {
            ll_top.setVisibility(View.VISIBLE);
            ll_top_text.setVisibility(View.VISIBLE);
            tv_tv_close.setVisibility(View.GONE);
            top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_top.setVisibility(View.GONE);
            ll_top_text.setVisibility(View.GONE);
            tv_tv_close.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a popup from the reminder list and passes the reminder row to showPopupWindow, so it
     * must only be called once that row is laid out.
     */
    private void showPop(List<ProgressListBean.ReminderBean.ListBean> remindPopWindow_list) {
        remindPopWindow = new RemindPopWindow(context, remindPopWindow_list);
        remindPopWindow.showPopupWindow(ll_remind);

        // Set on each new popup, so the arrow is turned back whatever way the popup is closed.
        remindPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns from 180 back to 0 degrees about the arrow's center, the reverse of the
                // click rotation.
                RotateAnimation mRotate = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
                mRotate.setDuration(300);
                // Keeps the end angle after the 300 ms run; without it the arrow would jump back
                // to its drawn angle.
                mRotate.setFillAfter(true);
                img_arrow.startAnimation(mRotate);
            }
        });
    }

    /**
     * 服务时间
     *
     * @param appointment
     */
    public void setAppointment_time(String appointment) {
        // Null and "" are both treated as no appointment: the text is cleared and the view is
        // GONE, so it takes no space.
        if (!TextUtils.isEmpty(appointment)) {
            appointment_time.setText(appointment);
            appointment_time.setVisibility(View.VISIBLE);
        } else {
            appointment_time.setText("");
            appointment_time.setVisibility(View.GONE);
        }
    }

    /**
     * 初识化头部的数据
     *
     * @param headData
     * @param head
     */
    public void setHeadData(final ProgressListBean headData, View head) {

        // Without a stage the whole head view passed by the caller is hidden and none of this
        // view's children are changed.
        if (headData == null || headData.getStage() == null) {
            head.setVisibility(View.GONE);
        } else {
            head.setVisibility(View.VISIBLE);

            //服务时效
            if (TextUtils.isEmpty(headData.getStage().getState_time())) {
                tv_used_time.setVisibility(View.GONE);
            } else {
                tv_used_time.setVisibility(View.VISIBLE);
                tv_used_time.setText(headData.getStage().getState_time());
            }

            //催单
            if (headData.getReminder() != null && headData.getReminder().getCount() > 0) {
                ll_remind.setVisibility(View.VISIBLE);
                // Label is the prefix, the count and the suffix joined, e.g. a count of 3 gives
                // "已催单3次".
                tv_remind.setText("已催单" + headData.getReminder().getCount() + "次");

                // headData is final so the listener can reach it; the reminder list is read at
                // click time, not when the listener is set.
                ll_remind.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RotateAnimation mRotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                                0.5f);
                        mRotate.setDuration(300);
                        mRotate.setFillAfter(true);
                        img_arrow.startAnimation(mRotate);

                        // The popup is opened after the arrow starts turning, so both run
                        // together.
                        showPop(headData.getReminder().getList());
                    }
                });
            } else {
                ll_remind.setVisibility(View.GONE);
            }

            // Only the first appointment in the list is used; a null or empty list clears the
            // line.
            if (headData.getAppointment_list() == null || headData.getAppointment_list().size() <= 0) {
                setAppointment_time(null);
            } else {
                // The first entry must be non-null and have both a description and a time,
                // otherwise the line is cleared.
                if (headData.getAppointment_list().get(0) == null || TextUtils.isEmpty(headData.getAppointment_list().get(0).getAppointment_time_desc()) || TextUtils.isEmpty(headData.getAppointment_list().get(0).getAppointment_time())) {
                    setAppointment_time(null);
                } else {
                    // Joins description and time with a colon, e.g. "A" and "10:00" become
                    // "A:10:00".
                    setAppointment_time(headData.getAppointment_list().get(0).getAppointment_time_desc() + ":" + headData.getAppointment_list().get(0).getAppointment_time());
                }
            }

            // States 1, 3, 5 and 7 light more steps in turn, and 9 swaps the top row for the close
            // text; any other value leaves icons, lines and labels as the last call set them.
            switch (headData.getStage().getState()) {
                // Only the first icon is blue, with the two segments that follow it blue as well.
                case 1:
                    img_left.setImageResource(R.drawable.icon_progress_submitl_blue);
                    img_second.setImageResource(R.drawable.icon_progress_udealing_gray);
                    img_third.setImageResource(R.drawable.icon_progress_fixing_gray);
                    img_right.setImageResource(R.drawable.icon_progress_finish_gray);

                    line_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_right.setBackgroundResource(R.drawable.dash_line_gray);
                    line_third_left.setBackgroundResource(R.drawable.dash_line_gray);
                    line_third_right.setBackgroundResource(R.drawable.dash_line_gray);
                    line_right.setBackgroundResource(R.drawable.dash_line_gray);

                    // An empty add_time hides both left labels; otherwise the same value is
                    // formatted twice, once with a date pattern and once with an hour-minute
                    // pattern.
                    if (TextUtils.isEmpty(headData.getStage().getAdd_time())) {
                        tv_year_left.setVisibility(View.GONE);
                        tv_time_left.setVisibility(View.GONE);
                    } else {
                        tv_year_left.setVisibility(View.VISIBLE);
                        tv_time_left.setVisibility(View.VISIBLE);

                        tv_year_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "yyyy.MM.dd"));
                        tv_time_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "HH:mm"));
                    }

                    // The right-hand date and time are hidden in every state except 7.
                    tv_year_right.setVisibility(View.GONE);
                    tv_time_right.setVisibility(View.GONE);

                    // The top row is turned back on here even if init hid it because type was 1.
                    ll_top.setVisibility(View.VISIBLE);
                    ll_top_text.setVisibility(View.VISIBLE);
                    tv_tv_close.setVisibility(View.GONE);

                    break;
                // The first two icons and the four segments up to the third icon are blue.
                case 3:
                    img_left.setImageResource(R.drawable.icon_progress_submitl_blue);
                    img_second.setImageResource(R.drawable.icon_progress_udealing_blue);
                    img_third.setImageResource(R.drawable.icon_progress_fixing_gray);
                    img_right.setImageResource(R.drawable.icon_progress_finish_gray);

                    line_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_right.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_right.setBackgroundResource(R.drawable.dash_line_gray);
                    line_right.setBackgroundResource(R.drawable.dash_line_gray);

                    // Here the string "0" also hides the left labels, besides an empty or null
                    // value.
                    if (!TextUtils.isEmpty(headData.getStage().getAdd_time()) && !"0".equals(headData.getStage().getAdd_time())) {
                        tv_year_left.setVisibility(View.VISIBLE);
                        tv_time_left.setVisibility(View.VISIBLE);

                        tv_year_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "yyyy.MM.dd"));
                        tv_time_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "HH:mm"));
                    } else {
                        tv_year_left.setVisibility(View.GONE);
                        tv_time_left.setVisibility(View.GONE);
                    }

                    tv_year_right.setVisibility(View.GONE);
                    tv_time_right.setVisibility(View.GONE);

                    ll_top.setVisibility(View.VISIBLE);
                    ll_top_text.setVisibility(View.VISIBLE);
                    tv_tv_close.setVisibility(View.GONE);

                    break;
                // Three icons and all six segments are blue; only the last icon stays gray.
                case 5:
                    img_left.setImageResource(R.drawable.icon_progress_submitl_blue);
                    img_second.setImageResource(R.drawable.icon_progress_udealing_blue);
                    img_third.setImageResource(R.drawable.icon_progress_fixing_blue);
                    img_right.setImageResource(R.drawable.icon_progress_finish_gray);

                    line_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_right.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_right.setBackgroundResource(R.drawable.dash_line_blue);
                    line_right.setBackgroundResource(R.drawable.dash_line_blue);

                    if (TextUtils.isEmpty(headData.getStage().getAdd_time())) {
                        tv_year_left.setVisibility(View.GONE);
                        tv_time_left.setVisibility(View.GONE);
                    } else {
                        tv_year_left.setVisibility(View.VISIBLE);
                        tv_time_left.setVisibility(View.VISIBLE);

                        tv_year_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "yyyy.MM.dd"));
                        tv_time_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "HH:mm"));
                    }

                    tv_year_right.setVisibility(View.GONE);
                    tv_time_right.setVisibility(View.GONE);

                    ll_top.setVisibility(View.VISIBLE);
                    ll_top_text.setVisibility(View.VISIBLE);
                    tv_tv_close.setVisibility(View.GONE);

                    break;
                // Every icon and segment is blue, and the right date and time can be shown.
                case 7:
                    img_left.setImageResource(R.drawable.icon_progress_submitl_blue);
                    img_second.setImageResource(R.drawable.icon_progress_udealing_blue);
                    img_third.setImageResource(R.drawable.icon_progress_fixing_blue);
                    img_right.setImageResource(R.drawable.icon_progress_finish_blue);

                    line_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_second_right.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_left.setBackgroundResource(R.drawable.dash_line_blue);
                    line_third_right.setBackgroundResource(R.drawable.dash_line_blue);
                    line_right.setBackgroundResource(R.drawable.dash_line_blue);

                    if (TextUtils.isEmpty(headData.getStage().getAdd_time())) {
                        tv_year_left.setVisibility(View.GONE);
                        tv_time_left.setVisibility(View.GONE);
                    } else {
                        tv_year_left.setVisibility(View.VISIBLE);
                        tv_time_left.setVisibility(View.VISIBLE);

                        tv_year_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "yyyy.MM.dd"));
                        tv_time_left.setText(TimeUtils.getTimeForSecond(headData.getStage().getAdd_time(), "HH:mm"));
                    }

                    // An empty, null or "0" finish_time hides the right labels; otherwise it is
                    // formatted like add_time.
                    if (TextUtils.isEmpty(headData.getStage().getFinish_time()) || "0".equals(headData.getStage().getFinish_time())) {
                        tv_year_right.setVisibility(View.GONE);
                        tv_time_right.setVisibility(View.GONE);
                    } else {
                        tv_year_right.setVisibility(View.VISIBLE);
                        tv_time_right.setVisibility(View.VISIBLE);

                        tv_year_right.setText(TimeUtils.getTimeForSecond(headData.getStage().getFinish_time(), "yyyy.MM.dd"));
                        tv_time_right.setText(TimeUtils.getTimeForSecond(headData.getStage().getFinish_time(), "HH:mm"));
                    }

                    ll_top.setVisibility(View.VISIBLE);
                    ll_top_text.setVisibility(View.VISIBLE);
                    tv_tv_close.setVisibility(View.GONE);

                    break;
                // Only the top sections and the close text change; icons, segments and time labels
                // keep what an earlier call set.
                case 9:
                    ll_top.setVisibility(View.GONE);
                    ll_top_text.setVisibility(View.GONE);
                    tv_tv_close.setVisibility(View.VISIBLE);

                    break;
            }
        }

    }
}
