/*
 * Shows a device's record as labelled rows: identity, brand, product and model, location,
 * department, an image, dates, the warranty period, and the manufacturer's contact details. A
 * caller fills the rows with setDeviceDetail and can rename the brand, product and model labels
 * with setBrandCustomer from the main company's alias settings. Tapping the image opens it in the
 * supplied MediaViewPage. Tapping the manufacturer phone opens a confirm dialog that passes the
 * number to the listener. checkManufacturer either hides the manufacturer button or makes it open
 * the phone dialog and post a warranty order. Results, errors and the chosen number reach the host
 * only through OnListener.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.ConfirmCompanyBean;
import com.soltezo.fix.server.bean.NetReturnBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.bean.entity.MediaBean;
import com.soltezo.fix.server.net.loder.Loader;
import com.soltezo.fix.server.ui.view.ConfirmedInfoTextView;
import com.soltezo.fix.server.ui.view.dialog.MessageDialog;
import com.soltezo.fix.server.ui.view.media.MediaViewPage;
import com.soltezo.fix.server.utils.OtherUtils;
import com.soltezo.fix.server.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 设备详情
 */

public class DeviceDetailView extends LinearLayout {

    private View baseView;
    /**
     * The manufacturer action button; checkManufacturer either gives it a click handler or hides
     * it.
     */
    private TextView manufacturer_btn;
    private ConfirmedInfoTextView number;
    private ConfirmedInfoTextView sn;
    private ConfirmedInfoTextView name;
    private ConfirmedInfoTextView brand;
    private ConfirmedInfoTextView product;
    private ConfirmedInfoTextView model;
    private ConfirmedInfoTextView detail;
    private ConfirmedInfoTextView address;
    private ConfirmedInfoTextView area;
    private ConfirmedInfoTextView dept;
    private ConfirmedInfoTextView image;
    private ConfirmedInfoTextView buy_time;
    private ConfirmedInfoTextView guarantee_time;
    private ConfirmedInfoTextView time;

    private ConfirmedInfoTextView manufacturer_name;
    private ConfirmedInfoTextView manufacturer_phone;


    private Context context;
    /**
     * Optional host callbacks. While this is null, a confirmed call, a request error and a
     * failed-result message are all dropped.
     */
    private OnListener onListener;

    public DeviceDetailView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DeviceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        baseView = LayoutInflater.from(context).inflate(R.layout.v_device_detail, this, true);

        number = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_number);
        sn = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_sn);
        name = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_name);
        brand = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_brand);
        product = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_product);
        model = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_model);
        detail = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_detail);
        address = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_address);
        area = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_area);
        dept = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_dept);
        image = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_image);
        buy_time = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_buy_time);
        guarantee_time = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_guarantee_time);
        time = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_time);
        manufacturer_name = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_manufacturer_name);
        manufacturer_phone = (ConfirmedInfoTextView) baseView.findViewById(R.id.v_device_detail_manufacturer_phone);
        manufacturer_btn = (TextView) baseView.findViewById(R.id.v_device_detail_manufacturer_btn);
    }

    /**
     * 设置品牌、产品、型号的别名
     */
    public void setBrandCustomer() {
        // The company may be null, and each alias is checked on its own, so only non-empty aliases
        // replace their left labels; the others keep the labels from the layout.
        CompanyBean companyBean = UserUtils.getMainCompany(context);
        if (null != companyBean && null != companyBean.getAlias_set() && null != companyBean.getAlias_set().getBrand_name_alias() && !TextUtils.isEmpty(companyBean.getAlias_set().getBrand_name_alias())) {
            brand.setLeft(companyBean.getAlias_set().getBrand_name_alias());
        }

        if (null != companyBean && null != companyBean.getAlias_set() && null != companyBean.getAlias_set().getProduct_name_alias() && !TextUtils.isEmpty(companyBean.getAlias_set().getProduct_name_alias())) {
            product.setLeft(companyBean.getAlias_set().getProduct_name_alias());
        }

        if (null != companyBean && null != companyBean.getAlias_set() && null != companyBean.getAlias_set().getModel_name_alias() && !TextUtils.isEmpty(companyBean.getAlias_set().getModel_name_alias())) {
            model.setLeft(companyBean.getAlias_set().getModel_name_alias());
        }


    }


    /**
     * Binds every row from deviceBean. The phone click handler captures this bean, so calling this
     * again replaces the handler with one for the new bean.
     */
    public void setDeviceDetail(final DeviceBean deviceBean, final MediaViewPage mediaViewPage) {
        number.setRightCheckEmpty(deviceBean.getNumber());
        name.setRightCheckEmpty(deviceBean.getName());
        sn.setRightCheckEmpty(deviceBean.getSn());
        brand.setRightCheckEmpty(deviceBean.getBrand_name());
        product.setRightCheckEmpty(deviceBean.getProduct_name());
        model.setRightCheckEmpty(deviceBean.getModel_name());
        detail.setRightCheckEmpty(deviceBean.getDescribe());
        address.setRight(deviceBean.getDevice_address());
        area.setRight(deviceBean.getDevice_area());
        dept.setRight(deviceBean.getDept_name());
        setImage(deviceBean, mediaViewPage);
        buy_time.setRight(deviceBean.getBuy_time());
        guarantee_time.setRight(deviceBean.getWarranty_start_time());
        setTime(deviceBean);
        manufacturer_name.setRight(deviceBean.getManufacturer_name());
        manufacturer_phone.setRight(deviceBean.getManufacturer_phone());
        // The click goes on the row's public right view, so only a tap on the value text opens the
        // call dialog.
        manufacturer_phone.right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneDialog(deviceBean.getManufacturer_phone());
            }
        });


    }


    /**
     * Picks the image source in order: image_url first, then image_save_path, and otherwise the
     * text placeholder. A found source swaps the value text for the thumbnail.
     */
    private void setImage(final DeviceBean deviceBean, final MediaViewPage mediaViewPage) {
        if (!TextUtils.isEmpty(deviceBean.getImage_url())) {
            image.right.setVisibility(GONE);
            image.rightImage.setVisibility(VISIBLE);
            image.setRightImage(deviceBean.getImage_url());
            // A one-element list built at bind time and captured by the click handler, so the
            // preview always opens this device's image.
            final List<MediaBean> url = new ArrayList<>();
            MediaBean mediaBean = new MediaBean();
            mediaBean.setFull_path(deviceBean.getImage_url());
            url.add(mediaBean);
            image.rightImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the preview at index 0 as an image, with the two extra lists empty and
                    // the flag false.
                    mediaViewPage.setData(view, 0, MediaBean.TYPE.IMAGE, url, new ArrayList(), new ArrayList(), false);
                }
            });

        } else if (!TextUtils.isEmpty(deviceBean.getImage_save_path())) {
            image.right.setVisibility(GONE);
            image.rightImage.setVisibility(VISIBLE);
            image.setRightImage(deviceBean.getImage_save_path());
            final List<MediaBean> url = new ArrayList<>();
            MediaBean mediaBean = new MediaBean();
            mediaBean.setFull_path(deviceBean.getImage_save_path());
            url.add(mediaBean);
            image.rightImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mediaViewPage.setData(view, 0, MediaBean.TYPE.IMAGE, url, new ArrayList(), new ArrayList(), false);
                }
            });
        } else {
            // With no image source, the text view is shown again and the thumbnail hidden, so a
            // reused row drops an earlier image.
            image.right.setVisibility(VISIBLE);
            image.rightImage.setVisibility(GONE);
            image.setRight("暂无");
        }
    }

    /**
     * Appends a warranty-state suffix to the period: "1" adds "(保内)", "2" adds "(保外)", and any
     * other value adds nothing. For example, period "12" with state "2" shows "12(保外)".
     */
    private void setTime(DeviceBean deviceBean) {
        String warranty_state = "";
        if (null != deviceBean.getWarranty_state() && !TextUtils.isEmpty(deviceBean.getWarranty_state())) {
            if (deviceBean.getWarranty_state().equals("1")) {
                warranty_state = "(保内)";
            } else if (deviceBean.getWarranty_state().equals("2")) {
                warranty_state = "(保外)";
            }
        }
        time.setRight(deviceBean.getWarranty_period() + warranty_state);
    }

    /**
     * Enables the button only when the confirmed company data has a device whose manufacturer
     * warranty state is exactly "1". A null data object, a null device or any other value hides
     * the button instead.
     */
    public void checkManufacturer(final DeviceBean deviceBean, final ConfirmCompanyBean data) {
        if (null != data && null != data.getDevice() && null != data.getDevice().getManufacturer_warranty_state() && !TextUtils.isEmpty(data.getDevice().getManufacturer_warranty_state()) && data.getDevice().getManufacturer_warranty_state().equals("1")) {
            manufacturer_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhoneDialog(data.getDevice().getManufacturer_phone());
                    // The order is posted on each tap right after the dialog opens. show() does
                    // not wait for a choice, so the request goes out whether the user calls or
                    // cancels.
                    createOrder(deviceBean, data);
                }
            });
        } else {
            // Nothing here makes the button visible again once it is hidden.
            manufacturer_btn.setVisibility(GONE);
        }

    }

    /**
     * Shows the number as the dialog title. The left button only closes the dialog; the right one
     * forwards the number to the listener before closing it.
     */
    public void callPhoneDialog(final String phone) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title(phone);
        builder.leftText("取消");
        builder.rightText("呼叫");
        builder.callback(new MessageDialog.ButtonCallback() {
            @Override
            public void onLeft(MessageDialog dialog, View view) {
                super.onLeft(dialog, view);
                dialog.dismiss();
            }

            @Override
            public void onRight(MessageDialog dialog, View view) {
                super.onRight(dialog, view);
                if (null != onListener) {
                    onListener.callPhone(phone);
                }
                dialog.dismiss();
            }
        });
        MessageDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Posts a warranty order for the device. The servicer fields are sent only when
     * companyBean.getServicer() is present.
     */
    private void createOrder(DeviceBean deviceBean, ConfirmCompanyBean companyBean) {
        // Builds the request fields from the signed-in user and company stored in UserUtils.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(context));
        map.put("user_name", UserUtils.getUserName(context));
        map.put("company_id", UserUtils.getCompanyId(context));
        // An empty company id, or the id "0", sends the user as the customer; any other id sends
        // the company. For example, a user without a company is sent as customer_user_id and
        // customer_user_name.
        if (TextUtils.isEmpty(UserUtils.getCompanyId(context)) || "0".equals(UserUtils.getCompanyId(context))) {
            map.put("customer_user_id", UserUtils.getUserId(context));
            map.put("customer_user_name", UserUtils.getUserName(context));
        } else {
            map.put("customer_company_id", UserUtils.getCompanyId(context));
            map.put("customer_company_name", UserUtils.getCompanyName(context));
        }


        if (companyBean.getServicer() != null) {
            map.put("servicer_company_id", companyBean.getServicer().getServicer_company_id());
            map.put("servicer_company_name", companyBean.getServicer().getServicer_company_name());
        }
        // Only the device id is copied into a fresh bean, so the device field holds a JSON list
        // with a single entry that carries just that id.
        if (null != deviceBean) {
            List<DeviceBean> deviceBeenList = new ArrayList<>();
            DeviceBean device = new DeviceBean();
            device.setDevice_id(deviceBean.getDevice_id());
            deviceBeenList.add(device);
            map.put("device", OtherUtils.getJsonString(deviceBeenList));

        }
        // The subscriber reports back only through onListener: errors go to onError, and a result
        // whose code is not 0 shows its retmsg as a toast.
        Loader.POST("ORDER_WARRANTYORDER", map).subscribe(new Subscriber<NetReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                if (null != onListener) {
                    onListener.onError(e);
                }
            }

            @Override
            public void onNext(NetReturnBean commonResult) {

                if (null != onListener) {
                    // A result with code 0 gives no callback, so success is silent to the host.
                    if (commonResult.getCode() != 0) {
                        onListener.showToast(commonResult.getRetmsg());
                    }
                }

            }
        });
    }

    /**
     * The callbacks read this field when they run, so a listener set after binding still receives
     * later dialog and request events.
     */
    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Implemented by the host to report request errors, show server messages and place the phone
     * call.
     */
    public interface OnListener {
        void onError(Throwable e);

        void showToast(String data);

        void callPhone(String phone);
    }
}
