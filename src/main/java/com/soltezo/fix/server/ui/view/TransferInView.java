/*
 * A card view that inflates its layout into itself and offers setters for the company, a contact
 * line, a date and a money amount. The date and amount rows are hidden when their value is empty
 * or "0".
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.utils.TimeUtils;

public class TransferInView extends LinearLayout{

    private View baseView;
    private Context context;
    private TextView user_name;
    private TextView company_name,time;
    private LinearLayout linearLayout,timeLinearLayout;
    private TextView money;
    public TransferInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    private void init() {

        // Attaches the inflated layout to this view, so the looked-up children are this view's
        // descendants.
        baseView= LayoutInflater.from(context).inflate(R.layout.v_transfer_in,this,true);
        linearLayout= (LinearLayout) baseView.findViewById(R.id.v_transfer_in_money_ly);
        money= (TextView) baseView.findViewById(R.id.v_transfer_in_money);
        time= (TextView) baseView.findViewById(R.id.v_transfer_in_time);
        timeLinearLayout= (LinearLayout) baseView.findViewById(R.id.v_transfer_in_time_ly);
        user_name= (TextView) baseView.findViewById(R.id.v_transfer_in_user_name);
        company_name= (TextView) baseView.findViewById(R.id.v_transfer_in_company_name);
    }
    public void setCompanyName(String comName){
        company_name.setText(comName);
    }
    /**
     * Joins the name, phone and email with single spaces into one text line.
     */
    public void setNameAndPhone(String name,String pho,String email){
        user_name.setText(name+" "+pho+" "+email);
    }
    /**
     * An empty value or "0" hides the date row and clears its text. Any other value is passed to
     * TimeUtils.getTime with the pattern "yyyy-MM-dd".
     */
    public void setTime(String time){
        if (TextUtils.isEmpty(time)||"0".equals(time)){
            timeLinearLayout.setVisibility(GONE);
            this.time.setText("");
        }else {
            timeLinearLayout.setVisibility(VISIBLE);
            this.time.setText(TimeUtils.getTime(time,"yyyy-MM-dd"));
        }

    }
    /**
     * An empty value or "0" hides the amount row. The text is set with a "￥ " prefix in every
     * case, so "120" shows as "￥ 120".
     */
    public void setMoney(String mon){
        if (TextUtils.isEmpty(mon)||"0".equals(mon)) {
            linearLayout.setVisibility(GONE);
        }else {
            linearLayout.setVisibility(VISIBLE);
        }
        this.money.setText("￥ "+mon);

    }

    /** Same as setNameAndPhone. */
    public void setUser(String name, String phone, String email) {
        setNameAndPhone(name, phone, email);
    }

    /**
     * Also does the same as setNameAndPhone.
     */
    public void setUserInfo(String name, String phone, String email) {
        setNameAndPhone(name, phone, email);
    }
}
