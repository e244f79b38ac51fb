/*
 * Drives the workbench tab: it sets up the toolbar from the stored company or user name, starts an
 * ad banner, and builds a WorkBenchManager that owns the function grid and its badge counts.
 * Requests go out through the presenter (getADList, workbench) with parameter maps read from
 * UserUtils. Results come back through the View callbacks getADList, workbench and getCompanyAuth,
 * which update the banner, the counts and the toolbar. init must run before onSupportVisible,
 * because that method calls into workBenchManager. init runs again after a company change, which
 * rebuilds the toolbar actions, the ad request and the manager, and all navigation goes through
 * the parent MainFragment.
 */
package com.soltezo.fix.server.ui.fragment.work_bench;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseRefreshFragment;
import com.soltezo.fix.server.bean.CompanyAuthBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.bean.entity.ADlistBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.UserBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.contract.work_bench.MainWorkBenchFragmentContract;
import com.soltezo.fix.server.model.work_bench.MainWorkBenchFragmentModel;
import com.soltezo.fix.server.presenter.work_bench.MainWorkBenchFragmentPresenter;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.common.QrCodeFragment;
import com.soltezo.fix.server.ui.fragment.common.ShareFragment_v2130;
import com.soltezo.fix.server.ui.fragment.common.WebViewFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.popwindow.CompanyLeftTitlePop;
import com.soltezo.fix.server.ui.view.manager.WorkBenchManager;
import com.soltezo.fix.server.utils.AliasUtils;
import com.soltezo.fix.server.utils.AnalyticsUtils;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.Logutils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

public class MainWorkBenchFragment
        extends BaseRefreshFragment<MainWorkBenchFragmentPresenter, MainWorkBenchFragmentModel>
        implements MainWorkBenchFragmentContract.View {

    private static final boolean SELECT_COMPANY = false;//是否选择公司


    @BindView(R.id.f_main_work_bench_banner)
    Banner banner;
    @BindView(R.id.f_main_work_bench_more)
    TextView more;

    private String projectName;
    /**
     * Image loader and circular display options used by the banner's image-loader adapter; both
     * are set in init.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Name shown as the toolbar's left text; init falls back to the user name when it is empty,
     * and getCompanyAuth replaces it with the returned company's name.
     */
    private String company_name;

    private CompanyLeftTitlePop companyLeftTitlePop;

    /**
     * Selects the branch getCompanyAuth takes: the personal branch clears the main company and
     * saves the user, the other saves the returned company.
     */
    private boolean isPerson = false;

    /**
     * Created by initMenu and called from OverallMessage, onSupportVisible and workbench, so it
     * stays null until init has run.
     */
    private WorkBenchManager workBenchManager;

    public MainWorkBenchFragment() {
    }

    /**
     * The argument bundle is empty; the fragment reads all its state from UserUtils instead.
     */
    public static MainWorkBenchFragment newInstance() {
        Bundle args = new Bundle();
        MainWorkBenchFragment fragment = new MainWorkBenchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
        // Event 7100 rebuilds the function grid; 7101 refetches the badge counts only when
        // UserUtils reports they are due; 9998 (main company switched) runs init again. The null
        // check covers events that arrive before initMenu has run.
        switch (overallMessageBean.getId()) {
            case 7100:
                Logutils.e("TIM***" + overallMessageBean.getId());
                Logutils.e("TIM***updata work");
                if (workBenchManager != null) {
                    workBenchManager.reload();
                }
                break;
            case 7101:
                if (UserUtils.isRefreshNumber(_mActivity)) {
                    getNumber();
                }
                break;
            case 9998://主公司已切换
                mainFragmentInit();
                break;
        }
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, which answers through the contract
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_main_work_bench;
    }


    //公司名称过长 做处理
    private String getCompanyName(String company) {
        if (!TextUtils.isEmpty(company)) {
            // Names longer than 12 characters keep their first 10 plus an ellipsis, so a
            // 15-character name becomes 13 characters; a 12-character name stays whole, and null
            // or empty input is returned unchanged.
            if (company.length() > 12) {
                company = company.substring(0, 10) + "...";
            }
        }
        return company;
    }


    @Override
    protected void init() {
        // Only pull-to-refresh is used; load-more is off and onLoadMore is empty.
        loadMoreEnabled(false);
        setSwipeBackEnable(false);

        mToolbar.setTitle("工作台");


        company_name = UserUtils.getCompanyName(_mActivity);
        projectName = AliasUtils.getProjectNameAlias(_mActivity);

        if (TextUtils.isEmpty(company_name)) {
            company_name = UserUtils.getUserName(_mActivity);
        }

        mToolbar.setLeftText(getCompanyName(company_name));


        if (TextUtils.isEmpty(UserUtils.getCompanyQrcode(_mActivity))) {//获取不到二维码 不显示按钮
            mToolbar.removeAllActions();
        } else {
            // Actions are cleared before adding, so repeated init calls leave a single QR action
            // instead of stacking them.
            mToolbar.removeAllActions();
            mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_wb_qr) {
                @Override
                public void performAction(View view) {
                    AnalyticsUtils.onEvent(_mActivity, "app_1036");
                    // The QR code is read again at tap time, so it reflects whatever UserUtils
                    // holds then.
                    startParent(QrCodeFragment.newInstance(UserUtils.getCompanyQrcode(_mActivity)));
                }
            });
        }

        // The left side acts only as a label: it has no image and an empty click handler.
        mToolbar.setLeftImageResource(0, TitleToolbar.Inleft.RIGHT);
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getCircularDisplayImageOptions();


        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        // Bridges the banner to Universal Image Loader; every path is cast to String, including
        // the placeholder set by bannerStart.
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageLoader.displayImage((String) path, imageView, options);
            }
        });

        // Ads and the function grid are requested on every init, so a company switch reloads both.
        getAD();


        initMenu();

    }

    private void initMenu() {
        // Each init replaces the previous manager with a new one, built on the root view with this
        // fragment and the MAIN mode.
        workBenchManager = new WorkBenchManager(_mActivity, rootView, WorkBenchManager.WORK_BEANCH.MAIN, this);
        workBenchManager.setCallBack(new WorkBenchManager.CallBack() {
            @Override
            public void editMenuClick(WorkBenchFunBean workBenchFunBean) {
            }

            @Override
            public void startFragment(SupportFragment fragment) {
                // Grid items open pages through the parent, like every other navigation here.
                startParent(fragment);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Counts are refetched each time the tab becomes visible, then event 9970 is posted on the
        // activity-scoped bus and the manager refreshes its common entries.
        getNumber();

        EventBusActivityScope.getDefault(_mActivity).post(new OverallMessageBean(9970, true));

        workBenchManager.refreshCommon();

    }

    private void getAD() {

        Map<String, String> map = new HashMap<>();
        // Ad request keys are company, user and account ids; the count request below sends only
        // company and user.
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("account_id", UserUtils.getAccountId(_mActivity));

        mPresenter.getADList(map);
    }

    private void getNumber() {
        Map<String, String> map = new HashMap<>();
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("user_id", UserUtils.getUserId(_mActivity));

        mPresenter.workbench(map);
    }

    @Override
    public void workbench(WorkbenchNumberBean workbenchNumberBean) {

        // The fetch time is stored even when the result is null.
        UserUtils.setWorkBenchNumberTime(_mActivity);

        if (workbenchNumberBean != null) {
            workBenchManager.setNumber(workbenchNumberBean);
        }

        // This is the only place the pull-to-refresh spinner stops, so a refresh ends when the
        // count response arrives, whatever becomes of the ad request.
        mRefreshLayout.finishRefresh();
    }

    private void bannerStart(final ADlistBean adlistBean) {


        final ADlistBean finalADlistBean;


        // With no ads, the banner gets one placeholder path so it still starts with a single page.
        if (adlistBean == null) {
            List<String> imags = new ArrayList<>();
            imags.add("-");

            banner.setImages(imags);
            banner.start();
        } else {
            // Fills the bean's parallel lists; the click listener indexes each of them with the
            // banner position.
            finalADlistBean = getADimages(adlistBean);
            banner.setImages(finalADlistBean.getAdImage());


            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Ads coded "c10000" open the share page with their params; every other ad
                    // opens its click URL in a web view titled with the ad title. Either step is
                    // skipped when its string is empty.
                    if ("c10000".equals(finalADlistBean.getAdCodes().get(position))) {
                        String params = finalADlistBean.getAdParams().get(position);
                        if (!TextUtils.isEmpty(params)) {
                            startParent(ShareFragment_v2130.newInstance(params));
                        }
                    } else {
                        AnalyticsUtils.onEvent(_mActivity, "app_1035");//工作台点击广告
                        String webUrl = finalADlistBean.getAdCilck().get(position);
                        if (!TextUtils.isEmpty(webUrl)) {//获取url 判断是否跳转 banner
                            WebViewBean webViewBean = new WebViewBean(webUrl);
                            webViewBean.title = finalADlistBean.getAdTitle().get(position);
                            startParent(WebViewFragment.newInstance(webViewBean));
                        }
                    }
                }
            });
            banner.start();
        }
    }

    /**
     * Flattens the ad entries into five parallel lists, one slot per ad in list order, writes them
     * back onto the same bean and returns it. For example, three entries give image, title, URL,
     * code and params lists of three each, so index 1 in every list describes the second ad.
     */
    private ADlistBean getADimages(ADlistBean adlistBean) {

        List<String> imags = new ArrayList<>();
        List<String> title = new ArrayList<>();
        List<String> cilck = new ArrayList<>();
        List<String> adcode = new ArrayList<>();
        List<String> params = new ArrayList<>();

        for (ADlistBean.ListBean listBean : adlistBean.getList()) {
            imags.add(listBean.getImg_url());
            title.add(listBean.getTitle());
            cilck.add(listBean.getAd_url());
            adcode.add(listBean.getAd_code());
            params.add(listBean.getAd_params());
        }

        adlistBean.setAdCilck(cilck);
        adlistBean.setAdImage(imags);
        adlistBean.setAdTitle(title);
        adlistBean.setAdCodes(adcode);
        adlistBean.setAdParams(params);

        return adlistBean;
    }

    @Override
    protected void onRefresh(RefreshLayout refreshlayout) {//刷新
        // Pull-to-refresh refetches ads and counts; the results arrive through getADList and
        // workbench.
        getAD();
        getNumber();
    }

    /**
     * getParentFragment is cast directly, so this fragment must sit inside MainFragment: another
     * parent throws ClassCastException and no parent gives a NullPointerException.
     */
    private void startParent(SupportFragment targetFragment) {
        ((MainFragment) getParentFragment()).startBrotherFragment(targetFragment);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onLoadMore(RefreshLayout refreshlayout) {//加载更多

    }

    @Override
    public boolean onBackPressedSupport() {//双击退出

        // Two back presses within Constants.WAIT_TIME finish the activity; otherwise the press
        // time goes into the shared static Constants.TOUCH_TIME and a hint is shown. Returning
        // true consumes every press.
        if (System.currentTimeMillis() - Constants.TOUCH_TIME < Constants.WAIT_TIME) {
            _mActivity.finish();
        } else {
            Constants.TOUCH_TIME = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }
        return true;
    }

    @Override
    public void getADList(ADlistBean adlistBean) {
        // A null bean, a null list and an empty list all fall back to the placeholder banner.
        if (adlistBean == null || adlistBean.getList() == null || adlistBean.getList().size() == 0) {
            bannerStart(null);
        } else {
            bannerStart(adlistBean);
        }
    }

    @Override
    public void getCompanyAuth(CompanyAuthBean companyAuthBean) {
        if (companyAuthBean == null) {

            return;
        }

        // Personal branch: the main company is cleared and the returned user saved before init
        // rereads the name, so the toolbar switches to the user's name.
        if (isPerson) {

            mToolbar.removeAllActions();
            UserBean userBean = companyAuthBean.getUser();
            //保存数据
            UserUtils.setMainCompany(_mActivity, null, true);
            UserUtils.setUser(_mActivity, userBean);

            //刷新数据
            init();
            getNumber();

            //dismiss
            if (companyLeftTitlePop != null) {
                companyLeftTitlePop.dismiss();
            }


        } else {
            final CompanyBean companyBean = companyAuthBean.getCompany();
            company_name = companyBean.getName();

            if (TextUtils.isEmpty(companyBean.getQr_url())) {//获取不到二维码 不显示按钮
                mToolbar.removeAllActions();
            } else {
                mToolbar.removeAllActions();
                mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_wb_qr) {
                    @Override
                    public void performAction(View view) {
                        // Unlike the action set in init, this one captures the returned company's
                        // QR URL rather than the stored one.
                        startParent(QrCodeFragment.newInstance(companyBean.getQr_url()));
                    }
                });
            }

            // Only a relation status of 1 saves the company as main and refreshes; any other
            // status leaves stored data as it is and shows an error tip.
            if (companyBean.getRelation_status() == 1) {
                //保存数据
                UserUtils.setMainCompany(_mActivity, companyBean, true);

                //刷新数据
                init();

                getNumber();

                //dismiss
                if (companyLeftTitlePop != null) {
                    companyLeftTitlePop.dismiss();
                }
            } else {
                showErrorTip("您还未成功加入该公司～");
            }
        }
        // Runs on both branches; after init, company_name holds the value reread from UserUtils,
        // while in the company branch without status 1 it still holds the returned company's name.
        mToolbar.setLeftText(getCompanyName(company_name));

    }


    /**
     * Handler for event 9998; it simply re-runs init.
     */
    protected void mainFragmentInit() {
        init();
    }


}
