/*
 * One remark row: binds an entry's text, user name and formatted time, and sizes its own height
 * from the remark's line count. Taps are routed by the drag view's open state: a tap on a closed
 * row reports an item click, and a tap on the delete area of an open row reports a delete with the
 * stored position.
 */
package com.soltezo.fix.server.ui.view.remarkview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.ui.view.MyDragView;
import com.soltezo.fix.server.utils.DpOrPxUtils;
import com.soltezo.fix.server.utils.TimeUtils;

public class RemarkViewItem extends LinearLayout {

    private Context context;
    private View rootView;
    private MyDragView myDragView;
    private LinearLayout ll_del;
    private TextView text;
    private TextView name;
    private TextView time;
    private RemarkBean remarkBean;
    private onClickEven onClickEven;

    /**
     * Set once by the parent when the row is created and not updated when sibling rows are
     * removed.
     */
    protected int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MyDragView getMyDragView() {
        return myDragView;
    }

    public RemarkViewItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_remark_item, this, true);
        myDragView = (MyDragView) rootView.findViewById(R.id.v_remark_item_mydragview);
        ll_del = (LinearLayout) rootView.findViewById(R.id.v_remark_item_ll_del);
        text = (TextView) rootView.findViewById(R.id.v_remark_item_text);
        name = (TextView) rootView.findViewById(R.id.v_remark_item_name);
        time = (TextView) rootView.findViewById(R.id.v_remark_item_time);

        // Disabled here; RemarkView opens and closes it through openInternel and closeInternel.
        myDragView.setEnabled(false);
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null) {
                    if (!myDragView.getMydragviewIsOpen()) {
                        onClickEven.onItemClickEven(remarkBean);
                    }
                }
            }
        });

        ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null) {
                    if (myDragView.getMydragviewIsOpen()) {
                        onClickEven.onDelClickEven(remarkBean, position);
                    }
                }
            }
        });
    }


    public RemarkBean getData() {
        return remarkBean;
    }

    public void setData(RemarkBean remarkBean) {
        this.remarkBean = remarkBean;
        // A null entry is stored but leaves the previous texts on screen.
        if (this.remarkBean == null) {
            return;
        }

        text.setText(remarkBean.getRemark());
        name.setText(remarkBean.getUser_name());
        // An empty add time leaves the time text unchanged instead of formatting it.
        if (!TextUtils.isEmpty(remarkBean.getAddtime())) {
            time.setText(TimeUtils.getTime(remarkBean.getAddtime(), "MM-dd HH:mm"));
        }
        myDragView.setShowTag(remarkBean.isDeleteTag());
    }

    public void setOnClickEven(RemarkViewItem.onClickEven even) {
        this.onClickEven = even;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the layout params after each measure so the row's height follows the line
        // count, with the width matching the parent.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getHight()));
    }

    private int getHight() {
        // Five dp, five dp per remark line, eight dp, and one 17sp text height per line plus one
        // more. If dp2px and sp2px scale by 2, two lines give 10 + 20 + 16 + 102 = 148 px. Before
        // the text is laid out, getLineCount is 0, giving 10 + 16 + 34 = 60 px.
        int hight = DpOrPxUtils.dp2px(context, 5) +
                getLine() * DpOrPxUtils.dp2px(context, 5) +
                DpOrPxUtils.dp2px(context, 8) +
                (getLine() + 1) * DpOrPxUtils.sp2px(context, 17);
        return hight;
    }

    public int getLine() {
        int line = text.getLineCount();
        return line;
    }

    public interface onClickEven {
        void onDelClickEven(RemarkBean remark, int position);

        void onItemClickEven(RemarkBean remark);
    }
}
