package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.base.BaseBottomShopDialogAdapter;
import com.soltezo.fix.server.base.BaseDialog;

import java.util.List;

/**
 * "Shopping cart" of a selection page, docked at the bottom without blocking the page: shows the
 * first chosen item, or all of them after "展开" is tapped.
 */
public class BottomShopDialog extends BaseDialog {

    private final BaseBottomShopDialogAdapter adapter;
    private boolean up;

    public BottomShopDialog(Context context, BaseBottomShopDialogAdapter adapter) {
        super(context);
        this.adapter = adapter;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final TextView toggle = new TextView(context);
        toggle.setText("展开");
        toggle.setGravity(Gravity.CENTER);
        int p = (int) (8 * context.getResources().getDisplayMetrics().density);
        toggle.setPadding(p, p, p, p);
        toggle.setTextColor(Color.parseColor("#1E88E5"));
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                up = !up;
                toggle.setText(up ? "收起" : "展开");
                BottomShopDialog.this.adapter.setUp(up);
            }
        });
        root.addView(toggle);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    /** Shows the chosen items. */
    public void notifyData(List list) {
        adapter.setList(list);
    }
}
