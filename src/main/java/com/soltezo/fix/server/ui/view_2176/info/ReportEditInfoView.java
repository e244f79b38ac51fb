/*
 * Builds a report-editing form as a LinearLayout by inflating a fixed layout into itself and
 * binding each row, section title, expandable detail and media list in it to a public field, so
 * outside code can fill and read them directly. Every constructor stores the context and then
 * calls init, which inflates and looks up the children. The fields stay null until init has run.
 * Its last step forces one text view in the company-name row to a fixed height.
 */
package com.soltezo.fix.server.ui.view_2176.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowFlow;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle2;
import com.soltezo.fix.server.ui.view_2176.media.AudioList;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.ui.view_2176.media.VideoList;
import com.soltezo.fix.server.utils.DpOrPxUtils;

public class ReportEditInfoView extends LinearLayout {

    /**
     * Kept because init runs inside the constructors and needs it both for the inflater and for
     * the dp-to-pixel conversion.
     */
    private Context context;

    /**
     * Each constructor assigns context before calling init. Calling init first would hand a null
     * context to LayoutInflater.from.
     */
    public ReportEditInfoView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The XML-inflation constructor. The attributes go only to the superclass, and init builds the
     * same children regardless of them.
     */
    public ReportEditInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ReportEditInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Inflating with a non-null root and attachToRoot set to true returns that root. This field
     * therefore refers to this view itself, and the lookups below search its new children.
     */
    private View baseView;

    /**
     * 标题栏
     */
    public RowViewTitle2 report_order_edit_title;

    /**
     * 上报公司名称
     */
    public RowView repprt_company_name;

    /**
     * 标签
     */
    public RowFlow add_tag;

    /**
     * 添加故障现象 类别
     */
    public RowView add_fault_phenomenon_type;

    /**
     * 故障现象类别 标题
     */
    public RowViewTitle fault_phenomenon_type_title;

    /**
     * 故障现象类别 详情
     */
    public BaseExpandView fault_phenomenon_type_detail;

    /**
     * 报单来源
     */
    public RowView install_from;

    /**
     * 关联安装单号
     */
    public RowEditView install_order_number;

    /**
     * 期望上门时间
     */
    public RowView install_appointment;


    /**
     * 问题描述
     */
    public DescribleView describle;


    /**
     * 音频录入
     */
    public AudioList audioList;

    /**
     * 图片录入
     */
    public ImageList imageList;

    /**
     * 视频录入
     */
    public VideoList videoList;

    /**
     * 添加文件
     */
    public RowView add_file;

    /**
     * 报单文件标题
     */
    public RowViewTitle file_title;


    /**
     * 报单文件具体
     */
    public BaseExpandView file_detail;

    /**
     * 期望上门时间
     */
    public RowView selectTime;

    /**
     * 产品
     */
    public RowView product;

    /**
     * 产品 标题
     */
    public RowViewTitle product_title;

    /**
     * 产品内部 详情
     */
    public BaseExpandView product_detail;

    /**
     * 设备SN
     */
    public RowEditView device_sn;

    /**
     * 关联设备
     */
    public RowView device;

    /**
     * 设备 标题
     */
    public RowViewTitle device_title;

    /**
     * 设备 详情
     */
    public BaseExpandView device_detail;

    /**
     * The order is fixed: the layout must be inflated before any findViewById call, or each lookup
     * finds nothing and its field stays null.
     */
    private void init() {
        /**
         * 通过装载器 将View 渲染成view对象
         */
        baseView = LayoutInflater.from(context).inflate(R.layout.v_report_edit, this, true);

        // findViewById infers its return type from the field it is assigned to. If the layout
        // holds a view of another type under this id, the assignment throws ClassCastException at
        // runtime. If the id is absent, the field is null.
        report_order_edit_title = baseView.findViewById(R.id.report_order_edit_title);

        repprt_company_name = baseView.findViewById(R.id.report_order_edit_add_report_company_name);

        add_tag = baseView.findViewById(R.id.report_order_edit_add_tag);

        add_fault_phenomenon_type = baseView.findViewById(R.id.report_order_edit_add_fault_phenomenon_type);

        fault_phenomenon_type_title = baseView.findViewById(R.id.report_order_edit_fault_phenomenon_type);

        fault_phenomenon_type_detail = baseView.findViewById(R.id.report_order_edit_fault_phenomenon_type_detail);

        install_from = baseView.findViewById(R.id.report_order_install_from);

        // The linked installation order number uses an editable row, unlike the plain install_from
        // and install_appointment rows around it.
        install_order_number = baseView.findViewById(R.id.report_order_install_order_number);

        install_appointment = baseView.findViewById(R.id.report_order_install_appointment);

        describle = baseView.findViewById(R.id.report_order_edit_describle);

        audioList = baseView.findViewById(R.id.report_order_edit_audio_list);

        imageList = baseView.findViewById(R.id.report_order_edit_image_list);

        videoList = baseView.findViewById(R.id.report_order_edit_video_list);

        add_file = baseView.findViewById(R.id.report_order_edit_add_file);

        file_title = baseView.findViewById(R.id.report_order_edit_file_title);

        file_detail = baseView.findViewById(R.id.report_order_edit_file_detail);

        // selectTime is bound to a different id from install_appointment, so the two fields refer
        // to separate views.
        selectTime = baseView.findViewById(R.id.report_order_select_time);

        // The product field is bound to the row whose id ends in brand.
        product = baseView.findViewById(R.id.report_order_edit_brand);

        product_title = baseView.findViewById(R.id.report_order_edit_product_title);

        product_detail = baseView.findViewById(R.id.report_order_edit_product_detail);

        // device_sn is an editable row, while device, device_title and device_detail hold the
        // linked device row, its section title and its expandable detail.
        device_sn = baseView.findViewById(R.id.report_order_edit_device_sn);

        device = baseView.findViewById(R.id.report_order_edit_device);

        device_title = baseView.findViewById(R.id.report_order_edit_device_title);

        device_detail = baseView.findViewById(R.id.report_order_edit_device_detail);


        /**
         *########################################设置一些需要固定的值########################################
         */

        LayoutParams mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPxUtils.dip2px(context, 50.0F));
        // The new parameters are LinearLayout.LayoutParams: full parent width and a height of 50
        // dp converted to pixels for this screen. They replace whatever size the row's own layout
        // gave this text view, and they rely on the company row having been found above.
        repprt_company_name.left_text2.setLayoutParams(mLayoutParams);
    }
}
