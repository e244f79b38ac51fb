/*
 * Lists departments for a search. Each occurrence of the search string in a department name is
 * coloured blue, and the department's full parent path is shown below the name when present. The
 * search string is held on the adapter and read during each bind, so changing it through
 * setSearchStr affects only rows bound afterwards.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.List;

public class SelectDeptAdapter extends BaseAdapter {
    /**
     * An empty or null value turns highlighting off, because the bind checks it with
     * TextUtils.isEmpty.
     */
    private String searchStr = "";

    public SelectDeptAdapter(Context context, List listBeen, String searchStr) {
        super(context, listBeen);
        this.searchStr = searchStr;
    }

    /**
     * Rows already on screen keep their old highlighting until they are bound again.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_select_dept;
    }

    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_select_dept_name)
        TextView name;
        @BindView(R.id.i_select_dept_pname)
        TextView pname;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showPosition(int position) {
            super.showPosition(position);
            DepartmentBean departmentBean = (DepartmentBean) getItemBean(position);
            String nameStr = departmentBean.getName();
            SpannableString stringBuilder = new SpannableString(nameStr);
            if (!TextUtils.isEmpty(searchStr)) {
                if (!TextUtils.isEmpty(nameStr)) {
                    // Each start index i searches from i onward, so every match is found,
                    // including overlapping ones. For name "aaa" and search "aa": i=0 finds 0 and
                    // colours 0..2, i=1 finds 1 and colours 1..3, and i=2 finds nothing and
                    // breaks. Matching is case-sensitive because it uses indexOf.
                    for (int i = 0; i < nameStr.length(); i++) {
                        int indexName = nameStr.indexOf(searchStr, i);
                        if (indexName < 0) {
                            break;
                        }
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
                        // The end index is start plus the search length and is exclusive. With
                        // name "abab" and search "ab", the spans are 0..2 and 2..4; i=2 finds 2
                        // again and adds a second span over the same range.
                        stringBuilder.setSpan(colorSpan, indexName, indexName + searchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            name.setText(stringBuilder);
            // The parent path row is hidden entirely when the path is null or empty, rather than
            // shown blank.
            if (!TextUtils.isEmpty(departmentBean.getFull_path_pnames())) {
                pname.setVisibility(View.VISIBLE);
                pname.setText(departmentBean.getFull_path_pnames());
            } else {
                pname.setVisibility(View.GONE);
            }
        }
    }
}
