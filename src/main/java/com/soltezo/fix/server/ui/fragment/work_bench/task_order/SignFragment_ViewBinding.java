/*
 * Binds SignFragment's four annotated view fields from the inflated layout and nulls them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing from the
 * layout or holds a view of another type.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.task_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.LinePathView;

public class SignFragment_ViewBinding implements Unbinder {

    private SignFragment target;

    public SignFragment_ViewBinding(SignFragment target, View source) {
        this.target = target;

        target.linePathView = Utils.findRequiredViewAsType(source, R.id.a_sing_view, "field 'linePathView'", LinePathView.class);

        target.ll_hide = Utils.findRequiredViewAsType(source, R.id.a_sing_ll_hide, "field 'll_hide'", LinearLayout.class);
        target.btn_resrt = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_reset_sin, "field 'btn_resrt'", Button.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_finish, "field 'btn_finish'", Button.class);

    }

    @Override
    public void unbind() {
        SignFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind throws instead of
        // touching the fragment again. After unbind, any use of the fragment's view fields meets
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linePathView = null;
        target.ll_hide = null;
        target.btn_finish = null;
        target.btn_resrt = null;

    }
}
