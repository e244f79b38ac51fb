/*
 * Displays a tappable name and, on tap, passes the stored phone number to a Call callback; the
 * number and the name are held separately, so setPhoneNumber only changes what the next tap sends.
 */
package com.soltezo.fix.server.ui.view.company_user_info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class InfoCallPhoneView extends LinearLayout {

    private Context context;
    private View baseView;
    private TextView callTv;

    /**
     * Starts empty, so a tap before setPhoneNumber sends an empty string.
     */
    private String phoneNumber = "";
    private String name = "";
    private Call call;

    public InfoCallPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_info_call_phone, this, true);
        callTv = (TextView) baseView.findViewById(R.id.v_info_call);
        callTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setCall may come before or after the view
                // is shown; with none set, taps do nothing.
                if (call != null) {
                    call.call(phoneNumber);
                }

            }
        });
    }


    public interface Call {
        public void call(String phoneNumber);
    }

    public void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public void setName(String txt) {
        name = txt;
        callTv.setText(name);
    }

    public void setCall(Call call) {
        this.call = call;
    }
}
