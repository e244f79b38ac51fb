/*
 * Builds the branch-office repair order screen on top of BaseReportOrderFragment, with form state
 * held in the ReportModelManager named modelManager. init sets the toolbar title and calls
 * setOrderData with no bean, and beforeManagerInit swaps the button area for a single add button.
 * The ModelOnAction from getModelOnAction turns each form event into a presenter call, a child
 * fragment started for result, or a dialog. Choosing a branch office asks the presenter for init
 * data for that branch, and initData applies the returned bean. Pressing the button checks the
 * branch and the required fields before calling orderCreate, and orderCreateSucces then pops back
 * to MainFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseReportOrderFragment;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.SelectSettingBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.AddressSelectFragment;
import com.soltezo.fix.server.ui.fragment.common.ScanFragment;
import com.soltezo.fix.server.ui.fragment.common.SelectFaultTypeFragment2302;
import com.soltezo.fix.server.ui.fragment.common.TagFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.ProductDetailFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectDeptmentFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectProductFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.partner.MyCustomerListFragment;
import com.soltezo.fix.server.ui.view.media.MediaDetailView;
import com.soltezo.fix.server.ui.view_2176.BtnView;
import com.soltezo.fix.server.ui.view.manager.ReportModelManager;
import com.soltezo.fix.server.utils.ModelOnAction;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分公司报修
 */

public class BranchOfficeReportFragment extends BaseReportOrderFragment<ReportOrderFragmentPresenter, ReportOrderFragmentModel> implements ReportOrderFragmentContract.View {

    /**
     * Holds the bottom button bar. It is created in beforeManagerInit and is null before that
     * runs.
     */
    private BtnView btnView;


    public BranchOfficeReportFragment() {
    }

    public static BranchOfficeReportFragment newInstance() {
        BranchOfficeReportFragment fragment = new BranchOfficeReportFragment();
        // The bundle is empty; no arguments are read back by this fragment.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the inherited model to the inherited presenter. Calls such as
        // reportInit and orderCreate below depend on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void beforeManagerInit() {
        // The base setup runs first, and only then is btn_layout rebuilt.
        super.beforeManagerInit();
        btnView = new BtnView(_mActivity);
        // Clearing first leaves btnView as the only child of btn_layout. The layout is also forced
        // visible in case it was hidden.
        btn_layout.removeAllViews();
        btn_layout.setVisibility(View.VISIBLE);
        btn_layout.addView(btnView);

        // The second deal layout is used, and right_btn is the only button left visible in it.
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

                // A branch office is required before anything else is checked, so its error
                // message wins over any required-field message.
                if (modelManager.branch_office_company == null) {
                    showErrorTip("请选择分公司");
                    return;
                }
                // checkMust returns -1 when every required field is filled. Any other value is a
                // code that checkMustErrorString turns into a message, and an empty message shows
                // no tip.
                int flag = modelManager.checkMust();
                if (flag == -1) {
                    Map<String, String> data = modelManager.getBranchOfficeMap();
                    createOrder(data);
                } else {
                    String content = modelManager.checkMustErrorString(flag);
                    if (!TextUtils.isEmpty(content)) {
                        showErrorTip(content);
                    }
                }


            }
        });
    }

    @Override
    protected void init() {
        super.init();
        mToolbar.setTitle("分公司报修");
        // There is no init bean yet. A real ReportOrderInitBean arrives through initData after a
        // branch office is chosen.
        setOrderData(null, Constants.OrderFragmentType.BRANCH_OFFICE_ADD);


    }

    @Override
    protected ModelOnAction getModelOnAction(final ReportModelManager modelManager) {
        return new ModelOnAction() {

            @Override
            public void selectedBranchOffice(CompanyBean company) {
                super.selectedBranchOffice(company);
                // Requests init data for the chosen branch, passing the user's company id and then
                // the branch's id.
                mPresenter.reportInit(UserUtils.getCompanyId(_mActivity), company.getId());
            }

            /**
             * 选择分公司
             */
            @Override
            public void selectBranchOffice(View v) {
                super.selectBranchOffice(v);
                // The customer list opens in mode 9, and its result comes back under request code
                // 170.
                startForResult(MyCustomerListFragment.newInstance(9), 170);
            }

            /**
             * 选择报修部门
             */
            @Override
            public void selectReportDept(View v) {
                super.selectReportDept(v);
                // The department popup exists only if modelManager has built it; otherwise a toast
                // says there is no service department.
                if (modelManager.reportDepartmentPop != null) {
                    modelManager.reportDepartmentPop.show();
                } else {
                    ToastUtils.showToast(_mActivity, "暂无服务部门");
                }

            }

            @Override
            public void tagAdd(TagBean selected) {
                super.tagAdd(selected);
                // The tag screen opens only once a servicer company id is set; without one the
                // click does nothing.
                if (!TextUtils.isEmpty(modelManager.selectedServicerCompanyId)) {
                    startForResult(TagFragment.newInstance(TagFragment.TYPE.ADD_ORDER, modelManager.selectedServicerCompanyId, selected), 0);
                }
            }

            @Override
            public void faultPhenomenonAdd(List<FaultTypeBean> arrayList) {
                super.faultPhenomenonAdd(arrayList);
                OrderDetailBean orderDetailBean = new OrderDetailBean();
                // The id must be both non-null and non-empty. The OrderDetailBean then carries the
                // servicer company's id, name and logo to the fault-type picker; otherwise a toast
                // asks the user to choose the servicer first.
                if (modelManager.selectedServicerCompanyId != null && !modelManager.selectedServicerCompanyId.equals("")) {
                    orderDetailBean.setCompanyId(modelManager.selectedServicerCompanyId);
                    orderDetailBean.setCompanyName(modelManager.selectedServicerCompanyName);
                    orderDetailBean.setCompanyLogo(modelManager.selectedServicerCompany.getLogo());
                    startForResult(SelectFaultTypeFragment2302.newInstance(3, 2, 1, orderDetailBean), 0);
                } else {
                    ToastUtils.showToast(_mActivity, "请先选择维修方");
                }
            }

            @Override
            public void faultPhenomenonDelete(FaultTypeBean faultTypeBean, int position) {
                super.faultTypeDelete(faultTypeBean, position);
                modelManager.removeFaultPhenomenon(faultTypeBean, position);
            }

            @Override
            public void getGroupPush(Map<String, String> map, int scope) {
                super.getGroupPush(map, scope);
                // Forwarded to the presenter as is. The view-side getGroupPush(DepartmentBean,
                // int) in this class is empty.
                mPresenter.getGroupPush(map, scope);
            }

            @Override
            public void selectAppointmentTime(View v) {
                super.selectAppointmentTime(v);
                modelManager.showAppointmentTime(v);
            }

            @Override
            public void mediaAdd(MediaDetailView.TYPE type, int currentNum) {
                super.mediaAdd(type, currentNum);
                switch (type) {
                    // The image limit is the remaining room: if UserUtils.imageMax() gives 9 and 3
                    // images are attached, up to 6 more can be picked. Both cases read the upload
                    // token from reportOrderInitBean.
                    case IMAGE:
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), UserUtils.imageMax() - currentNum);
                        break;
                    case VIDEO:
                        // Video is always limited to one pick, whatever currentNum is.
                        pictureSelectorShow(PictureSelectorUtil.Type.VIDEO, PictureSelectorUtil.SelectorType.TAKE_SELECT, modelManager.reportOrderInitBean.getUptoken(), 1);
                        break;
                }
            }

            @Override
            public void onImgClick(View v, int position, MediaBean.TYPE type, List<MediaBean> normal, List<MediaBean> detail, List<MediaBean> others, boolean scanner) {
                super.onImgClick(v, position, type, normal, detail, others, scanner);
                // The preview gets a new empty list in place of others and true in place of the
                // scanner argument received.
                mediaViewPage.setData(v, position, type, normal, detail, new ArrayList<MediaBean>(), true);
            }

            @Override
            public void productAdd() {
                super.productAdd();
                // Uses the same non-empty servicer check and company details as
                // faultPhenomenonAdd, but opens the product picker instead.
                if (modelManager.selectedServicerCompanyId != null && !modelManager.selectedServicerCompanyId.equals("")) {
                    OrderDetailBean orderDetailBean = new OrderDetailBean();
                    orderDetailBean.setCompanyId(modelManager.selectedServicerCompanyId);
                    orderDetailBean.setCompanyName(modelManager.selectedServicerCompanyName);
                    orderDetailBean.setCompanyLogo(modelManager.selectedServicerCompany.getLogo());
                    startForResult(SelectProductFragment.newInstance(orderDetailBean), 0);
                } else {
                    ToastUtils.showToast(_mActivity, "请先选择维修方");
                }
            }

            @Override
            public void productDelete(BrandBean brandBean) {
                super.productDelete(brandBean);
                // The brandBean argument is not used; the selected product is cleared outright.
                modelManager.setProduct(null);
            }

            @Override
            public void productItemClick(BrandBean brandBean) {
                super.productItemClick(brandBean);
                // Opened with start rather than startForResult, so no result comes back from the
                // detail screen.
                start(ProductDetailFragment.newInstance(brandBean));
            }

            @Override
            public void scanSn(View v) {
                super.scanSn(v);
                // Scanning uses request code 1, the same code that selectAddress uses.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.SCAN), 1);
            }

            @Override
            public void onLocation(View v) {
                super.onLocation(v);
                startLocation();
            }

            @Override
            public void selectorArea(View v) {
                super.selectorArea(v);
                // The area dialog is built lazily on first use. Here it is built with null, while
                // selectorCustomerArea builds it with selectedServicerCompany. Whichever method
                // runs first builds the single dialog that both then reuse.
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(null);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectorCustomerArea(View v) {
                super.selectorCustomerArea(v);
                if (modelManager.addressBottomDialog != null) {
                    modelManager.addressBottomDialog.show();
                } else {
                    modelManager.initSelectAreaDialog(modelManager.selectedServicerCompany);
                    modelManager.addressBottomDialog.show();
                }
            }

            @Override
            public void selectAddress(View v) {
                super.selectAddress(v);
                startForResult(AddressSelectFragment.newInstance(1), 1);
            }

            @Override
            public void selectSelfDept(View v) {
                super.selectSelfDept(v);

                // Department selection opens only if assignSelfDepartmentlist has at least one
                // entry. Request code 105 is also set as the result code in the settings bean.
                if (modelManager.assignSelfDepartmentlist != null && modelManager.assignSelfDepartmentlist.size() > 0) {
                    SelectSettingBean selectSettingBean = new SelectSettingBean();
                    selectSettingBean.setResultCode(105);
                    selectSettingBean.setLoc(false);
                    // The query sends the current user and company ids plus fixed dept_type, type
                    // and source_type values.
                    Map<String, String> param = new HashMap<>();
                    param.put("user_id", UserUtils.getUserId(_mActivity));
                    param.put("company_id", UserUtils.getCompanyId(_mActivity));
                    param.put("dept_type", "2");
                    param.put("type", "6");
                    param.put("source_type", "1");

                    // Both the selection type and the level are SINGLE.
                    selectSettingBean.setType(SelectSettingBean.TYPE.SINGLE);
                    selectSettingBean.setLevel(SelectSettingBean.LEVEL.SINGLE);
                    selectSettingBean.setMap(param);
                    startForResult(SelectDeptmentFragment.newInstance(selectSettingBean), 105);
                } else {
                    showErrorTip("暂无部门");
                }
            }
        };
    }

    @Override
    public void initData(ReportOrderInitBean bean) {
        // Re-applies the order data, this time with the init bean for the chosen branch.
        setOrderData(bean, Constants.OrderFragmentType.BRANCH_OFFICE_ADD);
    }

    /**
     * This and the other empty contract callbacks below ignore what they receive, so data
     * delivered through them has no effect on this screen.
     */
    @Override
    public void setCompanyListData(List<CompanyBean> list) {

    }

    @Override
    public void setAddressListData(List<AddressBean> list) {

    }

    @Override
    protected void changeState(int type, Object data) {
        // Any type other than -1, 0 or 1 is ignored.
        switch (type) {
            case -1:

                // With at most one servicer there is nothing else to pick, so the screen is left.
                // Otherwise the chosen service company is cleared so another one can be selected.
                if (modelManager.getReportOrderInitBean().getServicer_list().size() <= 1) {
                    _mActivity.onBackPressed();
                } else {
                    modelManager.setServiceCompany(null);
                }
                break;
            case 0:
                // The report prompt is cleared before modelManager is re-initialised.
                modelManager.clearReportPrompt();
                modelManager.init();
                break;
            case 1:
                mToolbar.removeAllActions();
                break;
        }
    }

    @Override
    public void setUpTokenData(Uptoken uptoken) {

    }

    @Override
    public void setVersionData(int version) {

    }

    private void createOrder(Map<String, String> data) {
        // A null map means getBranchOfficeMap produced nothing, and no request is sent.
        if (data == null) {
            return;
        }
        mPresenter.orderCreate(data);
    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean success) {
        // Passing false to popTo keeps MainFragment itself on the stack and removes everything
        // above it, this screen included.
        popTo(MainFragment.class, false);
    }

    @Override
    public void getGroupPush(DepartmentBean mDepartmentBean, int from) {

    }

    @Override
    public void getDeptList(DepartmentListBean data) {

    }

    @Override
    public void showDefaultAddress(AddressBean mAddressBean) {

    }

}
