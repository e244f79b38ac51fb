/*
 * An info block of paired title and value TextViews for applicant, department, start time, end
 * time and reason, plus a header title. Callers set each label and each value through its own
 * setter. Every text setter ignores null or empty input, so a field keeps its earlier text or
 * layout default and cannot be cleared through these methods. Only the reason and department rows
 * can be hidden as whole rows. The other row containers are looked up, but nothing here toggles
 * them, and no setter writes titleRight.
 */
package com.soltezo.fix.server.ui.view.order_info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class HangInfoView extends LinearLayout {

    private Context context;

    private View baseView;
    /**
     * 标题
     */
    private TextView title;

    /**
     * 右边标题
     */
    private TextView titleRight;


    /**
     * 申请人
     */
    private TextView userTitle;

    /**
     * 申请人内容
     */
    private TextView userName;

    /**
     * 所属部门
     */
    private TextView deptTitle;

    /**
     * 所属部门内容
     */
    private TextView deptName;


    /**
     * 更行开始时间
     */
    private TextView startTimeTitle;

    /**
     * 更新开始时间内容
     */
    private TextView startTime;

    /**
     * 更行结束时间
     */
    private TextView endTimeTitle;

    /**
     * 更新结束时间内容
     */
    private TextView endTime;


    /**
     * 更新原因
     */
    private TextView detailTitle;

    /**
     * 更新原因内容
     */
    private TextView detail;


    /**
     * 申请人ly
     */
    private LinearLayout userLy;

    /**
     * 所属部门ly
     */
    private LinearLayout deptLy;

    /**
     * 更新开始时间ly
     */
    private LinearLayout startTimeLy;

    /**
     * 更新结束时间ly
     */
    private LinearLayout endTimeLy;

    /**
     * 更新原因ly
     */
    private LinearLayout detailTimeLy;

    /**
     * Only the XML constructor exists, so this view cannot be built with a bare Context.
     */
    public HangInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Every lookup must succeed against v_hang_info, because the setters dereference these fields
     * without null checks.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_hang_info, this, true);
        title = baseView.findViewById(R.id.v_hang_info_title);
        titleRight = baseView.findViewById(R.id.v_hang_info_right_text);

        userTitle = baseView.findViewById(R.id.v_hang_info_user_title);
        userName = baseView.findViewById(R.id.v_hang_info_user);

        deptTitle = baseView.findViewById(R.id.v_hang_info_dept_title);
        deptName = baseView.findViewById(R.id.v_hang_info_dept);


        startTimeTitle = baseView.findViewById(R.id.v_hang_info_start_time_title);
        startTime = baseView.findViewById(R.id.v_hang_info_start_time);

        endTimeTitle = baseView.findViewById(R.id.v_hang_info_end_time_title);
        endTime = baseView.findViewById(R.id.v_hang_info_end_time);

        detailTitle = baseView.findViewById(R.id.v_hang_info_detail_title);
        detail = baseView.findViewById(R.id.v_hang_info_detail);


        userLy = baseView.findViewById(R.id.v_hang_info_user_ly);
        startTimeLy = baseView.findViewById(R.id.v_hang_info_start_time_ly);
        endTimeLy = baseView.findViewById(R.id.v_hang_info_end_time_ly);
        detailTimeLy = baseView.findViewById(R.id.v_hang_info_detail_ly);

        deptLy = baseView.findViewById(R.id.v_hang_info_dept_ly);
    }


    /**
     * GONE removes the whole reason row from layout, title and value together, so it takes no
     * space while hidden.
     */
    public void setDetailShow(boolean show) {
        if (show) {
            detailTimeLy.setVisibility(VISIBLE);
        } else {
            detailTimeLy.setVisibility(GONE);
        }
    }

    /**
     * Works like setDetailShow, but for the department row.
     */
    public void setDeptShow(boolean show) {
        if (show) {
            deptLy.setVisibility(VISIBLE);
        } else {
            deptLy.setVisibility(GONE);
        }
    }

    public void setTitle(String istr) {
        // For example, setTitle("") or setTitle(null) leaves the current title untouched.
        if (!TextUtils.isEmpty(istr)) {
            title.setText(istr);
        }
    }

    public void setUserName(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            userName.setText(istr);
        }
    }

    public void setUserTitle(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            userTitle.setText(istr);
        }
    }

    public void setDeptName(String istr){
        if (!TextUtils.isEmpty(istr)){
            deptName.setText(istr);
        }
    }

    /**
     * Writes the department label, deptTitle, and skips empty input like the other setters.
     */
    public void setDepTitle(String istr){
        if (!TextUtils.isEmpty(istr)){
            deptTitle.setText(istr);
        }
    }

    public void setStartTime(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            startTime.setText(istr);
        }
    }

    public void setStartTimeTitle(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            startTimeTitle.setText(istr);
        }
    }

    /**
     * Time strings are shown exactly as passed. No formatting happens here, unlike
     * ArraignmentView.
     */
    public void setEndTime(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            endTime.setText(istr);
        }
    }

    public void setEndTimeTitle(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            endTimeTitle.setText(istr);
        }
    }

    public void setDetail(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            detail.setText(istr);
        }
    }

    /**
     * Sets the label of the reason row. The row may be hidden through setDetailShow, and the text
     * is still stored.
     */
    public void setDetailTitle(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            detailTitle.setText(istr);
        }
    }


}
