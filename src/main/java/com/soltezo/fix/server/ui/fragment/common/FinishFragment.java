/*
 * Lets a worker confirm that a task, inspection or customer order is finished, then submits the
 * result through the presenter. Arguments carry a TYPE plus either one OrderDetailBean or a list
 * of them with an Uptoken. init reads them, shows or hides sections by TYPE and permission checks,
 * then initData fills the description, media, parts, cost and service-image sections. The bottom
 * button checks input by TYPE and routes to saveDataOrder (orderFinsh) or saveData
 * (orderTaskFinsh), sometimes after a location lookup. The finish callback then shows a sign or
 * share dialog, or returns to a list.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.App;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.BaseHorizontalListViewAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.CustomerIten;
import com.soltezo.fix.server.bean.ImageTagListBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.UrlBean;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.MyLocationBean;
import com.soltezo.fix.server.bean.entity.OrderImageBean;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.bean.entity.PoiBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.bean.entity.TagBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.task.TaskOrderFinishContract;
import com.soltezo.fix.server.model.task.TaskOrderFinishModel;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.presenter.task.TaskOrderFinishPresenter;
import com.soltezo.fix.server.ui.fragment.work_bench.task_order.SignFragment;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.HorizontalListView;
import com.soltezo.fix.server.ui.view.ImageViewPager;
import com.soltezo.fix.server.ui.view.LinePathView;
import com.soltezo.fix.server.ui.view.cost.CostView;
import com.soltezo.fix.server.ui.view.describinfoview.DescribeView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog2;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.ui.view.partsview.PartsView;
import com.soltezo.fix.server.ui.view.photoview.Info;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.info.DescribleView;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.DialogUtils;
import com.soltezo.fix.server.utils.LocationUtils;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.suke.widget.SwitchButton;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检完成、维修完成、巡检任务完成
 */
public class FinishFragment extends BaseNormalFragment<TaskOrderFinishPresenter, TaskOrderFinishModel> implements TaskOrderFinishContract.View {

    /**
     * Bundle keys written by the two newInstance factories and read back in init; the list and
     * uptoken keys are only written by the batch factory, so in the single-bean flow they read
     * back as null.
     */
    private static final String KEY_TYPE = "FinishFragment_type";
    private static final String KEY_BEAN = "FinishFragment_bean";
    private static final String KEY_BEAN_LIST = "FinishFragment_bean_list";
    private static final String KEY_UPTOKEN = "FinishFragment_KEY_UPTOKEN";
    /**
     * Starts at 0; init sets it to 3 for DATCH_SEND_FINISH, and initData and setData overwrite it
     * with the order task's deal_type when there is one. At 3 the logistics rows are shown,
     * saveData requires company and number, and reply_type is sent.
     */
    private int task_deal_type = 0;//3=接受物流信息
    /**
     * Holds "1" or "2", switched by the left and right buttons in onClick; saveData sends it as
     * reply_type only when task_deal_type is 3.
     */
    private String task_isfinsh = "1";

    /**
     * Set to true when the pager is opened from the task-description images and to false when it
     * is opened from the upload strip; the pager's dismiss handler copies pager items back into
     * the upload list only while this is false.
     */
    private boolean image_big = false;

    private static final boolean SHOW_NUMBER = true;//是否显示物流锁件号


    /**
     * Adapter for the upload strip; it stays null until initHorizontalListView runs, which needs
     * an Uptoken, and both save methods then send no order_image.
     */
    private BaseHorizontalListViewAdapter baseHorizontalListViewAdapter;

    /**
     * Read once in init; it drives the setup switch, the submit switch in the bottom-button
     * listener and the dialog choice in finish().
     */
    private TYPE type;

    /**
     * Stored in the argument Bundle with putSerializable and cast back in init.
     * INSPECTION_TASK_VISIT and TASK_VISIT get the sign dialog in finish(), and DATCH_SEND_FINISH
     * is the batch flow built from a bean list.
     */
    public enum TYPE implements Serializable {
        INSPECTION, INSPECTION_TASK, ORDER, TASK, TASK_YC, TASK_VISIT,

        /****巡检完成，但是是维修内容******/
        INSPECTION_TASK_VISIT,
        //派单完成
        DATCH_SEND_FINISH
    }

    //底部完成按钮
    @BindView(R.id.f_finish_btn)
    BottomButton bottomButton;
    //任务描述
    @BindView(R.id.f_finish_info)
    DescribeView describeView;
    //完成描述
    @BindView(R.id.f_finish_describleview)
    DescribleView describleView;
    //分割线后的完成内容
    @BindView(R.id.f_finish_hide)
    LinearLayout linearLayout;
    //服务完成图片
    @BindView(R.id.f_finish_service_pic)
    DescribeView service_pic;
    //签字展示区域
    @BindView(R.id.f_finish_sing_view)
    LinePathView linePathView;
    //签字重置按钮
    @BindView(R.id.f_finish_reset)
    TextView reset;
    //配件信息
    @BindView(R.id.f_finish_parts)
    PartsView partsView;
    //费用信息
    @BindView(R.id.f_finish_cost)
    CostView costView;
    /**
     * Shows the order's media; for DATCH_SEND_FINISH it is given null, and onSupportInvisible
     * stops its playback.
     */
    @BindView(R.id.f_finish_media)
    MediaView mediaView;


    /**
     * Upload strip driven by baseHorizontalListViewAdapter; the entry with is_showadd set is the
     * add tile rather than an image.
     */
    @BindView(R.id.f_finish_listview_pic)
    HorizontalListView horizontalListView;
    /**
     * Passed to linePathView.setScrollView in init.
     */
    @BindView(R.id.f_finish_scroll)
    ScrollView scrollView;


    /**
     * Container of the upload strip: hidden in the task and inspection branches, shown for ORDER,
     * and left at its layout default otherwise.
     */
    @BindView(R.id.f_finish_listview_pic_ly)
    LinearLayout picLayout;

    /**
     * Picks task_isfinsh "1"; the selected button gets a white background and the other
     * fragment_bg.
     */
    @BindView(R.id.f_finish_left_btn)
    TextView left;

    /**
     * Picks task_isfinsh "2", with the same background swap as the left button.
     */
    @BindView(R.id.f_finish_right_btn)
    TextView right;

    /**
     * Set only by the single-bean factory and null in the batch flow; init, finish and the dialogs
     * dereference it for every type except DATCH_SEND_FINISH.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Set only by the batch factory; when present, saveData takes the task ids and the order id
     * from it.
     */
    private List<OrderDetailBean> orderDetailBeans;
    /**
     * Backing list for the upload strip, created in initHorizontalListView with the add tile;
     * photoUploadFinish appends to it and the pager dismiss handler replaces it.
     */
    private List<CustomerIten> list;
    /**
     * Upload token from the batch factory; the single-bean flow uses orderDetailBean.getUptoken()
     * instead.
     */
    private Uptoken uptoken;

    /**
     * Left/right reply buttons, shown together with the number and company rows only when
     * task_deal_type is 3.
     */
    @BindView(R.id.f_finish_ll_finish_or_unfinsh)
    LinearLayout ll_btn;
    @BindView(R.id.f_finish_number_ll)
    LinearLayout ll_num;
    /**
     * Logistics number; onFragmentResult fills it from the scanner, and saveData requires it when
     * task_deal_type is 3.
     */
    @BindView(R.id.f_finish_number)
    ClearEditText number;
    @BindView(R.id.f_finish_compnay_name_ll)
    LinearLayout ll_scan_company_name;
    /**
     * Logistics company; required by saveData when task_deal_type is 3 and sent only if non-empty
     * otherwise.
     */
    @BindView(R.id.f_finish_compnay_name)
    ClearEditText companyName;
    //扫描物流单号
    @BindView(R.id.f_finish_scan)
    ImageView scan;
    //问诊相关
    @BindView(R.id.f_finish_inquiry_layout)
    LinearLayout inquiryLayout;
    /**
     * Holds the inquiry switch; only the TASK_VISIT branch shows it, and only when checkInquiry
     * passes.
     */
    @BindView(R.id.f_finish_ll_switch)
    LinearLayout switchLayout;

    /**
     * Toggles switch_tag and the visibility of inquiryLayout.
     */
    @BindView(R.id.f_finish_switch_btn)
    SwitchButton switchButton;

    /**
     * 签字上传的base64
     */
    private String sign_image = "";
    /**
     * 1 while the inquiry switch is on. Both save methods then add is_quote_order and any
     * sign_image, and finish() offers no sign or share dialog unless this is 0.
     */
    private int switch_tag = 0;

    /**
     * Single-order factory; leaves the list and uptoken arguments unset.
     */
    public static FinishFragment newInstance(TYPE type, OrderDetailBean orderDetailBean) {
        FinishFragment fragment = new FinishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN, orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Batch factory; the cast to Serializable throws ClassCastException unless the runtime List
     * type is Serializable, such as ArrayList.
     */
    public static FinishFragment newInstance(TYPE type, List<OrderDetailBean> orderDetailBean, Uptoken uptoken) {
        FinishFragment fragment = new FinishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BEAN_LIST, (Serializable) orderDetailBean);
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putSerializable(KEY_UPTOKEN, uptoken);
        fragment.setArguments(bundle);
        return fragment;
    }


    //定位
    @Override
    public void onSupportVisible() {
        // Registers the location callback each time the fragment becomes visible, and only when
        // locationUtils exists; this callback is what finishes the submit that SaveData starts.
        super.onSupportVisible();
        if (locationUtils != null) {
            locationUtils.setOnLocationListener(new LocationUtils.OnLocationListener() {
                @Override
                public void onLocationReceived(MyLocationBean locationBean) {
                    // Location is stopped as soon as any result arrives, before the result is
                    // used.
                    stopLocation();
                    // Only a non-null bean with code 0 is used; any other result still submits,
                    // with empty strings that saveData leaves out of the request.
                    if (locationBean != null && locationBean.getCode() == 0) {
                        address = locationBean.getAddress();
                        // Pattern gives exactly eight decimals with no forced leading zero, so
                        // 31.2 becomes "31.20000000" and 0.5 becomes ".50000000".
                        DecimalFormat df = new DecimalFormat("#.00000000");
                        latitude = df.format(locationBean.getLatitude());
                        longitude = df.format(locationBean.getLongitude());
                        // Submits with the same values just stored in the fields.
                        saveData(latitude, longitude, address);
                    } else {
                        saveData("", "", "");
                    }
                }

                @Override
                public void onPoiSearched(List<PoiBean> list) {
                }
            });
        }
    }

    // 补充经纬度
    private String latitude;
    /**
     * Last received location, written only by the callback in onSupportVisible.
     */
    private String longitude;
    private String address;

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and the model before it is used for orderFinsh or
        // orderTaskFinsh.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // In the single-bean flow the list and uptoken read back as null; in the batch flow
        // orderDetailBean does.
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        orderDetailBean = (OrderDetailBean) getArguments().getSerializable(KEY_BEAN);
        orderDetailBeans = (List<OrderDetailBean>) getArguments().getSerializable(KEY_BEAN_LIST);
        uptoken = (Uptoken) getArguments().getSerializable(KEY_UPTOKEN);

        mToolbar.setTitle("服务完成");

        // A 0 from checkVisible with code 896400 shows the summary view and any other value hides
        // it; these branches dereference orderDetailBean, so they need the single-bean factory.
        switch (type) {
            case TASK:
            case TASK_YC:
            case INSPECTION:
            case INSPECTION_TASK:
            case INSPECTION_TASK_VISIT:
                if (App.getPermission().checkVisible(Constants.OrderFragmentType.DEAL_TASK, orderDetailBean.getOrder().getOrder_type(), 896400, UserUtils.getCompanyId(_mActivity)) == 0) {
                    describleView.setVisibility(View.VISIBLE);
                } else {
                    describleView.setVisibility(View.GONE);
                }
                // Tag prompts replace the default hint when any tag has one; see getHint.
                describleView.setHint(getHint("请填写维修小结"));
                bottomButton.setName("确认服务完成");
                picLayout.setVisibility(View.GONE);
                break;
            case TASK_VISIT:
                if (App.getPermission().checkVisible(Constants.OrderFragmentType.DEAL_TASK, orderDetailBean.getOrder().getOrder_type(), 896400, UserUtils.getCompanyId(_mActivity)) == 0) {
                    describleView.setVisibility(View.VISIBLE);
                } else {
                    describleView.setVisibility(View.GONE);
                }
                describleView.setHint(getHint("请填写维修小结"));
                bottomButton.setName("确认服务完成");

                // The inquiry switch is offered only here, when checkInquiry passes for the
                // order's company and type.
                if (App.getPermission().checkInquiry(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())) {
                    switchLayout.setVisibility(View.VISIBLE);
                } else {
                    switchLayout.setVisibility(View.GONE);
                }


                picLayout.setVisibility(View.GONE);

                break;

            // Customer-order completion: a fixed remark hint and a visible upload strip; the
            // summary view keeps its layout visibility.
            case ORDER:
                describleView.setHint("请填写备注");
                bottomButton.setName("确认代客完成");
                picLayout.setVisibility(View.VISIBLE);

                break;
            // Batch flow with no single bean, so order type 2 is passed to checkVisible in place
            // of a real order type, and the task description is hidden.
            case DATCH_SEND_FINISH:
                if (App.getPermission().checkVisible(Constants.OrderFragmentType.DEAL_TASK, 2, 896400, UserUtils.getCompanyId(_mActivity)) == 0) {
                    describleView.setVisibility(View.VISIBLE);
                } else {
                    describleView.setVisibility(View.GONE);
                }
                describeView.setVisibility(View.GONE);
                describleView.setHint(getHint("请填写维修小结"));
                bottomButton.setName("确认服务完成");
                switchLayout.setVisibility(View.GONE);
                ll_btn.setVisibility(View.VISIBLE);
                ll_num.setVisibility(View.VISIBLE);
                ll_scan_company_name.setVisibility(View.VISIBLE);

                mediaView.setVisibility(View.VISIBLE);
                // No order to show, so the media view gets null; initData later returns early here
                // because orderDetailBean is null.
                mediaView.setData(null);
                mediaViewPage.setDeleteShow(false);
                // Forces the logistics flow, so saveData will require company and number.
                task_deal_type = 3;
                // Image and video taps open mediaViewPage at the item's originPosition with the
                // matching media type; audio taps do nothing.
                mediaView.setOnClickEven(new MediaView.onClickEven() {
                    @Override
                    public void onImgClick(View view, int position, int originPosition, MediaBean entity, List mediaList, boolean isSame) {
                        FinishFragment.this.mediaViewPage.setData(view, originPosition, MediaBean.TYPE.IMAGE, FinishFragment.this.mediaView);
                    }

                    @Override
                    public void onVideoClick(View view, int position, int originPosition, MediaBean entity, List mediaList, boolean isSame) {
                        FinishFragment.this.mediaViewPage.setData(view, originPosition, MediaBean.TYPE.VIDEO, FinishFragment.this.mediaView);
                    }

                    @Override
                    public void onAudioClick() {

                    }
                });
                // The upload strip is built only when the batch factory supplied a token.
                if (uptoken != null) {
                    initHorizontalListView(uptoken);
                }
                break;

            default:
                break;
        }
        // On tap, checks the signature first when inquiry mode is on, then validates and submits
        // according to type.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //问诊模式
                try {
                    // With inquiry mode on, an untouched sign pad blocks the submit; otherwise the
                    // pad is saved as base64 into sign_image. An IOException is only logged, and
                    // the submit goes on with whatever sign_image already held.
                    if (inquiryLayout.getVisibility() == View.VISIBLE) {
                        //验证
                        if (!linePathView.getTouched()) {
                            showToast("客户还没有签字呢~ ");
                            return;
                        }
                        sign_image = linePathView.saveBase64(false, 10);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                switch (type) {
                    case TASK:
                    case TASK_YC:
                    case INSPECTION_TASK:
                    case INSPECTION_TASK_VISIT:
                    case DATCH_SEND_FINISH:
                        // Submission is blocked only when checkMustVisible returns 0 and the
                        // summary is empty; DATCH_SEND_FINISH passes order type 2 as in init. The
                        // submit carries no coordinates.
                        if ((App.getPermission().checkMustVisible(Constants.OrderFragmentType.DEAL_TASK, type == TYPE.DATCH_SEND_FINISH ? 2 : orderDetailBean.getOrder().getOrder_type(), 896400, UserUtils.getCompanyId(_mActivity)) == 0) && TextUtils.isEmpty(describleView.getRealText().toString())) {
                            showErrorTip("请填写维修小结");
                            return;
                        }
                        saveData("", "", "");
                        break;
                    // Inspection completion goes to saveDataOrder without any summary check.
                    case INSPECTION:
                        saveDataOrder();
                        return;

                    // Same summary rule as above; then, if neither sign permission 555 nor
                    // checkSignMap passes, it submits at once, and otherwise SaveData locates
                    // first.
                    case TASK_VISIT:
                        if ((App.getPermission().checkMustVisible(Constants.OrderFragmentType.DEAL_TASK, orderDetailBean.getOrder().getOrder_type(), 896400, UserUtils.getCompanyId(_mActivity)) == 0) && TextUtils.isEmpty(describleView.getRealText().toString())) {
                            showErrorTip("请填写维修小结");
                            return;
                        }
                        if (!(App.getPermission().checkPermissionSing(UserUtils.getCompanyId(_mActivity), 555) || (App.getPermission().checkSignMap(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())))) {

                            saveData("", "", "");

                        } else {
                            SaveData();
                        }
                        break;
                    // Customer orders require a remark, and the error text is the hint itself.
                    case ORDER:
                        if (TextUtils.isEmpty(describleView.getRealText().toString())) {
                            showErrorTip(describleView.getHint());
                            return;
                        }
                        saveDataOrder();
                        return;

                    default:
                        break;
                }


            }
        });

        linePathView.setScrollView(scrollView);
        //是否隐藏下半页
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

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.VISIBLE);
                linePathView.clear();
            }
        });

        // Clears focus from the summary first, then keeps switch_tag and inquiryLayout in step
        // with the switch.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                describleView.clearFocus();
                if (isChecked) {

                    switch_tag = 1;
                    inquiryLayout.setVisibility(View.VISIBLE);
                } else {
                    switch_tag = 0;
                    inquiryLayout.setVisibility(View.GONE);


                }
            }
        });


        // Runs after the type switch, so for a single bean with an order task it can overwrite
        // task_deal_type and the logistics row visibility set above.
        initData(orderDetailBean);
    }

    /**
     * Handles the scanner started in onClick: only result code 10 with a non-empty "LOGISTICS"
     * string fills the number field; anything else leaves it alone.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            if (data != null) {
                String str = data.getString("LOGISTICS");
                if (!TextUtils.isEmpty(str)) {
                    number.setText(str);
                }
            }
        }
    }

    /**
     * Joins each tag's non-empty repair_summary_prompt with a trailing newline, so prompts "A",
     * null and "B" give "A\nB\n". With no bean, no tags or no prompts the given default is
     * returned.
     */
    private String getHint(String hintString) {
        if (orderDetailBean != null && orderDetailBean.getOrder() != null && orderDetailBean.getOrder().getTags() != null) {
            List<TagBean.ListBean> tags = orderDetailBean.getOrder().getTags();
            if (tags.size() > 0) {
                String str = "";
                for (TagBean.ListBean bean : tags) {
                    if (bean.getRepair_summary_prompt() == null || TextUtils.isEmpty(bean.getRepair_summary_prompt())) {
                        continue;
                    }
                    str += (bean.getRepair_summary_prompt() + "\n");
                }
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
        }
        return hintString;
    }

    @OnClick({R.id.f_finish_left_btn, R.id.f_finish_right_btn, R.id.f_finish_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_finish_left_btn:
                task_isfinsh = "1";
                left.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
                right.setBackgroundColor(_mActivity.getResources().getColor(R.color.fragment_bg));


                break;
            case R.id.f_finish_right_btn:
                task_isfinsh = "2";
                left.setBackgroundColor(_mActivity.getResources().getColor(R.color.fragment_bg));
                right.setBackgroundColor(_mActivity.getResources().getColor(R.color.white));
                break;
            case R.id.f_finish_scan:
                // Request code 1; the scanned number comes back through onFragmentResult.
                startForResult(ScanFragment.newInstance(ScanFragment.TYPE.LOGISTICS), 1);
                break;
            default:
                break;

        }
    }

    /**
     * 初始化维修数据
     */
    private void initData(OrderDetailBean orderDetailBean) {
        // Runs before the null check, so the summary view and its tag list are set up in the batch
        // flow too.
        initDescrible();

        if (orderDetailBean == null) return;
        //任务描述
        describeView.setAddVisble(View.GONE, false);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(orderDetailBean.getOrder().getOrder_num());
        describeView.setOrderDescribe(orderDetailBean.getOrder().getTrouble_describle());
        // The description gets no images here; setData later supplies the trouble images.
        describeView.setOrderPic((List) null);
        describeView.setLine(false);
        describeView.setVisibility(View.VISIBLE);
        describeView.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int parent_position) {
                if (position < 0 || null == parent) return;
                if (null == parent.getAdapter()) return;

                // Marks the pager as showing description images, so its dismiss handler leaves the
                // upload list alone, and hides delete.
                image_big = true;
                List<CustomerIten> customerItem = ((BaseHorizontalListViewAdapter) parent.getAdapter()).getDataList();
                Info info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                imageViewPager.setOnItemCilck2(view, position, customerItem, info);
                imageViewPager.setDeleteGone();
            }

            @Override
            public void onAddclick(View view, int position) {

            }
        });
        //--------------视频相关---------------------

        mediaView.setVisibility(View.VISIBLE);
        // Replaces any media shown before with the order's own.
        mediaView.setData(orderDetailBean);
        mediaViewPage.setDeleteShow(false);
        mediaView.setOnClickEven(new MediaView.onClickEven() {
            @Override
            public void onImgClick(View view, int position, int originPosition, MediaBean entity, List mediaList, boolean isSame) {
                FinishFragment.this.mediaViewPage.setData(view, originPosition, MediaBean.TYPE.IMAGE, FinishFragment.this.mediaView);
            }

            @Override
            public void onVideoClick(View view, int position, int originPosition, MediaBean entity, List mediaList, boolean isSame) {
                FinishFragment.this.mediaViewPage.setData(view, originPosition, MediaBean.TYPE.VIDEO, FinishFragment.this.mediaView);
            }

            @Override
            public void onAudioClick() {

            }
        });


        // Without an order task, task_deal_type keeps its earlier value, either 0 or the 3 set by
        // init.
        if (orderDetailBean.getOrder_task() != null) {
            task_deal_type = orderDetailBean.getOrder_task().getDeal_type();
        }

        if (task_deal_type == 3) {
            ll_btn.setVisibility(View.VISIBLE);
            ll_num.setVisibility(View.VISIBLE);
            ll_scan_company_name.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            ll_scan_company_name.setVisibility(View.GONE);
        }


        //图片上传
        if (orderDetailBean.getUptoken() != null) {
            initHorizontalListView(orderDetailBean.getUptoken());
        }


        //配件
        if (orderDetailBean.getOrder().getParts_list() != null && orderDetailBean.getOrder().getParts_list().size() > 0) {
            setParts(false, orderDetailBean.getOrder().getParts_list(), true);
        } else {
            setParts(false, null, false);
        }
        //费用
        if (orderDetailBean.getOrder().getOrder_price() != null && orderDetailBean.getOrder().getOrder_price().size() > 0) {
            setCost(false, orderDetailBean.getOrder().getOrder_price());
        } else {
            setCost(false, null);
        }
        //服务图片
        if (orderDetailBean.getOrder().getOrder_image() != null && orderDetailBean.getOrder().getOrder_image().size() > 0) {
            setImage(false, orderDetailBean.getOrder().getOrder_image());
        } else {
            setImage(false, null);
        }
    }

    /**
     * Sets the summary view up as clear-text input bound to this fragment, hides both title rows,
     * then loads the tag list.
     */
    public void initDescrible() {

        describleView.setBaseFragment(this, RowEditView.TYPE.CLEAR_TEXT, -1);
        describleView.describle_title_top.setVisibility(View.GONE);
        describleView.describle_title.setVisibility(View.GONE);
        getVariousTags();

    }

    /**
     * Requests tag type "6" as one page of size 99999 for the user's company; failures and errors
     * are ignored, so the summary view simply gets no tags.
     */
    private void getVariousTags() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("type", "6");
        map.put("size", "99999");
        map.put("page", "1");
        GET("VARIOUSTAGS_TAGSLIST", map, ImageTagListBean.class, new ResultCallback<ImageTagListBean>() {
            @Override
            public void onSuccess(ImageTagListBean listBean) {
                if (listBean != null) {
                    describleView.setDescribleTag(listBean.getList());

                }
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onError(Throwable t) {


            }
        });

    }

    /**
     * 设置配件的状态
     */
    public void setParts(boolean readonly, List<PartBean> list, boolean cost_totle) {
        // Guard for calls made when the view is not bound; add and delete are hidden, so parts are
        // display-only here.
        if (null == partsView) return;
        partsView.setAddVisble(View.GONE, true);
        partsView.setDelVisble(View.GONE, true);

        // A null list hides the view and marks it as having no data; a non-null one, even empty,
        // is shown.
        if (list != null) {
            partsView.setHasData(true);
            partsView.setData(list, cost_totle, readonly);
            partsView.setVisibility(View.VISIBLE);
        } else {
            partsView.setHasData(false);
            partsView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置费用
     *
     * @param list 费用列表
     */
    public void setCost(boolean readonly, List<CostBean> list) {
        // Same null guard as setParts; add and delete are hidden, so costs are display-only.
        if (null == costView) return;
        costView.setAddVisble(View.GONE);
        costView.setDelVisble(View.GONE);

        if (list != null) {
            costView.setHasData(true);
            costView.setCost(list);//设置费用列表
            costView.setTitle(R.string.cost_view_title);

            costView.setVisibility(View.VISIBLE);
        } else {
            costView.setHasData(false);
            // Resets the total before hiding the view, so no earlier total stays behind.
            costView.setSum_moneyClear();//初始化总费用
            costView.setVisibility(View.GONE);
        }
    }

    /**
     * 服务图片
     *
     * @param list 服务图片列表
     */
    public void setImage(boolean readonly, List<OrderImageBean> list) {
        // Null guard; the click handler opens the pager on the adapter's list but, unlike the
        // description handler, does not touch image_big or hide delete.
        if (null == service_pic) return;

        service_pic.setAddVisble(View.GONE, true);

        service_pic.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int parent_position) {
                if (position < 0 || null == parent) return;
                if (null == parent.getAdapter()) return;

                List<CustomerIten> customerItem = ((BaseHorizontalListViewAdapter) parent.getAdapter()).getDataList();
                Info info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                imageViewPager.setOnItemCilck2(view, position, customerItem, info);
            }

            @Override
            public void onAddclick(View view, int position) {

            }
        });

        // A null list hides the section; a non-null one is shown under a fixed title.
        if (list != null) {
            service_pic.setHasData(true);
            service_pic.setOrderPic(list);
            service_pic.setTitle("维修图片", View.GONE);
            service_pic.setVisibility(View.VISIBLE);
        } else {
            service_pic.setHasData(false);
            service_pic.setVisibility(View.GONE);
        }
    }

    /**
     * View-contract callback: refreshes the task description with its trouble images, the deal
     * type, the logistics rows and the upload strip, but not the media, parts, cost or service
     * images.
     */
    @Override
    public void setData(OrderDetailBean entity) {
        if (entity == null) return;
        //任务描述
        describeView.setAddVisble(View.GONE, false);
        describeView.setTitle("任务描述", 0);
        describeView.setOrderNum(entity.getOrder().getOrder_num());
        describeView.setOrderDescribe(entity.getOrder().getTrouble_describle());
        describeView.setOrderPic(entity.getOrder().getTrouble_image_list());
        describeView.setVisibility(View.VISIBLE);
        describeView.setOnClick(new DescribeView.onClick() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, int parent_position) {
                if (position < 0 || null == parent) return;
                if (null == parent.getAdapter()) return;

                image_big = true;
                List<CustomerIten> customerItem = ((BaseHorizontalListViewAdapter) parent.getAdapter()).getDataList();
                Info info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                imageViewPager.setOnItemCilck2(view, position, customerItem, info);
                imageViewPager.setDeleteGone();
            }

            @Override
            public void onAddclick(View view, int position) {

            }
        });


        // As in initData, a missing order task keeps the current task_deal_type.
        if (entity.getOrder_task() != null) {
            task_deal_type = entity.getOrder_task().getDeal_type();

        }

        if (task_deal_type == 3) {
            ll_btn.setVisibility(View.VISIBLE);
            ll_num.setVisibility(View.VISIBLE);
            ll_scan_company_name.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
            ll_num.setVisibility(View.GONE);
            ll_scan_company_name.setVisibility(View.GONE);
        }


        //图片上传
        if (entity.getUptoken() != null) {
            initHorizontalListView(entity.getUptoken());
        }


    }

    /**
     * Overall messages need no handling on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {

    }

    /**
     * Each uploaded media item becomes a CustomerIten with its id and full path, appended after
     * the existing entries; list and adapter must already exist from initHorizontalListView.
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        for (MediaBean entity : mediaListBean.getList()) {
            CustomerIten iten = new CustomerIten();
            iten.id = entity.getId();
            iten.Url = entity.getFull_path();
            list.add(iten);
            baseHorizontalListViewAdapter.setDataList(list);
            if (baseHorizontalListViewAdapter != null) {
                baseHorizontalListViewAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_finish;
    }


    /**
     * View-contract callback that chooses where to go once the finish request is done.
     */
    @Override
    public void finish() {

        // Logs the analytics event "app_1029" before routing.
        AnalyticsUtils.onEvent(_mActivity, "app_1029");

        // TASK_YC may offer the share dialog, INSPECTION_TASK_VISIT the sign dialog, and
        // TASK_VISIT the sign dialog first, then the share dialog. Each needs switch_tag 0; the
        // share dialog also needs the user's invite-sign flag. Every other case returns to a list.
        switch (type) {
            case TASK:
                returnTaskList();
                break;
            case TASK_YC:
                if (App.getPermission().checkElectronicShare(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())
                        && UserUtils.getIsEorderInviteSign(_mActivity) && switch_tag == 0) {
                    showShareDialog();
                } else {
                    returnTaskList();
                }
                break;
            case INSPECTION:
                returnOrderList();
                return;
            case INSPECTION_TASK:
                returnTaskList();
                break;
            case INSPECTION_TASK_VISIT:

                if (App.getPermission().checkElectronic(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type()) && switch_tag == 0) {
                    showSingDialog();
                } else {
                    returnTaskList();
                }
                break;
            case TASK_VISIT:

                if (App.getPermission().checkElectronic(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type()) && switch_tag == 0) {
                    showSingDialog();

                } else if (App.getPermission().checkElectronicShare(orderDetailBean.getCompanyId(), orderDetailBean.getOrder().getOrder_type())
                        && UserUtils.getIsEorderInviteSign(_mActivity) && switch_tag == 0) {
                    showShareDialog();
                } else {
                    returnTaskList();
                }

                break;
            case ORDER:
                returnOrderList();
                break;
            case DATCH_SEND_FINISH:
                returnTaskList();
                break;
            default:
                break;
        }
    }

    /**
     * The unfinished count must be a decimal integer string or parseInt throws; with "3" the
     * message mentions 2 other unfinished workers, and with "1" or less only the plain question is
     * shown.
     */
    private void showSingDialog() {
        String message = Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 1 ? "当前订单还有" + (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) - 1) + "个维修人员未处理完成，是否立即生成工作单？" : "是否立即生成工作单？";

        // Cancel returns to the task list; confirm opens SignFragment for this order.
        baseDialog = DialogUtils.confirm(_mActivity, message, "取消", "生成工作单", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                returnTaskList();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                start(SignFragment.newInstance(orderDetailBean));

            }
        });
        baseDialog.show();
    }

    /**
     * Same count rule as showSingDialog; cancel returns to the task list and confirm requests the
     * invite link through shareElec.
     */
    private void showShareDialog() {
        String message = Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) > 1 ? "当前订单还有" + (Integer.parseInt(orderDetailBean.getOrder_service().getUnfinish_order_task_num()) - 1) + "个维修人员未处理完成，是否邀请签字？" : "是否邀请签字？";

        baseDialog = DialogUtils.confirm(_mActivity, message, "取消", "邀请", new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
                returnTaskList();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                dialog.dismiss();
                shareElec(orderDetailBean);
            }
        });
        baseDialog.show();
    }

    /**
     * Asks the server for an invite-sign URL using the current user and the order and service ids;
     * a failure shows the server message, while an error is ignored.
     */
    private void shareElec(OrderDetailBean orderDetailBean) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("company_name", UserUtils.getCompanyName(_mActivity));
        map.put("order_id", orderDetailBean.getOrder().getId());
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());

        GET("ORDERSERVICE_EORDERINVITESIGN", map, UrlBean.class, new ResultCallback<UrlBean>() {
            @Override
            public void onSuccess(final UrlBean urlBean) {

                //目前只支持微信和复制链接
                ShareMenuBean wx = new ShareMenuBean();
                wx.setName("微信");
                wx.setId(1);
                wx.setIcon_id(R.drawable.icon_weixin);


                ShareMenuBean copy_id = new ShareMenuBean();
                copy_id.setName("复制链接");
                copy_id.setId(2);
                copy_id.setIcon_id(R.drawable.icon_share_url);

                List<ShareMenuBean> list = new ArrayList<>();
                list.add(wx);
                list.add(copy_id);
                final ShareBean shareBean = new ShareBean();
                shareBean.setMenuList(list);

                ShareDialog2 shareDialog = new ShareDialog2(_mActivity, shareBean);
                shareDialog.setOnClick(new ShareDialog2.OnClick() {
                    @Override
                    public void onShareMenuClick(ShareDialog2 shareDialog2, View view, ShareMenuBean entity, ShareBean shareBean) {
                        switch (entity.getId()) {
                            case 1://微信
                                // Shares the wrapped sign URL as text to the WEIXIN target.
                                ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, _mActivity, OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl()), null);
                                break;
                            case 2://复制连接
                                // Copies the same wrapped URL to the clipboard with the label
                                // "item".
                                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("item", OtherUtils.getShareSingUrl(_mActivity, urlBean.getUrl())));
                                showErrorTip("已复制!");
                                break;

                        }
                        // Dismisses after either choice, and also after an id with no case.
                        shareDialog2.dismiss();
                    }

                    @Override
                    public void onQRClick(ShareDialog2 shareDialog2, View view, ShareQRBean shareQRBean, ShareBean shareBean1) {

                    }

                    @Override
                    public void onQRLongClick(ShareDialog2 shareDialog2, View view, ShareQRBean shareQRBean, ShareBean shareBean1) {

                    }

                    @Override
                    public void onShareCancelClick(ShareDialog2 shareDialog2, View view, ShareBean shareBean) {

                    }
                });
                shareDialog.show();


            }

            @Override
            public void onFail(int code, String message) {
                showErrorTip(message);
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * Builds a fresh list holding only the add tile iten1 and a new adapter capped at
     * UserUtils.imageMax(), replacing any strip built earlier.
     */
    private void initHorizontalListView(final Uptoken uptoken) {
        list = new ArrayList<>();
        final CustomerIten iten1 = new CustomerIten();
        iten1.setIs_showadd(true);
        list.add(iten1);
        baseHorizontalListViewAdapter = new BaseHorizontalListViewAdapter(_mActivity, list, UserUtils.imageMax());
        horizontalListView.setAdapter(baseHorizontalListViewAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || null == parent) return;
                if (null == parent.getAdapter()) return;

                BaseHorizontalListViewAdapter adapter = ((BaseHorizontalListViewAdapter) parent.getAdapter());
                List<CustomerIten> customerItem = adapter.getDataList();

                // A tap on the last position counts as the add action, and only while the
                // adapter's add view is visible.
                if (position == customerItem.size() - 1) {
                    //添加

                    if (null != adapter.getLl_add() && adapter.getLl_add().getVisibility() == View.VISIBLE) {

                        // Picking images needs an uptoken with both a token and a prekey;
                        // otherwise an error tip is shown and nothing is picked.
                        if (uptoken == null || TextUtils.isEmpty(uptoken.getUptoken()) || TextUtils.isEmpty(uptoken.getPrekey())) {
                            showErrorTip("系统异常303");
                            return;
                        }


                        // The remaining allowance leaves out the add tile: with a cap of 9 and a
                        // list of the tile plus 3 images (size 4), up to 9 - 3 = 6 more may be
                        // picked.
                        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, uptoken, UserUtils.imageMax() - (customerItem.size() - 1));
                    }
                } else {

                    // Other taps preview the images without the add tile, with delete shown;
                    // image_big is cleared so that dismissing copies the pager's items back.
                    Info info = ((PhotoView) view.findViewById(R.id.im)).getInfo();
                    List<CustomerIten> images = new ArrayList<>();
                    for (CustomerIten i : customerItem) {
                        if (!i.is_showadd()) {
                            images.add(i);
                        }
                    }

                    image_big = false;
                    imageViewPager.setOnItemCilck2(view, position, images, info);
                    imageViewPager.setDeleteShow();
                    imageViewPager.setOnDeleteClick(new ImageViewPager.OnDeleteClick() {
                        @Override
                        public void onDeleteClick(int position) {
                        }
                    });
                    imageViewPager.setonDismiss(new ImageViewPager.onDismiss() {
                        @Override
                        public void onDismiss() {

                            if (!image_big) {
                                // Puts the add tile at the front of the pager's remaining items by
                                // reversing, appending and reversing: [a, b] gives [b, a], then
                                // [b, a, tile], then [tile, a, b]. That list becomes both the
                                // field and the adapter data.
                                List<CustomerIten> pagerItems = imageViewPager.getCustomerItem();
                                Collections.reverse(pagerItems);
                                pagerItems.add(iten1);
                                Collections.reverse(pagerItems);
                                list.clear();
                                list = pagerItems;
                                baseHorizontalListViewAdapter.setDataList(pagerItems);
                            }

                        }
                    });


                }

            }
        });
    }

    /**
     * 保存订单
     */
    private void saveDataOrder() {
        // Builds the request for orderFinsh: remark, the uploaded image ids, the user, and the
        // service id and servicer company from the single bean.
        Map<String, String> map = new HashMap<>();
        map.put("remark", describleView.getRealText().toString());

        String order_image_ids = "";
        if (baseHorizontalListViewAdapter != null) {
            List<CustomerIten> item = baseHorizontalListViewAdapter.getDataList();
            // Entries with an empty or null id are skipped; ids 11 and 12 give "11,12," before the
            // trailing comma is cut.
            for (CustomerIten i : item) {
                if (!TextUtils.isEmpty(i.getId())) {
                    order_image_ids += (i.getId() + ",");
                }
            }

        }
        // order_image is sent only when at least one id was collected.
        if (!TextUtils.isEmpty(order_image_ids) && order_image_ids.endsWith(","))
            map.put("order_image", order_image_ids.substring(0, order_image_ids.length() - 1));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("order_service_id", orderDetailBean.getOrder_service().getId());
        map.put("company_id", orderDetailBean.getOrder_service().getServicer_company_id());
        // Inquiry mode marks the order as quoted and attaches the signature if one was saved.
        if (switch_tag == 1) {
            map.put("is_quote_order", "1");
            if (!TextUtils.isEmpty(sign_image)) {

                map.put("sign_image", sign_image);
            }
        }
        mPresenter.orderFinsh(orderDetailBean.getOrder().getId(), map);


    }

    /**
     * 定位后再提交
     */
    private void SaveData() {


        // Only starts locating; the callback registered in onSupportVisible completes the submit
        // through saveData when a location result arrives.
        startLocation();


    }

    /**
     * Builds the request for orderTaskFinsh: coordinates and address only when non-empty, the
     * summary always, then image ids, task ids, logistics and inquiry fields.
     */
    private void saveData(String lat, String lon, String add) {


        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(lat))
            map.put("latitude", lat);
        if (!TextUtils.isEmpty(lon))
            map.put("longitude", lon);
        if (!TextUtils.isEmpty(add))
            map.put("address", add);

        map.put("fix_summary", describleView.getRealText().toString());

        String order_image_ids = "";
        if (baseHorizontalListViewAdapter != null) {
            List<CustomerIten> item = baseHorizontalListViewAdapter.getDataList();
            for (CustomerIten i : item) {
                if (!TextUtils.isEmpty(i.getId())) {
                    order_image_ids += (i.getId() + ",");
                }
            }

        }
        if (!TextUtils.isEmpty(order_image_ids) && order_image_ids.endsWith(","))
            map.put("order_image", order_image_ids.substring(0, order_image_ids.length() - 1));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        // The single bean supplies one task id and the task's company; in the batch flow the ids
        // are joined instead, so tasks 5 and 7 give "5,7", with the user's own company.
        if (orderDetailBean != null) {
            map.put("order_task_id", orderDetailBean.getOrder_task().getId());
            map.put("company_id", orderDetailBean.getOrder_task().getCompany_id());
        }
        if (orderDetailBeans != null) {
            String orderTask_ids = "";
            for (OrderDetailBean bean : orderDetailBeans) {
                orderTask_ids += (bean.getOrder_task().getId() + ",");
            }
            if (orderTask_ids.endsWith(",")) {
                orderTask_ids = orderTask_ids.substring(0, orderTask_ids.length() - 1);
            }
            map.put("order_task_id", orderTask_ids);
            map.put("company_id", UserUtils.getCompanyId(_mActivity));
        }
        // In the logistics flow a missing company or number shows a toast and returns before
        // anything is sent; otherwise both are optional.
        if (task_deal_type == 3) {
            if (TextUtils.isEmpty(companyName.getText())) {
                showToast("请填写物流公司");
                return;
            } else {
                map.put("reply_express_name", companyName.getText().toString());
            }

            if (TextUtils.isEmpty(number.getText())) {
                showToast("请填写物流单号");
                return;
            } else {
                map.put("reply_express_number", number.getText().toString());
            }


        } else {
            if (!TextUtils.isEmpty(companyName.getText())) {
                map.put("reply_express_name", companyName.getText().toString());
            }

            if (!TextUtils.isEmpty(number.getText())) {
                map.put("reply_express_number", number.getText().toString());
            }

        }
        if (task_deal_type == 3) {
            map.put("reply_type", task_isfinsh);
        }
        if (switch_tag == 1) {
            map.put("is_quote_order", "1");
            if (!TextUtils.isEmpty(sign_image)) {

                map.put("sign_image", sign_image);
            }
        }
        // The batch flow takes the order id from the first bean, so that list must not be empty.
        String order_id = "";
        if (orderDetailBean != null) {
            order_id = orderDetailBean.getOrder().getId();
        }
        if (orderDetailBeans != null) {
            order_id = orderDetailBeans.get(0).getOrder().getId();
        }


        // The third argument to orderTaskFinsh is always null here.
        mPresenter.orderTaskFinsh(order_id, map, null);


    }

    @Override
    public void onSupportInvisible() {
        // Stops media playback when the fragment is hidden.
        super.onSupportInvisible();
        mediaView.stopPlay();
    }
}
