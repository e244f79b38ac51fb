/*
 * The second intro page, shown with layout f_two, hides the toolbar and turns off swipe-back. Its
 * button is bound through TwoFragment_ViewBinding and uses the same id as the other pages. On
 * click it writes true under the current version name in the cache, starts EnterActivity and
 * finishes the host activity.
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

public class TwoFragment extends BaseNormalFragment {

    public static TwoFragment newInstance() {
        TwoFragment fragment = new TwoFragment();
        return fragment;
    }


    @OnClick(R.id.f_three_btn)
    public void onClick(View view) {
        // The key is the version name string, shared with the other intro pages, so any one of the
        // three buttons sets the same entry.
        CacheUtils.putBoolean(_mActivity, AppUtils.getVersionName(_mActivity), true);
        startActivity(new Intent(getActivity(), EnterActivity.class));
        // Because the host activity is finished, Back from EnterActivity does not come back to the
        // intro pager.
        getActivity().finish();
    }

    @Override
    protected void init() {
        mToolbar.setVisibility(View.GONE);
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_two;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

}
