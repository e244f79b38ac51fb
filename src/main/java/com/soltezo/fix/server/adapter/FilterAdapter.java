/*
 * Shows a list of filter groups, each row holding a title and a three-column grid of options the
 * user can tick. The outer adapter binds one FilterBean per row and builds a new FilterItemAdapter
 * over that bean's option list. Taps on the grid flip the select flag on the BaseTypeBean items
 * themselves, so the chosen state lives in the shared data list and not in the views. Inner rows
 * then redraw each option's checkbox text and colour from that flag.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.BaseTypeBean;
import com.soltezo.fix.server.bean.entity.FilterBean;
import com.soltezo.fix.server.ui.view.MyGridViewForFilter;

import java.util.List;

public class FilterAdapter extends BaseAdapter {


    public FilterAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
        return new ViewHoder(itemView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_filte;
    }


    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.i_filter_title)
        TextView title;
        @BindView(R.id.i_filter_recycler)
        RecyclerView recyclerView;
        @BindView(R.id.i_filter_grid_view)
        MyGridViewForFilter gridViewForFilter;

        private FilterItemAdapter adapter;

        public ViewHoder(View item) {
            super(item);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            FilterBean bean = (FilterBean) getItemBean(position);
            title.setText(bean.getTitle());
            // A new layout manager and item adapter are created on every bind, so a recycled row
            // never keeps the options of the group it showed before.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new FilterItemAdapter(context, bean.getFilterList());
            recyclerView.setAdapter(adapter);
            // The listener captures this row's bean, so that bean's select type decides how taps
            // on its options behave.
            adapter.setOnItemClickListener((view, position1, o, list) -> {
                // Type 2 is single choice: the tapped item toggles and every other item is
                // cleared. For example, with item 0 selected, tapping item 2 leaves only item 2
                // selected, and tapping item 2 again leaves none. Any other type toggles only the
                // tapped item.
                if (bean.getSelectType() == 2) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position1) {
                            ((BaseTypeBean) list.get(i)).setSelect(
                                    !((BaseTypeBean) list.get(position1)).isSelect()
                            );
                        } else {
                            ((BaseTypeBean) list.get(i)).setSelect(
                                    false
                            );
                        }
                    }
                } else {
                    ((BaseTypeBean) list.get(position1)).setSelect(
                            !((BaseTypeBean) list.get(position1)).isSelect()
                    );
                }
                // A full refresh is needed because single-choice mode may have changed rows other
                // than the tapped one.
                adapter.notifyDataSetChanged();
            });
        }

        public class FilterItemAdapter extends BaseAdapter {

            public FilterItemAdapter(Context context, List list) {
                super(context, list);
            }

            @Override
            protected MyBaseViewHolder getViewHoder(View itemView, int viewType) {
                return new myViewHoder(itemView);
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.i_mypopwindow_filter;
            }

            public class myViewHoder extends MyBaseViewHolder {
                private CheckBox checkBox;

                public myViewHoder(View view) {
                    super(view);
                    checkBox = view.findViewById(R.id.i_mypopwindow_filter_tv_name);
                }

                @Override
                public void showPosition(int position) {
                    super.showPosition(position);
                    BaseTypeBean baseTypeBean = (BaseTypeBean) getItemBean(position);
                    // A null item leaves the checkbox showing whatever it had for its previous
                    // position.
                    if (baseTypeBean != null) {
                        if (TextUtils.isEmpty(baseTypeBean.getNum())) {
                            checkBox.setText(baseTypeBean.getName());
                        } else {
                            // Only the bracketed count gets the extra colour. For name "Pipe" and
                            // num "4" the text is "Pipe(4)", and the span runs from index 4 to 7,
                            // covering "(4)".
                            String num = baseTypeBean.getName() + "(" + baseTypeBean.getNum() + ")";
                            SpannableString spannableString = new SpannableString(num);
                            int color = 0;
                            // The count is white on a selected option and blue otherwise, and the
                            // span keeps that colour over the base text colour set below.
                            if (baseTypeBean.isSelect()) {
                                color = R.color.white;
                            } else {
                                color = R.color.blue;
                            }
                            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
                            spannableString.setSpan(span, baseTypeBean.getName().length(), num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            checkBox.setText(spannableString);
                        }
                        // Checked state and base text colour follow the bean on every bind,
                        // because a recycled checkbox would otherwise keep the previous item's
                        // look.
                        if (baseTypeBean.isSelect()) {
                            checkBox.setTextColor(context.getResources().getColor(R.color.white));
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setTextColor(context.getResources().getColor(R.color._333333));
                            checkBox.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
