/*
 * Shows a share sheet at the bottom of the screen, built from one ShareBean. It has an optional QR
 * block with up to four text lines and a generated QR image, an optional grid of menu entries, and
 * a cancel button. onCreate sizes the window, initView binds the views and the cancel handler,
 * then initData fills them from the bean and hides any part whose data is missing. Taps on cancel,
 * the QR image and menu entries go to one OnClick listener along with the dialog and the bean, so
 * the caller performs the actual share. The QR image is made lazily on first draw, with the user's
 * logo embedded once it loads.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.ShareMenuAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.bean.ShareBean;
import com.soltezo.fix.server.bean.entity.ShareMenuBean;
import com.soltezo.fix.server.bean.entity.ShareQRBean;
import com.soltezo.fix.server.utils.CreateQRImage;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.List;

public class ShareDialog2 extends BaseDialog {

    /**
     * These views are public so callers and listeners can read them, for example passing qrLayout
     * to scrollViewScreenShot. They stay null until onCreate has run initView.
     */
    public ConstraintLayout qrLayout;
    public TextView topTitle;
    public TextView topTip;
    public TextView line;
    public ImageView qrImg;
    public TextView bottomTitle;
    public TextView bottomTip;

    public LinearLayout menuLayout;
    public RecyclerView recyclerView;

    public TextView cancel;

    private Context context;

    private OnClick onClick;

    private float STEP_W = 0.95f;

    private ShareBean shareBean;
    private ShareMenuAdapter shareMenuAdapter;
    /**
     * Guards the pre-draw listener in createQRCode so the logo load and QR generation start only
     * on the first frame.
     */
    private boolean isCreate = false;

    /**
     * shareBean must be non-null, because initData reads it without a check.
     */
    public ShareDialog2(Context context, ShareBean shareBean) {
        super(context);
        this.context = context;
        this.shareBean = shareBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.d_share2);

        int Width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Same 95% rule as the other sheets: a 1080 px display gives a 1026 px wide window.
        params.width = (int) (Width * STEP_W);

        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.dialog_animation);
        this.getWindow().setGravity(Gravity.BOTTOM);

        initView();
        initData();
    }

    private void initView() {

        qrLayout = findViewById(R.id.qr_ly);
        topTitle = findViewById(R.id.qr_top_title);
        topTip = findViewById(R.id.qr_top_tip);
        line = findViewById(R.id.qr_line);
        qrImg = findViewById(R.id.qr_code);
        bottomTitle = findViewById(R.id.qr_bootom_title);
        bottomTip = findViewById(R.id.qr_bootom_tip);

        menuLayout = findViewById(R.id.menu_layout);

        recyclerView = findViewById(R.id.menu_recycler);

        cancel = findViewById(R.id.cancel);
        // Dismisses before notifying, so onShareCancelClick receives a dialog that is already
        // closed. With no listener the tap only closes it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClick != null) {
                    onClick.onShareCancelClick(ShareDialog2.this, v, shareBean);
                }
            }
        });
    }

    /**
     * Each section appears only if it has data. The QR block needs a non-null QR bean, the QR
     * image a non-empty code string, and the menu a non-empty list.
     */
    private void initData() {
        ShareQRBean shareQRBean = shareBean.getQrBean();
        if (shareQRBean != null) {
            qrLayout.setVisibility(View.VISIBLE);
            checkVisibility(topTitle, shareQRBean.getTopTitle());
            checkVisibility(topTip, shareQRBean.getTopTip());
            checkVisibility(bottomTitle, shareQRBean.getBottomTitle());
            checkVisibility(bottomTip, shareQRBean.getBottomTip());
            if (!TextUtils.isEmpty(shareQRBean.getQrCode())) {
                qrImg.setVisibility(View.VISIBLE);
                createQRCode(shareQRBean.getQrCode());
                qrImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onQRClick(ShareDialog2.this, v, shareQRBean, shareBean);
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // onQRClick when the finger lifts.
                qrImg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onClick != null) {
                            onClick.onQRLongClick(ShareDialog2.this, v, shareQRBean, shareBean);
                        }
                        return false;
                    }
                });
            } else {
                qrImg.setVisibility(View.GONE);
            }

        } else {
            qrLayout.setVisibility(View.GONE);
        }

        List<ShareMenuBean> list = shareBean.getMenuList();
        if (list != null && list.size() > 0) {
            menuLayout.setVisibility(View.VISIBLE);
            GridLayoutManager manager;
            // Columns equal the entry count up to four, so a short menu fills one row evenly. 3
            // entries give 3 columns; 6 entries give 4 columns over 2 rows.
            if (list.size() <= 4) {
                manager = new GridLayoutManager(context, list.size());
            } else {
                manager = new GridLayoutManager(context, 4);
            }
            recyclerView.setLayoutManager(manager);

            shareMenuAdapter = new ShareMenuAdapter(context, list);
            recyclerView.setAdapter(shareMenuAdapter);
            shareMenuAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o, List mDate) {
                    if (onClick != null) {
                        // The adapter hands over its item as Object; it is cast back to
                        // ShareMenuBean, the element type of the list given to ShareMenuAdapter.
                        ShareMenuBean shareMenuBean = (ShareMenuBean) o;
                        onClick.onShareMenuClick(ShareDialog2.this, view, shareMenuBean, shareBean);
                    }
                }
            });

        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so any missing line is set to GONE and the
     * layout closes up around it.
     */
    private void checkVisibility(TextView view, String str) {
        if (!TextUtils.isEmpty(str)) {
            view.setText(str);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Runs in a pre-draw callback so qrImg has been laid out first. On the first pass Glide loads
     * the user logo as a bitmap. When it arrives, the QR for url is made with the logo embedded;
     * if the load fails, a plain QR is made. Because the load is asynchronous, the code appears a
     * few frames after the dialog first draws.
     */
    private void createQRCode(String url) {
        //创建二维码
        CreateQRImage createQRImage = new CreateQRImage();

        qrImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isCreate) {
                    Glide.with(context).asBitmap().load(UserUtils.getLogo(context)).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                createQRImage.createQRImageAddBitmap(context, url, qrImg, resource);
                            } else {
                                createQRImage.createQRImage(context, url, qrImg, null);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            createQRImage.createQRImage(context, url, qrImg, null);

                        }
                    });
                }
                // Set outside the branch, so every later pre-draw pass skips the load.
                isCreate = true;
                return true;
            }
        });

    }


    /**
     * Uses the same height rule as ShareDialog: the sum of the children's heights, so children of
     * 40, 300 and 40 px give 380 px. Padding and gaps between children are left out of the height.
     */
    public Bitmap scrollViewScreenShot(ConstraintLayout scrollView) {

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
     * Uses the layout's own width and height, so padding and the space between children are
     * included, unlike scrollViewScreenShot.
     */
    public Bitmap scrollAllViewScreenShot(ConstraintLayout scrollView) {
        int h = 0;
        Bitmap bitmap = null;

        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {

        void onShareCancelClick(ShareDialog2 dialog2, View v, ShareBean shareBean);

        void onQRClick(ShareDialog2 dialog, View v, ShareQRBean shareQRBean, ShareBean shareBean);

        void onQRLongClick(ShareDialog2 dialog, View v, ShareQRBean shareQRBean, ShareBean shareBean);

        void onShareMenuClick(ShareDialog2 dialog, View v, ShareMenuBean shareMenuBean, ShareBean shareBean);

    }

}
