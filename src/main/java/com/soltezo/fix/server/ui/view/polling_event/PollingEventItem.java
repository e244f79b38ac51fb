/*
 * Builds one swipeable row of a polling event list by inflating a layout that holds a drag view, a
 * delete panel, a title and a detail line. The detail line shows up to the first three names from
 * the bean's lower list, or from its child list when lower is null or empty, joined by slashes.
 * Taps are routed by the drag view's open state: a row tap reaches onItemClickEven only while the
 * drag view is closed, and a delete-panel tap reaches onDelClickEven only while it is open. The
 * stored position goes out with each delete, so the owner must renumber rows after removals.
 */
package com.soltezo.fix.server.ui.view.polling_event;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.ui.view.MyDragView;

public class PollingEventItem extends LinearLayout{

    private Context context;
    private View baseView;

    private MyDragView myDragView;
    private LinearLayout ll_del;

    private TextView title;
    private TextView detial;

    private onClickEven onClickEven;
    private PollingEventListBean faultTypeBean;
    public int getPosition() {
        return position;
    }

    /**
     * Index of this row in the owner's list; set by the owner and reported with delete callbacks.
     */
    protected int position;
    public void setPosition( int position) {
        this.position = position;
    }

    public MyDragView getMyDragView() {
        return myDragView;
    }


    public PollingEventItem(Context context) {
        super(context);
        this.context=context;
        init();
    }

    /**
     * The bean is stored before init and setData because setData returns early when the field is
     * still null, and init must run first so the detail TextView exists.
     */
    public PollingEventItem(Context context, String title, PollingEventListBean eventListBean) {
        super(context);
        this.context=context;
        this.faultTypeBean=eventListBean;
        init();
        setData(title,eventListBean);
    }
    public PollingEventItem(Context context, String Detial) {
        super(context);
        this.context=context;
        init();
        setDetail(Detial);
    }

    /**
     * Guards on the stored field, not the parameter, so on rows built by the other constructors
     * this does nothing. Text is appended, not replaced, so a second call repeats the names.
     */
    public void setData(String title,PollingEventListBean eventListBean){
        if (faultTypeBean==null){
            return;
        }
        setTitle(title);
        if(eventListBean.getLower() != null && eventListBean.getLower().size() > 0){
            for(int i = 0; i < eventListBean.getLower().size(); i++){
                // The loop still walks the whole list, but only indices 0 to 2 are appended; lower
                // names A, B, C, D give "A/B/C".
                if(i < 3){
                    if(i == 0){
                        detial.append(eventListBean.getLower().get(i).getName());
                    }else {
                        detial.append("/" + eventListBean.getLower().get(i).getName());
                    }
                }
            }
        }else if(eventListBean.getChild() != null && eventListBean.getChild().size() > 0){
            for(int i = 0; i < eventListBean.getChild().size(); i++){
                if(i < 3){
                    if(i == 0){
                        detial.append(eventListBean.getChild().get(i).getName());
                    }else {
                        detial.append("/" + eventListBean.getChild().get(i).getName());
                    }
                }
            }
        }
    }

    public PollingEventItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();

    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_fault_type, this, true);
        myDragView = (MyDragView) baseView.findViewById(R.id.i_fault_type_mydragview);
        ll_del = (LinearLayout) baseView.findViewById(R.id.i_fault_type_ll_del);
        title = (TextView) baseView.findViewById(R.id.i_fault_type_title);
        detial = (TextView) baseView.findViewById(R.id.i_fault_type_detail);

        myDragView.setEnabled(false);
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                // Row taps are ignored while the delete panel is exposed, so an open row cannot be
                // opened as an item.
                if (onClickEven!=null&&!myDragView.getMydragviewIsOpen()){
                    onClickEven.onItemClickEven(faultTypeBean);
                }
            }
        });
        ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes fire only while the drag view is open, that is while the delete panel is
                // showing.
                if (onClickEven!=null&&myDragView.getMydragviewIsOpen()){
                    onClickEven.onDelClickEven(faultTypeBean,position);
                }
            }
        });
    }

    public PollingEventListBean getFaultTypeBean() {
        return faultTypeBean;
    }

    public void setOnClickEven(PollingEventItem.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    /**
     * A null or empty title leaves the previous text unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)){
            this.title.setText(title);
        }
    }

    public void setDetail(String detail) {
        if (!TextUtils.isEmpty(detail)){
            this.detial.setText(detail);
        }
    }


    /**
     * Listener implemented by the owning view; the delete callback carries this row's current
     * position.
     */
    public interface onClickEven{

        void onItemClickEven(PollingEventListBean faultTypeBean);
        void onDelClickEven(PollingEventListBean faultTypeBean,int position);

    }

}
