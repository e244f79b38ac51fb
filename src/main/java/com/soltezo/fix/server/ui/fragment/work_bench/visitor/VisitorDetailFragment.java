/*
 * Shows one visitor record on a detail screen and lets the user admit the visitor or end the
 * visit. Each newInstance factory puts one kind of argument into the Bundle: an error code with a
 * message, a record id, or a whole VisitorBean. init() reads these back and picks what to show: an
 * error panel, the record straight away through setData(), or a presenter request whose result
 * comes back through getData(VisitorBean). setData() fills each labelled row and hides rows whose
 * value is empty. The bottom button sends a release or finish request built from the current
 * user's ids, and the presenter callbacks then return to the main fragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseModel_2022;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.VisitorBean;
import com.soltezo.fix.server.bean.VisitorListBean;
import com.soltezo.fix.server.contract.common.VisitorContract;
import com.soltezo.fix.server.presenter.common.VisitorPersenter;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.LineDetailView;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class VisitorDetailFragment extends BaseNormalFragment<VisitorPersenter, BaseModel_2022> implements VisitorContract.View {


    /**
     * These are the Bundle keys for the three newInstance variants. init() reads every key
     * whichever factory was used, so a missing key gives null, or -1 for CODE.
     */
    private final static String ID = "om.soltezo.fix.server.ui.fragment.work_bench.visitor_id";
    private final static String BEAN = "om.soltezo.fix.server.ui.fragment.work_bench.visitor_bean";
    private final static String MSG = "om.soltezo.fix.server.ui.fragment.work_bench.visitor_msg";
    private final static String CODE = "om.soltezo.fix.server.ui.fragment.work_bench.visitor_code";

    private String visitorId;
    private VisitorBean visitorBean;
    /**
     * A value of -1 means no error was passed. Any other value makes init() show the error panel
     * with msg.
     */
    private int code = -1;
    private String msg = "";

    @BindView(R.id.f_visitor_detail_scroll)
    ScrollView scrollView;
    @BindView(R.id.f_visitor_detail_image)
    PhotoView image;
    @BindView(R.id.f_visitor_detail_visit_name)
    LineDetailView visitName;
    @BindView(R.id.f_visitor_detail_visit_sex)
    LineDetailView visitSex;
    @BindView(R.id.f_visitor_detail_visit_mobile)
    LineDetailView visitMobile;
    @BindView(R.id.f_visitor_detail_visit_id)
    LineDetailView visitId;
    @BindView(R.id.f_visitor_detail_visit_car_number)
    LineDetailView visitCarNumber;
    @BindView(R.id.f_visitor_detail_visit_people_number)
    LineDetailView visitPeopleNumber;
    @BindView(R.id.f_visitor_detail_invitation_name)
    LineDetailView invitationName;
    @BindView(R.id.f_visitor_detail_invitation_mobile)
    LineDetailView invitationMobile;
    @BindView(R.id.f_visitor_detail_invitation_start_time)
    LineDetailView invitationStartTime;
    @BindView(R.id.f_visitor_detail_invitation_visit_time)
    LineDetailView invitationVisitTime;
    @BindView(R.id.f_visitor_detail_invitation_end_time)
    LineDetailView invitationEndTime;
    @BindView(R.id.f_visitor_detail_invitation_release_user)
    LineDetailView invitationReleaseUser;
    @BindView(R.id.f_visitor_detail_invitation_end_user)
    LineDetailView invitationEndUser;
    @BindView(R.id.f_visitor_detail_invitation_visit_department)
    LineDetailView invitationDepartment;
    @BindView(R.id.f_visitor_detail_invitation_company_address)
    LineDetailView invitationCompanyAdderss;
    @BindView(R.id.f_visitor_detail_invitation_visit_address)
    LineDetailView invitationVisitAddress;
    @BindView(R.id.f_visitor_detail_invitation_remark)
    LineDetailView invitationRemark;
    @BindView(R.id.f_visitor_detail_btn)
    BottomButton bottomButton;

    @BindView(R.id.f_visitor_detail_null)
    LinearLayout nullLy;

    @BindView(R.id.f_visitor_detail_null_tv)
    TextView nullTv;


    /**
     * Used when the record cannot be shown. Any code other than -1 opens the error panel, and msg
     * becomes its text.
     */
    public static VisitorDetailFragment newInstance(int code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString(MSG, msg);
        bundle.putInt(CODE, code);
        VisitorDetailFragment fragment = new VisitorDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the id is stored. init() fetches the record, and getData(VisitorBean) clears both
     * action flags, so the bottom button stays hidden on this path.
     */
    public static VisitorDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        VisitorDetailFragment fragment = new VisitorDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bean is stored with putSerializable. init() shows it with no request and keeps its
     * action flags, so the bottom button can appear.
     */
    public static VisitorDetailFragment newInstance(VisitorBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, bean);
        VisitorDetailFragment fragment = new VisitorDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, which the getDetail, visitorRelease and
        // visitorFinish calls below depend on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * The image loader and options are set before setData() can run below, and row labels are set
     * before any data, so setData() mostly writes only the detail side. The three argument checks
     * are independent, and each later one overrides the panel visibility set by an earlier one.
     */
    @Override
    protected void init() {
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplaVisiterOptions();
        visitorId = getArguments().getString(ID);
        visitorBean = (VisitorBean) getArguments().getSerializable(BEAN);
        msg = getArguments().getString(MSG);
        code = getArguments().getInt(CODE, -1);

        visitName.setName("访客姓名");
        visitSex.setName("性别");
        visitMobile.setName("手机号");
        visitId.setName("身份证号");
        visitCarNumber.setName("车牌号");
        visitPeopleNumber.setName("随行人数");
        invitationName.setName("邀请人");
        invitationMobile.setName("邀请人电话");
        invitationVisitTime.setName("预约时间");
        invitationStartTime.setName("到访时间");
        invitationEndTime.setName("结束时间");
        invitationReleaseUser.setName("放行人员");
        invitationEndUser.setName("结束人员");
        invitationDepartment.setName("访问部门");
        invitationCompanyAdderss.setName("单位地址");
        invitationVisitAddress.setName("访问地址");
        invitationRemark.setName("备注");

        // The listener reads the visitorBean field each time it runs, so it always acts on the
        // record set last by setData(). If both flags are 1, the release request is sent first and
        // then the finish request.
        bottomButton.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visitorBean.getIs_release_visitor() == 1) {
                    releaseVisitor(visitorBean);
                }
                if (visitorBean.getIs_finish_visitor() == 1) {
                    finishVisitor(visitorBean);
                }
            }
        });

        if (code != -1) {
            mToolbar.setTitle("访问无效");
            nullLy.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            nullTv.setText(msg);
        }

        // A bean passed in directly swaps the error panel for the scroll view before the rows are
        // filled.
        if (visitorBean != null) {
            nullLy.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            setData(visitorBean);
        }

        // The record is requested from the presenter, and getData(VisitorBean) is the view
        // callback that displays it.
        if (!TextUtils.isEmpty(visitorId)) {
            getData();
        }
    }

    /**
     * Stores the bean for the button listener, then fills every row. The title depends on state:
     * 49 gives the first title and 50 the second, since the cut-off is below 50.
     */
    private void setData(VisitorBean visitorBean) {
        this.visitorBean = visitorBean;
        if (visitorBean.getState() < 50) {
            mToolbar.setTitle("未到访");
        } else {
            mToolbar.setTitle("已到访");
        }

        if (visitorBean == null) {
            nullLy.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            nullLy.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }

        // An empty image URL hides the photo view instead of leaving a blank area.
        if (!TextUtils.isEmpty(visitorBean.getVisitor_image())) {
            image.setVisibility(View.VISIBLE);
            imageLoader.displayImage(visitorBean.getVisitor_image(), image, options);
        } else {
            image.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(visitorBean.getVisitor_name())) {
            visitName.setNameAndDetail("访客姓名", visitorBean.getVisitor_name());
        }
        // Code 0 hides the row and codes 1 and 2 show it with a value. Any other code leaves the
        // row's visibility and text unchanged.
        switch (visitorBean.getVisitor_sex()) {
            case 0:
                visitSex.setVisibility(View.GONE);
                break;
            case 1:
                visitSex.setVisibility(View.VISIBLE);
                visitSex.setDetail("男");
                break;
            case 2:
                visitSex.setVisibility(View.VISIBLE);
                visitSex.setDetail("女");
                break;
        }

        // Each remaining field goes through setDetail(), which hides the row when the value is
        // empty.
        setDetail(visitorBean.getVisitor_mobile(), visitMobile);
        setDetail(visitorBean.getVisitor_id_number(), visitId);
        setDetail(visitorBean.getVisitor_car_code(), visitCarNumber);
        setDetail(visitorBean.getVisitor_follow_number(), visitPeopleNumber);
        setDetail(visitorBean.getInviter_user_name(), invitationName);
        setDetail(visitorBean.getInviter_user_mobile(), invitationMobile);
        //时间需要转换
        setDetail(TimeUtils.getTime(visitorBean.getVisit_time(), "yyyy-MM-dd  HH:mm"), invitationVisitTime);
        // Times are formatted with two spaces between the date and the time.
        setDetail(TimeUtils.getTime(visitorBean.getVisit_start_time(), "yyyy-MM-dd  HH:mm"), invitationStartTime);
        //结束 需要转
        setDetail(TimeUtils.getTime(visitorBean.getVisit_end_time(), "yyyy-MM-dd  HH:mm"), invitationEndTime);
        setDetail(visitorBean.getRelease_in_user_name(), invitationReleaseUser);
        setDetail(visitorBean.getRelease_out_user_name(), invitationEndUser);
        setDetail(visitorBean.getVisit_dept_name(), invitationDepartment);
        setDetail(visitorBean.getCompany_address(), invitationCompanyAdderss);
        setDetail(visitorBean.getVisit_address(), invitationVisitAddress);
        // The remark is written into the row's detail, under the "备注" label set in init().
        if (!TextUtils.isEmpty(visitorBean.getVisit_content())) {
            invitationRemark.setVisibility(View.VISIBLE);
            invitationRemark.setDetail(visitorBean.getVisit_content());
        } else {
            invitationRemark.setVisibility(View.GONE);
        }

        // If both flags are 1, the finish label wins because it is set last, while a click still
        // sends both requests.
        if (visitorBean.getIs_release_visitor() == 1) {
            bottomButton.setName("立即放行");
        }
        if (visitorBean.getIs_finish_visitor() == 1) {
            bottomButton.setName("结束访问");
        }

        // The button is shown when either action is available.
        if (visitorBean.getIs_release_visitor() == 1 || visitorBean.getIs_finish_visitor() == 1) {
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the detail text for empty input stops a row that is later shown again from keeping
     * an old value.
     */
    private void setDetail(String content, LineDetailView lineDetailView) {
        if (!TextUtils.isEmpty(content)) {
            lineDetailView.setVisibility(View.VISIBLE);
            lineDetailView.setDetail(content);
        } else {
            lineDetailView.setVisibility(View.GONE);
            lineDetailView.setDetail("");
        }
    }

    /**
     * The request carries the record id and the company id that UserUtils returns for the host
     * activity.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", visitorId);
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        mPresenter.getDetail(map);
    }


    /**
     * Admits the visitor and records the current user under the release_in_ keys. finishVisitor
     * does the same with the release_out_ keys.
     */
    private void releaseVisitor(VisitorBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("release_in_user_id", UserUtils.getUserId(_mActivity));
        map.put("release_in_user_name", UserUtils.getUserName(_mActivity));
        mPresenter.visitorRelease(map);
    }

    private void finishVisitor(VisitorBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("release_out_user_id", UserUtils.getUserId(_mActivity));
        map.put("release_out_user_name", UserUtils.getUserName(_mActivity));
        mPresenter.visitorFinish(map);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_visitor_detail;
    }

    /**
     * These list callbacks come from the shared contract. This screen shows a single record, so
     * they do nothing.
     */
    @Override
    public void showList(VisitorListBean bean) {

    }

    @Override
    public void showMoreList(VisitorListBean bean) {

    }

    /**
     * Both action flags are cleared before display, so a record fetched by id never shows the
     * bottom button.
     */
    @Override
    public void getData(VisitorBean bean) {
        bean.setIs_finish_visitor(0);
        bean.setIs_release_visitor(0);
        setData(bean);
    }

    /**
     * Once the presenter reports a release or finish, the screen returns to the main fragment
     * instead of reloading the record.
     */
    @Override
    public void releaseVisitor() {
        returnMainFragment();
    }

    @Override
    public void finishVisitor() {
        returnMainFragment();
    }
}
