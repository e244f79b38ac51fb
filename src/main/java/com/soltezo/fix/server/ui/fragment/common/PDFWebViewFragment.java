/*
 * Shows a remote PDF inside a web view and lets the user share it. init reads a PDFBean from the
 * fragment arguments and titles the toolbar from its temp field. It then either rejects the bean
 * through the handler, or configures the web view, loads the bundled viewer page with the PDF URL
 * and adds a share action. The share action asks for storage write permission and then runs
 * DownloadPDFTask with the shared handler, whose message codes drive sharing, error tips and
 * leaving the screen.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.PDFBean;
import com.soltezo.fix.server.ui.view.ProgressWebView;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.PDFShareFialog;
import com.soltezo.fix.server.utils.DownloadPDFTask;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class PDFWebViewFragment extends BaseNormalFragment {
    /**
     * Argument key under which newInstance stores the bean and init reads it back.
     */
    private static final String KEY = "WebViewFragment";
    /**
     * Default label, replaced in init by a non-empty temp value; used in the toolbar title, the
     * share text and every error tip.
     */
    private String typeStr = "工作单";
    private PDFBean pdfBean;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public static PDFWebViewFragment newInstance(PDFBean url) {

        Bundle args = new Bundle();
        args.putSerializable(KEY, url);
        PDFWebViewFragment fragment = new PDFWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.web_view)
    public ProgressWebView webView;
    @BindView(R.id.f_pdf_img)
    ImageView pdfImageView;
    private PDFShareFialog pdfShareFialog;
    @Override
    protected void init() {
        pdfBean = (PDFBean) getArguments().getSerializable(KEY);
        String temp = pdfBean.getTemp();
        if (!TextUtils.isEmpty(temp)){
            typeStr = temp;
        }
        mToolbar.setTitle(typeStr);
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage50Options();
        if (pdfBean == null || pdfBean.getUrl() == null || TextUtils.isEmpty(pdfBean.getUrl()) ||
                pdfBean.getName() == null || TextUtils.isEmpty(pdfBean.getName()) ||
                !isRemoteUrl(pdfBean.getUrl())){
            // Posts code 2 (error tip only) and then code 0 (tip plus back press), so the user
            // sees the error and the screen closes.
            handler.sendEmptyMessageAtTime(2, 10);
            handler.sendEmptyMessageAtTime(0, 1000);
            return;
        }
        // Settings must be applied before preView loads the page, or the viewer would run without
        // JavaScript.
        initView();
        preView(pdfBean.getUrl());
        webView.setVisibility(View.VISIBLE);
        pdfImageView.setVisibility(View.GONE);
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_qr_share) {
            @Override
            public void performAction(View view) {
                permissionXUtils.checkPermissionX(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // Passes the handler to the task; case 10 below expects msg.obj to be
                            // the path of the downloaded file as a String.
                            new DownloadPDFTask(pdfBean.getUrl(), _mActivity, pdfBean.getName(), null, handler).execute();
                        }else {
                            permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });
    }

    /**
     * Shared by init's error path and DownloadPDFTask; msg.what selects share (10), error then
     * close (0), close with a supplied message (1) or error only (2).
     */
    Handler handler = new Handler() {
        // 重写父类的方法, 该方法运行在主线程中
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch ((msg.what)) {
                case 10:
                    String file = (String) msg.obj;
                    // With a title of "A" the text becomes "A的" + typeStr + ".pdf"; with no title
                    // it is typeStr followed by one space.
                    String text = typeStr + " ";
                    if (!TextUtils.isEmpty(pdfBean.getTitle())){
                        text = pdfBean.getTitle() + "的" + typeStr + ".pdf";
                    }

                    ShareUtils.shareFileToWechat(SHARE_MEDIA.WEIXIN, _mActivity, text, file,null);

                    break;
                case 0 :
                    _mActivity.onBackPressed();
                    showErrorTip(typeStr + "错误，请联系管理员");
                    break;
                case 1 :
                    // Code 1 carries its own error text in obj, unlike 0 and 2, which build it
                    // from typeStr.
                    String str = (String) msg.obj;

                    showErrorTip(str );
                    _mActivity.onBackPressed();
                    break;
                case 2:
                    showErrorTip(typeStr + "错误，请联系管理员");
                    break;
                default:


            }
        }
    };
    /**
     * Queues a system download of url into the public Downloads directory under one fixed file
     * name, with a visible notification.
     */
    private void text(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri
                .parse(url));
        request.setTitle("PDF DOWNLOAD");
        request.setDescription("Download the PDF File");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "Curriculum Vitae.pdf");
        DownloadManager downloadManager = (DownloadManager) _mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

    }

    private void initView(){
        WebSettings settings = webView.getSettings();
        //支持js与android交互
        settings.setJavaScriptEnabled(true);
        // The viewer page is an asset, which loads without file access; it fetches the document
        // from the server's origin, which needs universal access. No other local file is readable.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //WebView 的焦点获取到底
        webView.requestFocusFromTouch();
    }

    private static boolean isRemoteUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void preView(String file) {
        StringBuilder src = new StringBuilder();
        src.append("file:///android_asset/index.html?");
        src.append(file);
        webView.loadUrl(src.toString());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_pdf_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean b) {

    }

}
