/*
 * Shows the customer block of an order: the constructor inflates the layout, caches its views and
 * wires the navigation icon, the top row and the map icon to optional callbacks. Each callback
 * field is checked for null when the click happens, so the setters can run at any time and a
 * missing callback makes the click do nothing. The remaining setters toggle icons, tags and
 * contact rows from order values; text setters ignore empty input, and the mobile and phone
 * setters share checkLine to keep their divider consistent.
 */
package com.soltezo.fix.server.ui.view.company_user_info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.OrderDetailBean;

public class OrderDealCompanyInfoView extends LinearLayout {

    private Context context;
    private View baseView;

    private ImageView star;
    private TextView companyName;
    private TextView userName;
    private TextView mobile;
    private TextView phone;

    private ImageView img_expedited;
    private LinearLayout mobileLy;
    private LinearLayout phoneLy;

    private TextView mobile_line;

    private TextView addressTitle;
    private TextView address;

    private TextView editAddress;
    private ImageView rightArr;
    private TextView tv_remind;
    private ImageView navi;
    private ImageView map;
    private LinearLayout ll_top;
    private TextView bottom_stat_2;

    public OrderDealCompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_order_deal_company, this, true);


        ll_top = (LinearLayout) baseView.findViewById(R.id.v_order_deal_company_ll_top);

        star = (ImageView) baseView.findViewById(R.id.v_order_deal_company_star);
        companyName = (TextView) baseView.findViewById(R.id.v_order_deal_company_name);
        img_expedited = (ImageView) baseView.findViewById(R.id.v_order_deal_company_order_expedited);
        userName = (TextView) baseView.findViewById(R.id.v_order_deal_company_user_name);
        mobile = (TextView) baseView.findViewById(R.id.v_order_deal_company_mobile);
        mobile_line = (TextView) baseView.findViewById(R.id.v_order_deal_company_mobile_line);
        phone = (TextView) baseView.findViewById(R.id.v_order_deal_company_phone);

        mobileLy = (LinearLayout) baseView.findViewById(R.id.v_order_deal_company_mobile_ly);
        phoneLy = (LinearLayout) baseView.findViewById(R.id.v_order_deal_company_phone_ly);
        addressTitle = (TextView) baseView.findViewById(R.id.v_order_deal_company_adress_title);
        address = (TextView) baseView.findViewById(R.id.v_order_deal_company_adress);
        editAddress = (TextView) baseView.findViewById(R.id.v_order_deal_company_adress_edit);
        rightArr = (ImageView) baseView.findViewById(R.id.v_order_deal_company_order_right_arr);
        tv_remind = (TextView) baseView.findViewById(R.id.v_order_deal_company_order_remind);
        navi = (ImageView) baseView.findViewById(R.id.v_order_deal_navi);
        map = (ImageView) baseView.findViewById(R.id.v_order_deal_show_map);

        bottom_stat_2 = (TextView) baseView.findViewById(R.id.bottom_stat_2);

        navi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNaviClick != null) {
                    onNaviClick.onNaviClick();
                }
            }
        });

        ll_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTioClick != null) {
                    onTioClick.OnTioClick();
                }
            }
        });

        map.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMapClick != null) {
                    onMapClick.onMapClick();
                }
            }
        });
    }

    public void setCustomerTag(OrderDetailBean info) {
        // Shows "parent/child" when both tag names are present, e.g. parent "A" and child "B" give
        // "A/B", or just "A" when the child is empty; without a parent tag the label is hidden
        // whatever the child holds.
        if (info != null && info.getOrder() != null && info.getOrder().getCustomer_tag_pname() != null && !TextUtils.isEmpty(info.getOrder().getCustomer_tag_pname())) {
            String tags = info.getOrder().getCustomer_tag_pname();
            if (!TextUtils.isEmpty(info.getOrder().getCustomer_tag_name())) {
                tags += "/" + info.getOrder().getCustomer_tag_name();
            }
            bottom_stat_2.setText(tags);
            bottom_stat_2.setVisibility(VISIBLE);
        } else {
            bottom_stat_2.setVisibility(GONE);
        }
    }

    public void topVisibility(int visibility) {
        ll_top.setVisibility(visibility);
    }


    public void setShowNavi(boolean isShow, boolean canNavi) {
        // Showing the navigation icon also hides the map icon; hiding it leaves the map icon as it
        // was.
        if (isShow) {
            navi.setVisibility(VISIBLE);
            map.setVisibility(GONE);
        } else {
            navi.setVisibility(GONE);
        }
        // The icon colour follows canNavi even when the icon is hidden: blue when navigation is
        // possible, gray otherwise.
        if (canNavi) {
            navi.setImageResource(R.drawable.icon_navi_blue);
        } else {
            navi.setImageResource(R.drawable.icon_navi_gray);
        }
    }

    public void setShowMap(boolean isShow, boolean canEdit) {
    }

    public void setEidt(boolean isShow, OnClickListener onClickListener) {
        if (isShow) {
            editAddress.setVisibility(VISIBLE);
        } else {
            editAddress.setVisibility(GONE);
        }
        // The listener is attached even when the label is hidden, and passing null clears any
        // earlier one.
        editAddress.setOnClickListener(onClickListener);
    }

    public boolean hasFixLocation(OrderDetailBean holderInfo) {
        // Both coordinate strings must be non-null; an empty one counts as 0.0, and the result is
        // true only when both values are nonzero, e.g. "31.2" and "121.5" give true while "0" or
        // "" for either gives false. Text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        if (holderInfo != null && holderInfo.getOrder() != null && holderInfo.getOrder().getLatitude() != null && holderInfo.getOrder().getLongitude() != null) {
            double lati = 0.0;
            double longti = 0.0;
            if (!TextUtils.isEmpty(holderInfo.getOrder().getLatitude())) {
                lati = Double.valueOf(holderInfo.getOrder().getLatitude());
            }
            if (!TextUtils.isEmpty(holderInfo.getOrder().getLongitude())) {
                longti = Double.valueOf(holderInfo.getOrder().getLongitude());
            }
            if (0.0 != lati && 0.0 != longti) {
                setShowMap(true, true);
                return true;
            }

        }
        return false;
    }

    public void setRemind(int callCount) {
        // A positive count shows the reminder text with the count inserted, e.g. 3 gives a message
        // containing 3; zero or a negative count hides it.
        if (callCount > 0) {
            tv_remind.setText("已催单" + callCount + "次");
            tv_remind.setVisibility(VISIBLE);
        } else {
            tv_remind.setVisibility(GONE);
        }
    }

    /**
     * 设置是否显示右侧箭头
     */
    public void setRightArrShow(boolean isShow) {
        if (isShow) {
            rightArr.setVisibility(VISIBLE);
        } else {
            rightArr.setVisibility(GONE);
        }
    }

    /**
     * 设置显示星
     */
    public void setStar() {
        // Unlike setStar(int), this overload only ever shows the star.
        star.setVisibility(VISIBLE);
    }

    /**
     * 设置显示星
     */
    public void setStar(int is_vip) {
        // Only 0 hides the star; any other value, including negatives, shows it.
        if (is_vip == 0) {
            star.setVisibility(GONE);
        } else {
            star.setVisibility(VISIBLE);
        }
    }

    public void setExpedited(int order_type) {
        // Only order_type 0 hides the expedited badge; every other value shows it.
        if (order_type == 0) {
            img_expedited.setVisibility(GONE);
        } else {
            img_expedited.setVisibility(VISIBLE);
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
     * Receives the number of a tapped mobile or phone row; read at click time.
     */
    private OnCall onCall;

    /**
     * 设置手机
     *
     * @param str
     */
    public void setMobile(final String str) {
        // An empty number leaves the row as it was; a non-empty one is shown, the divider
        // rechecked and a click listener bound to this exact number, replacing any earlier one.
        if (!TextUtils.isEmpty(str)) {

            mobile.setText(str);
            mobileLy.setVisibility(VISIBLE);
            checkLine();
            mobileLy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCall != null) {
                        onCall.callMobile(str);
                    }
                }
            });

        }
    }

    /**
     * 设置电话
     *
     * @param str
     */
    public void setPhone(final String str) {
        // Works like setMobile for the phone row; calling the two in either order ends with the
        // divider shown when both numbers were non-empty.
        if (!TextUtils.isEmpty(str)) {
            phone.setText(str);
            phoneLy.setVisibility(VISIBLE);
            checkLine();
            phoneLy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCall != null) {
                        onCall.callMobile(str);
                    }
                }
            });
        }
    }

    private void checkLine() {
        // The divider is visible only when both rows are visible; since the setters only ever show
        // rows, once both appear it stays visible through later calls.
        if (phoneLy.getVisibility() == VISIBLE && mobileLy.getVisibility() == VISIBLE) {
            mobile_line.setVisibility(VISIBLE);
        } else {
            mobile_line.setVisibility(GONE);
        }

    }

    /**
     * 设置地址
     *
     * @param str
     */
    public void setAddress(String str) {
        // A non-empty address shows its title and text; an empty one changes nothing and leaves
        // any earlier address in place.
        if (!TextUtils.isEmpty(str)) {
            addressTitle.setVisibility(VISIBLE);
            address.setText(str);
        }
    }


    /**
     * Callback for the map icon, read when it is clicked.
     */
    private OnMapClick onMapClick;

    public void setOnMapClick(OnMapClick onMapClick) {
        this.onMapClick = onMapClick;
    }

    public interface OnMapClick {
        public void onMapClick();
    }


    /**
     * Callback for the navigation icon, read when it is clicked.
     */
    private OnNaviClick onNaviClick;

    public void setOnNaviClick(OnNaviClick onNaviClick) {
        this.onNaviClick = onNaviClick;
    }

    public interface OnNaviClick {
        public void onNaviClick();
    }

    public void setOnCall(OnCall onCall) {
        this.onCall = onCall;
    }

    public interface OnCall {
        public void callMobile(String str);

        public void callPhone(String str);
    }

    /**
     * Callback for taps on the top row, read when it is clicked.
     */
    private OnTioClick onTioClick;

    public void setOnTioClick(OnTioClick onTioClick) {
        this.onTioClick = onTioClick;
    }

    public interface OnTioClick {
        public void OnTioClick();
    }

    /** Same as setShowNavi. */
    public void showNavigation(boolean isShow, boolean canNavi) {
        setShowNavi(isShow, canNavi);
    }

    /** Same as setEidt: the edit-address label and its click. */
    public void setAddressEdit(boolean isShow, OnClickListener onClickListener) {
        setEidt(isShow, onClickListener);
    }

    /**
     * Another name for setEidt.
     */
    public void setAddressEditable(boolean isShow, OnClickListener onClickListener) {
        setEidt(isShow, onClickListener);
    }
}
