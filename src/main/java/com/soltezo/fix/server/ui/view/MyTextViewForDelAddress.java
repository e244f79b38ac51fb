/*
 * Provides a titled form row for picking a province, city and county address, with optional
 * location, next and delete icons. Tapping the address text opens an AddressBottomDialog. The
 * dialog is seeded with the last stored selection and with companyBean. A pick is stored back into
 * the province, city, county and iscommon fields and then reported through OnClickEven. This class
 * does not write the picked address into the text, so a caller shows it through setProvinceText.
 * The enabled flag and the listener together gate the callbacks, and setDisplaySelectorArea and
 * its two aliases fill the same stored fields ahead of a tap.
 */
package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.ui.view.address_selector.AddressSelector;
import com.soltezo.fix.server.ui.view.address_selector.OnAddressSelectedListener;
import com.soltezo.fix.server.ui.view.dialog.AddressBottomDialog;
import com.soltezo.fix.server.ui.view.left_red_mark.LeftRedMark;

public class MyTextViewForDelAddress extends LinearLayout {
    private ImageView img_location, img_next, img_del;
    private LeftRedMark title;
    private TextView tv_province;
    private Context context;
    private View baseView;
    /**
     * Last selection, read each time a dialog opens and replaced on every pick or
     * setDisplaySelectorArea call; any of them may be null until one of those happens.
     */
    private AddressJsonBean.ListEntity province, city, county;
    private OnClickEven onClickEven;
    /**
     * enabled starts true, and while false it blocks every click callback and the dialog; iscommon
     * travels with the selection unchanged.
     */
    private boolean iscommon, enabled = true;
    private TextView textView;

    /**
     * Handed to each new dialog at tap time, so it must be set before the tap for that dialog to
     * receive it.
     */
    private CompanyBean companyBean;

    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public MyTextViewForDelAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout as this LinearLayout's child and
        // returns this view, so the lookups below search the inflated row.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_textview_for_del_address, this, true);
        tv_province = (TextView) baseView.findViewById(R.id.v_textview_for_del_address_tv_province);
        img_del = (ImageView) baseView.findViewById(R.id.v_textview_for_del_address_img_location_del);// 删除
        title = (LeftRedMark) baseView.findViewById(R.id.v_textview_for_del_address_title);
        textView = (TextView) baseView.findViewById(R.id.v_textview_for_del_address_tv);
        img_location = (ImageView) baseView.findViewById(R.id.v_textview_for_del_address_img_location);// 定位
        img_next = (ImageView) baseView.findViewById(R.id.v_textview_for_del_address_img_next);   // 下一步

        img_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting only empties the text and hides the icon; the stored province, city and
                // county stay, so the next dialog still opens on them.
                if (onClickEven != null && enabled) {
                    img_del.setVisibility(View.GONE);
                    tv_province.setText("");
                    onClickEven.onDelClick();
                }
            }
        });
        img_location.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickEven != null && enabled) {
                    onClickEven.onLocation();
                }
            }
        });

        tv_province.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dialog exists; the dialog itself opens whenever
                // enabled is true, even with no listener set.
                if (onClickEven != null && enabled) {
                    onClickEven.onDisplaySelectorArea();
                }
                if (enabled) {//配置可点击
                    final AddressBottomDialog addressBottomDialog = new AddressBottomDialog(context, companyBean);
                    addressBottomDialog.show();
                    // Closing from inside the selector dismisses this dialog instance, which is
                    // captured as final so the inner listeners can reach it.
                    addressBottomDialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                        @Override
                        public void dialogclose() {
                            addressBottomDialog.dismiss();
                        }
                    });
                    // 上次选中的地址
                    addressBottomDialog.setDisplaySelectorArea(province, city, county, iscommon);

                    // Fields are stored before the listener check, so a pick is kept even without
                    // a listener, yet tv_province is not changed here.
                    addressBottomDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city, AddressJsonBean.ListEntity county, boolean isCommon) {
                            MyTextViewForDelAddress.this.province = province;
                            MyTextViewForDelAddress.this.city = city;
                            MyTextViewForDelAddress.this.county = county;
                            MyTextViewForDelAddress.this.iscommon = isCommon;
                            addressBottomDialog.dismiss();
                            if (onClickEven != null && enabled) {
                                onClickEven.onProvinceSelectedClick(province, city, county, isCommon);
                            }

                        }
                    });
                }
            }
        });
        // The delete icon starts hidden.
        img_del.setVisibility(View.GONE);
    }

    public void setTitleSize(int size) {
        title.setLeftTextSize(size);
    }

    public void setRed(int red) {
        title.setRed(red);
    }

    public void setHintSize(int size) {
        tv_province.setTextSize(size);
    }

    public void setTitle(String title) {
        this.title.setLeftText(title);
    }

    public void setHint(String string) {
        tv_province.setHint(string);
    }

    public String getHint() {
        return tv_province.getHint().toString();
    }

    /**
     * Shows the extra text view and narrows the address text to its content; the new params copy
     * width and height from the old ones, then width is forced to WRAP_CONTENT.
     */
    public void setShowType() {
        textView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tv_province.getLayoutParams());
        params.width = LayoutParams.WRAP_CONTENT;
        tv_province.setLayoutParams(params);
    }

    /**
     * Only the flag changes; super is not called, so the View's own enabled state stays as it was
     * while the listeners above stop acting.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLocation(boolean isLocation) {
        if (isLocation) {
            img_location.setVisibility(View.VISIBLE);
        } else {
            img_location.setVisibility(View.GONE);
        }
    }

    public void setNext(boolean isNext) {
        if (isNext) {
            img_next.setVisibility(View.VISIBLE);
        } else {
            img_next.setVisibility(View.GONE);
        }
    }

    public void setProvinceText(String city) {
        tv_province.setText(city);
    }

    public void setProvinceTextHint(String hint) {
        tv_province.setHint(hint);
    }

    /**
     * 显示上次选择的地址
     */
    public void setDisplaySelectorArea(AddressJsonBean.ListEntity province,
                                       AddressJsonBean.ListEntity city,
                                       AddressJsonBean.ListEntity county,
                                       boolean iscommon) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.iscommon = iscommon;
    }

    public void setOnClickAllEven(OnClickEven onClickEven) {
        this.onClickEven = onClickEven;
    }

    /**
     * Callbacks fire only while enabled: delete after the text is cleared, location from the pin
     * icon, onDisplaySelectorArea before the dialog opens, and onProvinceSelectedClick after a
     * pick is stored and the dialog dismissed.
     */
    public interface OnClickEven {
        void onDelClick();

        void onLocation();

        void onDisplaySelectorArea();

        void onProvinceSelectedClick(AddressJsonBean.ListEntity province,
                                     AddressJsonBean.ListEntity city,
                                     AddressJsonBean.ListEntity county,
                                     boolean iscommon);
    }



    /** Same as setDisplaySelectorArea. */
    public void showAddressPicker(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city,
                                  AddressJsonBean.ListEntity county, boolean iscommon) {
        setDisplaySelectorArea(province, city, county, iscommon);
    }

    /**
     * Like showAddressPicker, this only stores the selection; no dialog opens until the address
     * text is tapped.
     */
    public void showPicker(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city,
                           AddressJsonBean.ListEntity county, boolean iscommon) {
        setDisplaySelectorArea(province, city, county, iscommon);
    }
}
