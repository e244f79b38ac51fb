package com.soltezo.fix.server.ui.fragment.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.UpVersonBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.utils.AppUtils;
import com.soltezo.fix.server.utils.ConfigUtils;

import rx.Subscriber;

public class AboutUsFragment extends BaseNormalFragment {
    @BindView(R.id.f_aboutus_version)
    TextView version;
    @BindView(R.id.f_aboutus_weixin)
    TextView weixin;
    @BindView(R.id.f_aboutus_web)
    TextView web;
    @BindView(R.id.f_aboutus_phone)
    TextView phone;
    @BindView(R.id.f_aboutus_qq)
    TextView qq;
    @BindView(R.id.f_aboutus_check_updata)
    LinearLayout checkUpdata;


    /**
     * 粘贴板
     */
    private ClipboardManager clipboardManager;


    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static AboutUsFragment newInstance() {

        Bundle args = new Bundle();

        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_aboutus;
    }

    @Override
    protected void init() {
        // Fetched in init so the click handlers below can reuse it; those handlers assume init has
        // already run.
        clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        mToolbar.setTitle("关于我们");
        version.setText("当前版本：" + AppUtils.getVersionNameAndBase(_mActivity));

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is on the clipboard with the weixin string resource, and the
                // toast confirms the copy.
                ClipData clipData = ClipData.newPlainText("item", _mActivity.getResources().getString(R.string.aboutus_weixin));
                clipboardManager.setPrimaryClip(clipData);
                showToast("已复制!");
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData clipData = ClipData.newPlainText("item", _mActivity.getResources().getString(R.string.aboutus_qq_number));
                clipboardManager.setPrimaryClip(clipData);
                showToast("已复制!");
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://" + _mActivity.getResources().getString(R.string.aboutus_web));
                intent.setData(content_url);
                startActivity(intent);
            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from a string resource, and what happens with it is left to
                // callPhoneDialog.
                callPhoneDialog(_mActivity.getResources().getString(R.string.aboutus_phone));
            }
        });

        checkUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVerson();
            }
        });
    }

    /**
     * 检测是否有新版本
     */
    private void checkVerson() {
        // Requests the APPCONF_LASTVERSION entry and acts only in onNext; onStart just defers to
        // Subscriber, and onCompleted and onError have empty bodies.
        Loader.GET("APPCONF_LASTVERSION")
                .subscribe(new Subscriber<NetReturnBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetReturnBean netReturnBean) {
                        // The reply carries a JSON string that fastjson maps onto UpVersonBean,
                        // and a new ConfigUtils bound to the activity then receives the bean, the
                        // callback and the activity.
                        UpVersonBean upVersonBean = JSONObject.parseObject(netReturnBean.getJson(), UpVersonBean.class);

                        new ConfigUtils(_mActivity)
                                .checkVresonForUpVerson(new ConfigUtils.CallBack() {
                                    @Override
                                    public void onNewest(String msg) {
                                        // Called when ConfigUtils reports the newest-version case;
                                        // the text shown comes from ConfigUtils, not from this
                                        // class.
                                        showErrorTip(msg);
                                    }

                                    @Override
                                    public void onError(String msg) {

                                    }
                                }, upVersonBean, _mActivity);
                    }
                });
    }

    /**
     * Global messages do nothing on this page.
     */
    @Override
    protected void OverallMessage(OverallMessageBean overallMessage) {

    }

}
