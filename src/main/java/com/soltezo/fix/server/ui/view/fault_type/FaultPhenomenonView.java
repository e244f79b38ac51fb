/*
 * Shows a titled, collapsible list of fault entries, with one FaultTypeItem row per FaultTypeBean,
 * an add icon and a select-all checkbox. load() sets the visibility of the add icon and the
 * checkbox from the inherited type. setType(list) keeps the given list and rebuilds every row from
 * it, carrying the first old row's open state and the expand flag over to the new rows. Row clicks
 * and delete clicks travel up from each FaultTypeItem through this view to the single onClickEven
 * listener. A delete removes the entry from the list and the layout at the same index, so list
 * entry i and row i stay paired.
 */
package com.soltezo.fix.server.ui.view.fault_type;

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
import com.soltezo.fix.server.bean.entity.FaultTypeBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ExpandableLinearLayoutView;

import java.util.List;

/**
 * 故障现象
 */
public class FaultPhenomenonView extends BaseView {

    private ImageView img_add;
    private TextView title;
    private CheckBox checkBox;
    private Context context;
    /**
     * Holds the rows. Child i is the FaultTypeItem built from list entry i, and both the delete
     * handler and the checkbox loop rely on that pairing.
     */
    private ExpandableLinearLayoutView expandable;
    private View baseView;

    public List<FaultTypeBean> getList() {
        return list;
    }

    /**
     * The list passed to setType is kept by reference. Deletes remove from this same object, so
     * the caller's list shrinks too, and getList returns it.
     */
    private List<FaultTypeBean> list;

    @Override
    public void load() {
        // The add icon is hidden in every listed type, and the delete checkbox shows only in
        // REPORT. A type not listed here leaves both controls as they were.
        switch (type) {
            case REPORT:
                setAddVisble(View.GONE);
                setDelVisble(View.VISIBLE);
                break;
            case REPORT_ADD:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_ORDER:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_TASK:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_ORDER:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_TASK:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_REPORT:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_REPORT:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_TASK:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DEAL_REPORT_INSPECTION:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
            case DETAIL_REPORT_INSPECTION:
                setAddVisble(View.GONE);
                setDelVisble(View.GONE);
                break;
        }
    }

    @Override
    public void clean() {
        // Only the rows are removed. The list field is not cleared, so getList still returns the
        // last data.
        expandable.remove();
    }

    public FaultPhenomenonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is inflated into this view itself, with attach set to true. init must run
        // before any setter, since every other method uses the views found here.
        baseView = LayoutInflater.from(context).inflate(
                R.layout.v_fault_type, this, true);
        title = (TextView) baseView.findViewById(R.id.v_fault_type_title);
        checkBox = (CheckBox) baseView.findViewById(R.id.v_fault_type_cbox);
        img_add = (ImageView) baseView.findViewById(R.id.v_fault_type_img_add);
        expandable = (ExpandableLinearLayoutView) baseView.findViewById(R.id.v_fault_type_expandable);
        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickEven!=null){
                    // The listener receives the current list, which is null until setType has run.
                    onClickEven.onAddClickEven(list);
                }
            }
        });


        /**
         * 全部删除按钮
         */
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before setType there is nothing to open or close.
                if(list ==null){
                    return;
                }
                if(isChecked){
                    // The loop stops at the shorter of the list size and the row count, so it
                    // never casts a missing child.
                    for(int i = 0;i<list.size() && expandable.getChildAt(i)!=null;i++){
                        FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                        faultTypeItem.getMyDragView().openInternel();
                    }
                }else {
                    for(int i = 0;i<list.size() && expandable.getChildAt(i)!=null;i++){
                        FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                        faultTypeItem.getMyDragView().closeInternel();
                    }
                }
            }
        });
    }

    public void setTitle(String s) {
        // Empty or null input is ignored and the previous title stays. As a result, hasTitle stays
        // false until a non-empty title is set.
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }

    public boolean hasTitle() {
        if (title.getText().toString().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setType(List<FaultTypeBean> list) {

        // list must be non-null, because its size is read below without a check.
        this.list = list;


        //记录之前的状态
        boolean mydragviewIsOpen = false;
        boolean isExpand = false;
        // Only the first existing row is sampled, since the checkbox and this rebuild set every
        // row alike. With no rows both flags stay false, so a first fill starts closed.
        if(expandable.getChildAt(0)!=null){
            FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(0);
            mydragviewIsOpen = faultTypeItem.getMyDragView().getMydragviewIsOpen();
            isExpand = expandable.isExpand();
        }


        // Old rows are dropped and one row is added per entry in list order, which keeps row i
        // matched to entry i.
        expandable.remove();
        for (int i = 0; i < list.size(); i++) {
            FaultTypeBean faultTypeBean = list.get(i);
            String title = faultTypeBean.getP_fault_type_name();
            // Example: parent name "Power", id "12" and name "No boot" give "Power/No boot". An id
            // that is null, empty or "0" leaves just "Power".
            if (!TextUtils.isEmpty(faultTypeBean.getFault_type_id()) && !faultTypeBean.getFault_type_id().equals("0")) {
                title = title + "/" + faultTypeBean.getFault_type_name();
            }
            FaultTypeItem faultTypeItem = new FaultTypeItem(context, title,faultTypeBean);
            // The position is fixed at build time and is not updated when earlier rows are
            // deleted.
            faultTypeItem.setPosition(i);
            // New rows copy the sampled open state, so a rebuild keeps rows open if they were open
            // before.
            if(mydragviewIsOpen){
                faultTypeItem.getMyDragView().openInternel();
            }else{
                faultTypeItem.getMyDragView().closeInternel();
            }
            expandable.addItem(faultTypeItem);

            // The handler captures this row's faultTypeItem, which the REPORT branch uses to find
            // the row's live index.
            faultTypeItem.setOnClickEven(new FaultTypeItem.onClickEven() {
                @Override
                public void onItemClickEven(FaultTypeBean faultTypeBean) {
                    if (onClickEven != null) {
                        onClickEven.onItemClickEven(faultTypeBean);
                    }
                }

                @Override
                public void onDelClickEven(FaultTypeBean faultTypeBean,int position) {
                    if(list ==null){
                        return;
                    }

                    // In REPORT and REPORT_ADD a row is removed by the current index of its view.
                    // In all other types it is matched by bean id.
                    if(type== Constants.OrderFragmentType.REPORT||type== Constants.OrderFragmentType.REPORT_ADD){
                        // indexOfChild gives the live index. With rows A, B and C, deleting A and
                        // then C finds C at index 1, although its stored position is 2.
                        int index = expandable.indexOfChild(faultTypeItem);
                        list.remove(index);
                        expandable.removeViewAt(index);
                    }else{
                        // A row whose bean id equals the deleted bean's id is removed from the
                        // list and the layout at the same index. The id is compared with equals,
                        // so the deleted bean's id must be non-null.
                        for(int i = 0;i<list.size();i++){
                            FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                            if(faultTypeBean.getId().equals(faultTypeItem.getFaultTypeBean().getId())){
                                list.remove(i);
                                expandable.removeViewAt(i);
                            }
                        }
                    }
                    // An empty list hides the whole view and unchecks the box. If the box was
                    // checked, its listener then loops over zero rows.
                    if(list.size()==0){
                        setVisibility(GONE);
                        checkBox.setChecked(false);
                    }else{
                        setVisibility(VISIBLE);
                    }
                    if (onClickEven != null) {
                        // The listener gets the removed bean and the remaining count, for example
                        // 0 after the last row goes.
                        onClickEven.onDelClickEven(faultTypeBean,list.size());
                    }
                }
            });
        }
        // The toggle is passed the inverse of the expand flag read before the rebuild. When there
        // were no earlier rows, it is passed true.
        expandable.toggle(!isExpand);
    }

    public void setDelVisble(int visble) {
        checkBox.setVisibility(visble);
    }

    public void setAddVisble(int visble) {
        img_add.setVisibility(visble);
    }


    /**
     * One listener receives item, add and delete events. While it is null, those events are
     * dropped.
     */
    private onClickEven onClickEven;

    public void setOnClickEven(FaultPhenomenonView.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onItemClickEven(FaultTypeBean faultTypeBean);

        void onAddClickEven(List<FaultTypeBean> list);

        /**
         * size is the list size after the removal, not the removed row's position.
         */
        void onDelClickEven(FaultTypeBean faultTypeBean,int size);
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public int viewId() {
        // Returns Constants.ORDER_FAULTPHENOMENON, whereas FaultTypeView returns ORDER_FAULTTYPE.
        return Constants.ORDER_FAULTPHENOMENON;
    }

}
