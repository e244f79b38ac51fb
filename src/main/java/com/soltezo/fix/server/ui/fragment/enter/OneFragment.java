/*
 * One intro page that shows layout f_one with the toolbar hidden and swipe-back off. Its button is
 * bound through OneFragment_ViewBinding. A click stores a true flag in the cache, opens
 * EnterActivity and finishes the host activity.
 */
package com.soltezo.fix.server.ui.fragment.enter;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.soltezo.fix.server.EnterActivity;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.CacheUtils;

public class OneFragment extends BaseNormalFragment {

    public static OneFragment newInstance() {
        OneFragment fragment = new OneFragment();
        return fragment;
    }

    @OnClick(R.id.f_three_btn)
    public void onClick(View v) {
        // The flag's key is the app's version name string, so each version name gets its own entry
        // and an earlier version's entry does not match the current one.
        CacheUtils.putBoolean(_mActivity, AppUtils.getVersionName(_mActivity), true);
        startActivity(new Intent(getActivity(), EnterActivity.class));
        // Finishing right after startActivity drops the intro activity from the back stack, so
        // pressing Back in EnterActivity does not return here.
        getActivity().finish();
    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_one;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

}
