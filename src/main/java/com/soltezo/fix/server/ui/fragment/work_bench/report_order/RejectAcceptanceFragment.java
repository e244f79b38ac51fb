/*
 * Lets the user reject acceptance of an order with a required remark and up to four images. init
 * reads the OrderDetailBean from the arguments, shows its number and trouble description, and sets
 * up the image grid. The grid's add tile opens the picture selector, and its image tiles open
 * mediaViewPage. Uploaded pictures arrive in photoUploadFinish and are appended to listPic, and
 * deletions from the viewer are removed from it; in both cases the grid is redrawn from listPic.
 * The save click builds the request from the order, the user, the remark and the image ids, posts
 * it, and returns to the report order list when the server reports success.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.EditTextAreaView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RejectAcceptanceFragment extends BaseNormalFragment {
    /**
     * Bundle key under which newInstance stores the order and init reads it back.
     */
    private final static String KEY_BEAN = "RejectAcceptanceFragment_bean";

    @BindView(R.id.f_reject_acceptance_order_number)
    TextView orderNumber;
    @BindView(R.id.f_reject_acceptance_detail)
    TextView orderDetail;
    @BindView(R.id.f_reject_acceptance_eta)
    EditTextAreaView remark;
    @BindView(R.id.f_reject_acceptance_image_list)
    ImageList imageList;

    private OrderDetailBean orderDetailBean;
    /**
     * Pictures uploaded so far, in upload order; the grid is rebuilt from this list after each
     * upload and each delete.
     */
    private List<MediaBean> listPic = new ArrayList<>();


    public static RejectAcceptanceFragment newInstance(OrderDetailBean orderDetailBean) {
        RejectAcceptanceFragment fragment = new RejectAcceptanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("拒绝验收");

        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        orderNumber.setText(orderDetailBean.getOrder().getOrder_num());
        orderDetail.setText(orderDetailBean.getOrder().getTrouble_describle());

        remark.setHint("请填写备注信息");
        remark.setMaxString(300);
        imageList.left_text.setVisibility(View.GONE);

        // The grid starts empty with a limit of 4, and true is passed with that limit.
        imageList.setDataForMediaBean(new ArrayList<MediaBean>(), 4, true,
                new BaseMediaAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, int position, MediaBean bean, List list, boolean addButton) {
                        if (addButton) {
                            // Asks only for the remaining slots: with 1 image already shown, 4 - 1
                            // = 3 more may be picked. The order's upload token is passed along
                            // with the request.
                            pictureSelectorShow(PictureSelectorUtil.Type.IMAGE,
                                    PictureSelectorUtil.SelectorType.TAKE_SELECT,
                                    orderDetailBean.getUptoken(),
                                    4 - imageList.getImageList().size());
                        } else {

                            // Opens the viewer at the tapped position over the grid's images,
                            // passing two empty lists for the other arguments.
                            mediaViewPage.setData(view, position, MediaBean.TYPE.IMAGE,
                                    imageList.getImageList(), new ArrayList<>(), new ArrayList<>(), true);
                        }


                    }
                });

        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View view, MediaBean bean) {

                // Removes only the first entry whose id equals the deleted bean's id, then stops;
                // the comparison calls equals on bean.getId(), so that id must be non-null.
                for (int i = 0; i < listPic.size(); i++) {
                    if (bean.getId().equals(listPic.get(i).getId())) {
                        listPic.remove(i);
                        break;
                    }
                }
                imageList.setDataForMediaBean(listPic, 4, true, null);
            }
        });
    }


    @OnClick(R.id.f_reject_acceptance_save)
    public void onClick(View view) {
        // The ids are put in the map before the remark check; if the remark is empty, the map is
        // dropped and nothing is sent.
        Map<String, String> param = new HashMap<>();
        param.put("company_id", orderDetailBean.getOrder().getCustomer_company_id());
        param.put("user_id", UserUtils.getUserId(_mActivity));
        param.put("user_name", UserUtils.getUserName(_mActivity));
        param.put("order_service_id", orderDetailBean.getOrder_service().getId());
        param.put("order_id", orderDetailBean.getOrder().getId());
        String remarkString = remark.getText().toString().toString();
        if (TextUtils.isEmpty(remarkString)) {
            // Uses the field's own hint as the error text.
            showErrorTip(remark.getHint());
            return;
        }
        param.put("remark", remarkString);

        // Joins the non-empty image ids with commas: ids "12" and "15" build "12,15,", and the
        // trailing comma is cut below to give "12,15". With no ids, the images key is left out
        // entirely.
        String picString = "";
        List<MediaBean> list = imageList.getImageList();
        if (list != null) {
            for (MediaBean bean : list) {
                if (!TextUtils.isEmpty(bean.getId())) {
                    picString += bean.getId() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(picString) && picString.endsWith(",")) {
            param.put("images", picString.substring(0, picString.length() - 1));
        }

        // The request is named by a string key; the subscriber shows loading when it starts and
        // hides it on either an error or a result.
        Loader.POST("ORDER_ORDERREFUSEACCEPTCOMPLETE", param)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("");
                    }

                    // Nothing to do here, since onNext and onError already hide the loading view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopLoading();
                        RejectAcceptanceFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        stopLoading();
                        // Type 1 passes the server's code and message to the fragment's error
                        // handler, and type 0 means success; any other type only hides the loading
                        // view.
                        switch (netReturnBean.getType()) {
                            case 1:
                                RejectAcceptanceFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());
                                break;
                            case 0:
                                returnReportOrderList();
                                break;
                        }
                    }
                });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        // After the base handling, each uploaded bean is appended to listPic before the grid is
        // redrawn.
        super.photoUploadFinish(mediaListBean);


        for (MediaBean bean : mediaListBean.getList()) {
            listPic.add(bean);
        }
        imageList.setDataForMediaBean(listPic, 4, true, null);
    }

    @Override
    protected int getLayoutResource() {
        // Layout whose ids the matching binding class looks up.
        return R.layout.f_reject_acceptance;
    }
}
