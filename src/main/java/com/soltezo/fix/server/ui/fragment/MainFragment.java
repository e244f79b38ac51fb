package com.soltezo.fix.server.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.fragment.board.MainBoardFragment;
import com.soltezo.fix.server.ui.fragment.message.MainMessageFragment;
import com.soltezo.fix.server.ui.fragment.my.MainMyFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.MainWorkBenchFragment;
import com.soltezo.fix.server.ui.fragment.work_bench.list.need_dealt_list.MainNeedDealtFragment;
import com.soltezo.fix.server.ui.view.BottomBar;
import com.soltezo.fix.server.ui.view.BottomBarTab;
import com.soltezo.fix.server.utils.UserUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面：底部导航的四个标签页（工作台、消息、看板、我的）。
 * The tabs start their screens through startBrotherFragment, so those screens cover the whole
 * main screen, bottom bar included.
 */
public class MainFragment extends BaseFragment {

    public static final int WORK_BENCH = 0;
    public static final int MESSAGE = 1;
    public static final int BOARD = 2;
    public static final int MY = 3;

    private SupportFragment[] mFragments = new SupportFragment[4];

    private BottomBar mBottomBar;

    /**
     * The arguments are never null: the return helpers of BaseFragment put IS_CALLBACK_REFRESH
     * into them.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_main, null);
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);

        MainWorkBenchFragment firstFragment = findChildFragment(MainWorkBenchFragment.class);
        if (firstFragment == null) {
            mFragments[WORK_BENCH] = MainWorkBenchFragment.newInstance();
            mFragments[MESSAGE] = MainMessageFragment.newInstance();
            mFragments[BOARD] = MainBoardFragment.newInstance();
            mFragments[MY] = MainMyFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, WORK_BENCH,
                    mFragments[WORK_BENCH], mFragments[MESSAGE], mFragments[BOARD], mFragments[MY]);
            // 起始页（设置）选了待办：启动后先打开待办，返回即是工作台；默认和工作台都显示工作台
            if (UserUtils.getStartPage(_mActivity) == 1) {
                start(MainNeedDealtFragment.newInstance());
            }
        } else {
            // 恢复时复用已有的子Fragment
            mFragments[WORK_BENCH] = firstFragment;
            mFragments[MESSAGE] = findChildFragment(MainMessageFragment.class);
            mFragments[BOARD] = findChildFragment(MainBoardFragment.class);
            mFragments[MY] = findChildFragment(MainMyFragment.class);
        }

        mBottomBar = view.findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_main_work_bench_unselect, R.drawable.icon_main_work_bench_select, "工作台"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_main_message_unselect, R.drawable.icon_main_message_select, "消息"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_main_board_unselect, R.drawable.icon_main_board_select, "看板"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_main_my_unselect, R.drawable.icon_main_my_select, "我的"));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        return view;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {
    }

    /**
     * Screens started for a result through startBrotherFragmentForResult report to this fragment;
     * the result is handed on to the tabs and their pages, which each check their own codes.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        handOnResult(getChildFragmentManager(), requestCode, resultCode, data);
    }

    private static void handOnResult(FragmentManager manager, int requestCode, int resultCode, Bundle data) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SupportFragment && fragment.isAdded()) {
                ((SupportFragment) fragment).onFragmentResult(requestCode, resultCode, data);
                handOnResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }

    /**
     * 启动同级Fragment，覆盖整个主界面
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    public void startBrotherFragmentForResult(SupportFragment targetFragment, int requestCode) {
        startForResult(targetFragment, requestCode);
    }
}
