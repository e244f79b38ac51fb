/*
 * A BaseView section showing a title, a right-side text and icon, and rows for user name, mobile,
 * address and express. load() uses the inherited type to decide whether the right icon appears.
 * For the first group of types, that depends on getModelBean() being non-null with getHave() equal
 * to 1. The text setters skip null or empty input. setTitleRightImg(OnClickListener) checks the
 * same getHave() condition at the moment it is called, so the model bean must be in place before
 * it runs.
 */
package com.soltezo.fix.server.ui.view.order_info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.constants.Constants;
import com.soltezo.fix.server.ui.view.BaseView;

public class LogisticsInfoCusView extends BaseView {

    private Context context;

    private View baseView;

    /**
     * 标题
     */
    private TextView title;

    /**
     * 右边标题
     */
    private TextView titleRight;

    /**
     * 右边标题图片
     */
    private ImageView titleRightImg;

    /**
     * 用户名
     */
    private TextView userName;

    /**
     * 用户联系电话
     */
    private TextView userMobile;

    /**
     * 收件人
     */
    private TextView addressTitle;

    /**
     * 收件人
     */
    private TextView address;


    /**
     * 快递名
     */
    private TextView expressTitle;

    /**
     * 快递名内容
     */
    private TextView express;

    /**
     * 用户信息
     */
    private LinearLayout userLy;

    /**
     * Looked up in init, but no method here changes its visibility.
     */
    private LinearLayout addressLy;

    private LinearLayout expressLy;


    @Override
    public void load() {
        // Types not listed in either group leave the icon as it was.
        switch (type) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DEAL_REPORT:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:

                // For example, getHave() of 1 shows the icon. A value of 0, or a null model bean,
                // hides it.
                if (getModelBean() != null && getModelBean().getHave() == 1) {
                    setTitleRightImg(true);
                } else {
                    setTitleRightImg(false);
                }

                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
                // Detail types always hide the icon, whatever the model bean holds.
                setTitleRightImg(false);
                break;
        }

    }

    public LogisticsInfoCusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init runs after super, so the fields are ready before load() or any setter is called.
        init();
    }


    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_logistics_info, this, true);
        title = baseView.findViewById(R.id.v_logistics_info_title);
        titleRight = baseView.findViewById(R.id.v_logistics_info_right_text);
        titleRightImg = baseView.findViewById(R.id.v_logistics_info_right_img);

        userName = baseView.findViewById(R.id.v_logistics_info_user_name);
        userMobile = baseView.findViewById(R.id.v_logistics_info_user_mobile);

        addressTitle = baseView.findViewById(R.id.v_logistics_info_address_title);
        address = baseView.findViewById(R.id.v_logistics_info_address);

        expressTitle = baseView.findViewById(R.id.v_logistics_info_express_title);
        express = baseView.findViewById(R.id.v_logistics_info_express);

        userLy = baseView.findViewById(R.id.v_logistics_info_user_ly);
        addressLy = baseView.findViewById(R.id.v_logistics_info_address_ly);
        expressLy = baseView.findViewById(R.id.v_logistics_info_express_ly);
    }

    public void setTitle(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            title.setText(istr);
        }
    }

    public void setTitleRight(String istr) {
        if (!TextUtils.isEmpty(istr)) {
            titleRight.setText(istr);
        }
    }


    /**
     * GONE frees the icon's space instead of leaving a blank gap.
     */
    public void setTitleRightImg(boolean show) {
        if (show) {
            titleRightImg.setVisibility(VISIBLE);
        } else {
            titleRightImg.setVisibility(GONE);
        }
    }

    /**
     * Decided once, when called. A later change to getHave() does not swap the listener.
     */
    public void setTitleRightImg(OnClickListener onClickListener) {
        if (getModelBean() != null && getModelBean().getHave() == 1) {
            titleRightImg.setOnClickListener(onClickListener);
        } else {
            // An empty listener replaces any earlier one, so taps on the icon do nothing.
            titleRightImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setUserName(String userNamestr) {
        if (!TextUtils.isEmpty(userNamestr)) {
            userName.setText(userNamestr);
        }
    }

    public void setUserMobile(String userMobilestr) {
        if (!TextUtils.isEmpty(userMobilestr)) {
            userMobile.setText(userMobilestr);
        }
    }

    public void setAddress(String addressstr) {
        if (!TextUtils.isEmpty(addressstr)) {
            address.setText(addressstr);
        }
    }

    public void setAddressTitle(String addresstitlestr) {
        if (!TextUtils.isEmpty(addresstitlestr)) {
            addressTitle.setText(addresstitlestr);
        }
    }

    public void setExpress(String expressstr) {
        if (!TextUtils.isEmpty(expressstr)) {
            express.setText(expressstr);
        }
    }

    public void setExpressTitle(String expresstitlestr) {
        if (!TextUtils.isEmpty(expresstitlestr)) {
            expressTitle.setText(expresstitlestr);
        }
    }


    @Override
    public int viewId() {
        // Every text setter, like setTitle, leaves a field unchanged when given empty input.
        return Constants.LOGISTICS_CUS;
    }

    @Override
    public int haveBottom() {
        return 1;
    }

    @Override
    public void clean() {
    }
}
