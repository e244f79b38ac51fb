/*
 * Renders a table column header with a title and a sort icon. It remembers the last sort state
 * set, so callers can read it back when choosing the next state.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class TableTitleView extends LinearLayout {
    private Context context;
    private View baseView;
    private TextView title;
    private ImageView sortImage;
    /**
     * Starts at 0, the hidden-icon state, though the icon's look comes from the layout until
     * setSort is first called.
     */
    private int sortState = 0;


    public TableTitleView(Context context) {
        this(context, null);
    }

    public TableTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.table_title_item, this, true);
        title = (TextView) baseView.findViewById(R.id.title);
        sortImage = (ImageView) baseView.findViewById(R.id.image);
    }

    public void setTtitle(String ttitle) {
        title.setText(ttitle);
    }

    /**
     * 0 hides the icon while keeping its space, 1 shows the down icon, and any other value, such
     * as 2 or -1, shows the up icon. The raw value is stored, so getSortState returns exactly what
     * was passed.
     */
    public void setSort(int state) {
        sortState = state;
        switch (state) {
            case 0:
                sortImage.setVisibility(View.INVISIBLE);
                break;
            case 1:
                sortImage.setVisibility(View.VISIBLE);
                sortImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sort_down));
                break;
            default:
                sortImage.setVisibility(View.VISIBLE);
                sortImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_sort_up));
                break;
        }
    }

    public int getSortState() {
        return sortState;
    }


}
