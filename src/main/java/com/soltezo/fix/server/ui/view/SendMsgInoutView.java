/*
 * Chat-style input bar with a text field, a send button and a toggle that opens a row of image,
 * video and file buttons. init inflates v_send_msg_input, caches the views and wires every click.
 * All results go to the one OnSendClick listener set through setOnSendClick. Text is sent as typed
 * and is not cleared here, so clearing the field is left to clean.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

/**
 * 发送信息的view
 */

public class SendMsgInoutView extends LinearLayout {
    private Context context;
    private View baseView;
    private ImageView top;  // 选择图标
    private ClearEditText cet;  // 输入框
    private TextView send; // 发送
    private LinearLayout tly;   // 点击后展开的view
    private ImageView t1;   // 图片
    private ImageView t2;   // 视频
    private ImageView t3;   // 文件

    public SendMsgInoutView(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public SendMsgInoutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        init();
    }

    /**
     * 初始化view
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_send_msg_input, this, true);

        top = baseView.findViewById(R.id.v_send_msg_inout_t);
        cet = baseView.findViewById(R.id.v_send_msg_inout_cet);
        send = baseView.findViewById(R.id.v_send_msg_inout_send);
        tly = baseView.findViewById(R.id.v_send_msg_inout_tly);
        t1 = baseView.findViewById(R.id.v_send_msg_inout_t1);
        t2 = baseView.findViewById(R.id.v_send_msg_inout_t2);
        t3 = baseView.findViewById(R.id.v_send_msg_inout_t3);

        // 点击展开
        top.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // Tapping the toggle again closes the row; GONE frees its space so the bar shrinks
                // back.
                if (tly.getVisibility() == VISIBLE) {
                    tly.setVisibility(GONE);
                } else {
                    tly.setVisibility(VISIBLE);
                }
            }
        });


        send.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if (null != onSendClick) {
                    // Only a completely empty field is refused, so text made only of spaces is
                    // sent as it is. Nothing happens while no listener is set.
                    if(TextUtils.isEmpty(cet.getText().toString())){
                        onSendClick.showErrorMsg("请输入任务内容");
                        return;
                    }
                    onSendClick.onSendClick(view, MSG_TYPE.TEXT, cet.getText().toString());
                }
            }
        });


        t1.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // Attachment buttons send an empty message string, so the type alone tells the
                // listener which button was tapped.
                onSendClick.onSendClick(view, MSG_TYPE.IMAGE, "");
            }
        });

        t2.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                onSendClick.onSendClick(view, MSG_TYPE.VIDEO, "");
            }
        });

        t3.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                onSendClick.onSendClick(view, MSG_TYPE.FILE, "");
            }
        });
    }

    /**
     * Clears only the input; the attachment row keeps its open or closed state.
     */
    public void clean(){
        cet.setText("");
    }

    // 点击发送监听
    public interface OnSendClick {

        void showErrorMsg(String errorMsg);

        void onSendClick(View view, MSG_TYPE type, String msg);
    }

    // 信息类型
    public enum MSG_TYPE {
        TEXT,   // 文本
        IMAGE,  // 图片
        AUDIO,  // 音频
        VIDEO,  // 视频
        FILE,   // 文件
        NONT    // 无
    }

    private OnSendClick onSendClick;

    public void setOnSendClick(OnSendClick onSendClick) {
        this.onSendClick = onSendClick;
    }
}
