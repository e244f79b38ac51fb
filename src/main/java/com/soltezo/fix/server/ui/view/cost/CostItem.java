/*
 * One removable fee row that shows a name and a price, holds the CostBean it stands for and
 * reports clicks through OnClickEven. Its MyDragView is opened or closed from outside (CostView
 * drives it), and that open state gates both clicks. A tap on the content reports onItemClickEven
 * only while the view is closed, and a tap on the delete area reports onDelClickEven only while it
 * is open. The bean may be null when the row is built for display only.
 */
package com.soltezo.fix.server.ui.view.cost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.CostBean;
import com.soltezo.fix.server.ui.view.MyDragView;

/**
 * 其他费用 子项目
 */

public class CostItem extends LinearLayout {

    private Context context;
    private View baseView;
    private MyDragView myDragView;
    private TextView name;
    private TextView price;
    private LinearLayout ll_del;
    //该项对应的费用数据
    private CostBean costBean;


    public interface OnClickEven {
        void onItemClickEven(CostBean costBean);//内容被点击

        void onDelClickEven(CostBean costBean);//删除按钮被点击
    }

    private OnClickEven onClickEven;

    /**
     * init must run before setName and setPrice, because they write into the text views that init
     * looks up.
     */
    public CostItem(Context context, String name_str, String price_str, CostBean costBean) {
        super(context);
        this.context = context;
        this.costBean = costBean;
        init();
        setName(name_str);
        setPrice(price_str);
    }

    public CostBean getData() {
        return costBean;
    }

    /**
     * Leaves costBean null, so getData returns null for this row.
     */
    public CostItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Exposed so the owner can call openInternel or closeInternel on every row at once.
     */
    public MyDragView getMyDragView() {
        return myDragView;
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.i_cost, this, true);
        name = (TextView) baseView.findViewById(R.id.i_cost_name);
        price = (TextView) baseView.findViewById(R.id.i_cost_price);
        ll_del = (LinearLayout) baseView.findViewById(R.id.i_cost_item_del);
        myDragView = (MyDragView) baseView.findViewById(R.id.i_cost_item_mydragview);
        myDragView.setEnabled(false);//禁止用户自己拖动

        // With dragging off, the open state changes only through the owner's openInternel and
        // closeInternel calls, and that state decides which of the two callbacks below can fire.
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                //单击监听
                if (onClickEven != null) {
                    //有删除按钮显示 不能继续 进入二级页面
                    if (!myDragView.getMydragviewIsOpen()) {
                        onClickEven.onItemClickEven(costBean);
                    }
                }
            }
        });


        // Mirror of the content click: delete reports only while the drag view is open, so a
        // closed row's delete area cannot fire.
        ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果 选择了删除按钮 这删除
                if (onClickEven != null) {
                    if (myDragView.getMydragviewIsOpen()) { //只有打开了才触发
                        onClickEven.onDelClickEven(costBean);
                    }
                }
            }
        });

    }


    /**
     * 内容
     *
     * @param name
     */
    public void setName(String name) {
        // A null or empty name leaves the current text unchanged.
        if (!TextUtils.isEmpty(name)) {
            this.name.setText(name);
        }
    }

    /**
     * 价格
     *
     * @param price
     */
    public void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            // Prefixes the currency sign and a space, so "12.50" shows as "￥ 12.50"; no rounding
            // happens here, so callers format the number first.
            this.price.setText("￥ " + price);
        }
    }

    /**
     * Replaceable at any time, because both handlers above read this field on each click.
     */
    public void setOnClickEven(OnClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }
}
