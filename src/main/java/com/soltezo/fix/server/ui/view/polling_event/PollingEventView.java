/*
 * Shows a titled, expandable list of polling events, with each event drawn as a PollingEventItem
 * row. setPollingEvent builds rows from a bean list, copies the open state of the current first
 * row onto the new rows, and forwards each row's callbacks to this view's listener. The checkbox
 * opens or closes every row's drag view at once, which shows or hides their delete panels. load()
 * chooses whether the add button and the checkbox are visible from the inherited type. The list
 * passed in is kept and changed in place on delete, and its indices are assumed to match the
 * expandable's children one to one.
 */
package com.soltezo.fix.server.ui.view.polling_event;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.PollingEventListBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ExpandableLinearLayoutView;

import java.util.List;

public class PollingEventView extends BaseView {
    private Context context;
    private View baseView;

    private TextView title;
    private CheckBox checkBox;
    private ImageView img_add;
    private ExpandableLinearLayoutView expandable;

    private PollingEventView.onClickEven onClickEven;
    private List<PollingEventListBean> list;

    public List<PollingEventListBean> getList() {
        return list;
    }

    @Override
    public void load() {
        // REPORT always shows the checkbox and hides add; the DEAL types leave both to
        // checkVisibility(); the detail and report-deal types hide both; other types leave
        // visibility untouched.
        switch (type) {
            case REPORT:
                setAddVisble(GONE);
                setDelVisble(VISIBLE);
                break;
            case REPORT_ADD:
                setAddVisble(checkVisibility());
                setDelVisble(VISIBLE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
                setAddVisble(checkVisibility());
                setDelVisble(checkVisibility());
                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                setAddVisble(GONE);
                setDelVisble(GONE);
                break;
            default:
                break;
        }
    }



    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public int viewId() {
        return 1050;
    }


    @Override
    public void clean() {
        // Only the row views are removed; the list field still holds the last beans.
        expandable.remove();
    }

    public PollingEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {
        baseView= LayoutInflater.from(context).inflate(R.layout.v_fault_type,this,true);

        title= (TextView) baseView.findViewById(R.id.v_fault_type_title);
        checkBox= (CheckBox) baseView.findViewById(R.id.v_fault_type_cbox);
        img_add= (ImageView) baseView.findViewById(R.id.v_fault_type_img_add);
        expandable= (ExpandableLinearLayoutView) baseView.findViewById(R.id.v_fault_type_expandable);

        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickEven!=null){
                    onClickEven.onAddClickEven(list);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The list is null until setPollingEvent has run, so toggling earlier has no
                // effect.
                if (list==null){
                    return;
                }
                if (isChecked){
                    // Casts child i for each list index, relying on the children and the list
                    // having the same length.
                    for (int i=0;i<list.size();i++){
                        ((PollingEventItem)expandable.getChildAt(i)).getMyDragView().openInternel();
                    }
                }else{
                    for (int i=0;i<list.size();i++){
                        ((PollingEventItem)expandable.getChildAt(i)).getMyDragView().closeInternel();
                    }
                }
            }
        });
        // The add button starts hidden and is shown only by load() for the REPORT_ADD and DEAL
        // types.
        img_add.setVisibility(GONE);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)){
            this.title.setText(title);
        }
    }

    public boolean hasTitle(){
        // True whenever the title TextView holds any text, including text set from the layout.
        if (title.getText().toString().length()>0){
            return true;
        }
        return false;
    }

    public void setPollingEvent(List<PollingEventListBean> planList) {
        this.list=planList;
        // Open and expand states are sampled from the existing first row before new rows are
        // added, so rebuilt rows keep the user's choice; with no rows both stay false.
        boolean isAllOpen=false;
        boolean isExpand=false;
        if(expandable.getChildAt(0)!=null){
            isAllOpen=((PollingEventItem)expandable.getChildAt(0)).getMyDragView().getMydragviewIsOpen();
            isExpand=expandable.isExpand();
        }
        // Existing rows are not removed here; new rows are appended after any that remain.
        for (int i=0;i<planList.size();i++){
            PollingEventListBean planListBean=planList.get(i);
            String item=planListBean.getName();
                PollingEventItem pollingEventItem=new PollingEventItem(context,item,planListBean);
                pollingEventItem.setPosition(i);
                if (isAllOpen){
                    pollingEventItem.getMyDragView().openInternel();
                }else{
                    pollingEventItem.getMyDragView().closeInternel();
                }
                expandable.addItem(pollingEventItem);
                pollingEventItem.setOnClickEven(new PollingEventItem.onClickEven() {


                    @Override
                    public void onItemClickEven(PollingEventListBean faultTypeBean) {
                        if (onClickEven != null){
                            onClickEven.onItemClickEven(faultTypeBean);
                        }
                    }

                    @Override
                    public void onDelClickEven(PollingEventListBean faultTypeBean,int position) {
                        if (list==null){
                            return;
                        }
                        // Report types delete by position and renumber the later rows; deleting 1
                        // from rows 0 to 3 leaves the former rows 2 and 3 at positions 1 and 2.
                        if (type == Constants.OrderFragmentType.REPORT_ADD||type == Constants.OrderFragmentType.REPORT){
                            list.remove(position);
                            expandable.removeViewAt(position);
                            for (int j=position;j<list.size();j++){
                                ((PollingEventItem)expandable.getChildAt(j)).setPosition(j);
                            }
                        }else{

                            // Other types locate the row by matching bean ids and remove that
                            // index from both the list and the expandable.
                            for (int i=0;i<list.size();i++){
                                PollingEventItem pollingEventItem=(PollingEventItem)expandable.getChildAt(i);
                                if (faultTypeBean.getId().equals(pollingEventItem.getFaultTypeBean().getId())){
                                    list.remove(i);
                                    expandable.removeViewAt(i);
                                }
                            }
                        }
                        // An empty list hides the whole view and unchecks the box; the check
                        // listener then loops over nothing.
                        if (list.size()==0){
                            PollingEventView.this.setVisibility(GONE);
                            checkBox.setChecked(false);
                        }else{
                            PollingEventView.this.setVisibility(VISIBLE);
                        }
                        if (onClickEven!=null){
                            // The second argument is the remaining count, not the deleted row's
                            // position.
                            onClickEven.onDelClickEven(faultTypeBean,list.size());
                        }
                    }
                });
        }
        // Passes the negation of the expand state sampled before the rebuild.
        expandable.toggle(!isExpand);
    }

    public void setDelVisble(int visible){
        checkBox.setVisibility(visible);
    }

    public void setAddVisble(int visible){
        img_add.setVisibility(visible);
    }

    public void setOnClickEven(PollingEventView.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    /**
     * Events raised to the host: add with the current list, item tap with its bean, and delete
     * with the bean and the count left.
     */
    public interface onClickEven{

        void onAddClickEven(List<PollingEventListBean> eventListBeans);
        void onItemClickEven(PollingEventListBean eventListBeans);
        void onDelClickEven(PollingEventListBean faultTypeBean,int size);
    }

}
