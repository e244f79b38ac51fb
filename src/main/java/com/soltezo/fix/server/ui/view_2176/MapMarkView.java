/*
 * Shows a map marker from the v_map_mark layout: a name label, a point and a connecting line.
 * setPoint fills the label, gives all three the same background resource, and then runs an
 * optional callback.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class MapMarkView extends LinearLayout {
    private Context context;
    private View baseView;
    private TextView name,point,point_line;


    public MapMarkView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MapMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_map_mark, this, true);
        name = baseView.findViewById(R.id.v_map_mark_name);
        point = baseView.findViewById(R.id.point_bg2);
        point_line = baseView.findViewById(R.id.v_map_mark_line);

    }

    /**
     *
     * @param content 需显示的文字
     * @param bg 需要设置的背景
     */
    public void setPoint(String content,int bg,OnShow onShow){
        // Null or empty content keeps whatever text the label already had. The background is still
        // applied.
        if (!TextUtils.isEmpty(content)) {
            name.setText(content);
        }
        // bg must be a drawable resource id. It is resolved separately for each of the three
        // views.
        name.setBackground(context.getResources().getDrawable(bg));
        point.setBackground(context.getResources().getDrawable(bg));
        point_line.setBackground(context.getResources().getDrawable(bg));

        // The callback is optional and runs only after the text and all three backgrounds are set.
        if (onShow!=null){
            onShow.show();
        }

    }

    public interface OnShow{
        void show();
    }
}
