/*
 * Inflates the repair section layout into this linear layout and binds its rows to public fields.
 * These are a title row, charge and date pickers, two custom edit rows, and title-plus-detail
 * pairs for remarks, fault type, fault phenomenon type, parts and price. It also binds two
 * switches and a department picker. The owning screen fills, shows or hides these views directly,
 * and this class holds no state beyond the references. Each of the three constructors calls init
 * once.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowSwitch;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class FixInfoView extends LinearLayout {

    private View baseView;

    //收费维修/保内维修
    public RowViewTitle2 title;
    //收费标准
    public RowView selectCharge;
    //服务日期
    public RowView selectTime;

    public RowEditView custom1;
    public RowEditView custom2;

    //备注
    public RowViewTitle remark;
    public BaseExpandView remark_detail;

    //故障类型
    public RowViewTitle fault_type;
    public BaseExpandView fault_type_detail;
    //故障现象类型
    public RowViewTitle fault_phenomenon_type_title;
    public BaseExpandView fault_phenomenon_type_detail;
    //配件
    public RowViewTitle parts;
    public BaseExpandView parts_detail;
    //收费维修价格
    public RowViewTitle price;
    public BaseExpandView price_detail;

    //加急
    public RowSwitch expedited_switch_btn;
    public RowSwitch switch_btn;

    //业务部门
    public RowView select_dept;

    private Context context;

    public FixInfoView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public FixInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public FixInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    /**
     * Public, so calling it again inflates and attaches another copy of the layout; the
     * constructors call it exactly once.
     */
    public void init() {
        // With attachToRoot true, the layout becomes a child of this view and inflate returns this
        // view, so findViewById below searches within it.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_fix, this, true);

        title = (RowViewTitle2) baseView.findViewById(R.id.report_order_edit_title);

        selectCharge = (RowView) baseView.findViewById(R.id.report_order_select_charge);

        selectTime = (RowView) baseView.findViewById(R.id.report_order_select_time);

        custom1 = (RowEditView) baseView.findViewById(R.id.report_custom_1);
        custom2 = (RowEditView) baseView.findViewById(R.id.report_custom_2);

        // Each titled section is bound as a pair: the title row and the expandable container that
        // holds that section's rows.
        remark = (RowViewTitle) baseView.findViewById(R.id.remark);
        remark_detail = (BaseExpandView) baseView.findViewById(R.id.remark_detail);

        fault_type = (RowViewTitle) baseView.findViewById(R.id.fault_type);
        fault_type_detail = (BaseExpandView) baseView.findViewById(R.id.fault_type_detail);

        fault_phenomenon_type_title = (RowViewTitle) baseView.findViewById(R.id.fault_phenomenon_type);
        fault_phenomenon_type_detail = (BaseExpandView) baseView.findViewById(R.id.fault_phenomenon_type_detail);

        parts = (RowViewTitle) baseView.findViewById(R.id.parts);
        parts_detail = (BaseExpandView) baseView.findViewById(R.id.parts_detail);

        price = (RowViewTitle) baseView.findViewById(R.id.price);
        price_detail = (BaseExpandView) baseView.findViewById(R.id.price_detail);

        expedited_switch_btn = (RowSwitch) baseView.findViewById(R.id.report_expedited_switch_btn);

        switch_btn = (RowSwitch) baseView.findViewById(R.id.report_switch_btn);

        select_dept = (RowView) baseView.findViewById(R.id.report_select_dept);

    }

}
