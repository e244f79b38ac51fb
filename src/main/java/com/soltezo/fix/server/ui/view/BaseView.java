package com.soltezo.fix.server.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.soltezo.fix.server.bean.entity.BaseModuleBean;
import com.soltezo.fix.server.constants.Constants;

/**
 * Base of the order page modules (media lists, devices, remarks, costs...). Each module reports a
 * fixed id, whether it needs a bottom divider, and whether it holds data.
 */
public abstract class BaseView extends LinearLayout implements ChoosableView {

    /** Told when a module changes state (e.g. an item is checked). */
    public interface OnViewStateChange {
        void onCheang(int position, View view, boolean is);
    }

    protected boolean hasData;

    /** Page the module sits on; load() picks what to show from it. */
    protected Constants.OrderFragmentType type;

    /** Module config of the company (have == 1: editable). */
    private BaseModuleBean modelBean;

    /** Item limit, -1 until read from the settings. */
    protected int max = -1;

    private boolean show;

    protected OnViewStateChange onViewStateChange;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Clears what the module shows. */
    public abstract void clean();

    /** 0 when no bottom divider is needed. */
    public abstract int haveBottom();

    /** Loads the module's data. */
    public abstract void load();

    /** Fixed id that tells the modules apart. */
    public abstract int viewId();

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setType(Constants.OrderFragmentType type) {
        this.type = type;
    }

    public Constants.OrderFragmentType getType() {
        return type;
    }

    public void setModelBean(BaseModuleBean modelBean) {
        this.modelBean = modelBean;
    }

    public BaseModuleBean getModelBean() {
        return modelBean;
    }

    /** VISIBLE when the company config lets this module be edited, else GONE. */
    public int checkVisibility() {
        return modelBean == null || modelBean.getHave() == 1 ? VISIBLE : GONE;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setOnViewStateChange(OnViewStateChange onViewStateChange) {
        this.onViewStateChange = onViewStateChange;
    }
}
