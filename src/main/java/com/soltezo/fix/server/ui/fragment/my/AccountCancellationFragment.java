/*
 * Shows the warning page before account deletion and lets the user either go back or continue to
 * the cancellation verification step. init builds the notice from the user's super-admin company
 * list. With no such company, a fixed four-item text is shown; otherwise a fifth item names each
 * company and says it will be deleted, and spans color those names apart from the rest. Pressing
 * continue pushes VerificationFragment_v2185 in CANCELLATION mode, while pressing cancel goes
 * through the activity's back handling.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

/**
 * 注销提示页面
 */

public class AccountCancellationFragment extends BaseNormalFragment {

    @BindView(R.id.text)
    TextView textView;

    public static AccountCancellationFragment newInstance() {
        return new AccountCancellationFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_account_cancellation;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("注销提示");
        //检查管理公司
        List<CompanyBean> companyBeanList = UserUtils.getSuperAdminCompanyList(_mActivity);


        // A null list and an empty list are handled alike, so the user sees the four-item text
        // whenever no company is returned.
        if (companyBeanList == null || companyBeanList.size() == 0) {
            textView.setText("        很遗憾，报修管家无法继续为您提供服务，感谢您一直以来的陪伴。在此善意的提醒您，" +
                    "注销报修管家账号为不可恢复操作。\n" +
                    "       1.注销账号后您将无法在报修管家手机App，报修管家微信小程序，报修管家公众号，" +
                    "报修管家网页后台，以及其他平台的报修管家产品/服务中使用本账号" +
                    "或找回您账户内的任何相关内容或信息(即使您使用相同的手机号码再次注册并使用报修管家)；\n\n" +
                    "       2.注销成功后我们将删除您的个人信息，或对其进行匿名化处理，请您知悉并理解；\n\n" +
                    "       3.在您的账号注销期间，如果您的账号涉及争议纠纷，包括但不限于：投诉、举报、诉讼、" +
                    "仲裁、国家有权机关调查等，您知晓并理解，报修管家有权自行决定是否终止本账号的注销而无需另行得到您的同意；\n\n" +
                    "       4.您注销的账号并不代表本账号注销前的账号行为和相关责任得到豁免或减轻；\n\n");

        } else {

            //拼接公司名称
            String companyNames = "";
            for (CompanyBean companyBean : companyBeanList) {
                // Each name is followed by one space, so companies A and B give "A B "; the
                // trailing space separates the last name from the text after it.
                companyNames = companyNames + companyBean.getName() + " ";
            }

            String notice = "        很遗憾，报修管家无法继续为您提供服务，感谢您一直以来的陪伴。在此善意的提醒您，" +
                    "注销报修管家账号为不可恢复操作。\n" +
                    "       1.注销账号后您将无法在报修管家手机App，报修管家微信小程序，报修管家公众号，" +
                    "报修管家网页后台，以及其他平台的报修管家产品/服务中使用本账号" +
                    "或找回您账户内的任何相关内容或信息(即使您使用相同的手机号码再次注册并使用报修管家)；\n\n" +
                    "       2.注销成功后我们将删除您的个人信息，或对其进行匿名化处理，请您知悉并理解；\n\n" +
                    "       3.在您的账号注销期间，如果您的账号涉及争议纠纷，包括但不限于：投诉、举报、诉讼、" +
                    "仲裁、国家有权机关调查等，您知晓并理解，报修管家有权自行决定是否终止本账号的注销而无需另行得到您的同意；\n\n" +
                    "       4.您注销的账号并不代表本账号注销前的账号行为和相关责任得到豁免或减轻；\n\n" +
                    "       5.系统检测到您是 " + companyNames + "的管理员。注销后上述公司将会被删除，上述公司所有的人员将会与其解除关系；\n\n";

            SpannableStringBuilder builder = new SpannableStringBuilder(notice);
            // 398 is the fixed offset where the company names start in notice. Any change to the
            // text before item 5 moves that start point and breaks the highlighting, and too short
            // a prefix makes setSpan throw.
            builder.setSpan(new ForegroundColorSpan(0xff262626), 0, 398, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The middle span covers exactly the joined names: with "A B " of length 4 it runs
            // from 398 to 402, and the last span takes the rest up to notice.length().
            builder.setSpan(new ForegroundColorSpan(0xfff7534f), 398, 398 + companyNames.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(0xff262626), 398 + companyNames.length(), notice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);

        }

    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }


    /**
     * Both buttons share this handler and are told apart by view id; any other id falls through
     * and does nothing.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancellation:
                start(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.CANCELLATION));
                break;
            case R.id.btn_cancel:
                // Leaves this page the same way the system back key would, through the activity's
                // own back handling.
                _mActivity.onBackPressed();
                break;
        }
    }
}
