/*
 * Shows one enquiry attached to an order task, with its images, spare parts, other fees and a
 * grand total, and lets the user add or delete those items while the enquiry is editable. init
 * reads the order detail from the arguments and calls getData, which fetches the enquiry and hands
 * it to initView. initView rebuilds the image, parts and fee sections, then the total, the bottom
 * button and the add panel. The order matters: checkParts and checkPrice set the two partial
 * totals that sumPrice reads, and each section appends an entry to addModelBeans that initAddView
 * turns into the add panel. Every successful add or delete, and every onSupportVisible, calls
 * getData again, so the screen is always rebuilt from the server's latest enquiry.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseMediaAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.AddInfoBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OrderEnquiryBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PDFBean;
import com.soltezo.fix.server.bean.entity.AddModelBean;
import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.SetImageBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.fragment.common.CostFragment;
import com.soltezo.fix.server.ui.fragment.common.PDFWebViewFragment;
import com.soltezo.fix.server.ui.fragment.common.PartsShoppingFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.common.SelectPartsMultiFragment;
import com.soltezo.fix.server.ui.view.add_info.AddInfoView;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.ui.view_2176.BaseExpandView;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete;
import com.soltezo.fix.server.ui.view_2176.RowViewDelete2;
import com.soltezo.fix.server.ui.view_2176.RowViewPrice;
import com.soltezo.fix.server.ui.view_2176.RowViewTitle;
import com.soltezo.fix.server.ui.view_2176.media.ImageList;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.ModelViewUtils;
import com.soltezo.fix.server.utils.OrderStatsUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment page for one order task's enquiry. Whether anything can be changed is decided per
 * refresh by canEdit on the fetched enquiry's state.
 */
public class SetEnquiryFragment extends BaseNormalFragment {

    /**
     * Bundle key under which newInstance stores the serialized order detail and init reads it
     * back.
     */
    public static final String KEY = "com.soltezo.fix.server.ui.fragment.work_bench.task_order.SetEnquiryFragment.KEY";


    /**
     * Grid of the enquiry's resource images. It is hidden when the enquiry has none.
     */
    @BindView(R.id.f_set_enquiry_image_list)
    ImageList imageList;

    /**
     * Header row of the parts section. It carries the add icon, the delete-mode checkbox with its
     * label, and the expand arrow.
     */
    @BindView(R.id.f_set_enquiry_parts)
    RowViewTitle parts;
    /**
     * Expandable container holding one row per part, followed by a single summary row that is
     * always last.
     */
    @BindView(R.id.f_set_enquiry_parts_detail)
    BaseExpandView parts_detail;

    /**
     * Header row of the other-fees section, built the same way as the parts header.
     */
    @BindView(R.id.f_set_enquiry_price)
    RowViewTitle price;
    /**
     * Expandable container holding one row per fee, followed by one summary row.
     */
    @BindView(R.id.f_set_enquiry_price_detail)
    BaseExpandView price_detail;

    /**
     * Grand total text, written by sumPrice on each refresh.
     */
    @BindView(R.id.f_set_enquiry_money)
    TextView money;
    /**
     * Bottom button whose label, colours and click action depend on whether the enquiry is
     * editable and whether it has a PDF URL.
     */
    @BindView(R.id.f_set_enquiry_create)
    TextView create;

    /**
     * Panel of add entries built from addModelBeans. Its item ids choose between adding images,
     * parts or fees.
     */
    @BindView(R.id.f_set_enquiry_info)
    AddInfoView addInfoView;


    /**
     * Order detail passed in through newInstance. initView writes the current enquiry id into it,
     * so pages started with this object (sign, parts, fees) receive that id.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Latest enquiry returned by getData. Delete and upload requests read its id, so those
     * requests assume at least one fetch has succeeded.
     */
    OrderEnquiryBean orderEnquiryBean;

    /**
     * Sum of quantity times unit price over all parts, unrounded. checkParts sets it, and it is
     * zero when there are no parts.
     */
    public BigDecimal bigDecimalParts = new BigDecimal("0");
    /**
     * Sum of all fee amounts, unrounded. checkPrice sets it, and it is zero when there are no
     * fees.
     */
    public BigDecimal bigDecimalPrice = new BigDecimal("0");
    /**
     * Grand total as a two-decimal string, kept in step with the money text by sumPrice.
     */
    public String totalPrice = "";
    /**
     * One entry per section, appended in order image (1110), parts (1090), fees (1100). initView
     * recreates the list at the start of each refresh so entries do not pile up across refreshes.
     */
    private List<AddModelBean> addModelBeans = new ArrayList<>();

    /**
     * Only way the arguments get set. init depends on the KEY entry, so creating the fragment any
     * other way makes init fail.
     */
    public static SetEnquiryFragment newInstance(OrderDetailBean orderDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(SetEnquiryFragment.KEY, orderDetailBean);
        SetEnquiryFragment fragment = new SetEnquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_set_enquiry;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Sets the page title, then restores the order detail before getData. getData reads the order,
     * service and task ids from that object.
     */
    @Override
    protected void init() {
        mToolbar.setTitle("开始询价");
        // Precondition: the fragment was built with newInstance, so the arguments and this key are
        // present.
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY);
        getData();

    }

    /**
     * Rebuilds the whole screen from one fetched enquiry. It runs on every successful getData, so
     * every view it touches must be fully reset here rather than only updated.
     */
    private void initView(OrderEnquiryBean orderEnquiryBean) {
        addModelBeans = new ArrayList<>();
        this.orderEnquiryBean = orderEnquiryBean;
        // Stores the enquiry id on the shared order detail before any child page can be opened
        // from this screen.
        orderDetailBean.setEnquiry_id(orderEnquiryBean.getId());
        //图片
        checkImage(orderEnquiryBean);
        //备件
        checkParts(orderEnquiryBean);
        //其他费用
        checkPrice(orderEnquiryBean);

        //合计

        sumPrice();
        //完成按钮
        create.setVisibility(View.VISIBLE);

        // Editable means state 0 or 1 (see canEdit). In that case the button becomes a red submit
        // button. Otherwise it can only open the PDF, or it is hidden.
        if (canEdit(orderEnquiryBean)) {

            //编辑状态下
            create.setText("提交");
            create.setBackgroundColor(_mActivity.getResources().getColor(R.color._f7534f));
            create.setTextColor(_mActivity.getResources().getColor(R.color.white));
            create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Submitting needs at least one part or one fee. With both lists null or
                    // empty, an error tip is shown and the sign page is not opened.
                    if ((orderEnquiryBean.getPart_list() == null || orderEnquiryBean.getPart_list().size() == 0)
                            && (orderEnquiryBean.getPrice_list() == null || orderEnquiryBean.getPrice_list().size() == 0)) {
                        showErrorTip("请至少添加备件/费用中的一项，完成询价");
                        return;
                    }
                    // Moves on to the sign page with the order detail, which now carries the
                    // enquiry id.
                    start(SignForEnquiryFragment.newInstance(orderDetailBean));

                }
            });

            // Even an editable enquiry gets no submit button once the task's state counts as
            // finished.
            if (OrderStatsUtils.isTaskFinish(orderDetailBean.getOrder_task().getState())) {
                //如果任务已结束，不可进行此操作
                create.setVisibility(View.GONE);
            }

        } else {
            //非编辑状态下

            if (TextUtils.isEmpty(orderEnquiryBean.getPdf_url())) {
                create.setVisibility(View.GONE);
            } else {
                // Read-only enquiry with a PDF URL: the button turns white with dark text and
                // opens the enquiry PDF in a web view. The enquiry's user name is used as the
                // title.
                create.setText("查看PDF");
                create.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
                create.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PDFBean pdfBean = new PDFBean();
                        pdfBean.setUrl(orderEnquiryBean.getPdf_url());
                        pdfBean.setName("询价单");
                        pdfBean.setTitle(orderEnquiryBean.getUser_name());
                        pdfBean.setTemp("询价单");
                        start(PDFWebViewFragment.newInstance(pdfBean));
                    }
                });
            }

        }
        //添加
        initAddView(orderEnquiryBean);
        // Runs after initAddView, so these rules override the visibility that canEdit gave the add
        // panel: enquiry state 7 or a finished task hides it.
        if (orderEnquiryBean.getState() == 7 || OrderStatsUtils.isTaskFinish(orderDetailBean.getOrder_task().getState())) {
            //询价状态为7或任务已结束后不可添加
            addInfoView.setVisibility(View.GONE);
        }

    }

    /**
     * 计算合计
     */
    public void sumPrice() {

        // Adds the parts and fee totals and rounds half-up to two decimals. Example: parts 12.345
        // plus fees 5 gives 17.345, which is shown as 17.35.
        BigDecimal bigDecimalAll = bigDecimalParts.add(bigDecimalPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The same rounded string is kept in totalPrice.
        totalPrice = bigDecimalAll.toString();
        money.setText("总费用：" + bigDecimalAll.toString() + "元");
        money.setVisibility(View.VISIBLE);

    }

    /**
     * 添加图片
     */
    private void addImage(int number) {

        // At most 12 images in total; max is what is left. Example: 5 existing images allow 7
        // more. The add panel calls this with 0, and the image grid's add tile calls it with the
        // current image count.
        int maxSize = 12;
        int max = maxSize - number;
        // Opens the take-or-pick selector for images, using the upload token from the order
        // detail. photoUploadFinish below then links the uploaded media to the enquiry.
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT,
                orderDetailBean.getUptoken(), max);

    }


    /**
     * 添加备件
     */
    private void addParts(List<PartBean> partBeans) {

        // A user setting picks the multi-select parts page or the single-select page. Both get the
        // enquiry type and the order detail.
        boolean newSpareParts = UserUtils.isNewSpareParts(_mActivity);

        // A null list means the call came from the add panel, so 0 is passed as the existing
        // count. The title add icon passes the current list, and that icon is hidden once there
        // are 5 or more parts.
        if (partBeans == null) {
            //新建备件
            if (newSpareParts) {
                //新备件
                startForResult(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ENQUIRY, orderDetailBean, 0), 0);

            } else {
                //旧备件
                startForResult(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ENQUIRY, orderDetailBean, 0), 0);
            }

        } else {
            //更换备件
            if (newSpareParts) {
                // Passes the number of parts already on the enquiry as the third argument.
                startForResult(SelectPartsMultiFragment.newInstance(PartsShoppingFragment.TYPE.ENQUIRY, orderDetailBean, partBeans.size()), 0);
            } else {
                startForResult(SelectPartsFragment.newInstance(PartsShoppingFragment.TYPE.ENQUIRY, orderDetailBean, partBeans.size()), 0);
            }

        }

    }

    /**
     * 删除备件
     */
    private void deleteParts(PartBean partBean, int position) {

        // The request carries the part id, the user and company from UserUtils, and the enquiry
        // id. Order, service and task ids are added only when those objects exist.
        Map<String, String> params = new HashMap<>();
        params.put("part_ids", String.valueOf(partBean.getId()));
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("enquiry_id", orderEnquiryBean.getId());
        if (orderDetailBean.getOrder() != null) {
            params.put("order_id", orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        // On success, a toast is shown and getData rebuilds every section, which also recomputes
        // the totals. onError and onFail do nothing, so the part stays listed.
        DELETE("ORDERTASKENQUIRY_PARTS", params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

                showToast("删除成功");
                getData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String reason) {

            }
        });

    }

    /**
     * 添加费用
     */
    private void addPrice(List<CostBean> costBeans) {

        // The list argument is not forwarded. The fee page gets the order detail, which carries
        // the enquiry id set in initView, plus the value 2.
        startForResult(CostFragment.newInstance(orderDetailBean, 2), 0);

    }

    /**
     * 删除费用
     */

    private void deletePrice(CostBean costBean, int position) {

        // Same request shape as deleteParts, with the fee id under price_ids. Here the company id
        // is taken from the order detail instead of UserUtils.
        Map<String, String> params = new HashMap<>();
        params.put("price_ids", String.valueOf(costBean.getId()));
        params.put("enquiry_id", orderEnquiryBean.getId());
        params.put("company_id", orderDetailBean.getCompanyId());
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));

        if (orderDetailBean.getOrder() != null) {
            params.put("order_id", orderDetailBean.getOrder().getId());
        }
        if (orderDetailBean.getOrder_service() != null) {
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }

        // On success, the screen is refetched and both totals are recomputed. Failures are
        // ignored.
        DELETE("ORDERTASKENQUIRY_PRICE", params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

                showToast("删除成功");
                getData();

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String reason) {

            }
        });

    }

    /**
     * 照片上传成功之后
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        // Runs after an upload finishes. super runs first, then every uploaded media item is
        // attached to the current enquiry in one request.
        super.photoUploadFinish(mediaListBean);

        Map<String, String> params = new HashMap<>();
        params.put("company_id", orderDetailBean.getCompanyId());
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        // Unlike the optional ids below, the order id is read here without a presence check.
        params.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null) {
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }
        params.put("enquiry_id", orderEnquiryBean.getId());

        // Each uploaded media id becomes one SetImageBean with type "1". Example: two uploads
        // produce a JSON array with two entries, sent as resources_list.
        List<SetImageBean> imageBeans = new ArrayList<>();
        for (MediaBean item : mediaListBean.getList()) {
            SetImageBean imageBean = new SetImageBean(item.getId(), "1");
            imageBeans.add(imageBean);
        }
        params.put("resources_list", OtherUtils.getJsonString(imageBeans));

        // On success, the screen is refetched so the new images appear in the grid.
        POST("ORDERTASKENQUIRY_RESOURCES", params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

                showToast("添加成功");
                getData();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String reason) {

            }
        });

    }

    /**
     * 获取数据
     */
    private void getData() {

        // Fetches the enquiry for this order, service and task using the current user and company.
        // It is called from init, after every successful add or delete, and from onSupportVisible.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(_mActivity));
        params.put("user_name", UserUtils.getUserName(_mActivity));
        params.put("company_id", UserUtils.getCompanyId(_mActivity));
        params.put("order_id", orderDetailBean.getOrder().getId());
        if (orderDetailBean.getOrder_service() != null) {
            params.put("order_service_id", orderDetailBean.getOrder_service().getId());
        }
        if (orderDetailBean.getOrder_task() != null) {
            params.put("order_task_id", orderDetailBean.getOrder_task().getId());
        }

        // The response is parsed into OrderEnquiryBean and passed to initView. On error or failure
        // nothing changes, and the previous screen stays.
        GET("ORDERTASKENQUIRY_ENQUIRY", params, OrderEnquiryBean.class, new ResultCallback<OrderEnquiryBean>() {
            @Override
            public void onSuccess(OrderEnquiryBean data) {
                initView(data);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int code, String reason) {

            }
        });

    }

    /**
     * 图片显示
     */
    private void checkImage(final OrderEnquiryBean orderEnquiryBean) {

        // Builds the image section's add-panel entry with id 1110. Its module settings come from
        // ModelViewUtils for this order type and deal type.
        int deal_type = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        addModelBean.setId(1110);
        addModelBean.setHaveBottom(true);

        BaseModuleBean baseModuleBean = getBaseModuleBean(deal_type, addModelBean);

        addModelBean.setModelBean(baseModuleBean);


        // With no resources, the grid is hidden and the entry is marked as having no data and not
        // shown.
        if (orderEnquiryBean == null || orderEnquiryBean.getResources_list() == null || orderEnquiryBean.getResources_list().size() <= 0) {
            imageList.setVisibility(View.GONE);
            addModelBean.setHasData(false);
            addModelBean.setShow(false);

        } else {

            imageList.setVisibility(View.VISIBLE);
            // Shows up to 12 images and passes the editable flag. The add tile opens the selector
            // with the current count; any other tile opens the full-screen media viewer on the
            // grid's images.
            imageList.setDataForProjectProblemImage2(orderEnquiryBean.getResources_list(), 12, canEdit(orderEnquiryBean), new BaseMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, MediaBean mediaBean, List dataArray, boolean isAdd) {
                    if (isAdd) {
                        //添加图片
                        int mediaNumber = imageList.getImageList().size();
                        addImage(mediaNumber);
                    } else {
                        //查看图片

                        mediaViewPage.setData(view, type, MediaBean.TYPE.IMAGE, imageList.getImageList(), null, null, true);

                    }

                }
            });

            addModelBean.setHasData(true);
            addModelBean.setShow(true);

        }

        // The delete handler is registered on every refresh, even when there are no images. It
        // captures the enquiry passed to this call.
        mediaViewPage.setOnDelete(new MediaViewPage.OnDelete() {
            @Override
            public void onDelete(View view, MediaBean mediaBean) {

                Map<String, String> params = new HashMap<>();
                params.put("user_id", UserUtils.getUserId(_mActivity));
                params.put("user_name", UserUtils.getUserName(_mActivity));
                params.put("company_id", orderDetailBean.getCompanyId());
                params.put("enquiry_id", orderEnquiryBean.getId());
                params.put("resources_ids", mediaBean.getId());
                if (orderDetailBean.getOrder() != null) {
                    params.put("order_id", orderDetailBean.getOrder().getId());
                }
                if (orderDetailBean.getOrder_service() != null) {
                    params.put("order_service_id", orderDetailBean.getOrder_service().getId());
                }
                if (orderDetailBean.getOrder_task() != null) {
                    params.put("order_task_id", orderDetailBean.getOrder_task().getId());
                }


                // Only image items send the delete request. Other media types are ignored.
                if (mediaBean.getType() == MediaBean.TYPE.IMAGE) {

                    // On success, the screen is refetched so the deleted image disappears from the
                    // grid.
                    DELETE("ORDERTASKENQUIRY_RESOURCES", params, new ResultCallback() {
                        @Override
                        public void onSuccess(Object data) {

                            showToast("删除成功");
                            getData();

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onFail(int code, String reason) {

                        }
                    });

                }
            }
        });

        // Appended first, so the image entry comes before parts and fees in addModelBeans.
        addModelBeans.add(addModelBean);
    }

    /**
     * 检测并显示备件信息
     */
    public void checkParts(final OrderEnquiryBean orderEnquiryBean) {


        // Renders the parts section and sets bigDecimalParts. The header's child widgets are read
        // once here and reused below.
        final CheckBox title_delete_icon = parts.title_delete_icon;
        final TextView title_delete_temp = parts.title_delete_temp;

        final ImageView title_add_icon = parts.title_add_icon;

        RowViewTitle row_v_parts_title = parts;

        final BaseExpandView row_v_parts_expand = parts_detail;

        int deal_type = getDealType();
        AddModelBean addModelBean = new AddModelBean();
        // Id 1090 links this entry to the add panel's parts action in initAddView.
        addModelBean.setId(1090);
        addModelBean.setHaveBottom(true);


        BaseModuleBean baseModuleBean = getBaseModuleBean(deal_type, addModelBean);

        addModelBean.setModelBean(baseModuleBean);

        // partBeans stays null when there are no parts. The add icon's listener passes that null
        // on, so addParts treats it as a new selection.
        List<PartBean> partBeans = null;
        BigDecimal totalAmount = new BigDecimal("0");
        BigDecimal totalCount = new BigDecimal("0");

        // With no parts, both rows are hidden and the parts total is set back to zero. Without the
        // reset, sumPrice would keep a stale amount after the last part is deleted.
        if (orderEnquiryBean == null || orderEnquiryBean.getPart_list() == null || orderEnquiryBean.getPart_list().size() <= 0) {

            row_v_parts_title.setVisibility(View.GONE);
            row_v_parts_expand.setVisibility(View.GONE);

            addModelBean.setHasData(false);
            addModelBean.setShow(false);

            //没有备件时合计归零
            bigDecimalParts = totalAmount;

        } else {
            partBeans = orderEnquiryBean.getPart_list();
            row_v_parts_title.setVisibility(View.VISIBLE);
            row_v_parts_expand.setVisibility(View.VISIBLE);

            // The arrow is hidden for now and linked to the expand view. It is made visible
            // further down only when the header acts as an expand toggle.
            row_v_parts_title.right_arr.setVisibility(View.GONE);
            row_v_parts_title.right_arr.setImageResource(R.drawable.icon_next_down);
            row_v_parts_expand.setImageView(row_v_parts_title.right_arr);


            boolean isOpen;

            // Reads whether the first row's drag view is open, so the rebuilt rows keep the same
            // delete-mode state. Example: after deleting a part in delete mode, the refreshed rows
            // come back already open.
            if (row_v_parts_expand.getMyChildCount() > 0) {
                RowViewDelete2 mRowViewDelete2 = (RowViewDelete2) row_v_parts_expand.getMyChildAt(0);
                isOpen = mRowViewDelete2.v_row_my_drag_view.getMydragviewIsOpen();
            } else {
                isOpen = false;
            }
            //清空数据
            row_v_parts_expand.removeAllViews();
            //重新填入数据
            for (int i = 0; i < partBeans.size(); i++) {
                // Builds one swipe-to-delete row per part. The second line shows who added it and
                // when, formatted as MM-dd HH:mm.
                final PartBean partBean = partBeans.get(i);
                RowViewDelete2 mItem = new RowViewDelete2(_mActivity);

                if (isOpen) {
                    mItem.v_row_my_drag_view.openInternel();
                } else {
                    mItem.v_row_my_drag_view.closeInternel();
                }
                mItem.left_text.setText(partBean.getParts_name());
                mItem.left_text2.setText(partBean.getUser_name() + " " + TimeUtils.getTime(partBean.getAddtime(), "MM-dd  HH:mm"));
                mItem.right_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));
                // The check is on parts_price and parts_unit_price, and the arithmetic uses
                // parts_unit_price. An empty price contributes 0 to the amount yet still adds its
                // quantity to the count.
                if (TextUtils.isEmpty(partBean.getParts_price()) || TextUtils.isEmpty(partBean.getParts_unit_price())) {

                    mItem.right_text.setText("￥ " + "0.00" + " x " + partBean.getParts_amount());
                    totalAmount = totalAmount.add(new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal("0")));
                    totalCount = totalCount.add(new BigDecimal(partBean.getParts_amount()));

                } else {

                    String parts_price = partBean.getParts_unit_price();
                    // Example: amount "3" with unit price "12.5" adds 37.5 to totalAmount and 3 to
                    // totalCount. The row shows "￥ 12.50 x 3".
                    totalAmount = totalAmount.add(new BigDecimal(partBean.getParts_amount()).multiply(new BigDecimal(parts_price)));
                    totalCount = totalCount.add(new BigDecimal(partBean.getParts_amount()));
                    mItem.right_text.setText("￥ " + (new BigDecimal(parts_price)).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " x " + partBean.getParts_amount());

                }

                // Extra details are appended after the name, separated by "/". Model and attribute
                // names are skipped when their id is "0". A c_parts_name also lifts the line limit
                // and the ellipsis.
                if (!TextUtils.isEmpty(partBean.getC_parts_name())) {
                    mItem.left_text.setMaxLines(Integer.MAX_VALUE);
                    mItem.left_text.setEllipsize(null);
                    mItem.left_text.append("/" + partBean.getC_parts_name());
                }

                if (!TextUtils.isEmpty(partBean.getParts_model_name()) && !partBean.getParts_model_id().equals("0")) {
                    mItem.left_text.append("/" + partBean.getParts_model_name());
                }

                if (!TextUtils.isEmpty(partBean.getParts_serial_number())) {
                    mItem.left_text.append("/" + partBean.getParts_serial_number());
                }

                if (!TextUtils.isEmpty(partBean.getParts_specification())) {
                    mItem.left_text.append("/" + partBean.getParts_specification());
                }

                if (!TextUtils.isEmpty(partBean.getParts_attribute_name()) && !partBean.getParts_attribute_id().equals("0")) {
                    mItem.left_text.append("/" + partBean.getParts_attribute_name());
                }

                // Long-pressing the full name text copies it.
                AppUtils.longClickCopy(mItem.left_text, _mActivity);

                mItem.right_arr.setVisibility(View.GONE);


                final int finalI = i;
                // Deleting sends the request for this part. The refresh that follows rebuilds the
                // list, so the captured index is never used to remove a view.
                mItem.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteParts(partBean, finalI);

                    }
                });
                mItem.left_text.setVisibility(View.VISIBLE);
                mItem.left_text2.setVisibility(View.VISIBLE);
                mItem.right_text.setVisibility(View.VISIBLE);
                mItem.right_text2.setVisibility(View.GONE);

                row_v_parts_expand.addView(mItem);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            // The summary row is added after all part rows. The delete-mode handler relies on this
            // and skips the last child (haveLast = 1).
            RowViewPrice rowView = new RowViewPrice(_mActivity);

            // Stored unrounded. Rounding happens only for display and in sumPrice.
            bigDecimalParts = totalAmount;

            rowView.left_text.setText("数量：" + totalCount.toString() + ",");
            rowView.right_text.setText("合计：￥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            row_v_parts_expand.addView(rowView);
        }


        addModelBeans.add(addModelBean);

        row_v_parts_title.left_text.setText("备件信息");
        row_v_parts_title.left_text.setVisibility(View.VISIBLE);
        // The header shows the same count and two-decimal total, or 0 and 0.00 when there are no
        // parts.
        row_v_parts_title.right_text.setText("数量：" + totalCount.toString() + "合计：￥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());


        // The add and delete controls need the module setting have == 1 and an editable enquiry.
        // The add icon is also hidden once there are 5 or more parts.
        if (baseModuleBean != null && (baseModuleBean.getHave() == 1) && canEdit(orderEnquiryBean)) {
            //这里判断是否显示添加备件记录按钮
            if (partBeans != null && partBeans.size() >= 5) {
                title_add_icon.setVisibility(View.GONE);
            } else {
                title_add_icon.setVisibility(View.VISIBLE);
            }

            //这里判断是否显示删除备件的按钮
            title_delete_icon.setVisibility(View.VISIBLE);


        } else {
            title_add_icon.setVisibility(View.GONE);
            title_delete_icon.setVisibility(View.GONE);
        }

        // The delete label follows the delete checkbox's visibility.
        if (title_delete_icon.getVisibility() == View.VISIBLE) {
            title_delete_temp.setVisibility(View.VISIBLE);
        } else {
            title_delete_temp.setVisibility(View.GONE);
        }

        final List<PartBean> finalPartBeans = partBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到备件列表
                addParts(finalPartBeans);
            }
        });

        // Without an add icon, the header toggles the expand view and shows the arrow. Otherwise
        // an empty listener replaces any toggle left from an earlier refresh, so a header tap does
        // not also expand or collapse.
        if (title_add_icon.getVisibility() == View.GONE) {
            //保证只有一个点击事件触发
            row_v_parts_title.right_arr.setVisibility(View.VISIBLE);
            row_v_parts_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (row_v_parts_expand.isExpand()) {
                        row_v_parts_expand.collapse();
                    } else {
                        row_v_parts_expand.expand();
                    }
                }
            });
        } else {

            row_v_parts_title.right_arr.setVisibility(View.GONE);
            row_v_parts_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

        }

        // The parts rows are RowViewDelete2, so the variant that casts to that type is used.
        setCheckBoxShowDelete2(title_delete_icon, row_v_parts_expand, 1);

    }

    /**
     * 检测并显示其他费用信息
     */
    public void checkPrice(final OrderEnquiryBean orderEnquiryBean) {
        // Renders the other-fees section and sets bigDecimalPrice. It mirrors checkParts, but with
        // no 5-item cap and no carrying over of the delete-open state.
        final CheckBox title_delete_icon = price.title_delete_icon;

        final ImageView title_add_icon = price.title_add_icon;

        RowViewTitle row_v_available_pricing_title = price;
        final BaseExpandView row_v_available_pricing_expand = price_detail;

        List<CostBean> costBeans = null;
        BigDecimal totalAmount = new BigDecimal("0");

        int deal_type = getDealType();

        AddModelBean addModelBean = new AddModelBean();
        // Id 1100 links this entry to the add panel's fee action.
        addModelBean.setId(1100);
        addModelBean.setHaveBottom(true);

        BaseModuleBean baseModuleBean = getBaseModuleBean(deal_type, addModelBean);

        addModelBean.setModelBean(baseModuleBean);

        if (orderEnquiryBean != null && orderEnquiryBean.getPrice_list() != null && orderEnquiryBean.getPrice_list().size() > 0) {

            costBeans = orderEnquiryBean.getPrice_list();
            row_v_available_pricing_title.setVisibility(View.VISIBLE);
            row_v_available_pricing_expand.setVisibility(View.VISIBLE);

            row_v_available_pricing_title.right_arr.setVisibility(View.GONE);
            row_v_available_pricing_title.right_arr.setImageResource(R.drawable.icon_next_down);
            row_v_available_pricing_expand.setImageView(row_v_available_pricing_title.right_arr);


            row_v_available_pricing_expand.removeAllViews();
            for (int i = 0; i < costBeans.size(); i++) {

                final CostBean costBean = costBeans.get(i);

                RowViewDelete mItem = new RowViewDelete(_mActivity);


                // Fee amounts are summed as given. Example: "20" and "15.5" give 35.5, displayed
                // as 35.50.
                totalAmount = totalAmount.add(new BigDecimal(costBean.getPrice_num()));

                // The fee name gets a 200 dp base width with weight 1, a 5 dp left margin and an 8
                // dp top margin. It may wrap to 20 lines.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpOrPxUtils.dp2px(_mActivity, 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                layoutParams.leftMargin = DpOrPxUtils.dp2px(_mActivity, 5.0F);
                layoutParams.topMargin = DpOrPxUtils.dp2px(_mActivity, 8.0F);

                mItem.conter_text.setGravity(Gravity.CENTER_VERTICAL);
                mItem.conter_text.setMaxLines(20);
                mItem.conter_text.setLayoutParams(layoutParams);

                mItem.conter_text.setText(costBean.getPrice_name());

                mItem.right_text.setText("￥ " + (new BigDecimal(costBean.getPrice_num()).setScale(2, BigDecimal.ROUND_HALF_UP)).toString());
                mItem.right_text.setTextColor(_mActivity.getResources().getColor(R.color._262626));

                final int finalI = i;
                // Deleting a fee sends the request, and the refresh that follows rebuilds the
                // rows.
                mItem.v_row_ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePrice(costBean, finalI);
                    }
                });

                mItem.conter_text.setVisibility(View.VISIBLE);
                mItem.right_text.setVisibility(View.VISIBLE);
                mItem.right_arr.setVisibility(View.GONE);

                row_v_available_pricing_expand.addView(mItem);
            }

            addModelBean.setShow(true);
            addModelBean.setHasData(true);

            // The summary row with an empty left text is always added last. setCheckBoxShowDelete
            // skips it through haveLast = 1.
            RowViewPrice rowView = new RowViewPrice(_mActivity);
            rowView.left_text.setText("");
            bigDecimalPrice = totalAmount;
            rowView.right_text.setText("合计：￥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            row_v_available_pricing_expand.addView(rowView);
        } else {

            // With no fees, both rows are hidden and the fee total goes back to zero, so the grand
            // total drops the removed fees.
            row_v_available_pricing_title.setVisibility(View.GONE);
            row_v_available_pricing_expand.setVisibility(View.GONE);

            addModelBean.setHasData(false);
            addModelBean.setShow(false);

            //没有费用时合计归零
            bigDecimalPrice = totalAmount;

        }

        addModelBeans.add(addModelBean);

        row_v_available_pricing_title.left_text.setText("其他费用");
        row_v_available_pricing_title.left_text.setVisibility(View.VISIBLE);
        row_v_available_pricing_title.right_text.setText("合计：￥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        // Same permission rule as the parts section: module setting have == 1 and an editable
        // enquiry.
        if (baseModuleBean != null && (baseModuleBean.getHave() == 1) && canEdit(orderEnquiryBean)) {
            //这里显示添加和删除费用的按钮

            title_add_icon.setVisibility(View.VISIBLE);
            title_delete_icon.setVisibility(View.VISIBLE);


        } else {
            title_add_icon.setVisibility(View.GONE);
            title_delete_icon.setVisibility(View.GONE);
        }


        final List<CostBean> finalCostBeans = costBeans;
        title_add_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加费用列表
                addPrice(finalCostBeans);
            }
        });

        // Same single-click rule as the parts header: it expands and collapses only when no add
        // icon is shown.
        if (title_add_icon.getVisibility() == View.GONE) {
            //保证只有一个点击事件触发
            row_v_available_pricing_title.right_arr.setVisibility(View.VISIBLE);
            row_v_available_pricing_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (row_v_available_pricing_expand.isExpand()) {
                        row_v_available_pricing_expand.collapse();
                    } else {
                        row_v_available_pricing_expand.expand();
                    }
                }
            });
        } else {

            row_v_available_pricing_title.right_arr.setVisibility(View.GONE);
            row_v_available_pricing_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

        }


        // Fee rows are RowViewDelete, so the non-2 variant is used.
        setCheckBoxShowDelete(title_delete_icon, row_v_available_pricing_expand, 1);

    }


    /**
     * 初始化添加按钮滑动界面
     */
    private void initAddView(OrderEnquiryBean orderEnquiryBean) {

        // Maps the tapped entry's id to an action. The ids match the ones set in checkImage
        // (1110), checkParts (1090) and checkPrice (1100), and any other id does nothing.
        addInfoView.setItemClick(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object, List dataArray) {
                //这里使用一个id来作为判断的方法
                AddInfoBean addInfoBean = (AddInfoBean) object;


                if (addInfoBean == null) {
                    //为空时不跳转
                    return;
                }
                int id = addInfoBean.getId();

                switch (id) {
                    case 1110:
                        // Started from the panel with 0 as the existing count, so up to 12 images
                        // can be chosen.
                        addImage(0);
                        break;
                    case 1090:
                        addParts(null);
                        break;
                    case 1100:
                        addPrice(null);
                        break;
                }
            }
        });

        // Every collected entry is tagged with the task fragment type before ModelViewUtils turns
        // them into panel items.
        for (int i = 0; i < addModelBeans.size(); i++) {
            AddModelBean addModelBean = addModelBeans.get(i);
            addModelBean.setFtype(Constants.OrderFragmentType.DEAL_TASK);
        }
        List<AddInfoBean> addInfoBeans = ModelViewUtils.getListForAddModelBean(addModelBeans);

        addInfoView.setList(addInfoBeans);

        // Shown only while editable. initView may hide it again afterwards for state 7 or a
        // finished task.
        if (canEdit(orderEnquiryBean)) {
            addInfoView.setVisibility(View.VISIBLE);
        } else {
            addInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the module settings for a section from the entry, the order type, the deal type,
     * the task fragment type and the user's company.
     */
    private BaseModuleBean getBaseModuleBean(int deal_type, AddModelBean addModelBean) {

        return ModelViewUtils.getModel(addModelBean, orderDetailBean.getOrder().getOrder_type(), deal_type, Constants.OrderFragmentType.DEAL_TASK, UserUtils.getCompanyId(_mActivity));
    }

    public int getDealType() {
        // A missing task gives deal type 0.
        return orderDetailBean.getOrder_task() != null ? orderDetailBean.getOrder_task().getDeal_type() : 0;
    }

    /**
     * 点击了设置按钮后，右侧需要有删除按钮展开
     */
    private void setCheckBoxShowDelete(CheckBox checkBox, final BaseExpandView baseExpandView, final int haveLast) {

        // When checked, the drag view of every row except the last haveLast children is opened,
        // and the icon rotates to 90 degrees; unchecked reverses both. Example: 3 fees plus the
        // summary gives 4 children, so rows 0 to 2 change. The rotation starts inside the loop, so
        // with no rows the icon does not turn.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        RowViewDelete mItem = (RowViewDelete) baseExpandView.getMyChildAt(i);
                        mItem.v_row_my_drag_view.openInternel();
                        checkBox.animate().setDuration(500).rotation(90).start();
                    }
                } else {
                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        RowViewDelete mItem = (RowViewDelete) baseExpandView.getMyChildAt(i);
                        mItem.v_row_my_drag_view.closeInternel();
                        checkBox.animate().setDuration(500).rotation(0).start();
                    }
                }

            }
        });
    }

    /**
     * Same as setCheckBoxShowDelete, but casts the rows to RowViewDelete2 for the parts section.
     */
    private void setCheckBoxShowDelete2(CheckBox checkBox, final BaseExpandView baseExpandView, final int haveLast) {

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        RowViewDelete2 mItem = (RowViewDelete2) baseExpandView.getMyChildAt(i);

                        mItem.v_row_my_drag_view.openInternel();
                        checkBox.animate().setDuration(500).rotation(90).start();
                    }
                } else {

                    for (int i = 0; i < baseExpandView.getMyChildCount() - haveLast; i++) {
                        RowViewDelete2 mItem = (RowViewDelete2) baseExpandView.getMyChildAt(i);
                        mItem.v_row_my_drag_view.closeInternel();
                        checkBox.animate().setDuration(500).rotation(0).start();
                    }
                }

            }
        });
    }


    /**
     * 询价单是否可编辑
     */
    private boolean canEdit(OrderEnquiryBean orderEnquiryBean) {

        // Only states 0 and 1 allow editing. Every other state is read-only.
        int state = orderEnquiryBean.getState();

        if (state == 0 || state == 1) {
            //编辑状态下
            return true;
        } else {

            return false;
        }

    }

    /**
     * 处理从其他界面返回的情况
     */
    @Override
    public void onSupportVisible() {
        // Refetches whenever the page becomes visible again, for example after returning from the
        // parts, fee or sign pages, so their changes appear in the rebuilt sections.
        super.onSupportVisible();
        getData();

    }
}
