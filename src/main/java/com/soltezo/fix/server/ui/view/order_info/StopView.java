/*
 * Shows one pause record: the user's name, start and end times and a remark. The constructor
 * inflates the layout and caches its text views, and setData then fills them from a PauseBean.
 */
package com.soltezo.fix.server.ui.view.order_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PauseBean;
import com.soltezo.fix.server.utils.TimeUtils;

public class StopView extends LinearLayout {
    private View baseView;
    TextView userNameTitle;
    TextView userName;

    TextView endTimeTitle;
    TextView endTime;

    TextView startTimeTitle;
    TextView startTime;


    TextView remarkTitle;
    TextView remark;

    private Context context;

    public StopView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_stop_info, this, true);
        userNameTitle = baseView.findViewById(R.id.v_arraignmen_info_user_title);
        userName = baseView.findViewById(R.id.v_arraignmen_info_user);
        endTimeTitle = baseView.findViewById(R.id.v_arraignmen_info_end_time_title);
        endTime = baseView.findViewById(R.id.v_arraignmen_info_end_time);
        startTimeTitle = baseView.findViewById(R.id.v_arraignmen_info_start_time_title);
        startTime = baseView.findViewById(R.id.v_arraignmen_info_start_time);
        remarkTitle = baseView.findViewById(R.id.v_arraignmen_info_remark_title);
        remark = baseView.findViewById(R.id.v_arraignmen_info_remark);
    }

    /**
     * data must be non-null, since its getters are called directly; each call overwrites all four
     * values, so a reused row shows nothing left over from an earlier record.
     */
    public void setData(PauseBean data) {
        userName.setText(data.getUser_name());

        // A start time of exactly "0" is shown as blank text; any other value, null included, goes
        // to TimeUtils.getTime with the pattern "MM-dd HH:mm", month-day then hour:minute.
        if ("0".equals(data.getStart_time())) {
            startTime.setText("");
        } else {
            startTime.setText(TimeUtils.getTime(data.getStart_time(), "MM-dd HH:mm"));
        }

        // Same rule as the start time, applied to the end time.
        if ("0".equals(data.getEnd_time())) {
            endTime.setText("");
        } else {
            endTime.setText(TimeUtils.getTime(data.getEnd_time(), "MM-dd HH:mm"));
        }
        remark.setText(data.getRemark());
    }
}
