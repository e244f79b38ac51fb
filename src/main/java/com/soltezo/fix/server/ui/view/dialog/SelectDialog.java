/*
 * Full-width bottom sheet listing MenuBean entries in a vertical RecyclerView, plus a cancel row.
 * The inner Adapter renders each entry's name through ViewHoder, and an item click goes through
 * choice to the OnChoiceClick listener with the tapped MenuBean. The menu list reaches the adapter
 * only in onCreate, so it must be supplied through the constructor.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.MenuBean;

import java.util.List;

/**
 * 下方多选独立
 */
public class SelectDialog extends BaseDialog {

    private Context context;
    private List<MenuBean> menu;
    private RecyclerView recyclerView;
    private TextView cancel;
    private String top = "";
    private String bottom = "";
    /**
     * 1f makes the window exactly as wide as the display, unlike the 0.95 used by the other bottom
     * chooser dialogs.
     */
    private float STEP_W = 1f;
    private OnChoiceClick onChoiceClick;

    public SelectDialog(Context context, List<MenuBean> menu) {
        super(context);
        this.context = context;
        this.menu = menu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.d_select);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int d = display.getWidth();

        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = (int) (d * STEP_W);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(wl);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);

        recyclerView = findViewById(R.id.recycler_view);
        cancel = findViewById(R.id.d_choice_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses directly and never reaches the listener.
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Adapter adapter = new Adapter(context, menu);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object itemBean, List list) {
                // The adapter passes the row's bean as Object; the cast holds because the adapter
                // is built from the menu list.
                choice(itemView, (MenuBean) itemBean);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Forwards only when a listener exists, then dismisses if still showing; without a listener,
     * item taps leave the dialog open.
     */
    private void choice(View view, MenuBean menuBean) {
        if (null != onChoiceClick) {
            onChoiceClick.onChoiceClick(view, menuBean);
            if (isShowing()) {
                dismiss();
            }
        }
    }


    // 接口实现

    public OnChoiceClick getOnChoiceClick() {
        return onChoiceClick;
    }

    public void setOnChoiceClick(OnChoiceClick onChoiceClick) {
        this.onChoiceClick = onChoiceClick;
    }

    /**
     * 选择了哪一个
     */
    public interface OnChoiceClick {
        void onChoiceClick(View v, MenuBean menuBean);
    }

    /**
     * Supplies ViewHoder holders built on the i_select row layout.
     */
    public class Adapter extends BaseAdapter {
        public Adapter(Context context, List data) {
            super(context, data);
        }

        @Override
        protected MyBaseViewHolder getViewHoder(View view, int viewType) {
            return new ViewHoder(view, viewType);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.i_select;
        }


        public  class ViewHoder extends MyBaseViewHolder{
            /**
             * Filled by SelectDialog$Adapter$ViewHoder_ViewBinding, which looks the view up by
             * this id.
             */
            @BindView(R.id.i_choice)
            TextView textView;

            public ViewHoder(View holder, int viewType) {
                super(holder, viewType);
            }

            @Override
            public void showPosition(int position) {
                super.showPosition(position);
                // Reads the bean at this position from the adapter data and shows its name; a
                // non-MenuBean entry would fail the cast.
                MenuBean menuBean = (MenuBean) getItemBean(position);
                textView.setText(menuBean.getName());
            }
        }
    }


}
