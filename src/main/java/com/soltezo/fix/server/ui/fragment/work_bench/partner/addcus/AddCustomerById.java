/*
 * Lets the user type a customer ID and asks the presenter to look it up. When the presenter calls
 * setData with the result, the fragment opens AddCustomerInfoFragment. The owning company id comes
 * from the order given to newInstance or, when there is none, from the signed-in user's company.
 * setData is the only view callback here that does anything; the other contract callbacks are
 * empty.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.partner.addcus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.contract.common.ScanFragmentContract;
import com.soltezo.fix.server.model.common.ScanFragmentModel;
import com.soltezo.fix.server.presenter.common.ScanFragmentPresenter;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.utils.UserUtils;

public class AddCustomerById extends BaseNormalFragment<ScanFragmentPresenter, ScanFragmentModel> implements ScanFragmentContract.View {
    /**
     * Bundle key built from the class name, so it cannot clash with keys set by other fragments.
     */
    private static final String KEY=AddCustomerById.class.getName();
    private OrderDetailBean orderDetailBean;

    @BindView(R.id.f_scan_top_edit)
    ClearEditText editText;
    @BindView(R.id.f_scan_top_btn)
    TextView button;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_addcus_id;
    }

    /**
     * Stores the order, which may be null, as a Serializable argument that init reads back.
     */
    public static AddCustomerById newInstance(OrderDetailBean orderDetailBean){
        Bundle args = new Bundle();
        args.putSerializable(KEY,orderDetailBean);
        AddCustomerById fragment = new AddCustomerById();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without an order: init reads a null order and the customer goes to the user's company.
     */
    public static AddCustomerById newInstance(){
        return newInstance(null);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void init() {
        mToolbar.setTitle("添加客户");
        // getArguments is non-null only because both newInstance methods set arguments. A fragment
        // made with the plain constructor would throw here.
        orderDetailBean=(OrderDetailBean) getArguments().getSerializable(KEY);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty and shows the
                // toast instead of sending a request.
                String id=editText.getText().toString().trim();
                if(!TextUtils.isEmpty(id)){
                    mPresenter.getCompanyId(id);
                }else {
                    showToast("请输入客户ID号");
                }
            }
        });
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void setScanVisitorWorkBench(VisitorBean visitorBean) {

    }

    @Override
    public void setScanDeviceWorkBench(ConfirmCompanyBean confirmCompanyBean) {

    }

    @Override
    public void setReportOrderData(ConfirmCompanyBean confirmCompanyBean) {

    }

    /**
     * Callback for the presenter's getCompanyId lookup. A null result is ignored. Otherwise the
     * bean is marked with basetype 3 and the owning company, then passed on.
     */
    @Override
    public void setData(ConfirmCompanyBean confirmCompanyBean) {
        if(null==confirmCompanyBean){return;}
        confirmCompanyBean.setBasetype(3);
        if(null!=orderDetailBean){
            confirmCompanyBean.setUse_company_id(orderDetailBean.getCompanyId());
        }else {
            confirmCompanyBean.setUse_company_id(UserUtils.getCompanyId(_mActivity));
        }
        start(AddCustomerInfoFragment.newInstance(confirmCompanyBean));
    }
}
