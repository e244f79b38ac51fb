package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the departments picked so far: each row can be removed, "确定" confirms the
 * list. The page hears both through ChangeData.
 */
public class ConfirmSelectDeptDialog extends BaseDialog {

    public interface ChangeData {
        void onDelete(View view, List<DepartmentBean> list, DepartmentBean bean, int position);

        void onSub(View view, List<DepartmentBean> list);
    }

    private final List<DepartmentBean> list;
    private final LinearLayout rows;
    private ChangeData changeData;

    public ConfirmSelectDeptDialog(Context context, BaseFragment fragment, List<DepartmentBean> selected) {
        super(context);
        this.list = selected == null ? new ArrayList<DepartmentBean>() : new ArrayList<>(selected);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(p, p, p, p);
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(Color.parseColor("#1E88E5"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (changeData != null) {
                    changeData.onSub(v, list);
                }
            }
        });
        root.addView(ok);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 2);
        }
        refresh();
    }

    public void setChangeData(ChangeData changeData) {
        this.changeData = changeData;
    }

    private void refresh() {
        rows.removeAllViews();
        int p = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final DepartmentBean bean = list.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(p, p, p, p);
            TextView name = new TextView(getContext());
            name.setText(bean.getName());
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(getContext());
            delete.setText("删除");
            delete.setTextColor(Color.RED);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    refresh();
                    if (changeData != null) {
                        changeData.onDelete(v, list, bean, position);
                    }
                }
            });
            row.addView(delete);
            rows.addView(row);
        }
    }
}
