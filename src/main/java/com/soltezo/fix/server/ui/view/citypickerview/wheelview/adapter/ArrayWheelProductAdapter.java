/*
 * Serves the BrandBean entries of a BrandListBean to a wheel and reports the type given at
 * construction through getType for the superclass to use; a null bean or a null list counts as
 * empty.
 */
package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;

import com.soltezo.fix.server.bean.BrandBean;
import com.soltezo.fix.server.bean.BrandListBean;

/**
 * The simple array wheel adapter
 */
public class ArrayWheelProductAdapter extends AbstractWheelTextProductAdapter {

    private BrandListBean brandProductModelBean;
    /**
     * Set from the constructor argument, so the 0 default is overwritten on every construction.
     */
    private int type = 0;

    /**
     * Constructor
     *
     * @param context         the current context
     * @param brandProductModelBean the items
     */
    public ArrayWheelProductAdapter(Context context, BrandListBean brandProductModelBean, int type) {
        super(context);

        this.brandProductModelBean = brandProductModelBean;
        this.type = type;
    }

    @Override
    public BrandBean getItemText(int index) {

        if (brandProductModelBean == null || brandProductModelBean.getList() == null)
            return null;
        // Indexes outside the list return null, as does a missing bean or list.
        if (index >= 0 && index < brandProductModelBean.getList().size()) {
            return brandProductModelBean.getList().get(index);
        }
        return null;
    }

    @Override
    protected int getType() {
        return type;
    }

    @Override
    public int getItemsCount() {
        if (brandProductModelBean == null || brandProductModelBean.getList() == null)
            return 0;
        else
            return brandProductModelBean.getList().size();
    }
}
