/*
 * A bottom input bar inflated from a layout, holding an image, a clearable text field and a send
 * label. The three are public so the owning screen can attach its own listeners and read the text.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class BBSBottomView extends LinearLayout {

    private Context context;
    private View baseView;

    public ImageView sendImage;
    public ClearEditText clearEditText;
    public TextView send;


    public BBSBottomView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_bbs_bottom, this, true);

        sendImage = baseView.findViewById(R.id.v_bbs_bottom_img);
        clearEditText = baseView.findViewById(R.id.v_bbs_bottom_et);
        send = baseView.findViewById(R.id.v_bbs_bottom_send);

        // Returning false leaves the keyboard action unconsumed, so the field's default handling
        // of that action still runs.
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }
}
