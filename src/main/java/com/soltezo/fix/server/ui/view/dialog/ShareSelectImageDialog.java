/*
 * Shows a full-width, 160 dp high white panel at the bottom of the screen that offers three
 * pictures through a MediaView. They are an entry flagged to show the take option, the app
 * launcher icon and the user's logo URL. Tapping any picture closes the dialog and hands its
 * MediaBean to an OnImageSelect listener. Video and audio taps do nothing. The class extends
 * Dialog directly rather than BaseDialog.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.SelectImageDialogImageListAdapter;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.media.MediaView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectImageDialog extends Dialog {

    private Context context;

    private OnImageSelect onImageSelect;

    private MediaView mediaView;

    private float STEP_W = 1.0f;
    private float STEP_H = 0.3F;


    public ShareSelectImageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.d_share_select_iamge);

        WindowManager wm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        int Width = wm.getDefaultDisplay().getWidth();
        int Height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (Width * STEP_W);
        // The height is a fixed 160 dp converted to pixels, not a fraction of the screen height.
        params.height = DpOrPxUtils.dp2px(context,160);

        this.getWindow().setBackgroundDrawableResource(android.R.color.white);
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.dialog_animation);
        this.getWindow().setGravity(Gravity.BOTTOM);

        initView();
    }

    private void initView() {
        mediaView = (MediaView) findViewById(R.id.d_select_image_media_view);
        List<MediaBean> list = new ArrayList<>();

        MediaBean mediaBean = new MediaBean();
        // This entry has no image set, only the take flag.
        mediaBean.setShowTake(true);


        MediaBean mediaBean1 = new MediaBean();
        mediaBean1.setUrl(UserUtils.getLogo(context));


        MediaBean mediaBean2 = new MediaBean();

        mediaBean2.setDrawableID(R.mipmap.ic_launcher);

        // The add order sets positions: 0 is the take entry, 1 the launcher icon and 2 the logo.
        // The callback receives the bean rather than the index, so listeners that read the bean do
        // not depend on this order.
        list.add(mediaBean);
        list.add(mediaBean2);
        list.add(mediaBean1);

        mediaView.getImageListView().setType(Constants.OrderFragmentType.OTHER);
        mediaView.setLine(8, 8);
        // The adapter is built with null data; the picture list reaches the view through
        // setPicData.
        SelectImageDialogImageListAdapter adapter = new SelectImageDialogImageListAdapter(context, null);
        mediaView.setPicData(list,adapter);
        mediaView.setOnClickEven(new MediaView.onClickEven() {
            @Override
            public void onImgClick(View view, int position, int item, MediaBean mediaBean, List data, boolean doubleClick) {
                // Dismisses before notifying, so the listener runs with this dialog already
                // closed. Without a listener the tap only closes it.
                dismiss();
                if (onImageSelect != null) {
                    onImageSelect.onImageSelect(mediaBean);
                }
            }

            @Override
            public void onVideoClick(View v, int position, int line, MediaBean mediaBean, List data, boolean doubleClick) {

            }

            @Override
            public void onAudioClick() {

            }
        });

    }

    public void setOnImageSelect(OnImageSelect onImageSelect) {
        this.onImageSelect = onImageSelect;
    }


    public interface OnImageSelect {
        void onImageSelect(MediaBean mediaBean);
    }

}
