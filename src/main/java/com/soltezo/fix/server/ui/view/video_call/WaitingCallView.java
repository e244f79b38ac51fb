/*
 * Shows the screen for an outgoing or incoming video call. init inflates f_waiting_call into this
 * layout, caches its child views and wires the hang-up and answer buttons to an OnCallEvents
 * listener. setData fills in the other user's name and avatar from a RoomTokenBean and uses its
 * state to pick caller or callee mode. setWaitingCallViewEvents has to be called before either
 * button is tapped, because both click handlers call the listener with no check.
 */
package com.soltezo.fix.server.ui.view.video_call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.video_call.RoomTokenBean;
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/*
 * 当前视频通话界面
 */
public class WaitingCallView extends LinearLayout {

    private View baseView;

    private Context context;

    private ImageButton hang_up_btn;//挂断

    private ImageButton answer_btn;//应答
    private TextView state;
    /**
     * Receives the button taps. It stays null until setWaitingCallViewEvents is called.
     */
    private OnCallEvents mCallEvents;
    private LinearLayout answer_ll;

    public void setWaitingCallViewEvents(OnCallEvents mOnCallEvents) {
        this.mCallEvents = mOnCallEvents;
    }

    /**
     * This is the only constructor, so the view is built from XML. init runs right after super, so
     * the child views exist before any setter is called.
     */
    public WaitingCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private TextView user_name;
    private ImageView user_img;

    public void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.f_waiting_call, this, true);
        hang_up_btn = baseView.findViewById(R.id.f_waiting_call_hang_up);
        answer_btn = baseView.findViewById(R.id.f_waiting_call_answer);
        answer_ll = baseView.findViewById(R.id.f_waiting_call_answer_ly);
        user_name = baseView.findViewById(R.id.f_waiting_call_user_name);
        user_img = baseView.findViewById(R.id.f_waiting_call_user_image);
        state = baseView.findViewById(R.id.f_waiting_call_state);

        // The loader and display options are set here, so setData depends on init having run. The
        // constructor makes sure of that.
        imageLoader = ImageLoader.getInstance();
        options = ImageUtil.getDisplayHeadImageOptions();

        hang_up_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallEvents.onCallHangUpNobady();
            }
        });
        answer_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallEvents.onAnswer();
            }
        });
    }

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * The avatar is loaded through the shared image loader with the head-image options. After
     * that, the bean's state value decides whether the answer row appears.
     */
    public void setData(RoomTokenBean roomTokenBean) {
        user_name.setText(roomTokenBean.getToUserName());
        imageLoader.displayImage(roomTokenBean.getToUserAvatar(), user_img, options);
        setShowType(roomTokenBean.getState());
    }

    public void setUserImage(String image) {
    }

    public void setUserName(String userName) {
        user_name.setText(userName);
    }

    /**
     * A value of 0 (caller) hides the answer row and shows the waiting message. A value of 1
     * (callee) shows the row with the invitation text. Any other value changes neither view, so
     * the previous mode stays on screen.
     */
    public void setShowType(int showType) {//0 主叫  1被叫
        if (showType == 0) {
            state.setText("正在等待对方接受邀请");
            answer_ll.setVisibility(GONE);
        } else if (showType == 1) {
            answer_ll.setVisibility(VISIBLE);
            state.setText("邀请你视频通话");
        }
    }

    public interface OnCallEvents {
        // 挂断
        void onCallHangUpNobady();

        //应答
        void onAnswer();
    }
}
