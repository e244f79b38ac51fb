/*
 * Inflates v_row_linear_layout_delete3 into a row that carries labels, a center text, an arbitrary
 * data object and a delete area. A click on the delete area calls onDelClickEven on the listener
 * set through setOnClickEven, if there is one.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;

public class RowSelectPersonView extends LinearLayout {

    private Context context;
    private View baseView;

    public AlignTextView left_text;
    public TextView left_text_red_star;
    public TextView left_text2;
    public TextView center_text;
    public LinearLayout v_row_ll_del;

    /**
     * Holds any object the caller attaches to the row; this class never reads it.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * There is only a Context constructor, so the row must be built in code. LayoutInflater needs
     * a (Context, AttributeSet) constructor to create a view from XML.
     */
    public RowSelectPersonView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_linear_layout_delete3, this, true);

        left_text_red_star = (TextView) baseView.findViewById(R.id.left_text_red_star);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        center_text = (TextView) baseView.findViewById(R.id.conter_text);

        v_row_ll_del = (LinearLayout) baseView.findViewById(R.id.v_row_ll_del);
        v_row_ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set, or after it is set to null, are ignored.
                if (onClickEven != null) {
                    onClickEven.onDelClickEven();
                }
            }
        });
    }

    private onClickEven onClickEven;

    public void setOnClickEven(RowSelectPersonView.onClickEven listener) {
        this.onClickEven = listener;
    }

    public interface onClickEven {
        public void onDelClickEven();
        /**
         * This class calls only onDelClickEven, but any listener must still implement both
         * methods.
         */
        public void onItemClickEven();
    }
}
