package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a BottomBar: an icon above a title; the icon and the title colour follow the selected
 * state.
 */
public class BottomBarTab extends LinearLayout {

    private final int unselectIcon;
    private final int selectIcon;
    private final ImageView icon;
    private final TextView title;
    private int tabPosition = -1;

    public BottomBarTab(Context context, int unselectIcon, int selectIcon, CharSequence title) {
        super(context);
        this.unselectIcon = unselectIcon;
        this.selectIcon = selectIcon;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int p = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(0, p, 0, p);
        icon = new ImageView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size));
        this.title = new TextView(context);
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.title.setText(title);
        addView(this.title);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setImageResource(selected ? selectIcon : unselectIcon);
        title.setTextColor(selected ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
    }

    public void setTabPosition(int position) {
        this.tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
