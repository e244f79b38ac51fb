/*
 * Renders a bottom action bar with four buttons for a knowledge-base item: share, download,
 * favourite and open-with. show() picks a colour theme and chooses which actions are enabled for
 * the item's type. The setX methods then give each button an icon and a click listener. An enabled
 * click first reports a code from 1 to 4 to the OnChoiceClick listener, then runs its action and
 * dismisses the KnowledgeDialog passed to show(), if one was passed. Download results, favourite
 * results and all messages come back asynchronously through the same listener, which should
 * therefore be set before any button is pressed. setActivity must also be called before sharing,
 * since ShareUtils receives that activity.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.KnowledgeBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.dialog.KnowledgeDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.utils.MediaFile;
import com.soltezo.fix.server.utils.SaveUtils;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class KnowledgeBottomView extends LinearLayout {
    private Context context;
    private View baseView;
    private LinearLayout layout;
    private TextView share, download, collection, browser;

    /**
     * Each icon is loaded once in initDrawable and reused on every show(): the _b fields hold the
     * black icons, the _w fields the white ones, the _g fields the gray ones, and collection_y the
     * yellow star.
     */
    private Drawable share_b, share_g, share_w,
            download_b, download_g, download_w,
            collection_b, collection_y, collection_w,
            browser_b, browser_g, browser_w;

    /**
     * Replaced on every show(). It is null when the single-argument show() is used, and then
     * dismiss() does nothing.
     */
    private KnowledgeDialog knowledgeDialog;
    private OnChoiceClick onChoiceClick;

    private ShareDialog shareDialog;
    /**
     * Stays null until setActivity is called, and it is handed as-is to every ShareUtils call.
     */
    private Activity activity;

    public KnowledgeBottomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public KnowledgeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    public void setActivity(Activity activity){
        this.activity =activity;
    }

    private void init() {
        // The layout is attached to this view itself, so the buttons must be looked up after
        // inflation and before the icons are applied.
        baseView = LayoutInflater.from(context).inflate(R.layout.d_knowledge, this, true);
        layout = findViewById(R.id.d_knowledge_layout);
        share = findViewById(R.id.d_knowledge_share);
        download = findViewById(R.id.d_knowledge_download);
        collection = findViewById(R.id.d_knowledge_collection);
        browser = findViewById(R.id.d_knowledge_compass);
        initDrawable();
    }

    /**
     * Passing a theme of -1 means the theme is derived from the item's type.
     */
    public void show(KnowledgeBean bean) {
        show(null, bean, -1);
    }

    public void show(KnowledgeDialog knowledgeDialog, KnowledgeBean bean) {

        show(knowledgeDialog, bean, -1);
    }

    /**
     * @param theme 0 白色字体 1 黑色字体
     */
    public void show(KnowledgeDialog knowledgeDialog, KnowledgeBean bean, int theme) {
        // The dialog is stored before the type check, so a later early return still replaces any
        // dialog from an earlier call.
        this.knowledgeDialog = knowledgeDialog;
        String type = bean.getType();
        // A null or empty type leaves the colours, icons and listeners from the previous show()
        // untouched. The type must be a decimal integer string, because Integer.valueOf throws on
        // anything else.
        if (type == null || TextUtils.isEmpty(type)) {
            return;
        }
        // Any theme other than 0 or 1 is derived from the type. Types 1 and 3 get theme 0, a black
        // background with white text. Every other type gets theme 1. For example, show(bean) with
        // type "2" arrives with -1 and ends with theme 1, a white background with dark text.
        if (theme != 1 && theme != 0) {
            if (Integer.valueOf(type) == 1 || Integer.valueOf(type) == 3) {
                theme = 0;
            } else {
                theme = 1;
            }
        }
        if (theme == 0) {
            layout.setBackgroundColor(context.getColor(R.color.black));
            share.setTextColor(context.getColor(R.color.white));
            download.setTextColor(context.getColor(R.color.white));
            collection.setTextColor(context.getColor(R.color.white));
            browser.setTextColor(context.getColor(R.color.white));
        } else {
            layout.setBackgroundColor(context.getColor(R.color.white));
            share.setTextColor(context.getColor(R.color._262626));
            download.setTextColor(context.getColor(R.color._262626));
            collection.setTextColor(context.getColor(R.color._262626));
            browser.setTextColor(context.getColor(R.color._262626));
        }

        // Only types 0 and 99 disable share, download and open-with, leaving favourite as the only
        // enabled action. Types 1 to 4 and any unknown number fall through to default and enable
        // all four actions.
        switch (Integer.valueOf(type)) {

            case 0://目录
            case 99://收藏

                setShare(bean, false, theme);
                setDownload(bean, false, theme);
                setCollection(bean, true, theme);
                setBrowser(bean, false, theme);

                break;
            case 1://图片
            case 2://音频
            case 3://视频
            case 4://文件
            default:

                setShare(bean, true, theme);
                setDownload(bean, true, theme);
                setCollection(bean, true, theme);
                setBrowser(bean, true, theme);

                break;
        }
    }

    /**
     * When isCan is false, the button shows the gray icon and a click only raises a toast message,
     * without reporting a choice code.
     */
    private void setShare(KnowledgeBean knowledgeBean, boolean isCan, int theme) {
        if (isCan) {
            if (theme == 0) {
                setDrawable(share, share_w);
            } else {
                setDrawable(share, share_b);
            }

            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceClick != null) {
                        // Code 1 is reported before the share dialog opens, so the listener sees
                        // the tap even if the user then cancels.
                        onChoiceClick.onChoiceClick(v, 1);
                    }



                    // A new ShareDialog is built on every click, for the item's full path.
                    shareDialog = new ShareDialog(context, knowledgeBean.getFull_path(),false);

                    shareDialog.setOnChoiceClick(new ShareDialog.OnChoiceClick() {
                        @Override
                        public void onChoiceClick(View view, int mode) {
                            // Mode 1 shares to a WeChat chat and mode 2 to WeChat Moments. Any
                            // other mode shares nothing, but the share dialog is still closed
                            // below.
                            if (mode==1||mode==2){
                                SHARE_MEDIA media;
                                if (mode==1){
                                    media =SHARE_MEDIA.WEIXIN;
                                }else {
                                    media =SHARE_MEDIA.WEIXIN_CIRCLE;
                                }

                                // The share format depends on the type: 1 shares as an image, 2 as
                                // audio, 3 as video, and any other type as a link to the full
                                // path. The name and a fixed title string are used as the caption.
                                if (Integer.valueOf(knowledgeBean.getType()) == 1) {

                                    ShareUtils.shareImageToWechat(media, activity,knowledgeBean.getFull_path(), null);
                                }
                                else if (Integer.valueOf(knowledgeBean.getType()) == 2){

                                    ShareUtils.shareMP3(media, activity,knowledgeBean.getFull_path(), knowledgeBean.getName(), "报修管家-知识库分享", null);
                                }else if (Integer.valueOf(knowledgeBean.getType()) == 3){

                                    ShareUtils.shareVideo(media, activity,knowledgeBean.getFull_path(), knowledgeBean.getName(), "报修管家-知识库分享", null);
                                }else {
                                    ShareUtils.shareUrlToWechat(media, activity, knowledgeBean.getFull_path(), knowledgeBean.getName(), "报修管家-知识库分享", null, null);
                                }

                                // The outer knowledge dialog is dismissed only after a share has
                                // actually been started. The share dialog itself is closed in
                                // every mode.
                                dismiss();

                            }
                            shareDialog.dismiss();
                        }
                    });
                    shareDialog.show();



                }
            });
        } else {
            setDrawable(share, share_g);
            share.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceClick != null) {
                        onChoiceClick.showToas(knowledgeBean.getName() + "不能分享");
                    }
                }
            });
        }
    }

    private void setDownload(KnowledgeBean knowledgeBean, boolean isCan, int theme) {
        if (isCan) {
            if (theme == 0) {
                setDrawable(download, download_w);
            } else {
                setDrawable(download, download_b);
            }
            // Code 2 is reported, the download is started, and the dialog closes at once. The
            // result arrives later through onNext.
            download.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceClick != null) {
                        onChoiceClick.onChoiceClick(v, 2);
                    }

                    startDownloadTask(knowledgeBean.getFull_path(), knowledgeBean.getName());

                    dismiss();
                }
            });
        } else {
            setDrawable(download, download_g);
            download.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceClick != null) {
                        onChoiceClick.showToas(knowledgeBean.getName() + "不能下载");
                    }
                }
            });
        }
    }

    /**
     * The route is chosen from the file name, not the URL. An image name is saved to the album
     * with type 1, a video name with type 2, and any other name goes to the public download
     * folder. For example, "a.jpg" takes the album path and "a.pdf" takes the public path.
     */
    private void startDownloadTask(String url, String fileName) {
        if (MediaFile.isImageFileType(fileName)) {
            download(1, url, fileName);
        } else if (MediaFile.isVideoFileType(fileName)) {
            download(2, url, fileName);
        } else {
            downloadPublic(url, fileName);
        }
    }

    /**
     * Only onNext produces any output. The type selects the album saver: 1 saves as an image and
     * any other value as a video. A toast then reports that the file is in the phone album.
     */
    private void download(int type, String url, String fileName) {

        Loader.DOWNLOAD(url, fileName)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(File file) {

                        if (type == 1) {
                            SaveUtils.saveImgFileToAlbum(context, file.getAbsolutePath());
                        } else {
                            SaveUtils.saveVideoToAlbum(context, file.getAbsolutePath());
                        }


                        if (onChoiceClick != null) {
                            onChoiceClick.showToas("已下载至手机相册");
                        }
                    }
                });

    }

    /**
     * Downloads through the public-folder loader. On success it reports the absolute path of the
     * saved file in a toast.
     */
    private void downloadPublic(String url, String fileName) {
        Loader.DOWNLOAD_TO_PUBLIC(url, fileName)
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(File file) {
                        if (onChoiceClick != null) {
                            onChoiceClick.showToas("已下载至" + file.getAbsolutePath());
                        }

                    }
                });
    }

    private void setCollection(KnowledgeBean knowledgeBean, boolean isCan, int theme) {
        // The themed star is applied first, and the yellow star then overrides it when
        // is_collection is 1. For example, a favourited item under theme 0 ends with the yellow
        // star, not the white one. Favourite is given a working listener in every case.
        if (theme == 0) {
            setDrawable(collection, collection_w);
        } else {
            setDrawable(collection, collection_b);
        }
        if (knowledgeBean.getIs_collection() == 1) {
            setDrawable(collection, collection_y);
        }

        // Code 3 is reported, then the request is sent. Whether it adds or removes the favourite
        // follows the bean's is_collection at click time. The dialog is dismissed without waiting
        // for the server reply.
        collection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onChoiceClick != null) {
                    onChoiceClick.onChoiceClick(v, 3);
                }

                setCollection(knowledgeBean, theme);
                dismiss();
            }
        });
    }

    private void setCollection(KnowledgeBean knowledgeBean, int theme) {
        //  * user_id //uid
        //  * user_name
        //  * company_id //公司id
        //  * id
        Map<String, String> map = new HashMap<>();
        // The request carries the logged-in user's id, name and company id from UserUtils,
        // together with the item id.
        map.put("user_id", UserUtils.getUserId(context));
        map.put("user_name", UserUtils.getUserName(context));
        map.put("company_id", UserUtils.getCompanyId(context));
        map.put("id", knowledgeBean.getId());

        // Only 0 sends an add request. Any other value, including 1, sends a delete.
        if (knowledgeBean.getIs_collection() == 0) {
            setCollection(map);
        } else {
            delCollection(map);
        }

    }

    private void setCollection(Map<String, String> map) {

        // Sends a POST to the KNOWLEDGE_COLLECTION endpoint through Loader.
        Loader.POST("KNOWLEDGE_COLLECTION", map)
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

                        // Type 0 shows a fixed success toast and type 1 shows the server's
                        // codemsg. Other types show no toast.
                        switch (netReturnBean.getType()) {
                            case 0:

                                //收藏成功
                                if (onChoiceClick != null) {
                                    onChoiceClick.showToas("收藏成功");
                                }

                                break;

                            case 1:
                                if (onChoiceClick != null) {
                                    onChoiceClick.showToas(netReturnBean.getCodemsg());
                                }

                                break;
                        }


                        // refreshList runs after every reply that arrives, whatever its type, so
                        // the list can reload the item's new is_collection value.
                        if (onChoiceClick != null) {
                            onChoiceClick.refreshList();
                        }

                    }
                });
    }

    private void delCollection(Map<String, String> map) {
        // Mirrors the add request but uses DELETE on the same endpoint, with the same reply
        // handling and the same refreshList call.
        Loader.DELETE("KNOWLEDGE_COLLECTION", map)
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

                        switch (netReturnBean.getType()) {
                            case 0:
                                if (onChoiceClick != null) {
                                    onChoiceClick.showToas("取消成功");
                                }
                                break;

                            case 1:
                                if (onChoiceClick != null) {
                                    onChoiceClick.showToas(netReturnBean.getCodemsg());
                                }

                                break;
                        }

                        if (onChoiceClick != null) {
                            onChoiceClick.refreshList();
                        }

                    }
                });
    }

    private void setBrowser(KnowledgeBean knowledgeBean, boolean isCan, int theme) {
        if (isCan) {
            if (theme == 0) {
                setDrawable(browser, browser_w);
            } else {
                setDrawable(browser, browser_b);
            }
            // Code 4 is reported. The item's full path is then opened as an ACTION_VIEW intent
            // wrapped in a chooser, so the user picks which app handles it.
            browser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onChoiceClick != null) {
                        onChoiceClick.onChoiceClick(v, 4);
                    }

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(knowledgeBean.getFull_path());
                    intent.setData(content_url);
                    context.startActivity(Intent.createChooser(intent, "请选择打开方式"));

                    dismiss();
                }
            });
        } else {
            setDrawable(browser, browser_g);
            browser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChoiceClick != null) {
                        onChoiceClick.showToas(knowledgeBean.getName() + "不能浏览器打开");
                    }
                }
            });
        }
    }

    /**
     * setCompoundDrawables draws each drawable at its existing bounds. Every icon therefore gets
     * bounds here, once, before any setDrawable call.
     */
    private void initDrawable() {
        share_b = context.getDrawable(R.drawable.icon_kenwledge_share_black);
        share_g = context.getDrawable(R.drawable.icon_kenwledge_share_gray);
        share_w = context.getDrawable(R.drawable.icon_kenwledge_share_white);
        download_b = context.getDrawable(R.drawable.icon_kenwledge_download_black);
        download_g = context.getDrawable(R.drawable.icon_kenwledge_download_gray);
        download_w = context.getDrawable(R.drawable.icon_kenwledge_download_white);
        collection_b = context.getDrawable(R.drawable.icon_kenwledge_star_black);
        collection_y = context.getDrawable(R.drawable.icon_kenwledge_star_yellow);
        collection_w = context.getDrawable(R.drawable.icon_kenwledge_star_white);
        browser_b = context.getDrawable(R.drawable.icon_kenwledge_compass_black);
        browser_w = context.getDrawable(R.drawable.icon_kenwledge_compass_white);
        browser_g = context.getDrawable(R.drawable.icon_kenwledge_compass_gray);
        //比例
        setBounds(share_b);
        setBounds(share_g);
        setBounds(share_w);
        setBounds(download_b);
        setBounds(download_g);
        setBounds(download_w);
        setBounds(collection_b);
        setBounds(collection_y);
        setBounds(collection_w);
        setBounds(browser_b);
        setBounds(browser_w);
        setBounds(browser_g);
    }

    private void setDrawable(TextView textView, Drawable drawable) {
        // Only the top drawable is set, and passing null clears any left, right or bottom
        // drawable.
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    private void setBounds(Drawable drawable) {
        // The bounds are set at the drawable's minimum size, anchored at the origin.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    private void dismiss() {
        if (knowledgeDialog != null) {
            knowledgeDialog.dismiss();
        }
    }

    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }

    /**
     * onChoiceClick receives codes 1 for share, 2 for download, 3 for favourite and 4 for
     * open-with. showToas receives every message text, and refreshList is called after each
     * favourite reply.
     */
    public interface OnChoiceClick {
        void onChoiceClick(View view, int type);

        void showToas(String content);

        void refreshList();
    }
}
