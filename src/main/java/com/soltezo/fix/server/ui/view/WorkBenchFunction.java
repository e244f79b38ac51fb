/*
 * Shows a titled four-column grid of workbench functions with an optional clickable label on the
 * right. setTitleAndFunction builds the adapter and must run first; until then setList and
 * setNumber do nothing and getList returns null. Vertical scrolling is turned off in the grid
 * itself.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.WorkBenchFunctionAdapter;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.bean.entity.WorkbenchNumberBean;
import com.soltezo.fix.server.ui.view.manager.WorkBenchManager;

import java.util.List;

/**
 * 事件描述：工作台九宫格
 */

public class WorkBenchFunction extends LinearLayout {

    /**
     * Inflated with attachToRoot true, so this refers to this layout itself; hiding it hides the
     * whole component.
     */
    private View baseView;

    public static final int COLUMNS = 4;

    //标题名
    private TextView title;
    //右边
    private TextView rightTitle;

    //功能列表
    private RecyclerView recyclerView;

    private WorkBenchFunctionAdapter workBenchFunctionAdapter = null;

    private Context context;


    /**
     * Only the XML-inflation constructor exists.
     */
    public WorkBenchFunction(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        init();
    }

    private void init() {

        baseView = LayoutInflater.from(context).inflate(R.layout.v_work_bench_function, this, true);
        title = baseView.findViewById(R.id.v_work_bench_title);
        rightTitle = baseView.findViewById(R.id.v_work_bench_right_title);
        recyclerView = baseView.findViewById(R.id.v_work_bench_recycler);
        //RecyclerView单独设置滚动模式
        final GridLayoutManager manager = new GridLayoutManager(context, COLUMNS) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFocusable(false);
    }

    public WorkBenchFunctionAdapter getWorkBenchFunctionAdapter() {
        return workBenchFunctionAdapter;
    }

    /**
     * 设置右边
     *
     * @param rightStr      内容为空时隐藏
     * @param rightListener
     */
    public void setRightTitle(String rightStr, View.OnClickListener rightListener) {

        // Null or empty text hides the label; an earlier listener stays attached but cannot be
        // tapped while the label is gone.
        if (!TextUtils.isEmpty(rightStr)) {
            rightTitle.setVisibility(VISIBLE);
            rightTitle.setText(rightStr);
            rightTitle.setOnClickListener(rightListener);
        } else {
            rightTitle.setVisibility(GONE);
        }
    }


    public void setTitleAndFunction(String titleStr, List<WorkBenchFunBean> list, BaseAdapter.OnItemClickListener clickListener, WorkBenchManager.WORK_BEANCH work_beanch) {

        //设置标题
        if (!TextUtils.isEmpty(titleStr)) {
            // An empty title keeps whatever text the label already had.
            title.setText(titleStr);
        }
        //设置状态
        if (null == list || 0 == list.size()) {
            // Null or empty data hides the whole component, yet an adapter is still created, so
            // later setList calls take effect.
            baseView.setVisibility(GONE);
        } else {
            baseView.setVisibility(VISIBLE);
        }
        //设置适配器
        workBenchFunctionAdapter = new WorkBenchFunctionAdapter(context, list, work_beanch);
        // Each call replaces the adapter and its click listener.
        recyclerView.setAdapter(workBenchFunctionAdapter);
        workBenchFunctionAdapter.setOnItemClickListener(clickListener);
    }

    public void setList(List<WorkBenchFunBean> list) {
        // Ignored until setTitleAndFunction has created an adapter.
        if (null != workBenchFunctionAdapter) {
            workBenchFunctionAdapter.setList(list);
            workBenchFunctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取九宫格数据
     *
     * @return
     */
    public List<WorkBenchFunBean> getList() {

        if (null != workBenchFunctionAdapter) {
            return workBenchFunctionAdapter.getList();
        } else {
            return null;
        }
    }

    /**
     * 设置数量显示数据
     *
     * @param whatBean
     */
    public void setNumber(WorkbenchNumberBean whatBean) {

        if (workBenchFunctionAdapter == null) {
            return;
        }

        List<WorkBenchFunBean> list = workBenchFunctionAdapter.getList();
        // Gives each function bean the count that whatBean returns for its id.
        for ( int i = 0 ; i < list.size() ;i++ ){
            list.get(i).setNumber(whatBean.getNumberForId(list.get(i).getId()));
        }
        workBenchFunctionAdapter.setList(list);

    }
}
