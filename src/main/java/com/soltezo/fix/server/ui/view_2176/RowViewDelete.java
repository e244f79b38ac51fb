/*
 * Builds a swipe-to-delete row whose content sits in a drag view, with a delete area behind it.
 * The drag view's open state decides which callback fires: a tap on the content reaches
 * onItemClickEven only while the view is closed, and a tap on the delete area reaches
 * onDelClickEven only while it is open. onMeasure sets the row height from the center text's line
 * count.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.AlignTextView;
import com.soltezo.fix.server.ui.view.MyDragView;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * （有删除滑动效果）
 * 工单详情的一些单项选择的 view
 */
public class RowViewDelete extends LinearLayout {
    private Context context;
    private View baseView;
    public LinearLayout root;
    public AlignTextView left_text;
    public TextView conter_text;
    public TextView weight;
    public TextView right_text;
    public TextView right_red_point;
    public ImageView right_arr;
    public MyDragView v_row_my_drag_view;
    public LinearLayout v_row_ll_del;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Opaque payload for the caller; this class only stores and returns it.
     */
    private Object data;

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    private onClickEven onClickEven;

    /**
     * With no listener set, taps on both the content and the delete area are ignored.
     */
    public interface onClickEven {
        void onItemClickEven();
        void onDelClickEven();
    }

    /**
     * Only a Context constructor exists, so this row can be created in code but cannot be inflated
     * from an XML layout.
     */
    public RowViewDelete(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_linear_layout_delete, this, true);
        root = (LinearLayout) baseView.findViewById(R.id.root);
        left_text = (AlignTextView) baseView.findViewById(R.id.left_text);
        conter_text = (TextView) baseView.findViewById(R.id.conter_text);
        weight = (TextView) baseView.findViewById(R.id.weight);
        right_text = (TextView) baseView.findViewById(R.id.right_text);
        right_red_point = (TextView) baseView.findViewById(R.id.right_red_point);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
        v_row_my_drag_view = (MyDragView) baseView.findViewById(R.id.v_row_my_drag_view);
        v_row_ll_del = (LinearLayout) baseView.findViewById(R.id.v_row_ll_del);

        v_row_my_drag_view.setEnabled(false);//记得要设置可以拖动

        v_row_my_drag_view.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null) {
                    // Taps on the content are ignored while the row is swiped open, so an open row
                    // does not report an item click.
                    if (!v_row_my_drag_view.getMydragviewIsOpen()) {
                        onClickEven.onItemClickEven();
                    }
                }
            }
        });

        v_row_ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null) {
                    // Delete fires only while the drag view reports open; a tap on the area at any
                    // other time does nothing.
                    if (v_row_my_drag_view.getMydragviewIsOpen()) {
                        onClickEven.onDelClickEven();
                    }
                }
            }
        });
    }

    /**
     * Measures a second time with the height based on the center text as an exact size, so the
     * row takes that height without replacing its layout params or requesting another layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the children, so the center text has a current line count before
        // getHight reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getHight(), MeasureSpec.EXACTLY));
    }

    /**
     * Height is 30dp plus 17sp per line of center text, and never below 40dp. If dp2px gives 60
     * for 30 and 80 for 40, and sp2px gives 34 for 17, then two lines give 60 + 68 = 128. Zero
     * lines, as before the text has a layout, give 60, which is raised to 80.
     */
    private int getHight(){
        int hight = 0;
        hight += DpOrPxUtils.dp2px(context, 30);
        if (getLine() * DpOrPxUtils.sp2px(context,17) > 0) {
            hight += getLine() * DpOrPxUtils.sp2px(context,17);
        }
        if (DpOrPxUtils.dp2px(context, 40) > hight) {
            hight = DpOrPxUtils.dp2px(context, 40);
        }
        return hight;
    }

    public int getLine(){
        return conter_text.getLineCount();
    }

}
