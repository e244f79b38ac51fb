/*
 * One brand row inside ProductView. setData writes the brand, product, model and amount into a
 * single text field, and picks the user-name text and tag from the order type or source type. Taps
 * on the drag view reach the listener only while the row is slid shut, and the delete area reacts
 * only while it is slid open, so the two actions never fire in the same slide state. postion is
 * fixed at construction and handed back with each delete.
 */
package com.soltezo.fix.server.ui.view.productview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.OrderDetailBean;
import com.soltezo.fix.server.ui.view.MyDragView;

public class ProductViewItem extends LinearLayout {
    private Context context;
    private View rootView;

    private TextView tv_product_type, tv_product_model, tv_product_product, tv_product_user_name;//产品类型,型号,产品,用户名称
    private LinearLayout ll_del;//删除按钮
    private MyDragView myDragView;//拖动的布局
    /**
     * Set only in the constructor, so it is not updated when rows before this one are deleted.
     */
    private int postion;

    private BrandBean brandBean;

    public interface onClickEven {
        void onItemClickEven(BrandBean brandBean);

        void onDelClickEven(BrandBean brandBean, int postion);
    }

    private onClickEven onClickEven;

    public MyDragView getMyDragView() {
        return myDragView;
    }

    public BrandBean getBrandBean() {
        return brandBean;
    }

    public ProductViewItem(Context context, int postion) {
        super(context);
        this.context = context;
        this.postion = postion;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.v_product_item, this, true);
        tv_product_product = (TextView) rootView.findViewById(R.id.v_product_product);
        tv_product_user_name = (TextView) rootView.findViewById(R.id.v_product_user_name);
        myDragView = (MyDragView) rootView.findViewById(R.id.v_product_item_mydrag_view);
        ll_del = (LinearLayout) rootView.findViewById(R.id.v_product_item_ll_del);

        myDragView.setEnabled(false);//默认禁用拖动
        myDragView.setOnClick(new MyDragView.OnClick() {
            @Override
            public void onClick() {
                if (onClickEven != null && !myDragView.getMydragviewIsOpen())
                    onClickEven.onItemClickEven(brandBean);
            }
        });
        ll_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null && myDragView.getMydragviewIsOpen())//只有侧滑打开时才可删除
                    onClickEven.onDelClickEven(brandBean, postion);
            }
        });
    }

    public void setData(BrandBean brandBean, OrderDetailBean detailBean) {
        this.brandBean = brandBean;
        // A null bean is still stored, so getBrandBean returns null, but the row's text and
        // visibility keep their previous values.
        if (brandBean == null)
            return;
        setVisibility(VISIBLE);
        String module = brandBean.getModel_name();

        // The "/" prefix makes this string at least one character long, so the else branch drops
        // the amount only when getAmount adds nothing. Example: brand A, product P, empty model
        // and amount 2 give "A/P/暂无/2".
        String amount = "/" + this.brandBean.getAmount();


        if (amount.length() > 1) {

            tv_product_product.setText(getText(brandBean.getBrand_name()) + "/" + getText(this.brandBean.getProduct_name()) + "/" + getText(module) + amount);
        } else {
            tv_product_product.setText(getText(brandBean.getBrand_name()) + "/" + getText(this.brandBean.getProduct_name()) + "/" + getText(module));
        }
        // Order type 3 always shows the bean's user name with the tag. Otherwise source type 1
        // shows a fixed label without the tag, 2 shows the user name with the tag, and any other
        // value leaves both as they were set before.
        if (detailBean != null && detailBean.getOrder() != null && detailBean.getOrder().getOrder_type() == 3) {
            tv_product_user_name.setText(brandBean.getUser_name());
            myDragView.setShowTag(true);
        } else {
            switch (brandBean.getSource_type()) {
                case 1:
                    tv_product_user_name.setText("申请人");
                    myDragView.setShowTag(false);
                    break;
                case 2:
                    tv_product_user_name.setText(brandBean.getUser_name());
                    myDragView.setShowTag(true);
                    break;
            }
        }
    }

    private String getText(String text) {
        // A null or empty part becomes a placeholder, so the slash-joined text keeps all of its
        // segments.
        if (TextUtils.isEmpty(text))
            return "暂无";
        return text;
    }


    public void setOnClickEven(onClickEven listener) {
        onClickEven = listener;
    }
}
