package com.soltezo.fix.server.ui.view.productpickerview;

import android.content.Context;

import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.bean.entity.OrderTypeBean;

import java.util.List;

/**
 * One-wheel picker over order types (departments, sources... as OrderTypeBean) or companies; the
 * confirmed item goes to the listener.
 */
public class OrderTypePickerView extends ProductPickerWheelView {

    /** The pages override onPick or onPicked. */
    public static abstract class OnPickListener {
        public void onPick(OrderTypeBean bean) {
        }

        public void onPicked(OrderTypeBean bean) {
        }
    }

    public interface OnCompanySelectedListener {
        void onCompanySelected(CompanyBean companyBean);
    }

    public OrderTypePickerView(Context context, PickerCallbacks.PickerType type, List beans, int level) {
        super(context, type == PickerCallbacks.PickerType.REPORTCOMPANY ? TimePickerView.Type.REPORTCOMPANY : TimePickerView.Type.ORDERTYPE, beans, level);
    }

    public void setOnPickListener(final OnPickListener listener) {
        setOnOrderTypeSelectListener(new OnOrderTypeSelectListener() {
            @Override
            public void OnOrderTypeSelect(OrderTypeBean bean) {
                listener.onPick(bean);
                listener.onPicked(bean);
            }
        });
    }

    public void setOnCompanySelectedListener(final OnCompanySelectedListener listener) {
        setOnCompanySelectListener(new OnCompanySelectListener() {
            @Override
            public void OnCompanySelect(CompanyBean bean) {
                listener.onCompanySelected(bean);
            }
        });
    }

    public void setSelected(OrderTypeBean bean) {
        setSelectOrdeType(bean);
    }

    public void setSelectedItem(OrderTypeBean bean) {
        setSelectOrdeType(bean);
    }

    public void setSelected(CompanyBean bean, int level) {
        setSelectCompany(bean, level);
    }
}
