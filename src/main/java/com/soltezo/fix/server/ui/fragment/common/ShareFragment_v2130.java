/*
 * Builds a shareable company card from the logo, company name, title, role, selected info items
 * and a greeting text, then captures it as an image. Four dialogs edit the card: greeting text,
 * picture, share settings, and the share target. Choosing a target snapshots the screenShot layout
 * into a bitmap, then either sends the file to WeChat or saves it with a result toast. An account
 * whose company id is empty or "0" sees only the empty view, and the fragment backs out after two
 * seconds. onDestroyView drops that pending back press.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ShareInfoAdapter;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.MediaListBean;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;
import com.soltezo.fix.server.bean.entity.ShareStatBean;
import com.soltezo.fix.server.ui.view.MyGridView;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareEditTextDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareSelectImageDialog;
import com.soltezo.fix.server.ui.view.dialog.ShareSettingDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class ShareFragment_v2130 extends BaseNormalFragment {

    private static final String KEY = "ShareFragment";

    @BindView(R.id.f_share_data_view)
    LinearLayout dataViwe;
    @BindView(R.id.f_share_edit)
    LinearLayout editLy;
    @BindView(R.id.f_share_null_view)
    LinearLayout nullViwe;

    @BindView(R.id.f_share_title_left)
    TextView title_left;
    @BindView(R.id.f_share_add_img)
    ImageView img;
    @BindView(R.id.f_share_company_name)
    TextView companyName;
    @BindView(R.id.f_share_title)
    TextView title;
    @BindView(R.id.f_share_text)
    TextView text;
    @BindView(R.id.f_share_info)
    MyGridView info;


    @BindView(R.id.f_share_btn)
    Button btn;
    @BindView(R.id.f_share_screen_shot)
    LinearLayout screenShot;


    /**
     * Read from the arguments in init and handed only to ShareSettingDialog.
     */
    private String ad_params = null;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private ShareDialog shareDialog;
    private ShareEditTextDialog shareEditTextDialog;
    private ShareSelectImageDialog shareSelectImageDialog;
    private ShareSettingDialog shareSettingDialog;

    private Handler handler = new Handler();
    /**
     * Holds the first bean delivered through onFinish; later onFinish calls are ignored once it is
     * set.
     */
    private ShareStatBean finishShareStatBean = null;


    public static ShareFragment_v2130 newInstance(String ad_params) {
        ShareFragment_v2130 shareFragment = new ShareFragment_v2130();
        Bundle args = new Bundle();
        args.putString(KEY, ad_params);
        shareFragment.setArguments(args);
        return shareFragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.f_share_v2130;
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }

    @Override
    protected void init() {
        mToolbar.setTitle("分享");
        ad_params = getArguments().getString(KEY);

        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayLogoImageOptions();

        // Dismissing the share dialog shows editLy again, undoing the hide done when the share
        // button is pressed.
        shareDialog = new ShareDialog(_mActivity, CacheUtils.getString(_mActivity, "SHARE_URL_V2", ""), true);
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                editLy.setVisibility(View.VISIBLE);
            }
        });
        shareSettingDialog = new ShareSettingDialog(_mActivity,ad_params);
        shareSettingDialog.init();
        shareSelectImageDialog = new ShareSelectImageDialog(_mActivity);
        // The dialog is seeded with the greeting text as it stands at init; its callback writes
        // the edited text back into the card and closes the dialog.
        shareEditTextDialog = new ShareEditTextDialog(_mActivity, text.getText().toString().trim());
        shareEditTextDialog.setOnClick(new ShareEditTextDialog.OnClick() {
            @Override
            public void onClick(View view, String text) {
                ShareFragment_v2130.this.text.setText(text);
                if (shareEditTextDialog.isShowing()) {
                    shareEditTextDialog.dismiss();
                }
            }
        });

        // An empty id and the literal "0" are both treated as no company, so the card and share
        // button are hidden.
        if (TextUtils.isEmpty(UserUtils.getCompanyId(_mActivity)) || "0".equals(UserUtils.getCompanyId(_mActivity))) {
            nullViwe.setVisibility(View.VISIBLE);
            dataViwe.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            // The delayed back press runs through this handler so onDestroyView can cancel it if
            // the view goes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _mActivity.onBackPressed();
                }
            }, 2000);
        } else {
            nullViwe.setVisibility(View.GONE);
            dataViwe.setVisibility(View.VISIBLE);
            btn.setVisibility(View.VISIBLE);
        }

        imageLoader.displayImage(UserUtils.getLogo(_mActivity), img, options);
        companyName.setText(UserUtils.getCompanyName(_mActivity));

        shareDialog.setOnChoiceClick(new ShareDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, int choice) {
                // The drawable background is set only for the capture and replaced by transparent
                // afterwards, so the image gets a background while the screen keeps none.
                screenShot.setBackground(_mActivity.getResources().getDrawable(R.drawable.share_fragment_bg));
                Bitmap bitmap = scrollViewScreenShot(screenShot);
                File file=null;
                // Choice 1 shares to a WeChat chat, 2 to WeChat moments, and 3 saves the file and
                // reports the path or error through the listener; other values only restore the
                // background and close the dialog.
                switch (choice) {
                    case 1:
                        file = CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, _mActivity, file, null);
                        break;
                    case 2:
                        file = CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN_CIRCLE, _mActivity, file, null);
                        break;
                    case 3:
                        CommonUtil.setSaveListener(new CommonUtil.SaveListener() {
                            @Override
                            public void success(String path) {
                                showToast("保存成功,位置:" + path);
                            }

                            @Override
                            public void error(String error) {
                                showErrorTip(error);
                            }
                        });
                        CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        break;
                }
                screenShot.setBackgroundColor(_mActivity.getResources().getColor(R.color.transparent));
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });

        shareSettingDialog.setSelect(new ShareSettingDialog.onSelect() {
            @Override
            public void onSelect(ShareStatBean shareStatBean) {
                setData(shareStatBean);
            }

            // Only the first onFinish fills the card, while onSelect refreshes it on every choice.
            @Override
            public void onFinish(ShareStatBean shareStatBean) {
                if (finishShareStatBean==null){
                    finishShareStatBean=shareStatBean;
                    setData(finishShareStatBean);
                }
            }

            @Override
            public void showToast(String text) {
                ShareFragment_v2130.this.showToast(text);
            }

        });

        shareSelectImageDialog.setOnImageSelect(new ShareSelectImageDialog.OnImageSelect() {
            @Override
            public void onImageSelect(MediaBean mediaBean) {
                // A take entry opens the camera or album picker; otherwise a bitmap wins over a
                // drawable id, and -1 marks no drawable so the URL is loaded.
                if (mediaBean.isShowTake()) {
                    pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, null, 1);
                } else {
                    if (mediaBean.getmIconPath() != null) {
                        img.setImageBitmap(mediaBean.getmIconPath());
                    } else if (mediaBean.getDrawableID() != -1) {
                        img.setImageDrawable(_mActivity.getResources().getDrawable(mediaBean.getDrawableID()));
                    } else {
                        imageLoader.displayImage(mediaBean.getUrl(), img, options);
                    }
                }
            }
        });
    }

    private void setData(ShareStatBean shareStatBean){
        title.setText(shareStatBean.getTitle());
        title_left.setText(shareStatBean.getRole_name());


        // Only items flagged as selected go into the grid, so a bean with none selected shows an
        // empty grid.
        List<ShareInfoBean> list=shareStatBean.getSelectList();
        List<ShareInfoBean> selectList=new ArrayList<>();
        for (ShareInfoBean bean:list){
            if (bean.isSelect()){
                selectList.add(bean);
            }
        }
        info.setAdapter(new ShareInfoAdapter(_mActivity,selectList));
    }

    /**
     * The bitmap height is the sum of the children's heights and the width is the layout's, so
     * children of 300 and 500 give an 800-pixel-high image. RGB_565 stores no alpha. The layout
     * must already be measured, since Bitmap.createBitmap rejects a zero width or height.
     */
    public Bitmap scrollViewScreenShot(LinearLayout linearLayout) {
        int h = 0;
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            h += linearLayout.getChildAt(i).getHeight();
        }

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        return bitmap;
    }

    @Override
    protected void photoUploadFinish(MediaListBean mediaListBean) {
        super.photoUploadFinish(mediaListBean);
        // Each returned image is set in turn, so when several arrive only the last one stays
        // visible.
        for (MediaBean bean : mediaListBean.getList()) {
            img.setImageURI(Uri.fromFile(bean.getFileImage()));
        }
    }

    @OnClick({R.id.f_share_add_img_btn, R.id.f_share_edit_info, R.id.f_share_edit_btn, R.id.f_share_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_share_add_img_btn:  //上传图片
                if (!shareSelectImageDialog.isShowing()) {
                    shareSelectImageDialog.show();
                }
                break;
            case R.id.f_share_edit_info:  //分享设置
                if (!shareSettingDialog.isShowing()){
                    shareSettingDialog.show();
                }
                break;
            case R.id.f_share_edit_btn:  //修改问候语
                if (!shareEditTextDialog.isShowing()) {
                    shareEditTextDialog.show();
                }
                break;
            case R.id.f_share_btn:    //分享
                // editLy is hidden before the storage permission check. The share dialog's dismiss
                // listener restores it, and the dialog opens only when the permission is granted.
                editLy.setVisibility(View.GONE);
                permissionXUtils.checkPermissionX(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            if (!shareDialog.isShowing()) {
                                shareDialog.show();
                            }
                        } else {
                            permissionXUtils.showError(_mActivity, allGranted, grantedList, deniedList);
                        }

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending back press posted in init so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void initPresenter() {

    }
}
