/*
 * Shows one titled row of order information: a title and a value, plus an optional department
 * sub-row and a bottom view, all inflated from v_company_name into this layout. Each setter fills
 * the title and value for one kind of data. Most of them hide the whole row when the value is null
 * or empty and show it otherwise, so a later setter call can bring back a row that an earlier call
 * hid. The wrapper methods at the end delegate to setAppointmentTime and setCheckOrder.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class CompanyNameView extends LinearLayout {

    private Context context;
    private View baseView;

    private TextView company_name_title;
    private TextView company_name;

    private LinearLayout ll_department;

    private TextView company_department_title;
    private TextView company_department_name;
    private TextView bottom;

    public CompanyNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with attachToRoot set to true returns this view itself, so calling
        // baseView.setVisibility below shows or hides the whole row, not only one child.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_company_name, this, true);
        company_name_title = (TextView) baseView.findViewById(R.id.v_company_name_title);
        company_name = (TextView) baseView.findViewById(R.id.v_company_name);

        ll_department= (LinearLayout) baseView.findViewById(R.id.v_company_ll_department);
        company_department_title= (TextView) baseView.findViewById(R.id.v_company_department_title);
        company_department_name= (TextView) baseView.findViewById(R.id.v_company_department_name);
        bottom= (TextView) baseView.findViewById(R.id.v_company_bottom);
    }

    public void setCompany_name(String name) {
        company_name.setText(name);
    }

    /**
     * 核查订单里面的 name
     * @param name
     * @param type
     */
    public void setCheckOrder(String type, String name) {

        if(name!=null&&!TextUtils.isEmpty(name)){
            baseView.setVisibility(VISIBLE);
        }else{
            baseView.setVisibility(GONE);
        }
        // Limits the value to one line. setCheckOrder, and through it setTitleContent, apply this
        // limit, and no setter in this class resets it.
        company_name.setMaxLines(1);
        company_name_title.setText(type);
        company_name.setText(name);

    }

    /**
     * 核查订单里面的 部门
     * @param remark
     */
    public void setCheckOrderRemark(String remark) {

        if(remark!=null&&!TextUtils.isEmpty(remark)){
            ll_department.setVisibility(VISIBLE);
        }else{
            ll_department.setVisibility(GONE);
        }
        // The remark text goes into the department title view, while the visibility of the
        // department sub-row follows whether the remark is empty.
        company_department_title.setText(remark);

    }
    public void setCompany_name(String default_name, String group_name, String department_name) {
        // Example: default "", group "G" and department "D" give "G-D"; default "X" with an empty
        // department gives "X". The group name is used only when the default name is empty, and it
        // is used as given.
        String group_name_temp = TextUtils.isEmpty(default_name) ? group_name : default_name;
        if (!TextUtils.isEmpty(department_name))
            group_name_temp = group_name_temp + "-" + department_name;
        company_name.setText(group_name_temp);
    }

    public void setSN(String sn) {
        if(sn!=null&&!TextUtils.isEmpty(sn)){
            baseView.setVisibility(VISIBLE);
        }else{
            baseView.setVisibility(GONE);
        }
        company_name_title.setText("SN号");
        company_name.setText(sn);
    }

    public void setAppointmentTime(String time) {

        if(time!=null&&!TextUtils.isEmpty(time)){
            baseView.setVisibility(VISIBLE);
        }else{
            baseView.setVisibility(GONE);
        }
        company_name_title.setText("客户预约");
        company_name.setText(time);
    }

    /**
     * 核查订单里面的 预约时间
     * @param type
     * @param time
     */
    public void setAppointmentTime(String type,String time) {

        if(time!=null&&!TextUtils.isEmpty(time)){
            baseView.setVisibility(VISIBLE);
        }else{
            baseView.setVisibility(GONE);
        }
        company_name_title.setText(type);
        company_name.setText(time);
    }

    /**
     * Shows the row unconditionally and sets a fixed title, leaving the value text as it was.
     */
    public void setTrack() {
        baseView.setVisibility(VISIBLE);
        company_name_title.setText("工程师轨迹");
    }

    public void setCompany_Department_name(String company_Department_name_two) {
        // Unlike setCheckOrderRemark, this fills the department value view, and it keeps the old
        // value text when it hides the sub-row.
        if (!TextUtils.isEmpty(company_Department_name_two)) {
            ll_department.setVisibility(VISIBLE);
            company_department_name.setText(company_Department_name_two);
        } else {
            ll_department.setVisibility(GONE);
        }

    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE, which is passed straight to the
     * bottom view.
     */
    public void setBottomVisibility(int visible){
        bottom.setVisibility(visible);
    }

    /** Same as setAppointmentTime(type, time). */
    public void setAppointment(String type, String time) {
        setAppointmentTime(type, time);
    }

    public void setTime(String type, String time) {
        setAppointmentTime(type, time);
    }

    /** Title and value of the row; same as setCheckOrder. */
    public void setTitleContent(String title, String content) {
        setCheckOrder(title, content);
    }
}
