/*
 * Shows a list of DeviceBean items, one row per device: a service-company line, a selection
 * checkbox, number, name, sn, a combined brand/product/model text and two clickable text views.
 * The base adapter inflates i_my_device for each row through getItemLayoutId, gets a ViewHoder
 * from getViewHoder, and calls showPosition to fill it. Taps on left and right go to the OnClick
 * given to setOnClick, together with the bound bean and position.
 */
package com.soltezo.fix.server.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.base.BaseAdapter;
import com.soltezo.fix.server.base.MyBaseViewHolder;
import com.soltezo.fix.server.bean.entity.DeviceBean;

import java.util.List;

public class MyDeviceListAdapter extends BaseAdapter {

    public MyDeviceListAdapter(Context context, List listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_my_device;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View convertView, int viewType) {
        return new ViewHoder(convertView);
    }

    public class ViewHoder extends MyBaseViewHolder {

        @BindView(R.id.i_my_device_server_name)
        TextView serverName;
        @BindView(R.id.i_my_device_server_name_line)
        TextView line;
        @BindView(R.id.i_my_device_checkbox)
        CheckBox checkBox;

        @BindView(R.id.i_my_device_number)
        TextView number;
        @BindView(R.id.i_my_device_name)
        TextView name;
        @BindView(R.id.i_my_device_sn)
        TextView sn;

        @BindView(R.id.i_my_device_prodect)
        TextView prodect;

        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;

        public ViewHoder(View convertView) {
            super(convertView);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);

            // The list passed to the constructor must hold DeviceBean objects; any other element
            // type fails this cast with a ClassCastException when its row is shown.
            final DeviceBean deviceBean = (DeviceBean) getItemBean(position);
            // The company text and its divider are shown only when servicer_company exists and its
            // name is non-empty. Otherwise both are set GONE and the label is reset, so a recycled
            // row does not keep an earlier device's company.
            if (deviceBean.getServicer_company() != null &&
                    deviceBean.getServicer_company().getName()!=null &&
                    !TextUtils.isEmpty(deviceBean.getServicer_company().getName())) {
                serverName.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                serverName.setText("服务方：" + deviceBean.getServicer_company().getName());
            } else {
                serverName.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                serverName.setText("服务方：");
            }

            // Only a selected value of exactly 1 checks the box; 0 or any other value clears it,
            // which also resets state left by a recycled row.
            if (deviceBean.getSelected() == 1) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            //设备编号
            number.setText(deviceBean.getNumber());
            //设备名称
            name.setText(deviceBean.getName());
            //sn料号
            sn.setText(deviceBean.getSn());
            //设备 品牌型号
            String text = "";
            // Non-empty parts are joined with "/": brand "A", product "B", model "C" gives
            // "A/B/C", and brand "A" with model "C" only gives "A/C". An empty brand makes the
            // text start with the separator, as in "/B/C", and all three empty leave it blank.
            if (deviceBean.getBrand_name()!=null &&
                    !TextUtils.isEmpty(deviceBean.getBrand_name())){
                text = deviceBean.getBrand_name();
            }
            if (deviceBean.getProduct_name()!=null &&
                    !TextUtils.isEmpty(deviceBean.getProduct_name())){
                text = text + "/" + deviceBean.getProduct_name();
            }
            if (deviceBean.getModel_name()!=null &&
                    !TextUtils.isEmpty(deviceBean.getModel_name())){
                text = text + "/" + deviceBean.getModel_name();
            }
            prodect.setText(text);

            // Each listener captures this row's bean and position but reads the adapter's onClick
            // field only at tap time, so a listener set after binding still gets taps; while it is
            // null, taps do nothing.
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onLeftClick(v, deviceBean, position);
                    }
                }
            });

            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onRightClick(v, deviceBean, position);
                    }
                }
            });

        }
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onLeftClick(View v, DeviceBean deviceBean, int position);

        void onRightClick(View v, DeviceBean deviceBean, int position);
    }
}
