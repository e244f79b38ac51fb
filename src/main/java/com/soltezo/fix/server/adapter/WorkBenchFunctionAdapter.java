/*
 * Shows work-bench functions from WorkBenchFunBean items as icon rows and lets the user reorder
 * them by drag. A WorkBenchManager.WORK_BEANCH mode, fixed at construction, decides in
 * showPosition whether a row shows a count badge (MAIN) or add and remove markers (EDIT). The
 * ItemDragTouchHelper callbacks move entries in the inherited mList, enlarge the dragged row while
 * it is held and rebind every row once the drag ends.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.WorkBenchFunBean;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.manager.WorkBenchManager;
import com.soltezo.fix.server.ui.view_2176.touch.ItemDragTouchHelper;

import java.util.Collections;
import java.util.List;

public class WorkBenchFunctionAdapter extends BaseAdapter implements ItemDragTouchHelper {


    /**
     * This is set once in the constructor, and showPosition switches on it for every row.
     */
    WorkBenchManager.WORK_BEANCH work_beanch;

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        int fromPosition = srcViewHolder.getBindingAdapterPosition();
        int toPosition = targetViewHolder.getBindingAdapterPosition();
        // Adjacent swaps carry the item step by step to its new place while the items between
        // shift by one. Moving index 1 to 3 in [A, B, C, D] swaps (1,2) and then (2,3), which
        // gives [A, C, D, B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else if (fromPosition > toPosition) {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        // A single move is reported so RecyclerView can animate it without rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder viewHolder) { // 选定时，放大选定项
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) { // 拖动结束，恢复大小

        // All rows are rebound after the drag, so each one shows the data now at its position; the
        // scale reset then undoes the 1.2 enlargement from onItemSelect.
        notifyDataSetChanged();

        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    public WorkBenchFunctionAdapter(Context context, List list, WorkBenchManager.WORK_BEANCH work_beanch) {
        super(context, list);

        this.work_beanch = work_beanch;

    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_work_bench_function;
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_work_bench_function_title)
        TextView title;
        @BindView(R.id.i_work_bench_function_number)
        TextView number;
        @BindView(R.id.i_work_bench_function_image)
        ImageView imageView;
        @BindView(R.id.i_work_bench_function_add)
        TextView addIcon;
        @BindView(R.id.i_work_bench_function_remove)
        TextView removeIcon;

        public ViewHoder(View view) {
            super(view);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            WorkBenchFunBean model = (WorkBenchFunBean) getItemBean(position);
            title.setText(model.getName());
            imageView.setImageResource(Constants.getMenuDrawableId(model.getId()));
            switch (work_beanch) {
                case MAIN:
                    setNumber(model.getNumber());
                    addIcon.setVisibility(View.GONE);
                    removeIcon.setVisibility(View.GONE);
                    break;
                case EDIT:
                    number.setVisibility(View.GONE);
                    // getShow picks the marker: 0 shows none, 1 shows add and 2 shows remove. Any
                    // other value leaves both markers as an earlier binding set them.
                    switch (model.getShow()) {
                        case 0:
                            addIcon.setVisibility(View.GONE);
                            removeIcon.setVisibility(View.GONE);
                            break;
                        case 1:
                            addIcon.setVisibility(View.VISIBLE);
                            removeIcon.setVisibility(View.GONE);
                            break;
                        case 2:
                            addIcon.setVisibility(View.GONE);
                            removeIcon.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }

        private void setNumber(String text) {
            if (text == null || TextUtils.isEmpty(text)) {
                number.setVisibility(View.GONE);
            } else {
                String content = "";
                try {
                    // A count above 999 becomes "999+", zero or a negative count gives empty text,
                    // and any other count keeps the original text. So "1500" shows "999+" and "12"
                    // shows "12". Text that is not an integer, such as "abc", throws inside the
                    // try and leaves content empty.
                    int tag = Integer.valueOf(text);
                    if (tag > 999) {
                        content = "999+";
                    } else if (tag <= 0) {
                        content = "";
                    } else {
                        content = text;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    number.setVisibility(View.GONE);
                }


                // Visibility follows the final content, so a non-numeric or non-positive count
                // ends up hidden, and setText then writes the empty or capped text.
                if (content == null || TextUtils.isEmpty(content)) {
                    number.setVisibility(View.GONE);
                } else {
                    number.setVisibility(View.VISIBLE);

                }

                number.setText(content);

            }
        }
    }
}
