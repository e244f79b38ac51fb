/*
 * Shows a company contact card: the constructor inflates its layout into this view and caches the
 * text views, and the setters fill them afterwards. Every text setter ignores null or empty input
 * and keeps the old text, so a value once shown can only be replaced, not cleared. The mobile and
 * phone numbers are set together because the divider between them depends on both.
 */
package com.soltezo.fix.server.ui.view.company_user_info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;

public class CompanyInfoView extends LinearLayout {

    private TextView title;
    private TextView companyName;
    private TextView userName;
    private TextView mobile;
    private TextView phone;
    private TextView address;
    private TextView line;
    private TextView addressTitle;
    private Context context;
    private View baseView;

    public CompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout as children of this view, and the views
        // are then looked up through the returned root.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_company_info, this, true);
        title = (TextView) baseView.findViewById(R.id.v_company_info_title);
        companyName = (TextView) baseView.findViewById(R.id.v_company_info_company_name);
        userName = (TextView) baseView.findViewById(R.id.v_company_info_user_name);
        mobile = (TextView) baseView.findViewById(R.id.v_company_info_mobile);
        line = (TextView) baseView.findViewById(R.id.v_company_info_line);
        phone = (TextView) baseView.findViewById(R.id.v_company_info_phone);
        addressTitle = (TextView) baseView.findViewById(R.id.v_company_info_address_title);
        address = (TextView) baseView.findViewById(R.id.v_company_info_address);

    }


    /**
     * 设置标题
     *
     * @param str
     */
    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            title.setText(str);
        }
    }

    /**
     * 设置公司名称
     *
     * @param str
     */
    public void setCompanyName(String str) {
        if (!TextUtils.isEmpty(str)) {
            companyName.setText(str);
        }
    }

    /**
     * 设置用户名称
     *
     * @param str
     */
    public void setUserName(String str) {
        if (!TextUtils.isEmpty(str)) {
            userName.setText(str);
        }
    }

    /**
     * 设置地址
     *
     * @param str
     */
    public void setAddress(String str) {
        if (!TextUtils.isEmpty(str)) {
            address.setText(str);
        }
    }

    public void setAddressTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            addressTitle.setText(str);
        }
    }

    /**
     * 设置电话和手机号码
     *
     * @param mobileStr
     * @param phoneStr
     */
    public void setUserMobileAndPhone(String mobileStr, String phoneStr) {
        // Each non-empty number is written and made visible; an empty one leaves its view as it
        // was, so a number shown by an earlier call stays on screen.
        if (!TextUtils.isEmpty(mobileStr)) {
            mobile.setText(mobileStr);
            mobile.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(phoneStr)) {
            phone.setText(phoneStr);
            phone.setVisibility(VISIBLE);
        }

        // The divider shows only when both arguments are non-empty, so a mobile with an empty
        // phone hides it even if the phone view is still showing from before.
        if (!TextUtils.isEmpty(mobileStr) && !TextUtils.isEmpty(phoneStr)) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
    }



    /** Same as setUserMobileAndPhone. */
    public void setPhone(String mobile, String phone) {
        setUserMobileAndPhone(mobile, phone);
    }

    /**
     * Also delegates to setUserMobileAndPhone.
     */
    public void setPhones(String mobile, String phone) {
        setUserMobileAndPhone(mobile, phone);
    }
}
