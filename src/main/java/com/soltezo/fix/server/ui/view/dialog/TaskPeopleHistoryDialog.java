/*
 * Shows a popup below an anchor view that lists an order's task entries in a vertical
 * RecyclerView. The constructor builds the content immediately, so the order bean must be non-null
 * and the context must be an Activity. The popup fills the width, wraps its height, takes focus
 * and closes when the user touches outside it.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.TaskPeopleHistoryAdapter;
import com.soltezo.fix.server.bean.OrderDetailBean;

public class TaskPeopleHistoryDialog extends PopupWindow {

    private Activity context;
    private View conentView;
    private RecyclerView recyclerView;

    private OnChoiceClick onChoiceClick;


    private float STEP_W = 1;

    private OrderDetailBean orderDetailBean;

    public TaskPeopleHistoryDialog(Context context, OrderDetailBean orderDetailBean) {
        super(context);
        // The cast throws ClassCastException if the popup is created from a context that is not an
        // Activity.
        this.context = (Activity) context;
        this.orderDetailBean = orderDetailBean;
        init();
    }

    protected void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.d_people_history, null);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // Runs after orderDetailBean has been assigned in the constructor, because the adapter
        // reads the task list from it.
        initList(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with the background drawable set below, this lets a tap outside the popup close
        // it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private void initList(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.d_people_history_r);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives the order's task list as returned by getOrder_task_list.
        TaskPeopleHistoryAdapter adapter = new TaskPeopleHistoryAdapter(context, orderDetailBean.getOrder_task_list());
        recyclerView.setAdapter(adapter);

    }

    /**
     * 显示popupWindow
     */
    public void show(View parent) {
        // Places the popup directly under the anchor's bottom-left corner with no x or y offset.
        showAsDropDown(parent, 0, 0);
    }

    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }

    public interface OnChoiceClick {
        void onChoiceClick(View view, int index);
    }

}
