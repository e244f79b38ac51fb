/*
 * Lets the user type a feedback message, attach pictures and submit them together as a work order
 * through the report-order presenter. init configures the toolbar and submit button and asks the
 * presenter for initial data. setUpTokenData then builds the picture strip with an "add"
 * placeholder item. Taps on that strip either open the picture selector or the full-screen viewer.
 * Uploaded media come back through photoUploadFinish and are appended to the shared list. save()
 * reads the text and every item id from the adapter, fills a flat string map and hands it to
 * orderCreate, whose success closes the screen.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.DepartmentListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ReportOrderInitBean;
import com.soltezo.fix.server.bean.entity.AddOrderSuccessBean;
import com.soltezo.fix.server.bean.entity.AddressBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DepartmentBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.contract.work_bench.ReportOrderFragmentContract;
import com.soltezo.fix.server.model.work_bench.ReportOrderFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.ReportOrderFragmentPresenter;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares the report-order presenter and model contract, so most view callbacks are implemented but
 * left empty.
 */
public class FeedbackFragment extends BaseNormalFragment<ReportOrderFragmentPresenter, ReportOrderFragmentModel>
        implements ReportOrderFragmentContract.View {

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.f_feedback_et)
    EditText editText;
    @BindView(R.id.f_feedback_btn)
    BottomButton bottomButton;
    @BindView(R.id.f_finish_listview_pic)
    HorizontalListView horizontalListView;
    /**
     * Backing list of the picture strip; it holds the placeholder item plus one item per uploaded
     * picture, and onDismiss replaces it with the viewer's list.
     */
    private List<CustomerIten> list;
    /**
     * Stays null until setUpTokenData runs, which is why save() checks it before reading picture
     * ids.
     */
    private BaseHorizontalListViewAdapter baseHorizontalListViewAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_feedback;
    }

    @Override
    protected void init() {
        mToolbar.setTitle(R.string.setting_feedback);
        bottomButton.setImageShow(false);

        bottomButton.setName("提交反馈");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Fetches initial data; the picture strip only exists after the presenter delivers an
        // upload token to setUpTokenData.
        mPresenter.reportInit("");
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Validates the text, then sends one order map in which the customer and the reporting user
     * are both the logged-in user.
     */
    private void save() {
        String content = editText.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast and no request is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请写下您的问题");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("order_create_type","1");
        map.put("order_type","2");
        map.put("customer_user_id", UserUtils.getUserId(_mActivity));
        map.put("customer_user_name", UserUtils.getUserName(_mActivity));
        map.put("trouble_describle", content);

        // Joins picture ids with commas, skipping the placeholder and any item without an id: ids
        // 12 and 34 give "12,34," and then "12,34" after the trailing comma is cut; with no ids
        // trouble_image is not sent at all.
        String image = "";
        if (baseHorizontalListViewAdapter != null) {
            for (CustomerIten iten : baseHorizontalListViewAdapter.getDataList()) {
                if (!TextUtils.isEmpty(iten.getId())) {
                    image = image + iten.getId() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(image) && image.endsWith(",")) {
            map.put("trouble_image", image.substring(0, image.length() - 1));
        }
        map.put("save_address", "0");
        String phoneNum = "";
        // Fallback address, used when no user is stored or the stored user's address is empty.
        String address = "示例科技";
        if (UserUtils.getUser(_mActivity) != null) {
            phoneNum = UserUtils.getUser(_mActivity).getPhone_num();
            if (!TextUtils.isEmpty(UserUtils.getUser(_mActivity).getAddress())) {
                address = UserUtils.getUser(_mActivity).getAddress();
            }
        }
        map.put("address", address);
        map.put("name", UserUtils.getUserName(_mActivity));
        map.put("mobile", UserUtils.getUserMobile(_mActivity));
        map.put("phone_num", phoneNum);

        // The servicer company id and name are fixed values rather than taken from the user.
        map.put("servicer_company_id","15159");
        map.put("servicer_company_name","示例科技有限公司");
        mPresenter.orderCreate(map);
    }

    @Override
    public void initData(ReportOrderInitBean orderInit) {

    }

    @Override
    public void orderCreateSucces(AddOrderSuccessBean orderId) {
        showToast("优化反馈成功");
        _mActivity.onBackPressed();
    }

    @Override
    public void setUpTokenData(Uptoken uptoken) {
        initHorizontalListView(uptoken);
    }

    /**
     * Starts a fresh list containing only the placeholder, so the upload token captured by the
     * click listener is the one from this call.
     */
    private void initHorizontalListView(Uptoken uptoken) {
        list = new ArrayList<CustomerIten>();
        CustomerIten customerIten = new CustomerIten();
        customerIten.setIs_showadd(true);
        list.add(customerIten);
        baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(_mActivity, list, UserUtils.imageMax());
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The local adapter variable shadows the field; onDismiss reaches the field
                // through FeedbackFragment.this.
                if (i >= 0 && adapterView != null && adapterView.getAdapter() != null) {
                    BaseHorizontalListViewAdapter baseHorizontalListViewAdapter = (BaseHorizontalListViewAdapter) adapterView.getAdapter();
                    List<CustomerIten> dataList = baseHorizontalListViewAdapter.getDataList();
                    // The last position is treated as the add cell, but it only opens the selector
                    // while the adapter's add view is visible.
                    if (i == (dataList.size() - 1)) {
                        if (baseHorizontalListViewAdapter.getLl_add() == null || baseHorizontalListViewAdapter.getLl_add().getVisibility() != View.VISIBLE) {
                            return;
                        }
                        if (uptoken == null || TextUtils.isEmpty(uptoken.getUptoken()) || TextUtils.isEmpty(uptoken.getPrekey())) {
                            showErrorTip("系统异常303");
                            return;
                        }
                        // Requests only the remaining capacity: the placeholder is not counted, so
                        // if imageMax() returned 9 and the list held 2 pictures plus the
                        // placeholder, up to 9 - 2 = 7 more could be chosen.
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, UserUtils.imageMax() - (dataList.size() - 1));
                        return;
                    }
                    PhotoView im = view.findViewById(R.id.im);
                    Info info = im.getInfo();
                    // The viewer gets only real pictures, never the placeholder.
                    List<CustomerIten> customerItens = new ArrayList<>();
                    for (CustomerIten customerItem : dataList) {
                        if (!customerItem.is_showadd()) {
                            customerItens.add(customerItem);
                        }
                    }
                    imageViewPager.setOnItemCilck2(view, i, customerItens, info);
                    imageViewPager.setDeleteShow();
                    imageViewPager.setOnDeleteClick(new ImageViewPager.OnDeleteClick() {
                        @Override
                        public void onDeleteClick(int position) {

                        }
                    });
                    // On close, the viewer's remaining items become the new list with the
                    // placeholder put back at the front via reverse, add and reverse: [p1,p2]
                    // becomes [p2,p1], then [p2,p1,+], then [+,p1,p2].
                    imageViewPager.setonDismiss(new ImageViewPager.onDismiss() {
                        @Override
                        public void onDismiss() {
                            List<CustomerIten> imageIten = imageViewPager.getCustomerItem();
                            Collections.reverse(imageIten);
                            imageIten.add(customerIten);
                            Collections.reverse(imageIten);
                            list.clear();;
                            // The field now points at the adapter's new list, so later uploads in
                            // photoUploadFinish append to what is shown.
                            list = imageIten;
                            FeedbackFragment.this.baseHorizontalListViewAdapter.setDataList(imageIten);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setCompanyListData(List<CompanyBean> list) {

    }

    @Override
    public void setVersionData(int i) {

    }

    @Override
    public void getDeptList(DepartmentListBean departmentListBean) {

    }

    @Override
    public void getGroupPush(DepartmentBean departmentBean, int i) {

    }

    @Override
    public void setAddressListData(List<AddressBean> list) {

    }

    @Override
    public void showDefaultAddress(AddressBean address) {

    }

    /**
     * Converts each uploaded media record into a strip item carrying its id, which save() later
     * sends, and its full path for display.
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        for (MediaBean data : mediaListBean.getList()) {
            CustomerIten customerIten = new CustomerIten();
            customerIten.id = data.getId();
            customerIten.Url = data.getFull_path();
            list.add(customerIten);
        }
        baseHorizontalListViewAdapter.setDataList(list);
        if (baseHorizontalListViewAdapter != null) {
            baseHorizontalListViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
