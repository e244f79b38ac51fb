/*
 * Shows a bottom-anchored sheet that displays an image loaded from a URL, with a single button.
 * When the button is pressed, the image is saved under the given file name, the URL is shared to
 * WeChat through ShareUtils and the sheet closes. The window is sized and the views are wired in
 * onCreate, after construction has stored the URL and file name.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.utils.ImageUtil;
import com.soltezo.fix.server.utils.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PDFShareFialog extends BaseDialog {


  private float STEP_W = 1;

  private OnChoiceClick onChoiceClick;

  private Activity context;

  private String url = "";
  private ImageLoader imageLoader;
  private DisplayImageOptions options;
  private Button button;
  private ImageView imageView;
  private String fileName;

  public PDFShareFialog(Context context) {
    super(context);

    // The context must be an Activity, or the cast throws ClassCastException.
    this.context = (Activity) context;

  }

  public PDFShareFialog(Context context, String url, String fileName) {
    super(context);

    this.context = (Activity) context;
    this.url = url;
    this.fileName = fileName;


  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.d_pdf_share);

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    int w = wm.getDefaultDisplay().getWidth();

    WindowManager.LayoutParams p = getWindow().getAttributes();
    // STEP_W scales the display width, so a 1080px display gives a 1080px sheet.
    p.width = (int) (w * STEP_W);

    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    getWindow().setAttributes(p);

    getWindow().setWindowAnimations(R.style.dialog_animation);

    getWindow().setGravity(Gravity.BOTTOM);

    imageLoader = ImageLoader.getInstance();

    options = ImageUtil.getDisplayFautltribeImage50Options();

    button = (Button) findViewById(R.id.d_pdf_btn);

    imageView = (ImageView) findViewById(R.id.d_pdf_share_img);

    // Universal Image Loader fetches the URL asynchronously and fills the view using the options
    // from ImageUtil.
    imageLoader.displayImage(url, imageView, options);

    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // A failed save is only printed, so sharing and dismissing still happen.
        try {

          ImageUtil.saveUrlImage(context, url,fileName);

        } catch (Exception e) {
          e.printStackTrace();
        }

        ShareUtils.shareTextToWechat(SHARE_MEDIA.WEIXIN, context, url, null);

        dismiss();

      }
    });


  }

  public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
    this.onChoiceClick = onChoiceClick;
  }

  public interface OnChoiceClick {
    public void onChoiceClick(View view, int id);
  }
}
