package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.OrderDetailBean;

/**
 * Clickable entry row of an order page (message board, complaint, engineer track, remote video,
 * quotation, pay code): a title, a one-line summary and an arrow. A click hands the order to the
 * listener, or runs the plain click listener given with the title.
 */
public class BBSView extends LinearLayout {

    /** Click on the row; the pages override onBBSClick or onClick. */
    public static abstract class OnBBSClickListener {
        public void onBBSClick(View view, OrderDetailBean bean) {
        }

        public void onClick(View view, OrderDetailBean bean) {
        }
    }

    /** The same listener under its older name. */
    public static abstract class OnBBSClick extends OnBBSClickListener {
    }

    private final TextView title;
    private final TextView content;
    private OrderDetailBean bean;
    private OnBBSClickListener listener;
    private View.OnClickListener clickListener;

    public BBSView(Context context) {
        this(context, null);
    }

    public BBSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#262626"));
        addView(title);
        content = new TextView(context);
        content.setSingleLine(true);
        content.setGravity(Gravity.END);
        content.setTextColor(Color.parseColor("#9E9E9E"));
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#9E9E9E"));
        addView(arrow);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBBSClick(v, bean);
                    listener.onClick(v, bean);
                }
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setOnBBSClick(OnBBSClickListener listener) {
        this.listener = listener;
    }

    /** Message board entry of the order. */
    public void setData(OrderDetailBean bean) {
        this.bean = bean;
        if (TextUtils.isEmpty(title.getText())) {
            title.setText("留言板");
        }
    }

    /** Complaint entry: shows the latest complaint text when there is one. */
    public void setComplainData(OrderDetailBean bean) {
        this.bean = bean;
        title.setText("投诉");
        String text = null;
        if (bean != null && bean.getOrder_service() != null && bean.getOrder_service().getNew_complain_content() != null) {
            text = bean.getOrder_service().getNew_complain_content().getBbs_message();
        }
        content.setText(text == null ? "" : text);
    }

    /** Title (or summary line) of the row, kept with its order. */
    public void setData(String text, OrderDetailBean bean) {
        this.bean = bean;
        title.setText(text);
    }

    public void setTitleData(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void setTitleWithData(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void bindData(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void bindOrder(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void setContent(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void setText(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    public void setVideoCall(String text, OrderDetailBean bean) {
        setData(text, bean);
    }

    /** Row with a title whose click runs the given listener (e.g. the engineer track). */
    public void setTitleClick(String text, View.OnClickListener listener) {
        title.setText(text);
        this.clickListener = listener;
    }

    public void setTitleWithClick(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void bindClick(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void bindTitle(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void setContent(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void setItem(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void setText(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    public void setTrack(String text, View.OnClickListener listener) {
        setTitleClick(text, listener);
    }

    /** Remote video entry: the summary shows how many calls the order has. */
    public void bindVideoCall(OrderDetailBean bean, Context context) {
        this.bean = bean;
        int n = bean != null && bean.getOrder_service() != null && bean.getOrder_service().getRtc_record_list() != null
                ? bean.getOrder_service().getRtc_record_list().size() : 0;
        content.setText(n > 0 ? n + "次" : "");
    }

    public void setRtcData(OrderDetailBean bean, Context context) {
        bindVideoCall(bean, context);
    }

    public void setVideoCallList(OrderDetailBean bean, Context context) {
        bindVideoCall(bean, context);
    }

    /** Pay code entry of the order. */
    public void bindPayCode(Context context, OrderDetailBean bean) {
        this.bean = bean;
    }

    public void setPayCodeData(Context context, OrderDetailBean bean) {
        bindPayCode(context, bean);
    }

    public void initPayCode(Context context, OrderDetailBean bean) {
        bindPayCode(context, bean);
    }
}
