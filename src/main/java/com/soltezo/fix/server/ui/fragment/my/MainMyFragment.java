package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;
import com.soltezo.fix.server.model.my.MainMyFragmentModel;
import com.soltezo.fix.server.presenter.my.MainMyPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.my.knowledge.MainKnowledgeFragment;
import com.soltezo.fix.server.ui.fragment.my.notice.MainNoticeFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.visitor.MainVisitorFragment;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 我的：个人信息、工程师统计，以及个人相关页面的入口
 */
public class MainMyFragment extends BaseNormalFragment<MainMyPresenter, MainMyFragmentModel> implements MainMyFragmentContract.View, View.OnClickListener {

    private ImageView img_avatar;//头像
    private TextView tv_name;//名字
    private TextView tv_mobile;//手机
    private TextView tv_company;//当前公司
    private TextView tv_task_count;//完成工单数
    private TextView tv_evaluate_count;//评价数
    private TextView tv_average_score;//平均分

    public static MainMyFragment newInstance() {
        return new MainMyFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_main_my;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        mToolbar.setTitle("我的");
        mToolbar.setLeftVisible(false);
        setSwipeBackEnable(false);

        img_avatar = rootView.findViewById(R.id.f_main_my_avatar);
        tv_name = rootView.findViewById(R.id.f_main_my_name);
        tv_mobile = rootView.findViewById(R.id.f_main_my_mobile);
        tv_company = rootView.findViewById(R.id.f_main_my_company);
        tv_task_count = rootView.findViewById(R.id.f_main_my_task_count);
        tv_evaluate_count = rootView.findViewById(R.id.f_main_my_evaluate_count);
        tv_average_score = rootView.findViewById(R.id.f_main_my_average_score);

        int[] items = {R.id.f_main_my_user_info, R.id.f_main_my_setting, R.id.f_main_my_knowledge, R.id.f_main_my_notice,
                R.id.f_main_my_feedback, R.id.f_main_my_device, R.id.f_main_my_laboratory, R.id.f_main_my_visitor};
        for (int id : items) {
            rootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public boolean onBackPressedSupport() {//双击退出
        if (System.currentTimeMillis() - Constants.TOUCH_TIME < Constants.WAIT_TIME) {
            _mActivity.finish();
        } else {
            Constants.TOUCH_TIME = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }
        return true;
    }

    /**
     * 每次显示时刷新个人信息和统计
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showUser();
        mPresenter.getUseInfo();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        mPresenter.getEngineerStat(map);
    }

    private void showUser() {
        ImageLoader.getInstance().displayImage(UserUtils.getUserImage(_mActivity), img_avatar, ImageUtil.getDisplayHeadImageOptions());
        tv_name.setText(UserUtils.getUserName(_mActivity));
        tv_mobile.setText(UserUtils.getUserMobile(_mActivity));
        tv_company.setText(UserUtils.getCompanyName(_mActivity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f_main_my_user_info://个人资料
                startBrother(UserInfoFragment.newInstance(null));
                break;
            case R.id.f_main_my_setting://设置
                startBrother(SettingFragment.newInstance());
                break;
            case R.id.f_main_my_knowledge://知识库
                startBrother(MainKnowledgeFragment.newInstance());
                break;
            case R.id.f_main_my_notice://公告
                startBrother(MainNoticeFragment.newInstance());
                break;
            case R.id.f_main_my_feedback://意见反馈
                startBrother(FeedbackFragment.newInstance());
                break;
            case R.id.f_main_my_device://我的设备
                startBrother(MyDeviceFragment.newInstance());
                break;
            case R.id.f_main_my_laboratory://实验室
                startBrother(LaboratoryFragment.newInstance());
                break;
            case R.id.f_main_my_visitor://访客
                startBrother(MainVisitorFragment.newInstance());
                break;
        }
    }

    private void startBrother(SupportFragment fragment) {
        ((MainFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    @Override
    public void showUseData(LoginBean loginBean) {
        if (loginBean != null && loginBean.getUser() != null) {
            UserUtils.setUser(_mActivity, loginBean.getUser());
            showUser();
        }
    }

    @Override
    public void getEngineerStat(EngineerStatBean engineerStatBean) {
        if (engineerStatBean != null) {
            tv_task_count.setText(engineerStatBean.getTaskCount());
            tv_evaluate_count.setText(engineerStatBean.getEvaluateCount());
            tv_average_score.setText(engineerStatBean.getAverageScore());
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }
}
