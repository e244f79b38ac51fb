package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.FileNetBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.bean.entity.TransferInFromBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.CheckInfoItem;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.info.FinishInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ProjectInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.TransferInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

/*
 * Builds and refreshes the report, transfer, project and finish views of an order.
 */
public class ModelManager {

    private TransferInfoView transferInfoView;
    private ProjectInfoView projectInfoView;
    private ReportInfoView reportInfoView;
    private FinishInfoView finishInfoView;

    private ModelOnAction onAction;
    private Context context;
    private OrderDetailBean orderDetailBean;
    private Constants.OrderFragmentType fragmentType;
    private List<AddModelBean> addModelBeans = new ArrayList<>();

    private void checkProject(){
        // A project id that is null, empty or "0" means the order is not bound to a project, and
        // the project card is hidden.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getCreate_project_id() != null
                && !TextUtils.isEmpty(orderDetailBean.getOrder().getCreate_project_id())
                && !orderDetailBean.getOrder().getCreate_project_id().equals("0")
        ){//如果有工程绑定信息就显示

            projectInfoView.setVisibility(View.VISIBLE);

            projectInfoView.project_name.conter_text.setVisibility(View.VISIBLE);
            projectInfoView.project_name.conter_text.setText(orderDetailBean.getOrder().getCreate_project_name());
            projectInfoView.task_name.conter_text.setVisibility(View.VISIBLE);
            projectInfoView.task_name.conter_text.setText(orderDetailBean.getOrder().getCreate_project_task_name());

        }else{
            projectInfoView.setVisibility(View.GONE);
        }
    }

    private void checkReportDevice(){
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDevice_list() != null
                && orderDetailBean.getOrder().getDevice_list().size() > 0) {

            reportInfoView.report_device.setVisibility(View.VISIBLE);

            // The text is blanked and set INVISIBLE rather than GONE, so it keeps its layout space
            // while the count shows in right_text.
            reportInfoView.report_device.conter_text.setText(" ");
            reportInfoView.report_device.conter_text.setVisibility(View.INVISIBLE);
            reportInfoView.report_device.right_arr.setImageResource(R.drawable.icon_next_up);
            reportInfoView.report_device.right_arr.setVisibility(View.VISIBLE);

            reportInfoView.report_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (reportInfoView.report_device_detail.isExpand()){
                        reportInfoView.report_device_detail.collapse();
                    }else{
                        reportInfoView.report_device_detail.expand();
                    }
                }
            });

            reportInfoView.report_device_detail.setVisibility(View.VISIBLE);
            // Clears the rows from the previous call before adding new ones. Without this, every
            // refresh would stack duplicate device rows.
            reportInfoView.report_device_detail.removeAllViews();

            // Links the arrow to the expandable list so that expand() and collapse() can switch
            // its icon. It must come after the arrow's icon is set to icon_next_up a few lines
            // above.
            reportInfoView.report_device_detail.setImageView(reportInfoView.report_device.right_arr);//设置箭头
            reportInfoView.report_device.right_text.setText(orderDetailBean.getOrder().getDevice_list().size() + "个设备");
            reportInfoView.report_device.right_text.setVisibility(View.VISIBLE);

            for (DeviceBean deviceBean : orderDetailBean.getOrder().getDevice_list()){
                RowView rowView = new RowView(context);
                rowView.conter_text.setText(deviceBean.getTitle());
                rowView.conter_text.setVisibility(View.VISIBLE);

                // Uses a 200dp base width with weight 1, so the title fills the remaining row
                // width next to the arrow.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context,200), ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                rowView.conter_text.setLayoutParams(params);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                rowView.right_arr.setVisibility(View.VISIBLE);
                rowView.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.deviceItemClick(deviceBean);
                    }
                });

                // Long-pressing the device title copies it. A plain click still goes to the device
                // callback.
                AppUtils.longClickCopy(rowView.conter_text,context);

                reportInfoView.report_device_detail.addView(rowView);

            }

        } else {
            reportInfoView.report_device.setVisibility(View.GONE);
            reportInfoView.report_device_detail.setVisibility(View.GONE);
        }
    }

    private void checkReportProduct() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getBrand_list() != null
                && orderDetailBean.getOrder().getBrand_list().size() > 0) {
            reportInfoView.report_product.setVisibility(View.VISIBLE);
            reportInfoView.report_product_detail.setVisibility(View.VISIBLE);
            // Removes earlier rows so that a refresh shows each brand only once.
            reportInfoView.report_product_detail.removeAllViews();
            for (BrandBean brandBean : orderDetailBean.getOrder().getBrand_list()) {

                RowView rowView = new RowView(context);
                rowView.conter_text.setMaxLines(9);

                String a = "/" + brandBean.getAmount();
                // Builds brand/product/model, followed by "/amount" when the length test passes.
                // For example, amount 3 gives "A/B/C/3".
                if (a.length() > 1) {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" +
                            getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()) + a);
                    rowView.conter_text.setVisibility(View.VISIBLE);
                } else {
                    rowView.conter_text.setText(getText(brandBean.getBrand_name()) + "/" +
                            getText(brandBean.getProduct_name()) + "/" + getText(brandBean.getModel_name()));
                    rowView.conter_text.setVisibility(View.VISIBLE);

                }


                // MATCH_PARENT height with vertical centring keeps titles of up to nine lines
                // centred in the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(context, 200), ViewGroup.LayoutParams.MATCH_PARENT, 1);
                rowView.conter_text.setLayoutParams(params);
                rowView.conter_text.setGravity(Gravity.CENTER_VERTICAL);

                rowView.right_arr.setVisibility(View.VISIBLE);
                //点击品牌事件
                rowView.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.productItemClick(brandBean);
                    }
                });
                reportInfoView.report_product_detail.addView(rowView);
            }
        } else {
            reportInfoView.report_product.setVisibility(View.GONE);
            reportInfoView.report_product_detail.setVisibility(View.GONE);
        }
    }

    private void checkPhenomenon() {
        CheckBox delete = reportInfoView.report_fault_phenomenon.title_delete_icon;
        ImageView add = reportInfoView.report_fault_phenomenon.title_add_icon;
        RowViewTitle root = reportInfoView.report_fault_phenomenon;
        BaseExpandView detail = reportInfoView.report_fault_phenomenon_detail;
        TextView temp = reportInfoView.report_fault_phenomenon.title_delete_temp;

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1051);
        addModelBean.setHaveBottom(true);
        // Passes this bean to getBaseModuleBean before its show and hasData flags are set. The
        // flags are filled in below, depending on whether phenomena exist.
        addModelBean.setModelBean(getBaseModuleBean(getDealType(),addModelBean));

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getFault_phenomenon_list() != null
                && orderDetailBean.getOrder().getFault_phenomenon_list().size() > 0){
            List<FaultTypeBean> faultList = orderDetailBean.getOrder().getFault_phenomenon_list();
            root.setVisibility(View.VISIBLE);
            detail.setVisibility(View.VISIBLE);
            // Clears the previous phenomenon rows before the list is rebuilt.
            detail.removeAllViews();

            for (int i = 0; i < faultList.size(); i++){
                FaultTypeBean faultTypeBean = faultList.get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);
                String faultTypeName = OtherUtils.getFaultTypeName(faultTypeBean);
                rowViewDelete.conter_text.setText(faultTypeName);

                // Copies the loop index into a final local so the click lambda can capture it. The
                // index is the row's position when the list was built, so a caller that deletes by
                // it must rebuild the rows afterwards.
                final int finalI = i;
                rowViewDelete.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.faultPhenomenonDelete(faultTypeBean, finalI);
                    }
                });
                rowViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAction.faultPhenomenonItemClick(faultTypeBean);
                    }
                });

                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.GONE);

                detail.addView(rowViewDelete);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            // The add callback receives the list captured at build time, which is the current list
            // of phenomena.
            add.setOnClickListener(v -> onAction.faultPhenomenonAdd(faultList));

        }else{
            root.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);

            addModelBean.setShow(false);
            addModelBean.setHasData(false);
        }

        // Appends one entry on every call, and nothing in this class clears addModelBeans. Each
        // refresh therefore adds another phenomenon entry next to the earlier ones.
        addModelBeans.add(addModelBean);

        reportInfoView.report_fault_phenomenon.left_text.setText("故障现象");
        reportInfoView.report_fault_phenomenon.left_text.setVisibility(View.VISIBLE);

        // The delete checkbox's visibility is only changed for the deal types, and the add icon is
        // hidden there. Other types keep whatever the layout or an earlier call left.
        switch (fragmentType){
            case DEAL_ORDER:
            case DEAL_TASK:
                delete.setVisibility(addEnabled(addModelBean));
                add.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Keeps the temp label in step with the delete checkbox, so it must run after the switch
        // that may change the checkbox.
        temp.setVisibility(delete.getVisibility());

        // Wires the delete checkbox to the phenomenon rows. It must come after the rows are added
        // to detail.
        setCheckBoxShowDelete(delete,detail,0);

    }

    private void checkMedia() {
        // The audio list always gets the order bean, even a null one, before any null test. The
        // image and video sections below are each hidden when their list is null or empty.
        reportInfoView.report_audio_list.setData(orderDetailBean);

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getTrouble_image_list() != null
                && orderDetailBean.getOrder().getTrouble_image_list().size() > 0) {
            reportInfoView.report_image_list.setVisibility(View.VISIBLE);
            reportInfoView.report_image_list.setData(orderDetailBean.getOrder().getTrouble_image_list(),
                    new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int subPosition, MediaBean bean, List list, boolean editable) {
                    onAction.onImgClick(view, position, subPosition, bean, list, editable);
                }
            });
        } else {
            reportInfoView.report_image_list.setVisibility(View.GONE);
        }

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getVideo_list() != null
                && orderDetailBean.getOrder().getVideo_list().size() > 0) {
            reportInfoView.report_video_list.setVisibility(View.VISIBLE);
            reportInfoView.report_video_list.setData(orderDetailBean.getOrder().getVideo_list(),
                    new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int subPosition, MediaBean bean, List list, boolean editable) {
                    onAction.onVideoClick(view, position, subPosition, bean, list, editable);
                }
            });
        } else {
            reportInfoView.report_video_list.setVisibility(View.GONE);
        }
    }

    private void checkReportFile() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getDocument_list() != null
                && orderDetailBean.getOrder().getDocument_list().size() > 0) {
            reportInfoView.report_file.setVisibility(View.VISIBLE);
            reportInfoView.report_file_detail.setVisibility(View.VISIBLE);
            reportInfoView.report_file_detail.removeAllViews();
            for (int i = 0; i < orderDetailBean.getOrder().getDocument_list().size(); i++) {
                // Every document_list element must be a FileNetBean, or this cast throws
                // ClassCastException.
                FileNetBean fileNetBean = (FileNetBean) orderDetailBean.getOrder().getDocument_list().get(i);
                RowViewDelete rowViewDelete = new RowViewDelete(context);
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_file);
                // setCompoundDrawables draws nothing without bounds, so they are set here to the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rowViewDelete.conter_text.setText(fileNetBean.getOriginal_name());
                rowViewDelete.conter_text.setCompoundDrawablePadding(5);
                rowViewDelete.conter_text.setWidth(DpOrPxUtils.dp2px(context, 250));
                rowViewDelete.conter_text.setCompoundDrawables(drawable, null, null, null);
                rowViewDelete.right_text.setText(fileNetBean.getUser_name());
                rowViewDelete.conter_text.setVisibility(View.VISIBLE);
                rowViewDelete.right_arr.setVisibility(View.VISIBLE);
                rowViewDelete.right_text.setVisibility(View.VISIBLE);
                //点击整行打开文件
                View.OnClickListener listener = v -> {
                    FileInfoBean fileInfoBean = new FileInfoBean();
                    fileInfoBean.setPath(fileNetBean.getFull_path());
                    onAction.fileItemClick(fileInfoBean);
                };
                rowViewDelete.conter_text.setOnClickListener(listener);
                rowViewDelete.right_text.setOnClickListener(listener);
                rowViewDelete.weight.setOnClickListener(listener);
                rowViewDelete.right_arr.setOnClickListener(listener);
                reportInfoView.report_file_detail.addView(rowViewDelete);
            }
        } else {
            reportInfoView.report_file.setVisibility(View.GONE);
            reportInfoView.report_file_detail.setVisibility(View.GONE);
        }
    }

    private void checkTransfer(){
        // Unlike the other checks, this reads orderDetailBean and getOrder_service() without a
        // null test, so both must be non-null before it is called. The card is only filled when
        // transfer_in is exactly 1 and transfer_in_from is present.
        if (orderDetailBean.getOrder_service().getTransfer_in() == 1){
            if (orderDetailBean.getOrder_service().getTransfer_in_from() != null){
                TransferInFromBean transferInFromBean = orderDetailBean.getOrder_service().getTransfer_in_from();
                transferInfoView.transferCompanyName.conter_text.setText(transferInFromBean.getServicer_company_name());
                transferInfoView.transferCompanyName.conter_text.setVisibility(View.VISIBLE);

                transferInfoView.transferUserName.left_text.setText("处理人");
                transferInfoView.transferUserName.conter_text.setText(transferInFromBean.getServicer_user_name());
                transferInfoView.transferUserName.conter_text.setVisibility(View.VISIBLE);
                transferInfoView.transferUserName.mobile_text.setText(transferInFromBean.getServicer_user_mobile());
                transferInfoView.transferUserName.phone_text.setText(transferInFromBean.getServicer_user_phone_num());

                String time = transferInFromBean.getDeal_time();
                // Empty or "0" means no deal time. The row is hidden and its text cleared, so a
                // value from an earlier order does not stay visible.
                if (!TextUtils.isEmpty(time) && !"0".equals(time)){
                    transferInfoView.transferTime.setVisibility(View.VISIBLE);
                    transferInfoView.transferTime.conter_text.setText(TimeUtils.getTime(time, "yyyy-MM-dd"));
                    transferInfoView.transferTime.conter_text.setVisibility(View.VISIBLE);
                }else{
                    transferInfoView.transferTime.setVisibility(View.GONE);
                    transferInfoView.transferTime.conter_text.setText("");
                }

                String price = transferInFromBean.getTransfer_out_price();
                // Empty or "0" means no transfer price, and the row is hidden. Any other string is
                // shown as-is behind the yuan sign, without numeric parsing.
                if(!TextUtils.isEmpty(price) && !"0".equals(price)){
                    transferInfoView.transferPrice.setVisibility(View.VISIBLE);
                    transferInfoView.transferPrice.conter_text.setText("￥ " + price);
                    transferInfoView.transferPrice.conter_text.setVisibility(View.VISIBLE);
                }else{
                    transferInfoView.transferPrice.setVisibility(View.GONE);
                }

                // The card is only made visible at the end, once every row in it has been filled.
                transferInfoView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void checkFinish() {
        // Passes the order and type to the finish view before the section checks below adjust its
        // rows.
        finishInfoView.setData(orderDetailBean, fragmentType);

        checkEvaluate();
        checkServerEvaluate();
        checkElectronic();
        checkEvaluatev2();

        // Must run last in checkFinish, because it reads the visibility that the four checks above
        // have just set. If it moves earlier, the card's visibility follows the previous refresh.
        checkFinishVisibility();

    }

    /**
     * Hides the whole finish card when none of its four sections is VISIBLE, so an empty card with
     * only a header is never shown. INVISIBLE counts as not shown here, just like GONE.
     */
    private void checkFinishVisibility() {
        if (finishInfoView.finish_evaluate.getVisibility() != View.VISIBLE
                && finishInfoView.finish_server_evaluate.getVisibility() != View.VISIBLE
                && finishInfoView.finish_electronic.getVisibility() != View.VISIBLE
                && finishInfoView.finish_evaluatev2.getVisibility() != View.VISIBLE ) {

            finishInfoView.setVisibility(View.GONE);

        } else {
            finishInfoView.setVisibility(View.VISIBLE);
        }
    }

    private void checkEvaluate() {

        if (orderDetailBean != null && orderDetailBean.getOrder() != null
                && orderDetailBean.getOrder().getOrder_evaluate() != null
                && orderDetailBean.getOrder().getOrder_evaluate().size() > 0) {

            // Only the report and all-orders types relabel the header. Other types keep the label
            // from the layout or an earlier call.
            if (fragmentType == Constants.OrderFragmentType.DEAL_REPORT
                    || fragmentType == Constants.OrderFragmentType.DETAIL_REPORT
                    || fragmentType == Constants.OrderFragmentType.ORDER_ALL) {
                finishInfoView.finish_evaluate.left_text.setText("我的评价");
            }

            finishInfoView.finish_evaluate.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.conter_text.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate_detail.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.right_arr.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluate.right_arr.setImageResource(R.drawable.icon_next_up);
            finishInfoView.finish_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (finishInfoView.finish_evaluate_detail.isExpand()) {
                        finishInfoView.finish_evaluate_detail.collapse();
                    } else {
                        finishInfoView.finish_evaluate_detail.expand();
                    }
                }
            });

            finishInfoView.finish_evaluate_detail.setVisibility(View.VISIBLE);
            // The rows are cleared here before the new ones are added, so repeated refreshes do
            // not duplicate them.
            finishInfoView.finish_evaluate_detail.removeAllViews();
            finishInfoView.finish_evaluate_detail.setImageView(finishInfoView.finish_evaluate.right_arr);//设置箭头
            finishInfoView.finish_evaluate_detail.removeAllViews();//移除列表数据
            for (int i = 0; i < orderDetailBean.getOrder().getOrder_evaluate().size(); i++) {
                OrderEvaluateBean orderEvaluateBean = orderDetailBean.getOrder().getOrder_evaluate().get(i);
                CheckInfoItem checkInfoItem = new CheckInfoItem(context);
                checkInfoItem.setData(orderEvaluateBean);
                finishInfoView.finish_evaluate_detail.addView(checkInfoItem);
            }



            // Task types hide the evaluation section after the rows have been built. This has to
            // follow the code above, which sets the section to VISIBLE without checking the type.
            switch (fragmentType) {
                case DETAIL_TASK:
                case DEAL_TASK:

                    finishInfoView.finish_evaluate.setVisibility(View.GONE);//任务类型不显示"评价"
                    finishInfoView.finish_evaluate_detail.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }


        } else {
            finishInfoView.finish_evaluate.setVisibility(View.GONE);
            finishInfoView.finish_evaluate_detail.setVisibility(View.GONE);
        }
    }

    private void checkEvaluatev2() {
        // Only orderDetailBean is null-checked. getOrder() and getOrder_service() must be
        // non-null, and getEvaluate_state() must not return null, or this throws. The section
        // shows only for state "1" with custom evaluation enabled (flag 1).
        if (orderDetailBean != null && orderDetailBean.getOrder().getEvaluate_state().equals("1")
            && orderDetailBean.getOrder_service().getIs_open_diy_evaluate() == 1 ){
            finishInfoView.finish_evaluatev2.setVisibility(View.VISIBLE);
            finishInfoView.finish_evaluatev2.right_arr.setVisibility(View.VISIBLE);
        }else{
            finishInfoView.finish_evaluatev2.setVisibility(View.GONE);
        }

        // The click listener is attached whether or not the row is visible, so it is already in
        // place if a later refresh shows the row.
        finishInfoView.finish_evaluatev2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction.evaluatev2();
            }
        });

        // Task types always hide this row, whatever the test above decided. This must stay after
        // that test so it is not overridden.
        switch (fragmentType){//任务类型不显示
            case DETAIL_TASK:
            case DEAL_TASK:
                finishInfoView.finish_evaluatev2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


}
