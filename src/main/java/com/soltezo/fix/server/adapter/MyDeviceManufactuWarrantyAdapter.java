/*
 * Shows one row per DeviceBean with the manufacturer's name and phone in two RowViews, plus a
 * bottom button that appears only when a phone is present. The base adapter inflates
 * i_device_manufactu_warranty, builds a ViewHoder and calls showPosition. Pressing the button
 * calls the OnClick given to setOnClick with the row's position and bean.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DeviceBean;
import com.soltezo.fix.server.ui.view_2176.RowView;

import java.util.List;

public class MyDeviceManufactuWarrantyAdapter extends BaseAdapter {
    public MyDeviceManufactuWarrantyAdapter(Context context, List listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_device_manufactu_warranty;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView);
    }

    public class ViewHoder extends MyBaseViewHolder {
        @BindView(R.id.name)
        RowView name;
        @BindView(R.id.phone)
        RowView phone;

        @BindView(R.id.buttom)
        TextView bottomButton;


        public ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            final DeviceBean deviceBean = (DeviceBean) getItemBean(position);

            name.setRight_text(deviceBean.getManufacturer_name());
            phone.setRight_text(deviceBean.getManufacturer_phone());
            // TextUtils.isEmpty already treats null as empty, so the button is VISIBLE only for a
            // phone with at least one character. Null or "" hide it, and the explicit GONE clears
            // the visibility kept by a recycled row.
            if (!TextUtils.isEmpty(deviceBean.getManufacturer_phone()) && deviceBean.getManufacturer_phone() != null){
                bottomButton.setVisibility(View.VISIBLE);
            } else {
                bottomButton.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden. It captures this row's bean
            // and position and checks onClick only at tap time.
            bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick!=null) {
                        onClick.onClick(v, position, deviceBean);
                    }
                }
            });
        }

    }


    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onClick(View v, int position, DeviceBean deviceBean);
    }
}
