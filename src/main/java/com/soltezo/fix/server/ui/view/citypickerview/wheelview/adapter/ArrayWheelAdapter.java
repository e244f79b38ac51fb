/*
 * Serves the entries of an AreaBean list to a wheel, handing back the AreaBean.ListEntity objects
 * themselves rather than text; a null bean yields no items.
 */
package com.soltezo.fix.server.ui.view.citypickerview.wheelview.adapter;

import android.content.Context;

import com.soltezo.fix.server.bean.AreaBean;

/**
 * The simple array wheel adapter
 */
public class ArrayWheelAdapter extends AbstractWheelTextAdapter {

    private AreaBean areaBean;

    /**
     * Constructor
     *
     * @param context      the current context
     * @param areaBean the items
     */
    public ArrayWheelAdapter(Context context, AreaBean areaBean) {
        super(context);

        this.areaBean = areaBean;
    }

    @Override
    public AreaBean.ListEntity getItemText(int index) {

        // With no bean, and for any index outside the list, the result is null.
        if (areaBean == null)
            return null;
        if (index >= 0 && index < areaBean.getList().size()) {
            return areaBean.getList().get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        if (areaBean == null)
            return 0;
        else
            return areaBean.getList().size();
    }
}
