/*
 * Shows the WeChat account linked to the user, with avatar and name read from the UserUtils cache,
 * and lets the user unlink it. A tap on the unbundling text sends the account id to
 * UserLoader.WxUnBind. On success the cached WeChat user is cleared and the screen is popped.
 * UserInfoFragment's refresh in onSupportVisible then re-reads the WeChat name.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.net.loder.UserLoader;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Subscriber;

public class WEIXINFragment extends BaseNormalFragment {

    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    @BindView(R.id.f_weixin_unbundling)
    TextView unbundling;
    @BindView(R.id.f_weixin_name)
    TextView name;
    @BindView(R.id.f_weixin_img)
    ImageView userImg;

    /**
     * An empty Bundle is attached because all displayed data comes from the cache in init.
     */
    public static WEIXINFragment newInstance() {

        Bundle args = new Bundle();

        WEIXINFragment fragment = new WEIXINFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("微信绑定");

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayHeadImageOptions();

        imageLoader.displayImage(UserUtils.getWX_IMG(_mActivity),userImg,options);
        name.setText(UserUtils.getWXUserName(_mActivity));

        unbundling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The account id is read when the user taps, not stored at init time.
               unBind(UserUtils.getAccountId(_mActivity));
            }
        });
    }


    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }


    private void unBind(String id){
        UserLoader.WxUnBind(id)
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are passed to the fragment's inherited onError handler.
                        WEIXINFragment.this.onError(e);
                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // Type 0 is success: the cached WeChat user is cleared before leaving, so
                        // the previous screen reads the cleared value. Type 1 shows the server's
                        // message, and other types are ignored.
                        switch (netReturnBean.getType()) {
                            case 0:
                                UserUtils.setWXUserBean(_mActivity,null);
                                _mActivity.onBackPressed();
                                break;
                            case 1:
                                showErrorTip(netReturnBean.getCodemsg());
                                break;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_weixin;
    }

    @Override
    public void initPresenter() {

    }
}
