package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltezo.fix.server.bean.entity.AddressBean;

/**
 * Body of the "confirm your delivery address" dialog: receiver, phone and the full address.
 */
public class AddressDialog extends LinearLayout {

    private final TextView person;
    private final TextView address;

    public AddressDialog(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(p, p / 2, p, p / 2);
        person = new TextView(context);
        person.setTextColor(Color.parseColor("#262626"));
        addView(person);
        address = new TextView(context);
        address.setTextColor(Color.parseColor("#666666"));
        addView(address);
    }

    public void setData(AddressBean bean) {
        if (bean == null) {
            return;
        }
        person.setText(text(bean.getName()) + "  " + text(bean.getMobile()));
        address.setText(text(bean.getProvince_name()) + text(bean.getCity_name()) + text(bean.getDistrict_name()) + text(bean.getAddress()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
