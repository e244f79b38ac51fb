/*
 * Renders one evaluation row of an order timeline, with a name badge, a title, a star rating, a
 * tag flow, a remark and the connector lines to neighbouring rows. Each constructor inflates the
 * layout and caches the views; setData then shows or hides the connector segments according to the
 * row's isFirst code.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.OrderCheckProgress;
import com.soltezo.fix.server.ui.view.NameImage;
import com.soltezo.fix.server.ui.view.flowtag.FlowTagLayout;
import com.soltezo.fix.server.ui.view.star.StarRatingView;

public class EvaluateInfoItem extends LinearLayout {
    private View baseView;
    private NameImage nameImage;
    private TextView name_title;
    private TextView remark;
    private FlowTagLayout flowTagLayout;
    private TextView line_up;
    private TextView line_down;
    private StarRatingView star;

    private Context context;

    public EvaluateInfoItem(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public EvaluateInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public EvaluateInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Called by every constructor after super; the inflated layout is attached directly to this
     * view, and each lookup searches its children.
     */
    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_evaluate_info_2176, this, true);
        nameImage = (NameImage) baseView.findViewById(R.id.i_evaluate_info_name_icon);
        name_title = (TextView) baseView.findViewById(R.id.i_evaluate_info_name_title);
        star = (StarRatingView) baseView.findViewById(R.id.i_evaluate_info_star);
        flowTagLayout = (FlowTagLayout) baseView.findViewById(R.id.i_evaluate_info_flowtag);
        remark = (TextView) baseView.findViewById(R.id.i_check_info_remark);
        line_up = (TextView) baseView.findViewById(R.id.line_up);
        line_down = (TextView) baseView.findViewById(R.id.line_down);
    }

    /**
     * Sets only the connectors: 0 shows neither, 1 only the lower, 2 only the upper and 3 both.
     * Any other value leaves them as they were, and the other views keep their layout defaults.
     */
    public void setData(OrderCheckProgress data, int isFirst) {


        switch (isFirst) {
            case 0:
                line_up.setVisibility(GONE);
                line_down.setVisibility(GONE);
                break;
            case 1:
                line_up.setVisibility(GONE);
                line_down.setVisibility(VISIBLE);
                break;
            case 2:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(GONE);
                break;
            case 3:
                line_up.setVisibility(VISIBLE);
                line_down.setVisibility(VISIBLE);
                break;
        }

    }


}
