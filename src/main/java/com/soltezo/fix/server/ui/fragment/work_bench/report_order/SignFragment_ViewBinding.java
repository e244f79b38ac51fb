/*
 * Binds the signature screen's canvas, hint overlay, prompt text and two buttons from the inflated
 * layout into SignFragment's fields, and clears them on unbind. Lookups throw if an id is missing
 * or has the wrong view type. A second unbind throws because the first one clears the stored
 * target.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.report_order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.LinePathView;

public class SignFragment_ViewBinding implements Unbinder {
    private SignFragment target;

    /**
     * The constructor fills the same five fields that SignFragment uses in init, so it must run
     * before init touches them.
     */
    public SignFragment_ViewBinding(SignFragment target, View source) {
        this.target = target;

        target.linePathView = Utils.findRequiredViewAsType(source, R.id.a_sing_view, "field 'linePathView'", LinePathView.class);
        target.ll_hide = Utils.findRequiredViewAsType(source, R.id.a_sing_ll_hide, "field 'll_hide'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.a_sing_text, "field 'text'", TextView.class);
        target.btn_resrt = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_reset_sin, "field 'btn_resrt'", Button.class);
        target.btn_finish = Utils.findRequiredViewAsType(source, R.id.a_sing_btn_finish, "field 'btn_finish'", Button.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a repeated unbind fails at the guard rather than nulling
        // fields twice.
        SignFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linePathView = null;
        target.ll_hide = null;
        target.text = null;
        target.btn_resrt = null;
        target.btn_finish = null;
    }
}
