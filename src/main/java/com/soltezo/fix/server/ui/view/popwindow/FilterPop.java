package com.soltezo.fix.server.ui.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.adapter.FilterAdapter;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.ui.view_2176.HeadFilteView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter panel of the lists: the page fills the groups (initFilterData) and the user ticks
 * options. "重置" clears the ticks, "完成" hands the groups with their ticked options to the page
 * (onFilterChange), shows them as tabs in the tab row and closes the panel.
 */
public class FilterPop extends PopupWindow {

    private final Context context;
    private final ViewGroup tabLayout;
    private final HeadFilteView.FilterListener listener;
    private final FilterAdapter adapter;

    public FilterPop(Context context, ViewGroup tabLayout, HeadFilteView.FilterListener listener) {
        super(context);
        this.context = context;
        this.tabLayout = tabLayout;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FilterAdapter(context, new ArrayList());
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        int h = (int) (48 * context.getResources().getDisplayMetrics().density);
        buttons.addView(button("重置", Color.parseColor("#262626"), Color.parseColor("#F5F5F5"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanData();
            }
        }), new LinearLayout.LayoutParams(0, h, 1));
        buttons.addView(button("完成", Color.WHITE, Color.parseColor("#1E88E5"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FilterBean> checked = getCheckList();
                refreshTab(checked);
                if (FilterPop.this.listener != null) {
                    FilterPop.this.listener.onFilterChange(checked);
                }
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, h, 1));
        root.addView(buttons);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (listener != null) {
            listener.initFilterData(this, adapter);
        }
    }

    private TextView button(String text, int color, int background, View.OnClickListener l) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setTextColor(color);
        b.setBackgroundColor(background);
        b.setOnClickListener(l);
        return b;
    }

    /** Redraws the groups after the page changed them. */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    /** Unticks every option. */
    public void cleanData() {
        List list = adapter.getList();
        for (int i = 0; list != null && i < list.size(); i++) {
            List<BaseTypeBean> options = ((FilterBean) list.get(i)).getFilterList();
            for (int j = 0; options != null && j < options.size(); j++) {
                options.get(j).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The groups that have ticked options, each holding only those options. */
    private List<FilterBean> getCheckList() {
        List<FilterBean> result = new ArrayList<>();
        List list = adapter.getList();
        for (int i = 0; list != null && i < list.size(); i++) {
            FilterBean group = (FilterBean) list.get(i);
            List<BaseTypeBean> picked = new ArrayList<>();
            for (int j = 0; group.getFilterList() != null && j < group.getFilterList().size(); j++) {
                if (group.getFilterList().get(j).isSelect()) {
                    picked.add(group.getFilterList().get(j));
                }
            }
            if (!picked.isEmpty()) {
                FilterBean copy = new FilterBean();
                copy.setTitle(group.getTitle());
                copy.setSelectType(group.getSelectType());
                copy.setFilterType(group.getFilterType());
                copy.setFilterList(picked);
                result.add(copy);
            }
        }
        return result;
    }

    /** Shows the ticked options as tabs in the tab row (a TabLayout or a plain row); null clears it. */
    public void refreshTab(List<FilterBean> checked) {
        if (tabLayout instanceof TabLayout) {
            TabLayout tabs = (TabLayout) tabLayout;
            tabs.removeAllTabs();
            for (int i = 0; checked != null && i < checked.size(); i++) {
                for (BaseTypeBean option : checked.get(i).getFilterList()) {
                    tabs.addTab(tabs.newTab().setText(option.getName()));
                }
            }
            tabs.setVisibility(tabs.getTabCount() > 0 ? View.VISIBLE : View.GONE);
            return;
        }
        if (tabLayout == null) {
            return;
        }
        tabLayout.removeAllViews();
        int p = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; checked != null && i < checked.size(); i++) {
            for (BaseTypeBean option : checked.get(i).getFilterList()) {
                TextView tab = new TextView(context);
                tab.setText(option.getName());
                tab.setTextColor(Color.parseColor("#1E88E5"));
                tab.setPadding(p, p / 2, p, p / 2);
                tabLayout.addView(tab);
            }
        }
        tabLayout.setVisibility(tabLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
