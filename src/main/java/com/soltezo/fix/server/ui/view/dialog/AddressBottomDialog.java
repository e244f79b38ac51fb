package com.soltezo.fix.server.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.soltezo.fix.server.base.BaseDialog;
import com.soltezo.fix.server.bean.AddressJsonBean;
import com.soltezo.fix.server.bean.entity.CompanyBean;
import com.soltezo.fix.server.ui.view.address_selector.AddressSelector;
import com.soltezo.fix.server.ui.view.address_selector.OnAddressSelectedListener;

/**
 * Province / city / district chooser (AddressSelector) in a bottom dialog.
 */
public class AddressBottomDialog extends BaseDialog {

    private final AddressSelector selector;

    public AddressBottomDialog(Context context) {
        this(context, new AddressSelector(context));
    }

    /** @param companyBean the company whose own area list is offered; none: the area list of LAreaData */
    public AddressBottomDialog(Context context, CompanyBean companyBean) {
        this(context, companyBean == null ? new AddressSelector(context) : new AddressSelector(context, companyBean));
    }

    private AddressBottomDialog(Context context, AddressSelector selector) {
        super(context);
        this.selector = selector;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDisplayMetrics().density * 256));
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /** Called when the selector's close button is pressed. */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    /** Opens the selector on the area chosen before. */
    public void setDisplaySelectorArea(AddressJsonBean.ListEntity province, AddressJsonBean.ListEntity city,
                                       AddressJsonBean.ListEntity county, boolean isCommonName) {
        selector.getSelectedArea(province, city, county, isCommonName);
    }
}
