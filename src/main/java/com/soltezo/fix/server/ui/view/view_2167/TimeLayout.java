/*
 * Inflates R.layout.l_time into itself and drives the time column of an order row: a creation time
 * in a colour supplied by the bean, a pair of timeout views t2 and t3, a countdown view t2_1, and
 * a CheckBox handed out to callers. setDelayTime serves service orders and setTaskDelayTime serves
 * tasks; both show t2 and t3 together with the state time when the timeout flag is 1, and hide
 * them otherwise. setDelayTimeVisibility sets the pair directly. init runs in both constructors
 * and must finish before any setter, because each setter uses the views it looks up.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ListTimeBean;
import com.soltezo.fix.server.bean.OrderDetailBean;

/**
 * @Transform 工单右侧时间自定义组合view
 */
public class TimeLayout extends ConstraintLayout {

    /********** ui **********/

    private View rootView;
    /**
     * ui 时间
     */
    private TextView t1;
    /**
     * ui 时间2
     */
    private TextView t2;
    /**
     * ui 时间2.1
     */
    private TextView t2_1;

    /**
     * ui 时间3
     */
    private TextView t3;

    /**
     * checkBox
     */
    private CheckBox checkBox;

    /**********tool**************/

    private Context context;


    public TimeLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        rootView = LayoutInflater.from(context).inflate(R.layout.l_time, this, true);
        t1 = rootView.findViewById(R.id.l_time);
        t2 = rootView.findViewById(R.id.l_time2);
        t2_1 = rootView.findViewById(R.id.l_time2_1);
        t3 = rootView.findViewById(R.id.l_time3);
        checkBox = rootView.findViewById(R.id.i_order_2167_cb);
    }

    /**
     * Exposes the inner CheckBox so callers can attach listeners or read its state; this class
     * does nothing else with it after the lookup.
     */
    public CheckBox getCheckBox() {

        return checkBox;

    }


    /**
     * 设置创建时间
     *
     * @param times
     */
    public void setTime(ListTimeBean times) {

        // A null argument hides only t1 and returns; otherwise getColorId is used as a colour
        // resource id, so it must name a colour resource or getColor throws
        // Resources.NotFoundException.
        if (times == null) {
            t1.setVisibility(View.GONE);
            return;
        } else {
            t1.setVisibility(View.VISIBLE);
            t1.setText(times.getTime());
            t1.setTextColor(context.getResources().getColor(times.getColorId()));
        }

    }

    /**
     * 设置超时状态
     *
     * @param visibility
     */
    public void setDelayTimeVisibility(int visibility) {
        // Applies the same raw visibility constant to both timeout views; t2_1 is left unchanged.
        t2.setVisibility(visibility);
        t3.setVisibility(visibility);
    }

    public void setDelayTime(OrderDetailBean bean) {

        // A null bean or null order_service leaves t2 and t3 exactly as they were.
        if (bean != null && bean.getOrder_service() != null) {
            // Only an is_timeout of 1 shows the pair; t3 gets no text here, so it keeps whatever
            // text it already has.
            switch (bean.getOrder_service().getIs_timeout()) {
                default:
                    //否
                    t2.setVisibility(View.GONE);
                    t3.setVisibility(View.GONE);

                    break;
                case 1:
                    //是
                    t2.setVisibility(View.VISIBLE);
                    t3.setVisibility(View.VISIBLE);

                    t2.setText(bean.getOrder_service().getState_time());

                    break;
            }
        }

    }

    public void setTaskDelayTime(OrderDetailBean bean) {

        // Same null rule as setDelayTime, but t2_1 also takes part: it shows the countdown only
        // while the task is not timed out.
        if (bean != null && bean.getOrder_task() != null) {
            switch (bean.getOrder_task().getIs_unfinish_timeout()) {
                default:
                    //否
                    t2.setVisibility(View.GONE);
                    t3.setVisibility(View.GONE);

                    // An empty or null countdown hides t2_1, so a task that is neither timed out
                    // nor counting down shows no extra time.
                    if (!TextUtils.isEmpty(bean.getOrder_task().getUnfinish_timeout_countdown())) {
                        t2_1.setVisibility(View.VISIBLE);
                        t2_1.setText(bean.getOrder_task().getUnfinish_timeout_countdown());
                    } else {
                        t2_1.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    //是

                    t2.setVisibility(View.VISIBLE);
                    t3.setVisibility(View.VISIBLE);
                    // Hiding t2_1 once the task has timed out keeps the countdown and the timeout
                    // pair from showing together.
                    t2_1.setVisibility(View.GONE);

                    t2.setText(bean.getOrder_task().getState_time());

                    break;
            }
        }

    }


}
