/*
 * Shows an order's parts, costs and repair images read-only, collects a hand-drawn signature, and
 * submits a request to create a quote for the order. newInstance stores the OrderDetailBean in the
 * arguments, and init reads it back, fills the three section views through setData and wires the
 * signature view and buttons. The confirm button works only once the signature view reports a
 * touch: it encodes the drawing into sign_image and then calls saveData. saveData posts the user,
 * company and sub-order ids plus the signature through OrderServiceLoader, and the subscriber
 * reacts to the response type.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.net.loder.OrderServiceLoader;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.UserUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 生成报价单
 */
public class InquiryFragment extends BaseNormalFragment {

    /**
     * Bundle key that newInstance writes the order under and init reads it from; both sides must
     * use the same key.
     */
    private static final String KEY_BEAN = "InquiryFragment_bean";

    @BindView(R.id.f_inquiry_parts)
    PartsView partsView;
    @BindView(R.id.f_inquiry_cost)
    CostView costView;
    @BindView(R.id.f_inquiry_service_pic)
    DescribeView service_pic;
    @BindView(R.id.f_inquiry_hide)
    LinearLayout linearLayout;
    @BindView(R.id.f_inquiry_sing_view)
    LinePathView linePathView;
    @BindView(R.id.f_inquiry_btn)
    BottomButton bottomButton;
    @BindView(R.id.f_inquiry_reset)
    TextView reset;
    @BindView(R.id.f_inquiry_scroll)
    ScrollView scrollView;

    /**
     * Null until init runs; setData and saveData both dereference it, so neither may run before
     * init.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Passes the order through the arguments Bundle as a Serializable rather than a field, so it
     * is restored if the framework recreates the fragment.
     */
    public static InquiryFragment newInstance(OrderDetailBean orderDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, orderDetailBean);
        InquiryFragment fragment = new InquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("生成报价单");
        // Must come before setData below, which reads the order's lists from this field.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        linePathView.setScrollView(scrollView);
        bottomButton.setName("确认生成报价单");
        setData(orderDetailBean);

        // The signature view reports whether anything is drawn: the hint layout is hidden while a
        // signature exists and shown again when there is none.
        linePathView.setIsHavaSin(new LinePathView.isHaveSin() {
            @Override
            public void isHave(boolean isHave) {
                if (isHave) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An untouched signature pad blocks submission with a toast, and no request is
                // sent.
                if (linePathView.getTouched()) {
                    try {
                        // If encoding throws IOException, the trace is printed and saveData is
                        // skipped, so a failed encoding never sends a request.
                        sign_image = linePathView.saveBase64(false, 10);
                        saveData();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("还没有签字呢~ ");
                }

            }
        });

        // Restores the hint layout and wipes the drawn strokes, so the next confirm needs a fresh
        // signature.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });

    }

    /**
     * Base64 signature written by the confirm handler just before saveData; while empty, saveData
     * leaves the sign_image field out of the request.
     */
    private String sign_image = "";

    /**
     * The order id goes as the loader's own argument, while the sub-order id from
     * getOrder_service() travels inside the form map; both getOrder() and getOrder_service() must
     * be non-null.
     */
    private void saveData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));          //操作人用户ID
        map.put("user_name", UserUtils.getUserName(_mActivity));          //操作人用户名
        map.put("company_id", orderDetailBean.getCompanyId());          //公司ID
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());          //子订单id
        // An empty signature is not sent as an empty value; the key is simply absent from the map.
        if (!TextUtils.isEmpty(sign_image)){
            map.put("sign_image", sign_image);          //签名图片
        }
        // Subscribing starts the request; loading is shown in onStart and hidden in each of the
        // other three callbacks.
        OrderServiceLoader.serviceOrderCreateQuoteOrder(orderDetailBean.getOrder().getId(), map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("");
                // Besides the Subscriber's own start, forwards to the fragment's onStart method.
                InquiryFragment.this.onStart();
            }

            @Override
            public void onCompleted() {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures go to the fragment's shared onError handler before the
                // loading indicator is cleared.
                InquiryFragment.this.onError(e);
                stopLoading();
            }

            @Override
            public void onNext(NetReturnBean netReturnBean) {
                stopLoading();
                // Type 1 is a server-side error reported with its code and message, and type 0 is
                // success, which leaves through returnOrderDealOrDetail. Any other type only hides
                // the loading indicator.
                switch (netReturnBean.getType()) {
                    case 1:
                        //错误
                        InquiryFragment.this.onError(netReturnBean.getCode(), netReturnBean.getCodemsg());

                        break;
                    case 0:
                        returnOrderDealOrDetail();
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * For each of the three sections, a null or empty list is passed on as null, which hides that
     * view. For example, an order with zero parts hides the parts view rather than showing an
     * empty list. Every section is set up as not editable.
     */
    private void setData(OrderDetailBean orderDetailBean) {
        //配件数据
        if (orderDetailBean.getOrder().getParts_list() == null || orderDetailBean.getOrder().getParts_list().size() <= 0) {
            setParts(false, null, false);
        } else {
            setParts(false, orderDetailBean.getOrder().getParts_list(), true);
        }
        //报价
        if (orderDetailBean.getOrder().getOrder_price() == null || orderDetailBean.getOrder().getOrder_price().size() <= 0) {
            setCost(false, null);
        } else {
            setCost(false, orderDetailBean.getOrder().getOrder_price());
        }
        //维修图片
        if (orderDetailBean.getOrder().getOrder_image() == null || orderDetailBean.getOrder().getOrder_image().size() <= 0) {
            setImage(false, null);
        } else {
            setImage(false, orderDetailBean.getOrder().getOrder_image());
        }

    }

    /**
     * 配件数据
     *
     * @param isEdit 是否可编辑
     */
    public void setParts(boolean isEdit, List<PartBean> Parts, boolean isHaveData) {
        // The null guard skips all work when the bound view is not present, for example after
        // unbinding.
        if (partsView != null) {
            // Add and delete controls are hidden whatever isEdit says, so the parts list is
            // display-only here.
            partsView.setAddVisble(View.GONE, true);
            partsView.setDelVisble(View.GONE, true);

            // A non-null list marks the view as having data and shows it. Null clears the data
            // flag and hides the whole section.
            if (Parts != null) {
                partsView.setHasData(true);
                partsView.setData(Parts, isHaveData, isEdit);
                partsView.setVisibility(View.VISIBLE);
            } else {
                partsView.setHasData(false);
                partsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置费用相关
     *
     * @param isEdit 是否可编辑
     */
    public void setCost(boolean isEdit, List<CostBean> costs) {


        if (costView != null) {
            costView.setAddVisble(View.GONE);
            costView.setDelVisble(View.GONE);
            // On null, the view's running total is also cleared before the section is hidden, so
            // an earlier sum does not linger.
            if (costs != null) {
                costView.setHasData(true);
                costView.setCost(costs);
                costView.setTitle(R.string.cost_view_title);
                costView.setVisibility(View.VISIBLE);
            } else {
                costView.setHasData(false);
                costView.setSum_moneyClear();
                costView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置维修图片
     *
     * @param isEdit    是否可编辑
     */
    public void setImage(boolean isEdit, List<OrderImageBean> imageBean) {
        if (service_pic != null) {
            service_pic.setAddVisble(View.GONE, true);

            // Tapping a thumbnail opens the image viewer. Invalid positions or a missing parent or
            // adapter are ignored. The adapter must be a BaseHorizontalListViewAdapter, and the
            // tapped item must hold a PhotoView with id im, whose Info is passed to the inherited
            // imageViewPager together with the full item list.
            service_pic.setOnClick(new DescribeView.onClick() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id, int code) {
                    if (position < 0 || parent == null || parent.getAdapter() == null) {
                        return;
                    }
                    List<CustomerIten> customerIten = ((BaseHorizontalListViewAdapter) parent.getAdapter()).getDataList();
                    Info info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    InquiryFragment.this.imageViewPager.setOnItemCilck2(view, position, customerIten, info);
                }

                @Override
                public void onAddclick(View v, int code) {

                }
            });
            // Same show/hide rule as parts and cost: a list shows the section with its images, and
            // null hides it.
            if (imageBean != null) {

                service_pic.setHasData(true);
                service_pic.setOrderPic(imageBean);

                service_pic.setTitle("维修图片", View.GONE);

                service_pic.setVisibility(View.VISIBLE);
            } else {
                service_pic.setHasData(false);
                service_pic.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_inquiry;
    }


    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }
}
