/*
 * Shows a read-only preview of the share card described by a ShareStatBean and lets the user share
 * or save it as an image. newInstance stores the bean in the fragment arguments, and init reads it
 * back, builds the share dialog and the bottom button, then fills the views through setData, so
 * the bean must be present before init runs. Tapping the bottom button opens the dialog. Choosing
 * an option renders the whole scroll view into a bitmap with scrollViewScreenShot, then either
 * saves it to a file and hands it to WeChat sharing or only saves it.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.bean.entity.ShareInfoBean;
import com.soltezo.fix.server.bean.entity.ShareStatBean;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ShareInfoView;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.utils.CacheUtils;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.PictureSelectorUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

public class SharePreviewFragment extends BaseNormalFragment {
    /**
     * Argument key used by both newInstance when storing the bean and init when reading it back.
     */
    private static final String KEY = "SharePreviewFragment_ShareStatBean";
    @BindView(R.id.f_share_title)
    TextView title;
    @BindView(R.id.f_share_title_number)
    LinearLayout numberLy;
    @BindView(R.id.f_share_title_number_text)
    TextView numberText;
    @BindView(R.id.f_share_info)
    LinearLayout info;
    @BindView(R.id.f_share_pre_img_ly)
    LinearLayout imageLy;
    @BindView(R.id.f_share_pre_img)
    ImageView img;
    @BindView(R.id.f_share_company_name)
    TextView company_name;
    @BindView(R.id.f_share_pre_btn)
    BottomButton btn;
    @BindView(R.id.f_share_sv)
    ScrollView scrollView;
    @BindView(R.id.f_share_evaluate_keyword_ly)
    LinearLayout evaluateLy;
    @BindView(R.id.f_share_evaluate_keyword_text)
    TextView evaluateText;
    private ShareStatBean shareStatBean;
    /**
     * Created once in init and reused; onClick and the choice callback both check isShowing on it.
     */
    private ShareDialog shareDialog;

    public static SharePreviewFragment newInstance(ShareStatBean shareStatBean) {
        Bundle args = new Bundle();
        SharePreviewFragment fragment = new SharePreviewFragment();
        args.putSerializable(KEY, shareStatBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_share_preview;
    }

    @Override
    protected void init() {
        mToolbar.setTitle("预览");
        shareStatBean = (ShareStatBean) getArguments().getSerializable(KEY);
        // The dialog gets the URL cached under SHARE_URL_V2, or an empty string when nothing is
        // cached.
        shareDialog = new ShareDialog(_mActivity, CacheUtils.getString(_mActivity, "SHARE_URL_V2", ""), true);
        shareDialog.setOnChoiceClick(new ShareDialog.OnChoiceClick() {
            @Override
            public void onChoiceClick(View view, int pos) {
                // Each choice takes a fresh screenshot, so the image reflects what the scroll view
                // shows at the moment of the choice.
                Bitmap bitmap = scrollViewScreenShot(scrollView);
                File file;
                switch (pos) {
                    case 1:
                        // Options 1 and 2 both save the bitmap to a file and send it to WeChat, to
                        // a chat via SHARE_MEDIA.WEIXIN or to Moments via WEIXIN_CIRCLE.
                        file = CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, _mActivity, file, null);
                        shareDialog.dismiss();
                        break;
                    case 2:
                        file = CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN_CIRCLE, _mActivity, file, null);
                        shareDialog.dismiss();
                        break;
                    case 3:
                        // The save listener is registered before saving so that the success or
                        // error result of saveBitmap2file reaches this fragment's toast or error
                        // tip.
                        CommonUtil.setSaveListener(new CommonUtil.SaveListener() {
                            @Override
                            public void success(String url) {
                                showToast("保存成功,位置:" + url);
                            }

                            @Override
                            public void error(String error) {
                                showErrorTip(error);
                            }
                        });
                        CommonUtil.saveBitmap2file(bitmap, _mActivity);
                        shareDialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Also covers positions with no case, so the dialog closes after any choice.
                if (shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }
            }
        });
        // Tapping the preview image opens the picture selector in its image, take-or-select mode.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureSelectorShow(PictureSelectorUtil.Type.IMAGE, PictureSelectorUtil.SelectorType.TAKE_SELECT, null, 1);
            }
        });
        btn.setName("分享");
        btn.setImageShow(false);
        btn.setMargin(0);
        btn.setHeight(44);
        btn.setBgColor(R.color.blue);
        // Runs last so that every bound view and the bean are ready before the views are filled.
        setData(shareStatBean);
    }

    @OnClick(R.id.f_share_pre_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_share_pre_btn:
                // Guarding on isShowing avoids a second show call on a dialog that is already
                // visible.
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * Renders the full content of the scroll view, not just its visible window, by making the
     * bitmap as tall as the summed heights of its children. For a 1080-pixel-wide view with one
     * 2400-pixel child the result is 1080 by 2400; RGB_565 uses 2 bytes per pixel, so that bitmap
     * takes about 5.2 MB and has no transparency. It must run after layout, because a zero width
     * or zero total height makes Bitmap.createBitmap throw.
     */
    public Bitmap scrollViewScreenShot(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Only beans marked selected are shown. Ids 202 and 305 fill the number row beside the title,
     * and ids 112, 212 and 315 fill the evaluation keyword row, each making its row visible; if
     * several such beans are selected, the last one's data wins. Every other selected bean appends
     * a ShareInfoView, so calling this twice would duplicate those rows.
     */
    private void setData(ShareStatBean shareStatBean) {
        title.setText(shareStatBean.getTitle());
        List<ShareInfoBean> infoBeans = shareStatBean.getSelectList();
        for (int i = 0; i < infoBeans.size(); i++) {
            ShareInfoBean bean = infoBeans.get(i);
            if (bean.isSelect()) {
                if (bean.getId() == 202 || bean.getId() == 305) {
                    numberLy.setVisibility(View.VISIBLE);
                    numberText.setText(bean.getData());
                } else if (bean.getId() == 112 || bean.getId() == 212 || bean.getId() == 315) {
                    evaluateLy.setVisibility(View.VISIBLE);
                    evaluateText.setText(bean.getData());
                } else {
                    ShareInfoView infoView = new ShareInfoView(_mActivity);
                    infoView.setName(bean.getName());
                    infoView.setNumber(bean.getData());
                    info.addView(infoView);
                }
            }
        }
        company_name.setText(UserUtils.getCompanyName(_mActivity));
        // The picture section is hidden when the bean has no file, and otherwise shows that file
        // by URI.
        if (shareStatBean.getFile() == null) {
            imageLy.setVisibility(View.GONE);
        } else {
            imageLy.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.fromFile(shareStatBean.getFile()));
        }
    }

    @Override
    protected void OverallMessage(OverallMessageBean overallMessageBean) {

    }
}
