/*
 * Hosts the data-board screen: a view pager whose pages and setting entries come from
 * UserUtils.getBoardViewPage, under a toolbar with a company-switch button and a settings menu.
 * init configures the toolbar and calls initViewPage. The menu action opens BoardSettingDialog
 * over settingList, and a choice there posts message 9910 on the activity-scoped event bus.
 * Opening other screens is delegated to the parent MainFragment, and the back key must be pressed
 * twice within Constants.WAIT_TIME to close the activity.
 */
package com.soltezo.fix.server.ui.fragment.board;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragment;
import com.soltezo.fix.server.base.BaseViewPagerFragmentAdapter;
import com.soltezo.fix.server.bean.BoardBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.BoardSettingBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.fragment.MainFragment;
import com.soltezo.fix.server.ui.fragment.my.SwitchCompanyFragment;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.BoardSettingDialog;
import com.soltezo.fix.server.ui.view_2176.BoardSettingView;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.SupportFragment;

public class MainBoardFragment extends BaseViewPagerFragment {
    /**
     * Both lists are reassigned wholesale in initViewPage from the stored board setup; settingList
     * is what the settings dialog receives.
     */
    private List<BaseFragment> pageList = new ArrayList<>();
    private List<BaseFragment> settingList = new ArrayList<>();
    private BoardSettingDialog boardSettingDialog;
    /**
     * Created on the first initViewPage call and reused afterwards, so later calls only swap its
     * page list.
     */
    public BaseViewPagerFragmentAdapter adapter;

    public static MainBoardFragment newInstance() {
        Bundle args = new Bundle();
        MainBoardFragment fragment = new MainBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Type initType() {
        return Type.NORMAL;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Only message id 9903 is handled, and its flag shows or hides the toolbar red dot.
     */
    @Override
    protected void OverallMessage(OverallMessageBean messageBean) {
        if (messageBean.getId() == 9903) {//收到新消息
            mToolbar.setRedPointVisibility(messageBean.isFlage() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Always consumes the back press. TOUCH_TIME is a shared static: the first press stores the
     * time and shows a toast, and a second press less than WAIT_TIME later finishes the activity.
     * For example, with a 2000 ms wait, presses 1500 ms apart exit, while presses 2500 ms apart
     * only toast again.
     */
    @Override
    public boolean onBackPressedSupport() {
        if ((System.currentTimeMillis() - Constants.TOUCH_TIME) < Constants.WAIT_TIME) {
            _mActivity.finish();
        } else {
            Constants.TOUCH_TIME = System.currentTimeMillis();
            showToast(R.string.press_again_exit);
        }
        return true;
    }

    @Override
    protected void init() {
        setSwipeBackEnable(false);
        mToolbar.setTitle("数据看板");
        mToolbar.setLeftImageResource(0, TitleToolbar.Inleft.LEFT);
        mToolbar.setLeftText("切换单位");
        mToolbar.setLeftTextDrawableRight(_mActivity, R.drawable.icon_switch_company);
        mToolbar.setLeftTextSize(15);
        // Assumes the parent fragment is a MainFragment, or the cast throws ClassCastException.
        // The switch screen is opened with argument 1.
        mToolbar.setLeftClickListener(v -> {
            ((MainFragment) getParentFragment()).startBrotherFragment(SwitchCompanyFragment.newInstance(1));
        });
        mToolbar.setActionTextColor(R.color._333333);
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_board_right_menu) {
            @Override
            public void performAction(View view) {
                showDialog();
            }
        });

        mViewPager.setNoScroll(true);
        initViewPage();
    }

    /**
     * A new dialog is built on every call from the current settingList, with this fragment passed
     * in. Its callbacks are attached right after show().
     */
    private void showDialog() {
        boardSettingDialog = new BoardSettingDialog(_mActivity, settingList, this);
        if (!boardSettingDialog.isShowing()) {
            boardSettingDialog.show();
        }
        boardSettingDialog.setOnClick(new BoardSettingDialog.OnClick() {
            @Override
            public void onClick(View view, BoardSettingBean boardSettingBean) {
                // The chosen setting is not read here; the handler only broadcasts message 9910
                // with flag true to subscribers in this activity.
                EventBusActivityScope.getDefault(_mActivity).post(
                        new OverallMessageBean(9910, true));
            }

            @Override
            public void showError(String message) {
                showErrorTip(message);
            }

            @Override
            public void help() {
                // Dismisses the dialog, picks one of two help pages by whether the VIP level
                // string starts with "1", and opens it through a chooser so the user selects the
                // app.
                boardSettingDialog.dismiss();
                String url = "";
                if (UserUtils.getVipLevel(_mActivity).startsWith("1")) {
                    url = "https://help.example/board-guide-v2";
                } else {
                    url = "https://help.example/board-guide";
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                _mActivity.startActivity(Intent.createChooser(intent, "请选择打开方式"));
            }
        });
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Reloads both lists from UserUtils.getBoardViewPage and gives pageList to the pager adapter.
     * The adapter is created and tied to the tabs only once; later calls update it. An empty page
     * list shows linearLayout with a new BoardSettingView added; otherwise that layout is hidden.
     */
    private void initViewPage() {
        pageList = new ArrayList<>();
        settingList = new ArrayList<>();
        BoardBean boardBean = UserUtils.getBoardViewPage(_mActivity);
        pageList = boardBean.getPageList();
        settingList = boardBean.getSettingList();

        if (adapter == null) {
            adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager(), pageList);
            mViewPager.setAdapter(adapter);
            mTab.setupWithViewPager(mViewPager);
        } else {
            adapter.setData(pageList);
            adapter.notifyDataSetChanged();
        }
        initTab(pageList);
        if (pageList.size() <= 0) {//显示空界面
            linearLayout.setVisibility(View.VISIBLE);
            BoardSettingView boardSettingView = new BoardSettingView(_mActivity);
            linearLayout.addView(boardSettingView);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }


    /**
     * start and startForResult hand the fragment to the parent MainFragment's startBrotherFragment
     * methods, and the two startBrother methods below just forward to them; all of them need a
     * MainFragment parent.
     */
    public void start(SupportFragment fragment) {
        ((MainFragment) getParentFragment()).startBrotherFragment(fragment);
    }

    public void startForResult(SupportFragment fragment, int requestCode) {
        ((MainFragment) getParentFragment()).startBrotherFragmentForResult(fragment, requestCode);
    }

    public void startBrotherFragment(SupportFragment fragment) {
        start(fragment);
    }

    public void startBrotherFragmentForResult(SupportFragment fragment, int requestCode) {
        startForResult(fragment, requestCode);
    }
}
