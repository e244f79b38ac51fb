/*
 * Looks up the password field, finish button and visibility toggle in the layout, stores them in
 * ForgetPwdConformFragment's fields, and clears them again in unbind. No click listeners are set
 * here, because the fragment attaches its own in init.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class ForgetPwdConformFragment_ViewBinding implements Unbinder {
    private ForgetPwdConformFragment target;

    public ForgetPwdConformFragment_ViewBinding(ForgetPwdConformFragment target, View source) {
        this.target = target;

        // Each view is required, so a missing id or the wrong type fails at bind time.
        target.ct_pwd = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_comform_pwd, "field 'ct_pwd'", ClearEditText.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_conform_btn_finish, "field 'tv_finish'", TextView.class);
        target.pwd_toggle = Utils.findRequiredViewAsType(source, R.id.f_login_pwd_check_box, "field 'pwd_toggle'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgetPwdConformFragment target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ct_pwd = null;
        target.tv_finish = null;
        target.pwd_toggle = null;
    }
}
