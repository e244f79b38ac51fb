package com.soltezo.fix.server.ui.fragment.board;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;

/**
 * Department rows of DeptSelectDialogFragment: the name (search text highlighted) and a
 * "下级" button that asks the dialog to open the next level.
 */
public class DeptSelectAdapter extends BaseAdapter {

    public interface OnEnterNextLevelClick {
        void onEnterNextLevel(View view, DepartmentBean item);
    }

    private OnEnterNextLevelClick onEnterNextLevelClick;
    private String searchStr;

    public DeptSelectAdapter(Context context, List list) {
        super(context, list);
    }

    public void setOnEnterNextLevelClick(OnEnterNextLevelClick onEnterNextLevelClick) {
        this.onEnterNextLevelClick = onEnterNextLevelClick;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_dept_select;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int type) {
        return new ViewHolder(view);
    }

    class ViewHolder extends MyBaseViewHolder {
        TextView name;
        TextView next;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.i_dept_select_name);
            next = view.findViewById(R.id.i_dept_select_next);
        }

        @Override
        public void showPosition(int position) {
            final DepartmentBean bean = (DepartmentBean) getItemBean(position);
            String text = bean.getName() == null ? "" : bean.getName();
            SpannableString span = new SpannableString(text);
            int start = TextUtils.isEmpty(searchStr) ? -1 : text.indexOf(searchStr);
            if (start >= 0) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#1890FF")), start, start + searchStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            name.setText(span);
            next.setVisibility(bean.getLower_level_count() > 0 ? View.VISIBLE : View.GONE);
            next.setOnClickListener(v -> {
                if (onEnterNextLevelClick != null) onEnterNextLevelClick.onEnterNextLevel(v, bean);
            });
        }
    }
}
