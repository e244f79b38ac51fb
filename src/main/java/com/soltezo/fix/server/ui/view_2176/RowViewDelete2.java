/*
 * Provides a second swipe-to-delete row, with two left texts, a center text, two right texts and
 * an arrow inside a drag view, and a delete area behind it. Taps on the content reach
 * onItemClickEven only while the drag view is closed, and taps on the delete area reach
 * onDelClickEven only while it is open. onMeasure sets the height from the combined line count of
 * the two left texts.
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
import com.soltezo.fix.server.ui.view.MyDragView;
import com.soltezo.fix.server.utils.DpOrPxUtils;

/**
 * （有删除滑动效果）
 * 工单详情的一些单项选择的 view
 */
public class RowViewDelete2 extends LinearLayout {
    private Context context;
    private View baseView;
    public LinearLayout root;
    public TextView left_text;
    public TextView left_text2;
    public TextView center_text;
    public TextView right_text;
    public TextView right_text2;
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
     * Stored and returned unchanged for the caller; the row itself never reads it.
     */
    private Object data;

    public void setOnClickEven(onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    private onClickEven onClickEven;

    public interface onClickEven {
        void onItemClickEven();
        void onDelClickEven();
    }

    /**
     * Both constructors inflate the same layout. The AttributeSet one lets the row appear in XML,
     * though no custom attributes are read.
     */
    public RowViewDelete2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RowViewDelete2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_row_linear_layout_delete2, this, true);

        root = (LinearLayout) baseView.findViewById(R.id.root);
        left_text = (TextView) baseView.findViewById(R.id.left_text);
        left_text2 = (TextView) baseView.findViewById(R.id.left_text2);
        center_text = (TextView) baseView.findViewById(R.id.center_text);
        right_text = (TextView) baseView.findViewById(R.id.right_text);
        right_text2 = (TextView) baseView.findViewById(R.id.right_text2);
        right_arr = (ImageView) baseView.findViewById(R.id.right_arr);
        v_row_my_drag_view = (MyDragView) baseView.findViewById(R.id.v_row_my_drag_view);
        v_row_ll_del = (LinearLayout) baseView.findViewById(R.id.v_row_ll_del);

        v_row_my_drag_view.setEnabled(false);//记得要设置可以拖动

        v_row_my_drag_view.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null) {
                    // Skipped while the row is swiped open, so only a closed row reports an item
                    // click.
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
                    // Delete is reported only while the drag view is open; when it is closed, the
                    // tap has no effect.
                    if (v_row_my_drag_view.getMydragviewIsOpen()) {
                        onClickEven.onDelClickEven();
                    }
                }
            }
        });
    }

    /**
     * Measures a second time with the height based on the left texts as an exact size; the width
     * follows the parent, and the layout params are left as given, so no other layout is requested.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that the left texts are laid out and their line counts are current when
        // getHight uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getHight(), MeasureSpec.EXACTLY));
    }

    /**
     * Takes the larger of 40dp and 17dp per left-text line. If dp2px gives 80 for 40 and 34 for
     * 17, then three lines give 102, which is taller than 80. Two lines give 68, so the 40dp floor
     * of 80 wins.
     */
    private int getHight() {
        int hight = 0;
        if (DpOrPxUtils.dp2px(context, 40) > getLine() * DpOrPxUtils.dp2px(context, 17)) {
            hight = DpOrPxUtils.dp2px(context, 40);
        } else {
            hight = getLine() * DpOrPxUtils.dp2px(context, 17);
        }
        return hight;
    }

    public int getLine(){
        // Adds the line counts of both left texts, for example 2 + 1 = 3. A text that has no
        // layout yet counts as 0 lines.
        return left_text.getLineCount() + left_text2.getLineCount();
    }

}
