/*
 * Builds a filter header by inflating a tab row and a filter icon into a caller-supplied
 * LinearLayout, not into this view itself. The constructor stores the listener, then creates one
 * FilterPop bound to the tab layout and that listener. Tapping the icon shows the pop anchored to
 * the btn view given by the caller. clearFilter asks the pop to clean its data and refresh its
 * tabs with null, and FilterListener receives checked filters and the pop with its adapter.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.ui.view.popwindow.FilterPop;

import java.util.List;

/**
 * 过滤列表头 带筛选功能
 */

public class HeadFilteView extends View {

    private View baseView;
    private Context context;

    private FilterPop filterPop;

    private FilterListener filterListener;


    public HeadFilteView(Context context, LinearLayout view, View btn, FilterListener filterListener) {
        super(context);
        this.context = context;
        this.filterListener = filterListener;
        init(view, btn);
    }


    private void init(LinearLayout view, View btn) {
        // With attachToRoot true the header goes into view, and the returned baseView is that
        // container.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_filte_head2, view, true);
        TabLayout tabLayout = baseView.findViewById(R.id.v_filter_tab);

        ImageView imageView = baseView.findViewById(R.id.v_filter_img_filter);
        imageView.setOnClickListener(view1 -> {
            if (filterPop != null)
                filterPop.showPopupWindow(btn);
        });

        // init runs only from the constructor, so the pop is built once, after filterListener has
        // been assigned.
        if (filterPop == null)
            filterPop = new FilterPop(context, tabLayout, filterListener);
    }


    /**
     * Does nothing if the pop was never created.
     */
    public void clearFilter() {
        if (filterPop != null) {
            filterPop.cleanData();
            filterPop.refreshTab(null);
        }
    }


    public interface FilterListener {
        void onFilterChange(List<FilterBean> checkList);

        void initFilterData(FilterPop filterPop, FilterAdapter filterAdapter);
    }

}
