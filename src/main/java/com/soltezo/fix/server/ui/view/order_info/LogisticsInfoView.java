/*
 * Shows a logistics block of an order screen: a title row with optional right text and icon, a
 * user name and mobile, an address and an express line, each with its own caption. The constructor
 * inflates the layout and caches every child view, after which callers fill fields through the
 * setters, which skip null or empty text. load, called once the inherited type is set, decides
 * only whether the right-hand icon is visible. The icon's click handler comes from the caller
 * through the listener overload of setTitleRightImg.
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

public class LogisticsInfoView extends BaseView {
    private View baseView;
    private Context context;

    private TextView title;
    private TextView titleRight;
    private ImageView titleRightImg;

    private TextView userName;
    private TextView userMobile;

    private TextView addressTitle;
    private TextView address;

    private TextView expressTitle;
    private TextView express;

    private LinearLayout userLy;
    private LinearLayout addressLy;
    private LinearLayout expressLy;

    @Override
    public int viewId() {
        return Constants.LOGISTICS;
    }



    @Override
    public void load() {
        // type must be set before load runs, since switching on a null enum throws
        // NullPointerException; types not listed here fall through with no change, so the icon
        // keeps whatever visibility it had.
        switch (type) {
            case REPORT:
            case REPORT_ADD:
            case DEAL_ORDER:
            case DEAL_TASK:
            case DETAIL_INSPECTION_ORDER:
            case DETAIL_INSPECTION_TASK:
            case DEAL_REPORT_INSPECTION:
            case DETAIL_REPORT_INSPECTION:
                // The icon shows only when a model bean exists and its getHave() is exactly 1; a
                // null bean or any other value, such as 0 or 2, hides it.
                if (getModelBean() != null && getModelBean().getHave() == 1) {
                    setTitleRightImg(true);
                } else {
                    setTitleRightImg(false);
                }
                break;
            case DETAIL_ORDER:
            case DETAIL_TASK:
            case DETAIL_REPORT:
            case DEAL_REPORT:
                setTitleRightImg(false);
                break;
        }
    }

    @Override
    public void clean() {

    }

    @Override
    public int haveBottom() {
        return 1;
    }

    public LogisticsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so baseView is the same object
        // and lookups on it search the inflated children.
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

    /**
     * Each text setter leaves the current text untouched on null or empty input, so a blank value
     * never clears an earlier one and the layout's own text stays until a non-empty string
     * arrives.
     */
    public void setTitle(String t) {
        if (!TextUtils.isEmpty(t)) {
            title.setText(t);
        }
    }

    public void setTitleRight(String t) {
        if (!TextUtils.isEmpty(t)) {
            titleRight.setText(t);
        }
    }

    public void setTitleRightImg(boolean have) {
        if (have) {
            titleRightImg.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden icon takes no space in the title row.
            titleRightImg.setVisibility(GONE);
        }
    }

    /**
     * Overload taking a click listener instead of a flag; it only attaches the handler and leaves
     * visibility to load or the boolean overload.
     */
    public void setTitleRightImg(OnClickListener r) {
        titleRightImg.setOnClickListener(r);
    }

    public void setUserName(String t) {
        if (!TextUtils.isEmpty(t)) {
            userName.setText(t);
        }
    }

    public void setUserMobile(String t) {
        if (!TextUtils.isEmpty(t)) {
            userMobile.setText(t);
        }
    }

    public void setAddress(String t) {
        if (!TextUtils.isEmpty(t)) {
            address.setText(t);
        }
    }

    public void setAddressTitle(String t) {
        if (!TextUtils.isEmpty(t)) {
            addressTitle.setText(t);
        }
    }


    public void setExpress(String t) {
        if (!TextUtils.isEmpty(t)) {
            express.setText(t);
        }
    }

    public void setExpressTitle(String t) {
        if (!TextUtils.isEmpty(t)) {
            expressTitle.setText(t);
        }
    }



}
