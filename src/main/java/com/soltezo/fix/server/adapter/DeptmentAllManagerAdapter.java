/*
 * Lists DepartmentBean items as rows with a name, a share icon, an arrow shown when lower levels
 * exist, and an optional selection checkbox. showPosition refreshes the views from the bean. It
 * then reattaches click listeners that report the row's bean and position through OnClick. Taps on
 * the name and on the arrow both count as an item click; the checkbox and share icon have their
 * own callbacks. No callback fires until setOnClick supplies a listener.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;

public class DeptmentAllManagerAdapter extends BaseAdapter {
    /**
     * Set once in the constructor. It decides whether every row shows its checkbox.
     */
    private boolean showCheck = false;
    private OnClick onClick;

    public interface OnClick {
        void onItemClick(View view, DepartmentBean data, int position);

        void onShareClick(View view, DepartmentBean data, int position);

        void onSelectClick(View view, DepartmentBean data, int position);
    }


    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Every element of mList must be a DepartmentBean, because showPosition casts it.
     */
    public DeptmentAllManagerAdapter(Context context, List mList, boolean showCheck) {
        super(context, mList);
        this.showCheck = showCheck;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_dept_all;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int position) {
        return new ViewHoder(view, position);
    }

    public class ViewHoder extends MyBaseViewHolder {

        public ViewHoder(View view, int position) {
            super(view, position);
        }

        @BindView(R.id.i_dept_all_check)
        CheckBox checkBox;

        @BindView(R.id.i_dept_all_name)
        TextView name;

        @BindView(R.id.i_dept_all_share)
        ImageView share;

        @BindView(R.id.i_dept_all_arr)
        ImageView arr;

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final DepartmentBean de = (DepartmentBean) getItemBean(position);
            // The checked state comes from the bean on every bind. A checkbox toggled by a tap
            // shows the bean's isSelect value again at the next bind.
            if (showCheck) {
                checkBox.setChecked(de.isSelect());
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            name.setText(de.getName());
            // INVISIBLE keeps the arrow's space, so names stay aligned whether or not a department
            // has lower levels.
            if (de.getLower_level_count() > 0) {
                arr.setVisibility(View.VISIBLE);
            } else {
                arr.setVisibility(View.INVISIBLE);
            }
            // Listeners are replaced on each bind, so de and position always refer to the current
            // row.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onItemClick(v, de, position);
                    }
                }
            });
            arr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onItemClick(v, de, position);
                    }
                }
            });
            // The checkbox listener still exists while the box is hidden, but a hidden box cannot
            // be tapped.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onSelectClick(v, de, position);
                    }
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onShareClick(v, de, position);
                    }
                }
            });

        }
    }
}
