/*
 * Inflates R.layout.l_title into itself and fills an order row header: a number, a star, a title,
 * a customer tag built from an OrderDetailBean, and a nested StateLayout for the right-hand status
 * badges. Callers set the header fields through the setters here and reach the badges through
 * getStateLayout. init runs in both constructors after the Context is stored, because inflating
 * needs it.
 */
package com.soltezo.fix.server.ui.view.view_2167;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;

/**
 * @Transform 自定义订单列表标题
 */

public class TitleLayout extends ConstraintLayout {

    /**
     * ui 标题
     */
    private TextView title;

    /**
     * ui tag
     */
    private TextView title_tag;

    /**
     * ui id
     */
    private TextView number;

    /**
     * 标星
     */
    private ImageView star;

    /**
     * 右侧图标
     */
    private StateLayout stateLayout;

    /**
     * tool
     */
    private Context context;
    private View rootView;

    public TitleLayout(Context context) {
        super(context);

        this.context =context;
        init();

    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * @Transform 设置编号
     */
    public void setNumber(String text){

        // Null or empty text hides the number view; any other text shows it.
        if(text!=null&&!TextUtils.isEmpty(text)){

            number.setVisibility(View.VISIBLE);
            number.setText(text);

        }else{
            number.setVisibility(View.GONE);
        }

    }

    /**
     * @Transform 设置星号
     * @param state
     */
    public void setStar(int state) {
        // Only a value of 1 shows the star.
        if(state==1){
            star.setVisibility(VISIBLE);
        }else {
            star.setVisibility(GONE);
        }
    }


    /**
     * @Transform 传值设置类型标题
     */
    public void setTitle(String orderType_) {
        // The text is set as given, even null or empty, and visibility is not changed.
        title.setText(orderType_);
    }

    /**
     * @Transform 设置客户标签
     */
    public void setTag(OrderDetailBean bean) {


        // bean and its order must be non-null. The parent tag name is required: pname A with name
        // B gives A/B, pname A with an empty name gives A, and an empty pname hides the tag even
        // when a child name exists.
        if (!TextUtils.isEmpty(bean.getOrder().getCustomer_tag_pname())) {

            String str = bean.getOrder().getCustomer_tag_pname();
            if(!TextUtils.isEmpty(bean.getOrder().getCustomer_tag_name())){
                str += "/"+bean.getOrder().getCustomer_tag_name();
            }

            title_tag.setText(str);
            title_tag.setVisibility(VISIBLE);

        } else {
            title_tag.setVisibility(GONE);
        }

    }

    /**
     * @Transform 获取右侧服务条目UI
     */
    public StateLayout getStateLayout() {
        // Returns the StateLayout found in l_title by id; it is null until init has run, and it is
        // the same instance that sits in the layout tree.
        return stateLayout;
    }

    private void init() {

        rootView = LayoutInflater.from(context).inflate(R.layout.l_title, this, true);
        number = rootView.findViewById(R.id.l_title_number);
        star = rootView.findViewById(R.id.l_title_star);
        title = rootView.findViewById(R.id.l_title_title);
        title_tag = rootView.findViewById(R.id.l_title_tag);
        // Inflating l_title builds the nested StateLayout through its XML constructor, which runs
        // its own init, so its badges are ready when this lookup returns.
        stateLayout =  rootView.findViewById(R.id.l_title_state);

    }
}
