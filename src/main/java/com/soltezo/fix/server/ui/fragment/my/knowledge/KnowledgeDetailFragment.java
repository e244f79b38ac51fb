/*
 * Shows one knowledge-base entry. The entry comes in as a serialized argument, its full detail is
 * fetched from the server, and one of four panels is shown: HTML text with an attachment list, an
 * image, a video, or a PDF viewer page. newInstance must build the fragment, because init reads
 * the argument and getData needs its id. Each successful fetch, including the refresh triggered
 * from the bottom bar, runs setData again, which re-binds every view. The lifecycle overrides keep
 * the video player paused, resumed and released along with the fragment, and back presses go to
 * web history first.
 */
package com.soltezo.fix.server.ui.fragment.my.knowledge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.KnowledgeFileAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.bean.entity.KnowledgeDetailBean;
import com.soltezo.fix.server.net.ResultCallback;
import com.soltezo.fix.server.ui.view.ProgressWebView;
import com.soltezo.fix.server.ui.view.photoview.PhotoView;
import com.soltezo.fix.server.ui.view_2176.KnowledgeBottomView;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.TimeUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class KnowledgeDetailFragment extends BaseNormalFragment {

    /**
     * Argument key for the serialized KnowledgeBean; it is written by newInstance and read back in
     * init.
     */
    public static final String KEY_BEAN = "com.soltezo.fix.server.ui.fragment.my.knowledge.KnowledgeDetailFragment.KEY_BEAN";

    /**
     * Summary bean from the argument. Its id drives the fetch, and its type (not the fetched
     * detail's) picks the panel.
     */
    private KnowledgeBean knowledgeBean;

    @BindView(R.id.f_knowledge_title)
    public TextView title;

    @BindView(R.id.f_knowledge_name)
    public TextView name;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.f_knowledge_bottom)
    public KnowledgeBottomView knowledgeBottomView;

    @BindView(R.id.web_view)
    public ProgressWebView webView;

    @BindView(R.id.pdf_web_view)
    ProgressWebView pdfWebView;

    @BindView(R.id.web_view_layout)
    LinearLayout webViewLayout;

    @BindView(R.id.pdf_layout)
    LinearLayout pdfLayout;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @BindView(R.id.video_layout)
    LinearLayout videoLayout;

    @BindView(R.id.video_view)
    VideoView videoView;

    protected ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * The only place the argument is set. A fragment created any other way has null arguments, and
     * init fails on getSerializable.
     */
    public static KnowledgeDetailFragment newInstance(KnowledgeBean bean) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);

        KnowledgeDetailFragment fragment = new KnowledgeDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.f_knowledge_detail;
    }

    @Override
    protected void init() {

        // Has to run before getData, which reads knowledgeBean.getId() for the request.
        knowledgeBean = (KnowledgeBean) getArguments().getSerializable(KEY_BEAN);

        mToolbar.setTitle("知识库详情");

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayFautltribeImage74Options();

        getData();
    }

    /**
     * Runs on every successful fetch, so listeners, adapters and the video controller are rebuilt
     * each time rather than updated.
     */
    private void setData(final KnowledgeDetailBean bean) {

        title.setText(bean.getName());

        // Shows the creator name, two spaces, then the add time formatted as month-day and
        // hour:minute.
        name.setText(bean.getCreate_user_name() + "  " + TimeUtils.getTime(bean.getAddtime(), "MM-dd  HH:mm"));

        knowledgeBottomView.setActivity(_mActivity);
        knowledgeBottomView.show(knowledgeBean);
        knowledgeBottomView.setOnChoiceClick(new KnowledgeBottomView.OnChoiceClick() {
            @Override
            public void onChoiceClick(View v, int id) {

            }

            @Override
            public void showToas(String msg) {
                showToast(msg);
            }

            @Override
            public void refreshList() {

                // Refetches the entry, which calls setData again and re-renders the current panel.
                getData();
            }
        });

        // A non-numeric type string throws NumberFormatException here. An unknown number hits
        // default and leaves every layout at its XML visibility.
        int type = Integer.valueOf(knowledgeBean.getType());

        // Each case shows exactly one of the four layouts and hides the other three, so a refresh
        // can't leave two panels visible.
        switch (type) {
            case 99:

                //文本类
                webViewLayout.setVisibility(View.VISIBLE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                pdfLayout.setVisibility(View.GONE);

                initWebView(bean.getContent());

                recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
                // The adapter gets the detail's file list, and each click sends that file's full
                // path to a system chooser.
                KnowledgeFileAdapter adapter = new KnowledgeFileAdapter(_mActivity, bean.getFiles());
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object item, List list) {

                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        // Opens the file in whatever app handles its URI. Chooser text asks the
                        // user to pick an app.
                        it.setData(Uri.parse(((KnowledgeDetailBean.FilesBean) item).getFull_path()));
                        _mActivity.startActivity(Intent.createChooser(it, "请选择打开方式"));
                    }
                });

                break;
            case 1:

                webViewLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                pdfLayout.setVisibility(View.GONE);

                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                imageLoader.displayImage(bean.getFull_path(), photoView, options);

                break;
            case 3:

                webViewLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                pdfLayout.setVisibility(View.GONE);

                videoView.setUrl(bean.getFull_path());

                StandardVideoController controller = new StandardVideoController(_mActivity);
                // The empty title and false flag go straight to the player library's default
                // controls; playback starts as soon as the URL is set.
                controller.addDefaultControlComponent("", false);
                videoView.setVideoController(controller);
                videoView.start();

                break;
            case 4:

                webViewLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                pdfLayout.setVisibility(View.VISIBLE);

                // PDFs are shown through the bundled viewer page, not by a native renderer.
                preView(bean.getFull_path());

                break;
            default:
                break;
        }
    }

    /**
     * Only the type 99 branch calls this, so the toolbar's back handler and the web client exist
     * only for text entries.
     */
    private void initWebView(String content) {

        // From Android P, WebView data directories can't be shared across processes. A process
        // whose name differs from the package name gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            String processName = getProcessName(_mActivity);

            if (!_mActivity.getPackageName().equals(processName)) {

                WebView.setDataDirectorySuffix(processName);
            }
        }

        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //支持缩放(适配到当前屏幕)
        webSettings.setSupportZoom(true);

        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);

        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);

        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new MyWebViewClient());

        // Back in the toolbar first steps back through pages opened inside the WebView, and only
        // then leaves the screen.
        mToolbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (webView.canGoBack()) {

                    webView.goBack();
                } else {

                    _mActivity.onBackPressed();
                }
            }
        });

        // The base URL is null, so relative links in the content have no origin to resolve
        // against; the content is wrapped to fit the screen first.
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * 富文本适应手机屏幕
     */
    private String getHtmlData(String bodyHTML) {

        // The viewport fits the page to the device width, and the style caps images at 100% width
        // with auto height. For example, body "<p>a</p>" becomes this head, then "<p>a</p>", then
        // the closing tags.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";

        return head + bodyHTML + end;
    }

    /**
     * Keeps link navigation inside the same WebView instead of handing the URL to another app.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.loadUrl(webResourceRequest.getUrl().toString());
            } else {
                webView.loadUrl(webResourceRequest.toString());
            }
            // Returning true tells WebView the load was handled here, since loadUrl was already
            // called.
            return true;
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void OverallMessage(OverallMessageBean bean) {

    }

    /**
     * The document URL is passed to the asset viewer as its raw query string. The result is the
     * asset page, a '?', then url, unencoded, so the page has to read location.search itself.
     */
    private void preView(String url) {

        WebSettings webSettings = pdfWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The viewer page is an asset, which loads without file access; it fetches the document
        // from the server's origin, which needs universal access. No other local file is readable.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Gives the viewer touch focus so zoom and scroll gestures reach it straight away.
        pdfWebView.requestFocusFromTouch();
        String pdfUrl = "file:///android_asset/index.html?" + url;
        pdfWebView.loadUrl(pdfUrl);
    }

    /**
     * Requests the entry's detail with the user, company and entry ids. Only success changes the
     * screen; errors and failures leave it as it was.
     */
    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(_mActivity));
        map.put("user_name", UserUtils.getUserName(_mActivity));
        map.put("company_id", UserUtils.getCompanyId(_mActivity));
        map.put("id", knowledgeBean.getId());

        GET("KNOWLEDGE_RESOURCES", map, KnowledgeDetailBean.class, new ResultCallback<KnowledgeDetailBean>() {
            @Override
            public void onSuccess(KnowledgeDetailBean knowledgeDetailBean) {

                setData(knowledgeDetailBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(int errorNo, String errorMsg) {

            }
        });
    }

    /**
     * Finds the current process by matching its pid against the running app processes. It returns
     * null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {

        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Hardware back also rewinds web history first. For non-text entries the WebView has no
     * history, so this falls through to the base behavior.
     */
    @Override
    public boolean onBackPressedSupport() {

        if (webView.canGoBack()) {

            webView.goBack();
            return true;
        }

        return super.onBackPressedSupport();
    }

    /**
     * Pauses playback without releasing the player, so a later onResume can continue.
     */
    public void stop() {

        if (videoView != null) {

            videoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {

            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {

            videoView.resume();
        }
    }

    /**
     * Releases the player's resources. After this the videoView can't be resumed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Forwards back to the video player, for example to leave full screen. The player's boolean
     * result is not passed on to the caller.
     */
    public void onBackPressed() {
        if (videoView != null) if (videoView.onBackPressed()) {
            return;
        }
    }

}
