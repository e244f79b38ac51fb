/*
 * Binds the six annotated view fields of AddPartsFragment from the inflated layout and clears them
 * again on unbind. findRequiredViewAsType takes the view id, a field description used in its error
 * message, and the expected view class.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.BottomButton;
import com.soltezo.fix.server.ui.view_2176.RowEditTextAreaView;
import com.soltezo.fix.server.ui.view_2176.RowEditView;
import com.soltezo.fix.server.ui.view_2176.RowMoneyView;
import com.soltezo.fix.server.ui.view_2176.RowView;

public class AddPartsFragment_ViewBinding implements Unbinder {

    private AddPartsFragment target;

    /**
     * Each lookup is required, so a layout missing any of these ids fails during binding rather
     * than later at use.
     */
    public AddPartsFragment_ViewBinding(AddPartsFragment target, View source) {
        this.target = target;

        target.partName = Utils.findRequiredViewAsType(source, R.id.f_add_part_name, "field 'partName'", RowView.class);
        target.modelName = Utils.findRequiredViewAsType(source, R.id.f_add_part_model_name, "field 'modelName'", RowEditView.class);
        target.modelMoney = Utils.findRequiredViewAsType(source, R.id.f_add_part_model_money, "field 'modelMoney'", RowMoneyView.class);
        target.modelSpecifications = Utils.findRequiredViewAsType(source, R.id.f_add_part_model_specifications, "field 'modelSpecifications'", RowEditView.class);
        target.modelRemark = Utils.findRequiredViewAsType(source, R.id.f_add_part_model_remark, "field 'modelRemark'", RowEditTextAreaView.class);
        target.bottomButton = Utils.findRequiredViewAsType(source, R.id.f_add_part_model_btn, "field 'bottomButton'", BottomButton.class);
    }

    /**
     * target is nulled before the fields. A second unbind therefore finds null and throws
     * IllegalStateException, and the fragment stops holding its views.
     */
    @Override
    public void unbind() {
        AddPartsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.partName = null;
        target.modelName = null;
        target.modelMoney = null;
        target.modelSpecifications = null;
        target.modelRemark = null;
        target.bottomButton = null;
    }
}
