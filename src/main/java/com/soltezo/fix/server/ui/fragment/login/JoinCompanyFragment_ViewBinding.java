/*
 * Connects JoinCompanyFragment to its layout. It fills ct_id and textView from source, and
 * attaches a click listener to the logout, finish and scan views that forwards each click to
 * target.onClick. Those three views are also kept in the numbered fields so that unbind can later
 * detach their listeners. unbind clears the target's fields and removes every listener it set, and
 * it may run only once per binding.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class JoinCompanyFragment_ViewBinding implements Unbinder {
    private JoinCompanyFragment target;

    private View view2131297370;
    private View view2131297369;
    private View view2131297371;

    public JoinCompanyFragment_ViewBinding(final JoinCompanyFragment target, View source) {
        this.target = target;

        target.ct_id = Utils.findRequiredViewAsType(source, R.id.f_join_company_ct_id, "field 'ct_id'", ClearEditText.class);
        View view;
        // The logout view is both a field and a click source, so it is found once here and then
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.f_join_company_logout, "field 'textView' and method 'onClick'");
        target.textView = Utils.castView(view, R.id.f_join_company_logout, "field 'textView'", TextView.class);
        view2131297370 = view;
        // Debouncing ignores a repeat click that arrives while an earlier one is still being
        // handled. This keeps rapid taps from, for example, submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_join_company_finish, "method 'onClick'");
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_join_company_scan, "method 'onClick'");
        view2131297371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JoinCompanyFragment target = this.target;
        // A second call throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ct_id = null;
        target.textView = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the old fragment.
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131297371.setOnClickListener(null);
        view2131297371 = null;
    }
}
