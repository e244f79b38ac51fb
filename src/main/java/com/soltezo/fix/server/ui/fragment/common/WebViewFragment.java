/*
 * Shows a web page inside a fragment, taking the address and toolbar title from a WebViewBean that
 * newInstance puts in the arguments Bundle. createView inflates the layout as usual. If inflation
 * throws, it shows a plain text notice instead and hands the URL to an external browser. init sets
 * up the web view, the toolbar title and the toolbar back button, then loads the URL. The toolbar
 * back button and the system back key both step back through the page history before leaving the
 * fragment.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.WebViewBean;
import com.soltezo.fix.server.ui.view.ProgressWebView;

import java.io.Serializable;

public class WebViewFragment extends BaseNormalFragment {

    /**
     * Bundle key that newInstance writes the WebViewBean under and that createView and init read
     * it back from.
     */
    private static final String KEY = "WebViewFragment";

    @BindView(R.id.web_view)
    public ProgressWebView webView;

    /**
     * True when no bean was supplied. In that case the title of the loaded page is copied to the
     * toolbar.
     */
    private boolean getWebTitle = false;


    /**
     * The bean goes into the Bundle as a Serializable. A null bean is stored as null, which init
     * treats as "no fixed title and no URL".
     */
    public static WebViewFragment newInstance(WebViewBean webViewBean) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY, webViewBean);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throwable is caught, not just Exception, so that Errors raised while inflating the web
        // view are handled too.
        try {
            return super.createView(inflater, container, savedInstanceState);
        } catch (Throwable e) {
            // 内置浏览器组件不可用时，显示提示并尝试用系统浏览器打开
            webView = null;

            // This notice is returned in place of the inflated layout, so none of the layout's
            // views exist and webView stays null.
            TextView textView = new TextView( _mActivity );
            textView.setPadding( 40, 40, 40, 40 );
            textView.setText( "当前设备内置浏览器组件不可用，请使用系统浏览器打开" );

            WebViewBean webViewBean = null;
            Bundle arguments = getArguments();
            if( arguments != null ){
                Serializable serializable = arguments.getSerializable( KEY );
                // The argument is type-checked instead of cast, so a missing or different value
                // just skips the browser hand-off.
                if( serializable instanceof WebViewBean ){
                    webViewBean = (WebViewBean) serializable;
                }
            }

            if( webViewBean != null && !TextUtils.isEmpty( webViewBean.url ) ){
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the browser start in its own task. Any failure
                    // here, such as no app handling the URL, is ignored and only the notice is
                    // shown.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(webViewBean.url);
                    intent.setData(content_url);
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (Exception ex){
                }
            }
            return textView;
        }
    }


    @Override
    protected void init() {
        // Unlike createView, this assumes the arguments Bundle exists. The bean inside it may
        // still be null.
        WebViewBean webViewBean = (WebViewBean) getArguments().getSerializable(KEY);
        if (webViewBean != null) {

            if (webViewBean.isNoTitle()) {
                mToolbar.setVisibility(View.GONE);
            }
        }


        // With a bean, its title is shown as is and the page title is ignored. Without one, the
        // toolbar follows the page title.
        if (webViewBean != null) {
            getWebTitle = false;
            mToolbar.setTitle(webViewBean.title);
        } else {
            getWebTitle = true;
        }

        // On Android P and later, a process whose name differs from the package name gives WebView
        // a data directory suffix equal to its process name, so its data stays apart from the main
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(_mActivity);
            if (!_mActivity.getPackageName().equals(processName)) {//判断不等于默认进程名称
                ProgressWebView.setDataDirectorySuffix(processName);
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setBlockNetworkImage(false);// 解决图片不显示

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP resources, such as images.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (getWebTitle) {
            webView.setOnTitle(new ProgressWebView.onTitle() {
                @Override
                public void onTitle(WebView view, String title) {
                    mToolbar.setTitle(title);
                }
            });
        }

        webView.setWebViewClient(new MyWebViewClient());

        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar back button first walks back through the page history and only
                // leaves the screen when there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
                } else {
                    _mActivity.onBackPressed();
                }

            }
        });


        // Without a bean nothing is loaded, so the page stays blank.
        if (webViewBean != null)
            webView.loadUrl(webViewBean.url);

    }

    //通过进程名判断，如果不是主进程名称则需要使用 setDataDirectorySuffix 方法处理。
    private String getProcessName(Context context) {
        // Returns the name of the running process whose pid equals this one's. It returns null for
        // a null context or when no entry matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onBackPressedSupport() {

        // webView is null after the createView fallback, so back then goes straight to the default
        // handling.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onBackPressedSupport();
    }



    /**
     * Each link click is loaded in this same view. Returning true stops the system from passing
     * the URL to another app.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= 21) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }
    }
}
