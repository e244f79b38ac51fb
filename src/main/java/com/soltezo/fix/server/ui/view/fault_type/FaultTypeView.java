/*
 * Shows a titled, collapsible list of fault types, with one FaultTypeItem row per FaultTypeBean,
 * an add icon and a select-all checkbox. load() chooses the visibility of the icon and the
 * checkbox per inherited type. setType(list) keeps the list by reference and rebuilds the rows
 * from it, carrying the first old row's open state and the expand flag onto the new rows. Item,
 * add and delete events go from each row through this view to one onClickEven listener. A delete
 * takes the entry out of the list and the row layout at the same index, keeping entry i and row i
 * paired.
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

public class FaultTypeView extends BaseView {

    private ImageView img_add;
    private TextView title;
    private CheckBox checkBox;
    private Context context;
    /**
     * Row i is the FaultTypeItem built from list entry i, and the delete handler and the checkbox
     * loop depend on this.
     */
    private ExpandableLinearLayoutView expandable;
    private View baseView;

    public List<FaultTypeBean> getList() {
        return list;
    }

    /**
     * This is the caller's list object. Deletes shrink it in place, and getList returns it.
     */
    private List<FaultTypeBean> list;

    @Override
    public void load() {
        // REPORT shows delete and hides add. REPORT_ADD shows delete and takes add from
        // checkVisibility(). DEAL_ORDER and DEAL_TASK take both from checkVisibility(). The other
        // listed types hide both, and a type not listed changes nothing.
        switch (type) {
            case REPORT:
                setDelVisble(View.VISIBLE);
                setAddVisble(View.GONE);
                break;
            case REPORT_ADD:
                setDelVisble(View.VISIBLE);
                setAddVisble(checkVisibility());
                break;
            case DEAL_ORDER:
                setDelVisble(checkVisibility());
                setAddVisble(checkVisibility());
                break;
            case DEAL_TASK:
                setDelVisble(checkVisibility());
                setAddVisble(checkVisibility());
                break;
            case DETAIL_ORDER:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_TASK:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_REPORT:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DEAL_REPORT:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_TASK:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DEAL_REPORT_INSPECTION:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_REPORT_INSPECTION:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
        }
    }

    @Override
    public void clean() {
        // Rows are removed, but list keeps its last value.
        expandable.remove();
    }

    public FaultTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The layout is inflated into this view itself. All later methods use the views found
        // here, so init must run first.
        baseView = LayoutInflater.from(context).inflate(
                R.layout.v_fault_type, this, true);
        title = (TextView) baseView.findViewById(R.id.v_fault_type_title);
        checkBox = (CheckBox) baseView.findViewById(R.id.v_fault_type_cbox);
        img_add = (ImageView) baseView.findViewById(R.id.v_fault_type_img_add);
        expandable = (ExpandableLinearLayoutView) baseView.findViewById(R.id.v_fault_type_expandable);
        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null) {
                    // The listener receives the current list, which is null before setType.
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
                if (list == null) {
                    return;
                }
                if (isChecked) {
                    // The loop is bounded by both the list size and the existing children, so a
                    // list longer than the rows never yields a null cast.
                    for (int i = 0; i < list.size() && expandable.getChildAt(i) != null; i++) {
                        FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                        faultTypeItem.getMyDragView().openInternel();
                    }
                } else {
                    for (int i = 0; i < list.size() && expandable.getChildAt(i) != null; i++) {
                        FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                        faultTypeItem.getMyDragView().closeInternel();
                    }
                }
            }
        });
    }

    public void setTitle(String s) {
        // Empty or null text is ignored, so hasTitle reports false until a non-empty title
        // arrives.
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

        // list must be non-null, because its size is read without a check.
        this.list = list;

        //记录之前的状态
        boolean mydragviewIsOpen = false;
        boolean isExpand = false;
        // Only the first row is sampled, since rows are opened and closed together. With no rows
        // both flags stay false.
        if(expandable.getChildAt(0)!=null){
            FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(0);
            mydragviewIsOpen = faultTypeItem.getMyDragView().getMydragviewIsOpen();
            isExpand = expandable.isExpand();
        }

        // Rows are rebuilt one per entry in list order, so row i matches entry i.
        expandable.remove();
        for (int i = 0; i < list.size(); i++) {
            FaultTypeBean faultTypeBean = list.get(i);
            String title = faultTypeBean.getP_fault_type_name();
            // The id is not checked for empty here, so getFault_type_id() must be non-null.
            // Example: parent "Power", id "12", name "No boot" and level "High" give "Power/No
            // boot(High)". An empty level drops the brackets, and id "0" leaves just "Power" with
            // no level.
            if (!faultTypeBean.getFault_type_id().equals("0")) {
                title = title + "/" + faultTypeBean.getFault_type_name();

                if (!TextUtils.isEmpty(faultTypeBean.getLevel())) {
                    title = title + "(" + faultTypeBean.getLevel() + ")";
                }
            }
            FaultTypeItem faultTypeItem = new FaultTypeItem(context, title, faultTypeBean);
            // This stored position goes stale after earlier deletes, so the report branch below
            // looks up the live index instead.
            faultTypeItem.setPosition(i);
            // New rows copy the sampled open state, so the rebuild keeps rows open if they were
            // open before.
            if(mydragviewIsOpen){
                faultTypeItem.getMyDragView().openInternel();
            }else{
                faultTypeItem.getMyDragView().closeInternel();
            }
            expandable.addItem(faultTypeItem);

            // The handler captures this row's faultTypeItem for the index lookup.
            faultTypeItem.setOnClickEven(new FaultTypeItem.onClickEven() {
                @Override
                public void onItemClickEven(FaultTypeBean faultTypeBean) {
                    if (onClickEven != null) {
                        onClickEven.onItemClickEven(faultTypeBean);
                    }
                }

                @Override
                public void onDelClickEven(FaultTypeBean faultTypeBean,int position) {
                    if (list == null) {
                        return;
                    }

                    // In report modes a row is removed by its current position among the rows.
                    if (type == Constants.OrderFragmentType.REPORT_ADD || type == Constants.OrderFragmentType.REPORT) {
                        //报修时按位置删除
                        int index = expandable.indexOfChild(faultTypeItem);
                        // The captured row's live index is used. With rows A, B and C, deleting A
                        // and then C finds C at index 1, although its stored position is 2.
                        list.remove(index);
                        expandable.removeViewAt(index);
                    } else {
                        //其他情况按id删除
                        for (int i = 0; i < list.size(); i++) {
                            // A row whose bean id equals the deleted bean's id is removed from the
                            // list and the layout at the same index. The id is compared with
                            // equals, so it must be non-null.
                            FaultTypeItem faultTypeItem = (FaultTypeItem) expandable.getChildAt(i);
                            if (faultTypeBean.getId().equals(faultTypeItem.getFaultTypeBean().getId())) {
                                list.remove(i);
                                expandable.removeViewAt(i);
                            }
                        }
                    }
                    // When no rows are left, the view hides and the checkbox is unchecked, which
                    // runs its listener over zero rows if the box was checked.
                    if (list.size() == 0) {
                        setVisibility(GONE);
                        checkBox.setChecked(false);
                    } else {
                        setVisibility(VISIBLE);
                    }
                    if (onClickEven != null) {
                        // The listener gets the removed bean and the remaining count, for example
                        // 0 after the last delete.
                        onClickEven.onDelClickEven(faultTypeBean, list.size());
                    }
                }
            });
        }
        // The inverse of the flag saved before the rebuild is passed. With no earlier rows it is
        // true.
        expandable.toggle(!isExpand);
    }

    public void setDelVisble(int visble) {
        checkBox.setVisibility(visble);
    }

    public void setAddVisble(int visble) {
        img_add.setVisibility(visble);
    }


    /**
     * A single listener receives item, add and delete events, and events are dropped while it is
     * null.
     */
    private onClickEven onClickEven;

    public void setOnClickEven(com.soltezo.fix.server.ui.view.fault_type.FaultTypeView.onClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    public interface onClickEven {
        void onItemClickEven(FaultTypeBean faultTypeBean);

        void onAddClickEven(List<FaultTypeBean> list);

        /**
         * size is the remaining list size after the removal.
         */
        void onDelClickEven(FaultTypeBean faultTypeBean, int size);
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public int viewId() {
        // Returns Constants.ORDER_FAULTTYPE, whereas FaultPhenomenonView returns
        // ORDER_FAULTPHENOMENON.
        return Constants.ORDER_FAULTTYPE;
    }

}
