/*
 * Shows a QR code for a string passed in under "key", with the company name above it, and lets the
 * user share a snapshot of that layout to WeChat chats or Moments. newInstance stores the key and
 * init reads it back. init fills in the name, then draws the code on the image's first pre-draw
 * pass, after layout. The toolbar share action builds the share dialog once, capturing the layout
 * into a bitmap file at that moment. Later taps reuse that same dialog and file.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseNormalFragment;
import com.soltezo.fix.server.bean.OverallMessageBean;
import com.soltezo.fix.server.ui.view.TitleToolbar;
import com.soltezo.fix.server.ui.view.dialog.ShareDialog;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.CreateQRImage;
import com.soltezo.fix.server.utils.ShareUtils;
import com.soltezo.fix.server.utils.UserUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 显示二维码的fragment 复用
 */
public class QrCodeFragment extends BaseNormalFragment {

    /**
     * Created in init and used only by the pre-draw listener registered there.
     */
    private CreateQRImage createQRImage = null;

    @BindView(R.id.f_qr_code_company_name)
    TextView textView;
    @BindView(R.id.f_qr_code_img_code)
    ImageView imageView;
    @BindView(R.id.qr_layout)
    LinearLayout linearLayout;

    /**
     * Makes the pre-draw listener draw the code once. The listener stays registered and runs
     * before every later frame, but after the first pass it only re-sets this flag.
     */
    private boolean isCreate = false;

    /**
     * Stays null until the first tap on the share action, then is reused for every later tap.
     */
    private ShareDialog shareDialog;

    public static QrCodeFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.f_qr_code_right_top;
    }

    @Override
    protected void init() {
        // Arguments are set only by newInstance, so building this fragment any other way leaves
        // getArguments null and this line throws.
        final String key = getArguments().getString("key");
        textView.setText(UserUtils.getCompanyName(_mActivity));
        createQRImage = new CreateQRImage();
        // The pre-draw callback runs after layout, so by then the image view has been measured and
        // placed.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isCreate) {
                    createQRImage.createQRImage(_mActivity, key, imageView, null);
                }
                isCreate = true;
                // Returning true lets the pending frame go on and draw.
                return true;
            }
        });


        mToolbar.setTitle("报修二维码");
        mToolbar.addAction(new TitleToolbar.ImageAction(R.drawable.icon_qr_share) {
            @Override
            public void performAction(View view) {
                if (shareDialog == null) {
                    // The snapshot file is made only while the dialog is being built, so later
                    // changes to the layout do not reach what is shared.
                    File file = CommonUtil.saveBitmap2file(scrollViewScreenShot(linearLayout), _mActivity);
                    String url = UserUtils.getCompanyShareUrl(_mActivity);
                    // Falls back to the company QR code value when no share URL is stored.
                    if (url == null || "".equals(url) || TextUtils.isEmpty(url)) {
                        url = UserUtils.getCompanyQrcode(_mActivity);
                    }
                    shareDialog = new ShareDialog(_mActivity, url);

                    shareDialog.setOnChoiceClick(new ShareDialog.OnChoiceClick() {
                        @Override
                        public void onChoiceClick(View v, int choice) {
                            // Choice 1 shares the file to a WeChat chat and choice 2 to WeChat
                            // Moments. Any other value does nothing here.
                            switch (choice) {
                                case 1:
                                    //微信
                                    ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, _mActivity, file, null);
                                    break;
                                case 2:
                                    //朋友圈
                                    ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN_CIRCLE, _mActivity, file, null);
                                    break;
                            }
                        }
                    });
                }
                // Keeps a second tap from calling show on a dialog that is already on screen.
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
            }
        });
    }

    /**
     * Sizes the bitmap to the layout's width and the sum of its children's heights. For example,
     * children of 200 and 600 px give an 800 px tall bitmap. Padding and margins are not counted.
     * RGB_565 stores no alpha, at two bytes per pixel. The layout must already be laid out,
     * because a zero width or zero total height makes createBitmap throw.
     */
    public Bitmap scrollViewScreenShot(LinearLayout scrollView) {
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
     * Both hooks required by the base class are left empty, so this fragment ignores overall
     * messages and has no presenter.
     */
    @Override
    protected void OverallMessage(OverallMessageBean message) {

    }

    @Override
    public void initPresenter() {

    }
}
