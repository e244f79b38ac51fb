/*
 * Shows a bottom sheet with a header text, a RecyclerView list of PartsLocBean entries and a
 * confirm button. The constructor only stores the list and header text; onCreate sizes the window,
 * creates the views and adapter, and fills them. Row delete clicks and the confirm click are
 * passed to an OnClick listener set by the caller.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.PartsBottomShopDialogAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.PartsLocBean;

import java.util.List;

/**
 * << 新建零件 推荐店铺 列表 >>
 */

public class PartsShopListDialog extends BaseDialog {

    private float STEP_W = 1;
    private float STEP_H = 0.5f;

    private OnClick onClick;

    private List<PartsLocBean> list;

    private RecyclerView recyclerView;

    private TextView shop;
    private TextView sub;

    private PartsBottomShopDialogAdapter partsBottomShopDialogAdapter;

    private Activity context;

    private BaseFragment baseFragment;

    private SpannableStringBuilder spannableStringBuilder;

    public PartsShopListDialog(Context context, BaseFragment baseFragment, List<PartsLocBean> list, SpannableStringBuilder spannableStringBuilder) {
        super(context);
        // The context must be an Activity, or the cast throws ClassCastException.
        this.context = (Activity) context;
        this.list = list;
        this.baseFragment = baseFragment;
        this.spannableStringBuilder = spannableStringBuilder;

    }


    /**
     * Only call after the dialog is shown, because shop is assigned in onCreate and is null before
     * that.
     */
    public void setShopText(SpannableStringBuilder spannableStringBuilder) {
        shop.setText(spannableStringBuilder);
    }

    /**
     * Needs the adapter created in onCreate, so like setShopText it only works after the dialog is
     * shown.
     */
    public void setList(List<PartsLocBean> list) {
        this.list = list;
        partsBottomShopDialogAdapter.setList(list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.d_stock_shop_list);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int w = wm.getDefaultDisplay().getWidth();
        int h = wm.getDefaultDisplay().getHeight();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (w * STEP_W);
        // Full width and half height, so a 1080x1920 display gives a 1080x960 sheet.
        p.height = (int) (h * STEP_H);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(p);

        getWindow().setWindowAnimations(R.style.dialog_animation);

        getWindow().setGravity(Gravity.BOTTOM);

        recyclerView = (RecyclerView) findViewById(R.id.d_stock_shop_recycler);

        shop = (TextView) findViewById(R.id.f_b_stock_shop);

        sub = (TextView) findViewById(R.id.f_b_stock_sub);


        sub.setText("确定");


        shop.setText(spannableStringBuilder);

        partsBottomShopDialogAdapter = new PartsBottomShopDialogAdapter(context, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(partsBottomShopDialogAdapter);
        partsBottomShopDialogAdapter.setList(list);

        // A delete click is only forwarded and the dialog stays open, so the caller decides
        // whether to update the list through setList.
        partsBottomShopDialogAdapter.setOnClickEven(new PartsBottomShopDialogAdapter.onClickEven() {
            @Override
            public void onDelClick(View v, PartsLocBean partsLocBean) {
                if (onClick != null) {
                    onClick.onDeleteClick(v, partsLocBean);
                }
            }
        });


        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (onClick != null) {
                    onClick.onClick(v);
                }
            }
        });

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        public void onClick(View view);

        public void onDeleteClick(View v, PartsLocBean partsLocBean);
    }


}
