package com.soltezo.fix.server.ui.view.deviceview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.view.MyDragView;

/**
 * One device row of DeviceView: name and brand/product/model over a swipe-to-delete area. The
 * delete button reports only while the row is open; a tap on the closed row reports the device.
 */
public class DeviceViewItem extends LinearLayout {

    public interface onClickEven {
        void onItemClickEven(DeviceBean deviceBean);

        void onDelClickEven(DeviceBean deviceBean);
    }

    private final MyDragView myDragView;
    private final TextView name;
    private final TextView detail;
    private final View line;
    private DeviceBean data;
    private onClickEven onClickEven;

    public DeviceViewItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        int p = (int) (12 * d);
        myDragView = new MyDragView(context);
        TextView del = new TextView(context);
        del.setText("删除");
        del.setTextColor(Color.WHITE);
        del.setGravity(Gravity.CENTER);
        del.setBackgroundColor(Color.parseColor("#F7534F"));
        FrameLayout.LayoutParams delLp = new FrameLayout.LayoutParams((int) (80 * d), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END);
        myDragView.addView(del, delLp);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(p, p, p, p);
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#262626"));
        content.addView(name);
        detail = new TextView(context);
        detail.setTextColor(Color.parseColor("#9E9E9E"));
        content.addView(detail);
        myDragView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(myDragView);
        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) d)));
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null && !myDragView.getMydragviewIsOpen()) {
                    onClickEven.onItemClickEven(data);
                }
            }
        });
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null && myDragView.getMydragviewIsOpen()) {
                    onClickEven.onDelClickEven(data);
                }
            }
        });
    }

    /** @param canModify false: the row cannot be swiped open */
    public void setData(DeviceBean bean, boolean canModify) {
        this.data = bean;
        name.setText(bean.getName());
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{bean.getBrand_name(), bean.getProduct_name(), bean.getModel_name()}) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(sb.length() > 0 ? " / " : "").append(s);
            }
        }
        detail.setText(sb);
        detail.setVisibility(sb.length() > 0 ? VISIBLE : GONE);
        myDragView.setEnabled(canModify);
    }

    public DeviceBean getData() {
        return data;
    }

    public MyDragView getMyDragView() {
        return myDragView;
    }

    public void setLineGone(int visibility) {
        line.setVisibility(visibility);
    }

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }
}
