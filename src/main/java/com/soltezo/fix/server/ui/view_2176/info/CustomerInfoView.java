/*
 * Inflates the customer section layout into this linear layout. It binds the title, reporter,
 * department, placeholder text, customer picker and editable contact and address rows to public
 * fields. Owning screens fill and read those fields directly, and the view keeps no data of its
 * own. Both constructors run init once, so every field is bound by the time construction returns.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;

public class CustomerInfoView extends LinearLayout {

    private View baseView;

    //隶属客户
    public RowViewTitle2 title;
    //报修人
    public RowView reportName;
    //报修科室
    public RowView reportDept;
    //暂无数据（填写客户字段）
    public TextView temp;
    //选择客户
    public RowView selectCustomer;
    //姓名
    public RowEditView userName;
    //手机号
    public RowEditView mobile;
    //电话
    public RowEditView phone;
    //服务区域选择
    public RowEditView area;
    //详细地址/客户地址
    public RowEditView address;

    private Context context;

    public CustomerInfoView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public CustomerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public void init() {
        // With attachToRoot true, the layout's views become children of this view and inflate
        // returns this view itself, so the lookups below search this view's own tree.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_customer, this, true);

        title = (RowViewTitle2) baseView.findViewById(R.id.report_order_edit_title);

        reportName = (RowView) baseView.findViewById(R.id.report_order_edit_report_name);

        reportDept = (RowView) baseView.findViewById(R.id.report_order_edit_report_dept);

        temp = (TextView) baseView.findViewById(R.id.report_order_edit_report_dept_temp);

        selectCustomer = (RowView) baseView.findViewById(R.id.report_order_edit_customer);

        userName = (RowEditView) baseView.findViewById(R.id.report_order_edit_name);

        mobile = (RowEditView) baseView.findViewById(R.id.report_order_edit_mobile);

        phone = (RowEditView) baseView.findViewById(R.id.report_order_edit_phone);

        area = (RowEditView) baseView.findViewById(R.id.report_order_edit_area);

        address = (RowEditView) baseView.findViewById(R.id.report_order_edit_address);

        // The area row is disabled and made unfocusable so it cannot take typed input focus, and
        // is then marked clickable again.
        area.setEnabled(false);
        area.setFocusable(false);
        area.setClickable(true);
    }

}
