package com.soltezo.fix.server.ui.view.service_order_item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.bean.entity.OrderBean;

/**
 * Row of an order list: optional check box, the trouble description, the customer (tap to call)
 * and the address, then links to the message board, complaint and progress and two bottom buttons
 * whose texts follow the kind of list (ORDER_TYPE).
 */
public class ServiceOrderItem extends LinearLayout {

    public enum ORDER_TYPE {
        SERVIER_ORDER, REPORT_ORDER, GRAB_ORDE, CHECK_ORDER, CUSTOMER_OTDER
    }

    public interface OnBottomClickEven {
        void OnBottomLeftClickEven();

        void OnBottomRightClickEven();

        void OnBBSClickEven();

        void OnComplainEven();

        void OnProgressClickEven();

        void onUsePhoneClickEven();
    }

    public interface OnCheckedChanged {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final CheckBox check;
    private final TextView describe;
    private final TextView user;
    private final TextView address;
    private final TextView left;
    private final TextView right;
    private OnBottomClickEven onBottomClickEven;
    private OnCheckedChanged onCheckedChanged;

    public ServiceOrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        check = new CheckBox(context);
        check.setVisibility(GONE);
        top.addView(check);
        describe = new TextView(context);
        describe.setTextColor(Color.parseColor("#262626"));
        top.addView(describe, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(top);
        user = text("#1E88E5");
        address = text("#9E9E9E");
        LinearLayout links = new LinearLayout(context);
        links.addView(link("留言", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnBBSClickEven();
                }
            }
        }));
        links.addView(link("投诉", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnComplainEven();
                }
            }
        }));
        links.addView(link("进度", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnProgressClickEven();
                }
            }
        }));
        left = link("", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnBottomLeftClickEven();
                }
            }
        });
        right = link("", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.OnBottomRightClickEven();
                }
            }
        });
        links.addView(new View(context), new LayoutParams(0, 1, 1));
        links.addView(left);
        links.addView(right);
        addView(links);
        user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBottomClickEven != null) {
                    onBottomClickEven.onUsePhoneClickEven();
                }
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onCheckedChanged != null) {
                    onCheckedChanged.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    private TextView text(String color) {
        TextView t = new TextView(getContext());
        t.setTextColor(Color.parseColor(color));
        addView(t);
        return t;
    }

    private TextView link(String text, OnClickListener l) {
        TextView t = new TextView(getContext());
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, 0);
        t.setText(text);
        t.setTextColor(Color.parseColor("#1E88E5"));
        t.setOnClickListener(l);
        return t;
    }

    public void setData(OrderDetailBean bean, ORDER_TYPE type) {
        setData(bean, type, false, 0);
    }

    /**
     * @param showCheck shows the check box for batch actions
     * @param showType  0 shows the bottom buttons, any other value hides them
     */
    public void setData(OrderDetailBean bean, ORDER_TYPE type, boolean showCheck, int showType) {
        check.setVisibility(showCheck ? VISIBLE : GONE);
        OrderBean order = bean == null ? null : bean.getOrder();
        describe.setText(order == null ? "" : order.getTrouble_describle());
        user.setText(order == null ? "" : order.getName() + "  " + order.getMobile());
        address.setText(order == null ? "" : order.getAddress());
        String l = null, r = null;
        switch (type) {
            case GRAB_ORDE:
                r = "抢单";
                break;
            case CHECK_ORDER:
                l = "详情";
                r = "审核";
                break;
            case REPORT_ORDER:
            case CUSTOMER_OTDER:
                r = "详情";
                break;
            default:
                l = "详情";
                r = "处理";
                break;
        }
        left.setText(l);
        left.setVisibility(l != null && showType == 0 ? VISIBLE : GONE);
        right.setText(r);
        right.setVisibility(r != null && showType == 0 ? VISIBLE : GONE);
    }

    public void setOnBottomClickEven(OnBottomClickEven onBottomClickEven) {
        this.onBottomClickEven = onBottomClickEven;
    }

    public void setOnCheckedChanged(OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }
}
