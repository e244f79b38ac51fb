/*
 * Binds the logout, inside and outside views of the create-company layout to CreateCompanyFragment
 * and sends every click to its single onClick, and it later removes those links. Only the logout
 * view is also stored in a fragment field, as textView. The other two exist here only as click
 * targets.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class CreateCompanyFragment_ViewBinding implements Unbinder {
    private CreateCompanyFragment target;

    /**
     * These are held only so that unbind can remove each listener, because the fragment keeps no
     * reference to the inside and outside views.
     */
    private View view2131297205;
    private View view2131297204;
    private View view2131297206;

    public CreateCompanyFragment_ViewBinding(final CreateCompanyFragment target, View source) {
        this.target = target;

        View view;
        // The logout view is looked up once and used both as the textView field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.f_create_company_logout, "field 'textView' and method 'onClick'");
        target.textView = Utils.castView(view, R.id.f_create_company_logout, "field 'textView'", TextView.class);
        view2131297205 = view;
        // Each listener captures the fragment, which is why unbind has to clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_create_company_inside, "method 'onClick'");
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.f_create_company_outside, "method 'onClick'");
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCompanyFragment target = this.target;
        // Calling unbind twice throws because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        view2131297205.setOnClickListener(null);
        view2131297205 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
    }
}
