package com.soltezo.fix.server.ui.fragment.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class AddCompanyInfoFragment_ViewBinding implements Unbinder {
    private AddCompanyInfoFragment target;

    public AddCompanyInfoFragment_ViewBinding(AddCompanyInfoFragment target, View source) {
        this.target = target;
        target.ct_name = Utils.findRequiredViewAsType(source, R.id.f_add_company_info_name, "field 'ct_name'", ClearEditText.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.f_add_company_info_btn, "field 'btn'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCompanyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ct_name = null;
        target.btn = null;
    }
}
