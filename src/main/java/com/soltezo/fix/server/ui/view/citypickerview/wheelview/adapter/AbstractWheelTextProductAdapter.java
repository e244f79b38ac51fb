package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;

import com.soltezo.fix.server.bean.BrandBean;

/**
 * Text wheel adapter over brands, products or models: getType() 0 shows the brand name, 1 the
 * product name, 2 the model name (falling back to the plain name).
 */
public abstract class AbstractWheelTextProductAdapter extends AbstractWheelTextAdapter {

    protected AbstractWheelTextProductAdapter(Context context) {
        super(context);
    }

    @Override
    public abstract BrandBean getItemText(int index);

    protected abstract int getType();

    @Override
    protected CharSequence label(Object item) {
        if (item == null) {
            return "";
        }
        BrandBean b = (BrandBean) item;
        String text = getType() == 0 ? b.getBrand_name() : getType() == 1 ? b.getProduct_name() : b.getModel_name();
        return text == null || text.isEmpty() ? (b.getName() == null ? "" : b.getName()) : text;
    }
}
