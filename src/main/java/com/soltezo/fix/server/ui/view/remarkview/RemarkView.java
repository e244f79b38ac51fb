/*
 * Shows an expandable list of remarks, built from remark entries plus one generated entry for each
 * fix summary, with a check box that opens or closes every row's drag view at once and an add
 * icon. setData rebuilds all rows and keeps the first row's open state and the expand state across
 * the rebuild. load uses the inherited type to decide whether the check box and add icon are
 * visible. Each row's delete callback removes the entry from list and the matching child from the
 * layout at the same index, hides the whole view when nothing is left, and reports the removal to
 * the host listener.
 */
package com.soltezo.fix.server.ui.view.remarkview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.FixSummaryBean;
import com.soltezo.fix.server.bean.entity.RemarkBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;
import com.soltezo.fix.server.ui.view.ExpandableLinearLayoutView;

import java.util.ArrayList;
import java.util.List;

public class RemarkView extends BaseView {

    private Context context;
    /**
     * Entries shown, kept in step with the children of expandableLinearLayoutView: entry i is
     * drawn by child i, because rows are added in list order and each delete removes the same
     * index from both. Null until setData receives data.
     */
    private List<RemarkBean> list;
    private ExpandableLinearLayoutView expandableLinearLayoutView;
    private View rootView;
    private CheckBox checkBox;
    private ImageView img_add;

    /**
     * Host listener; may be null, and each use checks it first.
     */
    private onClickEven onClickEven;

    public List<RemarkBean> getList() {
        return list;
    }

    @Override
    public void load() {
        // Each case sets the delete check box and the add icon together; a type not listed here
        // leaves both as they were.
        switch (type) {
            case REPORT_ADD:
                setDelVisble(View.VISIBLE);
                setAddVisble(checkVisibility());
                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
            case DEAL_INSPECTION_GRAB_ORDER:
                setDelVisble(View.GONE);
                setAddVisble(View.GONE);
                break;
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_INSPECTION_ORDER:
            case DEAL_INSPECTION_TASK:
                setDelVisble(checkVisibility());
                setAddVisble(checkVisibility());
                break;
            // Both controls appear only when a model bean exists and its have value is 1; a
            // missing bean or any other value hides both.
            case REPORT:
                if (getModelBean() != null) {
                    if (getModelBean().getHave() == 1) {
                        setDelVisble(View.VISIBLE);
                        setAddVisble(View.VISIBLE);
                    } else {
                        setDelVisble(View.GONE);
                        setAddVisble(View.GONE);
                    }
                } else {
                    setDelVisble(View.GONE);
                    setAddVisble(View.GONE);
                }
                break;
        }
    }

    @Override
    public void clean() {
        expandableLinearLayoutView.remove();
    }

    public RemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so hiding rootView hides the
        // whole section until setData makes it visible.
        rootView = LayoutInflater.from(context).inflate(R.layout.v_remark, this, true);
        rootView.setVisibility(GONE);
        expandableLinearLayoutView = (ExpandableLinearLayoutView) rootView.findViewById(R.id.v_remark_ll_remark);
        checkBox = (CheckBox) rootView.findViewById(R.id.v_remark_cbox);
        img_add = (ImageView) rootView.findViewById(R.id.v_remark_img_add);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No data has been set yet, so there are no rows to open or close.
                if (list == null) {
                    return;
                }

                int position = 0;
                if (isChecked) {
                    // Stops at the shorter of list and the layout's children, since getChildAt
                    // returns null past the last child.
                    for (position = 0; position < list.size() && expandableLinearLayoutView.getChildAt(position) != null; position++) {
                        ((RemarkViewItem) expandableLinearLayoutView.getChildAt(position)).getMyDragView().openInternel();
                    }
                } else {
                    for (position = 0; position < list.size() && expandableLinearLayoutView.getChildAt(position) != null; position++) {
                        ((RemarkViewItem) expandableLinearLayoutView.getChildAt(position)).getMyDragView().closeInternel();
                    }
                }
            }
        });

        img_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null) {
                    // Passes the current list, which is still null if setData has never received
                    // data.
                    onClickEven.onAddClickEven(list);
                }
            }
        });
    }

    public void setDelVisble(int visible) {
        checkBox.setVisibility(visible);
    }

    public void setAddVisble(int visible) {
        img_add.setVisibility(visible);
    }

    public void setOnClickEven(RemarkView.onClickEven even) {
        this.onClickEven = even;
    }

    public void setData(List<RemarkBean> remarkBeans, List<FixSummaryBean> fix_summary) {
        // With no remarks and no summaries the call does nothing: earlier rows, list and
        // visibility all stay as they were.
        if ((remarkBeans == null || remarkBeans.size() == 0)
                && (fix_summary == null || fix_summary.size() == 0)) {
            return;
        }

        if (remarkBeans != null) {
            // Keeps the caller's list object itself, so the summary entries below are appended to
            // that same list.
            this.list = remarkBeans;
        } else {
            this.list = new ArrayList<>();
        }

        if (fix_summary != null && fix_summary.size() > 0) {
            for (FixSummaryBean fixSummaryBean : fix_summary) {
                // Each summary becomes a remark with its finish time as the add time, a label
                // before its text, and the delete tag off.
                RemarkBean remark = new RemarkBean();
                remark.setAddtime(fixSummaryBean.getFinish_time());
                remark.setUser_name(fixSummaryBean.getUser_name());
                remark.setRemark("  维修小结: " + fixSummaryBean.getFix_summary());
                remark.setDeleteTag(false);
                list.add(remark);
            }
        }

        boolean mydragviewIsOpen = false;
        boolean expand = false;

        // Read before remove clears the rows; with no existing rows both stay false.
        if (expandableLinearLayoutView.getChildAt(0) != null) {
            mydragviewIsOpen = ((RemarkViewItem) expandableLinearLayoutView.getChildAt(0)).getMyDragView().getMydragviewIsOpen();
            expand = expandableLinearLayoutView.isExpand();
        }

        expandableLinearLayoutView.remove();


        setVisibility(View.VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            addView(list.get(i), mydragviewIsOpen, i);
        }

        // Receives the inverse of the expand state read before the rebuild; on a first fill expand
        // is false, so true is passed.
        expandableLinearLayoutView.toggle(!expand);
    }

    /**
     * i is stored as the row's position. The REPORT_ADD delete path uses the row's current index
     * in the layout as the index into list.
     */
    private void addView(final RemarkBean remarkBean, boolean isOpen, int i) {
        final RemarkViewItem remarkViewItem = new RemarkViewItem(context);
        remarkViewItem.setPosition(i);
        remarkViewItem.setData(remarkBean);
        // New rows copy the open state of the previous first row, so rows opened through the check
        // box stay open after a rebuild.
        if (isOpen) {
            remarkViewItem.getMyDragView().openInternel();
        } else {
            remarkViewItem.getMyDragView().closeInternel();
        }

        expandableLinearLayoutView.addItem(remarkViewItem);
        expandableLinearLayoutView.setOrientation(LinearLayout.VERTICAL);

        remarkViewItem.setOnClickEven(new RemarkViewItem.onClickEven() {
            @Override
            public void onDelClickEven(RemarkBean remark, int position) {
                if (list == null) {
                    return;
                }

                // In REPORT_ADD, the row is removed by its current index in the layout.
                if (type == Constants.OrderFragmentType.REPORT_ADD) {
                    if (list != null) {
                        // The position stored at creation is not used here because it goes stale
                        // once an earlier row is removed; after deleting row 0, the row created as
                        // 2 is now child 1.
                        position = expandableLinearLayoutView.indexOfChild(remarkViewItem);
                        list.remove(position);
                        expandableLinearLayoutView.removeViewAt(position);
                        if (list.size() == 0) {
                            setVisibility(GONE);
                            // If the box was checked, this fires the check box listener, whose
                            // loops run zero times because list is now empty.
                            checkBox.setChecked(false);
                        } else {
                            setVisibility(VISIBLE);
                        }
                        if (onClickEven != null) {
                            // Reports the removed entry and the number of entries left.
                            onClickEven.onDelClickEven(remarkBean, list.size());
                        }
                    }
                } else {
                    // Other types find the row by comparing the clicked entry's id with the id of
                    // each child's data.
                    for (int i = 0; i < list.size(); i++) {
                        RemarkViewItem remarkViewItem = (RemarkViewItem) expandableLinearLayoutView.getChildAt(i);
                        if (remarkBean.getId().equals(remarkViewItem.getData().getId())) {
                            list.remove(i);
                            expandableLinearLayoutView.removeViewAt(i);
                            if (list.size() == 0) {
                                setVisibility(GONE);
                                checkBox.setChecked(false);
                            } else {
                                setVisibility(VISIBLE);
                            }
                            if (onClickEven != null) {
                                onClickEven.onDelClickEven(remarkBean, list.size());
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClickEven(RemarkBean remark) {
            }
        });
    }

    public interface onClickEven {
        void onDelClickEven(RemarkBean remark, int lenght);

        void onItemClickEven(RemarkBean remark);

        void onAddClickEven(List<RemarkBean> list);
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public int viewId() {
        return Constants.ORDER_REMARK;
    }
}
