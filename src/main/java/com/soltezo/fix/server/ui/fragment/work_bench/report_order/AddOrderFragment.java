/*
 * Builds the form for adding a new order and submits it through the presenter. One of the factory
 * methods stores an optional source bean (a project, a confirmed company with its device and
 * customer, or an existing order) in the arguments. init reads it back and asks the presenter for
 * the form's initial data, which returns through initData into the shared ReportModelManager.
 * afterManagerInit then pre-fills the manager from whichever bean was given, and beforeManagerInit
 * builds the bottom submit button. A click validates the manager, collects its field map and
 * passes it to createOrder, which may confirm first and then calls the presenter. The createing
 * flag is shared by the click handler, createOrder, orderCreateSucces and both onError methods to
 * block a second submission while one is pending.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.DescribleTagBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.FileInfoBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PollingCreateOrderBean;
import com.soltezo.fix.server.bean.entity.ProjectDetailBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.ReportOrderForOtherFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderForOtherFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderForOtherFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.common.AddBrandFragment;
import com.soltezo.fix.server.ui.fragment.common.AddRemarkFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectDeviceFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.DeviceDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.PartsDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsMultiFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.MainListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.server_order.order.ServerOrderDealFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.order.TaskOrderDealFragment;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter and model generics are bound by the base class into mPresenter and mModel, and
 * this view implements the contract callbacks that the presenter reports back to.
 */
public class AddOrderFragment extends BaseReportOrderFragment<ReportOrderForOtherFragmentPresenter, ReportOrderForOtherFragmentModel>
    implements ReportOrderForOtherFragmentContract.View {

  private BtnView btnView;

  /**
   * At most one of these three is non-null for an instance made by a single-argument factory,
   * because each factory stores only its own key and getSerializable returns null for absent keys.
   */
  private ConfirmCompanyBean confirmCompanyBean;
  private OrderDetailBean orderDetailBean;
  private ProjectDetailBean projectDetailBean;

  /**
   * 防重复点击
   */
  private boolean createing = false;

  /**
   * An empty Bundle is still attached because init calls getArguments() without a null check, so
   * every instance must carry arguments even when there is no source bean.
   */
  public static AddOrderFragment newInstance() {
    AddOrderFragment fragment = new AddOrderFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The key stored here must match the one read back in init, or projectDetailBean stays null and
   * no project info is pre-filled.
   */
  public static AddOrderFragment newInstance(ProjectDetailBean projectDetailBean) {
    AddOrderFragment fragment = new AddOrderFragment();
    Bundle args = new Bundle();
    args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN", projectDetailBean);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * The key must match the one init reads for confirmCompanyBean; this mode pre-fills one device
   * and the customer in afterManagerInit.
   */
  public static AddOrderFragment newInstance(ConfirmCompanyBean confirmCompanyBean) {
    AddOrderFragment fragment = new AddOrderFragment();
    Bundle args = new Bundle();
    args.putSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean", confirmCompanyBean);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * This mode copies the source order's customer, links the new order to it in createOrder, and
   * returns with onBackPressed after success instead of offering the dialog.
   */
  public static AddOrderFragment newInstance(OrderDetailBean orderDetailBean) {
    AddOrderFragment fragment = new AddOrderFragment();
    Bundle args = new Bundle();
    args.putSerializable("REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN", orderDetailBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initPresenter() {
    // The view and model must be attached before init runs, because init immediately calls
    // mPresenter.reportInit().
    mPresenter.setVM(this, mModel);
  }

  @Override
  protected void init() {
    super.init();
    mToolbar.setTitle("添加订单");
    // reportInit requests the form's initial data, which the presenter delivers to initData and
    // from there to setOrderData.
    mPresenter.reportInit();

    // Reading all three keys is safe because keys that were never put simply yield null.
    confirmCompanyBean = (ConfirmCompanyBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.confirmcompanybean");

    orderDetailBean = (OrderDetailBean) getArguments().getSerializable("REPORTORDERFOROTHERFRAGMENT_ORDERDETAILBEAN");

    projectDetailBean = (ProjectDetailBean) getArguments().getSerializable("com.soltezo.fix.server.ui.fragment.work_bench.report_order.PROJECT_BEAN");
  }

  @Override
  protected void afterManagerInit(ReportModelManager manager) {
    super.afterManagerInit(manager);

    // Project info goes in first, and the customer below is set after it.
    if (projectDetailBean != null) {
      manager.setProjectInfo(projectDetailBean);
    }

    /**
     * 确认公司添加
     */
    if (confirmCompanyBean != null) {
      // addDevice takes a list, so the single confirmed device is wrapped in a one-element list.
      List<DeviceBean> deviceBeanList = new ArrayList<DeviceBean>();
      deviceBeanList.add(confirmCompanyBean.getDevice());
      manager.addDevice(deviceBeanList);

      if (confirmCompanyBean.getCustomer() != null) {
        CompanyBean companyBean = new CompanyBean();
        // Customer types -1 and 1 both become company customers (type 1). For -1 the company id
        // comes from getId(), for 1 it comes from getCustomer_company_id(). Type 2 is an
        // individual user, so the customer's name fills both the user name and the contact name.
        // For any other value customer_type and the my_ fields stay unset, and only the shared
        // fields below are copied.
        switch (confirmCompanyBean.getCustomer().getCustomer_type()) {
          case -1:
            companyBean.setCustomer_type(1);
            companyBean.setMy_isChange(true);
            companyBean.setMy_customer_company_id(confirmCompanyBean.getCustomer().getId());
            companyBean.setMy_customer_company_name(confirmCompanyBean.getCustomer().getName());
            companyBean.setMy_user_name(confirmCompanyBean.getCustomer().getManager());
            break;
          case 1:
            companyBean.setCustomer_type(1);
            companyBean.setMy_isChange(true);
            companyBean.setMy_customer_company_id(confirmCompanyBean.getCustomer().getCustomer_company_id());
            companyBean.setMy_customer_company_name(confirmCompanyBean.getCustomer().getName());
            companyBean.setMy_user_name(confirmCompanyBean.getCustomer().getManager());
            break;
          case 2:
            companyBean.setCustomer_type(2);
            companyBean.setMy_isChange(true);
            companyBean.setMy_customer_user_id(confirmCompanyBean.getCustomer().getCustomer_user_id());
            companyBean.setMy_customer_user_name(confirmCompanyBean.getCustomer().getName());
            companyBean.setMy_user_name(confirmCompanyBean.getCustomer().getName());
            break;
        }

        // These fields are copied for every customer type, after the type-specific fields above.
        companyBean.setCustomer_company_id(confirmCompanyBean.getCustomer().getCustomer_company_id());
        companyBean.setCustomer_user_id(confirmCompanyBean.getCustomer().getCustomer_user_id());
        companyBean.setManager(confirmCompanyBean.getCustomer().getManager());
        // Province, city and district arrive as strings and are parsed with Integer.valueOf, so
        // they must hold decimal integers. A null or non-numeric value throws
        // NumberFormatException here.
        companyBean.setProvince(Integer.valueOf(confirmCompanyBean.getCustomer().getProvince()));
        companyBean.setProvince_name(confirmCompanyBean.getCustomer().getProvince_name());
        companyBean.setCity(Integer.valueOf(confirmCompanyBean.getCustomer().getCity()));
        companyBean.setCity_name(confirmCompanyBean.getCustomer().getCity_name());
        companyBean.setDistrict(Integer.valueOf(confirmCompanyBean.getCustomer().getDistrict()));
        companyBean.setDistrict_name(confirmCompanyBean.getCustomer().getDistrict_name());
        companyBean.setAddress(confirmCompanyBean.getCustomer().getAddress());
        companyBean.setMobile(confirmCompanyBean.getCustomer().getMobile());
        companyBean.setPhone_num(confirmCompanyBean.getCustomer().getPhone_num());
        manager.setCustomer(companyBean);
      }
    }

    // The customer type is copied as is. Only types 1 (company) and 2 (user) fill the my_
    // selection fields, while the shared address and contact fields below are copied for every
    // type.
    if (orderDetailBean != null) {
      CompanyBean companyBean = new CompanyBean();
      companyBean.setCustomer_type(orderDetailBean.getOrder().getCustomer_type());
      companyBean.setMy_isChange(true);
      switch (orderDetailBean.getOrder().getCustomer_type()) {
        case 1:
          companyBean.setMy_customer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
          companyBean.setMy_customer_company_name(orderDetailBean.getOrder().getCustomer_company_name());
          companyBean.setMy_user_name(orderDetailBean.getOrder().getManager());
          break;
        case 2:
          companyBean.setMy_customer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
          companyBean.setMy_customer_user_name(orderDetailBean.getOrder().getCustomer_user_name());
          companyBean.setMy_user_name(orderDetailBean.getOrder().getName());
          break;
      }


      companyBean.setCustomer_company_id(orderDetailBean.getOrder().getCustomer_company_id());
      companyBean.setCustomer_user_id(orderDetailBean.getOrder().getCustomer_user_id());
      // The display name is always taken from the company name, even for type 2 customers.
      companyBean.setName(orderDetailBean.getOrder().getCustomer_company_name());
      companyBean.setManager(orderDetailBean.getOrder().getManager());
      // The same integer-string rule holds here: a non-numeric province, city or district throws
      // NumberFormatException.
      companyBean.setProvince(Integer.valueOf(orderDetailBean.getOrder().getProvince()));
      companyBean.setProvince_name(orderDetailBean.getOrder().getProvince_name());
      companyBean.setCity(Integer.valueOf(orderDetailBean.getOrder().getCity()));
      companyBean.setCity_name(orderDetailBean.getOrder().getCity_name());
      companyBean.setDistrict(Integer.valueOf(orderDetailBean.getOrder().getDistrict()));
      companyBean.setDistrict_name(orderDetailBean.getOrder().getDistrict_name());
      companyBean.setAddress(orderDetailBean.getOrder().getAddress());
      companyBean.setMobile(orderDetailBean.getOrder().getMobile());
      companyBean.setPhone_num(orderDetailBean.getOrder().getPhone_num());
      manager.setCustomer(companyBean);
    }

  }

  @Override
  protected void beforeManagerInit() {
    super.beforeManagerInit();
    // A fresh BtnView is created on each call, and removeAllViews drops any earlier one, so
    // btn_layout never holds two button bars.
    btnView = new BtnView(_mActivity);
    btn_layout.removeAllViews();

    // The button bar is hidden while the manager's prompt info view is showing. When modelManager
    // is still null, the bar is shown.
    if (modelManager != null && modelManager.reportPromptInfoView.getVisibility() == View.VISIBLE) {
      btn_layout.setVisibility(View.GONE);
    } else {
      btn_layout.setVisibility(View.VISIBLE);
    }
    btn_layout.addView(btnView);
    // Only the right button of the second layout stays visible, so the bar holds a single submit
    // button.
    btnView.deal_layout.setVisibility(View.GONE);
    btnView.deal_layout2.setVisibility(View.VISIBLE);
    btnView.left_btn.setVisibility(View.GONE);
    btnView.center_btn.setVisibility(View.GONE);
    btnView.right_btn.setVisibility(View.VISIBLE);
    btnView.right_btn.setBackgroundColor(_mActivity.getResources().getColor(R.color.blue));

    btnView.right_btn.setText("立即添加");
    btnView.right_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag is set before validation so rapid repeated taps submit once. Every path that
        // ends without a pending request resets it: failed validation, a null map, or cancelling
        // the confirm dialog.
        if (!createing) {
          createing = true;
          // A null result means every required field is filled. Otherwise the returned model
          // describes the missing field, and its error text is shown only when non-empty.
          AddModelBean model = modelManager.checkMustReturnModel();
          if (model == null) {
            Map<String, String> maps = modelManager.getMap();
            createOrder(maps);
          } else {
            createing = false;
            String tip = modelManager.checkMustErrorString(model);

            if (!TextUtils.isEmpty(tip)) {
              showErrorTip(tip);
            }
          }
        }
      }
    });
  }


  @Override
  protected void changeState(int state, Object data) {
    // State -1 leaves the screen. State 0 clears the report prompt and re-initialises the manager
    // with mode 2. Other states are ignored.
    switch (state) {
      case -1:
        _mActivity.onBackPressed();
        break;
      case 0:
        modelManager.clearReportPrompt();
        modelManager.init(2);
        break;
    }
  }

  /**
   * A null map ends the attempt and releases the flag; otherwise the request is sent now or after
   * confirmation.
   */
  private void createOrder(Map<String, String> maps) {
    if (maps == null) {
      createing = false;
      return;
    }
    // In source-order mode the request is marked with relation_order_type "1" and carries a JSON
    // list holding one entry with the source order's id, service id, order type (as a string) and
    // order number.
    if (orderDetailBean != null) {
      maps.put("relation_order_type", "1");
      PollingCreateOrderBean pollingCreateOrderBean = new PollingCreateOrderBean();
      pollingCreateOrderBean.setOrder_id(orderDetailBean.getOrder().getId());
      pollingCreateOrderBean.setOrder_service_id(orderDetailBean.getOrder_service().getId());
      pollingCreateOrderBean.setOrder_type(String.valueOf(orderDetailBean.getOrder().getOrder_type()));
      pollingCreateOrderBean.setOrder_num(orderDetailBean.getOrder().getOrder_num());

      List<PollingCreateOrderBean> list = new ArrayList<>();
      list.add(pollingCreateOrderBean);
      maps.put("relation_order_list", OtherUtils.getJsonString(list));

    }

    // The map must contain allot_dept_state, because equals is called on the value directly and a
    // missing key throws NullPointerException. When it is "1", the user must confirm the
    // self-assignment first; cancelling releases the flag.
    if (maps.get("allot_dept_state").equals("1")) {
      baseDialog = DialogUtils.confirm(_mActivity, "此订单将指派您处理任务", "取消", "确定", new MessageDialog.ButtonCallback() {
        @Override
        public void onLeft(MessageDialog dialog, View contentView) {
          super.onLeft(dialog, contentView);
          dialog.dismiss();
          createing = false;
        }

        @Override
        public void onRight(MessageDialog dialog, View contentView) {
          super.onRight(dialog, contentView);
          dialog.dismiss();
          // The flag stays set after confirming until orderCreateSucces or onError clears it.
          mPresenter.orderCreate(maps);
        }
      });
      baseDialog.show();
    } else {
      mPresenter.orderCreate(maps);
    }
  }

  @Override
  protected ModelOnAction getModelOnAction(ReportModelManager modelManager) {
    // Each callback runs the super implementation, then either updates the manager directly or
    // opens a picker. Pickers opened with startForResult use request code 0 for most lists, 10 for
    // the customer, 1 for the address and 105 for the department, and these codes tell the
    // returned results apart.
    return new ModelOnAction() {

      @Override
      public void addFile() {
        super.addFile();
        pickFile();
      }

      @Override
      public void fileItemClick(FileInfoBean uploadFileBean) {
        super.fileItemClick(uploadFileBean);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The viewing URL is the upload token's default_url with the file key appended, and a
        // chooser lets the user pick the app that opens it.
        Uri uri = Uri.parse(modelManager.reportOrderInitBean.getUptoken().getDefault_url() + uploadFileBean.getKey());
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "请选择打开方式"));
      }

      @Override
      public void deleteFile(FileInfoBean itemData, int position) {
        super.deleteFile(itemData, position);
        modelManager.removeFile(itemData);
      }

      @Override
      public void faultPhenomenonAdd(List<FaultTypeBean> faultTypeBeans) {
        super.faultPhenomenonAdd(faultTypeBeans);
        // The fault phenomenon picker gets a fresh OrderDetailBean holding only the current
        // company id, not the form's order data.
        OrderDetailBean orderDetailBean = new OrderDetailBean();
        orderDetailBean.setCompanyId(UserUtils.getCompanyId(_mActivity));
        AddOrderFragment.this.startForResult(SelectFaultTypeFragment2302.newInstance(2, 2, 1, orderDetailBean), 0);
      }

      @Override
      public void faultPhenomenonDelete(FaultTypeBean itemData, int position) {
        super.faultTypeDelete(itemData, position);
        modelManager.removeFaultPhenomenon(itemData, position);
      }

      @Override
      public void selectServiceDept(View view) {
        super.selectServiceDept(view);
        // A null popup means no service departments were loaded, so a toast is shown instead.
        if (modelManager.serviceDepartmentPop == null) {
          ToastUtils.showToast(_mActivity, "暂无服务部门");
        } else {
          modelManager.serviceDepartmentPop.show();
        }
      }

      @Override
      public void tagAdd(TagBean tagbean) {
        super.tagAdd(tagbean);
        // The tag picker opens only when a company id is stored. Otherwise the tap does nothing.
        if (!TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity))) {
          AddOrderFragment.this.startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, UserUtils.getCompanyId(_mActivity), tagbean), 0);
        }
      }

      @Override
      public void mediaAdd(MediaDetailView.TYPE type, int enableSelectCount) {
        super.mediaAdd(type, enableSelectCount);
        switch (type) {
          case IMAGE:
            // The image picker may select only the remaining capacity, imageMax() minus
            // enableSelectCount. For example, a maximum of 9 and a count of 3 allows 6 more.
            // Videos are limited to one per pick.
            pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), UserUtils.imageMax() - enableSelectCount);
            break;
          case VIDEO:
            pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), 1);
            break;
        }
      }

      @Override
      public void onImgClick(View view, int position, MediaBean.TYPE type, List<MediaBean> imgData, List<MediaBean> videoData, List<MediaBean> fileData, boolean showDel) {
        super.onImgClick(view, position, type, imgData, videoData, fileData, showDel);

        // The preview receives the image and video lists, an empty list in place of fileData, and
        // true as the last argument regardless of showDel.
        mediaViewPage.setData(
            view, position,
            type,
            imgData, videoData,
            new ArrayList<>(), true
        );

      }

      @Override
      public void productAdd() {
        super.productAdd();
        AddOrderFragment.this.startForResult(AddBrandFragment.newInstance(null), 0);
      }

      @Override
      public void productDelete(BrandBean itemData) {
        super.productDelete(itemData);
        // The product is held as a single value, so deleting it clears the field rather than
        // removing a list entry.
        modelManager.setProduct(null);
      }

      @Override
      public void productItemClick(BrandBean itemData) {
        super.productItemClick(itemData);
        //商品预览
        AddOrderFragment.this.start(ProductDetailFragment.newInstance(itemData));
      }

      @Override
      public void deviceAdd(List<DeviceBean> deviceBeanList) {
        super.deviceAdd(deviceBeanList);
        // The device picker needs a customer, because it is opened with the selected customer and
        // the current device list.
        if (modelManager.customerCompanyBean == null) {
          ToastUtils.showToast(_mActivity, "请先选择客户");
        } else {
          AddOrderFragment.this.startForResult(SelectDeviceFragment.newInstance(modelManager.customerCompanyBean, deviceBeanList), 0);
        }
      }

      @Override
      public void deviceDelete(DeviceBean deviceBean, int position) {
        super.deviceDelete(deviceBean, position);
        modelManager.removeDevice(deviceBean);
      }

      @Override
      public void deviceItemClick(DeviceBean deviceBean) {
        super.deviceItemClick(deviceBean);
        // The entry type is set on the bean itself before the detail screen opens, so the same
        // object carries the new type afterwards.
        deviceBean.setDevice_in_type(DeviceDetailFragment.TYPE.REPORT_DEVICE_ITEM);
        AddOrderFragment.this.start(DeviceDetailFragment.newInstance(deviceBean));
      }

      @Override
      public void selectCustomer(View view) {
        super.selectCustomer(view);
        AddOrderFragment.this.startForResult(MyCustomerListFragment.newInstance(1), 10);
      }

      @Override
      public void onLocation(View view) {
        super.onLocation(view);
        AddOrderFragment.this.startLocation();
      }

      @Override
      public void selectorArea(View view) {
        super.selectorArea(view);
        // The area dialog is built lazily on first use with a null argument, and the existing
        // instance is reused after that.
        if (modelManager.addressBottomDialog != null) {
          modelManager.addressBottomDialog.show();
        } else {
          modelManager.initSelectAreaDialog(null);
          modelManager.addressBottomDialog.show();
        }
      }

      @Override
      public void selectAddress(View view) {
        super.selectAddress(view);
        AddOrderFragment.this.startForResult(AddressSelectFragment.newInstance(1), 1);
      }

      @Override
      public void selectAppointmentTime(View view) {
        super.selectAppointmentTime(view);
        modelManager.showAppointmentTime(view);
      }

      @Override
      public void remarkAdd(List<RemarkBean> remarkBeanList) {
        super.remarkAdd(remarkBeanList);
        AddOrderFragment.this.startForResult(AddRemarkFragment.newInstance(10, null), 0);
      }

      @Override
      public void remarkDelete(RemarkBean remarkBean, int position) {
        super.remarkDelete(remarkBean, position);

        modelManager.removeRemark(remarkBean, position);
      }

      @Override
      public void faultTypeAdd(List<FaultTypeBean> faultTypeBeanList) {
        super.faultTypeAdd(faultTypeBeanList);
        AddOrderFragment.this.startForResult(SelectFaultTypeFragment2302.newInstance(2, 1, 1, null), 0);
      }

      @Override
      public void faultTypeDelete(FaultTypeBean faultTypeBean, int position) {
        super.faultTypeDelete(faultTypeBean, position);
        modelManager.removeFaultType(faultTypeBean, position);
      }

      @Override
      public void costAdd(List<CostBean> costBeanList) {
        super.costAdd(costBeanList);
        AddOrderFragment.this.startForResult(CostFragment.newInstance(null, 1), 0);
      }

      @Override
      public void costDelete(CostBean costBean, int position) {
        super.costDelete(costBean, position);
        modelManager.removePrice(costBean, position);
      }

      @Override
      public void partsAdd(List<PartBean> partBeanList) {
        super.partsAdd(partBeanList);

        // Which parts picker opens depends on whether the selected servicer company uses the new
        // spare-parts flow. Both are opened with start, not startForResult.
        if(UserUtils.isNewSparePartsById(_mActivity,modelManager.selectedServicerCompanyId)){
          AddOrderFragment.this.start(SelectPartsMultiFragment.newInstance(
                  PartsShoppingFragment.TYPE.ADD_REPORT2,
                  null, 0));
        }else {
          AddOrderFragment.this.start(SelectPartsFragment.newInstance(
                  PartsShoppingFragment.TYPE.ADD_REPORT2,
                  null, 0));
        }
      }

      @Override
      public void partsDelete(PartBean partBean, int position) {
        super.partsDelete(partBean, position);
        modelManager.removeParts(partBean, position);
      }

      @Override
      public void partsItemClick(PartBean partBean) {
        AddOrderFragment.this.start(PartsDetailFragment.newInstance(partBean));
      }

      @Override
      public void selectSelfDept(View view) {
        super.selectSelfDept(view);
        // The department picker opens only when the assignable department list is non-empty. Its
        // result code 105 matches the request code passed to startForResult, and the map passes
        // the current user and company with fixed dept_type, type and source_type filters.
        if (modelManager.assignSelfDepartmentlist != null && modelManager.assignSelfDepartmentlist.size() > 0) {
          SelectSettingBean selectSettingBean = new SelectSettingBean();
          selectSettingBean.setResultCode(105);
          selectSettingBean.setLoc(false);

          Map<String, String> map = new HashMap<>();
          map.put("user_id", UserUtils.getUserId(_mActivity));
          map.put("company_id", UserUtils.getCompanyId(_mActivity));
          map.put("dept_type", "2");
          map.put("type", "6");
          map.put("source_type", "1");

          selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
          selectSettingBean.setLevel(SelectSettingBean.LEVEL.SINGLE);
          selectSettingBean.setMap(map);

          AddOrderFragment.this.startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 105);

        } else {
          showErrorTip("暂无部门");
        }
      }
    };
  }

  @Override
  public void initData(ReportOrderInitBean reportOrderInitBean) {
    // The presenter's initial data is applied through the base class in REPORT_ADD mode, which
    // fills the manager used by the form.
    setOrderData(reportOrderInitBean, Constants.OrderFragmentType.REPORT_ADD);
  }

  @Override
  public void setUpTokenData(Uptoken uptoken) {

  }

  @Override
  public void setTroubleDescribleTagsListData(List<DescribleTagBean> describleTagBeanList) {
    // The fault description tags from the presenter go straight into the description section of
    // the edit view.
    modelManager.reportEditInfoView.describle.setDescribleTag(describleTagBeanList);
  }

  @Override
  public void setAddressListData(List<AddressBean> addressBeanList) {

  }

  @Override
  public void setDeptListData(List<DepartmentBean> departmentBeanList) {

  }

  @Override
  public void showDefaultAddress(AddressBean defaultAddress) {
  }

  /**
   * Clearing the flag after a failed request lets the user tap the button again.
   */
  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    createing = false;
  }

  @Override
  public void orderCreateSucces(AddOrderSuccessBean addOrderSuccessBean) {
    // On success the flag is released, the button re-enabled, the cached fault description cleared
    // and an analytics event recorded.
    createing = false;
    btnView.right_btn.setClickable(true);
    UserUtils.setTroubleDescribleCache(_mActivity, "");//缓存清除
    //添加报修
    AnalyticsUtils.onEvent(_mActivity, "app_1002");
    // An order created from a source order only returns to the previous screen and never shows the
    // follow-up dialog.
    if (orderDetailBean != null) {
      _mActivity.onBackPressed();
    } else {
      // 没有任务 id 时处理订单，否则处理分派的任务
      boolean isDeal;
      // A task id that is null or empty means the new order itself is opened for handling (isDeal
      // true). A non-empty id means the assigned task is opened.
      if (addOrderSuccessBean.getOrder_task_id() != null && !TextUtils.isEmpty(addOrderSuccessBean.getOrder_task_id())) {
        isDeal = false;
      } else {
        isDeal = true;
      }
      // The follow-up dialog appears only when permission 340 is granted and 371 is not. In every
      // other case the screen simply closes.
      boolean has340Permission = App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 340);
      boolean has371Permission = App.getPermission().checkPermission(UserUtils.getCompanyId(_mActivity), 371);

      if (has340Permission && !has371Permission) {
        View cus = LayoutInflater.from(_mActivity).inflate(R.layout.dv_addorder_success, null);
        TextView msg = cus.findViewById(R.id.msg);
        if (isDeal) {
          msg.setText("是否立即处理订单");
        } else {
          msg.setText("并成功给你分派任务，是否立即处理？");
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(_mActivity);
        builder.titleShow(false).customView(cus);
        builder.leftText("取消").leftTextColorRes(R.color._9e9e9e);
        builder.rightText("立即处理").rightTextColorRes(R.color.blue_not);
        // FORCE is passed so the dialog closes only through the button callbacks below.
        builder.dismissType(MessageDialog.DismissType.FORCE);
        builder.callback(new MessageDialog.ButtonCallback() {
          @Override
          public void onRight(MessageDialog dialog, View contentView) {
            super.onRight(dialog, contentView);
            dialog.dismiss();
            if (isDeal) {
              // startWithPop replaces this form, so going back from the handling screen does not
              // return to the submitted form.
              startWithPop(ServerOrderDealFragment.newInstance(
                  null,
                  addOrderSuccessBean.getOrder_service_id(),
                  null,
                  UserUtils.getCompanyId(_mActivity),
                  null,
                  Constants.OrderFragmentType.DEAL_ORDER
              ));
            } else {
              startWithPop(TaskOrderDealFragment.newInstance(addOrderSuccessBean.getOrder_task_id(),
                  UserUtils.getCompanyId(_mActivity),
                  Constants.OrderFragmentType.DEAL_TASK));
            }
          }

          @Override
          public void onLeft(MessageDialog dialog, View contentView) {
            super.onLeft(dialog, contentView);
            dialog.dismiss();
            _mActivity.onBackPressed();
          }
        });
        baseDialog = builder.build();
        baseDialog.show();
      } else {
        _mActivity.onBackPressed();
      }
    }
  }

  @Override
  public void onError(int code, String msg) {
    createing = false;
    // Error code 405221 shows its server message with a button that opens the main report list.
    // Other codes fall back to the base error handling, and the flag has already been released for
    // every code.
    if (code == 405221) {
      baseDialog = DialogUtils.confirm(_mActivity, msg, "取消", "去验收", new MessageDialog.ButtonCallback() {
        @Override
        public void onLeft(MessageDialog dialog, View contentView) {
          super.onLeft(dialog, contentView);
          dialog.dismiss();
        }

        @Override
        public void onRight(MessageDialog dialog, View contentView) {
          super.onRight(dialog, contentView);
          AddOrderFragment.this.start(MainListFragment.newInstance(Constants.MAINLIST.REPORT, 1, 0));
        }
      });
      baseDialog.show();
    } else {
      super.onError(code, msg);
    }
  }
}
