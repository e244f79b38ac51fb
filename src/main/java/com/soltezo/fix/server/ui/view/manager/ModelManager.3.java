package com.soltezo.fix.server.ui.view.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.OrderEvaluateBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view_2176.CheckInfoItem;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowView;
import com.soltezo.fix.server.ui.view_2176.info.FinishInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ReportInfoView;
import com.soltezo.fix.server.ui.view_2176.info.ServerInfoView;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.GetLoctionAddressJsonUtil;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.ModelViewUtils;
import com.soltezo.fix.server.utils.UserUtils;
import java.util.ArrayList;
import java.util.List;

public class ModelManager {
    private FinishInfoView finishInfoView;
    private ReportInfoView reportInfoView;

    private ModelOnAction onAction;

    private Context context;

    private Constants.OrderFragmentType fragmentType;

    private OrderDetailBean orderDetailBean;
    private List<AddModelBean> addModelBeans = new ArrayList<>();
    public String totalPrice = "";
    private ServerInfoView serverInfoView;

    private void checkServerEvaluate() {
        if (orderDetailBean != null && orderDetailBean.getOrder_service() != null && orderDetailBean.getOrder_service().getOrder_service_evaluate() != null && orderDetailBean.getOrder_service().getOrder_service_evaluate().size() > 0 && orderDetailBean.getOrder_service().getIs_open_diy_evaluate() != 1) {
            finishInfoView.finish_server_evaluate.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate_detail.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate.right_text.setText(((OrderEvaluateBean) orderDetailBean.getOrder_service().getOrder_service_evaluate().get(0)).getEvaluate_user_name());
            finishInfoView.finish_server_evaluate.right_arr.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate.right_arr.setImageResource(R.drawable.icon_next_up);
            finishInfoView.finish_server_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finishInfoView.finish_server_evaluate_detail.isExpand()) {
                        finishInfoView.finish_server_evaluate_detail.collapse();
                    } else {
                        finishInfoView.finish_server_evaluate_detail.expand();
                    }

                }
            });

            finishInfoView.finish_server_evaluate_detail.setVisibility(View.VISIBLE);
            finishInfoView.finish_server_evaluate_detail.removeAllViews();
            finishInfoView.finish_server_evaluate_detail.setImageView(finishInfoView.finish_server_evaluate.right_arr);


            for (int i = 0; i < orderDetailBean.getOrder_service().getOrder_service_evaluate().size(); i++) {
                OrderEvaluateBean bean = (OrderEvaluateBean) orderDetailBean.getOrder_service().getOrder_service_evaluate().get(i);


                CheckInfoItem item = new CheckInfoItem(context);
                item.setData(bean);
                finishInfoView.finish_server_evaluate_detail.addView(item);


            }

            switch (fragmentType) {
                case DEAL_TASK:
                case DETAIL_TASK:
                    finishInfoView.finish_server_evaluate.setVisibility(View.GONE);
                    finishInfoView.finish_server_evaluate_detail.setVisibility(View.GONE);
                    break;
            }


        } else {
            finishInfoView.finish_server_evaluate.setVisibility(View.GONE);
            finishInfoView.finish_server_evaluate_detail.setVisibility(View.GONE);
        }
    }

    private void checkElectronic() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getOrder_elec() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getOrder_elec().getSave_path())
        ) {
            finishInfoView.finish_electronic.setVisibility(View.VISIBLE);
            finishInfoView.finish_electronic_detail.setVisibility(View.VISIBLE);
            RowView item = new RowView(context);
            String[] paths = orderDetailBean.getOrder().getOrder_elec().getSave_path().split("/");
            if (paths.length > 0) {
                item.conter_text_image.setVisibility(View.VISIBLE);
                item.conter_text_image.setImageResource(R.drawable.icon_pdf);
                item.conter_text.setText(paths[paths.length - 1]);
            }

            item.right_arr.setVisibility(View.VISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.electronicClick();
                }
            });
            finishInfoView.finish_electronic_detail.removeAllViews();
            finishInfoView.finish_electronic_detail.addView(item);
        } else {
            finishInfoView.finish_electronic.setVisibility(View.GONE);
            finishInfoView.finish_electronic_detail.setVisibility(View.GONE);
        }
    }

    private void initCheckMustData(){
        if(!TextUtils.isEmpty(reportInfoView.report_sn.getText())){
            setData(new String(), 1220);

        }
    }
    /**
     * 获取未填写的必填数据（取最后一个） 返回值  如果为空就是无错误
     */
    public AddModelBean checkMustForTurnReturnModel() {
        // Runs before the scan so that a filled serial-number field marks entry 1220 as having
        // data, and a typed SN is then not reported as missing.
        initCheckMustData();
        // Stays null when nothing required is empty. Because the loop never breaks, every later
        // empty required entry overwrites it, so the caller gets the last one in list order.
        AddModelBean must = null;
        if (addModelBeans != null && addModelBeans.size() > 0) {
            for (int position = 0; position < addModelBeans.size(); position++) {
                BaseModuleBean moduleBean = addModelBeans.get(position).getModelBean();

                // Ids 1090, 1070, 1050 and 1100 are skipped in every fragment type. They can never
                // be reported as missing by this check.
                if (addModelBeans.get(position).getId() == 1090 ||
                        addModelBeans.get(position).getId() == 1070 ||
                        addModelBeans.get(position).getId() == 1050 ||
                        addModelBeans.get(position).getId() == 1100
                ) {
                    //忽略
                } else {
                    //根据fragment 判断取什么标记必填字段

                    switch (fragmentType) {
                        case DEAL_ORDER:
                        case DEAL_INSPECTION_ORDER:
                        case DEAL_TRANSFER_ORDER:

                            // Ids 1020, 1030 and 1010 are exempt in the deal-order types, while
                            // every other entry is required when its fix_config equals 2.
                            if (addModelBeans.get(position).getId() == 1020 ||
                                    addModelBeans.get(position).getId() == 1030 ||
                                    addModelBeans.get(position).getId() == 1010) {


                            } else {
                                // Entries with no module bean have no config to read, so they are
                                // never treated as required.
                                if (moduleBean != null) {
                                    if (moduleBean.getFix_config() == 2) {
                                        if (!addModelBeans.get(position).isHasData()) {
                                            must = addModelBeans.get(position);
                                        }


                                    }
                                }
                            }

                            break;

                        case DEAL_INSPECTION_TASK:
                        case DEAL_TASK:
                            // The task types read task_config rather than fix_config, and they
                            // exempt the same three ids as the order branch.
                            if (addModelBeans.get(position).getId() == 1020 ||
                                    addModelBeans.get(position).getId() == 1030 ||
                                    addModelBeans.get(position).getId() == 1010) {


                            } else {

                                if (moduleBean != null) {
                                    if (moduleBean.getTask_config() == 2) {
                                        if (!addModelBeans.get(position).isHasData()) {
                                            must = addModelBeans.get(position);


                                        }
                                    }
                                }
                            }
                            break;
                        // Every other fragment type marks nothing as required, so this method
                        // returns null for them.
                        default:
                            break;

                    }
                }

            }

        }
        return must;

    }

    /**
     * 获取未填写的必填数据（取最后一个） 返回值  如果为空就是无错误
     */
    public AddModelBean checkMustReturnModel() {
        // Same pre-step as the turn variant: a non-empty SN marks entry 1220 as filled before the
        // scan.
        initCheckMustData();

        // As in checkMustForTurnReturnModel, this keeps the last empty required entry, and null
        // means nothing is missing.
        AddModelBean must = null;
        if (addModelBeans != null && addModelBeans.size() > 0) {
            for (int position = 0; position < addModelBeans.size(); position++) {
                BaseModuleBean moduleBean = addModelBeans.get(position).getModelBean();
                //按 fragmentType 的枚举序号判断取什么标记必填字段
                switch (fragmentType.ordinal()) {
                    // Ordinals 5, 7 and 9 use fix_config and exempt ids 1020, 1030 and 1010.
                    // Unlike the turn variant, ids 1090, 1070, 1050 and 1100 are not skipped here.
                    case 5:
                    case 7:
                    case 9:
                        if (addModelBeans.get(position).getId() == 1020 ||
                                addModelBeans.get(position).getId() == 1030 ||
                                addModelBeans.get(position).getId() == 1010) {


                        } else {
                            if (moduleBean != null) {
                                if (moduleBean.getFix_config() == 2) {
                                    if (!addModelBeans.get(position).isHasData()) {
                                        must = addModelBeans.get(position);
                                    }


                                }
                            }
                        }

                        break;
                    // Ordinal 0 reads order_config and has no id exemptions.
                    case 0:
                        if (moduleBean != null) {
                            if (moduleBean.getOrder_config() == 2) {
                                if (!addModelBeans.get(position).isHasData()) {
                                    must = addModelBeans.get(position);
                                }

                            }
                        }
                        break;


                    // Ordinals 1, 27 and 28 read add_order_config and have no id exemptions.
                    case 1:
                    case 27:
                    case 28:
                        if (moduleBean != null) {
                            if (moduleBean.getAdd_order_config() == 2) {
                                if (!addModelBeans.get(position).isHasData()) {
                                    must = addModelBeans.get(position);
                                }

                            }
                        }
                        break;
                    // Ordinals 8 and 11 read task_config and exempt ids 1020, 1030 and 1010.
                    case 8:
                    case 11:
                        if (addModelBeans.get(position).getId() == 1020 ||
                                addModelBeans.get(position).getId() == 1030 ||
                                addModelBeans.get(position).getId() == 1010) {


                        } else {

                            if (moduleBean != null) {
                                if (moduleBean.getTask_config() == 2) {
                                    if (!addModelBeans.get(position).isHasData()) {
                                        must = addModelBeans.get(position);


                                    }
                                }
                            }
                        }
                        break;
                    // Any other ordinal requires nothing.
                    default:
                        break;
                }


            }

        }
        return must;

    }

    /**
     * 获取未填写的必填字段的id，无则返回-1
     */
    public int checkMust() {
        // Returns the id of the entry that checkMustReturnModel found, or -1 when no required
        // entry is empty.
        AddModelBean next = checkMustReturnModel();

        if (next != null) {
            return next.getId();
        } else {
            return -1;
        }


    }

    public int checkMustForTurn() {
        // Returns the same id-or-minus-one result, but from the turn rules, which skip four more
        // ids and switch on enum constants rather than ordinals.
        AddModelBean next = checkMustForTurnReturnModel();

        if (next != null) {
            return next.getId();
        } else {
            return -1;
        }


    }

    /**
     * When several entries share the id, the first one with a non-empty error message wins. If
     * none has a message, the default text for that id comes from ModelViewUtils.
     */
    public String checkMustErrorString(int id) {

        if (addModelBeans != null) {
            for (int i = 0; i < addModelBeans.size(); i++) {
                if (addModelBeans.get(i).getId() == id) {
                    if (!TextUtils.isEmpty(addModelBeans.get(i).getErrorMsg())) {
                        return addModelBeans.get(i).getErrorMsg();
                    }
                }
            }
        }

        return ModelViewUtils.getErrorString(id);
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void checkReportHistory() {
        //按 fragmentType 的枚举序号判断是否显示报修履历
        switch (fragmentType.ordinal()) {
            case 3:
            case 4:
            case 15:
            case 18:
            case 19:
            case 23:
            case 24:
            case 31:
            case 32:
                reportInfoView.report_name.right_text.setVisibility(View.GONE);
                reportInfoView.report_name.right_arr.setVisibility(View.GONE);
                break;
            default:
                reportInfoView.report_name.right_text.setText("查看报修履历");
                reportInfoView.report_name.right_text.setVisibility(View.VISIBLE);
                reportInfoView.report_name.right_arr.setVisibility(View.VISIBLE);
                reportInfoView.report_name.right_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.reportHistory();
                    }
                });
                break;

        }
        // The permission check runs after the switch and can hide the history link even in types
        // where the switch just showed it.
        if (!App.getPermission().checkPermission(UserUtils.getCompanyId(context), 155010)) {
            reportInfoView.report_name.right_text.setVisibility(View.GONE);
            reportInfoView.report_name.right_arr.setVisibility(View.GONE);
        }
    }

    public void checkCallPhoneAndAddress() {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null) {
            if (notEmpty(orderDetailBean.getOrder().getName())) {

                reportInfoView.report_contacts_name.conter_text.setText(orderDetailBean.getOrder().getName());
                reportInfoView.report_contacts_name.conter_text.setVisibility(View.VISIBLE);
                AppUtils.longClickCopy(reportInfoView.report_contacts_name.conter_text, context);
            }

            if (notEmpty(orderDetailBean.getOrder().getMobile())) {

                reportInfoView.report_contacts_mobile.conter_text.setText(orderDetailBean.getOrder().getMobile());
                reportInfoView.report_contacts_mobile.conter_text.setTextColor(context.getResources().getColor(R.color.blue));
                reportInfoView.report_contacts_mobile.conter_text.setVisibility(View.VISIBLE);
                reportInfoView.report_contacts_mobile.setVisibility(View.VISIBLE);
            } else {
                reportInfoView.report_contacts_mobile.setVisibility(View.GONE);
            }

            if (notEmpty(orderDetailBean.getOrder().getPhone_num())) {

                reportInfoView.report_contacts_phone.conter_text.setText(orderDetailBean.getOrder().getPhone_num());
                reportInfoView.report_contacts_phone.conter_text.setTextColor(context.getResources().getColor(R.color.blue));
                reportInfoView.report_contacts_phone.conter_text.setVisibility(View.VISIBLE);
                reportInfoView.report_contacts_phone.setVisibility(View.VISIBLE);
            } else {
                reportInfoView.report_contacts_phone.setVisibility(View.GONE);
            }

            // The call listeners are attached only to rows left visible above. A row that is
            // hidden keeps whatever listener it already had.
            if (reportInfoView.report_contacts_mobile.getVisibility() == View.VISIBLE) {
                reportInfoView.report_contacts_mobile.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is read again from the bean at click time, so it reflects the
                        // order held when the row is tapped.
                        onAction.callPhone(orderDetailBean.getOrder().getMobile());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_contacts_mobile.conter_text, context);
            }
            if (reportInfoView.report_contacts_phone.getVisibility() == View.VISIBLE) {
                reportInfoView.report_contacts_phone.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.callPhone(orderDetailBean.getOrder().getPhone_num());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_contacts_phone.conter_text, context);
            }

            // report_user_phone's visibility is decided outside this method. This code only wires
            // click-to-call and copy when the row is already visible.
            if (reportInfoView.report_user_phone.getVisibility() == View.VISIBLE) {
                reportInfoView.report_user_phone.conter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAction.callPhone(orderDetailBean.getOrder().getCreate_user_mobile());
                    }
                });
                AppUtils.longClickCopy(reportInfoView.report_user_phone.conter_text, context);
            }


            // The region text from the helper and the street address are joined with no separator.
            String address = GetLoctionAddressJsonUtil.getAddressAll(orderDetailBean.getOrder().getProvince_name(), orderDetailBean.getOrder().getCity_name(), orderDetailBean.getOrder().getDistrict_name(), false) + orderDetailBean.getOrder().getAddress();
            // The text is 200dp wide with weight 1, and up to 20 lines are allowed, so long
            // addresses wrap instead of being cut off.
            LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
                    DpOrPxUtils.dp2px(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT, 1
            );
            LP_WW.leftMargin = DpOrPxUtils.dp2px(context, 5);
            LP_WW.topMargin = DpOrPxUtils.dp2px(context, 8);

            reportInfoView.report_contacts_address.conter_text.setGravity(Gravity.CENTER_VERTICAL);
            reportInfoView.report_contacts_address.conter_text.setMaxLines(20);
            reportInfoView.report_contacts_address.conter_text.setLayoutParams(LP_WW);

            reportInfoView.report_contacts_address.conter_text.setText(address);
            reportInfoView.report_contacts_address.weight.setVisibility(View.VISIBLE);
            reportInfoView.report_contacts_address.right_arr.setImageResource(R.drawable.icon_order_detail_location);
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
            reportInfoView.report_contacts_address.conter_text.setVisibility(View.VISIBLE);
            AppUtils.longClickCopy(reportInfoView.report_contacts_address.conter_text, context);

            // The navigation arrow, made visible a few lines above, is kept only for a DEAL_TASK
            // whose task deal_type is 2. In every other case it is hidden again.
            if (orderDetailBean != null && orderDetailBean.getOrder_task() != null && orderDetailBean.getOrder_task().getDeal_type() == 2
                    && fragmentType == Constants.OrderFragmentType.DEAL_TASK
            ) {
                setShowNavi(true);

            } else {
                setShowNavi(false);
            }

            reportInfoView.report_contacts_address.right_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.navi();
                }
            });

            // In the inspection types the arrow is switched back on with the edit icon, so it
            // shows whatever setShowNavi decided. It keeps the navigation click listener set just
            // above, while the "修改" text opens the address editor.
            switch (fragmentType) {
                case DETAIL_INSPECTION_ORDER:
                case DETAIL_INSPECTION_TASK:
                case DEAL_INSPECTION_TASK:
                case DEAL_INSPECTION_ORDER:
                case DEAL_INSPECTION_GRAB_ORDER:
                    reportInfoView.report_contacts_address.right_text.setText("修改");
                    reportInfoView.report_contacts_address.right_text.setVisibility(View.VISIBLE);
                    reportInfoView.report_contacts_address.right_arr.setImageResource(R.drawable.icon_next);
                    reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
                    reportInfoView.report_contacts_address.right_text.setOnClickListener(view -> onAction.addressEditClick(orderDetailBean.getOrder().getReal_address()));
                    break;
            }

        }
    }

    private void setShowNavi(boolean show) {
        if (show) {
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.VISIBLE);
        } else {
            reportInfoView.report_contacts_address.right_arr.setVisibility(View.GONE);
        }

    }


    private void checkReportSN() {
        // This method builds the model entry 1220 for the device SN row. It is appended to
        // addModelBeans so the required-field checks can see it.
        AddModelBean model = new AddModelBean();
        model.setId(1220);
        model.setHaveBottom(false);
        model.setModelBean(getBaseModuleBean(getDealType(), model));
        // An existing device SN counts as filled data, so a required SN is not flagged when the
        // order already has one.
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getDevice_sn() != null && !TextUtils.isEmpty(orderDetailBean.getOrder().getDevice_sn())) {
            reportInfoView.report_sn.setVisibility(View.VISIBLE);
            reportInfoView.report_sn.setAllText(orderDetailBean.getOrder().getDevice_sn());
            model.setShow(true);
            model.setHasData(true);
        } else {
            reportInfoView.report_sn.setVisibility(View.GONE);
            model.setShow(false);
            model.setHasData(false);
        }

        reportInfoView.report_sn.right_arr.setImageResource(R.drawable.icon_device_sn_scan);
        switch (fragmentType) {

            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case ORDER_ALL:
            case ARRAIGNMENT:
            case DETAIL_FOLLOW_ORDER:
            case DEAL_CHECK:
            case DETAIL_CHECK:
            case ORDER_ALL_DETAIL:
            case DETAIL_TRANSFER_ORDER:
            case DEAL_REPORT:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DETAIL_BRANCH_ORDER:
            case DEAL_INSPECTION_GRAB_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DETAIL_INSPECTION_ORDER:
                // The listed view-only types show the SN as plain text with no scan arrow and no
                // required star.
                reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
                reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
                reportInfoView.report_sn.red_star.setVisibility(View.INVISIBLE);
                break;


            case DEAL_TRANSFER_ORDER:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_TASK:
            case DEAL_INSPECTION_ORDER:

            case REPORT:
            case REPORT_ADD:
                // In the editable types the row stays visible if it already holds an SN, or if the
                // module config shows field 1220. In that case it becomes a clearable input with a
                // scan button.
                reportInfoView.report_sn.setVisibility(reportInfoView.report_sn.getVisibility() == View.VISIBLE || checkVisibility(model) == View.VISIBLE
                        ? View.VISIBLE : View.GONE);
                if (checkVisibility(model) == View.VISIBLE) {
                    reportInfoView.report_sn.setType(RowEditView.TYPE.CLEAR_TEXT);
                    reportInfoView.report_sn.right_arr.setVisibility(View.VISIBLE);
                } else {
                    reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
                    reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
                }

                reportInfoView.report_sn.red_star.setVisibility(showMust(model));
                break;
        }


        // An enquiry order always falls back to read-only text, which overrides the switch above.
        // The required star is left as set there.
        if (isEnquiryOrder(orderDetailBean)) {
            reportInfoView.report_sn.setType(RowEditView.TYPE.TEXT);
            reportInfoView.report_sn.right_arr.setVisibility(View.GONE);
        }
        // The scan listener is attached only when the arrow ended up visible after all the rules
        // above.
        if (reportInfoView.report_sn.right_arr.getVisibility() == View.VISIBLE) {
            reportInfoView.report_sn.right_arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAction.scanSn(view);
                }
            });
        }

        // The entry is appended on every call, so calling this more than once leaves duplicate
        // 1220 entries in the list.
        addModelBeans.add(model);

    }

    public void setSn(String sn) {

        reportInfoView.report_sn.setText(sn);
    }

    public String getSn() {
        return reportInfoView.report_sn.getText();

    }

    public String getCustom1() {
        return serverInfoView.custom1.getText();
    }

    public String getCustom2() {
        return serverInfoView.custom2.getText();
    }



}
