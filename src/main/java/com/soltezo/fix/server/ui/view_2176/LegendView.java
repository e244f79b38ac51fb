/*
 * Shows a chart legend entry: a coloured point beside a text label, both taken from the i_legend
 * layout. setColor fills the point and setTitle sets the label.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

//图例

public class LegendView extends LinearLayout {
    private Context context;
    private View baseView;

    private TextView point, title;

    public LegendView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_legend, this, true);
        point = baseView.findViewById(R.id.i_legend_color);
        title = baseView.findViewById(R.id.i_legend);
    }

    public void setColor(int color) {
        // The argument is a colour value, not a resource id, and it is passed straight to
        // setBackgroundColor.
        point.setBackgroundColor(color);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

}
