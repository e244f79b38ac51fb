/*
 * Shows a bottom dialog, full screen width and half its height, that lists the chosen parts
 * through StockShopAdapter, with a summary text and a submit button worded for applying or
 * returning according to stock_type. When the adapter reports an amount change, the new amount is
 * copied into the listed part. If the amount is zero or below, the part is removed instead, and
 * the dialog closes when none remain. Each change goes to the ChangeData listener and the list is
 * redrawn through a posted refresh. Submit dismisses the dialog, then calls onSub.
 */
package com.soltezo.fix.server.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.adapter.StockShopAdapter;
import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.base.BaseFragment;
import com.soltezo.fix.server.bean.entity.PartBean;
import com.soltezo.fix.server.ui.fragment.work_bench.stock.BaseStockListFragment;

import java.util.List;

public class StockShopListDialog extends BaseDialog {

    /**
     * Cast from the constructor's Context; a non-Activity Context throws ClassCastException.
     */
    private Activity context;

    private float STEP_W = 1.0f;//dialog的宽度占比
    /**
     * Height share of the display, e.g. a display 1920 px tall gives a 960 px window.
     */
    private float STEP_H = 0.5f;//dialog的高度占比

    private RecyclerView recyclerView;

    private StockShopAdapter stockShopAdapter;

    private List<PartBean> list;

    private TextView shop, sub;

    private BaseFragment baseFragment;

    private BaseStockListFragment.STOCK_TYPE stock_type;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the dialog.
     */
    Handler handler = new Handler();

    /**
     * Summary text shown when the dialog is created; setShopText replaces it later.
     */
    private SpannableStringBuilder spannableStringBuilder;

    public StockShopListDialog(Context context, BaseFragment baseFragment, List<PartBean> list, SpannableStringBuilder spannableStringBuilder, BaseStockListFragment.STOCK_TYPE stock_type) {
        super(context);
        this.context = (Activity) context;
        this.list = list;
        this.baseFragment = baseFragment;
        this.spannableStringBuilder = spannableStringBuilder;
        this.stock_type = stock_type;
    }


    /**
     * Only usable after onCreate has run, since shop is looked up there and is null before then.
     */
    public void setShopText(SpannableStringBuilder spannableStringBuilder) {

        shop.setText(spannableStringBuilder);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d_stock_shop_list);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int windonw_width = display.getWidth();
        int windonw_height = display.getHeight();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (windonw_width * STEP_W);
        lp.height = (int) (windonw_height * STEP_H);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setGravity(Gravity.BOTTOM);


        recyclerView = findViewById(R.id.d_stock_shop_recycler);

        shop = findViewById(R.id.f_b_stock_shop);
        sub = findViewById(R.id.f_b_stock_sub);


        shop.setText(spannableStringBuilder);


        // The adapter starts with no list, gets the parts just below, and receives the same
        // stock_type.
        stockShopAdapter = new StockShopAdapter(context, null, stock_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(stockShopAdapter);
        stockShopAdapter.setList(list);

        switch (stock_type) {
            case APPLY:
                sub.setText("确认申领");
                break;
            case MY_STOCK:
                sub.setText("确认退还");
                break;
        }


        stockShopAdapter.setAmountChange(new StockShopAdapter.AmountChange() {
            @Override
            public void onAmountChange(final PartBean partBean, final int postion) {

                // An empty amount is ignored, leaving the row and its data unchanged.
                if (TextUtils.isEmpty(partBean.getApply_num())) {
                    return;
                }


                // Zero or a negative amount removes the row; the text must parse as an integer, or
                // Integer.valueOf throws.
                if (Integer.valueOf(partBean.getApply_num()) <= 0) {

                    //删除这条记录
                    final List<PartBean> datas = stockShopAdapter.getList();

                    // The row is removed from the list the adapter returns, so the listener below
                    // already sees the shorter list along with the removed part's old position.
                    datas.remove(postion);

                    if (changeData != null) {

                        changeData.onDelete(stockShopAdapter, datas, partBean, postion);

                    }


                    //如果当前条数<=0 。dismiss
                    if (datas.size() <= 0) {
                        dismiss();
                    }

                    // The refresh runs as a later handler message, after this adapter callback has
                    // returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stockShopAdapter.notifyDataSetChanged();
                        }
                    });


                } else {


                    ((PartBean) stockShopAdapter.getList().get(postion)).setApply_num(partBean.getApply_num());


                    // The listener gets the change only after the new amount has been copied into
                    // the listed part at that position.
                    if (changeData != null)
                        changeData.onDataChange(stockShopAdapter, stockShopAdapter.getList(), partBean, postion);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stockShopAdapter.notifyDataSetChanged();

                        }
                    });


                }


            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Without a ChangeData listener the button does nothing; with one, the dialog
                // closes before onSub runs.
                if (changeData != null) {

                    dismiss();

                    changeData.onSub(view);

                }


            }
        });

    }


    //*********************** 监听器

    private ChangeData changeData;

    /**
     * Host callbacks for amount edits, removals and submit; each call site checks for null first,
     * so setting the listener is optional.
     */
    public interface ChangeData {

        void onDataChange(StockShopAdapter stockShopAdapter, List<PartBean> datas, PartBean partBean, int position);

        //删除数据
        void onDelete(StockShopAdapter stockShopAdapter, List<PartBean> datas, PartBean partBean, int postion);

        //提交
        void onSub(View view);
    }

    /**
     * Must be set before any amount change or submit for the host to be told of them.
     */
    public void setChangeData(ChangeData changeData) {
        this.changeData = changeData;
    }
}
