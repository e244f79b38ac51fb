/*
 * Fills one inflated row with the fields of an ArraignmentBean: requester, type, request time,
 * request remark, approver, response time, response remark and a state label. init looks up both
 * title and value TextViews. setData writes only the value fields, so the titles keep their layout
 * text. Both constructors run init, so every field is set before setData is called.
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
import com.soltezo.fix.server.bean.entity.ArraignmentBean;
import com.soltezo.fix.server.utils.TimeUtils;

public class ArraignmentView extends LinearLayout {


    private Context context;

    private View baseView;

    TextView userNameTitle;
    TextView userName;//申请人

    TextView typeTitle;
    TextView type;

    TextView startTimeTitle;
    TextView startTime;//申请时间

    TextView remarkTitle;
    TextView remark;//申请备注

    TextView approvedUserNameTitle;
    TextView approvedUserName;//审批人

    TextView approvedTimeTitle;
    TextView approvedTime;//审批时间

    TextView approvedRemarkTitle;
    TextView approvedRemark;//审批备注

    TextView approvedStateTitle;
    TextView approvedState;//审批状态


    public ArraignmentView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ArraignmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_arraignment_info, this, true);

        userNameTitle = baseView.findViewById(R.id.v_arraignmen_info_user_title);
        userName = baseView.findViewById(R.id.v_arraignmen_info_user);

        typeTitle = baseView.findViewById(R.id.v_arraignmen_info_type_title);
        type = baseView.findViewById(R.id.v_arraignmen_info_type);

        startTimeTitle = baseView.findViewById(R.id.v_arraignmen_info_start_time_title);
        startTime = baseView.findViewById(R.id.v_arraignmen_info_start_time);

        remarkTitle = baseView.findViewById(R.id.v_arraignmen_info_remark_title);
        remark = baseView.findViewById(R.id.v_arraignmen_info_remark);

        approvedUserNameTitle = baseView.findViewById(R.id.v_arraignmen_info_approved_user_title);
        approvedUserName = baseView.findViewById(R.id.v_arraignmen_info_approved_user);

        approvedTimeTitle = baseView.findViewById(R.id.v_arraignmen_info_approved_time_title);
        approvedTime = baseView.findViewById(R.id.v_arraignmen_info_approved_time);

        approvedRemarkTitle = baseView.findViewById(R.id.v_arraignmen_info_approved_remark_title);
        approvedRemark = baseView.findViewById(R.id.v_arraignmen_info_approved_remark);

        approvedStateTitle = baseView.findViewById(R.id.v_arraignmen_info_approved_state_title);
        approvedState = baseView.findViewById(R.id.v_arraignmen_info_approved_state);

    }

    public void setData(ArraignmentBean arraignmentBean) {
        userName.setText(arraignmentBean.getRequest_user_name());
        type.setText(arraignmentBean.getRequest_type());
        // The "MM-dd HH:mm" pattern shows month, day, hour and minute with no year.
        startTime.setText(TimeUtils.getTime(arraignmentBean.getAddtime(), "MM-dd HH:mm"));
        remark.setText(arraignmentBean.getRequest_remark());

        approvedUserName.setText(arraignmentBean.getResponse_user_name());

        // An empty response time or the string "0" is shown as blank, so only other values go to
        // TimeUtils.getTime.
        if (TextUtils.isEmpty(arraignmentBean.getResponse_time()) || "0".equals(arraignmentBean.getResponse_time())) {
            approvedTime.setText("");
        } else {
            approvedTime.setText(TimeUtils.getTime(arraignmentBean.getResponse_time(), "MM-dd HH:mm"));
        }

        approvedRemark.setText(arraignmentBean.getResponse_remark());


        String state;

        // State codes map to labels: 0 is unhandled, 1 is approved, 3 is rejected and 5 is closed.
        // Any other code, for example 2 or 4, gives an empty label.
        switch (arraignmentBean.getResponse_state()) {
            case 0:
                state = "未处理";
                break;
            case 1:
                state = "审批通过";
                break;
            case 3:
                state = "审批不通过";
                break;
            case 5:
                state = "审批关闭";
                break;
            default:
                state = "";
                break;
        }

        approvedState.setText(state);

    }


}
