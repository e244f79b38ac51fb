/*
 * Connects AddCustomerInfoFragment to its layout. The constructor looks up the four text views and
 * the confirm button by id, stores them in the fragment's fields, and routes clicks on the confirm
 * and cancel views to the fragment's onClick. unbind undoes all of this.
 */
package com.soltezo.fix.server.ui.fragment.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class AddCustomerInfoFragment_ViewBinding implements Unbinder {
    private AddCustomerInfoFragment target;

    private View buttonView;
    private View cancelView;

    @UiThread
    public AddCustomerInfoFragment_ViewBinding(final AddCustomerInfoFragment target, View source) {
        this.target = target;

        View view;
        target.company_name = Utils.findRequiredViewAsType(source, R.id.f_customer_company_name, "field 'company_name'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_name, "field 'userName'", TextView.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_mobile, "field 'userMobile'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.f_customer_company_user_phone, "field 'userPhone'", TextView.class);
        // The confirm button is both a field and a click source, so it is found once, then cast,
        // and kept in buttonView for unbind.
        view = Utils.findRequiredView(source, R.id.f_customer_btn, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.f_customer_btn, "field 'button'", Button.class);
        buttonView = view;
        // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks
        // before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel view has no field; it is kept in cancelView only so that its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.f_customer_cancle, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCustomerInfoFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.company_name = null;
        target.userName = null;
        target.userMobile = null;
        target.userPhone = null;
        target.button = null;

        // Listeners are removed before the view references are dropped, so these views no longer
        // call into the fragment.
        buttonView.setOnClickListener(null);
        buttonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
