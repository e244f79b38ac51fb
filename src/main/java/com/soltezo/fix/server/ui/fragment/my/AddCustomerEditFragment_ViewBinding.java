/*
 * Binds the add-customer edit screen's views, found under the given layout root, into the
 * fragment's fields, and routes clicks on the type text view to the fragment's onCilck handler.
 * The constructor does all lookups at once, so the fragment's fields are usable as soon as it
 * returns. unbind reverses this by nulling every field and detaching the click listener, and it
 * may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view.ClearEditText;
import com.soltezo.fix.server.ui.view.MyTextViewForDelAddress;
import com.suke.widget.SwitchButton;

public class AddCustomerEditFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is how a repeated unbind is detected and rejected.
     */
    private AddCustomerEditFragment target;

    /**
     * Held only so unbind can remove the click listener from the same view it was set on.
     */
    private View companyTypeView;

    public AddCustomerEditFragment_ViewBinding(final AddCustomerEditFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under source; the description string names both the field and
        // the method so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.f_add_customer_type, "field 'companyType' and method 'onCilck'");
        target.companyType = Utils.castView(view, R.id.f_add_customer_type, "field 'companyType'", TextView.class);
        companyTypeView = view;
        // The debouncing listener filters out rapid repeated clicks before calling doClick, so the
        // handler is not triggered twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCilck(p0);
            }
        });
        // Each lookup finds and casts in one step, so a missing id or a view of the wrong type
        // fails here at bind time rather than later on first use.
        target.companyName = Utils.findRequiredViewAsType(source, R.id.f_add_customer_name, "field 'companyName'", ClearEditText.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_name, "field 'userName'", ClearEditText.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_mobile, "field 'userMobile'", ClearEditText.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_phone, "field 'userPhone'", ClearEditText.class);
        target.provinceCity = Utils.findRequiredViewAsType(source, R.id.f_add_customer_address, "field 'provinceCity'", MyTextViewForDelAddress.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.f_add_customer_ct_address, "field 'address'", ClearEditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.f_add_customer_switch_btn, "field 'switchButton'", SwitchButton.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_customer_btn, "field 'bottomButton'", BottomButton.class);
        target.customernNameLy = Utils.findRequiredViewAsType(source, R.id.f_add_customer_name_ly, "field 'customernNameLy'", LinearLayout.class);
        target.customernUserNameTv = Utils.findRequiredViewAsType(source, R.id.f_add_customer_user_name_text, "field 'customernUserNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCustomerEditFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyType = null;
        target.companyName = null;
        target.userName = null;
        target.userMobile = null;
        target.userPhone = null;

        target.provinceCity = null;
        target.address = null;

        target.switchButton = null;
        target.bottomButton = null;
        target.customernNameLy = null;
        target.customernUserNameTv = null;

        // The anonymous listener captures the fragment, so detaching it keeps the view from
        // holding the fragment after unbind.
        companyTypeView.setOnClickListener(null);
        companyTypeView = null;
    }
}
