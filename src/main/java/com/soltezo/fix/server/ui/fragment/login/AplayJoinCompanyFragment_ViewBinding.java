/*
 * Connects the join-company layout's views to AplayJoinCompanyFragment and later disconnects them.
 * The constructor looks up each required view, assigns it to the fragment's field, and sends
 * clicks on the logout and finish views to the fragment's onClick. unbind undoes all of this, and
 * it can run only once.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AplayJoinCompanyFragment_ViewBinding implements Unbinder {
    private AplayJoinCompanyFragment target;

    /**
     * The two clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view2131297157;
    private View view2131297156;

    public AplayJoinCompanyFragment_ViewBinding(final AplayJoinCompanyFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type fails at bind time instead
        // of leaving a null field.
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.f_aplay_join_company_company_name, "field 'tv_company_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_aplay_join_company_logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.f_aplay_join_company_logout, "field 'logout'", TextView.class);
        view2131297157 = view;
        // The debouncing listener filters out near-simultaneous repeat taps, so a quick double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ct_use_name = Utils.findRequiredViewAsType(source, R.id.f_aplay_join_company_use_name, "field 'ct_use_name'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.f_aplay_join_company_finish, "method 'onClick'");
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AplayJoinCompanyFragment target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_company_name = null;
        target.logout = null;
        target.ct_use_name = null;

        // Clearing the listeners stops the views from holding a reference to the fragment after
        // unbinding.
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
    }
}
