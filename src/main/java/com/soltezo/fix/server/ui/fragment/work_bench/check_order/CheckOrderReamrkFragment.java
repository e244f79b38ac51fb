/*
 * Screen where a user writes a remark and then approves, rejects or creates a check order,
 * depending on the mode passed in. newInstance stores the mode and the order detail in the
 * arguments. init reads them back, sets the toolbar title, hint and button label for that mode,
 * loads quick tags where the mode has a category, and wires the button. A click reads the remark
 * at that moment, builds a form map and sends it through the presenter. Each success callback
 * returns to the check order list. The fragment must be created through newInstance, because init
 * reads both values from its arguments.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.check_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NextBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.contract.order.CheckOrderContract;
import com.soltezo.fix.server.presenter.order.CheckOrderPresenter;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.utils.QuickTagsHelper;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CheckOrderReamrkFragment extends BaseNormalFragment<CheckOrderPresenter, BaseModel_2022> implements CheckOrderContract.View {

    private static final String KEY = "CheckOrderReamrkFragment";
    /**
     * Bundle key for the order detail. It is read in init after the click listener is attached,
     * but still before any click, because init finishes before the user can tap.
     */
    private static final String KEY_BEAN = "CheckOrderReamrkFragment_bean";
    public static final String KEY_RESULT = "CheckOrderReamrkFragment_result";

    @BindView(R.id.f_add_remark_btn)
    BottomButton bottomButton;

    @BindView(R.id.f_add_remark_eta)
    EditTextAreaView editTextAreaView;

    @BindView(R.id.f_check_remark_flow_tag)
    FlowTagLayout flowTagLayout;
    @BindView(R.id.f_check_remark_tag_ly)
    LinearLayout tagLayout;

    /**
     * The mode drives both the labels shown and which request a click sends. It is set once in
     * init.
     */
    private TYPE type;
    private OrderDetailBean orderDetailBean;

    /**
     * Both values go through Bundle.putSerializable, so OrderDetailBean must implement
     * Serializable.
     */
    public static CheckOrderReamrkFragment newInstance(TYPE type, OrderDetailBean orderDetailBean) {
        CheckOrderReamrkFragment fragment = new CheckOrderReamrkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, type);
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_check_order_remark;
    }

    @Override
    protected void init() {
        // A fragment built without newInstance lacks this argument. Switching on the resulting
        // null type below throws NullPointerException.
        type = (TYPE) getArguments().getSerializable(KEY);

        editTextAreaView.setBaseFragment(this, EditTextAreaView.TYPE.CLEAR_TEXT, 10);
        // There is no default branch. Each current TYPE constant is covered, but a new constant
        // would keep the layout's own labels.
        switch (type) {
            case PASS:
                mToolbar.setTitle("审核通过");
                editTextAreaView.setHint("请填审核通过备注");
                bottomButton.setName("审核通过");
                break;
            case REFUSE:
                mToolbar.setTitle("订单驳回");
                editTextAreaView.setHint("请填写驳回原因");
                bottomButton.setName("订单驳回");
                break;
            case CREATE:
                mToolbar.setTitle("生成订单");
                editTextAreaView.setHint("请填写生成订单备注");
                bottomButton.setName("生成订单");
                break;
        }
        // The remark is read when the button is pressed, not when the listener is attached, so any
        // later edits are included.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = editTextAreaView.getText().toString();
                switch (type) {
                    case PASS:
                        pass(string);
                        break;
                    case REFUSE:
                        refuse(string);
                        break;
                    case CREATE:
                        create(string);
                        break;
                }
            }
        });

        editTextAreaView.setBaseFragment(this, EditTextAreaView.TYPE.CLEAR_TEXT, 10);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);

        //向标签选择器添加数据
        String type = null;
        switch (this.type) {
            case PASS:
                type = "34";
                break;
            case REFUSE:
                type = "35";
                break;
        }
        if (type != null)
            QuickTagsHelper.load(_mActivity, this, type, flowTagLayout, tagLayout, editTextAreaView);

        showSoftInput(rootView);
    }

    @Override
    protected void OverallMessage(OverallMessageBean networkBean) {
    }

    /**
     * Sends an approval. Unlike refuse, nothing checks the remark, so an empty one is sent as is.
     * company_id comes from the order's check company.
     */
    private void pass(String string) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getOrder().getCheck_company_id());
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("remark", string);

        mPresenter.setCheckOrderPass(map);
    }


    private void refuse(String string) {

        // A rejection needs a reason. An empty or null remark (TextUtils.isEmpty covers both)
        // shows an error tip and sends nothing.
        if (TextUtils.isEmpty(string)) {
            showErrorTip("请填写驳回备注");
            return;
        }


        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getOrder().getCheck_company_id());
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("remark", string);

        mPresenter.setCheckOrderRefuse(map);
    }

    /**
     * Creating uses different keys from pass and refuse. The company id comes from the detail bean
     * itself, the order is identified by order_check_id instead of order_id, and the remark goes
     * under check_remark.
     */
    private void create(String string) {
        Map<String, String> map = new HashMap<>();

        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("company_id", orderDetailBean.getCompanyId());
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("order_check_id", orderDetailBean.getOrder().getOrder_check_id());
        map.put("check_remark", string);

        mPresenter.creatCheckOrder(map);
    }

    @Override
    public void setData(OrderDetailBean orderDetailBean) {

    }

    /**
     * The success callbacks for refuse, pass and create all leave the same way, through
     * returnCheckOrderList. The matching failure callbacks change nothing on this screen.
     */
    @Override
    public void orderRefuseSuccess(NextBean nextBean) {
        returnCheckOrderList();
    }

    @Override
    public void orderRefuseFail() {

    }

    @Override
    public void orderPassSuccess(NextBean nextBean) {
        returnCheckOrderList();
    }

    @Override
    public void orderPassFail() {

    }

    @Override
    public void showList(OrderListBean orderListBean) {

    }

    @Override
    public void moreList(OrderListBean orderListBean) {

    }

    @Override
    public void creatSuccess(NextBean nextBean) {
        returnCheckOrderList();
    }

    @Override
    public void creatFail() {

    }


    /**
     * This enum is stored in the Bundle as a Serializable and cast back to TYPE in init.
     */
    public static enum TYPE implements Serializable {
        PASS, REFUSE, CREATE;

        private TYPE() {
        }
    }
}
