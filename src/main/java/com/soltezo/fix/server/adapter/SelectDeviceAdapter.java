/*
 * Shows devices as rows with a checkbox, number, name, serial number and one combined
 * brand/product/model line, plus two tappable text views. The base adapter asks for the row layout
 * and a holder, and each ViewHolder fills its row from the list item at its position. Taps on the
 * left and right views go to the single OnClick listener, with the device, the position and the
 * whole list. The listener is read when a tap happens, so it can be set after rows are bound.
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
import com.soltezo.fix.server.utils.ImageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SelectDeviceAdapter<T extends DeviceBean> extends BaseAdapter {


    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private OnClick onClick;

    public SelectDeviceAdapter(Context context, List mList) {
        super(context, mList);
        options = ImageUtil.getDisplayFautltribeImage50Options();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.i_search_device;
    }

    @Override
    protected MyBaseViewHolder getViewHoder(View v, int viewType) {
        return new ViewHolder(v, viewType);
    }


    public class ViewHolder extends MyBaseViewHolder {
        @BindView(R.id.i_search_check)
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

        public ViewHolder(View v, int viewType) {
            super(v, viewType);
        }

        @Override
        public void showPosition(final int position) {
            super.showPosition(position);
            // The item at position is cast to DeviceBean, so an element of any other type throws
            // ClassCastException here.
            final DeviceBean deviceBean = (DeviceBean) getItemBean(position);

            checkBox.setChecked(deviceBean.isCheck());
            // The checkbox is disabled so the user cannot change it from the row; its state comes
            // only from isCheck().
            checkBox.setEnabled(false);
            number.setText(deviceBean.getNumber());
            name.setText(deviceBean.getName());
            sn.setText(deviceBean.getSn());

            // Builds the product line from brand, product and model and skips blank parts. Brand
            // "A", product "B" and model "C" give "A/B/C". With no brand the result is "/B/C", and
            // with all three empty the line is empty.
            String product_name = "";

            if (deviceBean.getBrand_name() != null && !TextUtils.isEmpty(deviceBean.getBrand_name())) {
                product_name += deviceBean.getBrand_name();
            }
            if (deviceBean.getProduct_name() != null && !TextUtils.isEmpty(deviceBean.getProduct_name())) {
                product_name += "/" + deviceBean.getProduct_name();
            }
            if (deviceBean.getModel_name() != null && !TextUtils.isEmpty(deviceBean.getModel_name())) {
                product_name += "/" + deviceBean.getModel_name();
            }

            prodect.setText(product_name);

            // Each bind replaces the listeners, so a recycled row reports the bean and position it
            // was last bound to. The null check makes taps do nothing while no listener is set.
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onLeftClick(v, deviceBean, position, mList);
                    }
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onRightClick(v, deviceBean, position, mList);
                    }
                }
            });
        }
    }


    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * mList is passed straight from the adapter, so a listener that changes it changes the
     * adapter's data.
     */
    public interface OnClick {
        void onLeftClick(View v, DeviceBean device, int position, List<DeviceBean> mList);

        void onRightClick(View v, DeviceBean device, int position, List<DeviceBean> mList);
    }


    @Override
    public List<T> getList() {
        return super.getList();
    }
}
