/*
 * Finds ForgetPwdFragment's phone field, code field, send button and next button in source by id
 * and assigns them to its fields. Utils.findRequiredViewAsType throws when a view is missing or of
 * the wrong type. unbind clears the same four fields.
 */
package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
    private ForgetPwdFragment target;

    public ForgetPwdFragment_ViewBinding(ForgetPwdFragment target, View source) {
        this.target = target;

        target.ct_mobile = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile, "field 'ct_mobile'", ClearEditText.class);
        target.ct_code = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile_code, "field 'ct_code'", ClearEditText.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_mobile_send, "field 'tv_send'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.f_forget_pwd_btn_next, "field 'tv_next'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPwdFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ct_mobile = null;
        target.ct_code = null;
        target.tv_send = null;
        target.tv_next = null;
    }
}
