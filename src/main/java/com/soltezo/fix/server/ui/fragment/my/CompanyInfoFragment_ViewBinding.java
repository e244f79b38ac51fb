/*
 * Looks up each view field of CompanyInfoFragment by resource id in the inflated layout and clears
 * those fields again on unbind. The constructor finds each required view and casts it to the
 * field's type. unbind nulls the same fields and drops the target. It may run only once: a second
 * call throws IllegalStateException because the target is already null.
 */
package com.soltezo.fix.server.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.ClearEditText;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. It also serves as the flag that the bindings are
     * still live.
     */
    private CompanyInfoFragment target;

    /**
     * Each lookup carries a description used in the error when the id is missing or the view has
     * the wrong type. A layout lacking any of these ids therefore fails here, before the fragment
     * can use the fields.
     */
    public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
        this.target = target;

        target.ct_company_id = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_id, "field 'ct_company_id'", ClearEditText.class);
        target.ct_company_name = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_name, "field 'ct_company_name'", ClearEditText.class);
        target.ct_company_short_name = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_short_name, "field 'ct_company_short_name'", ClearEditText.class);
        target.ct_company_use_name = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_use_name, "field 'ct_company_use_name'", ClearEditText.class);
        target.ct_company_use_phone = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_use_phone, "field 'ct_company_use_phone'", ClearEditText.class);
        target.ct_company_use_mobile = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_use_mobile, "field 'ct_company_use_mobile'", ClearEditText.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.f_company_info_tv_province, "field 'tv_province'", TextView.class);
        target.img_location = Utils.findRequiredViewAsType(source, R.id.f_company_info_img_location, "field 'img_location'", ImageView.class);
        // The address field is bound from f_company_info_ct_address, an id that does not follow
        // the field's name.
        target.ct_company_address = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_address, "field 'ct_company_address'", ClearEditText.class);
        target.ct_company_department = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_department, "field 'ct_company_department'", TextView.class);
        target.ct_company_user_role = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_user_role, "field 'ct_company_user_role'", TextView.class);
        target.ct_company_department_ll = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_department_ll, "field 'ct_company_department_ll'", LinearLayout.class);
        target.ct_company_user_role_ll = Utils.findRequiredViewAsType(source, R.id.f_company_info_ct_company_user_role_ll, "field 'ct_company_user_role_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompanyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Nulling every bound field stops the fragment from holding these views after unbinding.
        target.ct_company_id = null;
        target.ct_company_name = null;
        target.ct_company_short_name = null;
        target.ct_company_use_name = null;
        target.ct_company_use_phone = null;
        target.ct_company_use_mobile = null;
        target.tv_province = null;
        target.img_location = null;
        target.ct_company_address = null;
        target.ct_company_department = null;
        target.ct_company_user_role = null;
        target.ct_company_department_ll = null;
        target.ct_company_user_role_ll = null;
    }
}
