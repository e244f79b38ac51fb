/*
 * Renders one fault entry as a row holding a MyDragView with a title, a detail line and a delete
 * area, and reports clicks to a single onClickEven listener. setData fills the title, then picks
 * the detail text and the tag flag from the bean's source type. The delete area fires only while
 * the drag view reports open, and a row click fires only while it reports closed, so one tap never
 * yields both events.
 */
package com.soltezo.fix.server.ui.view.fault_type;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.ui.view.MyDragView;

public class FaultTypeItem extends LinearLayout {
    /**
     * The open flag of this drag view decides which click event fires. The parent views change it
     * through openInternel and closeInternel.
     */
    private MyDragView myDragView;
    private LinearLayout ll_del;
    private TextView title;
    private TextView detial;
    private View baseView;
    private Context context;

    public MyDragView getMyDragView() {
        return myDragView;
    }

    /**
     * The index in the parent when the row was built. It is passed along with delete clicks and is
     * not updated if rows move.
     */
    protected int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public FaultTypeItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FaultTypeItem(Context context, String s, FaultTypeBean faultTypeBean) {
        super(context);
        this.context = context;
        // The bean is stored before init, and setData must come after init because it writes to
        // the views found there.
        this.faultTypeBean = faultTypeBean;
        init();
        setData(s, faultTypeBean);
    }

    public FaultTypeItem(Context context, String title) {
        super(context);
        this.context = context;
        // Only the detail line is filled. The bean stays null, so clicks pass null to the
        // listener.
        init();
        setDetail(title);
    }

    public FaultTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setData(String s, FaultTypeBean faultTypeBean) {
        // With a null bean the row stays blank, and s is ignored as well.
        if (faultTypeBean == null) {
            return;
        }
        setTitle(s);
        // Source type 1 shows a fixed label and hides the tag. Source type 2 shows the bean's user
        // name and shows the tag. Any other value leaves the detail line and the tag untouched.
        switch (faultTypeBean.getSource_type()) {
            case 1:
                setDetail("申请人");
                myDragView.setShowTag(false);
                break;
            case 2:
                setDetail(faultTypeBean.getUser_name());
                myDragView.setShowTag(true);
                break;
        }
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_fault_type, this, true);
        myDragView = (MyDragView) baseView.findViewById(R.id.i_fault_type_mydragview);
        ll_del = (LinearLayout) baseView.findViewById(R.id.i_fault_type_ll_del);
        title = (TextView) baseView.findViewById(R.id.i_fault_type_title);
        detial = (TextView) baseView.findViewById(R.id.i_fault_type_detail);

        // The drag view is disabled here, and its open state is set from code by the parent views.
        myDragView.setEnabled(false);

        ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete counts only while the row is open.
                if (onClickEven != null && myDragView.getMydragviewIsOpen()) {
                    onClickEven.onDelClickEven(faultTypeBean,position);
                }
            }
        });
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null) {
                    // A tap on an open row is not reported as an item click.
                    if (!myDragView.getMydragviewIsOpen()) {
                        onClickEven.onItemClickEven(faultTypeBean);
                    }
                }
            }
        });
    }


    private onClickEven onClickEven;
    private FaultTypeBean faultTypeBean;


    public FaultTypeBean getFaultTypeBean() {
        return faultTypeBean;
    }

    public void setOnClickEven(FaultTypeItem.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onItemClickEven(FaultTypeBean faultTypeBean);

        void onDelClickEven(FaultTypeBean faultTypeBean, int position);
    }

    public void setTitle(String s) {
        // Empty or null text is ignored and the previous title stays. setDetail below follows the
        // same rule for the detail line.
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }

    public void setDetail(String s) {
        if (!TextUtils.isEmpty(s)) {
            detial.setText(s);
        }
    }
}
