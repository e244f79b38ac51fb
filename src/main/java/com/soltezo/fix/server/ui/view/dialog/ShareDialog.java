/*
 * Shows a share sheet at the bottom of the screen, 95% of the screen width, with WeChat, moments,
 * a third option and cancel. The constructor used sets the mode. With a CompanyBean, the sheet
 * shows the company name and a QR code for its scan URL, and WeChat shares a bitmap snapshot of
 * that block as an image. Otherwise WeChat and moments go through choice. There they either share
 * url with fixed text and the app logo or pass the tap to an OnChoiceClick listener. Each option
 * routed through choice ends with the dialog dismissed.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.utils.CommonUtil;
import com.soltezo.fix.server.utils.CreateQRImage;
import com.soltezo.fix.server.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class ShareDialog extends BaseDialog {

    private ImageView imageView;
    private LinearLayout linearLayout;
    private TextView loc;
    private TextView weixin;
    private TextView firends;
    private TextView cancel;
    /**
     * Every constructor casts the given Context to Activity, so passing a non-Activity context
     * throws ClassCastException.
     */
    private Activity context;

    private TextView textView;

    private OnChoiceClick onChoiceClick;

    private String top = "";
    private String bottom = "";

    /**
     * This is the fraction of the display width the window takes. On a display 1080 px wide the
     * window is (int)(1080 * 0.95) = 1026 px.
     */
    private float STEP_W = 0.95f;

    private String url="";

    private CompanyBean companyBean=null;

    private File imageFile=null;

    /**
     * Only the four-argument constructor sets this; onCreate reads it to decide whether loc is
     * shown.
     */
    private boolean showLoc=false;

    public ShareDialog(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    public ShareDialog(Context context, CompanyBean companyBean) {
        super(context);
        this.context = (Activity) context;
        this.companyBean=companyBean;
    }

    public ShareDialog(Context context, String url) {
        super(context);
        this.context = (Activity) context;
        this.url = url;
    }

    public ShareDialog(Context context, String url, boolean showLoc) {
        super(context);
        this.context = (Activity) context;
        this.url = url;
        this.showLoc=showLoc;
    }

    /**
     * firends is assigned only in onCreate, so call this after the dialog has been created, or it
     * throws NullPointerException.
     */
    public void setFriendVisibility(int visibility) {
        firends.setVisibility(visibility);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.d_share);

        int Width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (Width * STEP_W);

        // A transparent window background leaves the layout's own background as the only visible
        // backdrop.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.dialog_animation);
        this.getWindow().setGravity(Gravity.BOTTOM);

        loc = (TextView) findViewById(R.id.d_share_loc);
        linearLayout=(LinearLayout)findViewById(R.id.qr_ly);
        imageView=(ImageView) findViewById(R.id.qr_code);
        textView=(TextView)findViewById(R.id.qr_name);
        weixin = (TextView) findViewById(R.id.d_share_weixin);
        firends = (TextView) findViewById(R.id.d_share_friend);
        cancel = (TextView) findViewById(R.id.d_share_cancel);

        if (companyBean!=null){
            linearLayout.setVisibility(View.VISIBLE);
            textView.setText(companyBean.getName());
            //创建二维码
            CreateQRImage createQRImage=new CreateQRImage();
            // The QR code is built in a pre-draw callback, so imageView has already been laid out
            // when createQRImage runs. isCreate limits generation to the first pass, and returning
            // true lets every frame draw.
            imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (!isCreate){
                        createQRImage.createQRImage(context, companyBean.getScan_url(), imageView,null);
                    }
                    isCreate=true;
                    return true;
                }
            });
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        if (showLoc){
            loc.setVisibility(View.VISIBLE);
        }else {
            loc.setVisibility(View.GONE);
        }


        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (companyBean!=null){
                    // Snapshots linearLayout (name plus QR), writes it to a file and shares that
                    // file as an image. This path bypasses choice, so the dialog is not dismissed
                    // here.
                    File imgFile=CommonUtil.saveBitmap2file(scrollViewScreenShot(linearLayout), context);
                    ShareUtils.shareImageToWechat(SHARE_MEDIA.WEIXIN, context, imgFile, null);
                }else {
                    choice(view, 1);
                }
            }
        });


        firends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice(view, 2);
            }
        });

        loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice(view, 3);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice(view, 0);
            }
        });

    }

    /**
     * Draws the layout into a new RGB_565 bitmap as wide as the layout and as tall as the sum of
     * its children's heights; children of 120 and 600 px give 720 px. Margins and padding are not
     * added. It must run after layout, because a zero width or height makes Bitmap.createBitmap
     * throw IllegalArgumentException.
     */
    public Bitmap scrollViewScreenShot(LinearLayout scrollView){

        int h = 0;
        Bitmap bitmap = null;

        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * This flag is set after the first pre-draw pass, so the QR code is built once even though the
     * listener stays registered.
     */
    private boolean isCreate=false;


    /**
     * Codes are 0 cancel, 1 WeChat, 2 moments and 3 loc. With no listener, 1 and 2 share url with
     * a fixed title, description and logo, and 3 only dismisses. With a listener, the view and
     * code are passed on instead and nothing is shared here.
     */
    private void choice(View view, int choice) {
        switch (choice) {
            case 0:
                break;
            case 1:
                if (onChoiceClick == null) {
                    ShareUtils.shareUrlToWechat(SHARE_MEDIA.WEIXIN, context, url,
                            "报修管家",
                            "报修管家是一款关注于企业报修流程管理的应用。",
                            R.drawable.icon_shar_logo, null);
                    dismiss();
                } else {
                    onChoiceClick.onChoiceClick(view, choice);
                }
                break;
            case 2:
                if (onChoiceClick == null) {
                    ShareUtils.shareUrlToWechat(SHARE_MEDIA.WEIXIN_CIRCLE, context, url,
                            "报修管家",
                            "报修管家是一款关注于企业报修流程管理的应用。",
                            R.drawable.icon_shar_logo, null);
                    dismiss();

                } else {
                    onChoiceClick.onChoiceClick(view, choice);
                }
                break;
            case 3:
                if (onChoiceClick == null) {
                    dismiss();

                } else {
                    onChoiceClick.onChoiceClick(view, choice);
                }
                break;
        }
        // Closes the dialog after every code, including 0 and listener-handled taps. The isShowing
        // check skips a second dismiss when a branch already closed it.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }

    public interface OnChoiceClick {
        void onChoiceClick(View view, int choice);
    }

}
