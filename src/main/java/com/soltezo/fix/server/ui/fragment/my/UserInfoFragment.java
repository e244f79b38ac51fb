/*
 * Shows and edits the signed-in user's profile. init fills the views from values cached through
 * UserUtils, and taps either open child fragments (name, mobile, WeChat, company) or start an
 * update through the presenter. Avatar and sex changes share one path: the handler sets udDataType
 * and sends a params map to mPresenter.upDateUseInfo. The reply arrives in showUseData, which uses
 * udDataType to pick which cache key to overwrite and which view to redraw. The flag field is set
 * when the screen is hidden and cleared by init, so onSupportVisible re-reads name, mobile and
 * WeChat after a child fragment returns.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.LoginBean;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.EngineerStatBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.Uptoken;
import com.soltezo.fix.server.contract.my.MainMyFragmentContract;
import com.soltezo.fix.server.model.my.MainMyFragmentModel;
import com.soltezo.fix.server.presenter.my.MainMyPresenter;
import com.soltezo.fix.server.ui.fragment.common.VerificationConformFragment;
import com.soltezo.fix.server.ui.fragment.common.VerificationFragment_v2185;
import com.soltezo.fix.server.ui.view.UseInfoCompanyListView;
import com.soltezo.fix.server.ui.view.dialog.SelectCamereDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoFragment extends BaseNormalFragment<MainMyPresenter, MainMyFragmentModel> implements MainMyFragmentContract.View {

    /**
     * Bundle key under which newInstance stores the upload token and init reads it back, so both
     * sides must use this same key.
     */
    private static String QIUNIU = "com.soltezo.fix.server.ui.fragment.my.qiniu.token";
    private Uptoken qiniuTokenEntity;//七牛Token
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    @BindView(R.id.f_user_info_ll_avatar)
    LinearLayout ll_avatar;//选择头像
    @BindView(R.id.f_user_info_img_avatar)
    ImageView img_avatar;//头像
    @BindView(R.id.f_user_info_tv_user_id)
    TextView tv_user_id;//用户id
    @BindView(R.id.f_user_info_tv_acount)
    TextView tv_acount;//用户账号
    @BindView(R.id.f_user_info_tv_name)
    TextView tv_name;//用户名字
    @BindView(R.id.f_user_info_tv_mobile)
    TextView tv_mobile;//手机
    @BindView(R.id.f_user_info_tv_wx)
    TextView tv_wx;//微信
    @BindView(R.id.f_user_info_ll_wx)
    LinearLayout ll_wx;//微信布局
    @BindView(R.id.f_user_info_tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.f_user_info_ll_company)
    UseInfoCompanyListView useInfoCompanyListView;
    /**
     * Two-choice dialog used for picking sex; init builds it and sets its top and bottom labels.
     */
    private SelectCamereDialog sexDialog;

    /*当前数据修改类型
     * 0：不修改数据
     * 1：修改头像
     * 2：修改性别*/
    private int udDataType = 0;

    /**
     * 是否刷新数据
     * 当子Fragment返回时，调用onSupportVisible方法，此方法仅仅用于判断是否刷新界面内的数据
     */
    private boolean flag = true;

    /**
     * Puts the upload token into the arguments as a Serializable. The token may be null, and then
     * the avatar picker never opens.
     */
    public static UserInfoFragment newInstance(Uptoken qiniuEntity) {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        args.putSerializable(QIUNIU, qiniuEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_user_info;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so replies to upDateUseInfo come back to
        // showUseData.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void init() {
        // Cleared here because the reads below already fill the fields, so onSupportVisible has
        // nothing to refresh. It becomes true again only once onSupportInvisible runs.
        flag = false;
        mToolbar.setTitle("个人资料");

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayHeadImageOptions();

        imageLoader.displayImage(UserUtils.getUserImage(_mActivity), img_avatar, options);//头像
        tv_user_id.setText(UserUtils.getEncodeUserId(_mActivity));//用户id
        tv_acount.setText(UserUtils.getUserAccount(_mActivity));//账号
        tv_name.setText(UserUtils.getUserName(_mActivity));//名字
        tv_sex.setText(UserUtils.getUserSex(_mActivity));//性别
        tv_mobile.setText(UserUtils.getUserMobile(_mActivity));//手机号
        // The WeChat row is hidden when no WeChat name is cached, so an account without a linked
        // WeChat shows no empty row.
        if (TextUtils.isEmpty(UserUtils.getWXUserName(_mActivity))) {
            ll_wx.setVisibility(View.GONE);
        } else {
            ll_wx.setVisibility(View.VISIBLE);
            tv_wx.setText(UserUtils.getWXUserName(_mActivity));//微信号
        }


        // A new dialog is built on every call, including the re-run from onFragmentResult, and it
        // replaces the previous instance.
        sexDialog = new SelectCamereDialog(_mActivity, SelectCamereDialog.TYPE.TAKE_SELECT);
        sexDialog.setTopText("男");
        sexDialog.setBottomText("女");

        List<CompanyBean> companyList = UserUtils.getCompanyList(_mActivity);

        useInfoCompanyListView.setDataList(companyList);

        useInfoCompanyListView.setOnItemClick(new UseInfoCompanyListView.OnItemClick() {
            @Override
            public void onColick(View view, CompanyBean bean) {

                // Only relation_status 1 opens the company page, with request code 0, so its
                // return goes through onFragmentResult. Any other status, such as 0 or 2, shows a
                // tip instead.
                int status = bean.getRelation_status();
                if (status == 1) {
                    startForResult(CompanyInfoFragment.newInstance(bean.getId()), 0);
                } else {
                    showErrorTip("您还未成功加入该公司～");
                }
            }
        });

        // Read from the Bundle set in newInstance. The value may be null, and PickAvatar checks
        // for that.
        qiniuTokenEntity = (Uptoken) getArguments().getSerializable(QIUNIU);
    }

    @OnClick({R.id.f_user_info_ll_avatar, R.id.f_user_info_tv_name, R.id.f_user_info_tv_mobile, R.id.f_user_info_tv_wx, R.id.f_user_info_tv_sex})
    public void onClick(View v) {
        // Name and mobile open verification screens and the WeChat row opens WEIXINFragment.
        // onSupportVisible picks up their changes later, while avatar and sex are updated in place
        // through the presenter.
        switch (v.getId()) {
            case R.id.f_user_info_ll_avatar://选择头像
                PickAvatar();
                break;
            case R.id.f_user_info_tv_name://修改名字
                start(VerificationConformFragment.newInstance(VerificationFragment_v2185.VERUFICATION.CHANGE_NAME));
                break;
            case R.id.f_user_info_tv_mobile://修改手机号
                start(VerificationFragment_v2185.newInstance(VerificationFragment_v2185.VERUFICATION.MOBILE));
                break;
            case R.id.f_user_info_tv_wx://微信绑定
                start(WEIXINFragment.newInstance());
                break;
            case R.id.f_user_info_tv_sex://修改性别
                PickSex();
                break;
        }
    }

    //选择头像
    private void PickAvatar() {
        // Without an upload token the picker has nothing to upload with, so the tap is ignored.
        if (qiniuTokenEntity == null) {
            return;
        }

        // The picker uploads at most one chosen image with this token and reports back through
        // photoUploadFinish.
        pictureSelectorShow(PictureSelectorUtil.Type.IMAGE,
                PictureSelectorUtil.SelectorType.TAKE_SELECT,
                qiniuTokenEntity,//七牛token
                1);//默认选择一张照片
    }

    /**
     * 照片上传完成
     */
    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        Map<String, String> params = new HashMap<>();
        // Set before the request so that showUseData treats the reply as an avatar change.
        udDataType = 1;
        // Each pass overwrites the same two keys, so with several media items only the last item's
        // id is sent as head_img. With the single picked image, that is its id.
        for (MediaBean bean : mediaListBean.getList()) {
            params.put("user_id", UserUtils.getUserId(_mActivity));
            params.put("head_img", bean.getId());
        }

        mPresenter.upDateUseInfo(params);
    }

    //选择性别
    private void PickSex() {
        // The isShowing guard stops a second tap from showing an already open dialog. The choice
        // listener is still set on every call.
        if (!sexDialog.isShowing()) {
            sexDialog.show();
        }
        sexDialog.setOnChoiceClick(new SelectCamereDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, int code) {
                Map<String, String> params = new HashMap<String, String>();
                // Codes 1 and 2 send sex "1" and "2" with udDataType 2, so showUseData stores the
                // new sex. Any other code sends no request.
                switch (code) {
                    case 1://男
                        udDataType = 2;

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("sex", "1");
                        mPresenter.upDateUseInfo(params);

                        break;
                    case 2://女
                        udDataType = 2;

                        params.put("user_id", UserUtils.getUserId(_mActivity));
                        params.put("sex", 2 + "");
                        mPresenter.upDateUseInfo(params);
                        break;
                }

            }
        });
    }

    @Override
    public void onSupportInvisible() {
        //当前Fragment或子Fragment 不可见时调用
        super.onSupportInvisible();
        // Marks that another page covered this screen, so the next onSupportVisible refreshes the
        // fields that child screens can change.
        flag = true;
    }

    @Override
    public void onSupportVisible() {
        //当前Fragment或子Fragment 可见时调用
        super.onSupportVisible();
        // Only name, mobile and WeChat are re-read here; showUseData refreshes avatar and sex
        // instead.
        if (flag) {
            tv_name.setText(UserUtils.getUserName(_mActivity));//名字
            tv_mobile.setText(UserUtils.getUserMobile(_mActivity));//手机号
            if (TextUtils.isEmpty(UserUtils.getWXUserName(_mActivity))) {
                ll_wx.setVisibility(View.GONE);
            } else {
                ll_wx.setVisibility(View.VISIBLE);
                tv_wx.setText(UserUtils.getWXUserName(_mActivity));
            }
        }
    }


    @Override
    public void showUseData(LoginBean loginBean) {
        // udDataType still holds the value set by the last request. For example, after a sex
        // change it is 2, so the new sex from the reply is cached under "SEX" and tv_sex re-reads
        // it through UserUtils. A null bean or user leaves the cache and the views unchanged.
        switch (udDataType) {
            case 1:
                if (loginBean != null && loginBean.getUser() != null) {
                    CacheUtils.putString(_mActivity, "USER_IMAGE", loginBean.getUser().getHead_img());
                    imageLoader.displayImage(UserUtils.getUserImage(_mActivity), img_avatar, options);//修改头像成功
                }
                break;
            case 2:
                if (loginBean != null && loginBean.getUser() != null) {
                    CacheUtils.putInt(_mActivity, "SEX", loginBean.getUser().getSex());
                    tv_sex.setText(UserUtils.getUserSex(_mActivity));//修改性别成功
                }
                break;
        }
    }

    /**
     * Global messages are not handled on this screen.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Re-runs the whole setup after a fragment started for a result returns. This re-reads
        // every cached field and the token, rebuilds the sex dialog and clears flag.
        init();
    }

    @Override
    public void getEngineerStat(EngineerStatBean engineerStatBean) {

    }
}
